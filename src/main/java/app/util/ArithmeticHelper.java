/*
 * Stateless static functions: a few StringBuilder helpers and many four-argument arithmetic
 * formulas over int or double, each evaluated with Java's usual precedence, so multiplication
 * binds before addition unless parentheses say otherwise. The int versions wrap silently on
 * overflow, and the double versions follow IEEE rules, so a NaN argument gives NaN.
 */
package app.util;

/**
 * Shared arithmetic helpers for the filler counters, plus the string helpers of the URL and
 * keyword builders.
 */
public final class ArithmeticHelper {

    // Key of a hidden string; nothing is decoded here.
    public static String stringAt(int index) {
        // Returns the word text followed by the decimal index; for example, 3 gives text3, and a
        // negative index keeps its sign, so -1 gives text-1.
        return "text" + index;
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(StringBuilder builder, String a, String b) {
        // Appends to the given builder, changing it, before reading it back, so two calls on one
        // builder return both pairs joined; a null string is appended as the word null.
        return builder.append(a).append(b).toString();
    }

    public static StringBuilder startBuilder(String a, String b) {
        // Same as builder(a) followed by one append; the returned builder stays open for more
        // appends.
        return new StringBuilder(a).append(b);
    }

    // Int helpers.

    public static int mixInts(int a, int b, int c, int d) {
        // Example: 5, 4, 3, 2 gives 5 + 4 - 6 = 3.
        return a + b - c * d;
    }

    public static int blendInts(int a, int b, int c, int d) {
        return a * b + c - d;
    }

    public static int foldInts(int a, int b, int c, int d) {
        return a - b + c * d;
    }

    public static int stepInts(int a, int b, int c, int d) {
        // Example: 1, 2, 3, 4 gives (1 + 2) * 3 - 4 = 5.
        return (a + b) * c - d;
    }

    public static int spreadInts(int a, int b, int c, int d) {
        return a * b - c + d;
    }

    public static int weaveInts(int a, int b, int c, int d) {
        return a - b * c + d;
    }

    public static int mergeInts(int a, int b, int c, int d) {
        return a + b * c - d;
    }

    public static int spliceInts(int a, int b, int c, int d) {
        // Example: 7, 2, 3, 1 gives (7 - 2) * 3 + 1 = 16.
        return (a - b) * c + d;
    }

    public static int joinInts(int a, int b, int c, int d) {
        // Example: 2, 3, 4, 1 gives 6 - 4 = 2.
        return a * b - c * d;
    }

    public static int chainInts(int a, int b, int c, int d) {
        return a + b + c * d;
    }

    public static int combineInts(int a, int b, int c, int d) {
        return a - b - c * d;
    }

    public static int combine(int a, int b, int c, int d) {
        return a * b + c * d;
    }

    public static int mixInt(int a, int b, int c, int d) {
        return a + b - c + d;
    }

    public static int mixIndex(int a, int b, int c, int d) {
        // Overflow wraps: 50000, 50000, 0, 0 gives -1794967296 instead of 2500000000.
        return a * b - c + d;
    }

    public static int shiftIndex(int a, int b, int c, int d) {
        return (a + b) * c + d;
    }

    public static int mixCount(int a, int b, int c, int d) {
        return a - b + c - d;
    }

    public static int mixOffset(int a, int b, int c, int d) {
        return a * b + c - d;
    }

    public static int mergeValues(int a, int b, int c, int d) {
        return a - b * c - d;
    }

    public static int combineValues(int a, int b, int c, int d) {
        return a + b * c + d;
    }

    public static int foldValues(int a, int b, int c, int d) {
        return (a - b) * c - d;
    }

    public static int blendIntC(int a, int b, int c, int d) {
        // Same formula as mixInts, so equal arguments give equal results.
        return a + b - c * d;
    }

    public static int blendIntD(int a, int b, int c, int d) {
        return a * b - c + d;
    }

    public static int blendIntE(int a, int b, int c, int d) {
        return a - b + c * d;
    }

    public static int blendIntF(int a, int b, int c, int d) {
        return (a + b) * c - d;
    }

    public static int blendIntH(int a, int b, int c, int d) {
        return a * b + c - d;
    }

    public static int blendIntJ(int a, int b, int c, int d) {
        return a - b * c + d;
    }

    public static int blendIntK(int a, int b, int c, int d) {
        return a + b * c - d;
    }

    public static int blendIntL(int a, int b, int c, int d) {
        // Same formula as spliceInts.
        return (a - b) * c + d;
    }

    // Double helpers; float arguments widen to double.

    public static double mix(double a, double b, double c, double d) {
        // Example: 1.5, 2.0, 0.5, 3.0 gives 3.5 - 1.5 = 2.0.
        return a + b - c * d;
    }

    public static double blend(double a, double b, double c, double d) {
        return a * b + c - d;
    }

    public static double mixDoubles(double a, double b, double c, double d) {
        return a - b + c * d;
    }

    public static double blendDoubles(double a, double b, double c, double d) {
        // Example: 0.5, 1.5, 2.0, 1.0 gives 2.0 * 2.0 - 1.0 = 3.0.
        return (a + b) * c - d;
    }

    public static double foldDoubles(double a, double b, double c, double d) {
        return a * b - c + d;
    }

    public static double stepDoubles(double a, double b, double c, double d) {
        return a - b * c + d;
    }

    public static double mergeDoubles(double a, double b, double c, double d) {
        return a + b * c - d;
    }

    public static double weaveDoubles(double a, double b, double c, double d) {
        return (a - b) * c + d;
    }

    public static double chainDoubles(double a, double b, double c, double d) {
        return a * b - c * d;
    }

    public static double joinDoubles(double a, double b, double c, double d) {
        return a + b + c * d;
    }

    public static double combineDoubles(double a, double b, double c, double d) {
        return a - b - c * d;
    }

    public static double combineProducts(double a, double b, double c, double d) {
        // Example: 1.5, 2.0, 0.5, 4.0 gives 3.0 + 2.0 = 5.0.
        return a * b + c * d;
    }

    public static double combineB(double a, double b, double c, double d) {
        return a + b - c + d;
    }

    public static double combineC(double a, double b, double c, double d) {
        return a * b - c + d;
    }

    public static double combineD(double a, double b, double c, double d) {
        // Example: 1, 2, 3, 0.5 gives 9 + 0.5 = 9.5.
        return (a + b) * c + d;
    }

    public static double combineE(double a, double b, double c, double d) {
        return a - b + c - d;
    }

    public static double combineF(double a, double b, double c, double d) {
        return a * b + c - d;
    }

    public static double mixValues(double a, double b, double c, double d) {
        // Example: 10, 2, 3, 1 gives 10 - 6 - 1 = 3.
        return a - b * c - d;
    }

    public static double blendValues(double a, double b, double c, double d) {
        return a + b * c + d;
    }

    public static double blendDoubleA(double a, double b, double c, double d) {
        return (a - b) * c - d;
    }

    public static double blendDoubleB(double a, double b, double c, double d) {
        return a + b - c * d;
    }

    public static double blendDoubleH(double a, double b, double c, double d) {
        return a * b - c + d;
    }

    public static double blendDoubleI(double a, double b, double c, double d) {
        return a - b + c * d;
    }

    public static double blendDoubleJ(double a, double b, double c, double d) {
        // Same formula as blendDoubles.
        return (a + b) * c - d;
    }
}
