/*
 * Inflates the fixed home title layout and binds no data; its one helper reports login state from
 * the shared user id.
 */
package tsou.view;

import android.content.Context;

import tsou.activity.hangzhouihuishenghuo.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.view.BaseView;

public class MainHomeTitleView extends BaseView {

	public MainHomeTitleView(Context context) {
		super(context);
		
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.main_home_title, null);
	}
	
	/**
	 * True whenever the shared user id is non-empty.
	 */
	public boolean isLoggedIn(){
		if(!AppShareData.userId.equals("")){
			return true;
		}else{
			return false;
		}
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result)
			throws Exception {
		
	}

}
