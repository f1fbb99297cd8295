/*
 * Shows one pager page holding a single image. newInstance stores the URL in the fragment
 * arguments, onCreate reads it back, and onCreateView inflates the layout and hands the URL and
 * ImageView to ImageLoader2.loadOriginal.
 */
package me.nereo.multi_image_selector.photoview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.base.util.ImageLoader2;

import java.lang.reflect.Field;

import me.nereo.multi_image_selector.R;

public class ImageDetailFragment extends Fragment {
    private String url;
    private ImageView imageView;
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, url stays null and that null is passed on to the loader.
        url = getArguments() != null ? getArguments().getString("url") : null;
        if (savedInstanceState != null) {
            // Takes this entry out of the saved-state bundle; if the key is absent, the bundle is
            // unchanged.
            savedInstanceState.remove("Android:support:fragments");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (ImageView) view.findViewById(R.id.image);
        ImageLoader2.loadOriginal(getContext(), url, imageView);
        return view;
    }
    @Override
    public void onDestroyView() {
        // Clears the private mChildFragmentManager field of the support Fragment class through
        // reflection before the normal teardown runs. If the field cannot be found or set, the
        // error is rethrown unchecked and super.onDestroyView is not reached.
        try {
            // 通过反射清空子 FragmentManager
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        super.onDestroyView();
    }
}
