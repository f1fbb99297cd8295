/*
 * collect walks H5Urls and ApiConstants by reflection and gathers every public String field
 * containing '/', including those in nested public classes. The test cuts each address after "://"
 * and before '?', and reports every one whose remaining part still holds "//". It then checks that
 * one known edu address was among them. The TestBackend rule runs first, so its address is already
 * saved as the IP setting when these classes are read.
 */
package com.common.base.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.base.net.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The page and file addresses built on the server's base URL have a single '/' after the host. */
@RunWith(RobolectricTestRunner.class)
public class H5UrlsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private static void collect(Class<?> type, List<String> urls) throws IllegalAccessException {
        for (Field field : type.getFields()) {
            Object value = field.get(null);
            // get(null) reads a static field's value.
            if (value instanceof String && ((String) value).contains("/")) urls.add((String) value);
        }
        for (Class<?> inner : type.getClasses()) collect(inner, urls);
    }

    @Test
    public void noAddressHasADoubleSlashAfterItsHost() throws Exception {
        List<String> urls = new ArrayList<>();
        collect(H5Urls.class, urls);
        collect(ApiConstants.class, urls);
        List<String> doubled = new ArrayList<>();
        for (String url : urls) {
            String path = url.substring(url.indexOf("://") + 3).split("\\?")[0];
            if (path.contains("//")) doubled.add(url);
        }
        // Comparing with an empty list prints the offending addresses when it fails.
        assertEquals(new ArrayList<String>(), doubled);
        // The message lists every address collected, so a failure shows what was found.
        assertTrue(urls.toString(), urls.contains(H5Urls.EDU_URL + "news/view/%s") && H5Urls.EDU_URL.endsWith("/edu/"));
    }
}
