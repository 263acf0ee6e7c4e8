// Stand-in for the Yandex Mobile Ads SDK, which is not served here: with no network, it answers each
// request later on the main looper, loaded when an ad unit id is set and failed when it is empty or missing.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

public class InterstitialAd {

    private final Handler mainHandler;
    private String adUnitId;
    private InterstitialAdEventListener listener;

    public InterstitialAd(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored and no network is used; the outcome rests only on the ad unit id.
     */
    public void loadAd(AdRequest adRequest) {
        boolean hasAdUnitId = adUnitId != null && !adUnitId.isEmpty();
        mainHandler.post(() -> {
            if (hasAdUnitId) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(new AdRequestError());
            }
        });
    }

    public void show() {
        listener.onAdShown();
        listener.onImpression(new ImpressionData());
    }
}
