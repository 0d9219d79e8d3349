/*
 * Binds a list of ImageListBean items to list rows, picking one of several row layouts by the type
 * ID string from the base adapter. getCount and getView branch on the same type ID. Type 3 packs
 * three beans into each row, while the other types show one bean per row. Image cells store their
 * bean's list index in their tag and use this adapter as their click listener; onClick reads that
 * index back and opens the image content screen. Each row builder inflates its layout once, sizes
 * views from the screen width, and keeps view references in a holder saved on the row for reuse.
 */
package tsou.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import tsou.activity.hangzhouihuishenghuo.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.widget.XImageView;

/**
 * 图片列表，按 mTypeID 选择不同的列表样式
 */
public class ImageAdapter extends TsouAdapter<ImageListBean> implements View.OnClickListener
{
	/**
	 * Set to 1 by getCount whenever the type is ID_400; setShowType returns the adapter so it can
	 * be chained.
	 */
	private int mShowType; // 列表展示风格

	public ImageAdapter(Context context)
	{
		super(context);
	}

	@Override
	public int getCount()
	{
		// Every type except ID_3 gives one row per bean. ID_3 rounds up to whole rows of three: 7
		// beans give 7/3+1 = 3 rows, 6 beans give 2 and 0 beans give 0.
		if (TypeConstant.ID_1000.equals(mTypeID))
		{
			return mData.size();
		}
		else if (TypeConstant.ID_400.equals(mTypeID))
		{
			// Side effect of counting: each count query for type 400 resets the show type to 1.
			setShowType(1);
			return mData.size();
		}
		else if (TypeConstant.ID_3.equals(mTypeID))
		{
			// 每行三张图片
			if (mData.size() % 3 == 0)
				return mData.size() / 3;
			else
				return mData.size() / 3 + 1;
		}
		else if (TypeConstant.ID_10.equals(mTypeID))
		{
		    return mData.size();
		}
		else if(TypeConstant.ID_11.equals(mTypeID))
		{
		    return mData.size();
		}
        else if (TypeConstant.ID_2.equals(mTypeID)) 
		{
			return mData.size();
		}
		else
		{
			return mData.size();
		}
	}

	/**
	 * Stores the display style and returns this adapter so calls can be chained.
	 */
	public ImageAdapter setShowType(int type)
	{
		this.mShowType = type;
		return this;
	}	
	
	@Override
	public boolean isNeedOnItemClick()
	{
		// ID_3 returns false because its cells set per-image click listeners in getView; the other
		// types, ID_1's rows among them, rely on the list's item click.
		if (TypeConstant.ID_1000.equals(mTypeID))
		{
			return true;
		}
        else if (TypeConstant.ID_2.equals(mTypeID)) 
        {
            return true;
        }
		else if (TypeConstant.ID_1.equals(mTypeID))
		{
			return true;
		}
		else if (TypeConstant.ID_3.equals(mTypeID))
		{
			return false;
		}
		else 
		{
			return true;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// ID_400 and ID_1000 both use getView0. Otherwise ID_3, ID_10, ID_11 and ID_2 get their
		// own builders, and any other type, ID_1 included, falls back to getView0. This choice
		// must agree with getCount, because getView3 reads position as a row of three beans rather
		// than as a bean index.
		return !TypeConstant.ID_400.equals(mTypeID) && !TypeConstant.ID_1000.equals(mTypeID) ? (TypeConstant.ID_3
				.equals(mTypeID) ? getView3(position, convertView, parent) :
                    (TypeConstant.ID_10.equals(mTypeID) ? getView10(position, convertView, parent) :
                        (TypeConstant.ID_11.equals(mTypeID) ? getView11(position, convertView, parent) :
                            (TypeConstant.ID_2.equals(mTypeID) ? getView2(position, convertView, parent) : getView0(
                                    position, convertView, parent)))))
				: getView0(position, convertView, parent);
	}

	
	/**
	 * Builds a row with one image and a title; the title is set to half the screen width once,
	 * when the row is first inflated.
	 */
	private View getView11(int position, View convertView, ViewGroup parent)
    {
	    final HolderView11 holder;
	    if(convertView==null){
	    	convertView = View.inflate(mContext, R.layout.image_list_item_11, null);
	    	holder = new HolderView11();
    		holder.ivLogo = (XImageView) convertView.findViewById(R.id.item_image);
    		holder.tvTitle = (TextView) convertView.findViewById(R.id.item_title);
    		ViewGroup.LayoutParams lp = holder.tvTitle.getLayoutParams();
    		// The LayoutParams object is changed in place and not passed back through
    		// setLayoutParams, so the new width is picked up when the fresh view is first laid
    		// out.
    		lp.width =  StaticConstant.sWidth/2;
    		convertView.setTag(holder);
    		
    	}else{
    		holder = (HolderView11) convertView.getTag();
    	}
    	// onClick reads this position tag to find the bean. It is reset on every bind so that a
    	// reused view points at its current row.
    	holder.ivLogo.setTag(Integer.valueOf(position));
    	holder.ivLogo.setImageURL(getItem(position).getLogo(),true);
    	holder.ivLogo.setOnClickListener(this);
    	holder.tvTitle.setText(getItem(position).getTitle());
    	
        return convertView;
    }

    class HolderView11
    {
        XImageView ivLogo;
        TextView tvTitle;
    }
    
	
    /**
     * Builds a banner-style row: the image is 95% of the screen width and half as tall, so a
     * 1080-pixel screen gives 1026 by 513.
     */
    private View getView10(int position, View convertView, ViewGroup parent)
    {
        final HolderView10 holder;
        if(convertView==null){
        	convertView = View.inflate(mContext, R.layout.image_list_item_10, null);
        	holder = new HolderView10();
        	holder.ivLogo = (XImageView) convertView.findViewById(R.id.item_image);
        	//设置宽高
        	ViewGroup.LayoutParams lp = holder.ivLogo.getLayoutParams();
        	lp.width = (int) (StaticConstant.sWidth*0.95);
        	lp.height = lp.width/2;
        	holder.tvTitle = (TextView) convertView.findViewById(R.id.item_title);
        	convertView.setTag(holder);
        	
        }else{
        	holder = (HolderView10) convertView.getTag();
        }
        // The tag is rewritten on each bind for the same reason as in getView11, since onClick
        // depends on it.
        holder.ivLogo.setTag(Integer.valueOf(position));
        holder.ivLogo.setImageURL(getItem(position).getLogo());
        holder.ivLogo.setOnClickListener(this);
        holder.tvTitle.setText(getItem(position).getTitle());
        return convertView;
    }

    class HolderView10
    {
        XImageView ivLogo;
        TextView tvTitle;
    }
    
    
    
    private View getViewOther(int position, View convertView, ViewGroup parent)
    {
        HolderView holder;
        if(convertView==null)
        {
            holder = new HolderView();
            convertView = View.inflate(mContext, R.layout.image_list_item, null);
            holder.imageViewList = (XImageView) convertView.findViewById(R.id.imageViewList);
            holder.imageViewList1 = (XImageView) convertView.findViewById(R.id.imageViewList1);
            ViewGroup.LayoutParams lp1 = holder.imageViewList.getLayoutParams();
            lp1.width = StaticConstant.sWidth / 2
                    - holder.imageViewList.getPaddingLeft()
                    - holder.imageViewList.getPaddingRight() - holder.imageViewList.getLeft()
                    - holder.imageViewList.getRight()
                    - ((ViewGroup) holder.imageViewList.getParent()).getLeft()
                    - ((ViewGroup) holder.imageViewList.getParent()).getRight()
                    - ((ViewGroup) holder.imageViewList.getParent()).getPaddingLeft()
                    - ((ViewGroup) holder.imageViewList.getParent()).getPaddingRight();
            lp1.height = (StaticConstant.sWidth - 40) / 8 * 3;
            holder.imageViewList.setLayoutParams(lp1);
            holder.imageViewList1.setLayoutParams(lp1);
            holder.textViewList = (TextView) convertView.findViewById(R.id.textViewList);
            holder.textViewList1 = (TextView) convertView.findViewById(R.id.textViewList1);
            UIResize.setLinearResizeUINew3(holder.textViewList, 300, 100);
            UIResize.setLinearResizeUINew3(holder.textViewList1, 300, 100);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.price1 = (TextView) convertView.findViewById(R.id.price1);
            convertView.setTag(holder);
        }
        else
        {
            holder = (HolderView) convertView.getTag();
        }

        // 每行两张图片
        int count = position * 2;

        try
        {
            ((View) holder.textViewList.getParent()).setVisibility(View.VISIBLE);
            holder.textViewList.setText(mData.get(count).getTitle());
            String image_url = mData.get(count).getLogo();
            
            String Price =mData.get(count).getPrice2();
            if (Price != null) {
            	holder.price.setVisibility(View.VISIBLE);
            	if ("0.0".equals(Price)) {
            		holder.price.setText("暂无报价");
				}else {
					holder.price.setText("￥"+Price);
				}
			}
            holder.imageViewList.setImageURL(image_url);
            holder.imageViewList.setTag(Integer.valueOf(count));
            holder.imageViewList.setOnClickListener(this);
        }
        catch (Exception e)
        {
            try
            {
                ((View) holder.textViewList.getParent()).setVisibility(View.INVISIBLE);
            }
            catch (Exception e1)
            {
            }
        }
        try
        {
            ((View) holder.textViewList1.getParent()).setVisibility(View.VISIBLE);
            holder.textViewList1.setText(mData.get(count + 1).getTitle());
            String Price1 =mData.get(count + 1).getPrice2();
            if (Price1 != null) {
            	holder.price1.setVisibility(View.VISIBLE);
            	if ("0.0".equals(Price1)) {
            		holder.price1.setText("暂无报价");
				}else {
					holder.price1.setText("￥"+Price1);
				}
			}
            String image_url1 = mData.get(count + 1).getLogo();
            holder.imageViewList1.setImageURL(image_url1);
            holder.imageViewList1.setTag(Integer.valueOf(count + 1));
            holder.imageViewList1.setOnClickListener(this);
        }
        catch (Exception e)
        {
            try
            {
                ((View) holder.textViewList1.getParent()).setVisibility(View.INVISIBLE);
            }catch (Exception e1)
            {
            }
        }

        return convertView;
    }
    
    
    
    /**
     * Builds one row of three square image cells for beans position*3, +1 and +2, so row 2 shows
     * beans 6, 7 and 8.
     */
    private View getView3(int position, View convertView, ViewGroup parent)
    {
        final HolderView3 holder;

        if(convertView==null)
        {
            holder = new HolderView3();
            convertView = View.inflate(mContext, R.layout.image_company_list_item1, null);
            holder.imageViewList = (XImageView) convertView.findViewById(R.id.imageViewList);
            holder.imageViewList1 = (XImageView) convertView.findViewById(R.id.imageViewList1);
            holder.imageViewList2 = (XImageView) convertView.findViewById(R.id.imageViewList2);
            
            ViewGroup.LayoutParams lp = holder.imageViewList.getLayoutParams();
            // Each cell is a square one third of the screen width on a side, and all three cells
            // share this one LayoutParams object.
            lp.width =  StaticConstant.sWidth / 3;
            lp.height = StaticConstant.sWidth / 3;

            holder.imageViewList.setLayoutParams(lp);
            holder.imageViewList1.setLayoutParams(lp);
            holder.imageViewList2.setLayoutParams(lp);
            
            convertView.setTag(holder);
        }
        else
        {
            holder = (HolderView3) convertView.getTag();
        }
        // Turns the row index into the index of the row's first bean.
        int count = position * 3;

        // The first cell has no guard because getCount's rounding up ensures every row holds at
        // least one bean.
        String image_url = mData.get(count).getLogo();
        holder.imageViewList.setVisibility(View.VISIBLE);
        holder.imageViewList.setImageURL(image_url);
        holder.imageViewList.setTag(Integer.valueOf(count));
        holder.imageViewList.setOnClickListener(this);
        // On the last row, an index past the list end makes get throw, and the catch hides the
        // cell. INVISIBLE keeps the cell's space so the row stays aligned; with 7 beans, row 2
        // starts at 6, so cells 1 and 2 are hidden.
        try
        {
            String image_url1 = mData.get(count + 1).getLogo();
            // Visibility is set back to VISIBLE on each bind because a reused row may still have
            // cells hidden from a shorter last row.
            holder.imageViewList1.setVisibility(View.VISIBLE);
            holder.imageViewList1.setImageURL(image_url1);
            holder.imageViewList1.setTag(Integer.valueOf(count + 1));
            holder.imageViewList1.setOnClickListener(this);
        }
        catch (Exception e)
        {
            holder.imageViewList1.setVisibility(View.INVISIBLE);
        }
        try
        {
            // Same guard as the second cell; this third cell is hidden when the row has only one
            // or two beans.
            String image_url2 = mData.get(count + 2).getLogo();
            holder.imageViewList2.setVisibility(View.VISIBLE);
            holder.imageViewList2.setImageURL(image_url2);
            holder.imageViewList2.setTag(Integer.valueOf(count + 2));
            holder.imageViewList2.setOnClickListener(this);
        }
        catch (Exception e)
        {
            holder.imageViewList2.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
	
    class HolderView3
    {
        public XImageView imageViewList;
        public XImageView imageViewList1;
        public XImageView imageViewList2;
    }
    
    class HolderView
    {
        public XImageView imageViewList;
        public XImageView imageViewList1;
        public TextView textViewList, price;
        public TextView textViewList1,price1;
    }
    
	/**
	 * Builds a row for one bean, with an image on the left and a title and description beside it.
	 */
	private View getView0(int position, View convertView, ViewGroup parent)
	{
		final HolderView1 holder;
		if (convertView == null)
		{
			holder = new HolderView1();

			convertView = View.inflate(mContext, R.layout.image_list_item_0, null);
			holder.leftImageView = (XImageView) convertView.findViewById(R.id.item_image);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.decribe = (TextView) convertView.findViewById(R.id.item_describe);
			
			ViewGroup.LayoutParams lp = holder.leftImageView.getLayoutParams();
			// The height is three quarters of a quarter of the screen width. For 1080, 1080/4*3 =
			// 810, then 810/4 = 202.5, which truncates to 202.
			lp.height = (int) (((StaticConstant.sWidth / 4.0f * 3) / 4f));
			holder.leftImageView.invalidate();
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (HolderView1) convertView.getTag();
		}


		ImageListBean bean = mData.get(position);
		// A logo of "0.gif" removes the image with GONE and zero width so the text takes its
		// space. getLogo must not return null here, or equals would throw.
		if (bean.getLogo().equals("0.gif"))
		{
		    ViewGroup.LayoutParams  lp = holder.leftImageView.getLayoutParams();
			lp.width = 0;
			holder.leftImageView.setVisibility(View.GONE);
		}
		else
		{
			// The logo is loaded as the view's background rather than through setImageURL, and the
			// view is then resized with UIResize at a 170 by 130 design size.
			holder.leftImageView.setVisibility(View.VISIBLE);
			holder.leftImageView.setBackgroundURL(bean.getLogo());
			UIResize.setRelativeResizeUINew3(holder.leftImageView, 170, 130);
		
		}

		// Empty titles or descriptions clear the text that a recycled view showed.
		if (!TextUtils.isEmpty(bean.getTitle()))
		{
			holder.title.setText(bean.getTitle());
		}
		else
		{
			holder.title.setText("");
		}
		if (!TextUtils.isEmpty(bean.getDes()))
		{
			holder.decribe.setText(bean.getDes());
		}
		else
		{
			holder.decribe.setText("");
		}

		return convertView;
	}

	/**
	 * Holds the view references that getView0 reuses across binds.
	 */
	class HolderView1
	{
		XImageView leftImageView; 	// 左边图片
		XImageView rightImageView;	// 右边图片
		TextView title;					// 标题
		TextView decribe;				// 描述
	}

	@Override
	public void onClick(View view)
	{
		 // Each image cell tags itself with its bean's list index before it gets this listener, so
		 // the tag is an index into mData and not a row number. In ID_3, row 2 column 1 carries 7.
		 Integer pos=	 (Integer)view.getTag();
		 ImageListBean bean =  mData.get(pos);
		 // Passes the bean's id, the adapter's type and type ID, an empty string and the bean
		 // twice to Skip.skipToImageContentActivity.
		 new Skip(mContext).skipToImageContentActivity(bean.getIid(), mType, mTypeID,"", bean,bean); 
	}
	
	
	
	/**
	 * Builds a product card whose size comes from AppStart.scaleRate_W: the card is 272 by 330
	 * design units, so a rate of 1.5 gives 408 by 495 pixels.
	 */
	private View getView2(int position, View convertView, ViewGroup parent)
    {
        final HolderView2 holder;
        if (convertView == null)
        {
            convertView = View.inflate(mContext, R.layout.image_2_layout, null);
            holder = new HolderView2();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.pic1 = (TextView) convertView.findViewById(R.id.pic1);
            holder.pic2 = (TextView) convertView.findViewById(R.id.pic2);
            holder.ivLogo = (XImageView) convertView.findViewById(R.id.ivLogo);
            holder.button = (ImageView) convertView.findViewById(R.id.button);
            UIResize.setLinearResizeUINew2(holder.ivLogo, 270, 212);
            UIResize.setLinearResizeUINew2(convertView.findViewById(R.id.ll_text), 270, 40);
            convertView.setLayoutParams(new AbsListView.LayoutParams((int) (272 * AppStart.scaleRate_W),
                    (int) (330 * AppStart.scaleRate_W)));
            UIResize.setLinearResizeUINew3(holder.button, 155, 50);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.button.getLayoutParams();
            // Moves the button up by 10 scaled units through a negative top margin; the cast needs
            // the button's parent to use margin layout params.
            lp.topMargin = (int) (-10 * AppStart.scaleRate_W);
            // The holder is stored under the R.id.ivLogo key instead of the plain tag, and the
            // else branch reads it back with the same key.
            convertView.setTag(R.id.ivLogo, holder);
        }
        else
        {
            holder = (HolderView2) convertView.getTag(R.id.ivLogo);
        }

        ImageListBean bean = getItem(position);
        holder.tvTitle.setText(bean.getTitle());

        // Unlike getView0, a "0.gif" logo here only makes the image INVISIBLE, so the card keeps
        // the image's space.
        if (bean.getLogo().equals("0.gif"))
        {
            holder.ivLogo.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.ivLogo.setVisibility(View.VISIBLE);
            holder.ivLogo.setImageURL(bean.getLogo());
            
           
        }
        String Price = bean.getPrice2();
        // The sale price shows only when it is non-empty. "0.0" shows the no-quotation string
        // resource, and any other value gets 元 appended, so "12.5" shows as 12.5元. If there is no
        // price, the view is GONE.
        if (Price != null && !Price.equals("")) {
            holder.pic1.setVisibility(View.VISIBLE);
            if("0.0".equals(Price))
            {
                holder.pic1.setText(R.string.no_quotation);
            }
            else
            {
                holder.pic1.setText(Price + "元");
            }
		}
        else
        {
            holder.pic1.setVisibility(View.GONE);
        }
        // The original price is drawn in the second text view, next to the sale price.
        holder.pic2.setText(bean.getPrice1() + "元");//原价
        
        // 原价加删除线
        TextPaint p = holder.pic2.getPaint();
        p.setAntiAlias(true);
        // setFlags replaces all of the paint's flags at once, so strike-through and anti-aliasing
        // are both set here. Doing this on every bind keeps reused cards drawn the same way.
        p.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        return convertView;
    }
	

    class HolderView2
    {
        XImageView ivLogo;
        TextView tvTitle, pic1, pic2;
        ImageView button;
    }
}
