package app.webbridge.contract;

/**
 * Receives a request's failure message.
 */
public interface Marker {
    void onMessage(String message);
}
