/*
 * Shows IronSource rewarded video ads and reports the outcome to the script side. It also forwards
 * each impression's ad revenue to AceAppsFlyer and AceFirebase. aceIronSourceInit registers the
 * impression listener, initialises the SDK for rewarded video, installs the rewarded listener,
 * sets network metadata and then reports onInit. aceIronSourceRewardedShow resets the shared
 * isReward and closed flags before each show. The listener callbacks update those flags and call
 * sendToCocos, which posts the value as JSON to AceIronSource.onRewarded.
 */
package com.cocos.game;

import android.os.Bundle;
import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public class AceIronSource {
    private static AppActivity app;
    private static String TAG = "AceIronSource";
    /**
     * '1' once the current ad has granted a reward, otherwise '0'; reset on every show request.
     */
    private static String isReward = "0";
    /**
     * Set when the current ad closes, so that a reward arriving after the close is still sent.
     */
    private static boolean closed = false;
    private static Boolean init = false;
    private static final String APP_KEY = "<IRONSOURCE_APP_KEY>";

    public AceIronSource(AppActivity app) {
        this.app = app;
    }

    public static void aceIronSourceInit() {
        try {
            IronSource.addImpressionDataListener(new ImpressionDataListener() {
                @Override
                public void onImpressionSuccess(ImpressionData impressionData) {
                    if (impressionData != null) {
                        // Each impression's revenue is reported twice: to AceAppsFlyer with the
                        // raw fields, and to AceFirebase as a bundle tagged with USD.
                        AceAppsFlyer.logAdRevenue(impressionData.getCountry(), impressionData.getAdUnit(), impressionData.getPrecision(), impressionData.getAdNetwork(), impressionData.getRevenue());
                        Bundle params = new Bundle();
                        params.putString("ad_platform", "ironSource");
                        params.putString("ad_source", impressionData.getAdNetwork());
                        params.putString("ad_format", impressionData.getAdUnit());
                        params.putString("ad_unit_name", impressionData.getInstanceName());
                        params.putString("currency", "USD");
                        params.putDouble("value", impressionData.getRevenue());
                        AceFirebase.logAdRevenue(params);
                    }
                }
            });

            // Only the rewarded video ad unit is initialised here.
            IronSource.init(app, APP_KEY, IronSource.AD_UNIT.REWARDED_VIDEO);
            IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardedVideoListener() {
                @Override
                public void onAdAvailable(AdInfo adInfo) {
                }

                @Override
                public void onAdUnavailable() {
                }

                @Override
                public void onAdOpened(AdInfo adInfo) {
                }

                @Override
                public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
                    // A failed show reports '0' directly, without waiting for a close.
                    sendToCocos("0");
                }

                @Override
                public void onAdClicked(Placement placement, AdInfo adInfo) {
                }

                @Override
                public void onAdRewarded(Placement placement, AdInfo adInfo) {
                    // Reward and close can arrive in either order. Reward then close sends a
                    // single '1' from onAdClosed; close then reward sends '0' and then '1'.
                    isReward = "1";
                    if (closed) sendToCocos(isReward);
                }

                @Override
                public void onAdClosed(AdInfo adInfo) {
                    closed = true;
                    sendToCocos(isReward);
                }
            });

            // Metadata for the mediated networks: it turns off the child-directed and under-age
            // flags and sets the maximum ad content rating.
            IronSource.setMetaData("UnityAds_coppa", "false");
            IronSource.setMetaData("AdMob_TFCD", "false");
            IronSource.setMetaData("AdMob_TFUA", "false");
            IronSource.setMetaData("AdMob_MaxContentRating", "MAX_AD_CONTENT_RATING_MA");

            // Posted as soon as the calls above return, without waiting for any ad to load.
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("AceIronSource.onInit('1')");
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "aceIronSourceInit: ", e);
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("AceIronSource.onInit('0')");
                }
            });
        }
    }

    /**
     * Clears both flags before showing; when no video is ready, the script gets '0' at once
     * instead of any listener callback.
     */
    public static void aceIronSourceRewardedShow() {
        isReward = "0";
        closed = false;
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        } else {
            sendToCocos("0");
        }
    }

    /**
     * Puts the value in field a of a new b object, serializes it with Gson and posts it to
     * onRewarded on the game thread.
     */
    private static void sendToCocos(String value) {
        Gson gson = new Gson();
        b res = new b();
        res.a = value;
        final String json = gson.toJson(res);
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("AceIronSource.onRewarded('" + json + "')");
            }
        });
    }
}
