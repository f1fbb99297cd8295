package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MultiImageSelector's MultiImageSelectorActivity (lovetuzitong, not served here; the
 * rest of me.nereo.multi_image_selector is the project's): a grid of the device's images, newest
 * first, read from MediaStore, with a camera cell first when "show_camera" is set. Extras as
 * ImageSelectorBuilder writes them: "select_count_mode" 0 picks one image at a tap, 1 toggles up to
 * "max_select_count" images and returns them with the done button; "default_list" starts selected;
 * "mosaic" sends a single pick through ImageEditAct first. The chosen paths come back as the
 * "select_result" string list.
 */
public class MultiImageSelectorActivity extends Activity {

    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_EDIT = 101;
    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean showCamera;
    private boolean multiple;
    private boolean mosaic;
    private int maxCount;
    private Button doneButton;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra("show_camera", true);
        multiple = intent.getIntExtra("select_count_mode", 1) == 1;
        mosaic = intent.getBooleanExtra("mosaic", false);
        maxCount = intent.getIntExtra("max_select_count", 9);
        ArrayList<String> defaults = intent.getStringArrayListExtra("default_list");
        if (defaults != null && multiple) {
            selected.addAll(defaults);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> finishWith(selected));
        doneButton.setVisibility(multiple ? View.VISIBLE : View.GONE);
        root.addView(doneButton);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDoneButton();
        new Thread(this::loadImages).start();
    }

    private void loadImages() {
        final List<String> found = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                found.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        runOnUiThread(() -> {
            images.clear();
            images.addAll(found);
            adapter.notifyDataSetChanged();
        });
    }

    private void onCellClick(int position) {
        if (showCamera && position == 0) {
            // No EXTRA_OUTPUT file is passed here, so the camera app returns only a small
            // thumbnail Bitmap in the "data" extra, and savePhoto stores that low-resolution
            // image; the library's activity instead hands the camera a temporary file and returns
            // the full-size photo.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            return;
        }
        String path = images.get(position - (showCamera ? 1 : 0));
        if (!multiple) {
            pickOne(path);
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxCount) {
            selected.add(path);
        }
        updateDoneButton();
        adapter.notifyDataSetChanged();
    }

    private void pickOne(String path) {
        if (mosaic) {
            Intent edit = new Intent(this, ImageEditAct.class);
            edit.putExtra("path", path);
            startActivityForResult(edit, REQUEST_EDIT);
        } else {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_EDIT && data.getStringExtra("path") != null) {
            ArrayList<String> one = new ArrayList<>();
            one.add(data.getStringExtra("path"));
            finishWith(one);
        } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            String path = savePhoto((Bitmap) data.getExtras().get("data"));
            if (path == null) {
                return;
            }
            if (multiple) {
                ArrayList<String> all = new ArrayList<>(selected);
                all.add(path);
                finishWith(all);
            } else {
                pickOne(path);
            }
        }
    }

    /** Saves the camera's photo as a JPEG in the cache folder; null if it can't be written. */
    private String savePhoto(Bitmap photo) {
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void finishWith(ArrayList<String> paths) {
        Intent result = new Intent();
        result.putStringArrayListExtra("select_result", paths);
        setResult(RESULT_OK, result);
        finish();
    }

    private void updateDoneButton() {
        doneButton.setText(getString(R.string.stub_mis_done, selected.size(), maxCount));
        doneButton.setEnabled(!selected.isEmpty());
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return showCamera && position == 0 ? null : images.get(position - (showCamera ? 1 : 0));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int side = parent.getWidth() / 3;
            FrameLayout cell = new FrameLayout(MultiImageSelectorActivity.this);
            cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(side, 1)));
            if (showCamera && position == 0) {
                TextView camera = new TextView(MultiImageSelectorActivity.this);
                camera.setText(R.string.stub_mis_camera);
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            String path = (String) getItem(position);
            ImageView image = new ImageView(MultiImageSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(MultiImageSelectorActivity.this).load(new File(path)).into(image);
            if (selected.contains(path)) {
                cell.setForeground(new android.graphics.drawable.ColorDrawable(0x6627AD9A));
            }
            return cell;
        }
    }
}
