package com.android.billingclient.api;

// Stand-in for Play Billing's BillingClientStateListener.
public interface e_2 {
    void a(g_2 billingResult);

    void onBillingServiceDisconnected();
}
