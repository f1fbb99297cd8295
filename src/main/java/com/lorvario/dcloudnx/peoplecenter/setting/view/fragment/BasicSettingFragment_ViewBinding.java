/*
 * Binds the settings fragment's views from an inflated layout into its fields, and wires seven
 * clickable rows to the fragment's single onClick handler. unbind undoes both steps. The
 * constructor looks up each id in source and casts it to the field's type. For each clickable view
 * it also keeps the plain View in a private field, so unbind can later detach the listener.
 * Binding must happen after the layout is inflated, and unbind may run only once per instance.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.MenuItemView;
import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.dcloudnx.peoplecenter.R;

public class BasicSettingFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets it to null, which is also how a second
     * unbind call is detected.
     */
    private BasicSettingFragment target;

    /**
     * Each clickable view is held here only so that unbind can remove the listener installed in
     * the constructor. The fragment's own fields are cleared separately.
     */
    private View bindPhoneView;
    private View inviteFriendsView;
    private View aboutView;
    private View checkVersionView;
    private View clearCacheView;
    private View exitView;
    private View registerLoginView;

    public BasicSettingFragment_ViewBinding(final BasicSettingFragment target, View source) {
        this.target = target;

        View view;
        // Every lookup is required. ButterKnife's Utils throws IllegalStateException, naming the
        // field, if an id is absent from source or the view is not of the expected class. A layout
        // missing any of these ids therefore fails here, at bind time, rather than later.
        target.xiHead = Utils.findRequiredViewAsType(source, R.id.xi_head, "field 'xiHead'", XItemHeadLayout.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
        // Each clickable view is fetched once as a plain View and then cast for the fragment
        // field, so the same object serves both the field and the listener bookkeeping. The
        // description string names both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.rl_bind_phone, "field 'rlBindPhone' and method 'onClick'");
        target.rlBindPhone = Utils.castView(view, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
        bindPhoneView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a double tap does not run onClick twice. Every row forwards to the same
        // target.onClick, which must tell the rows apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // idPart1 is bound as a plain field and gets no listener.
        target.idPart1 = Utils.findRequiredViewAsType(source, R.id.id_part_1, "field 'idPart1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.menu_item_invite_friends, "field 'menuItemInviteFriends' and method 'onClick'");
        target.menuItemInviteFriends = Utils.castView(view, R.id.menu_item_invite_friends, "field 'menuItemInviteFriends'", MenuItemView.class);
        inviteFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
        target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", MenuItemView.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvNewVersion and tvCacheSize are display-only text fields placed beside their clickable
        // rows; neither gets a listener.
        target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_check_version, "field 'rlCheckVersion' and method 'onClick'");
        target.rlCheckVersion = Utils.castView(view, R.id.rl_check_version, "field 'rlCheckVersion'", RelativeLayout.class);
        checkVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onClick'");
        target.rlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_exit, "field 'rlExit' and method 'onClick'");
        target.rlExit = Utils.castView(view, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_login, "field 'tvRegisterLogin' and method 'onClick'");
        target.tvRegisterLogin = Utils.castView(view, R.id.tv_register_login, "field 'tvRegisterLogin'", TextView.class);
        registerLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BasicSettingFragment target = this.target;
        // The target is read into a local and the field is nulled first, so a second unbind throws
        // instead of touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields lets the old view hierarchy be collected even while
        // the fragment object itself stays alive.
        target.xiHead = null;
        target.tvAccount = null;
        target.iv = null;
        target.phoneNumber = null;
        target.rlBindPhone = null;
        target.idPart1 = null;
        target.menuItemInviteFriends = null;
        target.rlAbout = null;
        target.tvNewVersion = null;
        target.rlCheckVersion = null;
        target.tvCacheSize = null;
        target.rlClearCache = null;
        target.rlExit = null;
        target.tvRegisterLogin = null;

        // Each anonymous listener captures target, so leaving a listener attached would keep the
        // fragment reachable from its views.
        bindPhoneView.setOnClickListener(null);
        bindPhoneView = null;
        inviteFriendsView.setOnClickListener(null);
        inviteFriendsView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        checkVersionView.setOnClickListener(null);
        checkVersionView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        registerLoginView.setOnClickListener(null);
        registerLoginView = null;
    }
}
