/*
 * Reads the int extra "position", falling back to 0 when it is absent, and shows the surah_titles
 * entry at that index.
 */
package com.minovo.almueaqly;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The screen that a tapped grid cell opens: it shows the title of the entry at "position".
 */
public class SongRhymeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.songscreenactivity);

		int position = getIntent().getIntExtra("position", 0);
		TextView songtitle = findViewById(R.id.songtitle);
		// A position outside the array throws ArrayIndexOutOfBoundsException here.
		songtitle.setText(getResources().getStringArray(R.array.surah_titles)[position]);
	}
}
