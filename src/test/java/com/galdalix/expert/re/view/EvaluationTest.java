package com.galdalix.expert.re.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.re.QuestionSubmitResult;
import com.common.base.model.treatmentCenter.OnlineTest;
import com.common.base.net.TestBackend;
import com.galdalix.expert.re.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** I5 evaluation intro, I4 answering a self-evaluation question, I6 its result and retest. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    /** Builds the activity the app last started. */
    private Activity openStarted() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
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
        assertEquals("Heart valves", text(intro, R.id.tv_title));

        intro.findViewById(R.id.btn_start).performClick();
        ShadowLooper.idleMainLooper();
        Intent evaluation = shadowOf(app).getNextStartedActivity();
        assertEquals(EvaluationActivityV2.class.getName(), evaluation.getComponent().getClassName());
        assertEquals(7, evaluation.getLongExtra("id", -1));
        assertEquals("Heart valves", evaluation.getStringExtra("title"));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theChosenAnswerIsSentAndItsResultShown() throws Exception {
        backend.serve("tsc/examination_paper/paper", "[{\"paperId\": 7, \"questions\": [{\"questionId\": \"q1\", "
                + "\"question\": \"Which valve?\", \"questionType\": \"SINGLE_SELECTION\", \"answers\": [\"Mitral\", \"Aortic\"]}]}]");
        RouterHelper.getRouter().goEvaluation(app, 7, "Heart valves");
        Activity screen = openStarted();
        Await.until(() -> "Which valve?".equals(text(screen, R.id.tv_question)));
        ViewGroup answers = screen.findViewById(R.id.answer_view);
        assertEquals(2, answers.getChildCount());
        assertTrue(!screen.findViewById(R.id.tv_next).isEnabled());

        answers.getChildAt(1).performClick();
        screen.findViewById(R.id.tv_next).performClick();
        Await.until(() -> screen.findViewById(R.id.tv_result).getVisibility() == View.VISIBLE);
        JsonObject sent = new JsonParser().parse(backend.stored("tsc/examination_paper/answer")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(7, sent.get("paperId").getAsLong());
        assertEquals("q1", sent.getAsJsonObject("answer").get("questionId").getAsString());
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
        assertEquals(app.getString(R.string.self_evaluation_complete_result_hint, "3", 2), text(screen, R.id.tv_content));

        screen.findViewById(R.id.tv_continue).performClick();
        ShadowLooper.idleMainLooper();
        Intent retest = shadowOf(app).getNextStartedActivity();
        assertEquals(7, retest.getLongExtra("id", -1));
        assertEquals("Heart valves", retest.getStringExtra("title"));
        assertTrue(screen.isFinishing());
    }
}
