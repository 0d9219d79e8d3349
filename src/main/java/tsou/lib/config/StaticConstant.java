package tsou.lib.config;

/**
 * sWidth starts at 640, the design width, and keeps it until AppStart.onCreate sets the real
 * width.
 */
public class StaticConstant {

	/** The screen's width in pixels, set by AppStart. */
	public static int sWidth = 640;
}
