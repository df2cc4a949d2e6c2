/*
 * Checks the review and update helpers against Robolectric's package manager and the Play Core
 * fake update manager, reading the game's answers as bridge scripts.
 */
package com.cocos.game;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Rating the game and checking for an update, both through the Play Store.
@RunWith(RobolectricTestRunner.class)
public class AceStoreTest {
    private static final String WEB_PAGE = "http://play.google.com/store/apps/details?id=io.acegalaxy.poker999";

    @Test
    public void reviewOpensStorePageElseWebPage() {
        AppActivity app = Scripts.launch();
        ShadowActivity shadow = shadowOf(app);
        // Robolectric does not check activities by default, so the store-app link is started
        // though no app handles it.
        AceInAppReview.aceInAppReviewReview();
        assertEquals("market://details?id=io.acegalaxy.poker999", shadow.getNextStartedActivity().getDataString());

        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_PAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browse, browser);
        // From here only resolvable intents start: the market link has no handler, so the helper
        // falls back to the web page, which the registered browser handles.
        shadowOf((Application) app.getApplicationContext()).checkActivities(true);
        AceInAppReview.aceInAppReviewReview();
        assertEquals(WEB_PAGE, shadow.getNextStartedActivity().getDataString());
        assertEquals(Arrays.asList("AceInAppReview.onReview('1');", "AceInAppReview.onReview('1');"), Scripts.received());
    }

    @Test
    public void checkUpdateAnswersWhetherFlexibleUpdateIsAvailable() {
        FakeAppUpdateManager store = new FakeAppUpdateManager(Scripts.launch());
        // The helper's static manager is replaced so every check goes to the fake.
        AceInAppUpdate.appUpdateManager = store;
        store.setUpdateAvailable(2);
        AceInAppUpdate.checkUpdate();
        // Idles the looper so the first check is answered while the update is still available.
        Scripts.received();
        store.setUpdateNotAvailable();
        AceInAppUpdate.checkUpdate();
        assertEquals(Arrays.asList("AceInAppUpdate.onCheckUpdate('1');", "AceInAppUpdate.onCheckUpdate('0');"), Scripts.received());
    }
}
