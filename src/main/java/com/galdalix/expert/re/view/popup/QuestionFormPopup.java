/*
 * Shows a popup at the bottom of the screen with a six-column grid built by the question form
 * adapter for count items, and item clicks go to the caller's listener. While the popup shows, the
 * host window is dimmed to half opacity, and dismissing it restores full opacity through the
 * dismiss listener. setSelectedPosition marks an item and remembers it, so the next call to show
 * scrolls to that item.
 */
package com.galdalix.expert.re.view.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.galdalix.expert.re.R;
import com.galdalix.expert.re.view.adapter.QuestionFormAdapter;

public class QuestionFormPopup extends PopupWindow {
    private Activity activity;
    private QuestionFormAdapter adapter;
    private RecyclerView recyclerView;
    private OnItemClickListener callback;
    /**
     * Holds the last position passed to setSelectedPosition. It starts at 0, so show scrolls to
     * the first item until a position is set.
     */
    private int selectedPosition;


    public QuestionFormPopup(Activity activity, int count, OnItemClickListener callback) {

        this.activity = activity;
        this.callback = callback;
        View view = View.inflate(activity, R.layout.re_popup_question_form, null);

        initView(view, count);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus together with the background drawable set below lets back presses and outside
        // touches dismiss the popup, and that dismissal triggers the alpha reset.
        setFocusable(true);
        // 0x33000000 is black with alpha 0x33, which is about 20 percent opacity, drawn behind the
        // popup content.
        ColorDrawable dw = new ColorDrawable(0x33000000);
        setBackgroundDrawable(dw);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(QuestionFormPopup.this.activity, 1f);
            }
        });

        setAnimationStyle(R.style.common_PopupWindowAnimation);

    }


    public void setSelectedPosition(int position, int score) {
        if (recyclerView != null && adapter != null) {
            // The adapter receives both the position and the score, and notifyDataSetChanged
            // redraws every cell so the new marks appear.
            adapter.setPositions(position, score);
            adapter.notifyDataSetChanged();
            // The position is stored only when the view and adapter exist, so show never scrolls
            // to a position the adapter was not given.
            selectedPosition = position;
        }
    }

    private void initView(View view, int count) {
        ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(v -> {
            onCancelClick(v);
        });

        recyclerView = view.findViewById(R.id.rv_question);
        adapter = new QuestionFormAdapter(activity, count);


        RecyclerViewHelper.create().attachGrid(activity, recyclerView, adapter, 6).setOnItemClickListener(callback);

    }

    private void onCancelClick(View v) {
        dismiss();
    }


    public void show(View v) {
        // The window is dimmed before the popup appears, and the dismiss listener sets it back to
        // 1.
        setWindowAlpha(activity, 0.5f);

        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // The scroll runs after the popup is placed, so the remembered item is brought into view
        // each time the popup opens.
        recyclerView.smoothScrollToPosition(selectedPosition);
    }

    private void setWindowAlpha(Activity activity, float f) {
        // The window attributes are read, changed and written back, because the alpha change takes
        // effect only through setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = f;
        activity.getWindow().setAttributes(lp);
    }


}
