/*
 * Shows a popup image with a close button and reports taps to a listener. The constructor builds
 * everything at once: it inflates the layout, sizes the image from the screen width and hooks both
 * views to one click listener. It then sizes the dialog window to the activity's display width,
 * and to its height minus the status bar. Callers then set the listener and bitmap; taps made
 * before a listener is set are ignored.
 */
package com.lorvario.dcloudnx.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvario.dcloudnx.R;
import com.galbetra.android.lib.util.ScreenUtils;

/**
 * 活动弹窗
 */
public class ActivityDialog extends Dialog {

    private ImageView closeButton;
    private ImageView imageView;
    /**
     * A close tap reports true and an image tap reports false; clicks on other ids do nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(listener == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_close:
                    listener.onAction(true);
                    break;
                case R.id.iv_image:
                    listener.onAction(false);
                    break;
            }
        }
    };
    private ActivityDialogListener listener;
    private Activity activity;

    public ActivityDialog(Context context, Activity activity) {
        // Theme id 0 makes Dialog fall back to its default theme.
        this(context,0, activity);
    }

    public ActivityDialog(Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        // Must be stored before initView, which reads the activity's WindowManager.
        this.activity = activity;
        initView();
    }

    public void setListener(ActivityDialogListener listener) {
        this.listener = listener;
    }

    protected void initView() {
        View contentView = View.inflate(getContext(), R.layout.dialog_activity, null);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
        imageView = (ImageView) contentView.findViewById(R.id.iv_image);
        // The cast in adjustImageSize needs the image's parent in dialog_activity to give
        // RelativeLayout params.
        adjustImageSize(imageView);
        closeButton.setOnClickListener(clickListener);
        imageView.setOnClickListener(clickListener);
        setContentView(contentView);
        //获取当前dialog的Window 对象
        Window dialogWindow = getWindow();
        //获取Activity的 WindowManager对象
        WindowManager manager = this.activity.getWindowManager();
        //获取当前dialog的布局属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获取屏幕的默认显示
        Display display = manager.getDefaultDisplay();
        //设置dialog宽度
        lp.width = display.getWidth();
        // Subtracted so the dialog height leaves room for the status bar: a 1920 display with a 72
        // status bar gives 1848.
        int statusBarHeight = ScreenUtils.getStatusBarHeightFromResources(getContext());
        //设置dialog高度
        lp.height = display.getHeight() - statusBarHeight;
        //设置dialog属性
        dialogWindow.setAttributes(lp);
    }

    /**
     * 按屏幕宽度调整图片尺寸
     *
     * @param imageView
     */
    private void adjustImageSize(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        int screenWidth = ScreenUtils.getScreenWidth(this.getContext());
        // Division happens before multiplication, so 1080 gives 108 × 9 = 972, and 1085 also gives
        // 972. The height is 972 × 1.4 = 1360.8, truncated to 1360.
        int width = screenWidth / 10 * 9;
        double height = width * 1.4;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        layoutParams.height = (int) height;
        layoutParams.width = width;
        imageView.setLayoutParams(layoutParams);
    }


    public void setImageBitmap(Bitmap bitmap) {

        // imageView is set during construction, so this works as soon as the dialog exists.
        imageView.setImageBitmap(bitmap);
    }

    public interface ActivityDialogListener {
        void onAction(boolean close);
    }
}
