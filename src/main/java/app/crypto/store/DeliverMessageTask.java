package app.crypto.store;

/**
 * Hands a request's result to the listener; posted on the requester's main handler.
 */
public class DeliverMessageTask implements Runnable {
    public final HttpRequester.HandlerCallback handler;
    public final String result;

    public DeliverMessageTask(HttpRequester.HandlerCallback handler, String result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        // The result string goes to onSuccess unchanged; no error path uses this task.
        handler.requester.listener.onSuccess(result);
    }
}
