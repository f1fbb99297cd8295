/*
 * Callback that receives the clicked view from PlainUserInfoView's clickable areas.
 */
package com.lorvario.dcloudnx.doctorshow.view.addview;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view);
}
