// Stand-in for the ad network's NativeBannerAd: a load delivers a plain ad on the main thread,
// and the ad's touch listener gets the touches of the views registered for it. A destroyed ad
// drops its pending load and its views.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    private final String placementId;
    private NativeAdListener listener;
    private View.OnTouchListener touchListener;
    private final List<View> registered = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MediaCacheFlag flag) {
        // The flag is ignored and every load succeeds on the next main-looper turn, unlike the
        // library, which fetches over the network and may call onError.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public String getAdvertiserName() {
        // Fixed texts, not ad content.
        return "Advertiser " + placementId;
    }

    public String getAdSocialContext() {
        return "Sample ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public void registerViewForInteraction(View view, AdIconView icon, List<View> clickableViews) {
        registered.add(view);
        registered.add(icon);
        registered.addAll(clickableViews);
        for (View v : registered) {
            v.setOnTouchListener((touched, event) -> touchListener != null && touchListener.onTouch(touched, event));
        }
    }

    public void unregisterView() {
        for (View v : registered) {
            v.setOnTouchListener(null);
        }
        registered.clear();
    }

    public void destroy() {
        listener = null;
        unregisterView();
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }
}
