package com.lorvario.dcloudnx.others.doc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvario.dcloudnx.others.R;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Viewing a document the app holds (route doc/detail through openLocalFile). */
@RunWith(RobolectricTestRunner.class)
public class DocDetailTest {

    private static DocDetailActivity open(String name, String content) throws Exception {
        File source = new File(RuntimeEnvironment.getApplication().getFilesDir(), "source-" + name);
        Files.write(source.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
        RouterHelper.getRouter().openLocalFile(RuntimeEnvironment.getApplication(), source.getPath(), name);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DocDetailActivity screen = Robolectric.buildActivity(DocDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static String text(DocDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPdfOpensOnItsFirstPageWithThePageCount() throws Exception {
        DocDetailActivity screen = open("guide.pdf", "%PDF-1.4\n1 0 obj << /Type /Pages /Count 3 >>\n"
                + "2 0 obj << /Type /Page >>\n3 0 obj << /Type /Page >>\n4 0 obj << /Type /Page >>\n%%EOF");

        assertEquals("（1/3）", text(screen, R.id.tv_page));
        assertEquals("guide.pdf", text(screen, R.id.tv_title));
    }

    @Test
    public void aPdfThatCannotBeReadShowsTheLoadFailure() throws Exception {
        DocDetailActivity screen = open("broken.pdf", "not a pdf");

        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_error).getVisibility());
        assertEquals(screen.getString(R.string.common_load_pdf_failure), text(screen, R.id.tv_error));
    }

    @Test
    public void aWordFileOffersToOpenWithAnotherApp() throws Exception {
        DocDetailActivity screen = open("notes.doc", "plain words");

        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_support_file_type).getVisibility());
        assertEquals(screen.getString(R.string.open_with_other_app), text(screen, R.id.tv_reload));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_reload).getVisibility());
    }
}
