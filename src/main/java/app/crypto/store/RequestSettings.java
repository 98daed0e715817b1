package app.crypto.store;

import app.crypto.request.TextState;
import app.webbridge.contract.Marker;

import java.util.Map;

/**
 * One request's settings: the URL, the HTTPS switch and the method string come from the state,
 * headers and form parameters are set by HttpRequester.
 */
public class TlsClient {

    public final String baseUrl;
    public final boolean secure;
    public final String userAgent;
    public final Marker callback;
    public Map<String, String> headers;
    public Map<String, String> params;
    public int attempts = 3;
    public int port = 80;
    public int maxSize = 64;
    public int backoff = 12;
    public int mode = 1;
    public double ratio = 142.6;
    public double scale = 18.75;

    public TlsClient(TextState state, Marker marker) {
        this.baseUrl = state.title;
        this.secure = state.visible;
        this.userAgent = state.summary;
        this.callback = marker;
    }

    public final int computePort(int base, int size) {
        return base + size * attempts;
    }

    public final int computeBackoff(int value) {
        return value * 7 + backoff;
    }
}
