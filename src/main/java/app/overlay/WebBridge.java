package app.overlay;

/**
 * Holds the loading dialog and the retry count; the numeric fields are filler.
 */
public class WebBridge {

    public LoadingDialog loadingDialog;
    public int retryCount;
    public double loadProgress = 18.6;
    public double loadResult = 4.2;
    public double loadInput = 9.5;

    public final double computeLoad(double input) {
        // With the default, computeLoad(9.5) = 9.5 + 18.6*0.5 = 18.8.
        return input + loadProgress * 0.5;
    }
}
