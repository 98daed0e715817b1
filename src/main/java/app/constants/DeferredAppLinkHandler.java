/*
 * Supplies one shared callback for deferred app-link fetches that ignores the fetched link data.
 */
package app.constants;

import com.facebook.applinks.AppLinkData;

public final class DeferredAppLinkHandler implements AppLinkData.CompletionHandler {
    public static final DeferredAppLinkHandler INSTANCE = new DeferredAppLinkHandler();

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
    }
}
