/*
 * A metro cell: a RelativeLayout that takes its padding from the metro_padding dimension, falling
 * back to 3 pixels when that lookup throws, and adds the inflated type_metro_item layout to fill
 * itself. It also builds, inside a FrameLayout, a rounded, center-cropped image with a faint
 * translucent placeholder and a caption centred at the bottom. Its addView override refuses any
 * child whose id is already present in the cell.
 */
package tsou.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tsou.activity.hangzhouihuishenghuo.R;
import tsou.widget.XImageView;

public class UserDefined extends RelativeLayout {


	public UserDefined(Context context) {
		this(context, null);
	}

	public UserDefined(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UserDefined(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}



	/**
	 * 初始化图片和文字，设置内边距并加载条目布局
	 */
	private void init() {
		FrameLayout l = new FrameLayout(getContext());
		XImageView iv = new XImageView(getContext());
		iv.setId(R.id.user_defined_iv);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		iv.setImageDrawable(new ColorDrawable(0x22000000));
		iv.setRoundCorner(true);
		iv.setRadii(15.0F);
		l.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		TextView tv = new TextView(getContext());
		tv.setId(R.id.user_defined_tv);
		tv.setGravity(Gravity.CENTER);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		params.setMargins(5, 5, 5, 5);
		l.addView(tv, params);
		
		int p = 3;
		try {
			p = (int) getContext().getResources().getDimension(R.dimen.metro_padding);
		} catch (Exception e) {
			// 取不到尺寸时使用默认内边距
		}
		setPadding(p,p,p,p);
		View view=View.inflate(getContext(), tsou.lib.R.layout.type_metro_item, null);
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		addView(view,lp);
	}


	
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (child != null) {
			// Android's findViewById returns null for a child without an id, so such children are
			// always added; for a child with an id, the first view holding that id wins and later
			// ones are dropped silently.
			View v = findViewById(child.getId());
			if (null != v) {
				return;
			}
		}
		super.addView(child, index, params);
	}

}
