/*
 * Builds a login prompt entirely in code: a vertical, centered layout with the hint text and a
 * button. The button starts the login web page through WebNavigator with this fragment as the
 * caller.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvario.dcloudnx.R;
import com.lorvario.router.navigation.WebNavigator;

/**
 * Shown in place of a page that needs a login: the "hint" argument and a button that opens the
 * login page.
 */
public class CheckLoginFragment extends Fragment {

    public static CheckLoginFragment newInstance(String hint) {
        Bundle args = new Bundle();
        args.putString("hint", hint);
        CheckLoginFragment fragment = new CheckLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView tvHint = new TextView(getContext());
        // Guarded because a fragment built with the bare constructor has no arguments.
        // setText(null) then shows an empty hint instead of failing.
        tvHint.setText(getArguments() == null ? null : getArguments().getString("hint"));
        layout.addView(tvHint);
        Button btnLogin = new Button(getContext());
        btnLogin.setText(R.string.check_login_button);
        // The lambda passes the fragment itself, not its activity, to the navigator, with 0 as the
        // second argument.
        btnLogin.setOnClickListener(v -> WebNavigator.openLoginWebFromFragment(this, 0));
        layout.addView(btnLogin);
        return layout;
    }
}
