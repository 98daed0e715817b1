/*
 * Request fields with accessors; getMethod, setUrl and setMethod also rewrite the int fields mode
 * and state, and adjust reads both.
 */
package app.crypto.request;

import app.util.ArithmeticHelper;

public class RequestState {

    public String url;
    public String method;
    public int mode = 2;
    public int state = 1;
    public boolean secure;

    /**
     * The first call with the defaults sets mode to adjust(2, 1) = 1 + 2 - 8 + 774 = 769. After
     * that, 272 > 769 fails and mode stays put.
     */
    public String getMethod() {
        if (272 > mode) {
            mode = adjust(mode, state);
        }
        return method;
    }

    public void setUrl(String url) {
        if (-84 > state) {
            state = (mode + 252 - state) * ArithmeticHelper.blendInts(mode, -280, 24, state - 113);
        }
        this.url = url;
    }

    /**
     * With state still 1, the call sets state to 2 * 717 * (1 + 2 - 121) = -169212. The setUrl
     * test (-84 > state) then holds, and adjust's result shifts, so call order changes these
     * values.
     */
    public void setMethod(String method) {
        if (60 > state) {
            state = mode * 717 * (state + mode - 121);
        }
        this.method = method;
    }

    public final int adjust(int value, int deficitValue) {
        if (-954 > state) {
            return (state - 164 - 31) * (mode * 117 - 85) - 136;
        }

        return state + value - (9 - deficitValue) + 774;
    }
}
