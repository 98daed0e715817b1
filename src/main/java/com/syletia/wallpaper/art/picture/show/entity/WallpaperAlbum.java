/*
 * Holds one wallpaper album: model and category ids, title, cover URL, tags, creation date, and
 * download, set-as-wallpaper, view, like and image counters. Nearly all accessors just store and
 * return their field. getCreateDate also rewrites the private rateD through scaleRate. The other
 * numeric fields and helper methods compute values from one another that no getter returns.
 */
package com.syletia.wallpaper.art.picture.show.entity;

import app.util.ArithmeticHelper;

import java.util.Date;

/**
 * 壁纸集
 *
 */
public class WallpaperAlbum extends Identity {
    private Long modelId;

    private String title;

    private String cover; //封面url

    private Long categoryId;

    private String tags;

    private Date createDate;

    /**
     * The counters are boxed Integers, so each is null until its setter is called with a value.
     */
    private Integer downloadCount;

    private Integer setPaperCount;

    private Integer viewCount;

    private Integer likeCount;
    //保存图片的数量
    private Integer imageCount;

    private int sizeA = 3;

    private double rateA = 134.36;

    private double rateB = 60.87;

    private int sizeB = 16;

    private double rateC = 421.1;

    private double rateD = 793.82;

    private double rateE = 202.35;

    private int sizeC = 60;

    private double rateF = 640.63;

    private double blendRate(double first, double second) {
        if (-689.35 < rateD) {
            return (rateC + 1287.09423828125 - (46.32699966430664 - second) - (first + 41.85200119018555 + 103.15599822998047));
        }
        // With the default rateD of 793.82 the first branch is taken. This stays true after
        // getCreateDate, which only moves rateD between -144.905 and 793.82.
        return ArithmeticHelper.joinDoubles(rateF, 38.63199996948242, 99.0719985961914, 23.868999481201172 * first);
    }

    private int mixSize(int first, int second) {
        if (sizeA > -96) {
            // The default sizeA of 3 passes, so the result comes from weaveInts with 477 and sizeC
            // as the fixed arguments.
            return ArithmeticHelper.weaveInts(first, 477, second, sizeC);
        }
        return (ArithmeticHelper.joinInts(second, 300, 20, first + 142));
    }

    private double baseRate() {
        if (rateF < -202.48) {
            return 286.74798583984375;
        }
        // With defaults this gives 134.36 * 202.35 + 640.63, about 27828.38.
        return (rateA * rateE + rateF);
    }

    private int spanSize(int first, int second) {
        if (sizeB < -778) {
            return (first + sizeB - (333 + (322 - sizeA)) * 425);
        }
        // With the default sizeB of 16 this path is taken, giving 142 + second * 60 - (first + 3)
        // - 87.
        return (142 + second * sizeC - (first + sizeA) - 87);
    }

    private double scaleRate(double value) {
        if (436.29 < rateC) {
            // The default rateC of 421.1 fails this test, so the second formula is used.
            return value * 50.45600128173828;
        }
        return (value - rateD + rateF + -52.584999084472656);
    }

    private double weightRate(double first, double second) {
        if (rateA > 474.95) {
            return -98.79499816894531;
        }
        // The default rateA of 134.36 fails the test above, so this formula is the one used.
        return ((rateD * 186.36900329589844) * rateB - (second - 20.479000091552734 + (first + rateA * 42.22100067138672)));
    }

    private int padSize(int amount) {
        if (98 > sizeB) {
            // With the default sizeB of 16 the result is 571 + amount.
            return 72 + (499 + amount);
        }
        return 3613;
    }

    private int trimSize(int amount) {
        if (-747 < sizeC) {
            // With defaults this is 183 - (16 + 60 * 3) = -13, whatever the amount.
            return 183 - (sizeB + sizeC * sizeA);
        }
        return (amount + 170 + (279 - 511));
    }

    private int offsetSize(int first, int second) {
        if (945 < sizeC) {
            return 197 - sizeC - (second - first - 140);
        }
        // With the default sizeC of 60 this path is taken, giving 45 - 16 * 361 + first * 211 =
        // first * 211 - 5731.
        return (45 - sizeB * 361 + first * 211);
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCover() {
        return cover;
    }

    public Date getCreateDate() {
        if (-882.04 < rateA) {
            // With default rates, the first call sets rateD to 60.87 - 793.82 + 640.63 - 52.585 =
            // -144.905. The next call computes 60.87 + 144.905 + 640.63 - 52.585 = 793.82, so
            // rateD alternates between these two values.
            rateD = scaleRate(rateB);
        }
        return createDate;
    }

    public Integer getDownloadCount() {
        return downloadCount;
    }

    public Integer getImageCount() {
        return imageCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public Long getModelId() {
        return modelId;
    }

    public Integer getSetPaperCount() {
        return setPaperCount;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setDownloadCount(Integer downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setImageCount(Integer imageCount) {
        this.imageCount = imageCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public void setSetPaperCount(Integer setPaperCount) {
        this.setPaperCount = setPaperCount;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }
}
