package app.webbridge.contract;

/**
 * Receives a request's failure message.
 */
public interface MessageCallback {
    /**
     * Only the message text is passed, with no exception or status code.
     */
    void onMessage(String message);
}
