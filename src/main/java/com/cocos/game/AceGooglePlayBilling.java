/*
 * Connects the game's script side to the Play billing library and reports every outcome by
 * evaluating a script call on the game thread. aceGooglePlayBillingInit must run first: it builds
 * the shared static billingClient with one purchase-update listener. Once the connection result
 * code is 0, it requests details for each id in products and replays the account's existing
 * purchases. Fetched details are cached in productDetailsMap keyed by product id, and
 * aceGooglePlayBillingPurchase looks a product up there to start a flow. Every purchase, new or
 * replayed, passes through handlePurchase, which copies its fields into an e_2 object and sends it
 * as JSON to AceGooglePlayBilling.onPurchases.
 */
package com.cocos.game;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
import com.android.billingclient.api.p;
import com.android.billingclient.api.q;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AceGooglePlayBilling {
    private static final String TAG = "AceGooglePlayBilling";
    /**
     * Set only by the constructor, so an instance must be built before aceGooglePlayBillingInit
     * hands this activity to the client builder; the purchase flow also launches from it.
     */
    private static AppActivity app;
    /**
     * Null until aceGooglePlayBillingInit assigns it; the other public methods dereference it
     * without a null check.
     */
    private static com.android.billingclient.api.c billingClient;
    /**
     * Filled from product-details responses, keyed by each details object's own b() value; an id
     * whose details never arrived has no entry, so lookups for it yield null.
     */
    private static Map<String, k> productDetailsMap = new HashMap<String, k>();
    /**
     * Each id is queried on its own, once after a successful connection and again after every
     * purchase in state 1.
     */
    private static final String[] products = {"io.acegalaxy.poker999.pokerpass5", "io.acegalaxy.poker999.chip1", "io.acegalaxy.poker999.chip3", "io.acegalaxy.poker999.chip5", "io.acegalaxy.poker999.chip10", "io.acegalaxy.poker999.chip20", "io.acegalaxy.poker999.chip50", "io.acegalaxy.poker999.chip100", "io.acegalaxy.poker999.promo1", "io.acegalaxy.poker999.promo2", "io.acegalaxy.poker999.promo3", "io.acegalaxy.poker999.promo4", "io.acegalaxy.poker999.promo5", "io.acegalaxy.poker999.promo6", "io.acegalaxy.poker999.promo7", "io.acegalaxy.poker999.promo8", "io.acegalaxy.poker999.promo9", "io.acegalaxy.poker999.promo10", "io.acegalaxy.poker999.promo11", "io.acegalaxy.poker999.promo12", "io.acegalaxy.poker999.promo13", "io.acegalaxy.poker999.promo14"};
    private static Integer countQueryDetail = 0;


    /**
     * Only stores the activity in the shared static field; every entry point is static and reads
     * it from there.
     */
    public AceGooglePlayBilling(AppActivity app) {
        this.app = app;
    }

    /**
     * Builds the client around the update listener, then connects. The connection callback reports
     * '1' or '0' to onInit, and an exception thrown during setup also reports '0'.
     */
    public static void aceGooglePlayBillingInit() {
        try {
            final o purchasesUpdatedListener =
                    new o() {
                        @Override
                        public void a(g_2 billingResult, List<Purchase> list) {
                            // Code 0 with a non-empty list means purchases arrived; each one goes
                            // to handlePurchase, which sends its own message.
                            if (billingResult.b() == 0
                                    && list != null && list.size() > 0) {
                                for (Purchase purchase : list) {
                                    handlePurchase(purchase);
                                }
                            } else {
                                // Any other case sends a message carrying only the result code in
                                // field a. This includes a non-zero code and also code 0 with a
                                // null or empty list.
                                e_2 res = new e_2();
                                res.a = billingResult.b();
                                Gson gson = new Gson();
                                final String json = gson.toJson(res);
                                // The script engine is driven from the game thread, so each
                                // evalString is posted there rather than run inside the billing
                                // callback.
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CocosJavascriptJavaBridge.evalString("AceGooglePlayBilling.onPurchases('" + json + "');");
                                    }
                                });
                            }
                        }
                    };

            com.android.billingclient.api.c.a builder = com.android.billingclient.api.c.d(app);
            builder.c(purchasesUpdatedListener);
            builder.b();
            billingClient = builder.a();
            // Starts the connection; no product or purchase request is made until the callback
            // reports code 0.
            billingClient.g(
                    new com.android.billingclient.api.e_2() {
                        @Override
                        public void a(g_2 billingResult) {
                            if (billingResult.b() == 0) {
                                // Details are requested with one call per id, so onProduct fires
                                // separately for each product that comes back, in whatever order
                                // responses arrive.
                                for (int i = 0; i < products.length; i++) {
                                    queryProductDetails(products[i]);
                                }

                                // Replays the purchases already held by the account through
                                // handlePurchase.
                                aceGooglePlayBillingQueryPurchases();
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted right after the requests above are issued,
                                        // without waiting for any of their responses.
                                        CocosJavascriptJavaBridge.evalString("AceGooglePlayBilling.onInit('1');");
                                    }
                                });
                            } else {
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CocosJavascriptJavaBridge.evalString("AceGooglePlayBilling.onInit('0');");
                                    }
                                });
                            }
                        }

                        @Override
                        public void onBillingServiceDisconnected() {
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    CocosJavascriptJavaBridge.evalString("AceGooglePlayBilling.onInit('0');");
                                }
                            });
                        }
                    });

        } catch (Exception ex) {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("AceGooglePlayBilling.onInit('0');");
                }
            });
        }
    }

    /**
     * Starts a purchase flow for a product whose details are already cached. When
     * billingClient.b() returns false, or when building or launching the flow throws, the script
     * receives onPurchases with code 2 in field a.
     */
    public static void aceGooglePlayBillingPurchase(String productId, String productType) {
        if (billingClient.b()) {
            try {
                // The cached details for productId are wrapped in a one-element list for the flow
                // parameters.
                ImmutableList productList =
                        ImmutableList.of(
                                f_2.b.a().b(productDetailsMap.get(productId)).a());

                f_2.a builderParams = f_2.a();
                builderParams.b(productList);
                f_2 billingFlowParams = builderParams.a();
                // The call's return value is ignored; the purchase outcome reaches the script only
                // through the update listener registered in aceGooglePlayBillingInit.
                billingClient.c(app, billingFlowParams);
            } catch (Exception ex) {
                e_2 res = new e_2();
                res.a = 2;
                Gson gson = new Gson();
                final String json = gson.toJson(res);
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("AceGooglePlayBilling.onPurchases('" + json + "');");
                    }
                });
            }
        } else {
            e_2 res = new e_2();
            res.a = 2;
            Gson gson = new Gson();
            final String json = gson.toJson(res);
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("AceGooglePlayBilling.onPurchases('" + json + "');");
                }
            });
        }
    }

    /**
     * Asks for the account's purchases of type inapp and feeds each returned item to
     * handlePurchase. The result code is not checked, only whether the list has entries.
     */
    public static void aceGooglePlayBillingQueryPurchases() {
        billingClient.f(
                q.a().b("inapp").a(),
                new n() {
                    @Override
                    public void a(g_2 billingResult, List list) {
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                try {
                                    // Each item is cast inside its own try, so a failing item is
                                    // skipped silently and the remaining items are still handled.
                                    handlePurchase((Purchase) Purchase.class.cast(list.get(i)));
                                } catch (Exception ex) {
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Copies the purchase fields into a result with code 0 and sends it to onPurchases as JSON.
     * For state 1, the message is sent only from the completion listener built below, once that
     * call finishes. Every other state is reported at once.
     */
    private static void handlePurchase(Purchase purchase) {
        final Gson gson = new Gson();
        final e_2 result = new e_2();
        result.a = 0;
        result.b = purchase.a();
        result.c = purchase.c();
        // Only the first entry of purchase.d() is copied, so a purchase carrying several product
        // ids reports just one.
        result.d = purchase.d().get(0);
        result.e = purchase.f();
        result.f = purchase.e();
        result.g = purchase.g();
        result.h = purchase.h();
        // Field i starts as purchase.j() and is overwritten by the listener's outcome on the state
        // 1 path.
        result.i = purchase.j();
        // Purchase state 1: purchased
        if (purchase.e() == 1) {
            h_2.a builder = h_2.b();
            builder.b(purchase.g());
            h_2 params = builder.a();
            // The listener captures result and gson, so the JSON is built only after the call
            // completes. Code 0 sets i to true and any other code sets it to false.
            i_2 consumeListener =
                    new i_2() {
                        @Override
                        public void a(g_2 billingResult, String purchaseToken) {
                            if (billingResult.b() == 0) {
                                result.i = true;
                            } else {
                                result.i = false;
                            }

                            final String json = gson.toJson(result);
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    CocosJavascriptJavaBridge.evalString("AceGooglePlayBilling.onPurchases('" + json + "');");
                                }
                            });
                        }
                    };

            if (!purchase.j()) {
                billingClient.a(params, consumeListener);
            }

            // After a state 1 purchase, every product's details are requested again. This replaces
            // the cached entries and fires onProduct once for each product that returns.
            for (int i = 0; i < products.length; i++) {
                queryProductDetails(products[i]);
            }

        } else {
            // Other states go out straight away with i still equal to purchase.j().
            final String json = gson.toJson(result);
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("AceGooglePlayBilling.onPurchases('" + json + "');");
                }
            });
        }
    }

    /**
     * Requests details for one inapp product id. On code 0, each returned details object replaces
     * any earlier map entry under its id, and onProduct is posted with that id. A non-zero code
     * sends nothing to the script.
     */
    private static void queryProductDetails(String productId) {
        countQueryDetail = 0;
        ImmutableList productList =
                ImmutableList.of(
                        p.b.a()
                                .b(productId)
                                .c("inapp")
                                .a());

        p queryProductDetailsParams =
                p.a().b(productList).a();

        billingClient.e(
                queryProductDetailsParams,
                new l() {
                    public void a(
                            g_2 billingResult,
                            List<k> productDetailsList) {
                        if (billingResult.b() == 0) {
                            for (final k details : productDetailsList) {
                                productDetailsMap.put(details.b(), details);
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CocosJavascriptJavaBridge.evalString("AceGooglePlayBilling.onProduct('" + details.b() + "');");
                                    }
                                });
                            }
                        }

                        countQueryDetail++;
                    }
                });
    }
}
