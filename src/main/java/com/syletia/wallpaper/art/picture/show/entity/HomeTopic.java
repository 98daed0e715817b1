/*
 * Holds a home screen topic as a title and an int type. Two private ints, rankA and rankB, may be
 * rewritten when the title or type is read or set, and they never affect the returned values.
 */
package com.syletia.wallpaper.art.picture.show.entity;

public class HomeTopic {
    private String title;
    private int type;

    private int rankA = 60;
    private int rankB = 6;

    private int calcRank(int left, int right) {
        if (rankA > -414) {
            return left * rankB * right;
        }
        return (type * 173 + 125 - (type - rankB) - (159 - rankA));
    }

    public String getTitle() {
        if (787 > rankA) {
            // With the defaults, the first call sets rankB to 6 * 6 * 60 = 2160. That turns
            // setType's rankB test false.
            rankB = calcRank(rankB, rankA);
        }
        return title;
    }

    public int getType() {
        if (-370 > rankA) {
            rankB = calcRank(636, 315);
        }
        return type;
    }

    public void setTitle(String title) {
        if (rankB > 972) {
            rankA = rankA * rankB;
        }
        this.title = title;
    }

    public void setType(int type) {
        if (26 > rankB) {
            // The default rankB of 6 passes, so rankA becomes 60 * 738 = 44280 unless getTitle has
            // already raised rankB.
            rankA = rankA * 738;
        }
        this.type = type;
    }
}
