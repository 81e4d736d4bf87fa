// Stand-in for Google Mobile Ads (AdMob), which no registry serves: no ad server is reachable
// here, so every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads without an ad unit id, which the real SDK refuses.
     */
    public void loadAd(AdRequest adRequest) {
        if (listener != null) {
            listener.postNoFill();
        }
    }

    /** No ad is ever loaded, so there is nothing to show. */
    public void show() {
    }
}
