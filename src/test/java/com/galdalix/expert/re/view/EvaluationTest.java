/*
 * Covers the self-evaluation flow in three separate tests: the intro screen for a paper, answering
 * its one served question, and the result screen with its retest button. Each test signs in, asks
 * the router to start a screen from the application context, then builds whichever activity the
 * application recorded as started. The helper therefore has to run right after the router call it
 * follows. Taps go by the text shown, and sent answers are read back from what the backend stored.
 */
package com.galdalix.expert.re.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.common.base.app.SessionStore;
import com.common.base.model.re.QuestionSubmitResult;
import com.common.base.model.treatmentCenter.OnlineTest;
import com.common.base.net.TestBackend;
import com.galdalix.expert.re.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** I5 evaluation intro, I4 answering a self-evaluation question, I6 its result and retest. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Filled when JUnit creates the test instance, which it does for every test, so it is the
     * application of the running test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    /** Builds the activity the app last started. */
    private Activity openStarted() throws Exception {
        // Takes the oldest recorded start from the application's queue; a second call returns the
        // next one. When none is left it returns null, and the component lookup then fails.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static List<String> texts(Activity screen) {
        return Views.texts(screen.getWindow().getDecorView());
    }

    private static void tap(Activity screen, String text) {
        Views.clickText(screen.getWindow().getDecorView(), text);
    }

    @Test
    public void theIntroShowsThePaperAndStartsIt() throws Exception {
        OnlineTest test = new OnlineTest();
        test.examinationPaper = new OnlineTest.ExaminationPaper();
        test.examinationPaper.paperId = 7;
        test.examinationPaper.paperName = "Heart valves";
        test.examinationPaper.describe = "Ten questions";
        RouterHelper.getRouter().openOnlineTest(app, test);
        Activity intro = openStarted();
        assertTrue(texts(intro).toString(), texts(intro).containsAll(Arrays.asList("Heart valves", "Ten questions")));

        tap(intro, app.getString(com.lorvario.dcloudnx.R.string.shell_evaluation_start));
        Intent evaluation = shadowOf(app).getNextStartedActivity();
        assertEquals(EvaluationActivityV2.class.getName(), evaluation.getComponent().getClassName());
        // The paper id set on the intro is passed on as a long extra; the default of -1 makes a
        // missing extra fail.
        assertEquals(7, evaluation.getLongExtra("id", -1));
        assertEquals("Heart valves", evaluation.getStringExtra("title"));
        // The intro closes itself once the evaluation starts.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theChosenAnswerIsSentAndItsResultShown() throws Exception {
        backend.serve("tsc/examination_paper/paper", "[{\"paperId\": 7, \"questions\": [{\"questionId\": \"q1\", "
                + "\"question\": \"Which valve?\", \"questionType\": \"SINGLE_SELECTION\", \"answers\": [\"Mitral\", \"Aortic\"]}]}]");
        RouterHelper.getRouter().goEvaluation(app, 7, "Heart valves");
        Activity screen = openStarted();
        Await.until(() -> texts(screen).containsAll(Arrays.asList("Which valve?", "A. Mitral", "B. Aortic")));
        // No answer is chosen yet, so next must be disabled.
        assertTrue(!screen.findViewById(R.id.tv_next).isEnabled());

        tap(screen, "B. Aortic");
        tap(screen, app.getString(R.string.common_ok));
        Await.until(() -> screen.findViewById(R.id.tv_result).isShown());
        JsonObject sent = new JsonParser().parse(backend.stored("tsc/examination_paper/answer")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(7, sent.get("paperId").getAsLong());
        assertEquals("q1", sent.getAsJsonObject("answer").get("questionId").getAsString());
        // Answers are numbered from zero: A. Mitral is 0 and the tapped B. Aortic is 1, sent as
        // the array [1].
        assertEquals("[1]", sent.getAsJsonObject("answer").get("chooseAnswerNumber").toString());
    }

    @Test
    public void theResultShowsTheCountsAndRetestsTheSamePaper() throws Exception {
        QuestionSubmitResult result = new QuestionSubmitResult();
        result.paperId = 7;
        result.answeredQuestion = "3";
        result.rightQuestionCount = 2;
        RouterHelper.getRouter().goEvaluationResult(app, result, "Heart valves");
        Activity screen = openStarted();
        // The expected text is built from the same resource, with the answered count as the string
        // "3" and the right count as the number 2. It matches only if the screen formats both
        // values in this order.
        assertTrue(texts(screen).contains(app.getString(R.string.self_evaluation_complete_result_hint, "3", 2)));

        tap(screen, app.getString(com.lorvario.dcloudnx.R.string.shell_evaluation_retest));
        Intent retest = shadowOf(app).getNextStartedActivity();
        // The retest reuses paper 7 and its title.
        assertEquals(7, retest.getLongExtra("id", -1));
        assertEquals("Heart valves", retest.getStringExtra("title"));
        assertTrue(screen.isFinishing());
    }
}
