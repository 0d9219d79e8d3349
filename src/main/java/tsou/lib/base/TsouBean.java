package tsou.lib.base;

import java.io.Serializable;

/**
 * Every item that the data server hands out has a title. Serializable, so that a screen can be
 * handed one.
 */
public class TsouBean implements Serializable {

	/**
	 * Fixed, so a bean put into an intent reads back as the same class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * It has no setter. Gson fills it from the JSON field title.
	 */
	protected String title;

	public String getTitle() {
		return title;
	}
}
