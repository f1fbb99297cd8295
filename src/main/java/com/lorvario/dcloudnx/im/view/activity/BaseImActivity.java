/*
 * Every layout a subclass sets by resource id is wrapped below a head bar built in code, and the
 * title view is kept so later title changes reach it. Title changes flow through the platform's
 * onTitleChanged, so a subclass only needs setTitle or setTitleText. The back handler and the
 * right button are exposed for subclasses to override or fill.
 */
package com.lorvario.dcloudnx.im.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvario.dcloudnx.im.R;

/**
 * Base of the chat screens: puts a head bar (back, title, right button) above the screen's own
 * layout; back calls onHeadLeftButtonClick, which closes the screen. setTitle and setTitleText
 * both write the head bar's title.
 */
public abstract class BaseImActivity extends AppCompatActivity {
    private TextView tvTitle;
    private Button btnRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The head bar takes the action bar's place, so the action bar is hidden when there is
        // one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this overload is overridden; setContentView with a view skips the head bar.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout head = new LinearLayout(this);
        head.setGravity(Gravity.CENTER_VERTICAL);
        Button btnBack = new Button(this);
        btnBack.setText("<");
        btnBack.setOnClickListener(this::onHeadLeftButtonClick);
        head.addView(btnBack, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTitle = new TextView(this);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine();
        // Takes the current title so a title set before setContentView shows at once.
        tvTitle.setText(getTitle());
        head.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        btnRight = new Button(this);
        // A fixed id lets findViewById(R.id.btn_right) reach the button.
        btnRight.setId(R.id.btn_right);
        head.addView(btnRight, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(head);
        // attachToRoot is true, which puts the subclass layout under the head bar in the same
        // vertical root.
        getLayoutInflater().inflate(layoutResID, root, true);
        super.setContentView(root);
    }

    /**
     * Closes the screen; subclasses override it to change what back does.
     */
    public void onHeadLeftButtonClick(View v) {
        finish();
    }

    public Button getHeadRightButton() {
        return btnRight;
    }

    public void setTitleText(String title) {
        // Goes through setTitle so onTitleChanged updates the head bar.
        setTitle(title);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Null until setContentView has run; a title set before then is picked up when the bar is
        // built.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
