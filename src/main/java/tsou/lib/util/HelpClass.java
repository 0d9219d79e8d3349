package tsou.lib.util;

import android.text.TextUtils;

public class HelpClass {

	/** True when value equals one of candidates; null equals none. */
	public static boolean isEqual(String value, String... candidates) {
		for (String candidate : candidates) {
			// Every candidate must be non-null; value may be null.
			if (candidate.equals(value)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isEmpty(String value) {
		return TextUtils.isEmpty(value);
	}
}
