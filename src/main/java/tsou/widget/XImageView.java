package tsou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import tsou.lib.common.CommonAsyncTask;
import tsou.lib.config.TsouConfig;

/**
 * An ImageView that loads its picture from the data server, and can round its corners. A name
 * that is not a full address is taken relative to the server.
 */
public class XImageView extends ImageView {

	private static final String TAG = "XImageView";

	/**
	 * Results are applied on the main looper, since views may only be changed there.
	 */
	private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

	private boolean mRoundCorner;
	private float mRadii;
	private final Path mClip = new Path();
	/** The last picture asked for; a picture that arrives after another was asked for is dropped. */
	private String mUrl;

	public XImageView(Context context) {
		super(context);
	}

	public XImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageURL(String url) {
		load(url, false);
	}

	public void setImageURL(String url, boolean flag) {
		// flag is ignored.
		load(url, false);
	}

	public void setImageURL8(String url) {
		load(url, false);
	}

	/** Loads the picture as the view's background. */
	public void setBackgroundURL(String url) {
		load(url, true);
	}

	public void setRoundCorner(boolean roundCorner) {
		mRoundCorner = roundCorner;
		invalidate();
	}

	public void setRadii(float radii) {
		mRadii = radii;
		invalidate();
	}

	private void load(final String url, final boolean background) {
		// Set before the thread starts, so any later call makes this load's result stale.
		mUrl = url;
		// "https" addresses pass too. A name such as "a/b.png" becomes SERVER + "/a/b.png".
		final String address = url.startsWith("http") ? url : TsouConfig.SERVER + "/" + url;
		new Thread() {
			@Override
			public void run() {
				try {
					byte[] data = CommonAsyncTask.download(address);
					// decodeByteArray gives null for bytes that are not a picture, and that null
					// is applied as it is.
					final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					sMainHandler.post(new Runnable() {
						@Override
						public void run() {
							// Compares names, not addresses; only the last name asked for is
							// shown.
							if (!url.equals(mUrl)) {
								return;
							}
							if (background) {
								setBackground(new BitmapDrawable(getResources(), bitmap));
							} else {
								setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					// A failure is only logged; the view keeps what it showed before.
					Log.w(TAG, "cannot load " + address, e);
				}
			}
		}.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mRoundCorner) {
			mClip.reset();
			// The path is rebuilt on every draw, so it follows size changes. A radius of 0 gives
			// square corners.
			mClip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadii, mRadii, Path.Direction.CW);
			canvas.clipPath(mClip);
		}
		// Drawn after the clip is set, so the picture stays inside the rounded shape.
		super.onDraw(canvas);
	}
}
