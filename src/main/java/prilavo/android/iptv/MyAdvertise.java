/*
 * Loads a banner ad and a full-screen ad into the host Activity, trying Facebook Audience Network
 * first and falling back to AdMob when the Facebook ad reports an error. The Activity passed to
 * the constructor supplies the ad unit ids from string resources and the containers the banners go
 * into. Interstitials from either network are shown as soon as they finish loading, so calling a
 * load method also displays the ad. The AdMob methods can be called on their own or reached
 * through the Facebook error callbacks.
 */
package prilavo.android.iptv;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

//facebook audience network / admob reklamlarinin kulanimi için sınıf

public class MyAdvertise {
    private AdView adView;
    public InterstitialAd interstitialAd;
    private com.google.android.gms.ads.AdView mAdView;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private Activity activity;

    /**
     * The Activity gives access to resources and views for every load method, so it must stay the
     * one showing the banner layout.
     */
    MyAdvertise(Activity _activity){
        activity = _activity;
    }
    public void FaceAdsLoadBanner() {
        // Instantiate an AdView object.
        adView = new AdView(activity, activity.getResources().getString(R.string.facebanner), AdSize.BANNER_HEIGHT_50);
        // Find the container and add the ad to it.
        LinearLayout adContainer = activity.getWindow().getDecorView().findViewById(R.id.banner_container);
        // The layout must contain banner_container; the banner is added before it loads, so space
        // is taken even if loading fails.
        adContainer.addView(adView);

        // Falls back to the AdMob banner if the Facebook banner fails.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {AdmobLoadBanner(); }
            @Override
            public void onAdLoaded(Ad ad) {}
            @Override
            public void onAdClicked(Ad ad) {}
            @Override
            public void onLoggingImpression(Ad ad) {}
        });
        adView.loadAd();
    }
    public void FaceTamLoad() {
        // The interstitial is requested before its listener is attached, and onAdLoaded shows it
        // immediately.
        interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.facetamekran));
         interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {}
            @Override
            public void onInterstitialDismissed(Ad ad) { }
            @Override
            public void onError(Ad ad, AdError adError) {TamAdmobLoad(); }
            @Override
            public void onAdLoaded(Ad ad) {interstitialAd.show();}
            @Override
            public void onAdClicked(Ad ad) {}
            @Override
            public void onLoggingImpression(Ad ad) {}
        });
    }
    public void AdmobLoadBanner() {
        // Initializes the AdMob SDK with the app id before the banner request is made.
        MobileAds.initialize(activity, activity.getResources().getString(R.string.admobid));
        mAdView = activity.findViewById(R.id.adView);
        // The adView must exist in the layout; it is made visible before the ad loads, since it
        // may be hidden until this fallback is used.
        mAdView.setVisibility(View.VISIBLE);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {}

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdOpened() { }

            @Override
            public void onAdLoaded() {}
        });
        // The listener only receives events; a failed AdMob banner has no further fallback.
        mAdView.loadAd(adRequest);
    }
    public void TamAdmobLoad(){
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(activity.getResources().getString(R.string.admobtamekran));
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
            @Override
            public void onAdLeftApplication() {
            }
            @Override
            public void onAdLoaded() {
                // The AdMob interstitial is shown as soon as it loads, like the Facebook one.
                mInterstitialAd.show();
            }
            @Override
            public void onAdOpened() {
            }
        });
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // A failed load does nothing further, because onAdFailedToLoad is empty.
        mInterstitialAd.loadAd(adRequest);
    }
}
