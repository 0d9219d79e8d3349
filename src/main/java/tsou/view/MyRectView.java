/*
 * Maps taps on a scaled background area to channel pages. init scales a 640×749 design to the
 * screen width and builds hit rectangles for the sub-channels of one configured parent channel.
 * onTouchEvent remembers where a finger went down and, on release, opens the list page of the
 * sub-channel whose area held that point. It positions no children, so it acts only as a touch
 * surface of fixed size.
 */
package tsou.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.base.AppShareData;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.util.Skip;

/**
 * 按区域响应点击的布局模板类，由7单元或8单元的区域组成，
 * 该模板单元数由变量size来表示，初始化size确定布局模板
 *
 */
@SuppressLint("ClickableViewAccessibility")
public class MyRectView extends ViewGroup{

	private int mOriginalW = 640;
	private int mOriginalH = 749;

	private int mWidth;
	private int mHeight;

	private float mScale;
	private int size;//根据数据大小确定使用7单元或8单元模板

	public MyRectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public MyRectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyRectView(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		mWidth = StaticConstant.sWidth;//屏幕自适应
		
		// Example: a 1080-pixel-wide screen gives a scale of 1.6875 and a height of (int) 1263.94
		// = 1263.
		mScale = (float) mWidth / mOriginalW;//伸缩倍数
		
		mHeight = (int) (mScale * mOriginalH);
		
		initData();
	}
	
	/**
	 * 初始化数据，把所有的区域数据填入
	 */
	private List<Rect> rectList;
	private void initData(){
		for (int i = 0; i < AppShareData.channelList.size(); i++) {
			ChannelBean parent=AppShareData.channelList.get(i);
			// The loop does not stop on a match, so if the id appears more than once the last
			// match supplies mData.
			if(parent.getChid().equals("64958")){
				mData=parent.getSon();
			}
		}
		size = mData.size();
		skip = new Skip(getContext());
		rectList = new ArrayList<Rect>();
		// Exactly seven items pick the seven-area template, which lacks the left cell of the lower
		// row; any other count uses eight areas.
		if(size==7){//7单元模板
			rectList.add(new Rect(0, 100, 165, 300));
			rectList.add(new Rect(165, 135, 320, 330));
			rectList.add(new Rect(320, 170, 475, 375));
			rectList.add(new Rect(475, 210, 640, 410));
			
			rectList.add(new Rect(165, 360, 320, 565));
			rectList.add(new Rect(320, 405, 475, 605));
			rectList.add(new Rect(475, 440, 640, 640));
		}else{//8单元模板
			rectList.add(new Rect(0, 100, 165, 300));
			rectList.add(new Rect(165, 135, 320, 330));
			rectList.add(new Rect(320, 170, 475, 375));
			rectList.add(new Rect(475, 210, 640, 410));

			rectList.add(new Rect(0, 330, 165, 530));
			rectList.add(new Rect(165, 360, 320, 565));
			rectList.add(new Rect(320, 405, 475, 605));
			rectList.add(new Rect(475, 440, 640, 640));
		}
		

		// The design rectangles are scaled in place with truncation; at a scale of 1.6875 the
		// first becomes (0, 168, 278, 506).
		for (Rect rect : rectList) {
			rect.left = (int) (rect.left * mScale);
			rect.top = (int) (rect.top * mScale);
			rect.right = (int) (rect.right * mScale);
			rect.bottom = (int) (rect.bottom * mScale);
		}
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(mWidth, mHeight);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}

	private List<ChannelBean> mData;

	private Skip skip;
	private PointF downPoint = new PointF();
	private Rect temp;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// DOWN must return true, as every branch here does, or Android would not deliver the
		// matching UP.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downPoint.x = event.getX();
			downPoint.y = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Hit-testing uses the DOWN position, so a tap counts where the finger landed. The
			// first matching rectangle in list order wins; items past the last area have none.
			for (int i = 0; i < size && i < rectList.size(); i++) {
				temp = rectList.get(i);
				if (MathUtils.pointInPolygon(temp, downPoint)) {
					ChannelBean bean=mData.get(i);
					skip.skipToListActivity(bean);
					return true;
				}
			}
			return true;
		}
		return true;
	}
}
