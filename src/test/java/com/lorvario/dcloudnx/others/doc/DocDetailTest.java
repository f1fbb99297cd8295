/*
 * Robolectric tests open the document viewer through the router's file entry points and read what
 * it shows. The open helper writes the given content to a file in the app's files directory, asks
 * the router to open it, and builds the activity from the intent the router started. PDFs, an
 * unreadable PDF and a Word file each get a different screen. A last test serves a remote file
 * from a local socket that breaks off partway through.
 */
package com.lorvario.dcloudnx.others.doc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvario.dcloudnx.others.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Viewing a document the app holds (route doc/detail through openLocalFile). */
@RunWith(RobolectricTestRunner.class)
public class DocDetailTest {

    /**
     * The copy is named "source-" plus the file name, and the plain name is passed separately as
     * the title the screen should show.
     */
    private static DocDetailActivity open(String name, String content) throws Exception {
        File source = new File(RuntimeEnvironment.getApplication().getFilesDir(), "source-" + name);
        // ISO-8859-1 maps each character to a single byte, so the file holds the test's characters
        // exactly.
        Files.write(source.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
        RouterHelper.getRouter().openLocalFile(RuntimeEnvironment.getApplication(), source.getPath(), name);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DocDetailActivity screen = Robolectric.buildActivity(DocDetailActivity.class, intent).setup().get();
        // Runs the work the activity posted while starting up, so the page count or error is on
        // screen before the texts are read.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Collects every visible text under the window's decor view.
     */
    private static List<String> texts(DocDetailActivity screen) {
        return Views.texts(screen.getWindow().getDecorView());
    }

    @Test
    public void aPdfOpensOnItsFirstPageWithThePageCount() throws Exception {
        // A minimal file that declares a page tree with /Count 3 and three page objects; the
        // screen has to show the name and the first page as "（1/3）".
        DocDetailActivity screen = open("guide.pdf", "%PDF-1.4\n1 0 obj << /Type /Pages /Count 3 >>\n"
                + "2 0 obj << /Type /Page >>\n3 0 obj << /Type /Page >>\n4 0 obj << /Type /Page >>\n%%EOF");

        // The collected texts are the failure message, so a failing run shows what the screen
        // actually held.
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("guide.pdf", "（1/3）")));
    }

    @Test
    public void aPdfThatCannotBeReadShowsTheLoadFailure() throws Exception {
        // Content with no PDF structure has to end in the load-failure string, not a crash.
        DocDetailActivity screen = open("broken.pdf", "not a pdf");

        assertTrue(texts(screen).toString(), texts(screen).contains(screen.getString(R.string.common_load_pdf_failure)));
    }

    @Test
    public void aWordFileOffersToOpenWithAnotherApp() throws Exception {
        // A .doc name is not rendered; the screen is expected to say so and offer another app.
        DocDetailActivity screen = open("notes.doc", "plain words");

        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("notes.doc",
                screen.getString(R.string.shell_doc_not_shown), screen.getString(R.string.open_with_other_app))));
    }

    @Test
    public void aDownloadCutOffMidwayShowsTheDownloadFailure() throws Exception {
        // Port 0 picks a free port, and the server is bound to loopback only, so nothing outside
        // the machine can reach it.
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // Promises 1000 bytes, sends a few and drops the connection.
            new Thread(() -> {
                // Keeps answering until try-with-resources closes the server, so any retry is cut
                // short the same way; after the close, accept throws and the exception is ignored.
                while (!server.isClosed()) {
                    try (Socket socket = server.accept()) {
                        // Reads the request before answering so the client does not see the reply
                        // as premature.
                        socket.getInputStream().read(new byte[4096]);
                        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\nConnection: close\r\n\r\n%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
                    } catch (Exception ignored) {
                    }
                }
            }).start();
            // The URL uses the port chosen above; the last three arguments are passed as false and
            // two nulls.
            RouterHelper.getRouter().openRemoteFile(RuntimeEnvironment.getApplication(),
                    "http://127.0.0.1:" + server.getLocalPort() + "/cut.pdf", "cut.pdf", false, null, null);
            DocDetailActivity screen = Robolectric.buildActivity(DocDetailActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

            String failure = screen.getString(R.string.common_download_failure);
            // The download runs in the background, so the test polls until the failure text
            // appears.
            Await.until(() -> texts(screen).contains(failure));
        }
    }
}
