package com.common.base.net;

import com.common.base.app.SessionStore;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;

/**
 * Starts the backend stand-in for one test, on a free loopback port with an empty data folder, and
 * saves its address as the IP setting. The port stays the same for the whole run, because
 * RetrofitManager keeps the base URL it was first built with.
 */
public class TestBackend extends ExternalResource {
    private static int port;

    private final TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = new BackendServer(port, folder.getRoot());
        port = server.port();
        SessionStore.getInstance().setIp(server.url());
    }

    @Override
    protected void after() {
        // Lets what the test left queued on the main looper run (ButterKnife re-enables clicks
        // there), so the next test in the same sandbox starts with clicks working.
        ShadowLooper.idleMainLooper();
        server.stop();
        folder.delete();
    }

    /** Gives the stand-in the document (or list) that path answers, as JSON. */
    public void serve(String path, String json) throws IOException {
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** What the stand-in holds for the path (what the app wrote there), or null when nothing. */
    public String stored(String path) throws IOException {
        File file = new File(folder.getRoot(), path + ".json");
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }
}
