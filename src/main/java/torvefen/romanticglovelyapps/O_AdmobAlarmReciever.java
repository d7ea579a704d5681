package torvefen.romanticglovelyapps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The alarm that O_PackageRemovedReceiver sets three minutes after a package is removed: it
 * requests an interstitial and shows it once loaded. Ads go through the stand-in in stubs/, which
 * never loads one.
 */
public class O_AdmobAlarmReciever extends BroadcastReceiver {

	@Override public void onReceive(Context context, Intent intent) {
		final InterstitialAd interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAd.setAdListener(new AdListener() {
			@Override public void onAdLoaded() {
				interstitialAd.show();
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
