package tsou.lib.config;

/**
 * Channel types and the type ids that pick a list style.
 */
public class TypeConstant {

	/**
	 * Type ids travel as strings and are compared with equals. "10", "1000" and "1001" each pick a
	 * style of their own.
	 */
	public static final String ID_1 = "1";
	public static final String ID_2 = "2";
	public static final String ID_3 = "3";
	public static final String ID_5 = "5";
	public static final String ID_10 = "10";
	public static final String ID_11 = "11";
	public static final String ID_400 = "400";
	public static final String ID_1000 = "1000";
	public static final String ID_1001 = "1001";

	public static final String NEWS = "news";
	public static final String IMAGE = "image";
	/** The type whose list is a channel's sub-channels. */
	public static final String CHANNEL = "channel";
}
