package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tsou.lib.activity.ChannelListActivity;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.view.MyRectView;

/** MyRectView's 7- and 8-area templates and its hit test, at twice the design width. */
@RunWith(RobolectricTestRunner.class)
public class MyRectViewTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/** A template over channel 64958 with the given number of sub-channels, S0, S1, ... */
	private MyRectView template(int areas) {
		StringBuilder sons = new StringBuilder();
		for (int i = 0; i < areas; i++) {
			sons.append(i == 0 ? "" : ",").append("{chid:'S").append(i).append("',type:'news',typeid:'1'}");
		}
		// The view reads the sub-channels of the entry with chid 64958. The list is static, so it
		// stays set for later tests in this process.
		AppShareData.channelList = new Gson().fromJson("[{chid:'1'},{chid:'64958',son:[" + sons + "]}]",
				new TypeToken<List<ChannelBean>>() {}.getType());
		// 1280 is twice the 640-wide design, which is why tap() doubles each design point.
		StaticConstant.sWidth = 1280;
		return new MyRectView(activity);
	}

	/** Taps the view at a design point and returns the chid of the channel list that it opens, or null. */
	private String tap(MyRectView view, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * 2, y * 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * 2, y * 2, 0));
		return openedChannel(activity);
	}

	/** The chid of the channel list that the activity's last tap opened, or null when it opened nothing. */
	static String openedChannel(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		assertEquals(ChannelListActivity.class.getName(), next.getComponent().getClassName());
		return ((ChannelBean) next.getSerializableExtra(ChannelListActivity.CHANNEL)).getChid();
	}

	@Test
	public void sevenAreasLeaveTheLowerLeftEmpty() {
		MyRectView view = template(7);
		assertEquals("S0", tap(view, 10, 110));
		assertEquals("S4", tap(view, 200, 400));
		// (639, 639) is the last design pixel, inside the last area.
		assertEquals("S6", tap(view, 639, 639));
		assertNull(tap(view, 50, 400));
	}

	@Test
	public void eightAreasFillTheLowerLeftAndAnEdgeBelongsToTheAreaRightOfOrBelowIt() {
		MyRectView view = template(8);
		assertEquals("S4", tap(view, 50, 400));
		assertEquals("S5", tap(view, 200, 400));
		// y 330 is area 4's top edge; x 165 is area 0's right edge and area 1's left edge
		assertEquals("S4", tap(view, 100, 330));
		// One row above area 4's top edge, x 165 belongs to area 1 and not to area 0.
		assertEquals("S1", tap(view, 165, 329));
		// the sub-channels past the eighth have no area
		assertNull(tap(template(9), 320, 50));
		view.measure(0, 0);
		// The design height of 749, scaled by 2, gives 1498. measure(0, 0) passes unspecified
		// specs.
		assertEquals((int) (2f * 749), view.getMeasuredHeight());
	}
}
