/*
 * Fallback card that inflates item_recommend_default and binds nothing, since bindData ignores its
 * argument, so the layout's static content is all it shows.
 */
package com.lorvario.dcloudnx.view.adapter.home.holders.v2;

import android.app.Activity;
import android.content.Context;

import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.adapter.home.HomeCardBase;

public class DefaultHolder extends HomeCardBase<Object> {


    public DefaultHolder(Context context, Activity activity) {
        super(R.layout.item_recommend_default, context, activity);
    }

    @Override
    public void bindData(Object obj) {

    }
}
