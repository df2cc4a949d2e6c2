/*
 * Reports one ad impression's revenue to AppsFlyer as an ad-view event, carrying the network, ad
 * unit, country and precision. The constructor stores the activity in a static field that
 * logAdRevenue reads, so an instance must exist first; AppActivity makes one in onCreate.
 */
package com.cocos.game;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AceAppsFlyer {
    private static final String TAG = "AceAppsFlyer";
    private static AppActivity app;

    public AceAppsFlyer(AppActivity app) {
        this.app = app;
    }

    public static void logAdRevenue(String country, String adUnit, String precision, String adNetwork, Double revenue) {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put(AFInAppEventParameterName.REVENUE, revenue);
        // Revenue is always labelled in US dollars, so callers must pass a dollar amount.
        values.put(AFInAppEventParameterName.CURRENCY, "USD");
        values.put(AFInAppEventParameterName.AD_REVENUE_NETWORK_NAME, adNetwork);
        values.put(AFInAppEventParameterName.AD_REVENUE_AD_TYPE, adUnit);
        values.put(AFInAppEventParameterName.COUNTRY, country);
        values.put("precision", precision);
        AppsFlyerLib.getInstance().logEvent(app, AFInAppEventType.AD_VIEW, values);
    }
}
