package tsou.lib.config;

import tsou.lib.R;

public class TsouRescourse {

	public static class drawable {

		/**
		 * The two row backgrounds used when LISTVIEW_HAS_DIFFERENT_BG alternates them.
		 */
		public static final int LIST_VIEW_EVEN_BG = R.drawable.list_even_bg;
		public static final int LIST_VIEW_ODD_BG = R.drawable.list_odd_bg;

		/** An icon for each numeric type id, -1 for none; no type shows one yet. */
		public static final int[] ICON_ARRAY = {};
	}
}
