package com.android.billingclient.api;

import java.util.List;

// Stand-in for Play Billing's PurchasesUpdatedListener.
public interface o {
    void a(g_2 billingResult, List<Purchase> purchases);
}
