package com.raldario.tiangong_Cmcc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program with Robolectric as its host: the manifest's launcher activity is launched
 * through the manifest's Application, and the screen it shows is written to target/start.png.
 * Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		View screen = Host.content(Host.launch().get());
		// Bitmap.createBitmap throws on a zero width or height, so the launched view must already
		// be laid out.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		// the view draws itself as its own thread does on the device's surface
		screen.draw(new Canvas(picture));
		// FileOutputStream does not create missing folders, so target must exist; each run
		// overwrites the file.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("The start screen is in target/start.png");
	}
}
