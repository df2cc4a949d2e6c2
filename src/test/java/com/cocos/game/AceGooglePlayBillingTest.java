/*
 * Checks the billing helper against a billing client that connects at once, lists every product
 * asked for, owns nothing and cancels each purchase flow, reading the game's answers as bridge
 * scripts. Init runs before each test and sends 23 scripts first, so later answers start at index
 * 23.
 */
package com.cocos.game;

import com.android.billingclient.api.PaidStore;
import com.android.billingclient.api.c;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AceGooglePlayBillingTest {
    private static final String CHIP = "io.acegalaxy.poker999.chip1";

    @Before
    public void initBilling() {
        Scripts.launch();
        AceGooglePlayBilling.aceGooglePlayBillingInit();
    }

    @Test
    public void initConnectsLoadsEveryProductAndOwnsNothing() {
        List<String> scripts = Scripts.received();
        assertTrue(scripts.contains("AceGooglePlayBilling.onInit('1');"));
        assertTrue(scripts.contains("AceGooglePlayBilling.onProduct('" + CHIP + "');"));
        assertEquals(22 + 1, scripts.size());
        // Querying purchases adds no script, since nothing is owned, so the total stays 23.
        AceGooglePlayBilling.aceGooglePlayBillingQueryPurchases();
        assertEquals(23, Scripts.received().size());
    }

    @Test
    public void unpaidPurchaseIsCancelledAndUnknownProductCantStart() {
        AceGooglePlayBilling.aceGooglePlayBillingPurchase(CHIP, "inapp");
        AceGooglePlayBilling.aceGooglePlayBillingPurchase("io.acegalaxy.poker999.unknown", "inapp");
        List<String> scripts = Scripts.received();
        // The known product reaches the flow and comes back cancelled with code 1; the unknown one
        // is answered with code 2 instead.
        assertEquals(Arrays.asList(purchases(1), purchases(2)), scripts.subList(23, 25));
    }

    @Test
    public void paidPurchaseIsConsumedAndPendingOneIsNot() throws Exception {
        // The client is private and static, so reflection reads it; PaidStore then calls the
        // purchases listener it registered, as the store would after payment.
        Field field = AceGooglePlayBilling.class.getDeclaredField("billingClient");
        field.setAccessible(true);
        c client = (c) field.get(null);
        PaidStore.deliver(client, purchase(1, "paid"));
        PaidStore.deliver(client, purchase(2, "pending"));
        List<String> scripts = Scripts.received();
        String paid = "{\"a\":0,\"b\":\"GPA.1\",\"c\":\"com.cocos.game\",\"d\":\"" + CHIP + "\",\"e\":1700000000000,\"f\":1,\"g\":\"paid\",\"h\":1,\"i\":true}";
        // Same as the paid answer but with state 2, the pending token and i false; replacing
        // "true" touches only i, as no other field holds that text.
        String pending = paid.replace("\"f\":1,\"g\":\"paid\"", "\"f\":2,\"g\":\"pending\"").replace("true", "false");
        assertTrue(scripts.contains("AceGooglePlayBilling.onPurchases('" + paid + "');"));
        assertTrue(scripts.contains("AceGooglePlayBilling.onPurchases('" + pending + "');"));
    }

    private static String purchases(int code) {
        // An answer with no purchase: only code a is set, the strings are absent and the numbers
        // and flag keep 0 and false.
        return "AceGooglePlayBilling.onPurchases('{\"a\":" + code + ",\"e\":0,\"f\":0,\"h\":0,\"i\":false}');";
    }

    private static String purchase(int state, String token) {
        return "{\"orderId\":\"GPA.1\",\"packageName\":\"com.cocos.game\",\"productId\":\"" + CHIP + "\",\"purchaseTime\":1700000000000,"
                + "\"purchaseState\":" + state + ",\"purchaseToken\":\"" + token + "\",\"quantity\":1,\"acknowledged\":false}";
    }
}
