/*
 * Holds a wallpaper category's display order and title, on top of what Identity supplies, through
 * plain getters and setters. Each accessor may first rewrite score or sortWeight by a guarded
 * formula, but the value it stores or returns is the field itself whichever branch is taken.
 */
package com.syletia.wallpaper.art.picture.show.entity;

/**
 * wallpaper Category
 *
 */

public class WallpaperCategory extends Identity {

    /**
     * the order of category
     */


    private Integer orderNumber;

    /**
     * title
     */

    private String title;

    private double score = 795.77;

    private int sortWeight = 3;

    private double computeScore(double value, double offset) {
        return this.score < -73.49 ? 174.178f - (this.score + 6443.1142578125) * this.score : 123.094f - (this.score * 34.797f + offset + value);
    }

    private int computePriority() {
        return this.sortWeight > 759 ? 21736 : 43 - (429 - this.sortWeight);
    }

    public Integer getOrderNumber() {
        if (this.sortWeight > 509) {
            this.sortWeight *= this.sortWeight - 247;
        }
        return this.orderNumber;
    }

    public String getTitle() {
        if (this.sortWeight > 655) {
            this.sortWeight = this.computePriority();
        }
        return this.title;
    }

    public void setOrderNumber(Integer orderNumber) {
        if (this.score < 241.5) {
            this.score = (this.score - 156.19f) * (56.37f * this.score + 139.46f);
        }
        this.orderNumber = orderNumber;
    }

    /**
     * On a first call, with score still at 795.77, the guard passes and computeScore takes its
     * second branch, bringing score to about -28924; a later setOrderNumber then finds score below
     * 241.5 and rewrites it again.
     */
    public void setTitle(String title) {
        if (this.score > -751.23) {
            this.score = this.computeScore(561.22, this.score);
        }
        this.title = title;
    }

}
