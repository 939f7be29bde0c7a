/*
 * Shows a titled grid of 56 entries, each an icon with a name, and opens SongRhymeActivity with
 * the index of the tapped entry. onCreate sets everything up in one pass: it starts the StartApp
 * SDK, loads an AdMob interstitial that shows itself once loaded, and requests one StartApp native
 * ad. It then fills gridArray, hands the list to GridAdapterActivity, and sizes the grid columns
 * once the view has a width. The order of gridArray is what ties this screen to the next, because
 * the "position" extra sent on a tap is the entry's index in that list. The lifecycle overrides
 * pass resume, pause and back presses on to startAppAd.
 */
package com.minovo.almueaqly;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import java.util.ArrayList;

public class MainRhymeActivity extends Activity {

	/**
	 * Entries in display order; an item's index here is the grid position later sent as the
	 * "position" extra.
	 */
	ArrayList<GridItemActivity> gridArray = new ArrayList<GridItemActivity>();
	TextView maintext;
	GridView gridlsv;
	GridAdapterActivity adapter;
	/**
	 * Pixel sizes read from dimension resources in onCreate, before the layout listener divides by
	 * their sum.
	 */
	private int mPhotoSize, mPhotoSpacing;
	
	/**
	 * Created in onCreate; displayInterstitial reads it when the load callback fires.
	 */
	private InterstitialAd interstitial;
	/**
	 * Built during construction, so it exists before onCreate. onResume, onPause and onBackPressed
	 * pass their events to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this runs ahead of
		// setContentView; requesting it afterwards throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);		
		StartAppSDK.init(this, "", "", true);
		setContentView(R.layout.mainscreenactivity);
				
		// Create the interstitial.
		interstitial = new InterstitialAd(MainRhymeActivity.this);
		// The ad unit id comes from a string resource, so it can be changed without editing this
		// class.
		interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
				
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest); 		
		
		// Set Listner when Ad is load, and then display the Interstitial Ad
		interstitial.setAdListener(new AdListener() {
			// The interstitial is shown the moment it finishes loading, not at a chosen point in
			// the UI.
			public void onAdLoaded() {
				displayInterstitial();
			}
		});		
		
		// Asks for a single native ad, with its 150x150 image downloaded automatically, so
		// onReceiveAd only needs the first list entry.
		NativeAdPreferences nativePrefs = new NativeAdPreferences()
				.setAdsNumber(1)
				.setAutoBitmapDownload(true)
				.setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150);

		// startAppNativeAd is declared further down, but field initializers all run during
		// construction, so it is already set when onCreate reaches this line.
		startAppNativeAd.loadAd(nativePrefs, nativeAdListener);
		
		// The font file must be present in the assets folder under this exact name, or creating
		// the typeface fails.
		Typeface tf = Typeface.createFromAsset(getAssets(),"bubblegumsans.otf");
	
		maintext = findViewById(R.id.maintext);	
		maintext.setTypeface(tf);
		// The header text is fixed rather than taken from a resource.
		maintext.setText("Page 2");	
       
		// Each icon is paired with the entry of the same number below. Icons 1 and 3 to 7 use their
		// own drawables, and icon 2 (Al Haasr has none) and icons 8 to 56 decode the same judul drawable.
		Bitmap icon1 = BitmapFactory.decodeResource(getResources(),R.drawable.almujadalah);
        Bitmap icon2 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon3 = BitmapFactory.decodeResource(getResources(),R.drawable.almumtahanah);
        Bitmap icon4 = BitmapFactory.decodeResource(getResources(),R.drawable.asaf);
        Bitmap icon5 = BitmapFactory.decodeResource(getResources(),R.drawable.aljumuah);
        Bitmap icon6 = BitmapFactory.decodeResource(getResources(),R.drawable.almunafiqun);
        Bitmap icon7 = BitmapFactory.decodeResource(getResources(),R.drawable.ataghabun);
        Bitmap icon8 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon9 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon10 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon11 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon12 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon13 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon14 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon15 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon16 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon17 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon18 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon19 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon20 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon21 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon22 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon23 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon24 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon25 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon26 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon27 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon28 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon29 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon30 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon31 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon32 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon33 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon34 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon35 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon36 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon37 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon38 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon39 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon40 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon41 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon42 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon43 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon44 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon45 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon46 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon47 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon48 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon49 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon50 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon51 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon52 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon53 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon54 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon55 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
        Bitmap icon56 = BitmapFactory.decodeResource(getResources(),R.drawable.judul);
               
        // The order of the add calls sets the positions: "Al Mujadalah" is position 0 and "Annas"
        // is position 55. Inserting or removing an entry shifts every index after it, and so
        // changes what the next screen receives for those taps.
        gridArray.add(new GridItemActivity(icon1, "Al Mujadalah"));
        gridArray.add(new GridItemActivity(icon2, "Al Haasr"));
        gridArray.add(new GridItemActivity(icon3, "Al Mumtahanah"));
        gridArray.add(new GridItemActivity(icon4, "Ash Shaff"));
        gridArray.add(new GridItemActivity(icon5, "Al Jumuah"));
        gridArray.add(new GridItemActivity(icon6, "Al Munafiqun"));
        gridArray.add(new GridItemActivity(icon7, "Ath Taghabun"));
        gridArray.add(new GridItemActivity(icon8, "At Talaq"));
        gridArray.add(new GridItemActivity(icon9, "At Tahrim"));
        gridArray.add(new GridItemActivity(icon10, "Al Mulk"));
        gridArray.add(new GridItemActivity(icon11, "Al Qalam"));
        gridArray.add(new GridItemActivity(icon12, "Al Haqqah"));
        gridArray.add(new GridItemActivity(icon13, "Al Amarij"));
        gridArray.add(new GridItemActivity(icon14, "Nuh"));
        gridArray.add(new GridItemActivity(icon15, "Al Jin"));
        gridArray.add(new GridItemActivity(icon16, "Al Muzammil"));
        gridArray.add(new GridItemActivity(icon17, "Al Qiyamah"));
        gridArray.add(new GridItemActivity(icon18, "Al Mudatsir"));
        gridArray.add(new GridItemActivity(icon19, "Al Insan"));
        gridArray.add(new GridItemActivity(icon20, "Al Mursalat"));
        gridArray.add(new GridItemActivity(icon21, "Annaba"));
        gridArray.add(new GridItemActivity(icon22, "Annaziat"));
        gridArray.add(new GridItemActivity(icon23, "Abasa"));
        gridArray.add(new GridItemActivity(icon24, "At Taqwir"));
        gridArray.add(new GridItemActivity(icon25, "Al Infitar"));
        gridArray.add(new GridItemActivity(icon26, "Al Mutafiffin"));
        gridArray.add(new GridItemActivity(icon27, "Al Inshiqaq"));
        gridArray.add(new GridItemActivity(icon28, "Al Buruj"));
        gridArray.add(new GridItemActivity(icon29, "At Thariq"));
        gridArray.add(new GridItemActivity(icon30, "AL Ala"));
        gridArray.add(new GridItemActivity(icon31, "Al Ghasiyah"));
        gridArray.add(new GridItemActivity(icon32, "Al Fajr"));
        gridArray.add(new GridItemActivity(icon33, "Al Abalad"));
        gridArray.add(new GridItemActivity(icon34, "Ashshams"));
        gridArray.add(new GridItemActivity(icon35, "Allail"));
        gridArray.add(new GridItemActivity(icon36, "Adduha"));
        gridArray.add(new GridItemActivity(icon37, "Attin"));
        gridArray.add(new GridItemActivity(icon38, "Al Alaq"));
        gridArray.add(new GridItemActivity(icon39, "Al Qadr"));
        gridArray.add(new GridItemActivity(icon40, "Al Baiiyinah"));
        gridArray.add(new GridItemActivity(icon41, "Al Zalzalah"));
        gridArray.add(new GridItemActivity(icon42, "Al Adiyat"));
        gridArray.add(new GridItemActivity(icon43, "Al Qoriah"));
        gridArray.add(new GridItemActivity(icon44, "Attakatsur"));
        gridArray.add(new GridItemActivity(icon45, "Al Asr"));
        gridArray.add(new GridItemActivity(icon46, "Al Humazah"));
        gridArray.add(new GridItemActivity(icon47, "Al Fill"));
        gridArray.add(new GridItemActivity(icon48, "Quraish"));
        gridArray.add(new GridItemActivity(icon49, "Al Maun"));
        gridArray.add(new GridItemActivity(icon50, "Al Kautsar"));
        gridArray.add(new GridItemActivity(icon51, "Al Kafirun"));
        gridArray.add(new GridItemActivity(icon52, "Anasr"));
        gridArray.add(new GridItemActivity(icon53, "Al Masad"));
        gridArray.add(new GridItemActivity(icon54, "Al Ikhlas"));
        gridArray.add(new GridItemActivity(icon55, "Al Falaq"));
        gridArray.add(new GridItemActivity(icon56, "Annas"));
   
        // The grid is looked up only after setContentView, since findViewById searches the
        // inflated layout.
        gridlsv = findViewById(R.id.gridview);
        
        // The adapter inflates the gridphotoitem layout for each entry in gridArray.
        adapter = new GridAdapterActivity(this, R.layout.gridphotoitem, gridArray);
        gridlsv.setAdapter(adapter);

        mPhotoSize = getResources().getDimensionPixelSize(R.dimen.photo_size);
        mPhotoSpacing = getResources().getDimensionPixelSize(R.dimen.photo_spacing);
        
        // The listener stays registered and runs on every layout pass. The column-count check
        // inside it keeps later passes from redoing the sizing once it has succeeded.
        gridlsv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        
            @Override
        	public void onGlobalLayout() {

        		// Work out the column count and item height once the grid has a width
        		if (adapter.getNumColumns() == 0) {
        			// Integer division truncates. For
        			// example, a 720 px grid with a 100 px photo and 8 px spacing gives 720 / 108
        			// = 6 columns. The photo size and spacing must add to more than zero, or this
        			// division throws.
        			final int numColumns = gridlsv.getWidth() / (mPhotoSize + mPhotoSpacing);
                
        			// numColumns is 0 when the grid is narrower than one photo plus its spacing,
        			// for example 90 px wide against 108 px. Skipping that case avoids a divide by
        			// zero on the next line and leaves the count at 0, so a later layout pass
        			// tries again.
        			if (numColumns > 0) {
        				// Each column gets an equal share of the width less the spacing: 720 / 6 =
        				// 120, and 120 - 8 = 112 px. Passing that value as the item height makes
        				// each cell as tall as it is wide.
        				final int columnWidth = (gridlsv.getWidth() / numColumns) - mPhotoSpacing;
        				adapter.setNumColumns(numColumns);
        				adapter.setItemHeight(columnWidth);
        			}
        		}
        	}
        });
        
        // The tapped position is passed on as an int extra, and SongRhymeActivity receives it.
        gridlsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {    		
        		Intent intent = new Intent(getApplicationContext(), SongRhymeActivity.class);
        	    intent.putExtra("position", position);
        	    startActivity(intent);
        	    // Called straight after startActivity so the slide-in animations apply to this
        	    // transition instead of the default one.
        	    overridePendingTransition( R.anim.rightin, R.anim.rightout );
            }
        });
	}
	
	/**
	 * Does nothing if the ad is not loaded yet, so it is harmless to call early or more than once.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // StartAppAd is told about each resume and pause so it can follow this activity's state.
	    startAppAd.onResume();
	}
	@Override
	public void onPause() { 
	    super.onPause();
	    startAppAd.onPause();
	}
	@Override
	public void onBackPressed() {
		overridePendingTransition( R.anim.rightin, R.anim.rightout );
	    // StartAppAd sees the back press before super.onBackPressed, which finishes the activity
	    // by default.
	    startAppAd.onBackPressed();
	    super.onBackPressed();
	}

    /**
     * Used by onCreate to load the ad and by nativeAdListener to read the list of loaded ads.
     */
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);

    /**
     * Stays null until a load returns at least one ad, and keeps its old value on an empty list or
     * a failure.
     */
    private NativeAdDetails nativeAd = null;
    /**
     * Loading happens asynchronously, and these callbacks report the result.
     */
    private AdEventListener nativeAdListener =  new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                 // Get native ads list after successfully load
                 ArrayList<NativeAdDetails> adsList = startAppNativeAd.getNativeAds();
                      
                 // Only the first ad is used, which matches the request for a single ad.
                 if (adsList.size() > 0) {
                      // Select first ad from list
                      nativeAd = adsList.get(0);
                 }

                 // This guard covers an empty result, where nativeAd was never assigned and is
                 // still null.
                 if (nativeAd != null) {
                      nativeAd.sendImpression(MainRhymeActivity.this);
                 }
            }
            // Nothing is done on failure: no retry is made, and nativeAd stays as it was.
            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
    };
}
