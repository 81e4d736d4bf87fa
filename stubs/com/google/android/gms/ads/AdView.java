// Stand-in for Google Mobile Ads (AdMob), which no registry serves: no ad server is reachable
// here, so every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner that a layout declares. */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored, and a listener set after this call never hears back.
     */
    public void loadAd(AdRequest adRequest) {
        if (listener != null) {
            listener.postNoFill();
        }
    }
}
