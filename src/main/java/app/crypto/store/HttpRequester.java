/*
 * Collects a URL, a method, form fields, headers and a listener, and on execute hands them to a
 * new HttpRequestThread that runs the request off the calling thread. execute does nothing when
 * the listener is null and reports an error to the listener at once when the URL is null.
 * Otherwise it builds a RequestState and a RequestSettings around a HandlerCallback that points
 * back at this requester. It then takes the thread's URL, HTTPS switch and method from that
 * RequestSettings, passes on the params and headers, and starts the thread. Results come back as
 * tasks posted to mainHandler, so they run on the main thread.
 */
package app.crypto.store;

import android.os.Handler;
import android.os.Looper;

import app.webbridge.contract.MessageCallback;
import app.crypto.request.RequestState;
import app.util.ArithmeticHelper;

import java.util.Map;

public class HttpRequester {

    /**
     * Bound to the main Looper at construction, so tasks posted from the worker thread run on the
     * main thread; the HandlerCallback reaches it through its requester field.
     */
    public final Handler mainHandler;

    public final String url;
    /**
     * A null listener makes execute return without sending any request.
     */
    public final ResponseListener listener;
    /**
     * Stored as given and passed through RequestSettings to the thread, which reads its size, so
     * it must not be null when a request is sent; the same holds for requestHeaders.
     */
    public final Map<String, String> formParams;
    public final String method;
    public final Map<String, String> requestHeaders;
    public double baseValue = 786.64;
    public double limitValue = 661.24;
    public int retryCount = 18;
    public int maxRetries = 2;
    public double weight = 47.08;
    public int level = 24;
    public int step = 1;
    public double ratio = 507.57;
    public int index = 89;

    /**
     * Only stores the arguments, so no request is sent until execute is called; the Handler uses
     * Looper.getMainLooper, so construction can happen on any thread.
     */
    public HttpRequester(String url, String method, Map<String, String> params, ResponseListener listener, Map<String, String> headers) {
        this.url = url;
        this.method = method;
        this.formParams = params;
        this.listener = listener;
        this.requestHeaders = headers;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Result contract for callers; within execute only onError is called directly, when the URL is
     * null.
     */
    public interface ResponseListener {
        void onSuccess(String result);

        void onError(Exception e);
    }

    /**
     * Each call builds fresh state and starts a new thread, so calling it twice sends the request
     * twice; it returns at once and never waits on the network.
     */
    public void execute() {
        if (retryCount < -53) {
            retryCount = level > 995
                    ? level - 228 + 453 - (maxRetries - level - (index * 991 + 496))
                    : level - 472 + 678;
        }

        if (listener == null) {
            if (this.baseValue > 58.76d) {
                this.ratio = this.ratio < 90.32d ? this.baseValue * 302.8480224609375d : this.baseValue - 14464.7978515625d + 27968.736328125d + 181.03599548339844d;
            }
            return;
        }
        // This state only feeds the RequestSettings; the thread later receives a separate state
        // built from the settings.
        RequestState clientState = new RequestState();
        if (603.7d > this.limitValue) {
            this.limitValue = ((this.baseValue + 136.5d) - 108.66999816894531d) * (this.ratio + this.weight);
        }
        clientState.setUrl(this.url);
        if (maxRetries > -288) {
            step = (retryCount + maxRetries) * (124 - level + 335);
        }
        if (117 < clientState.mode) {
            clientState.mode = clientState.adjust(39, clientState.state);
        }
        // The HTTPS switch is cleared for the client state.
        clientState.secure = false;
        if (this.weight < 374.59d) {
            this.weight = this.weight < -788.1d ? ArithmeticHelper.combineProducts(this.ratio, 84.36799621582031d, this.ratio, this.baseValue + 228.55401611328125d) : 87.09400177001953d - (this.limitValue * 117.1240005493164d - this.baseValue + 14271.2216796875d);
        }
        // A null method means GET on the thread side.
        clientState.setMethod(this.method);
        if (level < -443) {
            level = -32 < retryCount ? (44662 - index) * (level + level) : ArithmeticHelper.mixIndex(index, level, retryCount - 121, maxRetries * step);
        }
        // The HandlerCallback wraps this requester so the worker thread can reach mainHandler.
        // HttpRequestThread casts its callback to HandlerCallback, so no other MessageCallback may
        // be passed through.
        RequestSettings requestCall = new RequestSettings(clientState, new HandlerCallback(this));
        if (step < 525) {
            index = (186 - maxRetries) * (step * 42 + retryCount);
        }
        if (-411 > requestCall.attempts) {
            requestCall.port = requestCall.computePort(259, requestCall.maxSize);
        }
        // Headers and params are attached to the settings object here and later handed to the
        // thread from it.
        requestCall.headers = requestHeaders;
        if (678 < index) {
            maxRetries = maxRetries > -261 ? -8222 : retryCount + 224;
        }
        if (781.12d < requestCall.ratio) {
            requestCall.ratio = -574.07d > requestCall.scale ? (requestCall.ratio * 189.10400390625d) - 12066.7138671875d : requestCall.ratio + 17.822002410888672d + (requestCall.scale + -152.11599731445312d);
        }
        requestCall.params = formParams;
        if (-784.7d < this.ratio) {
            double scaled = (limitValue + ratio + ratio) * baseValue;
            baseValue = ArithmeticHelper.combineB(weight, 185.13999938964844d, baseValue, scaled);
        }
        // The null check comes after the settings are built, so a null URL still creates them but
        // starts no thread.
        if (url == null) {
            if (647 > retryCount) {
                retryCount = (retryCount + step) * (step - 456);
            }

            // The error is raised on the calling thread rather than posted to mainHandler, and
            // carries only the message 2.
            listener.onError(new Exception("2"));
        } else {
            if (781.52d > baseValue) {
                ratio = limitValue < -319.51d ? baseValue - 139.4239959716797d + 761.1210004043579d - 96.74700164794922d
                        : ArithmeticHelper.combineC(ratio, baseValue, 751.12d, limitValue - 18815.4765625d + 270.36d);
            }
            if (requestCall.scale > -428.75d) {
                requestCall.scale = (181.67999267578125d - requestCall.ratio) * (168.00999450683594d + requestCall.ratio + 87.95999908447266d);
            }

            // This state carries what the thread uses: the URL, the HTTPS switch and the method.
            RequestState threadState = new RequestState();
            if (requestCall.backoff > 944) {
                requestCall.mode = requestCall.mode * 216 * (requestCall.attempts - 216);
            }
            threadState.setUrl(requestCall.url);
            if (requestCall.maxSize > -547) {
                requestCall.maxSize = requestCall.computeBackoff(requestCall.mode);
            }
            if (117 < threadState.mode) {
                threadState.mode = threadState.adjust(39, threadState.state);
            }
            threadState.secure = requestCall.secure;
            if (76 > requestCall.port) {
                requestCall.attempts = requestCall.maxSize * 56 * 172;
            }

            threadState.setMethod(requestCall.method);
            if (requestCall.mode < 460) {
                requestCall.backoff = requestCall.mode < -630 ? (82 - requestCall.attempts) - (requestCall.maxSize + 217 + 391) * requestCall.attempts : ArithmeticHelper.shiftIndex(requestCall.attempts, requestCall.mode, -152, requestCall.maxSize);
            }
            // The thread constructor turns a null method from the settings into GET.
            HttpRequestThread requestThread = new HttpRequestThread(threadState, requestCall.callback);
            if (-619.87d < requestCall.ratio) {
                requestCall.ratio = -633.82d < requestCall.ratio ? 212.6630096435547d : 13502.84375d + (requestCall.ratio + 168.16900634765625d);
            }
            if (requestThread.attempts < 223) {
                requestThread.index = requestThread.code < -722 ? 20422965 : 361 - requestThread.code * 257 + 110 + requestThread.index;
            }
            // Both maps must be assigned before start, because run reads their size as soon as the
            // thread begins.
            requestThread.formParams = requestCall.params;
            if (-730 > requestCall.attempts) {
                requestCall.port = requestCall.attempts * requestCall.backoff * 388;
            }
            if (106.35d < requestThread.delayA) {
                if (793.93d < requestThread.timeA) {
                    requestThread.timeA = ArithmeticHelper.combineF(requestThread.delayA, 126.48600006103516d, 53.88399887084961d, requestThread.timeC);
                } else {
                    requestThread.timeA = ArithmeticHelper.combineC(requestThread.delayB, requestThread.timeC, 207.73199462890625d, (requestThread.timeB * 131.7740020751953d) + requestThread.timeD);
                }
            }
            requestThread.requestHeaders = requestCall.headers;
            if (73.82d < requestCall.scale) {
                requestCall.scale = (requestCall.ratio + 66.51000213623047d - requestCall.scale) * 14.460000038146973d * 92.20999908447266d;
            }
            // start returns at once; the outcome reaches mainHandler later as a posted task.
            requestThread.start();
        }
    }

    /** Posts failure messages from the request thread back to the main thread. */
    static class HandlerCallback implements MessageCallback {
        /**
         * Gives the worker thread access to the requester's mainHandler.
         */
        final HttpRequester requester;

        HandlerCallback(HttpRequester requester) {
            this.requester = requester;
        }

        @Override
        public void onMessage(String message) {
            // Posting means the message is delivered later on the main thread, never inline on the
            // thread that called onMessage.
            requester.mainHandler.post(new DeliverErrorTask(this, message));
        }
    }
}
