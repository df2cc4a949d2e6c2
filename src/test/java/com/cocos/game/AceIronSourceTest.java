/*
 * Shows a rewarded video before and after init: before it the game hears '0', after it '1', with
 * onInit between. The impression of the shown ad then reaches Firebase as an ad-impression event.
 */
package com.cocos.game;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AceIronSourceTest {
    @Test
    public void rewardedOnlyAfterInitAndImpressionRevenueReachesFirebase() {
        Scripts.launch();
        AceIronSource.aceIronSourceRewardedShow();
        AceIronSource.aceIronSourceInit();
        AceIronSource.aceIronSourceRewardedShow();
        assertEquals(Arrays.asList("AceIronSource.onRewarded('{\"a\":\"0\"}')", "AceIronSource.onInit('1')",
                "AceIronSource.onRewarded('{\"a\":\"1\"}')"), Scripts.received());
        String event = ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).get(0).msg;
        assertTrue(event, event.startsWith(FirebaseAnalytics.Event.AD_IMPRESSION));
        // The leading spaces make each key match whole, since the event line joins its key=value
        // pairs with spaces.
        assertTrue(event, event.contains(" ad_platform=ironSource") && event.contains(" value=0.01"));
    }
}
