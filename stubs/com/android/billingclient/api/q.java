package com.android.billingclient.api;

// Stand-in for Play Billing's QueryPurchasesParams: the stand-in store owns nothing of any type.
public class q {
    public static a a() {
        return new a();
    }

    public static class a {
        public a b(String type) {
            return this;
        }

        public q a() {
            return new q();
        }
    }
}
