package tsou.lib.base;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a channel's items. mType is the channel's type (news, image, ...), mTypeID
 * picks the list style.
 */
public abstract class TsouAdapter<T> extends BaseAdapter {

	protected Context mContext;
	/**
	 * Empty until setData.
	 */
	protected List<T> mData = new ArrayList<T>();
	protected String mType;
	protected String mTypeID;
	protected ListView mXListView;

	public TsouAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Hands the adapter a channel's items, with the channel's type and type id and the list that
	 * shows them.
	 */
	public void setData(List<T> data, String type, String typeID, ListView listView) {
		// The list is kept as the same object, not copied. A later change to it reaches the rows
		// only on the next notifyDataSetChanged.
		mData = data;
		mType = type;
		mTypeID = typeID;
		// May be null; the tests pass null.
		mXListView = listView;
		notifyDataSetChanged();
	}

	public ListView getmXListView() {
		return mXListView;
	}

	@Override
	public T getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row's id is its position.
		return position;
	}

	/** True when a tap on a row is to open the row's item. */
	public abstract boolean isNeedOnItemClick();
}
