// Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad server is
// reachable here, so every load answers "no fill".
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
