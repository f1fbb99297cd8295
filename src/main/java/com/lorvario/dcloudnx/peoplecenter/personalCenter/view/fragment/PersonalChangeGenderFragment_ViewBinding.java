/*
 * Connects PersonalChangeGenderFragment to its layout for ButterKnife. The constructor finds each
 * text, image and row view by id and stores them in the fragment's fields. Both row layouts get a
 * debouncing listener that calls the fragment's onClick. unbind reverses all of this once.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class PersonalChangeGenderFragment_ViewBinding implements Unbinder {
    private PersonalChangeGenderFragment target;

    /**
     * The two clickable rows are kept only so unbind can detach their listeners.
     */
    private View manView;
    private View womanView;

    public PersonalChangeGenderFragment_ViewBinding(final PersonalChangeGenderFragment target, View source) {
        this.target = target;

        target.sexNanTxt = Utils.findRequiredViewAsType(source, R.id.sex_nan_txt, "field 'sexNanTxt'", TextView.class);
        target.sexNanImg = Utils.findRequiredViewAsType(source, R.id.sex_nan_img, "field 'sexNanImg'", ImageView.class);
        // A single lookup fills the changeSexMan field and receives the click listener.
        View temp = Utils.findRequiredView(source, R.id.change_sex_man, "field 'changeSexMan' and method 'onClick'");
        target.changeSexMan = Utils.castView(temp, R.id.change_sex_man, "field 'changeSexMan'", RelativeLayout.class);
        manView = temp;
        // Rapid repeat taps are dropped, so one tap leads to at most one save request.
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.sexNvTxt = Utils.findRequiredViewAsType(source, R.id.sex_nv_txt, "field 'sexNvTxt'", TextView.class);
        target.sexNvImg = Utils.findRequiredViewAsType(source, R.id.sex_nv_img, "field 'sexNvImg'", ImageView.class);
        temp = Utils.findRequiredView(source, R.id.change_sex_woman, "field 'changeSexWoman' and method 'onClick'");
        target.changeSexWoman = Utils.castView(temp, R.id.change_sex_woman, "field 'changeSexWoman'", RelativeLayout.class);
        womanView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the target first makes a repeated unbind throw instead of running twice.
        PersonalChangeGenderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sexNanTxt = null;
        target.sexNanImg = null;
        target.changeSexMan = null;
        target.sexNvTxt = null;
        target.sexNvImg = null;
        target.changeSexWoman = null;

        // Detaching the listeners releases their reference to the fragment.
        manView.setOnClickListener(null);
        manView = null;

        womanView.setOnClickListener(null);
        womanView = null;
    }
}
