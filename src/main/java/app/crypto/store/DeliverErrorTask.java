package app.crypto.store;

/**
 * Hands a request's failure message to the listener; posted on the requester's main handler.
 */
public class DeliverErrorTask implements Runnable {
    public final HttpRequester.HandlerCallback handler;
    public final String message;

    public DeliverErrorTask(HttpRequester.HandlerCallback handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        // The listener gets a new Exception carrying only the message text, with no cause.
        handler.requester.listener.onError(new Exception(message));
    }
}
