package tsou.view;

import android.graphics.PointF;
import android.graphics.Rect;

public class MathUtils {

	/** True when the point lies in the rectangle, its left and top edges included. */
	public static boolean pointInPolygon(Rect rect, PointF point) {
		// Half-open: a point on the right or bottom edge is outside, so two rectangles that touch
		// never both hold one point.
		return point.x >= rect.left && point.x < rect.right && point.y >= rect.top && point.y < rect.bottom;
	}
}
