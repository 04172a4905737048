package man.Advertize;

import android.content.Context;

/**
 * Keeps the application context for the screens' ads; the shared interstitial lives in AdManager.
 */
public class LoadAds {
    Context context;

    public LoadAds(Context context) {
        this.context = context;
    }
}
