/*
 * Starts the stub server and AppStart before each test, takes the home container out of the
 * content view, and waits for its four modules, the headline and the first metro title. The
 * helpers reach into that tree by child index (0 title, 1 area template, 2 strip, 3 metro), so a
 * change in module order or nesting breaks them. The tests check the module types and their data,
 * where each tap leads through the intents Robolectric records, and the headline rotation on the
 * main looper's clock.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tsou.activity.hangzhouihuishenghuo.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.ChannelBean;
import tsou.view.LineView;
import tsou.view.MainHomeTitleView;
import tsou.view.MyMetroView;
import tsou.view.MyRectView;

/** The home that AppStart builds from the stub server's data, and where its taps lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private AppStart app;
	private ViewGroup home;

	@Before
	public void startApp() throws Exception {
		StubServer.start();
		app = Robolectric.buildActivity(AppStart.class).setup().get();
		// The modules sit two levels below the content frame: inside its first child, then inside
		// that child's first child.
		home = (ViewGroup) ((ViewGroup) ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// Waits for the module count and both texts, so no test reads the views before the data
		// has filled them.
		StubServer.idleUntil(() -> home.getChildCount() == 4 && headline().length() > 0 && metroTitle(0).length() > 0);
	}

	private CharSequence headline() {
		return ((TextView) app.findViewById(R.id.zixun_text)).getText();
	}

	/** The cell'th UserDefined cell of the metro's two-a-row grid. */
	private View metroCell(int cell) {
		ViewGroup grid = (ViewGroup) ((ViewGroup) home.getChildAt(3)).getChildAt(0);
		// The row is cell / 2 and the column is cell % 2; for example, cell 3 is row 1, column 1.
		return ((ViewGroup) grid.getChildAt(cell / 2)).getChildAt(cell % 2);
	}

	private CharSequence metroTitle(int cell) {
		return ((TextView) metroCell(cell).findViewById(R.id.user_defined_tv)).getText();
	}

	private View stripPicture(int index) {
		return ((ViewGroup) home.getChildAt(2).findViewById(R.id.line_group)).getChildAt(index);
	}

	/** Taps the area template at a point of the 640-wide design. */
	private void tapArea(float x, float y) {
		// Design coordinates are multiplied by AppStart.scaleRate_W to reach pixels; at a rate of
		// 0.5625, the point (50, 400) becomes (28.125, 225).
		float scale = AppStart.scaleRate_W;
		// A down and an up at the same point, both at event time zero, reach the view as one tap.
		home.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * scale, y * scale, 0));
		home.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * scale, y * scale, 0));
	}

	@Test
	public void theHomeShowsItsFourModulesWithTheData() {
		assertTrue(home.getChildAt(0) instanceof MainHomeTitleView);
		assertTrue(home.getChildAt(1) instanceof MyRectView);
		assertTrue(home.getChildAt(2) instanceof LineView);
		assertTrue(home.getChildAt(3) instanceof MyMetroView);
		assertEquals(4, AppShareData.channelList.size());
		assertEquals("Gallery", ((ChannelBean) stripPicture(2).getTag()).getTitle());
		assertEquals("Headline 1", headline().toString());
		assertEquals("Headline 4", metroTitle(3).toString());
		assertFalse(((MainHomeTitleView) home.getChildAt(0)).isLoggedIn());
	}

	@Test
	public void tapsOpenTheAreasChannelTheStripsChannelAndTheMetroCellsNews() {
		tapArea(50, 400);
		assertEquals("70005", MyRectViewTest.openedChannel(app));
		tapArea(320, 50);
		// A tap that opens nothing leaves no started intent, so openedChannel returns null.
		assertNull(MyRectViewTest.openedChannel(app));
		stripPicture(1).performClick();
		assertEquals("64958", MyRectViewTest.openedChannel(app));
		// A metro cell opens a content screen and not a channel list, so contentOf reads this
		// intent instead of openedChannel.
		metroCell(1).performClick();
		assertEquals("Headline 2|Headline 2: what happened in town today.",
				ListScreenTest.contentOf(shadowOf(app).getNextStartedActivity()));
	}

	@Test
	public void theHeadlineChangesEveryFiveSeconds() {
		assertEquals("Headline 1", headline().toString());
		// Advances the paused main looper's clock by five seconds, which runs the rotation's
		// delayed post once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("Headline 2", headline().toString());
	}
}
