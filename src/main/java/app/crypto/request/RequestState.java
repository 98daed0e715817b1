package app.crypto.request;

import app.util.ArithmeticHelper;

public class TextState {

    public String title;
    public String summary;
    public int mode = 2;
    public int state = 1;
    public boolean visible;

    public String getSummary() {
        if (272 > mode) {
            mode = adjust(mode, state);
        }
        return summary;
    }

    public void setTitle(String title) {
        if (-84 > state) {
            state = (mode + 252 - state) * ArithmeticHelper.blendInts(mode, -280, 24, state - 113);
        }
        this.title = title;
    }

    public void setSummary(String summary) {
        if (60 > state) {
            state = mode * 717 * (state + mode - 121);
        }
        this.summary = summary;
    }

    public final int adjust(int value, int deficitValue) {
        if (-954 > state) {
            return (state - 164 - 31) * (mode * 117 - 85) - 136;
        }

        return state + value - (9 - deficitValue) + 774;
    }
}
