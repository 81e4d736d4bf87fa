// Stand-in for Google Mobile Ads (AdMob), which no registry serves: no ad server is reachable
// here, so every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** There is no ad server to register the app with. */
    public static void initialize(Context context, String applicationCode) {
    }
}
