/*
 * Each test using this rule gets its own empty data folder and its own BackendServer, created in
 * before() and torn down in after(). serve writes JSON files into that folder for the server to
 * answer with. stored and file read back what the app wrote or uploaded, and received lists the
 * requests. settle is the wait used at teardown, and tests can call it too.
 */
package com.common.base.net;

import com.common.base.app.SessionStore;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;

/**
 * Starts the backend stand-in for one test, on a free loopback port with an empty data folder, and
 * saves its address as the IP setting. The port stays the same for the whole run, because
 * RetrofitManager keeps the base URL it was first built with, as do the analytics client and H5Urls:
 * a test whose screens reach the server without the stand-in leaves them the default address for the
 * tests after it, so such tests start it even when they serve nothing.
 */
public class TestBackend extends ExternalResource {
    /**
     * Holds 0 before the first server; after each start it holds that server's port, which the
     * next server is given. For example, 0 becomes 41000 and every later test asks for 41000.
     */
    private static int port;

    /**
     * A new folder per instance, created in before() and deleted in after(), so served files do
     * not reach the next test.
     */
    private final TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = new BackendServer(port, folder.getRoot());
        port = server.port();
        // Saved only once the server is up and its url() is known.
        SessionStore.getInstance().setIp(server.url());
    }

    @Override
    protected void after() {
        // Waits for the answers so that no late answer shows its toast in the next test; then lets
        // what the test left queued on the main looper run (ButterKnife re-enables clicks there),
        // so the next test in the same sandbox starts with clicks working.
        settle();
        // settle comes first so pending requests are answered before the server stops; the folder
        // goes last, once the server no longer reads it.
        server.stop();
        folder.delete();
    }

    /** Waits (3 seconds at most) until the stand-in has answered what was asked and the answers have reached the main looper. */
    public void settle() {
        // A fixed deadline: however busy the server stays, the wait ends after about 3 seconds
        // plus one loop pass.
        long end = System.currentTimeMillis() + 3000;
        do {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting, leaving the final idle below to
                // run.
                Thread.currentThread().interrupt();
                break;
            }
        } while (!server.quiet(100) && System.currentTimeMillis() < end);
        // One more idle delivers answers that reached the looper during the last sleep.
        ShadowLooper.idleMainLooper();
    }

    /** Gives the stand-in the document (or list) that path answers, as JSON. */
    public void serve(String path, String json) throws IOException {
        File file = new File(folder.getRoot(), path + ".json");
        // Creates nested folders, so a path such as "bdc/front/i18n/listItemGroup" becomes
        // listItemGroup.json inside bdc/front/i18n.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The data folder's file at path: a file the stand-in serves as it is, or one the app uploaded (its key). */
    public File file(String path) {
        return new File(folder.getRoot(), path);
    }

    /** The requests the stand-in received, in order: method, URI as sent, and the body as JSON where there is one. */
    public List<String> received() {
        return server.received();
    }

    /** What the stand-in holds for the path (what the app wrote there), or null when nothing. */
    public String stored(String path) throws IOException {
        // Uses the same path + ".json" naming as serve, so stored("x") reads what serve("x", …)
        // wrote unless the app replaced it.
        File file = new File(folder.getRoot(), path + ".json");
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }
}
