// Stand-in for the Facebook SDK's AppLinkData (an ad SDK, not rebuilt here): there is never a deferred app link.
package com.facebook.applinks;

import android.content.Context;

public class AppLinkData {

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        // no deferred link to report
        completionHandler.onDeferredAppLinkDataFetched(null);
    }
}
