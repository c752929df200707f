/*
 * Keeps one banner ad for Main1 in static fields. initAd must run after Main1 has set mThis and
 * inflated its layout, because it finds the ad views through that activity. It then makes the ad
 * container visible and loads a banner. The pause, resume and destroy calls are forwarded to the
 * ad view, and each is skipped while that view is still null.
 */
package com.calretix.WaterLevel;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Main1Ad {
	public static final String	LOGTAG	= "BannerTypeXML1";
	static AdView adMobView = null;
	static LinearLayout admobLayout;
	
	/**
	 * Needs Main1.mThis set with its layout inflated, because the views are found through it.
	 */
	public static void initAd()
	{
        // The SDK is initialised with the app id before the first ad request.
        MobileAds.initialize(Main1.mThis, "ca-app-pub-0000000000000000~0000000000");
		admobLayout = (LinearLayout)Main1.mThis.findViewById(R.id.admobLayout);
		

		initAdmob();
	}
	
	public static void AdDestroy()
	{
		if( adMobView != null )
		{
			adMobView.destroy();
		}
	}
	public static void AdmobPause()
	{
		if( adMobView != null )
		{
			adMobView.pause();
		}
	}
	
	public static void AdmobResume()
	{
		if( adMobView != null )
		{
			adMobView.resume();
		}
	}

	
	public static void initAdmob()
	{
		admobLayout.setVisibility(View.VISIBLE);
		adMobView = (AdView) Main1.mThis.findViewById( R.id.adMobView );
		//Admob Banner
	    AdRequest adRequest = new AdRequest.Builder().build();    
	    
		
		// The request has no targeting; the banner loads asynchronously into the view found above.
		adMobView.loadAd(adRequest);

	}
	
}
