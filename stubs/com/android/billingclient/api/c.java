package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Play Billing's BillingClient, under the short name the code calls.
// The store can't be had here: this one answers unpaid (no purchase is ever made).
public class c {
    final o listener;
    private boolean ready;

    c(o listener) {
        this.listener = listener;
    }

    public static a d(Context context) {
        return new a();
    }

    public static class a {
        private o listener;

        public a c(o listener) {
            this.listener = listener;
            return this;
        }

        // enablePendingPurchases
        public a b() {
            return this;
        }

        public c a() {
            return new c(listener);
        }
    }

    // isReady
    public boolean b() {
        return ready;
    }

    // startConnection
    public void g(e_2 stateListener) {
        ready = true;
        stateListener.a(new g_2(0));
    }

    // launchBillingFlow: the buyer never pays here, so the purchase is cancelled
    public g_2 c(Activity activity, f_2 params) {
        listener.a(new g_2(1), null);
        return new g_2(0);
    }

    // queryPurchases: nothing is owned
    public void f(q params, n responseListener) {
        responseListener.a(new g_2(0), new ArrayList<Purchase>());
    }

    // consume
    public void a(h_2 params, i_2 consumeListener) {
        consumeListener.a(new g_2(0), params.token);
    }

    // queryProductDetails: every product asked for is on sale
    public void e(p params, l detailsListener) {
        List<k> details = new ArrayList<k>();
        for (p.b product : params.products) {
            details.add(new k(product.id));
        }
        detailsListener.a(new g_2(0), details);
    }
}
