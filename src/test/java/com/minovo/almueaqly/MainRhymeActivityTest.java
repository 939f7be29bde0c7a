/*
 * Robolectric tests of MainRhymeActivity that check the heading and its font, the grid's entries,
 * the column count and cell height taken from layout, launching SongRhymeActivity on a tap, and
 * the ad calls. start() drains the main looper after setup so that work posted meanwhile has run.
 * The ad stubs only write log lines, so log() is how the tests see which ad calls happened and in
 * what order.
 */
package com.minovo.almueaqly;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainRhymeActivityTest {

	/**
	 * setup() runs create, start and resume; idling the main looper afterwards runs what was
	 * posted meanwhile, such as the stub ad loads, so the tests see their effects.
	 */
	private static MainRhymeActivity start() {
		MainRhymeActivity activity = Robolectric.buildActivity(MainRhymeActivity.class).setup().get();
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	/**
	 * Keeps only the message text of each line with this tag, in the order logged, so tests can
	 * compare plain strings.
	 */
	private static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * These shadow values hold the last transition requested, so this checks only the most recent
	 * one.
	 */
	private static void assertSlide(MainRhymeActivity activity) {
		ShadowActivity shadow = shadowOf(activity);
		assertEquals(R.anim.rightin, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.rightout, shadow.getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void startShowsHeadingInAssetFontAndGridOfAllEntries() {
		MainRhymeActivity activity = start();

		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals("Page 2", activity.maintext.getText().toString());
		assertEquals("bubblegumsans.otf", shadowOf(activity.maintext.getTypeface()).getFontDescription().getFamilyName());
		// 56 entries, so index 55 is the last.
		assertEquals(56, activity.gridlsv.getCount());
		assertEquals("Annas", activity.adapter.getItem(55).title);
		// Children exist only once the grid is laid out, and while it is scrolled to the top child
		// 1 is position 1.
		View cell = activity.gridlsv.getChildAt(1);
		assertEquals("Al Haasr", ((TextView) cell.findViewById(R.id.item_text)).getText().toString());
		assertNotNull(((ImageView) cell.findViewById(R.id.item_image)).getDrawable());
		// sameAs compares pixels, so this checks which drawable each entry was decoded from.
		assertTrue(activity.adapter.getItem(2).image.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.almumtahanah)));
		assertTrue(activity.adapter.getItem(1).image.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.judul)));
	}

	@Test
	@Config(qualifiers = "w720dp-h1280dp")
	public void gridOnceLaidOutHasSquareCellsInMatchingColumns() {
		MainRhymeActivity activity = start();

		assertEquals(720, activity.gridlsv.getWidth());
		// Both are checked because the adapter keeps its own copy of the count, which the grid
		// does not update.
		assertEquals(6, activity.adapter.getNumColumns());
		assertEquals(6, activity.gridlsv.getNumColumns());
		// More than six children means more than one row, so the height check below spans rows.
		assertTrue(activity.gridlsv.getChildCount() > 6);
		for (int i = 0; i < activity.gridlsv.getChildCount(); i++) {
			// Every cell gets one height, 112, which reaches each cell through the adapter's
			// setItemHeight and getView.
			assertEquals(112, activity.gridlsv.getChildAt(i).getHeight());
		}
	}

	@Test
	@Config(qualifiers = "w100dp-h640dp")
	public void gridNarrowerThanOnePhotoGetsNoColumns() {
		MainRhymeActivity activity = start();

		assertEquals(100, activity.gridlsv.getWidth());
		// A 100-wide grid fits no whole column, so the count stays at 0 rather than being raised
		// to 1.
		assertEquals(0, activity.adapter.getNumColumns());
	}

	@Test
	public void tappingACellOpensThatEntry() {
		MainRhymeActivity activity = start();
		int[] positions = {0, 9, 55};
		String[] titles = {"Al Mujadalah", "Al Mulk", "Annas"};

		for (int i = 0; i < positions.length; i++) {
			// No view is needed here; position and id are passed as the same number.
			activity.gridlsv.performItemClick(null, positions[i], positions[i]);
			// getNextStartedActivity removes the intent it returns, so each loop turn sees only
			// its own launch.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(SongRhymeActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(positions[i], intent.getIntExtra("position", -1));
			assertSlide(activity);

			// The intent from the grid is replayed into SongRhymeActivity, which ties the position
			// sent to the title shown.
			SongRhymeActivity song = Robolectric.buildActivity(SongRhymeActivity.class, intent).setup().get();
			assertEquals(titles[i], ((TextView) song.findViewById(R.id.songtitle)).getText().toString());
		}
	}

	@Test
	public void interstitialIsShownOnlyOnceLoaded() {
		// create() alone, with no idle, so the posted load has not yet run when
		// displayInterstitial is called.
		MainRhymeActivity activity = Robolectric.buildActivity(MainRhymeActivity.class).create().get();
		activity.displayInterstitial();
		assertEquals(Collections.emptyList(), log("Ads"));

		// Idling runs the posted load; the log then holds exactly one show, so the call made
		// before the load did not show anything.
		shadowOf(getMainLooper()).idle();
		assertEquals(Arrays.asList("Interstitial shown: " + activity.getString(R.string.admob_interstitial_id)), log("Ads"));
	}

	@Test
	public void nativeAdIsLoadedAndItsImpressionSent() {
		start();
		// The order of the StartApp lines is the order in which the stubs were called.
		List<String> startApp = log("StartApp");

		assertTrue(startApp.indexOf("init") < startApp.indexOf("loadAd"));
		// "onReceiveAd 1" comes from the stub making one ad per setAdsNumber, so it shows that the
		// preference reached the load.
		assertTrue(startApp.containsAll(Arrays.asList("setAdsNumber 1", "setImageSize SIZE150X150", "onReceiveAd 1")));
		// frequency counts exact matches, so a second impression would fail the test.
		assertEquals(1, Collections.frequency(startApp, "sendImpression"));
	}

	@Test
	public void lifecycleAndBackReachStartAppAndBackFinishes() {
		ActivityController<MainRhymeActivity> controller = Robolectric.buildActivity(MainRhymeActivity.class).setup();
		// Pausing and resuming adds an onPause and a second onResume after the one from setup.
		controller.pause().resume();
		controller.get().onBackPressed();

		List<String> calls = log("StartApp");
		// retainAll drops init, load and the other lines but keeps the order, so the list below is
		// the exact call sequence.
		calls.retainAll(Arrays.asList("onResume", "onPause", "onBackPressed"));
		assertEquals(Arrays.asList("onResume", "onPause", "onResume", "onBackPressed"), calls);
		// Back both reaches the StartApp stub and finishes the activity, with the same slide
		// transition as a cell tap.
		assertTrue(controller.get().isFinishing());
		assertSlide(controller.get());
	}
}
