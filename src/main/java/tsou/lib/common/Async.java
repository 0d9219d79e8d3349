package tsou.lib.common;

import tsou.lib.bean.AsyncResult;

/**
 * What a loading task hands back, and how.
 */
public class Async {

	/**
	 * The only value: CommonAsyncTask always loads from the network.
	 */
	public enum LoadedFrom {
		NETWORK
	}

	public interface TaskStatusListener<T> {
		/** Called on the main thread; result is null when the load failed. */
		void onResult(AsyncResult.ResultType status, T result, LoadedFrom loadedFrom);
	}
}
