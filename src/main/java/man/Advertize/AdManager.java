package man.Advertize;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import man.nsoft.hair.R;

/**
 * Holds the one interstitial ad that every screen shares. createAd replaces it with a new one and
 * starts loading it; a screen shows it on a later call once it has loaded.
 */
public class AdManager {
    private static AdManager singleton;
    private static InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        if (singleton == null) {
            singleton = new AdManager();
        }
        return singleton;
    }

    public static InterstitialAd getAd() {
        return interstitialAd;
    }

    public static void createAd(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.man_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
