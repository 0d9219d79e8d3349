/*
 * Opens AppStart under Robolectric and waits until the metro's first title has text. It then
 * prints every shown TextView that has text and draws the decor view into a PNG. It never calls
 * StubServer.start, so the data comes from whatever TsouConfig.SERVER already names.
 */
package tsou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tsou.lib.activity.AppStart;

/**
 * Not a test: starts the app under Robolectric against the data server that the README starts,
 * prints the home's visible text and saves the screen as target/home.png.
 * Run: mvn test -Dtest=HomeLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h960dp-xhdpi")
public class HomeLauncher {

	@Test
	public void start() throws Exception {
		final AppStart home = Robolectric.buildActivity(AppStart.class).setup().get();
		StubServer.idleUntil(() -> {
			View metro = home.findViewById(tsou.lib.R.id.user_defined_tv);
			// The metro title is the readiness signal: until the list request answers, the view is
			// absent or its text is empty.
			return metro != null && ((TextView) metro).getText().length() > 0;
		});
		// The real sleep gives work off the main thread a second to post its results, and the
		// single idle pass after it applies them before drawing.
		Thread.sleep(1000);
		StubServer.idleUntil(() -> true);
		View root = home.getWindow().getDecorView();
		// Measures and lays out at the window's current size with EXACTLY specs, so every view has
		// bounds before draw renders it into the bitmap.
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(0, 0, root.getWidth(), root.getHeight());
		printText(root);
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/home.png");
	}

	private static void printText(View view) {
		// Recursion stops at a shown TextView with text. Hidden or empty TextViews and other leaf
		// views print nothing.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printText(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
