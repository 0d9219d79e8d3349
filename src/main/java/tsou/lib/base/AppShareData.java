package tsou.lib.base;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.bean.ChannelBean;

/**
 * Data that the whole app shares.
 */
public class AppShareData {

	/** The logged-in user's id; "" while nobody is logged in. */
	public static String userId = "";

	/** The channel tree, loaded by AppStart: the top-level channels, each with its sub-channels. */
	public static List<ChannelBean> channelList = new ArrayList<ChannelBean>();
}
