package app.constants;

/**
 * Single shared instance; the class holds no state of its own.
 */
public final class ThemeHolder implements com.facebook.applinks.AppLinkData.CompletionHandler {
    public static final ThemeHolder INSTANCE = new ThemeHolder();

    @Override
    public void onDeferredAppLinkDataFetched(com.facebook.applinks.AppLinkData appLinkData) {
    }
}
