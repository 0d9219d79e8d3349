/*
 * Robolectric tests for the news, image and company adapters. Each test builds beans from lenient
 * JSON and hands them to an adapter with a channel type and type id. It then asks getView for rows
 * and checks their texts, visibilities and sizes, and which screens taps start. The item a tap
 * opens is read back from the activity's next started intent. Several checks pass a row of another
 * position or another layout as convertView, to show that stale layouts and texts do not carry
 * over between rows.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tsou.activity.hangzhouihuishenghuo.R;
import tsou.adapter.ImageAdapter;
import tsou.adapter.MyCompanyAdapter;
import tsou.adapter.NewsListAdapter;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.StaticConstant;

/** The adapters' rules: row counts and layouts by type id, short last rows, prices, pictures, recommend modes. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {

	private Activity activity;

	@Before
	public void setUp() {
		// A plain activity serves as the adapters' context and records the intents that taps
		// start.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** count beans titled T0, T1, ... with the given JSON fields, the i-th item's fields from each[i] where given. */
	private static <T> List<T> beans(Class<T> type, int count, String fields, String... each) {
		List<T> list = new ArrayList<T>();
		for (int i = 0; i < count; i++) {
			// Gson reads this lenient JSON, with its unquoted names and single quotes. each[i]
			// comes last, so it replaces a default or shared field of the same name, as
			// logo:'0.gif' replaces 'p.png'.
			list.add(new Gson().fromJson("{iid:'" + i + "',title:'T" + i + "',logo:'p.png',regtime:'2026-12-01 09:00:00.0'"
					+ (fields.isEmpty() ? "" : "," + fields) + (i < each.length ? "," + each[i] : "") + "}", type));
		}
		return list;
	}

	private static <T> TsouAdapter<T> fill(TsouAdapter<T> adapter, List<T> data, String type, String typeID) {
		// No ListView is passed, so the rows are built without one.
		adapter.setData(data, type, typeID, null);
		return adapter;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int visibility(View row, int id) {
		return row.findViewById(id).getVisibility();
	}

	/** The title of the item whose content screen the last tap opened. */
	private String openedTitle() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// ContentActivity reads the item under this key, the value of ContentActivity.BEAN.
		return ((TsouBean) intent.getSerializableExtra("bean")).getTitle();
	}

	@Test
	public void newsLayoutsFollowTheTypeIdAndTheItem() {
		List<NewsListBean> news = beans(NewsListBean.class, 5, "chid1:'1'");
		NewsListAdapter rows = (NewsListAdapter) fill(new NewsListAdapter(activity), news, "news", "1");
		// Type id 1 gives one row per item, so five items make five rows.
		assertEquals(5, rows.getCount());
		assertEquals("T3", text(rows.getView(3, null, null), R.id.news_item_title));
		// The time shows regtime without its trailing .0 fraction.
		assertEquals("2026-12-01 09:00:00", text(rows.getView(3, null, null), R.id.news_item_time));
		// Type id 5 rows carry a description view.
		assertNotNull(fill(new NewsListAdapter(activity), news, "news", "5").getView(0, null, null).findViewById(R.id.tvDes));
		// an empty chid1 picks the card in a list of one item a row
		List<NewsListBean> noChid1 = beans(NewsListBean.class, 1, "chid1:''");
		assertNotNull(fill(new NewsListAdapter(activity), noChid1, "news", "1").getView(0, null, null).findViewById(R.id.tvDes));
		// The true flag builds the recommend mode, whose type id 7 rows show the title in tvTitle.
		View recommend = fill(new NewsListAdapter(activity, true), news, "news", "7").getView(0, null, null);
		assertEquals("T0", text(recommend, R.id.tvTitle));
	}

	@Test
	public void newsTwoARowHasAShortLastRowAndATapOpensTheCellsItem() {
		NewsListAdapter adapter = (NewsListAdapter) fill(new NewsListAdapter(activity),
				beans(NewsListBean.class, 5, "chid1:'1'"), "news", "2");
		// Two a row: five items need three rows, and the last holds item 4 alone.
		assertEquals(3, adapter.getCount());
		View last = adapter.getView(2, null, null);
		assertEquals("T4", text(last, R.id.textViewList));
		// The empty right cell is made INVISIBLE, not GONE, so it still takes up its space.
		assertEquals(View.INVISIBLE, ((View) last.findViewById(R.id.textViewList1).getParent()).getVisibility());
		adapter.getView(1, null, null).findViewById(R.id.imageViewList1).performClick();
		// Row 1 holds items 2 and 3, so its right picture opens item 3.
		assertEquals("T3", openedTitle());
	}

	@Test
	public void aRecycledRowOfAnotherLayoutIsNotReusedAndEachRowShowsItsOwnItems() {
		MyCompanyAdapter companies = (MyCompanyAdapter) fill(new MyCompanyAdapter(activity),
				beans(ImageListBean.class, 2, "", "chid:'55726'"), "company", "1000");
		View card = companies.getView(0, null, null);
		// The two companies get different layouts: item 1, of channel 55726, one with item_title,
		// and item 0 one with tvTitle. Each getView gets the other's view as convertView and must
		// build its own.
		View row = companies.getView(1, card, null);
		assertEquals("T1", text(row, R.id.item_title));
		assertEquals("T0", text(companies.getView(0, row, null), R.id.tvTitle));
		// a list of one news item a row: a card, an item of channel 65006 in the left cell alone, a row
		NewsListAdapter news = (NewsListAdapter) fill(new NewsListAdapter(activity),
				beans(NewsListBean.class, 3, "", "chid1:''", "chid1:'1',chid:'65006'", "chid1:'1'"), "news", "1");
		// Each call passes the previous position's view, which has another layout, as convertView.
		View pair = news.getView(1, news.getView(0, null, null), null);
		assertEquals("T1", text(pair, R.id.textViewList));
		assertEquals(View.INVISIBLE, ((View) pair.findViewById(R.id.textViewList1).getParent()).getVisibility());
		View newsRow = news.getView(2, pair, null);
		assertEquals("T2", text(newsRow, R.id.news_item_title));
		assertEquals("T0", text(news.getView(0, newsRow, null), R.id.tvTitle));
		// two a row: the second row holds items 2 and 3, whatever item 1's chid1
		View second = fill(new NewsListAdapter(activity), beans(NewsListBean.class, 4, "", "chid1:'1'", "chid1:''"), "news", "2")
				.getView(1, null, null);
		assertEquals("T2", text(second, R.id.textViewList));
	}

	@Test
	public void publicRecommendRowsHideTheLineUnderTheLastOnly() {
		NewsListAdapter adapter = (NewsListAdapter) fill(new NewsListAdapter(activity, true),
				beans(NewsListBean.class, 2, "chid1:'1'"), "news", "7");
		// Every recommend row but the last shows the line under it; of two rows, only row 1 hides
		// it.
		assertEquals(View.VISIBLE, visibility(adapter.getViewRecomment(0, null, null), R.id.recomment_line));
		View last = adapter.getViewRecomment(1, null, null);
		assertEquals("T1", text(last, R.id.news_item_title));
		assertEquals(View.GONE, visibility(last, R.id.recomment_line));
	}

	@Test
	public void aZeroGifLogoHidesThePicture() {
		String[] noPicture = { "logo:'0.gif'" };
		View news = fill(new NewsListAdapter(activity), beans(NewsListBean.class, 1, "chid1:'1'", noPicture), "news", "1")
				.getView(0, null, null);
		// A news picture whose logo is 0.gif is removed with GONE.
		assertEquals(View.GONE, visibility(news, R.id.news_item_image));
		View image = fill(new ImageAdapter(activity), beans(ImageListBean.class, 1, "", noPicture), "image", "1000")
				.getView(0, null, null);
		assertEquals(View.GONE, visibility(image, R.id.item_image));
		View priced = fill(new ImageAdapter(activity), beans(ImageListBean.class, 1, "", noPicture), "image", "2")
				.getView(0, null, null);
		// The priced and hot layouts instead keep the empty picture's space with INVISIBLE.
		assertEquals(View.INVISIBLE, visibility(priced, R.id.ivLogo));
		View hot = fill(new MyCompanyAdapter(activity), beans(ImageListBean.class, 1, "", noPicture), "company", "1001")
				.getView(0, null, null);
		assertEquals(View.INVISIBLE, visibility(hot, R.id.ivLogo));
		// With the default p.png logo, the hot layout shows its picture.
		assertEquals(View.VISIBLE, visibility(fill(new MyCompanyAdapter(activity), beans(ImageListBean.class, 1, ""),
				"company", "1001").getView(0, null, null), R.id.ivLogo));
	}

	@Test
	public void imageLayoutsFollowTheTypeId() {
		List<ImageListBean> images = beans(ImageListBean.class, 2, "des:'D'");
		for (String typeID : new String[] { "1000", "400", "1" }) {
			TsouAdapter<ImageListBean> rows = fill(new ImageAdapter(activity), images, "image", typeID);
			// Type ids 1000, 400 and 1 each show the description in item_describe.
			assertEquals(typeID, "D", text(rows.getView(0, null, null), R.id.item_describe));
			// the rows set no listener of their own: the list's tap opens the item
			assertTrue(typeID, rows.isNeedOnItemClick());
		}
		TsouAdapter<ImageListBean> untitled = fill(new ImageAdapter(activity),
				beans(ImageListBean.class, 2, "", "des:'D'", "title:'',des:''"), "image", "1000");
		// Item 1, with an empty title and description, reuses item 0's row; its texts must be
		// cleared, not left as T0 and D.
		View recycled = untitled.getView(1, untitled.getView(0, null, null), null);
		assertEquals("", text(recycled, R.id.item_title) + text(recycled, R.id.item_describe));
		View wide = fill(new ImageAdapter(activity), images, "image", "10").getView(1, null, null);
		assertEquals("T1", text(wide, R.id.item_title));
		// Type id 10 pictures are 95 percent of the screen width, cut to an int: 608 pixels for a
		// width of 640.
		assertEquals((int) (StaticConstant.sWidth * 0.95), wide.findViewById(R.id.item_image).getLayoutParams().width);
		View halfTitle = fill(new ImageAdapter(activity), images, "image", "11").getView(0, null, null);
		// Type id 11 titles take half the screen width: 320 pixels for a width of 640.
		assertEquals(StaticConstant.sWidth / 2, halfTitle.findViewById(R.id.item_title).getLayoutParams().width);
	}

	@Test
	public void threeARowHasAShortLastRowAndATapOpensTheCellsItem() {
		ImageAdapter images = (ImageAdapter) fill(new ImageAdapter(activity), beans(ImageListBean.class, 7, ""), "image", "3");
		// Three a row: seven items need three rows, and the last holds item 6 alone.
		assertEquals(3, images.getCount());
		View last = images.getView(2, null, null);
		assertEquals(View.VISIBLE, visibility(last, R.id.imageViewList));
		// The last row's empty second and third cells stay INVISIBLE.
		assertEquals(View.INVISIBLE, visibility(last, R.id.imageViewList1));
		assertEquals(View.INVISIBLE, visibility(last, R.id.imageViewList2));
		images.getView(1, null, null).findViewById(R.id.imageViewList2).performClick();
		// Row 1 holds items 3, 4 and 5, so its third picture opens item 5.
		assertEquals("T5", openedTitle());
	}

	@Test
	public void pricedCellsShowNoQuotationForZeroAndStrikeTheOriginalPrice() {
		ImageAdapter adapter = (ImageAdapter) fill(new ImageAdapter(activity),
				beans(ImageListBean.class, 3, "price1:'99'", "price2:'0.0'", "price2:'59'"), "image", "2");
		View zero = adapter.getView(0, null, null);
		// A current price of 0.0 shows the no-quotation text in place of a price.
		assertEquals(activity.getString(R.string.no_quotation), text(zero, R.id.pic1));
		View priced = adapter.getView(1, null, null);
		// The current price and the original price each get the 元 suffix, and the original is
		// struck through.
		assertEquals("59元", text(priced, R.id.pic1));
		assertEquals("99元", text(priced, R.id.pic2));
		assertTrue((((TextView) priced.findViewById(R.id.pic2)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		// Item 2 has no price2, so pic1 is removed even in the row recycled from priced item 1.
		assertEquals(View.GONE, visibility(adapter.getView(2, priced, null), R.id.pic1));
	}

	@Test
	public void companyLayoutsFollowTheTypeId() {
		List<ImageListBean> companies = beans(ImageListBean.class, 3, "des:'D',address:'A',tel:'T'");
		View row = fill(new MyCompanyAdapter(activity), companies, "company", "1000").getView(0, null, null);
		// Type id 1000 rows show the address and no call button.
		assertEquals("A", text(row, R.id.item_address));
		assertEquals(View.GONE, visibility(row, R.id.item_call_telimg));
		View descriptionRow = fill(new MyCompanyAdapter(activity), companies, "company", "3").getView(0, null, null);
		// Type id 3 rows put the description where the address goes and hide the phone with
		// INVISIBLE.
		assertEquals("D", text(descriptionRow, R.id.item_address));
		assertEquals(View.INVISIBLE, visibility(descriptionRow, R.id.item_tel));
		assertEquals("D", text(fill(new MyCompanyAdapter(activity), companies, "company", "2").getView(0, null, null), R.id.tvDes));
		assertEquals("D", text(fill(new MyCompanyAdapter(activity), companies, "company", "5").getView(0, null, null), R.id.item_des));
		// Type ids 1001 and 10 give one row per item, so position 2 shows item 2.
		assertEquals("T2", text(fill(new MyCompanyAdapter(activity), companies, "company", "1001").getView(2, null, null),
				R.id.tvTitle));
		assertEquals("T2", text(fill(new MyCompanyAdapter(activity), companies, "company", "10").getView(2, null, null),
				R.id.item_title));
	}

	@Test
	public void typeFourRowsCallInsteadOfShowingTheLogo() {
		View row = fill(new MyCompanyAdapter(activity), beans(ImageListBean.class, 1, "tel:'0571-1234'"), "company", "4")
				.getView(0, null, null);
		// Type id 4 rows drop the picture and show a call button.
		assertEquals(View.GONE, visibility(row, R.id.item_image));
		row.findViewById(R.id.item_call_telimg).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		// The call button opens the dialer with the item's tel as a tel: URI rather than placing
		// the call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0571-1234", dial.getDataString());
	}

	@Test
	public void companiesTwoARowHasAShortLastRowAndNoQuotationForZero() {
		MyCompanyAdapter adapter = (MyCompanyAdapter) fill(new MyCompanyAdapter(activity),
				beans(ImageListBean.class, 5, "", "price2:'0.0'", "price2:'0.0'", "price2:'0.0'", "price2:'0.0'"), "company", "7");
		// Company type id 7 lays out two items a row, so five items need three rows.
		assertEquals(3, adapter.getCount());
		View first = adapter.getView(0, null, null);
		// Row 0's items have a current price of 0.0, which shows as this literal text.
		assertEquals("暂无报价", text(first, R.id.price));
		// the last row's item has no price
		View last = adapter.getView(2, first, null);
		assertEquals(View.GONE, visibility(last, R.id.price));
		// The last row holds item 4 alone, and its right cell is INVISIBLE.
		assertEquals(View.INVISIBLE, ((View) last.findViewById(R.id.textViewList1).getParent()).getVisibility());
	}

	@Test
	public void companyRecommendModeWrapsAroundWithoutEnd() {
		MyCompanyAdapter adapter = (MyCompanyAdapter) fill(new MyCompanyAdapter(activity, true),
				beans(ImageListBean.class, 3, ""), "company", "7");
		// The recommend mode reports Integer.MAX_VALUE rows, so the list wraps around with no end.
		assertEquals(Integer.MAX_VALUE, adapter.getCount());
		View card = adapter.getView(7, null, null);
		// Position 7 wraps to item 7 mod 3, which is item 1.
		assertEquals("T1", text(card, R.id.item_title));
		// Calling onClick on a card opens that card's item.
		adapter.onClick(card);
		assertEquals("T1", openedTitle());
		// An empty list gives zero rows instead of the endless count.
		assertEquals(0, fill(new MyCompanyAdapter(activity, true), new ArrayList<ImageListBean>(), "company", "7").getCount());
	}
}
