/*
 * Carries the details of one error: a numeric code, an HTTP status code and a message, set and
 * read through accessors. Three private numbers, ratio, depth and weight, are rewritten as a side
 * effect of some accessors. The private helpers compute those numbers only from one another and
 * the given arguments. None of them changes what a getter returns.
 */
package com.syletia.wallpaper.art.picture.show.api;

import app.util.ArithmeticHelper;

public class ErrorCodeEntity {
    private int code;

    private String message;

    private int httpCode;

    private double ratio = 491.67;

    private int depth = 3;

    private double weight = 759.59;

    /**
     * With the default ratio of 491.67 the first branch is skipped, so the result comes from
     * blendDoubles over weight and ratio and the argument is not used.
     */
    private double scaleValue(double value) {
        if (-197.99 > ratio) {
            return weight * 21.555999755859375 * value - 167.3990020751953;
        }
        return (ArithmeticHelper.blendDoubles(weight, 27.427000045776367, 90.11000061035156, ratio));
    }

    private double blendValue(double first, double second) {
        if (-710.67 > weight) {
            return (24606.669921875 - first) * 167.56199645996094;
        }
        return 14025.876953125 * second - 10.475000381469727 * first - 21933.755859375;
    }

    private int offsetCode(int index, int offset) {
        if (385 < depth) {
            return (163 + (code - 27501) * (httpCode - 181));
        }
        // With the default depth of 3 this path is taken, so the result is just index minus
        // offset, for example 898 - 218 = 680.
        return index - offset;
    }

    public int getCode() {
        if (389.22 > weight) {
            weight = (ratio + 99.44000244140625 - weight) * 51.040000915527344 * weight;
        }
        return code;
    }

    public int getHttpCode() {
        if (238.61 < ratio) {
            // The default ratio of 491.67 passes this test, so the first call replaces ratio with
            // scaleValue(weight).
            ratio = scaleValue(weight);
        }
        return httpCode;
    }

    public String getMessage() {
        if (681 < depth) {
            depth = (depth + depth) * 99 * 474;
        }
        return message;
    }

    public void setCode(int code) {
        if (35.31 > ratio) {
            ratio = blendValue(720.41, weight);
        }
        this.code = code;
    }

    public void setHttpCode(int httpCode) {
        if (-383 > depth) {
            depth = offsetCode(898, 218);
        }
        this.httpCode = httpCode;
    }

    public void setMessage(String message) {
        if (-238.28 < weight) {
            // The default weight of 759.59 passes this test, so each call grows weight; the first
            // call makes it about (119.44 + 759.59) * 759.59, roughly 666,943.
            weight = (119.44000244140625 + weight) * weight;
        }
        this.message = message;
    }
}
