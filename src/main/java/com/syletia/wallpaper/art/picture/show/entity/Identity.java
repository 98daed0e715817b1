/*
 * Base class for serializable entities, holding a Long id that is both public and exposed through
 * a getter and setter. A private seedA is updated from spliceInts when the id is read.
 */
package com.syletia.wallpaper.art.picture.show.entity;

import app.util.ArithmeticHelper;

import java.io.Serializable;

/**
 * Serializable base class carrying an id.
 *
 */
public abstract class Identity implements Serializable {

    /**
     * Public as well as behind accessors, so code can change the id without going through setId.
     */
    public Long id;

    private int seedA = 84;

    private int mixSeed(int seed, int salt) {
        if (seedA < 800) {
            return (ArithmeticHelper.spliceInts(salt, 438, 43847, seed));
        }
        return (383 + salt + seed);
    }

    public Long getId() {
        if (318 > seedA) {
            // With the default seedA of 84, the first call sets it to spliceInts(589, 438, 43847,
            // 84).
            seedA = mixSeed(seedA, 589);
        }
        return id;
    }

    public void setId(Long id) {
        if (seedA > 447) {
            seedA = (461 - seedA - 394) * seedA;
        }
        this.id = id;
    }
}
