package com.android.billingclient.api;

import java.util.List;

// Stand-in for Play Billing's ProductDetailsResponseListener.
public interface l {
    void a(g_2 billingResult, List<k> productDetails);
}
