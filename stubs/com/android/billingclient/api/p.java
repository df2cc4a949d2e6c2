package com.android.billingclient.api;

import java.util.List;

// Stand-in for Play Billing's QueryProductDetailsParams and its Product (p.b).
public class p {
    final List<b> products;

    p(List<b> products) {
        this.products = products;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private List<b> products;

        public a b(List<b> products) {
            this.products = products;
            return this;
        }

        public p a() {
            return new p(products);
        }
    }

    public static class b {
        final String id;

        b(String id) {
            this.id = id;
        }

        public static a a() {
            return new a();
        }

        public static class a {
            private String id;

            public a b(String id) {
                this.id = id;
                return this;
            }

            // every product here is a one-time product
            public a c(String type) {
                // The type is dropped unchecked; Play Billing keeps it and refuses to build a
                // Product without one.
                return this;
            }

            public b a() {
                return new b(id);
            }
        }
    }
}
