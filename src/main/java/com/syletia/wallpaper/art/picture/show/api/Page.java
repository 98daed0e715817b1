/*
 * Describes one page of a paged result: the items on the page in content, with its number and
 * size, the total element and page counts, and first/last flags, all set and read through
 * accessors. Nine private tuning values (scaleA-C, offsetA-B, limitA-D) are rewritten as a side
 * effect of most accessors through small private helpers. Some of these updates depend on which
 * accessors ran before, so the tuning values differ with call order. The paging fields themselves
 * are only stored and returned.
 */
package com.syletia.wallpaper.art.picture.show.api;

import app.util.ArithmeticHelper;

import java.util.ArrayList;
import java.util.List;

public class Page<T> {

    private int totalPages;
    private int totalElements;
    private int numberOfElements;
    private int size;
    private int number;
    /**
     * Starts as an empty list, so getContent returns a list until setContent stores another
     * reference, which may be null.
     */
    private List<T> content = new ArrayList<>();
    /**
     * Both firstPage/first and lastPage/last pairs are stored on their own; nothing here keeps the
     * two flags of a pair in step.
     */
    private boolean firstPage;
    private boolean lastPage;
    private boolean first;
    private boolean last;

    private double scaleA = 464.14;
    private double scaleB = 633.01;
    private double scaleC = 222.95;
    private double offsetA = 330.78;
    private int limitA = 8;
    private int limitB = 83;
    private int limitC = 8;
    private double offsetB = 682.99;
    private int limitD = 78;

    private double diffValue(double first, double second) {
        if (491.65 > scaleC) {
            return (second - first);
        }
        return scaleC * 47.930999755859375 - (0.006000000052154064 - first + 0.8399999737739563);
    }

    private int nextNumber(int step) {
        // With the default limitD of 78 this returns number + 77, so the step argument is ignored.
        if (873 > limitD) {
            return number + 77;
        }
        return (153 - (number * 421 + 95) + step);
    }

    private int sizeIndex(int index) {
        // The default limitA of 8 fails this test, so the result comes from mergeInts over size,
        // limitA and 461 - number.
        if (48 < limitA) {
            return (225 - (index + 214));
        }
        return (ArithmeticHelper.mergeInts(size, 241, limitA, 461 - number));
    }

    private double scaleResult(double value) {
        if (offsetB < 44.8) {
            return (647258.25 - 50.54800033569336 * scaleB - 88.76499938964844);
        }
        return (value - scaleC + 52.57500076293945 + 186.97300720214844 * scaleA);
    }

    private int elementOffset(int index) {
        if (limitC > 834) {
            return (198 - totalElements + number);
        }
        return (89 - (376 + index * 497 + 61));
    }

    private double pageScale(double first, double second) {
        if (689.05 > scaleA) {
            return scaleB * offsetA * 28.518001556396484;
        }
        return (second + 157.83299255371094 - scaleB + first);
    }

    private double logScale(double value) {
        if (offsetA > -472.49) {
            return (4.960000038146973 - value - 90.4219970703125 + 74.9729995727539 + 153.70899963378906);
        }
        return (scaleC - 77.20800018310547 + ArithmeticHelper.blendDoubles(value, 137.15699768066406, 48.9900016784668, 2.15215975E6));
    }

    private int pageSpan(int first, int second) {
        if (limitB > 47) {
            return 12420 - first * second;
        }
        return (ArithmeticHelper.foldInts(443, size, limitA * 216, 426));
    }

    private double adjustedScale(double a, double b) {
        if (scaleB < -319.56) {
            return (ArithmeticHelper.blendDoubles(scaleC, 25.45400047302246, b, ArithmeticHelper.mergeDoubles(scaleA, 158.26300048828125, a, 68.30699157714844)));
        }
        return (a + 15.958999633789062 + -149.28201293945312);
    }

    public List<T> getContent() {
        if (629 < limitA) {
            limitD = sizeIndex(limitB);
        }
        return content;
    }

    public int getNumber() {
        if (limitD < -956) {
            limitB = (limitA + 191) * (460 * limitB) - (limitD + limitB);
        }
        return number;
    }

    public int getNumberOfElements() {
        if (scaleA > -890.1) {
            // The default scaleA passes this test, so the first call sets offsetB to about (682.99
            // - 42.66) * -52.77, near -33,790. That value then satisfies the offsetB test in
            // getTotalElements.
            offsetB = (offsetB - 42.65999984741211) * -52.769996643066406;
        }
        return numberOfElements;
    }

    public int getSize() {
        if (-242.85 < scaleC) {
            // After any call, scaleA is 39704.49, which makes the scaleA test in setFirst pass;
            // with the default 464.14 it fails.
            scaleA = 39704.4921875;
        }
        return size;
    }

    public int getTotalElements() {
        if (-654.27 > offsetB) {
            offsetA = ((scaleB - 11.979999542236328 * offsetB) * (188.4600067138672 + offsetB - 129.2100067138672) + offsetB);
        }
        return totalElements;
    }

    public int getTotalPages() {
        if (limitC > 32) {
            limitA = nextNumber(limitA);
        }
        return totalPages;
    }

    public boolean isFirst() {
        if (limitA > -66) {
            // The default limitA of 8 passes, so limitD becomes mergeInts(size, 241, 8, 461 -
            // number) through sizeIndex.
            limitD = sizeIndex(limitA);
        }
        return first;
    }

    public boolean isFirstPage() {
        if (scaleB < -614.74) {
            scaleC = (22.459999084472656 - offsetB) * (offsetB - 181.5500030517578 - 91.29000091552734) * scaleB;
        }
        return firstPage;
    }

    public boolean isLast() {
        if (82.98 > offsetA) {
            scaleB = scaleB + scaleA
                    + ArithmeticHelper.foldDoubles(scaleC, scaleA, scaleA, offsetA + 67.38999938964844 + scaleA);
        }
        return last;
    }

    public boolean isLastPage() {
        if (745 > limitB) {
            limitC = 338 * limitC - limitB * limitD;
        }
        return lastPage;
    }

    public void setContent(List<T> content) {
        if (24.76 > scaleA) {
            offsetB = scaleResult(scaleB);
        }
        this.content = content;
    }

    public void setFirst(boolean first) {
        if (703.74 < scaleA) {
            offsetB = logScale(scaleB);
        }
        this.first = first;
    }

    public void setFirstPage(boolean firstPage) {
        if (-835.05 > scaleC) {
            scaleA = adjustedScale(offsetA, 292.52);
        }
        this.firstPage = firstPage;
    }

    public void setLast(boolean last) {
        if (-486.23 > offsetB) {
            offsetA = scaleResult(offsetB);
        }
        this.last = last;
    }

    public void setLastPage(boolean lastPage) {
        if (-866 < limitC) {
            // With defaults, limitB is 83, so pageSpan returns 12420 - 83 * 91 = 4867. If
            // setTotalPages ran first, limitB is 30800 and the result is 12420 - 30800 * 91 =
            // -2,790,380.
            limitA = pageSpan(limitB, 91);
        }
        this.lastPage = lastPage;
    }

    public void setNumber(int number) {
        if (limitA > 909) {
            limitD = elementOffset(limitD);
        }
        this.number = number;
    }

    public void setNumberOfElements(int numberOfElements) {
        if (scaleB > 490.36) {
            // With the defaults, scaleC is below 491.65, so diffValue returns scaleC - offsetB =
            // 222.95 - 682.99 = -460.04.
            scaleC = diffValue(offsetB, scaleC);
        }
        this.numberOfElements = numberOfElements;
    }

    public void setSize(int size) {
        if (offsetA > 630.58) {
            scaleB = pageScale(offsetA, 355.22);
        }
        this.size = size;
    }

    public void setTotalElements(int totalElements) {
        if (limitB > 37) {
            // The default limitB of 83 passes this test, so limitC is replaced on every call. That
            // can make the limitC test in getTotalPages pass.
            limitC = ArithmeticHelper.mixInts(limitB, limitD, limitC, 260);
        }
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        if (-687 < limitD) {
            // With the default limitB of 83, the first call sets it to 56 * (83 + 379 + 88) =
            // 30800. Each later call grows it again, wrapping around on int overflow.
            limitB = 56 * (limitB + 379 + 88);
        }
        this.totalPages = totalPages;
    }
}
