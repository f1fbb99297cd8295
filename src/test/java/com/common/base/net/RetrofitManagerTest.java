/*
 * The start-up resource and TestBackend are chained so their order is fixed. First the app, MMKV
 * and SessionStore are initialised, BuildEnv.isTestEnv is set and the HTTP client provider is
 * registered; only then does the backend start and save its address. The test serves two videos
 * under "blobstore/video" and asks for ids 8 and 9 through RetrofitManager's ApiService, unwrapped
 * by RxSchedulers.unwrapBaseResponse.
 */
package com.common.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.base.api.HttpClientProvider;
import com.common.base.api.impl.HttpClientProviderImpl;
import com.common.base.app.SessionStore;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.util.RxSchedulers;
import com.galbetra.android.lib.base.ProviderManager;
import com.galbetra.android.lib.config.BuildEnv;
import com.galbetra.android.lib.util.Utils;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {
    /**
     * Not a rule of its own: it runs only as the inner part of the chain, because JUnit gives
     * separate rule fields no fixed order.
     */
    private final TestBackend backend = new TestBackend();

    /** What the Application does at start for the network, then the stand-in. */
    @Rule
    public final RuleChain startThenBackend = RuleChain.outerRule(new ExternalResource() {
        @Override
        protected void before() {
            Application app = RuntimeEnvironment.getApplication();
            Utils.init(app);
            MMKV.initialize(app);
            SessionStore.getInstance().init(app, "dcloudnx");
            BuildEnv.isTestEnv = true;
            HttpClientProviderImpl provider = new HttpClientProviderImpl();
            provider.init(app);
            ProviderManager.getInstance().register(HttpClientProvider.class, provider);
        }
    }).around(backend);

    @Test
    public void answersAStoredItemAndReportsAMissingOneWithTheServersMessage() throws Exception {
        backend.serve("blobstore/video", "[{\"id\": 7, \"name\": \"Heart sounds\"}, {\"id\": 8, \"name\": \"Lung sounds\"}]");
        ApiService api = RetrofitManager.getInstance().getApiService();

        // blockingFirst holds this thread until the first unwrapped item or an error arrives.
        MedicalTeachVideo video = api.getMedicalTeachVideo("8")
                .compose(RxSchedulers.<MedicalTeachVideo>unwrapBaseResponse()).blockingFirst();
        // Of the two stored items, only the one whose id is 8 comes back.
        assertEquals(8, video.id);
        assertEquals("Lung sounds", video.name);

        TestObserver<MedicalTeachVideo> missing = api.getMedicalTeachVideo("9")
                .compose(RxSchedulers.<MedicalTeachVideo>unwrapBaseResponse()).test();
        // test() subscribes without throwing; awaitTerminalEvent waits for the error or
        // completion, so errors() is filled before it is read.
        missing.awaitTerminalEvent();
        ExceptionHandler.ApiException error = (ExceptionHandler.ApiException) missing.errors().get(0);
        assertTrue(error.getCause() instanceof ExceptionHandler.ServerException);
        // The server's text is kept unchanged both on the ServerException cause and on the
        // ApiException that wraps it.
        assertEquals("Nothing stored with id 9", ((ExceptionHandler.ServerException) error.getCause()).message);
        assertEquals("Nothing stored with id 9", error.message);
    }
}
