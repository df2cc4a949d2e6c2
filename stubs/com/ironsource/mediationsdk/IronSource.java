package com.ironsource.mediationsdk;

import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the ad network's SDK (not served, and its service can't be had here):
// init loads one test rewarded video, and showing it plays through the listeners as the SDK does.
public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO
    }

    private static final List<ImpressionDataListener> impressionListeners = new ArrayList<ImpressionDataListener>();
    private static LevelPlayRewardedVideoListener rewardedListener;
    private static boolean rewardedAvailable;

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.add(listener);
    }

    /**
     * Ignores the key and ad units and marks a video available at once without calling
     * onAdAvailable, unlike the SDK, which loads ads over the network.
     */
    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
        rewardedAvailable = true;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void setMetaData(String key, String value) {
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedAvailable;
    }

    public static void showRewardedVideo() {
        AdInfo adInfo = new AdInfo();
        rewardedListener.onAdOpened(adInfo);
        ImpressionData impression = new ImpressionData("ironSource", "rewarded_video", "Bidding", "US", "BID", 0.01);
        for (ImpressionDataListener listener : impressionListeners) {
            listener.onImpressionSuccess(impression);
        }
        rewardedListener.onAdRewarded(new Placement(), adInfo);
        rewardedListener.onAdClosed(adInfo);
    }
}
