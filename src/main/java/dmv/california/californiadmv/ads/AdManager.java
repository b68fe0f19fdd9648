package dmv.california.californiadmv.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Asks for an interstitial ad with the given unit id and shows it once it has loaded.
 */
public class AdManager {

	private final InterstitialAd interstitialAd;

	public AdManager(Context context, String adUnitId) {
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(adUnitId);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
