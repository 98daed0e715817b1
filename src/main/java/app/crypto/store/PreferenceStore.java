/*
 * Keeps one lazily created, process-wide instance that reads and writes boolean flags through its
 * HotPrefs store. The store field starts null and must be assigned before putBoolean2 or
 * checkReady is called, since both use it directly. checkReady reads the flag under a key returned
 * by TextDecoder.textThree().
 */
package app.crypto.store;

import app.crypto.request.TextDecoder;
import app.overlay.PageController;

/**
 * Process-wide holder of the start-up flag store and the page controller; the numeric fields are
 * filler counters.
 */
public class PreferenceStore {

    public static int pageCount = 12;
    public static int pageOffset = 3;
    public static int pageTotal = 40;
    public static int pageStep = 5;
    public static double scaleBase = 118.6;
    public static double scaleLimit = 904.2;
    public static double scaleResult = 57.3;
    public static double scaleShift = 21.9;

    private static PreferenceStore instance;

    public long maxRetries = 3;
    public int version = 1;
    public int retryCount = 0;
    public int batchSize = 16;
    public long capacity = 64;
    public int priority = 2;
    public double timeout = 30.5;
    public double scaleFactor = 1.25;
    public double delayMs = 250.0;
    public double threshold = 42.7;
    public double jitter = 3.4;
    public long bufferSize = 2048L;

    public String lastKey;
    public HotPrefs store;
    public PageController pageController;

    /**
     * Synchronized so that two threads calling at once cannot each build an instance; the first
     * call creates it and every later call returns that same object.
     */
    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    public void putBoolean2(String key, boolean value) {
        store.putBoolean(key, value);
    }

    // False until something stores true under the key.
    public boolean checkReady() {
        // The key comes from TextDecoder.textThree(); a putBoolean2 call with that same key and
        // true is what makes this return true.
        return store.getBoolean(TextDecoder.textThree(), false);
    }
}
