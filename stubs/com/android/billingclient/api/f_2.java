package com.android.billingclient.api;

import java.util.List;

// Stand-in for Play Billing's BillingFlowParams and its ProductDetailsParams (f_2.b).
// The stand-in store cancels every purchase, so what is bought is not kept.
public class f_2 {
    public static a a() {
        return new a();
    }

    public static class a {
        public a b(List<b> products) {
            return this;
        }

        public f_2 a() {
            return new f_2();
        }
    }

    public static class b {
        public static a a() {
            return new a();
        }

        public static class a {
            private k details;

            public a b(k details) {
                this.details = details;
                return this;
            }

            // as in the library, a product that the store never returned can't be bought
            public b a() {
                if (details == null) {
                    throw new NullPointerException("ProductDetails is required");
                }
                return new b();
            }
        }
    }
}
