/*
 * Starts ChannelListActivity or ContentActivity from mContext. The channel or item goes in as a
 * serializable extra, under the key that the started screen reads it back from.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.ChannelListActivity;
import tsou.lib.activity.ContentActivity;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NewsListBean;

/**
 * Opens the app's screens.
 */
public class Skip {

	private Context mContext;

	public Skip(Context context) {
		mContext = context;
	}

	/** Opens the list of a channel. */
	public void skipToListActivity(ChannelBean channel) {
		// ChannelListActivity reads the channel back under this same key.
		mContext.startActivity(new Intent(mContext, ChannelListActivity.class).putExtra(ChannelListActivity.CHANNEL, channel));
	}

	public void skipToNewsContentActivity(String id, String type, String typeId, String title, NewsListBean bean) {
		// Every kind of item opens the same content screen, which tells news apart from other
		// items by the bean's class.
		skipToContentActivity(bean);
	}

	public void skipToImageContentActivity(String id, String type, String typeId, String title, ImageListBean bean,
			ImageListBean item) {
		skipToContentActivity(bean);
	}

	public void skipToCompanyContentActivity(String id, String type, String typeId, String title, ImageListBean bean,
			ImageListBean item) {
		skipToContentActivity(bean);
	}

	/** Opens the content screen of an item. */
	private void skipToContentActivity(TsouBean bean) {
		// ContentActivity casts this extra to TsouBean, so any item class that extends it can be
		// shown.
		mContext.startActivity(new Intent(mContext, ContentActivity.class).putExtra(ContentActivity.BEAN, bean));
	}
}
