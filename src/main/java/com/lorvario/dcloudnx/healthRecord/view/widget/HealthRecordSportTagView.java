/*
 * Custom RelativeLayout that shows one removable tag, made of a label and a remove icon inflated
 * from its own layout. Every constructor funnels into the three-argument one, which inflates once
 * and binds the child views into a ViewHolder. All public setters then act on those held views.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;

public class HealthRecordSportTagView extends RelativeLayout {
    private ViewHolder viewHolder;

    public HealthRecordSportTagView(Context context) {
        this(context, null);
    }

    public HealthRecordSportTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthRecordSportTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflating with this as root attaches the layout's children to this view and returns this
        // view, so the holder finds its children here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.health_record_sport_tag_layout, this);
        viewHolder = new ViewHolder(view);
    }

    /**
     * 设置文字背景
     */
    public void setTextBackground(Drawable background) {
        viewHolder.tvTag.setBackground(background);
    }

    /**
     * 设置文字
     */
    public void setText(String text) {
        viewHolder.tvTag.setText(text);
    }

    /**
     * 设置文字颜色
     */
    public void setTextColor(int color) {
        viewHolder.tvTag.setTextColor(color);
    }

    /**
     * 获取文字
     */
    public String getText() {
        // TextView.getText does not return null, so an unset tag yields an empty string.
        return viewHolder.tvTag.getText().toString();
    }

    /**显示删除按钮**/
    public void showRemoveBtn() {
        viewHolder.imgRemoveBtn.setVisibility(VISIBLE);
    }

    /**隐藏删除按钮**/
    public void hideRemoveBtn() {
        // GONE rather than INVISIBLE, so the hidden icon also stops taking layout space.
        viewHolder.imgRemoveBtn.setVisibility(GONE);
    }

    /**
     * 删除tag
     */
    public void setRemoveTagClickListener(OnClickListener onClickListener) {
        // Replaces any earlier listener; the tag itself is not removed here, so the caller's
        // listener must do that.
        viewHolder.imgRemoveBtn.setOnClickListener(onClickListener);
    }


    static class ViewHolder {
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.img_remove)
        ImageView imgRemoveBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
