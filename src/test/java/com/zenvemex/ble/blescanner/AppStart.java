/*
 * Starts HomeActivity under Robolectric with native graphics, prints its visible view tree and
 * renders the window to a PNG; it asserts nothing. The activity is made visible and the main
 * looper idled first so queued work has run, then the decor view is measured, laid out and drawn
 * at 1080 x 1920 px.
 */
package com.zenvemex.ble.blescanner;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric (the host): HomeActivity through the real manifest and Application,
 * prints the visible views with their texts and writes target/home.png.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		View root = home.getWindow().getDecorView();
		print(root, "");
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		// A relative path resolved against the working directory; if the target folder does not
		// exist, FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream(new File("target/home.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/home.png");
	}

	/**
	 * Depth-first dump that skips any view that is not VISIBLE together with its subtree, and
	 * prints the class, the resource entry name when an id is set, and quoted text for TextViews,
	 * indenting two spaces per level.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) return;
		String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + name + text);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
		}
	}
}
