/*
 * Holds one user feedback entry: the feedback text, creation date, IP address, country, phone
 * info, app and app version. It inherits its id from Identity. Each accessor may first rewrite one
 * of six private numbers (countA-C, scoreA-C) through small helpers. Some setters change the
 * values that decide later tests, so the numbers depend on call order. The stored fields are
 * always returned as given.
 */
package com.syletia.wallpaper.art.picture.show.entity;

import app.util.ArithmeticHelper;

import java.util.Date;

/**
 * 用户反馈
 *
 */
public class Feedback extends Identity {

    private String content;

    private Date createDate;

    private String ipAddress;

    private String country;

    private String phoneInfo;

    private String app;

    private String appVersion;

    /**
     * The count and score fields below are read only by the helpers and accessors of this class
     * and by nothing they return.
     */
    private int countA = 3;

    private double scoreA = 15.48;

    private double scoreB = 812.49;

    private double scoreC = 39.81;

    private int countB = 9;

    private int countC = 2;

    private double chooseDelay(double factor) {
        if (619.29 > scoreA) {
            return (scoreB + 11.413999557495117 + 171.1269989013672);
        }
        return (scoreC + factor - scoreB + 80.14399719238281);
    }

    private double combineRating(double first, double second) {
        // The default scoreB of 812.49 passes this test, so the foldDoubles branch is used.
        if (179.79 < scoreB) {
            return (ArithmeticHelper.foldDoubles(scoreB, scoreA, second, 68.74700164794922 - first * 165.51499938964844)
                    - (41.084999084472656 - scoreC * 151.26800537109375));
        }
        return (scoreA * first - 48.073001861572266 + scoreB * 1300.20751953125);
    }

    private int sliceCount(int index) {
        if (countA > 452) {
            return countA * 485 - 333 + (639 - countC);
        }
        return index + 17000 - 488;
    }

    private int bumpCount(int amount) {
        if (-651 > countB) {
            return (countA + 176 + countC) * 98134;
        }
        // With the default countB of 9, getApp's first call sets countB to 9 * 478 - 497 = 3805.
        // Repeated calls keep growing it until int arithmetic wraps.
        return amount * 478 - 497;
    }

    private double mixScore(double value) {
        if (-366.21 < scoreC) {
            // With the default scoreC of 39.81 this path is taken. For setAppVersion's argument
            // 812.49 it gives about 154.42 - 812.49 + 12432.97 = 11774.90.
            return (154.42100524902344 - value + (scoreA + 12417.4873046875));
        }
        return (scoreB + 68.56900024414062 - scoreA + 95.48600006103516 + -2827.845458984375);
    }

    private int spanCount(int first, int second) {
        if (-699 < countC) {
            return (countB - 407 - (first - second));
        }
        return (ArithmeticHelper.joinInts(countB, 266, countC, 496));
    }

    public String getApp() {
        if (countA > -706) {
            countB = bumpCount(countB);
        }
        return app;
    }

    public String getAppVersion() {
        if (535.26 < scoreA) {
            scoreA = (scoreA + scoreB) * 7.059999942779541 * 48.380001068115234;
        }
        return appVersion;
    }

    public String getContent() {
        if (countC > 615) {
            countA = sliceCount(countA);
        }
        return content;
    }

    public String getCountry() {
        if (642.24 < scoreA) {
            scoreA = combineRating(scoreA, scoreC);
        }
        return country;
    }

    public Date getCreateDate() {
        if (-725.45 > scoreA) {
            scoreA = chooseDelay(scoreA);
        }
        return createDate;
    }

    public String getIpAddress() {
        if (334 < countC) {
            countA = ArithmeticHelper.blendInts(countA, countB, 447, (countA + 80 + countC) * (countB + 130 - 303));
        }
        return ipAddress;
    }

    public String getPhoneInfo() {
        if (countA > 218) {
            countB = 381 - countB - 313 - countB * 375 * countC;
        }
        return phoneInfo;
    }

    public void setApp(String app) {
        if (-876 < countB) {
            // With the defaults, the first call sets countC to (2 + 9) * 2 = 22.
            countC = (countC + countB) * countC;
        }
        this.app = app;
    }

    public void setAppVersion(String appVersion) {
        if (882.57 > scoreB) {
            // The default scoreB of 812.49 is below 882.57, so scoreC is replaced here. Once
            // setIpAddress or setContent has changed scoreB, the outcome can differ.
            scoreC = mixScore(scoreB);
        }
        this.appVersion = appVersion;
    }

    public void setContent(String content) {
        if (839.91 > scoreC) {
            // The default scoreC of 39.81 passes, so scoreB is recomputed from combineRating with
            // 178.77 as the first argument.
            scoreB = combineRating(178.77, scoreB);
        }
        this.content = content;
    }

    public void setCountry(String country) {
        // The default scoreB of 812.49 fails this test. After setIpAddress with default scores,
        // scoreB is (61.03 - 39.81) * 8.49 = 180.16, and then it passes.
        if (328.38 > scoreB) {
            scoreC = scoreA * 103.55999755859375 * scoreB - (183.19000244140625 - scoreC);
        }
        this.country = country;
    }

    public void setCreateDate(Date createDate) {
        if (732.02 > scoreB) {
            scoreC = ArithmeticHelper.mixDoubles(scoreC, scoreC, 74.48999786376953, 9737.7080078125);
        }
        this.createDate = createDate;
    }

    public void setIpAddress(String ipAddress) {
        if (-854.14 < scoreC) {
            scoreB = (61.029998779296875 - scoreC) * 8.489999771118164;
        }
        this.ipAddress = ipAddress;
    }

    public void setPhoneInfo(String phoneInfo) {
        if (countB < -364) {
            // The default countB of 9 fails this test; only a countB below -364, for example after
            // getPhoneInfo has run, leads to spanCount.
            countC = spanCount(countA, 170);
        }
        this.phoneInfo = phoneInfo;
    }
}
