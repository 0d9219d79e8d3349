/*
 * Shows one channel's items as a list. The channel arrives as an intent extra, and its type picks
 * the adapter. The loader fetches page 0 of the channel's items and hands them to the adapter on
 * the main thread. When the adapter asks for row taps, tapping a row opens that row's item on the
 * content screen; the item's class and the channel's type pick which Skip method opens it.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import tsou.adapter.ImageAdapter;
import tsou.adapter.MyCompanyAdapter;
import tsou.adapter.NewsListAdapter;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.Skip;

/**
 * The list of a channel's items: news, image or company items, each in the style that the
 * channel's type id picks.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ChannelListActivity extends Activity implements AdapterView.OnItemClickListener {

	public static final String CHANNEL = "channel";

	private ChannelBean mChannel;
	private ListView mListView;
	private TsouAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Skip.skipToListActivity puts the channel here under the same CHANNEL key.
		mChannel = (ChannelBean) getIntent().getSerializableExtra(CHANNEL);
		mListView = new ListView(this);
		setContentView(mListView);
		if (TypeConstant.NEWS.equals(mChannel.getType())) {
			mAdapter = new NewsListAdapter(this);
		} else if (TypeConstant.IMAGE.equals(mChannel.getType())) {
			mAdapter = new ImageAdapter(this);
		} else {
			mAdapter = new MyCompanyAdapter(this);
		}
		mListView.setAdapter(mAdapter);
		// The loader decodes a news channel's items as NewsListBean and every other type's as
		// ImageListBean, which is what the casts in onItemClick rely on; a null key and page 0 ask
		// for the first page.
		new CommonAsyncTask().taskGetList(mChannel.getChid(), mChannel.getType(), mChannel.getTypeid(), null, 0,
				new Async.TaskStatusListener<AsyncResult<TsouBean>>() {
					@Override
					public void onResult(AsyncResult.ResultType status, AsyncResult<TsouBean> result,
							Async.LoadedFrom loadedFrom) {
						// A failed load leaves the list empty and sets no tap listener.
						if (result == null) {
							return;
						}
						// The adapter also gets the type and type id, since they pick its row
						// layout.
						mAdapter.setData(result.list, mChannel.getType(), mChannel.getTypeid(), mListView);
						// The tap listener is set only after data has arrived, and only if the
						// adapter asks for row taps.
						if (mAdapter.isNeedOnItemClick()) {
							mListView.setOnItemClickListener(ChannelListActivity.this);
						}
					}
				});
	}

	/** Opens the tapped row's item. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = mAdapter.getItem(position);
		Skip skip = new Skip(this);
		String type = mChannel.getType();
		// News items are told apart by their class, and the rest by the channel type, which
		// matches the adapter picked in onCreate.
		if (item instanceof NewsListBean) {
			NewsListBean news = (NewsListBean) item;
			skip.skipToNewsContentActivity(news.getIid(), type, mChannel.getTypeid(), "", news);
		} else if (TypeConstant.IMAGE.equals(type)) {
			ImageListBean image = (ImageListBean) item;
			skip.skipToImageContentActivity(image.getIid(), type, mChannel.getTypeid(), "", image, image);
		} else {
			// Every type other than news and image is opened as a company.
			ImageListBean company = (ImageListBean) item;
			skip.skipToCompanyContentActivity(company.getIid(), type, mChannel.getTypeid(), "", company, company);
		}
	}
}
