/*
 * Builds the update prompt from an Update and fills the title and notes from it. A tap on update
 * now dismisses the window and hands the url and version to a new ApkUpdater.
 */
package com.common.base.view.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.model.Update;
import com.common.base.util.download.ApkUpdater;
import com.common.base.view.base.BasePopupWindow;

/**
 * Tells of a new version: its number and notes, with "later" and "update now". Update now
 * downloads the APK from update.url with a progress notification and installs it.
 */
public class UpdatePopWindow extends BasePopupWindow {

    public UpdatePopWindow(Context context, Update update) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_pop_update, null);
        ((TextView) view.findViewById(R.id.tv_update_title)).setText(
                context.getString(R.string.common_update_title, update.version == null ? "" : update.version));
        ((TextView) view.findViewById(R.id.tv_update_content)).setText(update.content);
        view.findViewById(R.id.tv_update_later).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_update_now).setOnClickListener(v -> {
            dismiss();
            new ApkUpdater(context, update.url, update.version);
        });
        // Four fifths of the screen width, for example 864 px on a 1080 px screen, with the height
        // set by the content.
        setWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(view);
    }
}
