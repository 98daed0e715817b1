/*
 * Holds text and a name with flags; getText and computeShift also read and rewrite numeric fields.
 */
package app.crypto.request;

import app.util.ArithmeticHelper;

public class ValueHolder {

    public String text;
    public double weight = 784.97;
    public int depth = 2;
    public int offset = 73;

    public String name;
    public boolean active = true;
    public boolean locked = false;

    /**
     * With weight at its default 784.97 the guard fails, so the call just returns text.
     */
    public String getText() {
        if (-71.64 > weight) {
            weight = (weight < 895.55) ?
                    -2957.467107767216 : 112.14900207519531 * weight - weight + 16318.505574645995 - 16018.2919921875;
        }
        return text;
    }

    /**
     * With the default offset 73 the guard fails, and the result is foldInts(73, 76, 728, factor *
     * 12546), since depth * 364 = 728 and 82 * 153 = 12546.
     */
    public final int computeShift(int factor) {
        if (-156 > offset) {
            return depth * -114 - offset * factor;
        }
        return ArithmeticHelper.foldInts(offset, 76, depth * 364, factor * 82 * 153);
    }
}
