/*
 * Shows a row of channel images and a rotating headline. onDataAttached fills the image children
 * of the line group in order, giving each a numbered drawable and its ChannelBean as tag.
 * typetextlist loads a news list and hands it to typeAdText, which cycles the titles on the shared
 * Handler every five seconds. That Handler's queue is the shared state: typeAdText and
 * onDetachedFromWindow both clear it, so only one rotation runs at a time and none outlives the
 * window.
 */
package tsou.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tsou.activity.hangzhouihuishenghuo.R;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.UIResize;
import tsou.lib.view.BaseView;
import tsou.widget.XImageView;

public class LineView extends BaseView {
   private TextView mZixunText;
	
   public LineView(Context context){
	   super(context);
   }

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.line_item, null);
		mZixunText = (TextView) mContainer.findViewById(R.id.zixun_text);
		mLinegroup = (LinearLayout)mContainer.findViewById(R.id.line_group);
	}
	private LinearLayout mLinegroup;
	// The Handler binds to the Looper of the thread that makes the view, normally the UI thread.
	private final Handler handler = new Handler();
	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
		List<ChannelBean> list = sArray(result.list);
		if (mLinegroup != null) {
			for (int i = 0; i < list.size(); i++) {
				XImageView xImage = (XImageView) mLinegroup.getChildAt(i);
				if (i < list.size()) {
					// The drawable is looked up by name, so child 0 gets classify1, child 1 gets
					// classify2 and so on; a name with no resource yields id 0.
					int line_id = mContext.getResources().getIdentifier("classify"+ (i + 1), "drawable",mContext.getPackageName());
					xImage.setImageResource(line_id);
					UIResize.setLinearResizeUINew2(xImage,156, 250);
					xImage.setTag(list.get(i));
					xImage.setOnClickListener(LineView.this);
				}
			}
		}
	}
  
	
	/**
	 * 每隔5秒轮流显示列表中的标题，显示完后从头开始
	 */
	public void typeAdText(final List<TsouBean> list) throws Exception{
		// A new list replaces the rotation of the one before.
		handler.removeCallbacksAndMessages(null);
		Runnable run = new Runnable() {
			int i = 0;
			@Override
			public void run() {
				// Trace for two titles: show 0, wait 5 s, show 1, wait 5 s; then i is 2, so it
				// resets and shows 0 at once, giving each title five seconds. An empty list ends
				// the loop on the first run.
				if(i<list.size()){
					mZixunText.setText(list.get(i).getTitle());
					mZixunText.setTag(list.get(i));
					i++;
					handler.postDelayed(this, 5000);
				}else if(!list.isEmpty()){
					i=0;
					handler.post(this);
				}
			}
		};
		handler.post(run);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacksAndMessages(null);
	}
	
	/**
	 * 获取新闻列表并轮流显示标题
	 */
	public void typetextlist(){
		mCommonAsyncTask.taskGetList("53067", TypeConstant.NEWS, "0", null, 0, new Async.TaskStatusListener<AsyncResult<TsouBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType status,
					AsyncResult<TsouBean> result, Async.LoadedFrom loadedFrom) {
				try {
					typeAdText(result.list);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
