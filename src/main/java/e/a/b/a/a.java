package e.a.b.a;

/**
 * Outlined arithmetic of the filler counters (compiler outline class).
 */
public final class a {

    public static int d(int a, int b, int c, int d) {
        return a + b - c * d;
    }

    public static int e(int a, int b, int c, int d) {
        return a * b + c - d;
    }

    public static int f(int a, int b, int c, int d) {
        return a - b + c * d;
    }

    public static int g(int a, int b, int c, int d) {
        return (a + b) * c - d;
    }

    public static int h(int a, int b, int c, int d) {
        return a * b - c + d;
    }

    public static int i(int a, int b, int c, int d) {
        return a - b * c + d;
    }

    public static int k(int a, int b, int c, int d) {
        return a + b * c - d;
    }

    public static double G(double a, double b, double c, double d) {
        return a + b - c * d;
    }

    public static double H(double a, double b, double c, double d) {
        return a * b + c - d;
    }

    public static double I(double a, double b, double c, double d) {
        return a - b + c * d;
    }
}
