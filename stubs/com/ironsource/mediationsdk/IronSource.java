// Stand-in for the IronSource mediation SDK's IronSource (IronSource ads can't be had here): no ad is
// ever available; loads and shows report that to the listeners on the main thread, as the SDK does.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String userId;
    private static String appKey;
    private static boolean trackNetworkState;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    private IronSource() {
    }

    private static IronSourceError noAds() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show");
    }

    /**
     * The activity and ad units are ignored and nothing starts; only the key is kept, while the
     * SDK initializes the listed units here.
     */
    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        appKey = key;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        trackNetworkState = track;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        MAIN.post(() -> {
            InterstitialListener listener = interstitialListener;
            if (listener != null) {
                listener.onInterstitialAdLoadFailed(noAds());
            }
        });
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
        MAIN.post(() -> {
            InterstitialListener listener = interstitialListener;
            if (listener != null) {
                listener.onInterstitialAdShowFailed(noAds());
            }
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        MAIN.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAvailabilityChanged(false);
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    public static void showRewardedVideo() {
        MAIN.post(() -> {
            RewardedVideoListener listener = rewardedVideoListener;
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed(noAds());
            }
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner == null) {
            return;
        }
        MAIN.post(() -> {
            if (!banner.isDestroyed() && banner.getBannerListener() != null) {
                banner.getBannerListener().onBannerAdLoadFailed(noAds());
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.destroy();
        }
    }
}
