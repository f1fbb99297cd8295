/*
 * Attaches a click listener to each of MyAcademicCenterAct's three entry views, and every listener
 * forwards to its onClick. The views are not stored on the activity, only in this binding, where
 * unbind uses them to remove the listeners. unbind clears the target and may run only once.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class MyAcademicCenterAct_ViewBinding implements Unbinder {
    private MyAcademicCenterAct target;

    private View viewRelease;
    private View viewBuy;
    private View viewCollect;

    public MyAcademicCenterAct_ViewBinding(MyAcademicCenterAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyAcademicCenterAct_ViewBinding(final MyAcademicCenterAct target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id. The description mentions only the method, because no
        // field is bound.
        view = Utils.findRequiredView(source, R.id.ll_my_release, "method 'onClick'");
        viewRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_buy, "method 'onClick'");
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'onClick'");
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyAcademicCenterAct target = this.target;
        // A null target means unbind has already run, so a second call fails here before it
        // touches null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewRelease.setOnClickListener(null);
        viewRelease = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
    }
}
