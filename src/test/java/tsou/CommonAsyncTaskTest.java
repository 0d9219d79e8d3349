/*
 * Drives CommonAsyncTask.taskGetList against the stub data server and checks what its listener is
 * handed. Each test starts the server, then load asks for a channel id, type and page and pumps
 * the main looper until the listener has recorded its status and result. list then unwraps a
 * successful result. The tests check that the type string decides the bean class of the rows, that
 * a page past the data is empty, and that an unknown channel or an unreachable server leaves the
 * listener a null result.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;
import tsou.lib.config.TsouConfig;

/** The list task against the stub server: the beans that the type names, pages, and a failure. */
@RunWith(RobolectricTestRunner.class)
public class CommonAsyncTaskTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/** Loads a list and returns what the listener was handed: the status, then the result. */
	private static List<Object> load(String chid, String type, int page) throws Exception {
		// The listener runs on the main looper, so this list fills only while idleUntil pumps it:
		// element 0 is the status and element 1 is the result, which may be null.
		final List<Object> handed = new ArrayList<Object>();
		new CommonAsyncTask().taskGetList(chid, type, "0", null, page, new Async.TaskStatusListener<AsyncResult<Object>>() {
			@Override
			public void onResult(AsyncResult.ResultType status, AsyncResult<Object> result, Async.LoadedFrom loadedFrom) {
				handed.add(status);
				handed.add(result);
			}
		});
		// Returns on the first callback; if the listener never fires, idleUntil throws after ten
		// seconds.
		StubServer.idleUntil(() -> !handed.isEmpty());
		return handed;
	}

	private static List<?> list(List<Object> handed) {
		// A status other than SUCCESS fails here, before the cast, so a failed load shows up as an
		// assertion and not as a null dereference.
		assertEquals(AsyncResult.ResultType.SUCCESS, handed.get(0));
		return ((AsyncResult<?>) handed.get(1)).list;
	}

	@Test
	public void theTypeNamesTheBeans() throws Exception {
		List<?> channels = list(load("0", "channel", 0));
		assertEquals(4, channels.size());
		ChannelBean services = (ChannelBean) channels.get(1);
		assertEquals("64958", services.getChid());
		assertEquals(8, services.getSon().size());
		assertEquals("image", services.getSon().get(2).getType());
		NewsListBean news = (NewsListBean) list(load("53067", "news", 0)).get(0);
		assertEquals("Headline 1", news.getTitle());
		assertTrue(news.getContent().contains("what happened"));
		ImageListBean company = (ImageListBean) list(load("70005", "company", 0)).get(2);
		assertEquals("12 West Lake Road", company.getAddress());
		assertEquals("0.0", ((ImageListBean) list(load("70004", "image", 0)).get(1)).getPrice2());
	}

	@Test
	public void aPagePastTheEndIsEmpty() throws Exception {
		assertEquals(0, list(load("53067", "news", 1)).size());
	}

	@Test
	public void aFailureHandsTheListenerNoResult() throws Exception {
		List<Object> unknownChannel = load("999", "channel", 0);
		assertEquals(AsyncResult.ResultType.FAILED, unknownChannel.get(0));
		assertNull(unknownChannel.get(1));
		String server = TsouConfig.SERVER;
		// The setting is static, so it is restored in finally to keep later tests off the failing
		// server.
		TsouConfig.SERVER = "http://127.0.0.1:1";
		try {
			assertNull(load("53067", "news", 0).get(1));
		} finally {
			TsouConfig.SERVER = server;
		}
	}
}
