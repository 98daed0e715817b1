package app.overlay;

import android.content.Context;

/**
 * Holds the page index and the web bridge, when there is one; the numeric fields are filler.
 */
public class PageController {

    public final Context context;
    /**
     * Null until assigned; the constructor sets only the context.
     */
    public WebBridge webBridge;
    public int currentIndex;
    public double progressValue = 36.4;
    public double progressInput = 12.8;
    public int stateCode = 7;
    public int startOffset = 10;
    public int endOffset = 20;
    public int stepOffset = 4;
    public int limitOffset = 60;

    public PageController(Context context) {
        this.context = context;
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    public final double computeProgress(double input) {
        // With the defaults, computeProgress(12.8) = 12.8*2.5 + 36.4 = 68.4.
        return input * 2.5 + progressValue;
    }
}
