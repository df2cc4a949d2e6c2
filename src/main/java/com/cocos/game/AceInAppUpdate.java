/*
 * Checks whether a newer version of the app can be installed as a flexible in-app update and
 * reports the answer through AceInAppUpdate.onCheckUpdate. aceInAppUpdateCheckUpdate creates the
 * update manager from the stored activity, then runs checkUpdate, which reads the update info
 * asynchronously. The script receives '1' only when an update is available and flexible updates
 * are allowed. Any other state, or a failed lookup, yields '0'.
 */
package com.cocos.game;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AceInAppUpdate {
    private static String TAG = "AceInAppUpdate";

    private static AppActivity app;
    /**
     * Created anew on each aceInAppUpdateCheckUpdate call; checkUpdate reads it directly, so that
     * call must have happened first.
     */
    public static AppUpdateManager appUpdateManager;

    public AceInAppUpdate(AppActivity app) {
        this.app = app;
    }

    public static void aceInAppUpdateCheckUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(app);
        checkUpdate();
    }

    public static void checkUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            boolean isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
            boolean isFlexibleUpdateAllow = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);
            // An available update that does not allow the flexible type still reports '0'.
            if (isUpdateAvailable && isFlexibleUpdateAllow) {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("AceInAppUpdate.onCheckUpdate('1');");
                    }
                });
            } else {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("AceInAppUpdate.onCheckUpdate('0');");
                    }
                });
            }
        }).addOnFailureListener(e -> CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("AceInAppUpdate.onCheckUpdate('0');");
            }
        }));
    }
}
