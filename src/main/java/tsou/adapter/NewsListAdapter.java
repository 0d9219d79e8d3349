/*
 * Binds NewsListBean items to list rows, choosing one of several row layouts from the adapter's
 * type ID (mTypeID) and each item's channel fields. getView picks a layout builder. Each builder
 * inflates a new view only when the recycled one lacks its holder, then fills it from mData. Type
 * ID_2 packs two items into each row, so getCount halves the count and the pair layout maps row
 * positions to item indices. Rows built by the pair and company layouts store an item index in a
 * view tag and send taps to onClick, which opens the content screen for that item.
 */
package tsou.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.activity.hangzhouihuishenghuo.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.widget.XImageView;

public class NewsListAdapter extends TsouAdapter<NewsListBean> implements View.OnClickListener {

	/**
	 * When true, rows that pass every type and channel check in getView use the getView3 layout
	 * instead of getView0.
	 */
	private boolean isrecomment;

	public NewsListAdapter(Context context) {
		super(context);
	}
	
	public NewsListAdapter(Context context,boolean isrecomment) {
		super(context);
		this.isrecomment=isrecomment;
	}

	@Override
	public int getCount() {
		if (TypeConstant.ID_5.equals(mTypeID)) {
			return mData.size();
		} else if(TypeConstant.ID_2.equals(mTypeID)){
			// ID_2 rows hold pairs, rounded up: 5 items give 5/2+1 = 3 rows, and the last row
			// holds one item.
			return mData.size()%2==0?mData.size()/2:mData.size()/2+1;
		}else if(TypeConstant.ID_1.equals(mTypeID)){
			return mData.size();
		}else{
			if(isrecomment){
				return mData.size();
			}else {
				return mData.size();
			}
		}
	}
	
	@Override
	public boolean isNeedOnItemClick() {
		// Returns false only for ID_2, whose rows set their own click listeners on each image;
		// every other type returns true.
		return TypeConstant.ID_5.equals(mTypeID) ? true : (TypeConstant.ID_2.equals(mTypeID) ? false : (TypeConstant.ID_1.equals(mTypeID)) ? true : true);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Order matters: the ID_5 check and an empty chid1 take priority over every other layout,
		// so a row with an empty chid1 uses the company layout even when the type is ID_1. An ID_2
		// row holds two items, not the one at its position, and always uses the pair layout.
		if(TypeConstant.ID_5.equals(mTypeID) || !TypeConstant.ID_2.equals(mTypeID) && HelpClass.isEqual(mData.get(position).getChid1(), "")){
			// Company rows have no list divider; the divider is cleared only when a list view is
			// attached.
			if(getmXListView() != null) getmXListView().setDivider(null);
			return getViewcompany5(position, convertView, parent);
		}else if(TypeConstant.ID_2.equals(mTypeID) || HelpClass.isEqual(mData.get(position).getChid(), "65006")){
			return getView2(position, convertView, parent);
		}else if(TypeConstant.ID_1.equals(mTypeID)){
			return getView0(position, convertView, parent);
		}else{
			if(isrecomment){
				return getView3(position, convertView, parent);
			}else{
				return getView0(position, convertView, parent);
			}
		}
	}

	private View getView2(int position, View convertView, ViewGroup parent) {
		HolderView2 holder;
		// A recycled view is reused only when its tag holds a HolderView2; a view built by another
		// layout is replaced by a fresh inflate.
		if (convertView == null || !(convertView.getTag() instanceof HolderView2)) {
			holder = new HolderView2();
			convertView = View.inflate(mContext, R.layout.image_list_item, null);
			holder.imageViewList = (XImageView) convertView.findViewById(R.id.imageViewList);
			holder.imageViewList1 = (XImageView) convertView.findViewById(R.id.imageViewList1);
			ViewGroup.LayoutParams layoutParams = holder.imageViewList.getLayoutParams();
			// Each image is 290 units scaled by AppStart.scaleRate_W, at a 4:3 ratio; at a rate of
			// 1.0 that gives 290 by 217 after integer division.
			layoutParams.width = (int) (290.0 * AppStart.scaleRate_W);
			layoutParams.height = layoutParams.width * 3 / 4;
			holder.imageViewList.setLayoutParams(layoutParams);
			// The same params object goes to both images, so the two cells always share one size.
			holder.imageViewList1.setLayoutParams(layoutParams);
			holder.textViewList = (TextView) convertView.findViewById(R.id.textViewList);
			holder.textViewList1 = (TextView) convertView.findViewById(R.id.textViewList1);
			holder.textViewList.setSingleLine(false);
			holder.textViewList.setLines(2);
			holder.textViewList1.setSingleLine(false);
			holder.textViewList1.setLines(2);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.price1 = (TextView) convertView.findViewById(R.id.price1);
			// Pair rows show no list divider; it is cleared only when a list view is set.
			if(mXListView != null) mXListView.setDivider(null);
			convertView.setTag(holder);
		} else {
			holder = (HolderView2) convertView.getTag();
		}
		// each ID_2 row shows two items side by side; a row of another type shows its own item alone
		int pos = TypeConstant.ID_2.equals(mTypeID) ? position*2 : position;
		// An index past the end of mData throws inside the try, and the catch makes the cell
		// invisible, so it keeps its space but shows nothing.
		try {
			((View) holder.textViewList.getParent()).setVisibility(View.VISIBLE);
			holder.textViewList.setText(mData.get(pos).getTitle());
			String image_url = mData.get(pos).getLogo();
			holder.imageViewList.setImageURL(image_url);
			// The tag carries the item index that onClick reads back.
			holder.imageViewList.setTag(Integer.valueOf(pos));
			holder.imageViewList.setOnClickListener(this);
		} catch (Exception e) {
			try {
				((View) holder.textViewList.getParent()).setVisibility(View.INVISIBLE);
			} catch (Exception e1) {
			}
		}
		// Outside ID_2 only the left cell is filled: the right cell is hidden and index pos+1 is
		// never read.
		if (!TypeConstant.ID_2.equals(mTypeID)) {
			((View) holder.textViewList1.getParent()).setVisibility(View.INVISIBLE);
			return convertView;
		}
		// For an odd count the last row's right cell fails here; with 5 items, row 2 gives pos 4,
		// and index 5 throws, so that cell turns invisible.
		try {
			((View) holder.textViewList1.getParent()).setVisibility(View.VISIBLE);
			holder.textViewList1.setText(mData.get(pos + 1).getTitle());
			String image_url = mData.get(pos + 1).getLogo();
			holder.imageViewList1.setImageURL(image_url);
			holder.imageViewList1.setTag(Integer.valueOf(pos + 1));
			holder.imageViewList1.setOnClickListener(this);
		} catch (Exception e) {
			try {
				((View) holder.textViewList1.getParent()).setVisibility(View.INVISIBLE);
			} catch (Exception e1) {
			}
		}

		return convertView;
	}

	public View getView0(final int position, View convertView, ViewGroup parent) {
		HolderView holder;
		// A recycled view is reused only if its tag is a HolderView; views from other layouts get
		// a fresh inflate.
		if (convertView == null || !(convertView.getTag() instanceof HolderView)) {
			holder = new HolderView();
			convertView = View.inflate(mContext, R.layout.news_list_item, null);
			holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
			holder.title = (TextView) convertView.findViewById(R.id.news_item_title);
			holder.imageView = (XImageView) convertView.findViewById(R.id.news_item_image);
			holder.date = (TextView) convertView.findViewById(R.id.news_item_time);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		// The margins are reset on each bind because a recycled row keeps the 20-unit margins that
		// channels 64900, 64901 and 64902 set below.
		LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
		titleParams.topMargin = 0;
		titleParams.bottomMargin = 0;

		// For types listed in LISTVIEW_HAS_ICON_TYPE_ARRAY, mTypeID is parsed as an int to index
		// ICON_ARRAY, where -1 means no icon. It must then be a numeric string within the array's
		// range. Each branch of the channel checks below sets the image visibility again.
		if (HelpClass.isEqual(mType, TsouConfig.LISTVIEW_HAS_ICON_TYPE_ARRAY)) {
			int icon = TsouRescourse.drawable.ICON_ARRAY[Integer.parseInt(mTypeID)];
			if (icon == -1) {
				holder.imageView.setVisibility(View.GONE);
			} else {
				holder.imageView.setVisibility(View.VISIBLE);
				holder.imageView.setImageResource(icon);
			}
		}

		if (HelpClass.isEqual(mData.get(position).getChid(), "80693")) {
			holder.imageView.setVisibility(View.GONE);
		} else if (HelpClass.isEqual(mData.get(position).getChid(), "80698")) {
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.setImageResource(R.drawable.shangji);
			UIResize.setLinearResizeUINew3(holder.imageView, 120, 120);
		} else if (mData.get(position).getLogo().equals("0.gif") || HelpClass.isEqual(mData.get(position).getChid(), "64914", "64911")) {
			holder.imageView.setVisibility(View.GONE);
			holder.imageView.getLayoutParams().width = 0;
			if (HelpClass.isEqual(mData.get(position).getChid(), "64900", "64901", "64902")) {
				// The margins are set directly on the params object; each bind first resets them.
				titleParams.topMargin = 20;
				titleParams.bottomMargin = 20;
			}
		} else {
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.setBackgroundURL(mData.get(position).getLogo());
			UIResize.setLinearResizeUINew3(holder.imageView, 160, 120);
		}

		// With LISTVIEW_HAS_DIFFERENT_BG on, backgrounds alternate by position: row 0 gets the
		// even drawable and row 1 the odd one. LISTVIEW_HAS_BG_INCLUDE_ICON decides whether the
		// whole row or only llContent is painted.
		if (TsouConfig.LISTVIEW_HAS_DIFFERENT_BG) {
			View myView;
			if (TsouConfig.LISTVIEW_HAS_BG_INCLUDE_ICON) {
				myView = convertView;
			} else {
				myView = holder.llContent;
			}

			myView.setBackgroundResource(position % 2 == 0 ? TsouRescourse.drawable.LIST_VIEW_EVEN_BG
					: TsouRescourse.drawable.LIST_VIEW_ODD_BG);

		}

		if (!TextUtils.isEmpty(mData.get(position).getTitle())) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(mData.get(position).getTitle());
		} else {
			holder.title.setVisibility(View.INVISIBLE);
		}

		if (!TextUtils.isEmpty(mData.get(position).getRegtime())) {
			holder.date.setVisibility(View.VISIBLE);
			holder.date.setSingleLine(true);
			// Only the first 19 characters of regtime are shown. A non-empty regtime must
			// therefore have at least 19 characters, or substring throws.
			holder.date.setText(mData.get(position).getRegtime().substring(0, 19));
		} else {
			holder.date.setVisibility(View.INVISIBLE);
		}
		if (HelpClass.isEqual(mData.get(position).getChid(), "80689", "80690", "80693", "80698")) {
			// these channels show a category icon beside the date
			holder.date.setCompoundDrawablesWithIntrinsicBounds(tsou.lib.R.drawable.classify30, 0, 0, 0);
		} else {
			holder.date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		return convertView;
	}

	/**
	 * Builds a recommendation row. It reuses any non-null recycled view and casts its tag to
	 * HolderView without checking the type. The 164 by 124 frame holds a 156 by 116 image, leaving
	 * 8 units each way.
	 */
	public View getViewRecomment(int position, View convertView, ViewGroup parent) {
		HolderView holder;
		if (convertView == null) {
			holder = new HolderView();
			convertView = View.inflate(mContext, R.layout.news_list_recomment, null);

			holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
			holder.title = (TextView) convertView.findViewById(R.id.news_item_title);
			holder.imageView = (XImageView) convertView.findViewById(R.id.news_item_image);
			holder.date = (TextView) convertView.findViewById(R.id.news_item_time);
			UIResize.setLinearResizeUINew3(convertView.findViewById(R.id.rl_img), 164, 124);
			UIResize.setRelativeResizeUINew3(holder.imageView, 156, 116);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}

		// A logo of "0.gif" hides the whole rl_img frame, not only the image.
		if (mData.get(position).getLogo().equals("0.gif")) {
			convertView.findViewById(R.id.rl_img).setVisibility(View.GONE);
			holder.imageView.getLayoutParams().width = 0;
		} else {
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.setImageURL(mData.get(position).getLogo());
		}
		
		// Only the last row hides the separator.
		if(position==mData.size()-1){
			convertView.findViewById(R.id.recomment_line).setVisibility(View.GONE);
		}else{
			convertView.findViewById(R.id.recomment_line).setVisibility(View.VISIBLE);
		}

		if (!TextUtils.isEmpty(mData.get(position).getTitle())) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(mData.get(position).getTitle());
		} else {
			holder.title.setVisibility(View.INVISIBLE);
		}

		if (!TextUtils.isEmpty(mData.get(position).getRegtime())) {
			holder.date.setVisibility(View.VISIBLE);
			holder.date.setSingleLine(true);
			holder.date.setText(mData.get(position).getRegtime().substring(0, 19));
		} else {
			holder.date.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	/**
	 * Builds a full-width picture row with a title and a description. The image spans
	 * StaticConstant.sWidth and is 3/4 as tall, so a width of 720 gives a height of 540.
	 */
	private View getView5(int position, View convertView, ViewGroup parent) {
		HolderView1 holder;
		if (convertView == null) {
			holder = new HolderView1();
			convertView = View.inflate(mContext, R.layout.news_list_item_5, null);
			holder.leftImageView = (XImageView) convertView.findViewById(R.id.item_image);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.decribe = (TextView) convertView.findViewById(R.id.item_describe);
			ViewGroup.LayoutParams leftImageParams = holder.leftImageView.getLayoutParams();
			leftImageParams.width = StaticConstant.sWidth;
			leftImageParams.height = (int) (StaticConstant.sWidth * 3f / 4);
			holder.leftImageView.invalidate();
			convertView.setTag(holder);
		} else {
			holder = (HolderView1) convertView.getTag();
		}
		NewsListBean data = mData.get(position);
		if (data.getLogo().equals("0.gif")) {
			holder.leftImageView.getLayoutParams().width = 0;
			holder.leftImageView.setVisibility(View.GONE);
		} else {
			holder.leftImageView.setVisibility(View.VISIBLE);
			holder.leftImageView.setBackgroundURL(data.getLogo());
		}
		if (!TextUtils.isEmpty(data.getTitle())) {
			holder.title.setText(data.getTitle());
		}
		if (!TextUtils.isEmpty(data.getContent())) {
			// The content is parsed as HTML, so its markup renders as styled text instead of raw
			// tags.
			holder.decribe.setText(Html.fromHtml(data.getContent()));
		}

		return convertView;
	}
	
	
	private View getViewcompany5(int position, View convertView, ViewGroup parent){
		HolderView5 holder;
		if (convertView == null || !(convertView.getTag(R.id.ivLogo) instanceof HolderView5)) {
			convertView=View.inflate(mContext, R.layout.company_2_layout, null);
			holder=new HolderView5();
			holder.content=(LinearLayout) convertView.findViewById(R.id.llContent);
			holder.tvTitle=(TextView) convertView.findViewById(R.id.tvTitle);
			holder.ivLogo=(XImageView) convertView.findViewById(R.id.ivLogo);
			holder.tvDes=(TextView) convertView.findViewById(R.id.tvDes);
			// The logo width is sWidth minus the content block's left and right positions and its
			// horizontal margins. Before layout those positions are 0, so with sWidth 720 and
			// margins of 20 each the logo is 680 wide and 510 high (3/4 of the width).
			holder.ivLogo.getLayoutParams().width =StaticConstant.sWidth-holder.content.getLeft()-holder.content.getRight()-((ViewGroup.MarginLayoutParams)holder.content.getLayoutParams()).leftMargin-((ViewGroup.MarginLayoutParams)holder.content.getLayoutParams()).rightMargin;
			holder.ivLogo.getLayoutParams().height = holder.ivLogo.getLayoutParams().width*3/4;
			// The holder is stored under the R.id.ivLogo key because the plain tag holds the
			// position for onClick. A recycled view of another layout is not reused.
			convertView.setTag(R.id.ivLogo,holder);
		}else {
			holder=(HolderView5) convertView.getTag(R.id.ivLogo);
		}
		NewsListBean item=getItem(position);
		holder.tvTitle.setText(item.getTitle());
		holder.ivLogo.setImageURL(item.getLogo());
		holder.tvDes.setText(item.getDes());
		// The plain tag carries the position, so a tap anywhere on the row reaches onClick.
		convertView.setTag(Integer.valueOf(position));
		convertView.setOnClickListener(this);
		return convertView;
	}


	/**
	 * Caches the child views of news_list_item and news_list_recomment rows, so rebinding skips
	 * findViewById.
	 */
	class HolderView {
		LinearLayout llContent;
		TextView title;
		XImageView imageView;
		TextView date;
	}

	/**
	 * Caches the views of the full-width picture row built by getView5.
	 */
	class HolderView1 {
		LinearLayout llContent;
		TextView title;
		XImageView leftImageView;
		TextView decribe;
	}
	
	/**
	 * Holds the left and right cells of a pair row; the fields ending in 1 belong to the right
	 * cell.
	 */
	class HolderView2 {
		public XImageView imageViewList;
		public XImageView imageViewList1;
		public TextView textViewList;
		public TextView textViewList1;
		public TextView price;
		public TextView price1;
	}
	
	/**
	 * Caches the views of the company row, stored under the R.id.ivLogo tag key.
	 */
	class HolderView5{
		LinearLayout content;
		TextView tvTitle,tvDes;
		XImageView ivLogo;
	}
	
	/**
	 * Caches the views of the getView3 recommendation row, also stored under the R.id.ivLogo key.
	 */
	class HolderView3{
		TextView tvTitle;
		XImageView ivLogo;
	}
	
	@Override
	public void onClick(View v) {
			// Relies on an Integer item index in the tag, which getView2 sets on its images and
			// getViewcompany5 sets on the row.
			int position=(Integer) v.getTag();
			NewsListBean item=mData.get(position);
			// Opens the content screen with the item's id, the adapter's type and type ID, an
			// empty string and the bean itself.
			new Skip(mContext).skipToNewsContentActivity(item.getIid(), mType, mTypeID, "", item);
	}
	
	private View getView3(int position, View convertView, ViewGroup parent){
		HolderView3 holder=null;
		// HolderView3 and HolderView5 share the R.id.ivLogo tag key; the instanceof check stops a
		// company row from being rebound as a recommendation row.
		if (convertView == null || !(convertView.getTag(R.id.ivLogo) instanceof HolderView3)) {
			convertView=View.inflate(mContext, R.layout.news_recomment_layout, null);
			holder=new HolderView3();
			holder.tvTitle=(TextView) convertView.findViewById(R.id.tvTitle);
			holder.ivLogo=(XImageView) convertView.findViewById(R.id.ivLogo);
			// The image and title are each half the screen width minus 50. With sWidth 720 that
			// gives a width of 310, an image height of 232 (3/4, rounded down) and a title height
			// of 77 (a quarter).
			holder.ivLogo.getLayoutParams().width = StaticConstant.sWidth/2-50;
			holder.ivLogo.getLayoutParams().height = holder.ivLogo.getLayoutParams().width*3/4;
			holder.tvTitle.getLayoutParams().width = StaticConstant.sWidth/2-50;
			holder.tvTitle.getLayoutParams().height = holder.ivLogo.getLayoutParams().width/4;
			convertView.setTag(R.id.ivLogo,holder);
		}else {
			holder=(HolderView3) convertView.getTag(R.id.ivLogo);
		}
		NewsListBean item=getItem(position);
		holder.tvTitle.setText(item.getTitle());
		// A logo of "0.gif" hides the image. Otherwise the image is shown again, because a
		// recycled view may have been hidden.
		if (item.getLogo().equals("0.gif")) {
			holder.ivLogo.setVisibility(View.GONE);
		}else {
			holder.ivLogo.setVisibility(View.VISIBLE);
			holder.ivLogo.setBackgroundURL(item.getLogo());
		}
		return convertView;
	}
}
