package com.syletia.wallpaper.art.picture.show;

import android.os.Looper;

import app.crypto.store.HttpRequester;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class HttpRequesterTest extends AppTestBase {

    private HttpServer echo;
    private String base;
    private final AtomicInteger hits = new AtomicInteger();

    private static class Answer implements HttpRequester.ResponseListener {
        String result;
        Exception error;
        Thread thread;

        @Override
        public void onSuccess(String result) {
            this.result = result;
            thread = Thread.currentThread();
        }

        @Override
        public void onError(Exception e) {
            error = e;
            thread = Thread.currentThread();
        }
    }

    @Before
    public void startEcho() throws IOException {
        echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/echo", exchange -> {
            hits.incrementAndGet();
            // The echoed header value is what arrived, so the expected "a+b" shows that the
            // requester form-encodes header values.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = (exchange.getRequestMethod() + " [" + body + "] " + exchange.getRequestHeaders().getFirst("X-Name"))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        echo.createContext("/fail", exchange -> {
            hits.incrementAndGet();
            // A length of -1 tells the JDK server that the response has no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        echo.start();
        base = "http://127.0.0.1:" + echo.getAddress().getPort();
    }

    @After
    public void stopEcho() {
        echo.stop(0);
    }

    private static Answer send(String url, String method, Map<String, String> params) throws InterruptedException {
        Answer answer = new Answer();
        new HttpRequester(url, method, params, answer, Collections.singletonMap("X-Name", "a b")).execute();
        idleUntil(() -> answer.thread != null);
        return answer;
    }

    @Test
    public void getAndPostReachTheServerAndAnswerOnTheMainThread() throws Exception {
        // A null method acts as GET, and the empty parameter map leaves the echoed body as "[]".
        Answer get = send(base + "/echo", null, Collections.emptyMap());
        assertEquals("GET [] a+b", get.result);
        // Callbacks arrive on the main looper's thread, which is why send has to idle that looper.
        assertSame(Looper.getMainLooper().getThread(), get.thread);

        Map<String, String> form = new LinkedHashMap<>();
        form.put("q", "x y");
        form.put("n", "1");
        Answer post = send(base + "/echo", "POST", form);
        // The LinkedHashMap keeps insertion order, so the body is encoded as "q=x+y&n=1", with the
        // space in "x y" written as "+".
        assertEquals("POST [q=x+y&n=1] a+b", post.result);
        assertSame(Looper.getMainLooper().getThread(), post.thread);
    }

    @Test
    public void statusOtherThan200ComesBackAsErrorWithTheCode() throws Exception {
        Answer answer = send(base + "/fail", "GET", Collections.emptyMap());
        assertNull(answer.result);
        assertEquals("request fail -> responseCode = 500", answer.error.getMessage());
        assertSame(Looper.getMainLooper().getThread(), answer.thread);
    }

    @Test
    public void nullUrlFailsAtOnceAndNullListenerSendsNothing() throws Exception {
        Answer answer = new Answer();
        new HttpRequester(null, "GET", Collections.emptyMap(), answer, Collections.emptyMap()).execute();
        // With a null URL, the error is delivered during execute itself, before any looper run.
        assertEquals("2", answer.error.getMessage());

        // A request with a null listener must not reach the server. The send that follows makes
        // the hit count exactly 1, which proves that only the second request arrived.
        new HttpRequester(base + "/echo", "GET", Collections.emptyMap(), null, Collections.emptyMap()).execute();
        send(base + "/echo", "GET", Collections.emptyMap());
        assertEquals(1, hits.get());
    }
}
