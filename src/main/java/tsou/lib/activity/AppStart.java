package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import tsou.activity.hangzhouihuishenghuo.R;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TypeConstant;
import tsou.view.LineView;
import tsou.view.MainHomeTitleView;
import tsou.view.MyMetroView;
import tsou.view.MyRectView;

/**
 * The launcher screen: sets the screen scale, loads the channel tree, then shows the home's
 * modules one under another.
 */
public class AppStart extends Activity {

	/** The design width, whose units the layouts' sizes are given in. */
	private static final int DESIGN_WIDTH = 640;

	/** Screen width over the design width: a design unit is this many pixels. */
	public static float scaleRate_W = 1f;

	private LinearLayout mHome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The adapters size some views from sWidth, so it is set before any list can be shown.
		StaticConstant.sWidth = metrics.widthPixels;
		// The cast keeps the division in floats: a 1080-pixel-wide screen gives 1080 / 640 =
		// 1.6875, so 100 design units become 168 pixels, while integer division would give 1. This
		// must run before any view is sized through UIResize.
		scaleRate_W = (float) metrics.widthPixels / DESIGN_WIDTH;
		mHome = new LinearLayout(this);
		mHome.setOrientation(LinearLayout.VERTICAL);
		ScrollView scroll = new ScrollView(this);
		// The whole home scrolls as one column, the title first, then the modules showLoaded adds.
		scroll.addView(mHome);
		setContentView(scroll);
		mHome.addView(new MainHomeTitleView(this));
		// Asks for the sub-channels of channel "0". A failed load leaves the home with its title
		// alone.
		new CommonAsyncTask().taskGetList("0", TypeConstant.CHANNEL, "0", null, 0,
				new Async.TaskStatusListener<AsyncResult<ChannelBean>>() {
					@Override
					public void onResult(AsyncResult.ResultType status, AsyncResult<ChannelBean> result,
							Async.LoadedFrom loadedFrom) {
						if (result != null) {
							// Shared before the modules are built, so any screen reading the tree
							// afterwards sees the loaded one.
							AppShareData.channelList = result.list;
							showModules(result);
						}
					}
				});
	}

	/** Adds the modules that show the channels and channel 53067's news. */
	private void showModules(AsyncResult<ChannelBean> channels) {
		MyRectView rectView = new MyRectView(this);
		rectView.setBackgroundResource(R.drawable.home_rect_bg);
		mHome.addView(rectView);
		LineView lineView = new LineView(this);
		lineView.attachData(channels);
		lineView.typetextlist();
		mHome.addView(lineView);
		final MyMetroView metroView = new MyMetroView(this);
		mHome.addView(metroView);
		new CommonAsyncTask().taskGetList("53067", TypeConstant.NEWS, "0", null, 0,
				new Async.TaskStatusListener<AsyncResult<NewsListBean>>() {
					@Override
					public void onResult(AsyncResult.ResultType status, AsyncResult<NewsListBean> result,
							Async.LoadedFrom loadedFrom) {
						// result is null when this load fails and is handed on as it is;
						// BaseView.attachData logs what its module throws.
						metroView.attachData(result);
					}
				});
	}
}
