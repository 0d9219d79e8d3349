package tsou.lib.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.CommonAsyncTask;
import tsou.lib.util.Skip;

/**
 * A module of the home screen: initView builds mContainer, which the module shows, and
 * onDataAttached fills it with the data that the home hands it.
 */
public abstract class BaseView extends FrameLayout implements View.OnClickListener {

	private static final String TAG = "BaseView";

	protected Context mContext;
	protected View mContainer;
	/**
	 * One task object per module.
	 */
	protected CommonAsyncTask mCommonAsyncTask = new CommonAsyncTask();

	public BaseView(Context context) {
		super(context);
		mContext = context;
		// Runs inside BaseView's constructor, before the subclass's field initializers and
		// constructor body. initView must not rely on fields they set.
		onInitData(null);
		initView();
		// initView has to set mContainer before this line.
		addView(mContainer);
	}

	protected void onInitData(Bundle savedInstanceState) {
	}

	protected abstract void initView();

	protected abstract void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception;

	/** Hands the module its data; a failure to show it is logged. */
	public void attachData(AsyncResult<? extends TsouBean> result) {
		// Only Exceptions are caught and logged; Errors still propagate.
		try {
			onDataAttached(result);
		} catch (Exception e) {
			Log.e(TAG, "cannot show the data", e);
		}
	}

	protected View inflate(int layout, ViewGroup root) {
		return View.inflate(mContext, layout, root);
	}

	/** The list as a list of the type wanted; an empty one for null. */
	@SuppressWarnings("unchecked")
	protected <T> List<T> sArray(List<?> list) {
		// Returns the same list, not a copy. Because the cast is unchecked, a wrong element type
		// fails only when an item is read.
		return list == null ? new ArrayList<T>() : (List<T>) list;
	}

	/** A view tagged with a channel opens that channel's list. */
	@Override
	public void onClick(View v) {
		// Clicks on views tagged with anything else do nothing.
		if (v.getTag() instanceof ChannelBean) {
			new Skip(mContext).skipToListActivity((ChannelBean) v.getTag());
		}
	}
}
