package com.common.base.util.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.base.model.UploadInfo;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.testing.Await;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Uploading a photo: progress up to the whole file, then the stored file's key. */
@RunWith(RobolectricTestRunner.class)
public class UploadUtilTest {
    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPhotoUploadReportsItsProgressAndTheStoredKey() throws Exception {
        backend.serve("blobstore/oss", "[{\"key\": \"case/photo-1.jpg\"}]");
        File photo = folder.newFile("photo.jpg");
        Files.write(photo.toPath(), new byte[5000]);
        List<String> seen = new ArrayList<>();
        long[] written = {0};

        UploadUtil.upload(photo.getPath(), new UploadUtil.UploadCallback() {
            @Override
            public void onStart() {
                seen.add("start");
            }

            @Override
            public void onProgress(long bytesWritten, long totalBytes, boolean done) {
                written[0] = Math.max(written[0], bytesWritten);
            }

            @Override
            public void onComplete2() {
                seen.add("complete");
            }

            @Override
            public void onSuccess(List<UploadInfo> urls) {
                seen.add(urls.get(0).key);
            }

            @Override
            public void onError2(String errorMsg) {
                seen.add("error " + errorMsg);
            }
        });
        Await.until(() -> seen.contains("complete"));

        assertEquals("[start, case/photo-1.jpg, complete]", seen.toString());
        assertTrue(written[0] >= 5000);
    }
}
