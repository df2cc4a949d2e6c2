package com.google.android.gms.auth.api.signin;

import android.content.Intent;

// Stand-in for a Google account signed in (the sign-in service can't be had here).
// The sign-in screen's result intent carries it as the extras named below.
public class GoogleSignInAccount {
    public static final String EXTRA_ID_TOKEN = "idToken";
    public static final String EXTRA_EXPIRATION_TIME_MILLIS = "expirationTimeMillis";

    private final String idToken;
    private final long expirationTimeMillis;

    GoogleSignInAccount(Intent data) {
        idToken = data.getStringExtra(EXTRA_ID_TOKEN);
        expirationTimeMillis = data.getLongExtra(EXTRA_EXPIRATION_TIME_MILLIS, Long.MAX_VALUE);
    }

    public String getIdToken() {
        return idToken;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expirationTimeMillis;
    }
}
