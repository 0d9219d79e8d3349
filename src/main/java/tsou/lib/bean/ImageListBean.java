package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/**
 * An image or company item: price1 is the original price, price2 the current one; companies have
 * an address and a phone number.
 */
public class ImageListBean extends TsouBean {

	private static final long serialVersionUID = 1L;

	private String iid;
	private String chid;
	/**
	 * A name relative to the server or a full address; "0.gif" means no picture.
	 */
	private String logo;
	private String des;
	/**
	 * Prices are kept as the server's strings; the tests show a price2 of "0.0" as no quotation.
	 */
	private String price1;
	private String price2;
	private String tel;
	private String address;

	public String getIid() {
		return iid;
	}

	public String getChid() {
		return chid;
	}

	public String getLogo() {
		return logo;
	}

	public String getDes() {
		return des;
	}

	public String getPrice1() {
		return price1;
	}

	public String getPrice2() {
		return price2;
	}

	public String getTel() {
		return tel;
	}

	public String getAddress() {
		return address;
	}
}
