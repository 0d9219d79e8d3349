package tsou.lib.common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;

/**
 * Loads lists from the data server off the main thread and hands them to a listener on the main
 * thread.
 */
public class CommonAsyncTask {

	private static final String TAG = "CommonAsyncTask";

	/**
	 * Listeners run on the main looper, so they may touch views.
	 */
	private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Fetches one page of a channel's list: for TypeConstant.CHANNEL the sub-channels of chid, for
	 * news its NewsListBeans, for any other type its ImageListBeans. On a failure the listener is
	 * called with FAILED and no result.
	 */
	public <T> void taskGetList(final String chid, final String type, final String typeId, final String key,
			final int page, final Async.TaskStatusListener<AsyncResult<T>> listener) {
		// Uri.Builder encodes each value. chid, type, typeid and page are always sent: chid "0",
		// type "channel", typeid "0", page 0 gives
		// SERVER/list?chid=0&type=channel&typeid=0&page=0.
		final Uri.Builder uri = Uri.parse(TsouConfig.SERVER + "/list").buildUpon()
				.appendQueryParameter("chid", chid).appendQueryParameter("type", type)
				.appendQueryParameter("typeid", typeId).appendQueryParameter("page", String.valueOf(page));
		// The key goes out only when given; null means no search.
		if (key != null) {
			uri.appendQueryParameter("key", key);
		}
		// One new thread for each call, and nothing cancels it.
		new Thread() {
			@Override
			public void run() {
				AsyncResult<T> result = null;
				try {
					// The element class follows type alone; typeId does not change it.
					Class<?> bean = TypeConstant.CHANNEL.equals(type) ? ChannelBean.class
							: TypeConstant.NEWS.equals(type) ? NewsListBean.class : ImageListBean.class;
					// The body is read as UTF-8 whatever charset the server names.
					String json = new String(download(uri.toString()), "UTF-8");
					// The list's element class is chosen at run time and T is unchecked. A
					// caller's T that does not match the class picked above fails only when an
					// item is read.
					List<T> list = new Gson().fromJson(json, TypeToken.getParameterized(List.class, bean).getType());
					result = new AsyncResult<T>(list);
				} catch (Exception e) {
					Log.e(TAG, "cannot load " + uri, e);
				}
				// A final copy, so the posted Runnable can capture it.
				final AsyncResult<T> loaded = result;
				sMainHandler.post(new Runnable() {
					@Override
					public void run() {
						listener.onResult(loaded == null ? AsyncResult.ResultType.FAILED : AsyncResult.ResultType.SUCCESS,
								loaded, Async.LoadedFrom.NETWORK);
					}
				});
			}
		}.start();
	}

	/**
	 * Reads the whole answer to a GET of address; an answer other than 200 is an IOException.
	 */
	public static byte[] download(String address) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException(address + " answered " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// Reads until read returns -1; each pass adds 0 to 8192 bytes.
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			// Runs on success and on the thrown IOException alike.
			connection.disconnect();
		}
	}
}
