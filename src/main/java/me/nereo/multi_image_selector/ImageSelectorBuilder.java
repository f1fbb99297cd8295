/*
 * Collects image-picker options as extras on one Intent and launches MultiImageSelectorActivity
 * for a result. create() must come first: it stores the new builder in a static field, and every
 * setter writes into that field's intent and returns it. The start methods send the intent of the
 * builder they are called on.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectorBuilder {

    private static ImageSelectorBuilder instance;
    private Intent intent = new Intent();

    private ImageSelectorBuilder() {}

    public static ImageSelectorBuilder create() {
        instance = new ImageSelectorBuilder();
        return instance;
    }

    public ImageSelectorBuilder setShowCamera(boolean isShow) {
        instance.intent.putExtra("show_camera", isShow);
        return instance;
    }

    public ImageSelectorBuilder setMosaic(boolean isMosaic) {
        instance.intent.putExtra("mosaic", isMosaic);
        return instance;
    }

    public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
        // Counts below one are raised to one: 0 or -3 becomes 1, while 9 stays 9.
        if (maxSelectCount < 1) {
            maxSelectCount = 1;
        }
        instance.intent.putExtra("max_select_count", maxSelectCount);
        return instance;
    }

    public ImageSelectorBuilder setSelectCountMode(int selectCountMode) {
        instance.intent.putExtra("select_count_mode", selectCountMode);
        return instance;
    }


    public ImageSelectorBuilder setDefaultSelection(List<String> selection) {
        // Any List implementation is accepted; its elements are copied into an ArrayList.
        instance.intent.putStringArrayListExtra("default_list",
                selection == null ? null : new ArrayList<String>(selection));
        return instance;
    }

    public void startFromActivity(Activity activity, int requestCode) {
        intent.setClass(activity, MultiImageSelectorActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startFromFragment(Fragment fragment, int requestCode) {
        // The fragment must be attached, since its activity supplies the Context for the target
        // component.
        intent.setClass(fragment.getActivity(), MultiImageSelectorActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void startWithCamera(Activity activity, int requestCode) {
        // Forces show_camera to true and select_count_mode to 0 before launching, overriding
        // values set earlier.
        setShowCamera(true).setSelectCountMode(0);
        intent.setClass(activity, MultiImageSelectorActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
