/*
 * Opens ChannelListActivity with a channel that Gson builds from inline JSON and passes in the
 * CHANNEL extra. It waits until the stub server's rows reach the list adapter. Each test checks
 * the adapter class chosen for the channel type, the row count, and what the content screen opened
 * by a tap shows. HomeTest also uses contentOf: it asserts that an intent targets ContentActivity,
 * starts that activity from the intent, and joins its title and trimmed text with a bar.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tsou.activity.hangzhouihuishenghuo.R;
import tsou.adapter.ImageAdapter;
import tsou.adapter.MyCompanyAdapter;
import tsou.adapter.NewsListAdapter;
import tsou.lib.activity.ChannelListActivity;
import tsou.lib.activity.ContentActivity;
import tsou.lib.bean.ChannelBean;

/** The list screen of a news, an image and a company channel of the stub's data, and a tap on an item. */
@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/** Opens the list of the channel and waits for its rows. */
	private ChannelListActivity openList(String channelJson) throws Exception {
		// The unquoted keys and single quotes parse because Gson's fromJson reads JSON leniently.
		ChannelBean channel = new Gson().fromJson(channelJson, ChannelBean.class);
		final ChannelListActivity list = Robolectric.buildActivity(ChannelListActivity.class,
				new Intent().putExtra(ChannelListActivity.CHANNEL, channel)).setup().get();
		// An adapter count above zero shows that the list request has answered; the ListView is
		// the content frame's first child.
		StubServer.idleUntil(() -> listView(list).getAdapter().getCount() > 0);
		return list;
	}

	private static ListView listView(ChannelListActivity list) {
		return (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Taps row position and returns the text of the content screen that it opens. */
	private static String tapRow(ChannelListActivity list, int position) {
		ListView listView = listView(list);
		ListAdapter adapter = listView.getAdapter();
		// Passes the row's own view and uses the position as the id as well; the activity's
		// item-click handling then starts the next screen, which Robolectric records instead of
		// launching.
		listView.performItemClick(adapter.getView(position, null, listView), position, position);
		// getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
		// the next activity started.
		return contentOf(shadowOf(list).getNextStartedActivity());
	}

	/** The title and text of the content screen that the intent opens. */
	static String contentOf(Intent intent) {
		assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
		ContentActivity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
		// The bar keeps title and text apart, so one string comparison covers both; trim drops
		// whitespace around the text.
		return ((TextView) content.findViewById(R.id.content_title)).getText() + "|"
				+ ((TextView) content.findViewById(R.id.content_text)).getText().toString().trim();
	}

	@Test
	public void newsChannelListsItsNewsAndOpensTheTappedOne() throws Exception {
		ChannelListActivity list = openList("{chid:'53067',title:'News',type:'news',typeid:'1'}");
		assertTrue(listView(list).getAdapter() instanceof NewsListAdapter);
		// Page 0 of channel 53067 holds six news rows, and CommonAsyncTaskTest shows that page 1
		// is empty.
		assertEquals(6, listView(list).getAdapter().getCount());
		assertEquals("Headline 2|Headline 2: what happened in town today.", tapRow(list, 1));
	}

	@Test
	public void imageChannelListsItsImagesAndOpensTheTappedOne() throws Exception {
		ChannelListActivity list = openList("{chid:'70003',title:'Food',type:'image',typeid:'1000'}");
		assertTrue(listView(list).getAdapter() instanceof ImageAdapter);
		assertEquals(3, listView(list).getAdapter().getCount());
		assertEquals("Dish 3|About dish 3", tapRow(list, 2));
	}

	@Test
	public void companyChannelListsItsCompaniesAndOpensTheTappedOneWithAddressAndPhone() throws Exception {
		ChannelListActivity list = openList("{chid:'70005',title:'Hotels',type:'company',typeid:'1000'}");
		assertTrue(listView(list).getAdapter() instanceof MyCompanyAdapter);
		String content = tapRow(list, 0);
		// Only the start is fixed: title, description, address and phone. The first argument makes
		// a failure print the actual content.
		assertTrue(content, content.startsWith("Hotel 1|About hotel 1\n10 West Lake Road\n0571-8800"));
	}

	@Test
	public void aTapOnACellOfAThreeARowListOpensThatCellsItem() throws Exception {
		// With three items a row, two rows mean four to six items; the first cell of the second
		// row is item index 3, which the data names Photo 4.
		ChannelListActivity list = openList("{chid:'64001',title:'Gallery',type:'image',typeid:'3'}");
		ListView listView = listView(list);
		assertEquals(2, listView.getAdapter().getCount());
		View secondRow = listView.getAdapter().getView(1, null, listView);
		// Clicks the cell's image view directly instead of performItemClick, because in this
		// layout the cell handles the tap and not the list row.
		secondRow.findViewById(R.id.imageViewList).performClick();
		assertEquals("Photo 4|About photo 4", contentOf(shadowOf(list).getNextStartedActivity()));
	}
}
