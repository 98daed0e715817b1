package app.favorites;

// Filler counters of the photo viewer; they only feed each other.
public class LayoutConfig {

    /**
     * Instance fields, so each LayoutConfig keeps its own copy.
     */
    public double scaleB = 212.46;
    public double weightD = 97.3;
    public double offsetC = 154.08;
    public int countA = 14;
    public int indexF = 6;
    public int sizeE = 23;
    public int stepG = 9;
}
