package tsou.lib.bean;

import java.util.List;

import tsou.lib.base.TsouBean;

/**
 * A channel: its type (news, image, or a company type) picks the list screen's adapter, and its
 * typeid the list style.
 */
public class ChannelBean extends TsouBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Sent as the chid parameter when this channel's list is asked for.
	 */
	private String chid;
	private String type;
	private String typeid;
	/**
	 * The sub-channels, filled by Gson from the field son; null when absent.
	 */
	private List<ChannelBean> son;

	public String getChid() {
		return chid;
	}

	public String getType() {
		return type;
	}

	public String getTypeid() {
		return typeid;
	}

	public List<ChannelBean> getSon() {
		return son;
	}
}
