/*
 * Fills a metro-style grid of news cells. On each data attach it keeps the list and walks the
 * inflated layout depth-first. Every UserDefined cell it finds takes the next news item through
 * the shared cursor p, which sets the cell's title, logo and a click that opens the news detail.
 * Cells past the end of the list are left untouched.
 */
package tsou.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tsou.activity.hangzhouihuishenghuo.R;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.lib.view.BaseView;
import tsou.widget.XImageView;

/**
 * metro 风格的新闻视图
 * 
 */
public class MyMetroView extends BaseView {
  
	public MyMetroView(Context context) {
		super(context);
	}

	@Override
	protected void onInitData(Bundle savedInstanceState) {
		super.onInitData(savedInstanceState);
		
	}
	@Override
	protected void initView() {
      mContainer = inflate(R.layout.metro,null);
      mContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result)
			throws Exception {
		  newsList = (List<NewsListBean>) result.list;
		  ergodicView((ViewGroup)mContainer);
	}

	private ViewGroup mMetroContainer;
	private List<NewsListBean> newsList;
	
	/**
	 * 遍历视图设置UserDefined的视图
	 * 
	 * @param vg
	 */
	private void ergodicView(ViewGroup vg) {
		for (int i = 0; i < vg.getChildCount(); i++) {
			// A UserDefined cell is not searched further, so cells nested inside it are never
			// filled.
			if (vg.getChildAt(i) instanceof UserDefined) {
				UserDefined child = (UserDefined) vg.getChildAt(i);
				// The cell is tagged with the cursor value before it is filled, which is the index
				// of the item it will show if one remains.
				child.setTag(p);
				initChildView(child);
			} else if (vg.getChildAt(i) instanceof ViewGroup) {
				ergodicView((ViewGroup) vg.getChildAt(i));
			}
		}
	}

	/**
	 * Cursor into newsList, shared by every cell in the depth-first walk. Cells get items in
	 * layout order. It is never reset here, so a second attach continues from where the last one
	 * stopped.
	 */
	int p = 0;
	private void initChildView(UserDefined v) {
		v.setBackgroundColor(Color.TRANSPARENT);
		XImageView iv = (XImageView) v.findViewById(R.id.user_defined_iv);
		TextView tv = (TextView) v.findViewById(R.id.user_defined_tv);
		final NewsListBean bean;
		if (p < newsList.size()) {
			bean = newsList.get(p);
			tv.setText(bean.getTitle());
			iv.setImageURL(bean.getLogo(), true);
			UIResize.setRelativeResizeUINew3(iv, 254, 204);
			iv.setBackgroundColor(Color.TRANSPARENT);
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// bean is final and captured per cell, so each click opens its own item rather
					// than whatever the cursor points at later.
					new Skip(mContext).skipToNewsContentActivity(bean.getIid(), TypeConstant.NEWS, "0", "", bean);
				}
			});
			iv.setTag(bean);
			tv.setTag(bean);
			p++;
		}
	}
}
