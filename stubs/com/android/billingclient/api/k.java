package com.android.billingclient.api;

// Stand-in for Play Billing's ProductDetails: b() is the product id.
public class k {
    private final String productId;

    k(String productId) {
        this.productId = productId;
    }

    public String b() {
        return productId;
    }
}
