/*
 * Builds the badge, alert, loading text and findings text in code. The caller wires it to the page
 * with setBarHeight, attachRootLayout and attachScrollView, and calls release to drop the scroll
 * listener and view references. isExpanded is the shared state: toggle, scrolling and setEmpty
 * change it, and showMedBrainPath re-applies expand while it is true so new findings show at once.
 * pause stops the badge animation and keeps scrolling from collapsing the findings until resume.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.base.model.MedBrainPathModel;
import com.google.gson.Gson;
import com.lorvario.dcloudnx.healthRecord.R;

/**
 * The diagnosis helper of the health test: a brain badge that animates while the answers are
 * checked, an alert to open the findings, and the path of findings, shown while expanded. Tapping
 * the badge expands or collapses it; scrolling the form collapses it.
 */
public class HelpDiagnoseAiView extends LinearLayout {
    /**
     * Public so the caller can read whether the findings are open; setting it directly changes no
     * view.
     */
    public boolean isExpanded;
    private final CircleAndShortStrokeView circleView;
    private final TextView medBrainAlert;
    private final TextView loadingView;
    private final TextView pathView;
    private int barHeight;
    private LinearLayout rootLayout;
    private ScrollView scrollView;
    private boolean paused;
    /**
     * Held in a field because each evaluation of a method reference makes a new object, and
     * release must remove the same one that was added.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::onFormScrolled;

    public HelpDiagnoseAiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 48 dp in pixels, cut to an int; at density 2.0 the badge is 96 px square.
        int badgeSize = (int) (48 * getResources().getDisplayMetrics().density);
        circleView = new CircleAndShortStrokeView(context);
        addView(circleView, new LayoutParams(badgeSize, badgeSize));
        circleView.setOnClickListener(v -> toggle());
        medBrainAlert = new TextView(context);
        medBrainAlert.setText(R.string.health_record_ai_alert);
        medBrainAlert.setVisibility(GONE);
        addView(medBrainAlert);
        loadingView = new TextView(context);
        loadingView.setText(R.string.health_record_ai_loading);
        loadingView.setVisibility(GONE);
        addView(loadingView);
        pathView = new TextView(context);
        pathView.setVisibility(GONE);
        addView(pathView);
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }

    public void attachRootLayout(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public void attachScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
        // The listener fires on any scroll of the page tree and collapses the findings while they
        // are open and not paused.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    private void onFormScrolled() {
        if (isExpanded && !paused) {
            collapse();
        }
    }

    public View getMedBrainAlert() {
        return medBrainAlert;
    }

    public CircleAndShortStrokeView getCircleAndShortStrokeView() {
        return circleView;
    }

    private void toggle() {
        if (isExpanded) {
            collapse();
        } else {
            expand();
        }
    }

    private void expand() {
        isExpanded = true;
        // Without an attached root layout the earlier maximum height stays. Math.max keeps the
        // height at 0 when the bar is taller than the root, for example while the root has not
        // been laid out and its height is still 0.
        if (rootLayout != null) {
            // The findings never cover more of the page than lies below the status bar.
            pathView.setMaxHeight(Math.max(0, rootLayout.getHeight() - barHeight));
        }
        // Expanding with no findings marks the view expanded but keeps the text hidden; a later
        // showMedBrainPath then shows it.
        pathView.setVisibility(pathView.length() > 0 ? VISIBLE : GONE);
    }

    public void collapse() {
        isExpanded = false;
        // Collapsing keeps the text, so the next expand shows the same findings.
        pathView.setVisibility(GONE);
    }

    public void startLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void finishLoading() {
        loadingView.setVisibility(GONE);
    }

    /**
     * The alert is offered while the last check found something (the caller passes true then).
     */
    public void setEmpty(boolean empty) {
        // Passing false hides the alert and also clears the findings, so no older path reappears
        // on the next expand.
        medBrainAlert.setVisibility(empty ? VISIBLE : GONE);
        if (!empty) {
            pathView.setText("");
            collapse();
        }
    }

    /**
     * Lists the findings of a check result, read as a MedBrainPathModel, one "type: label" a line.
     */
    public void showMedBrainPath(Activity activity, Object result) {
        // A missing or finishing activity gets no update.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Gson gson = new Gson();
        // Serializing to JSON and reading back converts whatever object the result arrived as into
        // the model. A null result becomes the JSON null, which reads back as null and leaves the
        // text empty.
        MedBrainPathModel path = gson.fromJson(gson.toJson(result), MedBrainPathModel.class);
        StringBuilder text = new StringBuilder();
        if (path != null && path.vertexes != null) {
            for (MedBrainPathModel.MedBrainModel vertex : path.vertexes) {
                // Lines are joined with newlines; vertices with type A, label B and type C, label
                // D give "A: B" and then "C: D" on the next line.
                if (text.length() > 0) text.append('\n');
                text.append(vertex.type).append(": ").append(vertex.label);
            }
        }
        pathView.setText(text);
        if (isExpanded) {
            // Re-applying expand updates the maximum height and shows the new text if it is not
            // empty.
            expand();
        }
    }

    public void resume() {
        // Only clears the flag; the badge animation is not restarted here.
        paused = false;
    }

    public void pause() {
        paused = true;
        circleView.stopAnimation();
    }

    public void release() {
        if (scrollView != null) {
            // Removes the very listener instance that attachScrollView added; the nulled fields
            // make a second release do nothing.
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            scrollView = null;
        }
        rootLayout = null;
    }
}
