package com.android.billingclient.api;

import java.util.Collections;

// Test code alone: the store answers a purchase that the buyer made, handing it
// to the purchases listener that the code registered with the client.
public class PaidStore {
    public static void deliver(c client, String purchaseJson) throws Exception {
        client.listener.a(new g_2(0), Collections.singletonList(new Purchase(purchaseJson)));
    }
}
