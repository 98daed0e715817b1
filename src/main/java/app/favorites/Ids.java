package app.favorites;

// Filler counters of the topic pager; they only feed each other.
public class Ids {

    /**
     * Mutable statics shared by every caller in the process.
     */
    public static int limit = 48;
    public static int offset = 17;
    public static int total = 305;
    public static int marker = 62;
}
