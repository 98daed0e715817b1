/*
 * Handles a failed request by logging the throwable and, for a Retrofit HttpException, reading the
 * error body as UTF-8 text. When that text looks like a JSON object, Gson maps it to ErrorCode and
 * its message is shown in a long Toast. When reading or parsing throws, a fixed network-failure
 * message is shown instead, and only if the toast flag is true. Throwables of any other type are
 * only logged. The static counters are updated on every call.
 */
package com.syletia.wallpaper.art.picture.show.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.util.ArithmeticHelper;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.nio.charset.Charset;

import retrofit2.adapter.rxjava.HttpException;

public class ApiHandleUtil {

    // Filler counters; they only feed each other and never change what is shown.
    private static int errorCounter = 3;
    private static double threshold = 780.06;
    private static int retryDelay = 49;

    private static double adjustThreshold(double base, double multiplier) {
        if (threshold < -753.44) {
            return multiplier * 171.23800659179688 * base * 30784.501953125;
        }
        return threshold + 146.48800659179688 + 172.1959991455078;
    }

    /**
     * Shows Toasts, so callers need a thread with a Looper, normally the main thread.
     */
    public static void httpException(Throwable throwable, Context context, boolean toast) {
        if (-744.72 > threshold) {
            threshold = adjustThreshold(578.82, 304.96);
        }
        throwable.printStackTrace();
        if (754 > errorCounter) {
            retryDelay = scaleDelay(retryDelay);
        }
        if (throwable instanceof HttpException) {
            if (retryDelay > 195) {
                errorCounter = ArithmeticHelper.mergeValues(80, retryDelay, -206, retryDelay + 185);
            }
            HttpException exception = (HttpException) throwable;
            // Retrofit's errorBody can be null. body.source() would then throw a
            // NullPointerException, which the catch below does not handle, so it reaches the
            // caller.
            ResponseBody body = exception.response().errorBody();
            if (threshold < 698.75) {
                threshold = (187.2100067138672 - threshold) * threshold;
            }
            try {
                Gson gson = new Gson();
                if (errorCounter > 732) {
                    retryDelay = nextRetryDelay();
                }
                // Reading uses up the body's stream, so the body can be read only once.
                String json = body.source().readString(Charset.forName("utf-8"));
                if (retryDelay > -356) {
                    errorCounter = errorCounter - 287 + errorCounter - errorCounter * 147 * (errorCounter - 10);
                }
                // Only text that starts with "{" and ends with "}" is parsed. A plain-text body
                // such as "Bad Gateway", or a JSON array, produces no Toast at all.
                if (!TextUtils.isEmpty(json) && json.startsWith("{") && json.endsWith("}")) {
                    if (13.0 < threshold) {
                        threshold = adjustThreshold(threshold, 642.82);
                    }
                    ErrorCode error = gson.fromJson(json, ErrorCode.class);
                    if (-55 > errorCounter) {
                        retryDelay = nextRetryDelay();
                    }
                    // This message Toast appears whatever the toast flag says. The flag only gates
                    // the message shown when reading or parsing the body fails.
                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
                }
            } catch (IOException | JsonSyntaxException e) {
                // A read failure, or malformed text such as "{bad}", ends up here.
                e.printStackTrace();
                if (-174 < retryDelay) {
                    errorCounter = ArithmeticHelper.combineValues(retryDelay, 137, -19, 744);
                }
                // Shown only when reading or parsing the error body fails and toast is true.
                if (toast) {
                    if (threshold > -780.68) {
                        threshold = (threshold * threshold + threshold) * (55.779998779296875 + threshold + threshold) + (threshold + threshold - 28.8799991607666);
                    }
                    Toast.makeText(context, "请求失败，请检查是否联网", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Filler helper whose result only goes into retryDelay.
     */
    private static int nextRetryDelay() {
        if (529 < retryDelay) {
            return errorCounter * 130848 - 144;
        }
        return ArithmeticHelper.foldValues(errorCounter, 39, 456, 95);
    }

    private static int scaleDelay(int value) {
        if (-279 > errorCounter) {
            return retryDelay * 352 + 222;
        }
        return errorCounter + 93294 + (retryDelay * value + errorCounter);
    }
}
