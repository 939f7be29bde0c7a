/*
 * Runs MainRhymeActivity once under Robolectric's native graphics so that drawing yields real
 * pixels, then saves the drawn screen as target/screen.png. It asserts nothing, so it passes
 * unless a step throws.
 */
package com.minovo.almueaqly;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric stands in for the Android host. It launches MainRhymeActivity as the
 * launcher does, prints the log, lays its window out at a phone's size and writes a PNG of the screen.
 * Run with: mvn test -Dtest=StartMain
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartMain {

	@Test
	public void start() throws Exception {
		// What reaches the ad SDK stand-ins is printed as it happens.
		ShadowLog.stream = System.out;
		MainRhymeActivity activity = Robolectric.buildActivity(MainRhymeActivity.class).setup().get();
		// Idling runs the stub ad loads posted during setup, so their log lines print before the
		// screenshot.
		shadowOf(getMainLooper()).idle();

		View screen = activity.getWindow().getDecorView();
		// The decor view is measured and laid out by hand at exactly the bitmap's 360 by 640
		// pixels, so the drawn screen fills it.
		screen.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 360, 640);
		// A second idle runs whatever this layout pass posted, so it lands before drawing.
		shadowOf(getMainLooper()).idle();
		Bitmap picture = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));

		// The path is resolved against the working directory; FileOutputStream throws
		// FileNotFoundException if that folder is missing.
		File file = new File("target/screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file);
	}
}
