package com.Pelbevia.GuitarTuner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's host here, not a test: starts MainActivity in Robolectric as a phone would (created,
 * started, resumed, visible), prints the labels on its screen and saves the window as
 * target/screen.png. Run it with mvn -q test -Dtest=StartMainActivity. Robolectric's MediaPlayer
 * opens a sound only when told what it holds: every sound is taken as a one-second clip, which is
 * the host's audio, not the app's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMainActivity {

	@Test
	public void start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(getMainLooper()).idle();

		System.out.println("Tuning: " + ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItem());
		int[] labelled = {R.id.firstButton, R.id.secondButton, R.id.thirdButton, R.id.fourthButton,
				R.id.fifthButton, R.id.sixthButton, R.id.singleRadio, R.id.contRadio, R.id.helpButton,
				R.id.stopButton};
		for (int id : labelled) {
			System.out.println(((TextView) activity.findViewById(id)).getText());
		}

		View window = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		System.out.println("Screenshot: target/screen.png");
	}
}
