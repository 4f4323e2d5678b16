package com.evnerix.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the launcher activity under Robolectric, the host here, against the stand-in
 * server; once the first screen after the splash shows its list, it is saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void start() throws Exception {
		TestSupport.setUp();
		Activity main = TestSupport.launch();
		final View root = main.getWindow().getDecorView();
		TestSupport.waitUntil(() -> {
			ListView list = TestSupport.find(root, ListView.class);
			return list != null && list.getAdapter() != null && !list.getAdapter().isEmpty();
		});

		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/app-start.png").getAbsoluteFile();
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen saved: " + png);
	}
}
