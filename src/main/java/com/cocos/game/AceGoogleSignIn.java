/*
 * Signs the player in with Google and passes the account's ID token to the script side through
 * AceGoogleSignIn.onSignIn. The constructor stores the activity and builds the shared options and
 * client, so it must run before any static entry point. aceGoogleSignInSignIn reuses a cached
 * unexpired account and tries a silent sign-in for an expired one. Otherwise it launches the
 * interactive sign-in activity with request code RC_SIGN_IN. handleSignInResult turns an intent
 * returned by that activity into the token, or into an empty string on failure.
 */
package com.cocos.game;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class AceGoogleSignIn {
    static AppActivity app;
    static GoogleSignInClient client;
    static GoogleSignInOptions options;
    /**
     * Request code given to startActivityForResult, identifying the sign-in activity's result.
     */
    static Integer RC_SIGN_IN = 1;
    static String TAG = "AceGoogleSignIn";

    public AceGoogleSignIn(AppActivity app) {
        this.app = app;
        aceGoogleSignInInit();
    }

    /**
     * Requests an ID token and a server auth code for the same web client id, plus the email
     * scope. The options and client are kept statically and reused by every later call.
     */
    public static void aceGoogleSignInInit() {
        options =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken("<GOOGLE_WEB_CLIENT_ID>")
                        .requestServerAuthCode("<GOOGLE_WEB_CLIENT_ID>")
                        .requestEmail()
                        .build();

        client = GoogleSignIn.getClient(app, options);

    }

    public static void aceGoogleSignInSignIn() {
        // Returns the account cached from an earlier sign-in, or null when there is none.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(app);

        if (account == null) {
            Log.d(TAG, "aceGoogleSignInInit account: NULL");
            Intent signInIntent = client.getSignInIntent();
            app.startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            Log.d(TAG, "aceGoogleSignInInit account: OK isExpired:" + account.isExpired());
            // An unexpired cached account is reported straight away from its stored ID token.
            if (!account.isExpired()) {
                final String idToken = account.getIdToken();
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("AceGoogleSignIn.onSignIn('" + idToken + "');");
                    }
                });
            } else {
                Log.d(TAG, "aceGoogleSignInInit silentSignIn");
                // A silent sign-in task can already be complete, so it is checked for an immediate
                // result before a listener is attached.
                Task<GoogleSignInAccount> task = client.silentSignIn();
                if (task.isSuccessful()) {
                    Log.d(TAG, "aceGoogleSignInInit silentSignIn There's immediate result available");
                    final GoogleSignInAccount silentAccount = task.getResult();
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString("AceGoogleSignIn.onSignIn('" + silentAccount.getIdToken() + "');");
                        }
                    });

                } else {
                    Log.d(TAG, "aceGoogleSignInInit silentSignIn There's no immediate result ready");
                    task.addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                        @Override
                        public void onComplete(Task<GoogleSignInAccount> task) {
                            try {
                                // getResult rethrows a failed sign-in as ApiException, which
                                // drives the fallback below.
                                final GoogleSignInAccount account = task.getResult(ApiException.class);
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CocosJavascriptJavaBridge.evalString("AceGoogleSignIn.onSignIn('" + account.getIdToken() + "');");
                                    }
                                });

                                Log.d(TAG, "aceGoogleSignInInit silentSignIn onComplete");
                            } catch (ApiException e) {
                                // After a silent failure the client is signed out first, and the
                                // interactive sign-in activity is launched only once that sign-out
                                // completes.
                                client.signOut().addOnCompleteListener(app, new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        Intent signInIntent = client.getSignInIntent();
                                        app.startActivityForResult(signInIntent, RC_SIGN_IN);
                                    }
                                });

                                Log.d(TAG, "aceGoogleSignInInit silentSignIn ApiException " + e.getStatusCode());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Signs out; the completion listener does nothing and the script side is not notified.
     */
    public static void aceGoogleSignInSignOut() {
        client.signOut().addOnCompleteListener(app, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
            }
        });
    }

    /**
     * Extracts the account from the activity result intent; any ApiException reaches the script as
     * onSignIn with an empty token.
     */
    public static void handleSignInResult(Intent data) {
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            final String idToken = account.getIdToken();

            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("AceGoogleSignIn.onSignIn('" + idToken + "');");
                }
            });
        } catch (ApiException e) {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("AceGoogleSignIn.onSignIn('');");
                }
            });
        }
    }
}
