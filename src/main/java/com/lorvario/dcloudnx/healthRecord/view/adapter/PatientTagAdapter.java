/*
 * Lists patient tags, each row showing the tag name and its member count through a localized
 * template. Every touch on any row writes the raw screen coordinates into lastTouchX and
 * lastTouchY, and the getters read them back after a click or long click. The touch listener does
 * not consume the event, so click and long-click handling still run.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.model.peopleCenter.PatientTag;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;

import java.util.List;

public class PatientTagAdapter extends LoadMoreAdapter<PatientTag> {

    /**
     * Screen coordinates of the latest touch event on any row. All rows share them, and every
     * event, not only the first press, overwrites them.
     */
    private int lastTouchX;
    private int lastTouchY;

    public PatientTagAdapter(Context context, List<PatientTag> data) {
        super(context, data);
    }

    public int getLastTouchX() {
        return lastTouchX;
    }

    public int getLastTouchY() {
        return lastTouchY;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_patient_tag;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        if (data.size() > position) {
            PatientTag entry = data.get(position);
            // The tag name and the member count, converted to text, fill the two placeholders of
            // the localized template.
            String tagName = String.format(SessionStore.getInstance().getString(R.string.s_bracket_s), entry.name, String.valueOf(entry.memberCount));
            TextViewUtils.setTextOrEmpty(vh.tvTagName, tagName);
        }
        // A new listener is set on each bind and replaces the one left from the row's previous
        // position.
        vh.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                // Returning false leaves the event unconsumed, so the view's own click and
                // long-click listeners still fire.
                return false;
            }
        });
        bindItemClick(position, new View[]{vh.itemView});
        bindItemLongClick(position, new View[]{vh.itemView});
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131428640)
        TextView tvTagName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
