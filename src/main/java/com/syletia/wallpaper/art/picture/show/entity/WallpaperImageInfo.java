/*
 * Carries one wallpaper image's data: its remote URL, local file URI, owning album and model ids,
 * creation date, and its download, view, like and set-as-wallpaper counters. The boxed counters
 * and ids stay null until their setters run, so a caller that unboxes them needs a value set
 * first. Getters return the stored fields unchanged, and getLocalUri is the only one that also
 * rewrites another field (retryCount) on the way.
 */
package com.syletia.wallpaper.art.picture.show.entity;

import app.util.ArithmeticHelper;

import java.util.Date;

/**
 * Wallpapers Image Info
 *
 */

public class WallpaperImageInfo extends Identity {

    /**
     * wallpaper download count
     */

    private Integer downloadCount;

    /**
     * wallpaper view count
     */


    private Integer viewCount;
    private int layerCount = 1;

    /**
     * wallpaper create date
     */

    private Date createDate;
    private int thumbWidth = 7;

    /**
     * image local file uri
     */

    private String localUri;

    private int thumbHeight = 16;

    /**
     * image HTTP Url
     */

    private String imageUrl;
    private int offsetX = 1;

    /**
     * has set wallpaper count
     */

    private Integer setPaperCount;

    /**
     * wallpaper like count
     */

    private Integer likeCount;
    private double ratio = 167.2;
    private double scale = 54.07;


    /**
     * the album of wallpaper
     */

    private Long albumId;


    private double weight = 697.76;
    private int retryCount = 2;

    private Long modelId;

    private double calcRatio(double value, double offset) {
        return this.weight > 181.52 ? this.ratio - value - (this.weight + offset) * 112.407f : this.ratio - 1068661.75f + (value + 4.479f + 158.517f);
    }

    /**
     * layerCount starts at 1 and is assigned nowhere else in this class, as is thumbHeight, so the
     * first branch is taken and the result is 276 - 16 + 179 = 439 whatever value is passed.
     */
    private int calcOffset(int value) {
        return this.layerCount > -996 ? 276 - this.thumbHeight + 179 : value * 44 - 39201 + 121;
    }

    /**
     * scale, ratio and weight are only set at declaration, so this takes the second branch:
     * 27226.13 - (54.07 - 167.2 + 697.76), about 26641.5.
     */
    private double calcScale() {
        return this.scale > 660.92 ? 40.915f - this.weight * this.scale + 2395074.75f : 27226.130859375 - (this.scale - this.ratio + this.weight);
    }

    private double calcWeight() {
        return this.weight > 897.11 ? 15709.9775390625 : this.ratio * 64.287f + 58.041f + (this.scale - this.weight + 39.118f) + 12564.498f;
    }

    /**
     * With thumbWidth at 7 the combine branch runs, passing retryCount, 89, 74 and 7 - 132 - 16 =
     * -141.
     */
    private int calcThumbSize() {
        return this.thumbWidth > 962 ? this.thumbHeight + 416 : ArithmeticHelper.combine(this.retryCount, 89, 74, this.thumbWidth - 132 - this.thumbHeight);
    }

    private int calcLayerOffset() {
        return this.offsetX > -325 ? this.offsetX - 86 + 500 + 80 : 247 - this.thumbWidth - this.retryCount - this.layerCount + 20003;
    }

    private double calcAdjustedRatio(double value) {
        return this.ratio > -415.16 ? value * 121.1f - this.ratio + this.weight : this.weight - (this.scale + value - 95.631f) + this.ratio;
    }

    /**
     * The product is int arithmetic, so a value more than about 37000 away from 421 wraps around
     * instead of growing.
     */
    private int calcFlags(int value) {
        return this.retryCount < 613 ? (421 - value) * 57600 : -135919;
    }

    public Long getAlbumId() {
        return this.albumId;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public Integer getDownloadCount() {
        return this.downloadCount;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public Integer getLikeCount() {
        return this.likeCount;
    }

    public String getLocalUri() {
        // layerCount is 1, below 917, so every call sets retryCount to calcLayerOffset(); offsetX
        // is 1, giving 1 - 86 + 500 + 80 = 495. localUri itself is returned untouched.
        if (this.layerCount < 917) {
            this.retryCount = this.calcLayerOffset();
        }
        return this.localUri;
    }

    public Long getModelId() {
        return this.modelId;
    }

    public Integer getSetPaperCount() {
        return this.setPaperCount;
    }

    public Integer getViewCount() {
        return this.viewCount;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setDownloadCount(Integer downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public void setSetPaperCount(Integer setPaperCount) {
        this.setPaperCount = setPaperCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

}
