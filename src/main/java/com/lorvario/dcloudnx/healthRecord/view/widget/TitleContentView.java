/*
 * A frame that inflates a title and content pair with a divider line, and shows it only when there
 * is content. A ViewHolder bound through ButterKnife gives the methods access to the three child
 * views.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.healthRecord.R;

public class TitleContentView extends FrameLayout {

    ViewHolder viewHolder;


    public TitleContentView(Context context) {
        this(context, null);
    }

    public TitleContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout to the frame, so the holder is
        // bound against the frame itself.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.health_record_title_content_view, this);
        viewHolder = new ViewHolder(itemView);
    }

    public void setTitleContent(String title, String content) {
        // Only the content decides visibility. Empty content hides the whole view and leaves the
        // previous texts in place, while the title may be empty.
        if (StringFormatUtils.isEmptyOrNull(content)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(viewHolder.tvTitle, title);
            TextViewUtils.setTextOrEmpty(viewHolder.tvContent, content);
        }
    }

    public void hideLine(){
        viewHolder.line.setVisibility(GONE);
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
