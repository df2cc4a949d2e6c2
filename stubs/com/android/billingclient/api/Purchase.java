package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

// Stand-in for Play Billing's Purchase, read from the purchase's JSON.
public class Purchase {
    private final JSONObject json;

    public Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public String a() {
        return json.optString("orderId");
    }

    public String c() {
        return json.optString("packageName");
    }

    public List<String> d() {
        return Collections.singletonList(json.optString("productId"));
    }

    // purchase state: 1 purchased, 2 pending
    public int e() {
        // Gives the stored purchaseState as is; Play Billing maps a stored 4 to 2 and any other
        // value to 1.
        return json.optInt("purchaseState");
    }

    public long f() {
        return json.optLong("purchaseTime");
    }

    public String g() {
        return json.optString("purchaseToken");
    }

    public int h() {
        return json.optInt("quantity", 1);
    }

    public boolean j() {
        return json.optBoolean("acknowledged");
    }
}
