/*
 * Plays a recorded guitar string note for each of six buttons, once or looping, for a tuning
 * chosen from a spinner. Labels are in English or Thai, picked from the device language. Six
 * MediaPlayer fields hold one prepared clip per button. StopMediaPLayer stops and releases all six
 * and then has SetNotes rebuild them from tunningSelection, so every note press, stop press,
 * tuning change and onStop goes through that stop-then-rebuild cycle. The help button opens a
 * dialog whose layout is chosen by the same tuning index.
 */
package com.Pelbevia.GuitarTuner;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.util.Locale;

/**
 * Keeps the current tuning and the six players as fields so the listeners built in onCreate and
 * the helper methods all work on the same state.
 */
public class MainActivity extends Activity {

	/**
	 * Spinner position of the chosen tuning, where 0 is standard, 1 dropped D and 2 open D,
	 * matching the case labels in SetText, SetNotes and the help dialog switch.
	 */
	int tunningSelection;
	boolean continuous;
	/**
	 * One player per note button, first to sixth. StopMediaPLayer replaces each with a new
	 * instance, so listeners read the field at click time and never keep their own reference.
	 */
	MediaPlayer mediaPlayer1;
	MediaPlayer mediaPlayer2;
	MediaPlayer mediaPlayer3;
	MediaPlayer mediaPlayer4;
	MediaPlayer mediaPlayer5;
	MediaPlayer mediaPlayer6;
	/**
	 * Three-letter ISO 639-2 language code of the default locale, read once in onCreate; "tha"
	 * selects the Thai spinner array, prompt and labels, and any other value selects English.
	 */
	String iSO3;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
    	iSO3 = Locale.getDefault().getISO3Language();
    	// Loads the standard-tuning clips so the buttons can play before any spinner selection is
    	// handled; these are the same six clips SetNotes creates for index 0.
    	mediaPlayer1 = MediaPlayer.create(this, R.raw.e_note_stand);
    	mediaPlayer2 = MediaPlayer.create(this, R.raw.a_note_stand);
    	mediaPlayer3 = MediaPlayer.create(this, R.raw.d_note_stand);
    	mediaPlayer4 = MediaPlayer.create(this, R.raw.g_note_stand);
    	mediaPlayer5 = MediaPlayer.create(this, R.raw.b_note_stand);
    	mediaPlayer6 = MediaPlayer.create(this, R.raw.ee_note_stand);
    	// Both radio buttons are captured as final so the click listeners can read their checked
    	// state; if neither is checked, a note press only logs.
    	final RadioButton singleRadio = (RadioButton) findViewById(R.id.singleRadio);
    	final RadioButton contRadio = (RadioButton) findViewById(R.id.contRadio);
    	
		final Spinner spinner = (Spinner) findViewById(R.id.spinner);
		
		// Create an ArrayAdapter using the string array and a default 
		//      spinner layout
		ArrayAdapter<CharSequence> adapter;
		// Either array's positions are used directly as tunningSelection, so both arrays must list
		// the tunings in the order the switches below expect.
		if(iSO3.equals("tha")) {
	    	adapter = ArrayAdapter.createFromResource(
	    	    this, R.array.tuningArrayTha, android.R.layout.simple_spinner_item);
	    	spinner.setPromptId(R.string.tuningPromptTha);
		}else {
	    	adapter = ArrayAdapter.createFromResource(
		    	    this, R.array.tuningArrayEng, android.R.layout.simple_spinner_item);
	    	spinner.setPromptId(R.string.tuningPromptEng);
		}
    	
		// Specify the layout to use when the list of choices appears
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Apply the adapter to the spinner		
		

		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				// Must be stored before SetText and StopMediaPLayer run, because SetText picks
				// labels from it and StopMediaPLayer ends in SetNotes, which loads the new
				// tuning's clips from it.
				tunningSelection = parentView.getSelectedItemPosition();
				SetText();
				// Silences any note still sounding from the previous tuning and swaps all six
				// players for the new tuning's clips.
				StopMediaPLayer();
			}

			public void onNothingSelected(AdapterView<?> parentView) {
				// Do nothing.
			}
		});
        
    	final Button firstButton = (Button) findViewById(R.id.firstButton);
    	firstButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			Log.i("GuitarTuner", "E on Click");
    			// Single mode plays the clip once; continuous mode loops it until the stop button,
    			// another note, a tuning change or onStop calls StopMediaPLayer.
    			if (singleRadio.isChecked()) {
    				try {
    					// Runs first so any other sounding note stops and mediaPlayer1 is replaced
    					// by a freshly created, prepared player. A stopped MediaPlayer must be
    					// prepared again before it can start, so starting the old instance would
    					// not play.
    					StopMediaPLayer();

            			mediaPlayer1.setLooping(false);
            			mediaPlayer1.start();
    				} catch (NullPointerException e) {
    					e.printStackTrace();
    				}
    			} else if (contRadio.isChecked()) {
    				try {
    				StopMediaPLayer();
        			
    	    		mediaPlayer1.setLooping(true);
    	    		mediaPlayer1.start(); 
    				} catch (NullPointerException e) {
    					e.printStackTrace();
    				}
    			}
    		}
    	});
    	
    	// The remaining five note buttons repeat the first button's logic, each with its own
    	// player field.
    	final Button secondButton = (Button) findViewById(R.id.secondButton);
    	secondButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			Log.i("GuitarTuner", "A on Click");
    			if (singleRadio.isChecked()) {
    				try {
    				StopMediaPLayer();
    					
        			mediaPlayer2.setLooping(false);
	    			mediaPlayer2.start();
    				} catch (NullPointerException e) {
    					e.printStackTrace();
    				}
    			} else if (contRadio.isChecked()) {
        			try {
        				StopMediaPLayer();
            			
	            		mediaPlayer2.setLooping(true);
	    	    		mediaPlayer2.start(); 
    				} catch (NullPointerException e) {
    					e.printStackTrace();
    				}
    			}
    		}
    	});
    	
    	final Button thirdButton = (Button) findViewById(R.id.thirdButton);
    	thirdButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			Log.i("GuitarTuner", "D on Click");
    			if (singleRadio.isChecked()) {
    				try {
    					StopMediaPLayer();
    					
        				mediaPlayer3.setLooping(false);
    	    			mediaPlayer3.start();
    				} catch (NullPointerException e) {
    					e.printStackTrace();
    				}
    			} else if (contRadio.isChecked()) {
        			try {
        				StopMediaPLayer();
        				
	            		mediaPlayer3.setLooping(true);
	            		mediaPlayer3.start();
    				} catch (NullPointerException e) {
    					e.printStackTrace();
    				}
    			}
    		}
    	});
    	
    	final Button fourthButton = (Button) findViewById(R.id.fourthButton);
    	fourthButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			Log.i("GuitarTuner", "G on Click");
    			if (singleRadio.isChecked()) {
    				try {
    					StopMediaPLayer();
    					
    	    			mediaPlayer4.setLooping(false);
    	    			mediaPlayer4.start();
    				} catch (NullPointerException e) {
    					e.printStackTrace();
    				}
    			} else if (contRadio.isChecked()) {
        			try {
        				StopMediaPLayer();
        				
	            		mediaPlayer4.setLooping(true);
	    	    		mediaPlayer4.start(); 
    				} catch (NullPointerException e) {
    					e.printStackTrace();
    				}
    			}
    		}
    	});
    	
    	final Button fifthButton = (Button) findViewById(R.id.fifthButton);
    	fifthButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			Log.i("GuitarTuner", "B on Click");
    			if (singleRadio.isChecked()) {
    				try {
    					StopMediaPLayer();
    					
    	    			mediaPlayer5.setLooping(false);
    	    			mediaPlayer5.start();
    				} catch (NullPointerException e) {
    					e.printStackTrace();
    				}
    			} else if (contRadio.isChecked()) {
        			try {
        				StopMediaPLayer();
        				
	            		mediaPlayer5.setLooping(true);
	    	    		mediaPlayer5.start(); 
    				} catch (NullPointerException e) {
    					e.printStackTrace();
    				}
    			}
    		}
    	});
    	
    	final Button sixithButton = (Button) findViewById(R.id.sixthButton);
    	sixithButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			Log.i("GuitarTuner", "EE on Click");
    			if (singleRadio.isChecked()) {
    				try {
    					StopMediaPLayer();
    					
    	    			mediaPlayer6.setLooping(false);
    	    			mediaPlayer6.start();
    				} catch (NullPointerException e) {
    					e.printStackTrace();
    				}
    			} else if (contRadio.isChecked()) {
        			try {
        				StopMediaPLayer();
        				
	            		mediaPlayer6.setLooping(true);
	    	    		mediaPlayer6.start(); 
    				} catch (NullPointerException e) {
    					e.printStackTrace();
    				}
    			}
    		}
    	});
    	
    	// Stopping also rebuilds the players, so the next note press starts from a fresh, prepared
    	// player.
    	final Button stopButton = (Button) findViewById(R.id.stopButton);
    	stopButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			Log.i("GuitarTuner", "Stop on Click");
    			StopMediaPLayer();
    		}
    	});
    	
    	final Button helpButton = (Button) findViewById(R.id.helpButton);
    	helpButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			Log.i("GuitarTuner", "Help on Click");
    			final Dialog dialog = new Dialog(MainActivity.this);
    			// Chooses the help layout for the current tuning, using the same indices as
    			// SetText and SetNotes.
    			switch(tunningSelection) {
    				case 0 : 
    					dialog.setContentView(R.layout.popupstand);
    					break;
    				case 1 : 
    					dialog.setContentView(R.layout.popupdroppedd);
    					break;
    				case 2 : 
    					dialog.setContentView(R.layout.popupopend);
    					break;
    			}
                dialog.setCancelable(true);
                
                // Button01 is looked up in the dialog's own content view, so each of the three
                // popup layouts needs a button with that id.
                Button button = (Button) dialog.findViewById(R.id.Button01);
                button.setOnClickListener(new View.OnClickListener() {
                     public void onClick(View v) {
                    	 Log.i("GuitarTuner", "Help Close on Click");
                    	 dialog.cancel();
                     }
                });
                dialog.show();
    		}
    	});
    }
    
    /**
     * Relabels the six note buttons, the help and stop buttons and both radio buttons for the
     * current language and tuning. Every label is first set to a single space, so a
     * tunningSelection outside 0 to 2 leaves the six note buttons blank while the radio, help and
     * stop labels are still filled in.
     */
    public void SetText() {
    	final Button firstButtText = (Button) findViewById(R.id.firstButton);
    	final Button secondButtText = (Button) findViewById(R.id.secondButton);
    	final Button thirdButtText = (Button) findViewById(R.id.thirdButton);
    	final Button fourthButtText = (Button) findViewById(R.id.fourthButton);
    	final Button fifthButtText = (Button) findViewById(R.id.fifthButton);
    	final Button sixthButtText = (Button) findViewById(R.id.sixthButton);
    	final Button helpButtText = (Button) findViewById(R.id.helpButton);
    	final Button stopButtText = (Button) findViewById(R.id.stopButton);
    	final RadioGroup radioGroup =  (RadioGroup) findViewById(R.id.radioGroup);
    	final RadioButton singleRadio = (RadioButton) radioGroup.findViewById(R.id.singleRadio);
    	final RadioButton contRadio = (RadioButton) radioGroup.findViewById(R.id.contRadio);
    	
    	
    	firstButtText.setText(" ");
    	secondButtText.setText(" ");
    	thirdButtText.setText(" ");
    	fourthButtText.setText(" ");
    	fifthButtText.setText(" ");
    	sixthButtText.setText(" ");
    	helpButtText.setText(" ");
    	stopButtText.setText(" ");
    	singleRadio.setText(" ");
    	contRadio.setText(" ");
    	
    	if(iSO3.equals("tha")) {
    		singleRadio.setText("เล่นเดี่ยวหมายเหตุ");
    		contRadio.setText("เล่นต่อเนื่องหมายเหตุ");
    		// Same three tunings as the English branch below, with the Thai word following each
    		// note letter.
    		switch (tunningSelection) {
    		case 0:
    			// -------- standard ---------
    			firstButtText.setText("E หมายเหตุ");
    			secondButtText.setText("A หมายเหตุ");
    			thirdButtText.setText("D หมายเหตุ");
    			fourthButtText.setText("G หมายเหตุ");
    			fifthButtText.setText("B หมายเหตุ");
    			sixthButtText.setText("e หมายเหตุ");
    			break;
    		case 1:
    			// -------- dropped D ---------
    			firstButtText.setText("D หมายเหตุ");
    			secondButtText.setText("A หมายเหตุ");
    			thirdButtText.setText("D หมายเหตุ");
    			fourthButtText.setText("G หมายเหตุ");
    			fifthButtText.setText("B หมายเหตุ");
    			sixthButtText.setText("E หมายเหตุ");
    			break;
    		case 2:
    			// ------- open D ---------
    			firstButtText.setText("D หมายเหตุ");
    			secondButtText.setText("A หมายเหตุ");
    			thirdButtText.setText("D หมายเหตุ");
    			fourthButtText.setText("F# หมายเหตุ");
    			fifthButtText.setText("A หมายเหตุ");
    			sixthButtText.setText("D หมายเหตุ");
    			break;
    		}
    		helpButtText.setText("ช่วย");
    		stopButtText.setText("หยุด");
    	}else {
    		singleRadio.setText("Play Single Note");
    		contRadio.setText("Play Continuous Note");
    		// For example, tunningSelection 2 (open D) gives the fourth button "F# Note" and the
    		// fifth "A Note", matching the f_note_open4 and a_note_open5 clips that SetNotes loads
    		// for the same index.
    		switch (tunningSelection) {
    		case 0:
    			// -------- standard ---------
    			firstButtText.setText("E Note");
    			secondButtText.setText("A Note");
    			thirdButtText.setText("D Note");
    			fourthButtText.setText("G Note");
    			fifthButtText.setText("B Note");
    			sixthButtText.setText("e Note");
    			break;
    		case 1:
    			// -------- dropped D ---------
    			firstButtText.setText("D Note");
    			secondButtText.setText("A Note");
    			thirdButtText.setText("D Note");
    			fourthButtText.setText("G Note");
    			fifthButtText.setText("B Note");
    			sixthButtText.setText("E Note");
    			break;
    		case 2:
    			// ------- open D ---------
    			firstButtText.setText("D Note");
    			secondButtText.setText("A Note");
    			thirdButtText.setText("D Note");
    			fourthButtText.setText("F# Note");
    			fifthButtText.setText("A Note");
    			sixthButtText.setText("D Note");
    			break;
    		}
    		helpButtText.setText("Help");
    		stopButtText.setText("Stop");
    	}      
    }
    
    /**
     * Creates six new players for the current tuning and overwrites the fields without releasing
     * what they held. In this code its only caller is StopMediaPLayer, which has already released
     * and cleared them. A tunningSelection other than 0, 1 or 2 assigns nothing.
     */
    public void SetNotes() {
    	switch (tunningSelection) {
			case 0:
				// -------- standard ---------
				mediaPlayer1 = MediaPlayer.create(this, R.raw.e_note_stand);
				mediaPlayer2 = MediaPlayer.create(this, R.raw.a_note_stand);
		    	mediaPlayer3 = MediaPlayer.create(this, R.raw.d_note_stand);
		    	mediaPlayer4 = MediaPlayer.create(this, R.raw.g_note_stand);
		    	mediaPlayer5 = MediaPlayer.create(this, R.raw.b_note_stand);
		    	mediaPlayer6 = MediaPlayer.create(this, R.raw.ee_note_stand);
				break;
			case 1:
				// -------- dropped D ---------
				mediaPlayer1 = MediaPlayer.create(this, R.raw.d_note_drop1);
				mediaPlayer2 = MediaPlayer.create(this, R.raw.a_note_drop2);
		    	mediaPlayer3 = MediaPlayer.create(this, R.raw.d_note_drop3);
		    	mediaPlayer4 = MediaPlayer.create(this, R.raw.g_note_drop4);
		    	mediaPlayer5 = MediaPlayer.create(this, R.raw.b_note_drop5);
		    	mediaPlayer6 = MediaPlayer.create(this, R.raw.e_note_drop6);
				break;
			case 2:
				// ------- open D ---------
				mediaPlayer1 = MediaPlayer.create(this, R.raw.d_note_open1);
				mediaPlayer2 = MediaPlayer.create(this, R.raw.a_note_open2);
		    	mediaPlayer3 = MediaPlayer.create(this, R.raw.d_note_open3);
		    	mediaPlayer4 = MediaPlayer.create(this, R.raw.f_note_open4);
		    	mediaPlayer5 = MediaPlayer.create(this, R.raw.a_note_open5);
		    	mediaPlayer6 = MediaPlayer.create(this, R.raw.d_note_open6);
				break;
    	} 
    }
    
    /**
     * All six players are stopped before any is released, and the fields are cleared before
     * SetNotes refills them. If any field is null, the NullPointerException ends the sequence at
     * that call and is only printed, so the later stops, releases and the call to SetNotes do not
     * run.
     */
    public void StopMediaPLayer() {
    	try {
			Log.i("GuitarTuner", "Stop Media Player");
    		mediaPlayer1.stop();
    		mediaPlayer2.stop();
    		mediaPlayer3.stop();
    		mediaPlayer4.stop();
    		mediaPlayer5.stop();
    		mediaPlayer6.stop();
    		mediaPlayer1.release();
    		mediaPlayer2.release();
    		mediaPlayer3.release();
    		mediaPlayer4.release();
    		mediaPlayer5.release();
    		mediaPlayer6.release();
    		mediaPlayer1 = null;
    		mediaPlayer2 = null;
    		mediaPlayer3 = null;
    		mediaPlayer4 = null;
    		mediaPlayer5 = null;
    		mediaPlayer6 = null;
    		SetNotes();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
    /**
     * Runs when the activity leaves the screen, silencing a looping note and leaving a new set of
     * prepared players for when the user returns.
     */
    @Override
	public void onStop() {
		super.onStop();
		StopMediaPLayer();
    }
    @Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the six players that onStop rebuilt, as the screen will not return to them.
		try {
    		mediaPlayer1.release();
    		mediaPlayer2.release();
    		mediaPlayer3.release();
    		mediaPlayer4.release();
    		mediaPlayer5.release();
    		mediaPlayer6.release();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
    }
 }
