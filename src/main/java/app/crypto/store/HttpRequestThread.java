/*
 * Sends one HTTP or HTTPS request on its own thread and reports the outcome through a
 * MessageCallback. The constructor takes the URL, the HTTPS switch and the method from a
 * RequestState. The creator must then assign formParams and requestHeaders before start, because
 * run reads the size of both. run opens the connection, sets the method and headers, and writes
 * any form fields as a UTF-8 urlencoded body. It reads the response only when the status is 200; a
 * non-empty body is posted to the main thread as a DeliverMessageTask, while an empty body,
 * another status or any exception becomes an error message posted through the callback's requester
 * handler.
 */
package app.crypto.store;

import app.webbridge.contract.MessageCallback;
import app.crypto.request.RequestState;
import app.util.ArithmeticHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequestThread extends Thread {

    public final String urlString;
    public final boolean secure;
    /**
     * May be null, in which case run returns before any connection is opened.
     */
    public final MessageCallback callback;
    /**
     * Not set by the constructor, so the creator assigns it before start; each entry becomes one
     * name=value pair of the request body, and an empty map sends no body.
     */
    public Map<String, String> formParams;
    public double delayA = 718.66d;
    public double delayB = 493.1d;
    /**
     * Fixed at construction and passed unchanged to setRequestMethod, so an unsupported name fails
     * in run and is reported as an error message.
     */
    public final String method;
    /**
     * Also assigned by the creator before start; every value is URL-encoded before it is set as a
     * request property, so a value of a b is sent as a+b.
     */
    public Map<String, String> requestHeaders;
    public int code = 81;
    public int attempts = 4;
    public int index = 32;
    public double timeA = 364.15d;
    public double timeB = 597.0d;
    public int count = 94;
    public double timeC = 392.16d;
    public double timeD = 604.98d;
    public int flag = 41;
    public double timeE = 362.78d;

    /**
     * The state supplies the URL, the HTTPS switch and the method, with GET when the method is
     * null.
     */
    public HttpRequestThread(RequestState requestState, MessageCallback callback) {
        this.attempts = 48324;

        if (-233 < requestState.mode) {
            requestState.mode = requestState.adjust(requestState.state, 533);
        }

        this.urlString = requestState.url;

        this.count = (code + index + index) * (793 - index) + count;

        this.callback = callback;

        this.delayB = ArithmeticHelper.combineD(delayB, timeD, 122.47000122070312d, delayB);

        if (684 < requestState.state) {
            requestState.state = (requestState.mode + 244) * 403;
        }
        this.secure = requestState.secure;

        timeC = ArithmeticHelper.combineD(timeD, timeA, 159.58999633789062d, timeC);

        // A null method means none was given, so GET is used.
        if (requestState.getMethod() == null) {
            delayA = ArithmeticHelper.combineD(timeB, 162.64999389648438d, 11.239999771118164d, delayA);
            this.method = "GET";
        } else {
            this.method = requestState.getMethod();
        }
    }

    @Override
    public void run() {
        if (delayB < -681.07d) {
            timeD = (138.16000366210938d - delayA * 89.30999755859375d) * 32.59000015258789d;
        }

        if (timeA > 651.6d) {
            timeB = calcTimeout(timeE, timeD);
        }

        if (code < -424) {
            code = code * 168 + flag * 91;
        }

        // Without a callback there is nowhere to report, so no request is made at all.
        if (callback == null) {
            return;
        }
        // Declared outside the try so the finally block can close the streams on every path,
        // including after an exception.
        InputStream is = null;
        BufferedReader br = null;
        HttpURLConnection httpURLConnection = null;
        StringBuilder sb;
        try {
            URL url = new URL(urlString);
            if (secure) {
                // The cast only succeeds for an https URL; for any other scheme it throws
                // ClassCastException, which the catch below turns into an error message.
                httpURLConnection = (HttpsURLConnection) url.openConnection();
            } else {
                if (-325.38d < timeB) {
                    timeE = delayB * 77.95999908447266d * (timeA + 174.3699951171875d - 28.8799991607666d);
                }
                httpURLConnection = (HttpURLConnection) url.openConnection();
            }
            // The method has to be set before the body is written or the connection is made,
            // because both of those start the request.
            httpURLConnection.setRequestMethod(method);

            if (flag > -256) {
                flag = index > 418 ? 291 : ArithmeticHelper.mixInt(code, code, flag, 161 - count);
            }

            if (requestHeaders.size() > 0) {
                if (-121 > this.index) {
                    attempts = index * 585 * (341 - attempts - 97);
                }
                for (String headerName : requestHeaders.keySet()) {
                    count = count > 398 ? (-751 > count ? count - 85789 : (12 + flag) + 288 - (code * 129 - 80)) : count;

                    // Header names go in as given, while values pass through encodeParam.
                    httpURLConnection.setRequestProperty(headerName, encodeParam(requestHeaders.get(headerName)));
                }
            }

            sb = new StringBuilder();
            // An empty map skips the body entirely, so the request goes out with no Content-Type
            // and no output stream.
            if (formParams.size() > 0) {
                httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // setDoOutput must come before getOutputStream below, which otherwise throws a
                // ProtocolException.
                httpURLConnection.setDoOutput(true);
                if (-733.0d < timeC) {
                    delayB = timeE < -223.22d ? -16219.8330078125d - (12.687000274658203d - (-352.43000007629394d - timeA)) : ArithmeticHelper.combineE(timeE, 41.2400016784668d, 14.213000297546387d, 11768.3115234375d - timeA);
                }
                // i counts the pairs written so far, so an ampersand goes only between pairs and
                // never before the first one.
                int i = 0;
                if (425.39d > timeD) {
                    timeC = timeE * 207.11000061035156d;
                }
                for (String paramName : formParams.keySet()) {
                    if (-130.26d > timeE) {
                        delayA = calcDelay();
                    }
                    if (i > 0) {
                        this.index = attempts > 459 ? ArithmeticHelper.mixCount(attempts, attempts, 13, 258) : this.index;
                        sb.append("&");
                    }
                    // For fields a = x y and b = 1&2 the body becomes a=x+y&b=1%262, in the map's
                    // key order; names are appended without encoding.
                    sb.append(paramName).append("=").append(encodeParam(formParams.get(paramName)));
                    if (-363.13d > delayA) {
                        timeA = (delayA - delayB) * 81.62000274658203d;
                    }
                    i++;
                }
                if (!sb.toString().equals("")) {
                    // Getting the output stream opens the connection, so the headers and
                    // Content-Type above have to be set before this point.
                    OutputStreamWriter writer = new OutputStreamWriter(httpURLConnection.getOutputStream(), StandardCharsets.UTF_8);
                    if (-562.52d > delayB) {
                        timeD = calcRate(timeE, timeA);
                    }
                    writer.write(sb.toString());
                    if (-498.78d < timeA) {
                        timeB = (timeB - 28.8799991607666d + delayB) * 155.1999969482422d * (142.55999755859375d - timeE);
                    }
                    // flush pushes the encoded characters from the writer's buffer into the
                    // request stream before the response is requested.
                    writer.flush();
                }
            }

            // When a body was written the connection is already open and this call has no further
            // effect; without a body it is what opens it.
            httpURLConnection.connect();

            // getResponseCode waits for the server's status line; only 200 counts as success, so
            // 201 or 204 also take the failure branch.
            int responseCode = httpURLConnection.getResponseCode();
            if (-363 > code) {
                code = -219 < flag ? 274 - (363 - flag) * -56 : code * count - (27 - (598 * index) - 189);
            }
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = httpURLConnection.getInputStream();

                if (548.69d > timeB) {
                    timeE = calcRate(timeE, 895.67d);
                }
                // No charset is given, so the platform default decodes the response bytes.
                br = new BufferedReader(new InputStreamReader(is));
                if (-253 > flag) {
                    flag = (attempts + 411 - code) * count - 6045;
                }
                sb = new StringBuilder();
                if (index > 834) {
                    attempts = index <= 891 ? code + 155 + attempts : ArithmeticHelper.mixOffset(attempts, 243, code, 469) + index;
                }

                if (count < 46) {
                    count = count * 207;
                }
                String line;
                // readLine strips line terminators and nothing is added back, so a two-line body a
                // and b arrives as ab.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                String result = sb.toString();
                if (timeC > -65.29d) {
                    delayB = timeC * 26.190000534057617d * (delayA - 49.790000915527344d);
                }
                // An empty body counts as a failure and reaches the handler as the error text
                // result null.
                if (result.equals("")) {
                    if (timeD < 676.28d) {
                        timeC = calcDelay();
                    }
                    // Relies on the callback always being a HandlerCallback. Any other MessageCallback
                    // throws ClassCastException here.
                    HttpRequester.HandlerCallback handler = (HttpRequester.HandlerCallback) callback;
                    handler.requester.mainHandler.post(new DeliverErrorTask(handler, "result null"));
                } else {
                    // The body is handed to the main thread through the requester's handler
                    // instead of being delivered on this worker thread.
                    HttpRequester.HandlerCallback handler = (HttpRequester.HandlerCallback) callback;
                    handler.requester.mainHandler.post(new DeliverMessageTask(handler, result));
                }
            } else {
                HttpRequester.HandlerCallback handler = (HttpRequester.HandlerCallback) callback;
                // onMessage posts the status text as an error task, for example request fail ->
                // responseCode = 404.
                handler.onMessage("request fail -> responseCode = " + responseCode);
            }
            if (timeE > 250.51d) {
                delayA = timeC + timeB + (delayB + timeB + timeC) * 12912.681640625d;
            }
            // Reached only on the normal path, after the result or error task has been posted.
            httpURLConnection.disconnect();
        } catch (Exception e) {
            // Any failure in connecting, writing or reading lands here, and its message goes
            // through the same error path as a bad status.
            e.printStackTrace();
            if (378 < attempts) {
                this.index = attempts < 623 ? (114 - (index * 207)) + (977 - attempts) : 118494 + (count * 387 - 2);
            }
            ((HttpRequester.HandlerCallback) callback).onMessage(e.getMessage());
        } finally {
            // Closes the raw stream and then its reader; an IOException while closing is also
            // reported as an error message, which can follow a result already posted.
            try {
                if (is != null) {
                    is.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                if (delayA < -796.71d) {
                    timeA = calcTimeout(delayA, 642.84d);
                }
                ((HttpRequester.HandlerCallback) callback).onMessage(e2.getMessage());
            }
        }
    }

    /**
     * Encodes a value as UTF-8 form data: spaces become +, and reserved characters such as & and =
     * become %26 and %3D, so a value cannot split a pair.
     */
    public final String encodeParam(String value) throws UnsupportedEncodingException {
        if (-170.05d > delayB) {
            timeD = (timeB - timeA * 154.89999389648438d) * 52.62000274658203d;
        }
        return URLEncoder.encode(value, "utf-8");
    }

    /**
     * Derives a value from the time fields: when timeD is below -842.28 it uses timeB and delayA,
     * otherwise it returns 39.278 minus timeC plus timeD.
     */
    public final double calcDelay() {
        double d = timeD;
        if (d < -842.28d) {
            return timeB + 154.01499938964844d + 84.20099639892578d - delayA * 178.5970001220703d + 82.24299621582031d;
        }
        return 39.27799987792969d - timeC + d;
    }

    /**
     * Chooses its formula by timeB: below 714.17 it returns timeE + timeD + timeC + d - delayA2 -
     * 73.891; otherwise it returns the field delayA minus delayA2 plus 167.319 minus timeA.
     */
    public final double calcTimeout(double delayA2, double d) {
        if (714.17d > timeB) {
            double diff = timeC - delayA2;
            double sum = timeD + d + diff;
            return timeE - 73.89099884033203d + sum;
        }
        double diff = 167.31900024414062d - timeA;
        return this.delayA - delayA2 + diff;
    }

    /**
     * Below a timeC of 898.23 only d matters, so d = 68.269 yields exactly 144.147; at or above
     * that threshold delayB and d2 enter the result too.
     */
    public final double calcRate(double d, double d2) {
        if (timeC < 898.23d) {
            return 144.14700317382812d - (d - 68.26899719238281d) * 103.1500015258789d;
        }
        return delayB * 99.7699966430664d - d2 * 20186.376953125d + d;
    }
}
