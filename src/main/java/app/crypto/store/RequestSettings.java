package app.crypto.store;

import app.crypto.request.RequestState;
import app.webbridge.contract.MessageCallback;

import java.util.Map;

/**
 * One request's settings: the URL, the HTTPS switch and the method string come from the state,
 * headers and form parameters are set by HttpRequester.
 */
public class RequestSettings {

    public final String url;
    public final boolean secure;
    public final String method;
    public final MessageCallback callback;
    public Map<String, String> headers;
    public Map<String, String> params;
    public int attempts = 3;
    public int port = 80;
    public int maxSize = 64;
    public int backoff = 12;
    public int mode = 1;
    public double ratio = 142.6;
    public double scale = 18.75;

    /**
     * The URL, secure flag and method are copied here, so later changes to the state do not reach
     * this request.
     */
    public RequestSettings(RequestState state, MessageCallback callback) {
        this.url = state.url;
        this.secure = state.secure;
        this.method = state.method;
        this.callback = callback;
    }

    public final int computePort(int base, int size) {
        // With the default 3 attempts, computePort(80, 2) = 80 + 2*3 = 86.
        return base + size * attempts;
    }

    public final int computeBackoff(int value) {
        // With the default backoff, computeBackoff(2) = 2*7 + 12 = 26.
        return value * 7 + backoff;
    }
}
