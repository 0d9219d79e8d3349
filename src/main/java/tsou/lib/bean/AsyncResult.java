package tsou.lib.bean;

import java.util.List;

/**
 * A list loaded from the data server.
 */
public class AsyncResult<T> {

	public enum ResultType {
		SUCCESS, FAILED
	}

	/**
	 * Gson's parsed list, kept as it is; it is null if the answer's JSON is null.
	 */
	public List<T> list;

	public AsyncResult(List<T> list) {
		this.list = list;
	}
}
