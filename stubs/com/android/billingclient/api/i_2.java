package com.android.billingclient.api;

// Stand-in for Play Billing's ConsumeResponseListener.
public interface i_2 {
    void a(g_2 billingResult, String purchaseToken);
}
