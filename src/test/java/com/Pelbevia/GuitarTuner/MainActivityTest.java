/*
 * Checks what MainActivity does on screen and with sound, driving it through Robolectric the way a
 * user would. The start() method builds a fresh, resumed activity before each test, so the
 * controller and activity fields never carry state from one test to the next. The helpers read
 * view text and the six player fields, and they drain the main looper after each click or spinner
 * change so that posted work lands before anything is asserted. Sounds are checked through each
 * player's shadow, which records the raw resource it was created from and its state.
 */
package com.Pelbevia.GuitarTuner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the one screen does, each through MainActivity as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Order matters: the button at index i is paired with the player at the same index in
	 * players(), which the single-note test relies on.
	 */
	private static final int[] NOTE_BUTTONS = {R.id.firstButton, R.id.secondButton, R.id.thirdButton,
			R.id.fourthButton, R.id.fifthButton, R.id.sixthButton};

	/**
	 * The controller is kept alongside the activity so the lifecycle test can pause, stop, restart
	 * and destroy this same instance.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// Robolectric's MediaPlayer opens a source only when told what it holds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The media provider has to be set before setup(), because setup() runs create, start,
		// resume and visible in one call, and any player built in those steps needs it to open its
		// source.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Idling lets any callbacks posted during startup run, so the first assertions see the
		// settled labels and sounds.
		shadowOf(getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String[] noteLabels() {
		String[] labels = new String[NOTE_BUTTONS.length];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = text(NOTE_BUTTONS[i]);
		}
		return labels;
	}

	private String[] spinnerEntries() {
		Spinner spinner = (Spinner) activity.findViewById(R.id.spinner);
		String[] entries = new String[spinner.getCount()];
		for (int i = 0; i < entries.length; i++) {
			entries[i] = spinner.getItemAtPosition(i).toString();
		}
		return entries;
	}

	/**
	 * The fields are read again on every call rather than cached, because the lifecycle test shows
	 * the activity replacing its players with new instances.
	 */
	private MediaPlayer[] players() {
		return new MediaPlayer[] {activity.mediaPlayer1, activity.mediaPlayer2, activity.mediaPlayer3,
				activity.mediaPlayer4, activity.mediaPlayer5, activity.mediaPlayer6};
	}

	private int[] sounds() {
		MediaPlayer[] players = players();
		int[] sounds = new int[players.length];
		for (int i = 0; i < sounds.length; i++) {
			// getSourceResId returns the raw resource id the player was created from, so tests
			// compare resources and never play any audio.
			sounds[i] = shadowOf(players[i]).getSourceResId();
		}
		return sounds;
	}

	private int playing() {
		int count = 0;
		for (MediaPlayer player : players()) {
			if (player.isPlaying()) {
				count++;
			}
		}
		return count;
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(getMainLooper()).idle();
	}

	private void choose(int tuning) {
		((Spinner) activity.findViewById(R.id.spinner)).setSelection(tuning);
		// Idling after setSelection lets any selection callback posted to the main looper reach
		// the activity before labels or sounds are read.
		shadowOf(getMainLooper()).idle();
	}

	private void check(int radio) {
		((RadioButton) activity.findViewById(radio)).setChecked(true);
	}

	@Test
	public void startShowsStandardLabelsInEnglish() {
		assertArrayEquals(new String[] {"E Note", "A Note", "D Note", "G Note", "B Note", "e Note"}, noteLabels());
		assertEquals("Play Single Note", text(R.id.singleRadio));
		assertEquals("Play Continuous Note", text(R.id.contRadio));
		assertEquals("Help", text(R.id.helpButton));
		assertEquals("Stop", text(R.id.stopButton));
		// Spinner positions 0, 1 and 2 map to these entries in order, which are the numbers that
		// choose() takes.
		assertArrayEquals(new String[] {"Standard", "Dropped D", "Open D"}, spinnerEntries());
		assertArrayEquals(new int[] {R.raw.e_note_stand, R.raw.a_note_stand, R.raw.d_note_stand,
				R.raw.g_note_stand, R.raw.b_note_stand, R.raw.ee_note_stand}, sounds());
	}

	@Test
	@Config(qualifiers = "th")
	public void thaiDeviceShowsThaiSpinnerAndLabels() {
		assertArrayEquals(new String[] {"มาตรฐาน", "ดร็อปดี", "โอเพนดี"}, spinnerEntries());
		assertEquals(activity.getString(R.string.tuningPromptTha),
				((Spinner) activity.findViewById(R.id.spinner)).getPrompt());
		assertArrayEquals(new String[] {"E หมายเหตุ", "A หมายเหตุ", "D หมายเหตุ", "G หมายเหตุ", "B หมายเหตุ",
				"e หมายเหตุ"}, noteLabels());
		assertEquals("เล่นเดี่ยวหมายเหตุ", text(R.id.singleRadio));
		assertEquals("เล่นต่อเนื่องหมายเหตุ", text(R.id.contRadio));
		assertEquals("ช่วย", text(R.id.helpButton));
		assertEquals("หยุด", text(R.id.stopButton));
	}

	@Test
	public void choosingATuningRelabelsAndReloadsTheSounds() {
		choose(1);
		// At position 1, Dropped D, the first button reads D and the last reads E.
		assertArrayEquals(new String[] {"D Note", "A Note", "D Note", "G Note", "B Note", "E Note"}, noteLabels());
		assertArrayEquals(new int[] {R.raw.d_note_drop1, R.raw.a_note_drop2, R.raw.d_note_drop3,
				R.raw.g_note_drop4, R.raw.b_note_drop5, R.raw.e_note_drop6}, sounds());

		choose(2);
		assertArrayEquals(new String[] {"D Note", "A Note", "D Note", "F# Note", "A Note", "D Note"}, noteLabels());
		assertArrayEquals(new int[] {R.raw.d_note_open1, R.raw.a_note_open2, R.raw.d_note_open3,
				R.raw.f_note_open4, R.raw.a_note_open5, R.raw.d_note_open6}, sounds());
	}

	@Test
	public void singleNotePlaysEachButtonsOwnSoundOnce() {
		choose(1);
		check(R.id.singleRadio);
		for (int i = 0; i < NOTE_BUTTONS.length; i++) {
			click(NOTE_BUTTONS[i]);
			MediaPlayer player = players()[i];
			assertTrue(player.isPlaying());
			assertFalse(player.isLooping());
			assertEquals(1, playing());
		}
	}

	@Test
	public void continuousNoteLoopsUntilAnotherNoteOrTuningAndNeitherRadioPlaysNothing() {
		// With neither radio checked, clicking a note starts no player at all.
		click(R.id.firstButton);
		assertEquals(0, playing());

		check(R.id.contRadio);
		click(R.id.firstButton);
		MediaPlayer first = activity.mediaPlayer1;
		assertTrue(first.isPlaying());
		assertTrue(first.isLooping());

		click(R.id.secondButton);
		// END is the state after release, so switching notes frees the old looping player instead
		// of only pausing it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		MediaPlayer second = activity.mediaPlayer2;
		assertTrue(second.isPlaying());
		assertEquals(1, playing());

		// Changing the tuning also releases the looping player, and nothing plays until the next
		// click.
		choose(2);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
		assertEquals(0, playing());
	}

	@Test
	public void stopSilencesEveryNoteAndTheNextNotePlays() {
		check(R.id.contRadio);
		click(R.id.thirdButton);
		MediaPlayer looping = activity.mediaPlayer3;

		click(R.id.stopButton);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(looping).getState());
		assertEquals(0, playing());

		click(R.id.thirdButton);
		assertTrue(activity.mediaPlayer3.isPlaying());
	}

	@Test
	public void helpOpensEachTuningsPopupAndButton01ClosesIt() {
		int[] pictures = {R.drawable.guitarstand, R.drawable.guitardroppedd, R.drawable.guitaropend};
		for (int tuning = 0; tuning < pictures.length; tuning++) {
			choose(tuning);
			click(R.id.helpButton);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			// The dialog's image and getDrawable() give separate instances, so the test compares
			// their colors instead of their identity.
			GradientDrawable shown = (GradientDrawable) ((ImageView) dialog.findViewById(R.id.ImageView01)).getDrawable();
			GradientDrawable expected = (GradientDrawable) activity.getDrawable(pictures[tuning]);
			assertEquals(expected.getColor(), shown.getColor());

			dialog.findViewById(R.id.Button01).performClick();
			shadowOf(getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void leavingTheScreenSilencesTheNoteAndItPlaysOnReturn() {
		check(R.id.singleRadio);
		click(R.id.sixthButton);
		MediaPlayer before = activity.mediaPlayer6;

		// Pausing and stopping must release the player that was playing and leave none of them
		// sounding.
		controller.pause().stop();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
		assertEquals(0, playing());

		controller.restart().resume();
		click(R.id.sixthButton);
		// A different instance proves the player was rebuilt for the return rather than the
		// released one being reused.
		assertNotSame(before, activity.mediaPlayer6);
		assertTrue(activity.mediaPlayer6.isPlaying());

		// onStop rebuilds the players; once the screen is destroyed none of them is left open.
		controller.pause().stop().destroy();
		// Destroy must leave every one of the six players released, including the ones rebuilt
		// after the earlier stop.
		for (MediaPlayer player : players()) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
	}
}
