/*
 * Hosts the libGDX slot machine game and manages a single interstitial ad. The game asks for an ad
 * through ActioResolverAndroid, which posts a message to showStartAppInter. That Handler calls
 * showInterstitial, which shows a loaded ad or else starts a load. Closing an ad loads the next
 * one, and failed loads retry on the same Handler.
 */
package com.oblenex.sweetcandyslots;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bratato.slotmachine.SlotMachineGame;

public class MainActivity extends AndroidApplication {
	/**
	 * True from a load request until the ad loads or fails, so showInterstitial never starts a
	 * second load meanwhile.
	 */
	private boolean adsLoading = false;
	private InterstitialAd interstitialAdMob;

	/**
	 * Built with no Looper, so it binds to the main thread that constructs the activity; exit and
	 * non-exit messages are handled alike.
	 */
	protected Handler showStartAppInter = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			showInterstitial();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Keeps the screen on while the game runs.
		cfg.useWakelock = true;
		initialize(new SlotMachineGame(new ActioResolverAndroid(showStartAppInter)), cfg);

		loadNextAds();
	}

	public void loadNextAds() {
		interstitialAdMob = new InterstitialAd(this);
		interstitialAdMob.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();

		adsLoading = true;
		interstitialAdMob.loadAd(adRequest);
		interstitialAdMob.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				MainActivity.this.adsLoading = false;
			}

			@Override
			public void onAdClosed() {
				// Starts the next load as soon as a shown ad is dismissed.
				loadNextAds();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Cleared so showInterstitial may also start a load; retries repeat every 10
				// seconds until the activity is destroyed.
				adsLoading = false;
				// retry loading after a short delay
				showStartAppInter.postDelayed(new Runnable() {
					@Override
					public void run() {
						loadNextAds();
					}
				}, 10000);
			}
		});

	}

	public void showInterstitial() {
		if (interstitialAdMob != null && interstitialAdMob.isLoaded()) {
			interstitialAdMob.show();
		} else if (!adsLoading) {
			loadNextAds();
		}

	}


	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Pending retries and the ad's callbacks would otherwise outlive the activity.
		showStartAppInter.removeCallbacksAndMessages(null);
		// Relies on onCreate having called loadNextAds, so the ad object is non-null here.
		interstitialAdMob.setAdListener(null);
		super.onDestroy();
	}

}
