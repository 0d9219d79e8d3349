package tsou.lib.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tsou.lib.activity.AppStart;

/**
 * Sizes a view in design units (a 640-wide screen), scaled by AppStart.scaleRate_W to the real
 * screen.
 */
public class UIResize {

	/** For a view in a LinearLayout. */
	public static void setLinearResizeUINew2(View view, int width, int height) {
		// view must already sit in a LinearLayout so that its layout params have this class;
		// otherwise the cast throws.
		resize(view, (LinearLayout.LayoutParams) view.getLayoutParams(), width, height);
	}

	/** For a view in a LinearLayout. */
	public static void setLinearResizeUINew3(View view, int width, int height) {
		// Same as setLinearResizeUINew2.
		setLinearResizeUINew2(view, width, height);
	}

	/** For a view in a RelativeLayout. */
	public static void setRelativeResizeUINew3(View view, int width, int height) {
		// view must already sit in a RelativeLayout.
		resize(view, (RelativeLayout.LayoutParams) view.getLayoutParams(), width, height);
	}

	private static void resize(View view, ViewGroup.LayoutParams params, int width, int height) {
		// Takes only sizes in design units, never MATCH_PARENT or WRAP_CONTENT, which would be
		// scaled too. The result is truncated: 101 units at 1.6875 is 170.4, so 170 pixels.
		params.width = (int) (width * AppStart.scaleRate_W);
		params.height = (int) (height * AppStart.scaleRate_W);
		view.setLayoutParams(params);
	}
}
