package com.ironsource.mediationsdk.impressionData;

// Stand-in for the ad network SDK's impression listener.
public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
