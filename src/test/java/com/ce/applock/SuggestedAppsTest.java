/*
 * Tests of the suggested-app list fetched over HTTP. Before each test a local HttpServer on a free
 * port serves a response file, and the system property applock.api.url is pointed at it; after
 * each test the old value is put back. One test checks that the fetched list is stored in
 * preferences and offered in the exit dialog. Another drives error responses through the
 * repository to check how NetworkException classifies them, and the last checks BaseResponse's
 * cache timing and paging.
 */
package com.ce.applock;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.Uri;

import com.ce.applock.activities.MainActivity;
import com.ce.applock.model.SuggestedAppModel;
import com.ce.applock.network.BaseResponse;
import com.ce.applock.network.error.NetworkException;
import com.ce.applock.network.repositories.AppRepository;
import com.ce.applock.network.repositories.RepositoryFactory;
import com.ce.applock.network.rx.SimpleSubscriber;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The suggested apps, fetched from the stand-in file served on this machine, and the
 * network errors on the way.
 */
public class SuggestedAppsTest extends AppTestBase {
    /**
     * hits counts requests; status and body are volatile because the handler reads them on the
     * server's thread while the test changes them between requests.
     */
    private HttpServer server;
    private String serverApi;
    private final AtomicInteger hits = new AtomicInteger();
    private volatile int status = 200;
    private volatile String body;

    @Before
    public void serve() throws IOException {
        // The body file is read relative to the working directory.
        body = new String(Files.readAllBytes(Paths.get("stubs/server/s/j2i0crsyg2bku1f/tools_ceal.txt")), UTF_8);
        // Port 0 picks a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/s/j2i0crsyg2bku1f/tools_ceal.txt", exchange -> {
            hits.incrementAndGet();
            byte[] bytes = body.getBytes(UTF_8);
            // The declared length matches the bytes written, and close ends the exchange so the
            // client sees a complete response.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Keeps the previous value so stop can restore it.
        serverApi = System.getProperty("applock.api.url");
        System.setProperty("applock.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        server.stop(0);
        System.setProperty("applock.api.url", serverApi);
    }

    @Test
    public void listIsCachedAndTheOtherAppIsSuggestedWhenLeaving() throws Exception {
        MainActivity activity = openMain();
        // The fetch completes off the test thread, so waitFor polls until the cached list appears.
        waitFor(() -> !prefs.getSuggestedApp().isEmpty());
        assertTrue(prefs.getSuggestedApp().contains("com.example.notes"));

        // The exit dialog shows the suggested app's title and description; "later" closes main and
        // counts one cancel.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sample Notes", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("Write notes and keep them in order.", text(dialog.getWindow().getDecorView(), R.id.tv_desc));
        dialog.findViewById(R.id.btn_later).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, prefs.getHomeCancelCount());

        activity = openMain();
        activity.onBackPressed();
        // On the second exit, the rate button opens a link whose id query parameter is the
        // suggested package.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals("com.example.notes", Uri.parse(nextStarted().getDataString()).getQueryParameter("id"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Subscribes straight to the repository call and waits for its failure callback. The
     * one-element array lets the anonymous subscriber hand the exception back.
     */
    private NetworkException failure() throws InterruptedException {
        final NetworkException[] failure = new NetworkException[1];
        RepositoryFactory.getRepoApi(AppRepository.class).getSuggestedApp()
                .subscribe(new SimpleSubscriber<List<SuggestedAppModel>>() {
                    @Override
                    public void onRequestCompleted(boolean successful, List<SuggestedAppModel> response,
                            NetworkException e) {
                        assertFalse(successful);
                        failure[0] = e;
                    }
                });
        waitFor(() -> failure[0] != null);
        return failure[0];
    }

    @Test
    public void failuresKeepTheCachedListAndReportTheirKind() throws Exception {
        // A 404 with an error body must leave the cached list as it was.
        status = 404;
        body = "{\"error\":{\"status_code\":404,\"message\":\"gone\"}}";
        prefs.setSuggestedApp("[{\"id\":\"com.example.cached\"}]");
        openMain();
        waitFor(() -> hits.get() == 1);
        // Gives the failed response time to arrive before idle runs the main-looper callbacks it
        // posts.
        Thread.sleep(300);
        idle();
        assertEquals("[{\"id\":\"com.example.cached\"}]", prefs.getSuggestedApp());

        // An HTTP status failure gives kind HTTP, code -2 and the status line as message, and
        // exposes the body's message as the reason.
        NetworkException e = failure();
        assertEquals(NetworkException.Kind.HTTP, e.getKind());
        assertEquals(-2, e.getErrorCode());
        assertEquals("404 Not Found", e.getMessage());
        assertEquals("Error code: 400", e.getLocalizedMessageError(app));
        assertEquals("gone", e.getErrorResponse().getReason());

        status = 200;
        // A 200 response that carries an error object gives kind SERVER, with that object's
        // status_code and message.
        body = "{\"error\":{\"status_code\":401,\"message\":\"denied\"}}";
        e = failure();
        assertEquals(NetworkException.Kind.SERVER, e.getKind());
        assertEquals(401, e.getErrorCode());
        assertEquals("denied", e.getLocalizedMessageError(app));

        // A 200 body of "[]" that cannot be read as expected gives kind UNEXPECTED with code -1.
        body = "[]";
        e = failure();
        assertEquals(NetworkException.Kind.UNEXPECTED, e.getKind());
        assertEquals(-1, e.getErrorCode());

        // With the server stopped the connection fails, giving kind NETWORK with code -2.
        server.stop(0);
        e = failure();
        assertEquals(NetworkException.Kind.NETWORK, e.getKind());
        assertEquals(-2, e.getErrorCode());
        assertEquals("Network error happen", e.getLocalizedMessageError(app));
    }

    @Test
    public void cachedResponsesAreValidForTenMinutesReloadAfterEightAndPageOn() {
        BaseResponse response = new BaseResponse();
        response.mUpdateTime = System.currentTimeMillis();
        assertTrue(response.isValid());
        assertFalse(response.needToReload());
        // At 9 minutes old the response is still valid but due for reload; 2 more minutes, 11 in
        // all, make it invalid.
        response.mUpdateTime -= 9 * 60 * 1000;
        assertTrue(response.isValid());
        assertTrue(response.needToReload());
        response.mUpdateTime -= 2 * 60 * 1000;
        assertFalse(response.isValid());

        // With a default page, nextPage is 0; startPoint 20 plus 10 items gives 30.
        assertEquals(0, response.nextPage());
        response.page.startPoint = 20;
        response.page.items = 10;
        assertEquals(30, response.nextPage());
    }
}
