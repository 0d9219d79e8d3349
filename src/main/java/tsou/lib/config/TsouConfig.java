package tsou.lib.config;

/**
 * SERVER is read again on every list request and picture load, so a change takes effect with the
 * next one.
 */
public class TsouConfig {

	/** Channel types whose news rows show the icon that TsouRescourse.drawable.ICON_ARRAY gives their type id. */
	public static final String[] LISTVIEW_HAS_ICON_TYPE_ARRAY = {};

	/** Rows alternate the even and odd list backgrounds. */
	public static final boolean LISTVIEW_HAS_DIFFERENT_BG = true;

	/** The background covers the whole row, icon included, not only its content. */
	public static final boolean LISTVIEW_HAS_BG_INCLUDE_ICON = true;

	/** The data server's address; the system property tsou.server sets it. */
	public static String SERVER = System.getProperty("tsou.server", "http://127.0.0.1:8090");
}
