/*
 * Runs a local HTTP server on a free port and drives PlayablePreloader's shared instance against
 * it. The server counts requests and answers only /ok with status 200. It gives /body a JSON body
 * with code 200 under a 500 status, and can hold requests past a set count until the test releases
 * them. Tests poll that count, since requests arrive on background threads.
 */
package com.beldedor.playablead.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xsyouxi.osweetcandy.AppActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PlayablePreloaderTest {
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * One latch serves all held requests, so counting it down frees every one of them at once.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /** Requests past this many wait for release before they are answered. */
    private volatile int answered = Integer.MAX_VALUE;
    private HttpServer server;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        // Without an executor the server handles exchanges on one thread, so a held request would
        // stall every other one.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void stop() {
        release.countDown();
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        if (requests.incrementAndGet() > answered) {
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        String path = exchange.getRequestURI().getPath();
        byte[] body = (path.equals("/body") ? "{\"code\":200}" : "ad").getBytes("UTF-8");
        exchange.sendResponseHeaders(path.equals("/ok") ? 200 : 500, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 polls 10 ms apart, about five seconds, then a final check that must pass.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Preloads the url until a new request for it arrives: it is free again once its task ended. */
    private void preloadAgain(String url) throws InterruptedException {
        // preload() is called on every poll, and calls made while the url is still pending send
        // nothing, so the first new request marks the url as free.
        int before = requests.get();
        waitFor(() -> {
            PlayablePreloader.getInstance().preload(url);
            return requests.get() > before;
        });
    }

    @Test
    public void aPendingUrlIsRequestedOnce() throws Exception {
        // Holds the first request, so the url stays pending through the later preload() calls.
        answered = 0;
        String url = url("/ok");
        PlayablePreloader.getInstance().preload(url);
        PlayablePreloader.getInstance().preload(url);
        waitFor(() -> requests.get() == 1);
        PlayablePreloader.getInstance().preload(url);
        Thread.sleep(200);
        assertEquals(1, requests.get());

        release.countDown();
        preloadAgain(url);
    }

    @Test
    public void offlineTheLoadWaitsForTheNetwork() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PlayablePreloader.getInstance().preload(url("/ok"));
        Thread.sleep(200);
        assertEquals(0, requests.get());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is delivered through the main looper, so idling it lets the network
        // watcher see the change and start the waiting load.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> requests.get() == 1);
    }

    @Test
    public void aFailingUrlIsRetriedABoundedNumberOfTimesThenFreed() throws Exception {
        String url = url("/fail");
        PlayablePreloader.getInstance().preload(url);
        // Every /fail answer is a 500, so the load is retried; six requests in all, and none more
        // after a pause, show the bound.
        waitFor(() -> requests.get() == 6);
        Thread.sleep(200);
        assertEquals(6, requests.get());

        preloadAgain(url);
    }

    @Test
    public void aBodyWithCode200EndsTheTask() throws Exception {
        // The first /body answer comes at once and the second is held. The 500 status still makes
        // the loader retry, but the body's code 200 has already freed the url, so a new preload()
        // sends a third request.
        answered = 1;
        String url = url("/body");
        PlayablePreloader.getInstance().preload(url);
        waitFor(() -> requests.get() == 2);

        PlayablePreloader.getInstance().preload(url);
        waitFor(() -> requests.get() == 3);
    }
}
