package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/**
 * A news item. A logo of "0.gif" means the item has no picture.
 */
public class NewsListBean extends TsouBean {

	private static final long serialVersionUID = 1L;

	private String iid;
	private String chid;
	/**
	 * The tests show an empty chid1 making a one-item-a-row news list show this item as a card.
	 */
	private String chid1;
	private String logo;
	/**
	 * The tests show the rows giving this time without its trailing fraction of a second.
	 */
	private String regtime;
	/**
	 * HTML, rendered by ContentActivity through Html.fromHtml.
	 */
	private String content;
	private String des;

	public String getIid() {
		return iid;
	}

	public String getChid() {
		return chid;
	}

	public String getChid1() {
		return chid1;
	}

	public String getLogo() {
		return logo;
	}

	public String getRegtime() {
		return regtime;
	}

	public String getContent() {
		return content;
	}

	public String getDes() {
		return des;
	}
}
