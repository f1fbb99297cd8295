package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * Stand-in for Rong Cloud IMKit's FilePlugin. IMKit's file manager screen is not here, so a
 * click opens nothing; subclasses get the picked files in onActivityResult.
 */
public class FilePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return "File";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
