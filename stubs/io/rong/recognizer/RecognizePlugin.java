package io.rong.recognizer;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * Stand-in for Rong Cloud's speech-to-text plugin. Speech recognition needs a device and a
 * server, so a click hears nothing.
 */
public class RecognizePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        // A fixed English title here, where Rong's plugin takes its title from its own string
        // resources.
        return "Speech";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
