/*
 * Adapter that turns a list of ImageListBean items into rows for several layouts, choosing one by
 * the inherited type id mTypeID and the recommend flag. getCount, isNeedOnItemClick and getView
 * each run the same chain of type-id tests, so the row count, the tap handling and the layout stay
 * in step for a given type. Grid layouts pack two or three items per row, and a row's data index
 * is the row position times that number. Tapped views carry a data index in a view tag, which
 * onClick reads to open the item's detail screen through Skip. The is_ID_2 flag is set during
 * getView and read by getCount and isNeedOnItemClick.
 */
package tsou.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.activity.hangzhouihuishenghuo.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.widget.XImageView;

/**
 * 扩展适配器
 */
 public class MyCompanyAdapter extends TsouAdapter<ImageListBean> implements View.OnClickListener {
	/**
	 * Set to true the first time getView builds a type-2 row and never cleared. After that,
	 * getCount and isNeedOnItemClick take the type-2 path whatever mTypeID holds.
	 */
	private boolean is_ID_2;
	/**
	 * Recommend mode, set only by the two-argument constructor. It makes the fallback type loop
	 * endlessly through getViewRecommend, makes onClick read the index from the keyed tag, and
	 * restyles list rows in getView1000.
	 */
	private boolean isrecomment;
	/** The type ids whose items are list rows (getView1000): their count, tap and layout rules agree. */
	private static final String[] LIST_ROW_TYPE_IDS = {TypeConstant.ID_1000,TypeConstant.ID_1,TypeConstant.ID_10,"2501","4",TypeConstant.ID_3};

	public MyCompanyAdapter(Context mContext) {
		super(mContext);
	}

	/**
	 * With isrecommend true, the fallback type is shown as an endless loop of recommend cards
	 * instead of the two-per-row grid.
	 */
	public MyCompanyAdapter(Context mContext,boolean isrecommend) {
		super(mContext);
		isrecomment=isrecommend;
	}

	/**
	 * Returns the number of rows, not items. One-item-per-row types return mData.size(). The grid
	 * types round up, so a partly filled last row still counts.
	 */
	@Override
	public int getCount() {
		if ( HelpClass.isEqual(mTypeID,LIST_ROW_TYPE_IDS)) {
			return mData.size();
		}  else if (HelpClass.isEqual(mTypeID,TypeConstant.ID_2) || is_ID_2) {
			return mData.size();
		}else if (TypeConstant.ID_400.equals(mTypeID)) {
			return mData.size();
		}else if (TypeConstant.ID_3.equals(mTypeID)) {
			// Three items per row, rounded up: 7 items give 7/3 + 1 = 3 rows.
			return (mData.size() % 3 == 0) ? (mData.size() / 3) : (mData
					.size() / 3 + 1);
		}else if (TypeConstant.ID_5.equals(mTypeID)||TypeConstant.ID_1001.equals(mTypeID)) {
			return  mData.size();
		}else{
			// A huge count paired with position % size in getViewRecommend lets the list scroll on
			// and wrap round to the first item.
			if(isrecomment){
				// 无数据时不能循环显示
				return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
			}
			// Two items per row, rounded up: 5 items give 5/2 + 1 = 3 rows, and 4 items give 2.
			return (mData.size() % 2 == 0) ? (mData.size() / 2) : (mData
					.size() / 2 + 1);
		}
	}

	/**
	 * Tells the base class whether whole-row taps are handled. It is true for the list-row,
	 * type-2, 400 and 5 types and false for type 3 and all others, whose grids put their own click
	 * listeners on each image.
	 */
	@Override
	public boolean isNeedOnItemClick() {
		if (HelpClass.isEqual(mTypeID,LIST_ROW_TYPE_IDS)) {
			return true;
		} else if ( HelpClass.isEqual(mTypeID,TypeConstant.ID_2) || is_ID_2) {
			return true;
		} else if (TypeConstant.ID_400.equals(mTypeID)) {
			return true;
		}else if (TypeConstant.ID_3.equals(mTypeID)) {
			return false;
		}else if (TypeConstant.ID_5.equals(mTypeID)) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Dispatches to one builder per type id. Any type not matched here falls through to the
	 * recommend card or the two-per-row grid.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		 if ( HelpClass.isEqual(mTypeID,LIST_ROW_TYPE_IDS)) {
			view = getView1000(position, convertView, parent);
		} else if (TypeConstant.ID_2.equals(mTypeID)) {
			// Recorded so that later getCount and isNeedOnItemClick calls also treat this adapter
			// as type 2.
			is_ID_2 = true;
			 // Type-2 rows are full-width cards, so the host list's divider is removed when there
			 // is a list to change.
			 if(getmXListView() != null)
				 getmXListView().setDivider(null);
			view = getView2(position, convertView, parent);
		}  else if (TypeConstant.ID_3.equals(mTypeID)) {
			 view = getView3(position, convertView, parent);
		} else if ( HelpClass.isEqual(mTypeID,TypeConstant.ID_5)) {
			 view = getView5(position,convertView,parent);
		}else if(TypeConstant.ID_1001.equals(mTypeID)){
			view=getViewHot(position,convertView,parent);
		}else {
			if(isrecomment){
				view = getViewRecommend(position, convertView, parent); 		
			}else{
			view = getViewOther(position, convertView, parent);
			}
		}
		return view;
	}
	/**
	 * 类型2：大图、标题和描述
	 */
	@SuppressWarnings("deprecation")
	private View getView2(int position, View convertView, ViewGroup parent) {
		HolderView2 holder = null;
		// The holder is stored under the R.id.ivLogo key rather than as the plain tag, because the
		// plain tag holds the row position for onClick. A view recycled from another layout has no
		// HolderView2 under that key and is inflated again.
		if (convertView == null || !(convertView.getTag(R.id.ivLogo) instanceof HolderView2)) {
			convertView = View
					.inflate(mContext, R.layout.company_2_layout, null);
			holder = new HolderView2();
			holder.content = (LinearLayout) convertView.findViewById(R.id.llContent);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
			holder.ivLogo = (XImageView) convertView.findViewById(R.id.ivLogo);
			holder.tvDes = (TextView) convertView.findViewById(R.id.tvDes);
			// On a freshly inflated view that has not been laid out, getLeft and getRight return
			// 0. The image width is therefore the screen width minus the content's left and right
			// margins: 720 minus 10 and 10 gives 700.
			holder.ivLogo.getLayoutParams().width = StaticConstant.sWidth
					- holder.content.getLeft() - holder.content.getRight()
					- ((ViewGroup.MarginLayoutParams) holder.content.getLayoutParams()).leftMargin
					- ((ViewGroup.MarginLayoutParams) holder.content.getLayoutParams()).rightMargin
					 ;
			// Aspect ratio 4:3, so a width of 700 gives a height of 700*3/4 = 525.
			holder.ivLogo.getLayoutParams().height = holder.ivLogo.getLayoutParams().width * 3
					/ 4;

			convertView.setTag(R.id.ivLogo, holder);
		} else {
			holder = (HolderView2) convertView.getTag(R.id.ivLogo);
		}
		ImageListBean bean = getItem(position);
		holder.tvTitle.setText(bean.getTitle());
		holder.ivLogo.setImageURL(bean.getLogo());
		holder.tvDes.setText(bean.getDes());
        // The plain tag holds the item index, which onClick reads back outside recommend mode.
        convertView.setTag(position);
        convertView.setOnClickListener(this);
		return convertView;
	}

	/**
	 * 其它类型：每行两项
	 */
	private View getViewOther(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		if (convertView == null) {
			holder = new HolderView();
			convertView = View.inflate(mContext, R.layout.image_list_item, null);
			holder.imageViewList = (XImageView) convertView.findViewById(R.id.imageViewList);
			holder.imageViewList1 = (XImageView) convertView.findViewById(R.id.imageViewList1);
			// Both images share this one LayoutParams object. With a scaleRate_W of 1.5, the width
			// is 435 and the height is 435*3/4 = 326.
			ViewGroup.LayoutParams lp1=holder.imageViewList.getLayoutParams();
			lp1.width=(int) (AppStart.scaleRate_W * 290);
			lp1.height=lp1.width*3/4;
			holder.imageViewList.setLayoutParams(lp1);
			holder.imageViewList1.setLayoutParams(lp1);
			holder.textViewList = (TextView) convertView.findViewById(R.id.textViewList);
			holder.textViewList1 = (TextView) convertView.findViewById(R.id.textViewList1);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.price1 = (TextView) convertView.findViewById(R.id.price1);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		// Index of the left item in this row. Row 2 shows items 4 and 5.
		int count = position * 2;
		// A recycled row may have had a cell made invisible, so both cells are first shown again.
		try {
			( (View) holder.textViewList.getParent()).setVisibility(View.VISIBLE);
			( (View) holder.textViewList1.getParent()).setVisibility(View.VISIBLE);
		}catch(Exception e){

		}
		// A missing item makes mData.get throw, and the catch hides this cell's parent. INVISIBLE
		// rather than GONE keeps the two-column spacing.
		try {
			 holder.textViewList.setText(mData.get(count).getTitle());
			 String image_url = mData.get(count).getLogo();
			String Price = mData.get(count).getPrice2();
			// An item without a price hides the price that a recycled row showed.
			if(Price!=null) {
				holder.price.setVisibility(View.VISIBLE);
				// A price of exactly "0.0" shows a no-quote text; any other value is prefixed with
				// the yuan sign.
				if ("0.0".equals(Price)) {
					holder.price.setText("暂无报价");
				}else{
					holder.price.setText("￥"+Price);
				}
			}else {
				holder.price.setVisibility(View.GONE);
			}

			 holder.imageViewList.setImageURL8(image_url);
			 // The image's tag is the data index, not the row position, so onClick finds the right
			 // item of the pair.
			 holder.imageViewList.setTag(count);
			 holder.imageViewList.setOnClickListener(this);
		} catch (Exception e) {
			try{
				((View)holder.textViewList.getParent()).setVisibility(View.INVISIBLE);
			}catch(Exception ee){

			}
		}
		// With an odd item count the last row has no right item: for 5 items, row 2 asks for index
		// 5, which throws, and the right cell is hidden.
		try {
			holder.textViewList1.setText(mData.get(count + 1).getTitle());
			String Price = mData.get(count+1).getPrice2();

			if(Price!=null) {
				holder.price1.setVisibility(View.VISIBLE);
				if ("0.0".equals(Price)) {
					holder.price1.setText("暂无报价");
				}else {
					holder.price1.setText("￥" + Price);
				}
			}else {
				holder.price1.setVisibility(View.GONE);
			}

			String image_url1 = mData.get(count + 1).getLogo();
			holder.imageViewList1.setImageURL8(image_url1);
			holder.imageViewList1.setTag(count + 1);
			holder.imageViewList1.setOnClickListener(this);
		} catch (Exception e) {
			try{
				((View)holder.textViewList1.getParent()).setVisibility(View.INVISIBLE);
			}catch(Exception ee){

			}
		}
		// For type 1 with the image type, only the images are shown, without titles.
		if (TypeConstant.ID_1.equals(mTypeID) && TypeConstant.IMAGE.equals(mType)) {
			holder.textViewList1.setVisibility(View.GONE);
			holder.textViewList.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * 类型3：每行三张图
	 */
	private View getView3(int position, View convertView, ViewGroup parent) {
		HolderView3 holder = null;

		// The holder is kept as the plain tag. Unlike getView2, this builder never checks its
		// type, so it assumes every recycled view came from this layout.
		if (convertView == null) {
			holder = new HolderView3();
			convertView = View.inflate(mContext,
					R.layout.image_company_list_item1, null);
			holder.imageViewList = (XImageView) convertView
					.findViewById(R.id.imageViewList);
			holder.imageViewList1 = (XImageView) convertView
					.findViewById(R.id.imageViewList1);
			holder.imageViewList2 = (XImageView) convertView
					.findViewById(R.id.imageViewList2);

			ViewGroup.LayoutParams lp = holder.imageViewList
					.getLayoutParams();

			// Square cells each a third of the screen wide, all sharing one LayoutParams: 720
			// gives 240 by 240.
			lp.width = StaticConstant.sWidth / 3;
			lp.height = StaticConstant.sWidth / 3;

			holder.imageViewList.setLayoutParams(lp);
			holder.imageViewList1.setLayoutParams(lp);
			holder.imageViewList2.setLayoutParams(lp);

			convertView.setTag(holder);
		} else {
			holder = (HolderView3) convertView.getTag();
		}

		// The first item of the row needs no guard, since the rounded-up count keeps position*3
		// below the size. Slots 2 and 3 throw past the end and become INVISIBLE: for 7 items, row
		// 2 shows only index 6.
		int count = position * 3;
		String image_url = mData.get(count).getLogo();

		holder.imageViewList.setVisibility(View.VISIBLE);
		holder.imageViewList.setImageURL(image_url);
		holder.imageViewList.setTag(count);

		holder.imageViewList.setOnClickListener(this);
		try {
			String image_url1 = mData.get(count + 1).getLogo();
			holder.imageViewList1.setVisibility(View.VISIBLE);
			holder.imageViewList1.setImageURL(image_url1);

			holder.imageViewList1.setTag(count + 1);
			holder.imageViewList1.setOnClickListener(this);
		} catch (Exception e) {
			holder.imageViewList1.setVisibility(View.INVISIBLE);
		}

		try {
			String image_url2 = mData.get(count + 2).getLogo();
			holder.imageViewList2.setVisibility(View.VISIBLE);
			holder.imageViewList2.setImageURL(image_url2);

			holder.imageViewList2.setTag(count + 2);
			holder.imageViewList2.setOnClickListener(this);
		} catch (Exception e) {
			holder.imageViewList2.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	/**
	 * 类型5
	 */
	@SuppressWarnings("deprecation")
	private View getView5(int position, View convertView, ViewGroup parent) {
		HolderView5 holder = null;
		// Only the height is set here, from the screen width: 720/4 = 180, times 3/4 = 135.
		if (convertView == null) {
			holder = new HolderView5();
			convertView = View.inflate(mContext, R.layout.company_5_layout,
					null);

			holder.image = (XImageView) convertView.findViewById(R.id.item_image);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.des = (TextView) convertView.findViewById(R.id.item_des);
			ViewGroup.LayoutParams params = holder.image.getLayoutParams();
			params.height = (int) (StaticConstant.sWidth / 4f * 3 / 4f);
			holder.image.invalidate();
			convertView.setTag(holder);
		}else {
			holder = (HolderView5) convertView.getTag();
		}
		// No click listener is set on this row; taps go through the item-click path that
		// isNeedOnItemClick enables for type 5.
		ImageListBean bean = mData.get(position);
		holder.image.setImageURL(bean.getLogo());
		holder.title.setText(bean.getTitle());
		holder.des.setText(bean.getDes());
		return convertView;
	}

	/**
	 * 类型1000、1、10、2501、4、3
	 */
	private View getView1000(final int position, View convertView, ViewGroup parent) {
		// One list item per row, so the position is the data index.
		String child = mData.get(position).getChid();
		// This chid uses the large-image type-2 row instead of the list row. A recycled view of
		// the other kind carries a different tag and is not reused.
		if (HelpClass.isEqual(child,"55726") ) {
			convertView = getView2(position, convertView, parent);
		} else {
			HolderView1 holder = null;
			// A recycled type-2 view holds an Integer as its plain tag, so this instanceof test
			// sends it to a fresh inflate.
			if (convertView == null || !(convertView.getTag() instanceof HolderView1)) {
				holder = new HolderView1();
				convertView =	View.inflate(mContext,R.layout.company_list_item_1, null);
				holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
				holder.image = (XImageView) convertView
						.findViewById(R.id.item_image);
				holder.title = (TextView) convertView
						.findViewById(R.id.item_title);
				holder.address = (TextView) convertView
						.findViewById(R.id.item_address);
				holder.tel = (TextView) convertView.findViewById(R.id.item_tel);
				holder.des = (TextView) convertView
						.findViewById(R.id.item_describe);

				UIResize.setLinearResizeUINew3(holder.image,160, 120);

				convertView.setTag(holder);
			} else {
				holder = (HolderView1) convertView.getTag();
			}
			// The arrow is hidden for the items of these channels, on each bind.
			if (HelpClass.isEqual(mData.get(position).getChid(),"60580","60581","60582","60583","60584","60585")) {
				convertView.findViewById(R.id.icon_arrow).setVisibility(View.GONE);
			} else {
				convertView.findViewById(R.id.icon_arrow).setVisibility(View.VISIBLE);
			}
			//是否有背景图
			if (TsouConfig.LISTVIEW_HAS_DIFFERENT_BG){
				// Depending on the config, the alternating background covers the whole row, icon
				// included, or only the content area. Even rows use the even background, odd rows
				// the odd one.
				View myView = TsouConfig.LISTVIEW_HAS_BG_INCLUDE_ICON ? convertView :
						holder.llContent;
				myView.setBackgroundResource(
						position % 2 == 0 ? TsouRescourse.drawable.LIST_VIEW_EVEN_BG :
								TsouRescourse.drawable.LIST_VIEW_ODD_BG);
			}
			final ImageListBean bean = mData.get(position);
			holder.image.setImageURL(bean.getLogo());

			// Type 4 swaps the logo for a phone icon that dials this row's item, captured in the
			// final bean.
			if ( HelpClass.isEqual(mTypeID,"4")) {
				holder.image.setVisibility(View.GONE);
				convertView.findViewById(R.id.item_call_telimg).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.item_call_telimg).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						call(bean.getTel());
					}
				});
			}
			if (holder.des != null) {
				holder.des.setText(bean.getDes());
			}

			if (holder.title != null) {
				holder.title.setText(bean.getTitle());
			}

			if (holder.address != null) {
				// An empty address or tel is shown as a single full-width space rather than left
				// blank.
				holder.address
						.setText(HelpClass.isEmpty(bean.getAddress()) ? "　" : bean.getAddress());
			}

			if (holder.tel != null) {
				holder.tel
						.setText(HelpClass.isEmpty(bean.getTel()) ? "　" : bean.getTel());
			}
			// For type 3 the tel line is hidden. When a description exists, it replaces the
			// address and the address icon is removed.
			if(HelpClass.isEqual(mTypeID,TypeConstant.ID_3)){
				holder.tel.setVisibility(View.INVISIBLE);
				if(bean.getDes()!=null) {
					holder.address.setText(bean.getDes());
					holder.address.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
				}
			}
			// In recommend mode the row is restyled with light text, address and tel icons, and
			// padding.
			if(isrecomment){
				holder.title.setTextColor(mContext.getResources().getColor(R.color.white));
				holder.address.setTextColor(Color.rgb(207, 204, 246));
				holder.tel.setTextColor(Color.rgb(207, 204, 246));
				holder.address.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_icon_address,0,0,0);
				holder.tel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_icon_tel,0,0,0);
				convertView.findViewById(R.id.content_ll).setPadding(8,8,8,8);
				// The separator line is shown on every row but the last.
				if(position<mData.size()-1){
					convertView.findViewById(R.id.line_home).setVisibility(View.VISIBLE);
				}else{
					convertView.findViewById(R.id.line_home).setVisibility(View.GONE);
				}
			}
		
		}
		return convertView;
	}

	class HolderView {
		public XImageView imageViewList;
		public XImageView imageViewList1;
		public TextView textViewList;
		public TextView textViewList1;
		public TextView price;
		public TextView price1;
	}

	class HolderView3 {
		public XImageView imageViewList;
		public XImageView imageViewList1;
		public XImageView imageViewList2;
	}

	class HolderView1 {
		LinearLayout llContent;
		XImageView image;
		TextView title;
		TextView address;
		TextView tel;
		TextView des;
	}

	class HolderView2 {
		LinearLayout content;
		 XImageView ivLogo;
		TextView tvTitle;
		TextView tvDes;
	}


	class HolderView5 {
		XImageView image;
		TextView title;
		TextView des;
	}
	/**
	 * 推荐：循环显示
	 */
	@SuppressLint("ResourceAsColor")
	private View getViewRecommend(int position, View convertView, ViewGroup parent) {
		HolderView1 holder = null;
		// Card for the endless recommend strip, sized with Gallery.LayoutParams so it can sit in a
		// Gallery. The holder type HolderView1 is reused, with only image, title and des filled.
		if (convertView == null) {
			holder = new HolderView1();
			convertView = View.inflate(mContext, R.layout.company_list_item_recommend, null);
            holder.image = (XImageView) convertView.findViewById(R.id.item_image);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.des = (TextView) convertView.findViewById(R.id.item_des);
			 // The card width scales with the screen: a scaleRate_W of 1.5 gives 870, and the
			 // height wraps its content.
			 Gallery.LayoutParams params=new Gallery.LayoutParams( (int) (AppStart.scaleRate_W * 580),ViewGroup.LayoutParams.WRAP_CONTENT);
			convertView.setLayoutParams(params);
		    convertView.setTag(holder);
		}else {
			holder = (HolderView1) convertView.getTag();
		}
		// Wraps the huge virtual position onto real data: with 4 items, position 10 shows item 2.
		int pos=position%mData.size();
		ImageListBean bean = mData.get(pos);
		// The real index is stored under a layout-id key, which onClick reads in recommend mode.
		convertView.setTag(R.layout.company_list_item_recommend,pos);
		String logo=bean.getLogo();
		// The literal logo name "0.gif" hides the image but keeps its space.
		if(logo.equals("0.gif")){
			holder.image.setVisibility(View.INVISIBLE);
			}else{
		holder.image.setVisibility(View.VISIBLE);
		holder.image.setImageURL(logo);
			}
		holder.title.setText(bean.getTitle());
		holder.des.setText(bean.getDes());

		return convertView;
	}

	/**
	 * Resolves the tapped item's index from a view tag and opens its detail screen through Skip,
	 * passing the item id, type and type id. Outside recommend mode the plain tag holds either a
	 * row position set by getView2 or a data index set on a grid image.
	 */
	@Override
	public void onClick(View v) {
	  int	position=0;
	if(isrecomment){
			// In recommend mode this is the wrapped index set by getViewRecommend, not the virtual
			// position.
			position =(Integer) v.getTag(R.layout.company_list_item_recommend);
	 }else{
		   position =(Integer) v.getTag();
	 } 
	 ImageListBean bean = mData.get(position);
	 new Skip(mContext).skipToCompanyContentActivity(bean.getIid(),this.mType,this.mTypeID,"",bean,bean);
	}
	
	 /**
	  * Opens the dialer with the number filled in, for the user to confirm; ACTION_DIAL does not
	  * place the call itself. A null or empty number does nothing.
	  */
	 public void call(String tel){
      	 
        	if (tel!=null&&!tel.equals("") ) {
  			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
  			 //启动
  			mContext.startActivity(intent);
  			}
         }
	   
	/*热点*/
	class HolderViewHot {
		XImageView ivLogo;
		TextView tvTitle;
	}

	/**
	 * Fixed-size card with an image and a title below it. The holder is kept under the R.id.ivLogo
	 * key, as in getView2.
	 */
	private View getViewHot(int position, View convertView, ViewGroup parent) {
		HolderViewHot	 holder = null;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.news_recomment_layout, null);
			holder = new HolderViewHot();
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
			holder.ivLogo = (XImageView) convertView.findViewById(R.id.ivLogo);

			// The image is 4:3 and the title is as wide as the image and a fifth of its width
			// tall: a scaleRate_W of 1 gives a 240 by 180 image and a 48-high title.
			holder.ivLogo.getLayoutParams().width = (int) (AppStart.scaleRate_W * 240);
			holder.ivLogo.getLayoutParams().height = holder.ivLogo.getLayoutParams().width * 3/4;
			holder.tvTitle.getLayoutParams().width =  (int) (AppStart.scaleRate_W * 240);
			holder.tvTitle.getLayoutParams().height = holder.ivLogo.getLayoutParams().width /5;
			convertView.setTag(R.id.ivLogo, holder);
		} else {
			holder = (HolderViewHot) convertView.getTag(R.id.ivLogo);
		}
		ImageListBean bean = getItem(position);
		holder.tvTitle.setText(bean.getTitle());
		// The literal "0.gif" hides the image; any other logo is loaded as the image's background,
		// not its content.
		if(bean.getLogo().equals("0.gif")){
			holder.ivLogo.setVisibility(View.INVISIBLE);
		}else {
			holder.ivLogo.setVisibility(View.VISIBLE);
			holder.ivLogo.setBackgroundURL(bean.getLogo());
		}
		return convertView;
	}
}
