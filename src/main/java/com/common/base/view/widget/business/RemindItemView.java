package com.common.base.view.widget.business;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.StringFormatUtils;

public class RemindItemView extends RelativeLayout {

    private ImageView iconView;
    private TextView unreadCountView;

    private TextView descView;

    public RemindItemView(Context context) {
        this(context, null);
    }

    public RemindItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemindItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_view_remind, this);
        iconView = (ImageView) view.findViewById(R.id.iv_image);
        unreadCountView = (TextView) view.findViewById(R.id.tv_unread_count);
        descView = (TextView) view.findViewById(R.id.tv_desc);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WorkIconView);
            //这里设置自定义属性
            Drawable drawable = typedArray.getDrawable(R.styleable.WorkIconView_work_icon);
            String text = typedArray.getString(R.styleable.WorkIconView_work_text);
            setImageDrawable(drawable);
            setText(text);
            typedArray.recycle();
        }
        setGravity(Gravity.CENTER);
    }

    public void setImage(int resId) {
        iconView.setImageResource(resId);
    }

    public void setImageDrawable(Drawable drawable) { iconView.setImageDrawable(drawable);}

    public void setText(String text) {
        descView.setText(text);
    }

    public CharSequence getText() {
        return descView.getText();
    }

    public void setUnreadCount(int count) {
        boolean visible = count > 0;
        setPointVisibility(visible);
        if (visible) {
            String cap = StringFormatUtils.capAt99((long) count);
            unreadCountView.setText(cap);
        }
    }

    public void setPointVisibility(boolean visible) {
        if (visible) {
            unreadCountView.setVisibility(View.VISIBLE);
        } else {
            unreadCountView.setVisibility(View.GONE);
        }
    }

    public boolean getPointVisibility() {
        return unreadCountView.getVisibility() == View.VISIBLE;
    }
}
