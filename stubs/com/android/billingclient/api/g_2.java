package com.android.billingclient.api;

// Stand-in for Play Billing's BillingResult: b() is the response code (0 OK, 1 user canceled).
public class g_2 {
    private final int code;

    g_2(int code) {
        this.code = code;
    }

    public int b() {
        return code;
    }
}
