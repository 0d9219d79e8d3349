/*
 * Shows the item that Skip hands in: its title, its text and its picture. The picture is hidden
 * when the item has none.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import tsou.activity.hangzhouihuishenghuo.R;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.util.HelpClass;
import tsou.widget.XImageView;

/**
 * An item's title, picture and text: a news item's content, an image or company item's
 * description with a company's address and phone.
 */
public class ContentActivity extends Activity {

	public static final String BEAN = "bean";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);
		// Skip.skipToContentActivity puts the item here under BEAN; it is a NewsListBean or an
		// ImageListBean.
		TsouBean bean = (TsouBean) getIntent().getSerializableExtra(BEAN);
		((TextView) findViewById(R.id.content_title)).setText(bean.getTitle());
		String logo;
		CharSequence text;
		if (bean instanceof NewsListBean) {
			NewsListBean news = (NewsListBean) bean;
			logo = news.getLogo();
			// News content is HTML, so its markup is rendered instead of shown as raw text.
			text = Html.fromHtml(news.getContent());
		} else {
			ImageListBean item = (ImageListBean) bean;
			logo = item.getLogo();
			StringBuilder des = new StringBuilder(item.getDes());
			// The address and the phone each go on a line of their own and are skipped when empty:
			// des D, address A and an empty tel give D, a newline, then A.
			for (String line : new String[] { item.getAddress(), item.getTel() }) {
				if (!HelpClass.isEmpty(line)) {
					des.append('\n').append(line);
				}
			}
			text = des;
		}
		((TextView) findViewById(R.id.content_text)).setText(text);
		XImageView image = (XImageView) findViewById(R.id.content_image);
		// "0.gif" marks an item without a picture.
		if (logo.equals("0.gif")) {
			image.setVisibility(View.GONE);
		} else {
			// A name that is not a full address is fetched relative to the data server.
			image.setImageURL(logo);
		}
	}
}
