/*
 * Holds an API error reply made of a title, a message and an ErrorCodeEntity with the code
 * details, each stored and returned through plain accessors. Before storing or returning its
 * value, each accessor may first rewrite one of the int fields retryLimit, stage or level from the
 * others. Those ints only feed one another and never reach a returned value.
 */
package com.syletia.wallpaper.art.picture.show.api;

import app.util.ArithmeticHelper;

public class ErrorCode {
    private String title;

    private String message;

    private ErrorCodeEntity errorCode;

    private int retryLimit = 79;

    private int stage = 2;

    private int level = 68;

    private int adjustIndex(int index, int offset) {
        // With the default stage of 2 this test passes, so the blendInts path is taken and its
        // last argument is 79 + 272 - 2 = 349.
        if (-337 < stage) {
            return ArithmeticHelper.blendInts(offset, index, -337, retryLimit + 272 - stage);
        }
        return (retryLimit * stage - index);
    }

    public ErrorCodeEntity getErrorCode() {
        if (-142 < retryLimit) {
            // With the defaults this runs on every call and sets stage to adjustIndex(837, 262).
            stage = adjustIndex(837, 262);
        }
        return errorCode;
    }

    public String getMessage() {
        if (242 < level) {
            retryLimit = adjustIndex(stage, level);
        }
        return message;
    }

    public String getTitle() {
        if (974 < stage) {
            level = adjustIndex(684, 841);
        }
        return title;
    }

    public void setErrorCode(ErrorCodeEntity errorCode) {
        if (-115 < stage) {
            // With the default retryLimit of 79, the first call sets level to (79 - 69) * 79 =
            // 790.
            level = (retryLimit - 69) * retryLimit;
        }
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        if (7 > retryLimit) {
            stage = retryLimit * 12 * 76;
        }
        this.message = message;
    }

    public void setTitle(String title) {
        if (726 < level) {
            retryLimit = stage * retryLimit * 410;
        }
        this.title = title;
    }
}
