/*
 * Sets up process-wide state when the application starts. It fills the shared PreferenceStore
 * singleton with the package name, a PageController and a HotPrefs store bound to this
 * application, and writes a false flag under a key from TextDecoder. It then asks the Facebook SDK
 * for deferred app link data, which is delivered to DeferredAppLinkHandler.INSTANCE. The
 * arithmetic on startupState and on the store's numeric fields runs beside these steps, and none
 * of the calls in onCreate take those values.
 */
package com.syletia.wallpaper.art.picture.show;

import android.app.Application;

import app.constants.DeferredAppLinkHandler;
import app.overlay.PageController;
import app.crypto.request.TextDecoder;
import app.crypto.store.HotPrefs;
import app.crypto.store.PreferenceStore;

import com.facebook.applinks.AppLinkData;

public class WallpaperApplication extends Application {

    public static final int versionCode = 0;
    public int startupState = 6;

    @Override
    public void onCreate() {
        super.onCreate();
        // startupState starts at 6, so this test fails on a fresh instance.
        if (-927 > startupState) {
            startupState = computeStartupState();
        }
        // Every object built below is kept in fields of this shared instance, not in the
        // Application itself.
        PreferenceStore privateStore = PreferenceStore.getInstance();
        if (-67 > privateStore.maxRetries) {
            privateStore.maxRetries = -143 > privateStore.version ? privateStore.maxRetries - privateStore.retryCount - (privateStore.batchSize - privateStore.capacity * 148 + 332) : 124 - privateStore.version * 313 + (privateStore.priority - 322 - 88) + 26918;
        }
        privateStore.lastKey = getPackageName();
        if (privateStore.timeout < -354.2) {
            privateStore.scaleFactor = -314.43 > privateStore.scaleFactor ? (privateStore.delayMs + 33.62099838256836) * 155.54100036621094 - 52.78900146484375 : privateStore.delayMs - (74.2959976196289 - privateStore.scaleFactor + 93.60199737548828);
        }
        // Both objects are given this Application as their context; Application.onCreate runs
        // before any activity is created.
        privateStore.pageController = new PageController(this);
        if (608.27 < privateStore.threshold) {
            privateStore.jitter = privateStore.timeout * privateStore.jitter * 55.760009765625;
        }
        privateStore.store = new HotPrefs(this, "xom");
        if (-0x146L < privateStore.bufferSize) {
            privateStore.capacity = privateStore.bufferSize * -0x1d7;
        }
        privateStore.putBoolean2(TextDecoder.textThree(), false);
        if (startupState > 693) {
            startupState = (startupState - 41) * (startupState * 591);
        }
        // From 6 this branch runs: 6 * 471 * 6 * 200 gives 3391200.
        if (50 > startupState) {
            startupState = computeStartupState();
        }
        // The SDK fetches in the background and passes the link data, or null when there is none,
        // to the handler's callback; the request is made on every process start.
        AppLinkData.fetchDeferredAppLinkData(getApplicationContext(), DeferredAppLinkHandler.INSTANCE);
    }

    /**
     * Example: from 6 the first branch gives 3391200, and from -200 the second gives 304 - (-73400
     * - 490) = 74194. Int products wrap silently on overflow, as a call made once startupState is
     * 3391200 would.
     */
    public final int computeStartupState() {
        if (-112 < startupState) {
            return ((startupState * 0x1d7) * startupState) * 200;
        } else {
            return 304 - (startupState * 367 - 490);
        }
    }
}
