/*
 * Checks the barcode drug lookup: the screen fetches the drug page with the barcode as its code
 * parameter, then posts the page body and the barcode to csc/medicinekit and shows the drug that
 * comes back. The first test writes the page as a file served by the backend and serves the lookup
 * answer. The second serves nothing for its barcode and expects the failure panel with its
 * message.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.DeepLinkHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Drug info by barcode: the drug page's body goes to the backend, which answers the drug shown. */
@RunWith(RobolectricTestRunner.class)
public class DrugInfoTest {
    /**
     * Each test gets its own TestBackend object, since JUnit builds a new instance of the class
     * per test.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void scannedBarcodeShowsTheDrugTheBackendFindsForItsPage() throws Exception {
        String page = "<html><head><title>Drug</title></head>\n<body><p>Aspirin 100mg</p></body>\n</html>";
        // The parent folders are made first because Files.write does not create missing
        // directories and would throw NoSuchFileException.
        backend.file("paipai/drug.htm").getParentFile().mkdirs();
        Files.write(backend.file("paipai/drug.htm").toPath(), page.getBytes(StandardCharsets.UTF_8));
        backend.serve("csc/medicinekit", "{\"name\": \"Aspirin\", \"manufacturer\": \"Acme Pharma\", \"licenseNumber\": \"H12345678\"}");
        // The scanner opens what it read as an app link.
        Activity screen = Screens.start(Views.routed(caller -> DeepLinkHelper.openLinkOrWeb(caller,
                DeepLinkHelper.buildAppLink("healthyRecord/medicalInfo?barcode=6901234567892"))));

        // Only the drug name is waited for; the maker and approval number are then read at once,
        // after the name has shown.
        Await.until(() -> Views.text(screen.findViewById(R.id.tv_drug_name)).equals("Aspirin"));
        assertEquals("Acme Pharma", Views.text(screen.findViewById(R.id.tv_enterprise_name)));
        assertEquals("H12345678", Views.text(screen.findViewById(R.id.tv_approval_number)));
        // Only the <body> element is expected as the content, without the html and head tags or
        // the newlines around it in the page.
        String body = "<body><p>Aspirin 100mg</p></body>";
        // The list of received requests is the failure message, so a failing run prints every
        // request the backend saw.
        assertTrue(backend.received().toString(), backend.received().contains("GET /paipai/drug.htm?code=6901234567892"));
        // The trailing space after the path makes only the exact lookup path match; the content
        // must equal the body's UTF-8 bytes Base64-encoded with NO_WRAP, so the encoding has no
        // line breaks.
        assertTrue(backend.received().toString(), backend.received().stream().anyMatch(request -> request.startsWith("POST /csc/medicinekit ")
                && request.contains("\"barcode\":\"6901234567892\"")
                && request.contains("\"content\":\"" + Base64.encodeToString(body.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"")));
    }

    @Test
    public void aBarcodeWithNoDrugPageShowsNoDrugsFound() {
        // For 6900000000001 no page file is written and no lookup answer is served, which leads to
        // the no-drugs state.
        Activity screen = Screens.start(Views.routed(caller -> DeepLinkHelper.openLinkOrWeb(caller,
                DeepLinkHelper.buildAppLink("healthyRecord/medicalInfo?barcode=6900000000001"))));

        Await.until(() -> screen.findViewById(R.id.ll_dis_failed).isShown());
        assertEquals("No drugs found", Views.text(screen.findViewById(R.id.tv_error_message)));
    }
}
