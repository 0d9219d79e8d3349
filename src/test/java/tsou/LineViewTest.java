/*
 * Puts a bare LineView into an activity and feeds it headline lists that Gson parses into
 * TsouBean. The test steps the paused main looper by hand to see which rotations stay scheduled.
 * It checks that an empty list schedules nothing, that the later of two lists is the one shown,
 * and that removing the strip from its parent stops the text from changing.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tsou.activity.hangzhouihuishenghuo.R;
import tsou.lib.base.TsouBean;
import tsou.view.LineView;

/** The strip's headline rotation: what an empty list, a second list and a detached strip leave running. */
@RunWith(RobolectricTestRunner.class)
public class LineViewTest {

	private static List<TsouBean> headlines(String json) {
		return new Gson().fromJson(json, new TypeToken<List<TsouBean>>() {}.getType());
	}

	@Test
	public void anEmptyListRotatesNothingASecondListReplacesTheFirstAndADetachedStripStops() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LineView line = new LineView(activity);
		activity.setContentView(line);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Drains the tasks from setup, so the isIdle check below sees only what typeAdText posted.
		looper.idle();
		line.typeAdText(headlines("[]"));
		// Runs at most one pending task; an idle looper afterwards means the empty list left
		// nothing rescheduled.
		looper.runOneTask();
		assertTrue(looper.isIdle());
		line.typeAdText(headlines("[{title:'a1'},{title:'a2'}]"));
		line.typeAdText(headlines("[{title:'b1'},{title:'b2'},{title:'b3'}]"));
		// At five seconds a step, the three-item list goes b1, b2, b3 over ten seconds.
		looper.idleFor(Duration.ofSeconds(10));
		TextView headline = (TextView) line.findViewById(R.id.zixun_text);
		assertEquals("b3", headline.getText().toString());
		((ViewGroup) line.getParent()).removeView(line);
		// Five more seconds would move the text past b3 if the detached strip still rotated.
		looper.idleFor(Duration.ofSeconds(5));
		assertEquals("b3", headline.getText().toString());
	}
}
