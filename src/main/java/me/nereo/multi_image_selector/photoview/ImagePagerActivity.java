/*
 * Image browser: a ViewPager of ImageDetailFragment pages over an intent-supplied URL list, with a
 * page indicator, a thumbnail strip and buttons to mark, edit and commit. Thumbnail taps and page
 * changes keep the pager, strip, select icon and currentPosition in step, and select, edit and
 * edit results act on currentPosition. Marks live in selectedPositions. Each edit result replaces
 * the URL in the list shared with the pager adapter and is recorded in the parallel
 * editedPositions and editedPaths lists. State survives recreation, and leaving through back or
 * commit returns a result and finishes.
 */
package me.nereo.multi_image_selector.photoview;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.model.ChangeImageBean;
import com.common.base.view.base.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.ImageEditAct;
import me.nereo.multi_image_selector.R;
import me.nereo.multi_image_selector.adapter.ThumbnailAdapter;

public class ImagePagerActivity extends FragmentActivity implements View.OnClickListener{
    /**
     * Keys under which onSaveInstanceState stores the pager position, URL list, marked and edited
     * indices and edit flag, read back in onCreate.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    private static final String STATE_IMAGE_URLS = "STATE_IMAGE_URLS";
    private static final String STATE_SELECTED_POSITIONS = "STATE_SELECTED_POSITIONS";
    private static final String STATE_EDITED_POSITIONS = "STATE_EDITED_POSITIONS";
    private static final String STATE_EDITED_PATHS = "STATE_EDITED_PATHS";
    private static final String STATE_EDITED = "STATE_EDITED";
    /**
     * Intent extra keys read in onCreate; the type extra is read under the literal key type and
     * compared with TYPE_SHOW and TYPE_SELECT_IMAGE.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String TYPE_SHOW = "Show";
    public static final String TYPE_SELECT_IMAGE = "SelectImage";
    private HackyViewPager viewPager;
    private TextView indicator;
    private RecyclerView recyclerView;
    private ThumbnailAdapter thumbAdapter;
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    /**
     * Indices into imageUrls that the user has marked with the select button, stored as positions,
     * not URLs.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Parallel with editedPaths: entry i of each gives an edited image position and its newest
     * edited path.
     */
    private List<Integer> editedPositions = new ArrayList<>();
    /**
     * Collects the URLs picked out by removeSelected before they are taken out of imageUrls.
     */
    private List<String> removedUrls = new ArrayList<>();
    private List<String> editedPaths = new ArrayList<>();
    private TextView editButton;
    private TextView selectButton;
    private ImageView backButton;
    private TextView commitButton;
    /**
     * Index of the page on screen, kept in step by thumbnail taps and onPageSelected, and the
     * index that edit, select and the edit result act on.
     */
    private Integer currentPosition = 0;
    /**
     * Request code matched in onActivityResult to recognise the editor's reply.
     */
    private int REQUEST_EDIT = 102;
    /**
     * Set once any edit result comes back, and returned to the caller as isEdit.
     */
    private boolean edited = false;
    private List<ChangeImageBean> changedImages = new ArrayList<>();
    private ImagePagerAdapter pagerAdapter;
    /**
     * The same list object is handed to pagerAdapter, so set and remove calls on it change what
     * the pager shows after notifyDataSetChanged.
     */
    private List<String> imageUrls;
    private int position;
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);
        // 5.0及以上修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.BLACK);
        }
        // Intent values are read first; a restored state below then replaces the URL list and the
        // selection and edit records, and later the position.
        position = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        type = getIntent().getStringExtra("type");
        if (savedInstanceState != null) {
            // The restored URL list already carries any edited paths swapped in, so edits survive
            // recreation.
            imageUrls = savedInstanceState.getStringArrayList(STATE_IMAGE_URLS);
            selectedPositions = savedInstanceState.getIntegerArrayList(STATE_SELECTED_POSITIONS);
            editedPositions = savedInstanceState.getIntegerArrayList(STATE_EDITED_POSITIONS);
            editedPaths = savedInstanceState.getStringArrayList(STATE_EDITED_PATHS);
            edited = savedInstanceState.getBoolean(STATE_EDITED);
        }

        viewPager =  findViewById(R.id.pager);
        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
        viewPager.setAdapter(pagerAdapter);

        indicator = findViewById(R.id.indicator);
        selectedDrawable = getResources().getDrawable(R.drawable.common_selected_image);
        unselectedDrawable = getResources().getDrawable(R.drawable.common_unselected_image);
        recyclerView = findViewById(R.id.rv);

        editButton = findViewById(R.id.tv_edit);
        selectButton = findViewById(R.id.tv_select);
        backButton = findViewById(R.id.iv_back_pic);
        commitButton = findViewById(R.id.tv_commit);

        editButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        // 根据浏览类型隐藏控件
        if (type != null) {
            // A null or unknown type hides nothing; the null check is needed because switching on
            // a null String throws NullPointerException. TYPE_SELECT_IMAGE hides only the select
            // button, while TYPE_SHOW also hides edit, commit and the thumbnail strip.
            switch (type) {
                case TYPE_SELECT_IMAGE:
                    selectButton.setVisibility(View.GONE);
                    break;
                case TYPE_SHOW:
                    selectButton.setVisibility(View.GONE);
                    editButton.setVisibility(View.GONE);
                    commitButton.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    break;
            }
        }
        thumbAdapter = new ThumbnailAdapter(this,imageUrls);
        recyclerView.setAdapter(thumbAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));

        // A thumbnail tap moves the pager to that index and sets the select button icon from
        // whether the index is marked.
        thumbAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int adapterPosition, View view) {
                // Only taps on the view with id iv react; other views in the row are ignored.
                if (view.getId() == R.id.iv) {
                    thumbAdapter.setCurrentPosition(adapterPosition);
                    viewPager.setCurrentItem(adapterPosition);
                    if (!containsPosition(selectedPositions,adapterPosition)){
                        selectedDrawable.setBounds(0,0,selectedDrawable.getMinimumWidth(),selectedDrawable.getMinimumHeight());
                        selectButton.setCompoundDrawables(selectedDrawable,null,null,null);
                    }else {
                        unselectedDrawable.setBounds(0,0,unselectedDrawable.getMinimumWidth(),unselectedDrawable.getMinimumHeight());
                        selectButton.setCompoundDrawables(unselectedDrawable,null,null,null);
                    }

                }
            }
        });

        // Starts as page 1 of the adapter count, e.g. arguments 1 and 5 for five URLs;
        // onPageSelected rewrites it on each page change.
        CharSequence text = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageSelected(int arg0) {
                // Page indices are zero-based, so page index 2 of 5 is shown with arguments 3 and
                // 5.
                CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, viewPager.getAdapter().getCount());
                indicator.setText(text);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The strip scrolls only when the new page sits at or past either edge of the
                // visible thumbnails. With items 2 to 6 visible, page 7 or page 2 triggers
                // scrollToPosition, while page 4 leaves the strip still.
                if (layoutManager.findFirstVisibleItemPosition() >= arg0){
                    layoutManager.scrollToPosition(arg0);
                }else if (layoutManager.findLastVisibleItemPosition() <= arg0){
                    layoutManager.scrollToPosition(arg0);
                }
                thumbAdapter.setCurrentPosition(arg0);
                // currentPosition must follow the pager here, since edit, select and
                // onActivityResult all act on it.
                currentPosition = arg0;
                // The icon is chosen from whether this index is in selectedPositions. setBounds to
                // the drawable's minimum size is needed because setCompoundDrawables draws nothing
                // without bounds.
                if (!containsPosition(selectedPositions,arg0)){
                    selectedDrawable.setBounds(0,0,selectedDrawable.getMinimumWidth(),selectedDrawable.getMinimumHeight());
                    selectButton.setCompoundDrawables(selectedDrawable,null,null,null);
                }else {
                    unselectedDrawable.setBounds(0,0,unselectedDrawable.getMinimumWidth(),unselectedDrawable.getMinimumHeight());
                    selectButton.setCompoundDrawables(unselectedDrawable,null,null,null);
                }
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        if (savedInstanceState != null) {
            // A restored position overrides the intent index, and the thumbnail adapter is handed
            // the restored marks so they are drawn again.
            position = savedInstanceState.getInt(STATE_POSITION);
            thumbAdapter.setSelectedPositions(selectedPositions);
        }

        // Applied after the listener is registered, so moving to a non-zero start index can reach
        // onPageSelected and sync the indicator, strip and currentPosition.
        viewPager.setCurrentItem(position);
        thumbAdapter.setCurrentPosition(position);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The casts below need every list to be an ArrayList, which holds for the intent and
        // Bundle getters and the field initialisers that supply them.
        outState.putInt(STATE_POSITION, viewPager.getCurrentItem());
        outState.putStringArrayList(STATE_IMAGE_URLS, (ArrayList<String>) imageUrls);
        outState.putIntegerArrayList(STATE_SELECTED_POSITIONS, (ArrayList<Integer>) selectedPositions);
        outState.putIntegerArrayList(STATE_EDITED_POSITIONS, (ArrayList<Integer>) editedPositions);
        outState.putStringArrayList(STATE_EDITED_PATHS, (ArrayList<String>) editedPaths);
        outState.putBoolean(STATE_EDITED, edited);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_edit) {
            // Opens the editor on the current page's URL; the reply arrives in onActivityResult
            // under REQUEST_EDIT.
            if (imageUrls != null) {
                Intent intent = new Intent(this, ImageEditAct.class);
                intent.putExtra("path", imageUrls.get(currentPosition));
                startActivityForResult(intent, REQUEST_EDIT);
            }
        } else if (id == R.id.tv_select) {
            if(containsPosition(selectedPositions, currentPosition)) {
                // currentPosition is an Integer, so this calls List.remove(Object) and drops the
                // matching value, not the element at that index.
                selectedPositions.remove(currentPosition);
                selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
                selectButton.setCompoundDrawables(selectedDrawable, null, null, null);
            } else {
                selectedPositions.add(currentPosition);
                unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumWidth(), unselectedDrawable.getMinimumHeight());
                selectButton.setCompoundDrawables(unselectedDrawable, null, null, null);
            }
            thumbAdapter.setSelectedPositions(selectedPositions);
            // When every image is marked, e.g. three of three, the commit button is disabled and
            // greyed; otherwise it is enabled in the other colour.
            if (selectedPositions.size() == imageUrls.size()) {
                commitButton.setEnabled(false);
                commitButton.setTextColor(getResources().getColor(R.color.common_text_black_999));
            } else {
                commitButton.setEnabled(true);
                commitButton.setTextColor(getResources().getColor(R.color.common_27ad9a));
            }
        } else if (id == R.id.iv_back_pic) {
            removeAndFinish();
        } else if (id == R.id.tv_commit) {
            // Select-image commit does not remove marked images. It returns only edits, as
            // ChangeImageBean pairs, and finishes without setting a result when nothing was
            // edited.
            if (TextUtils.equals(type, TYPE_SELECT_IMAGE)) {
                if (editedPaths != null && editedPaths.size() != 0 && editedPositions != null && editedPositions.size() != 0) {
                    // Index i of editedPositions pairs with index i of editedPaths, which
                    // onActivityResult keeps aligned.
                    for (int i = 0; i < editedPositions.size(); i++) {
                        ChangeImageBean bean = new ChangeImageBean(editedPositions.get(i), editedPaths.get(i));
                        changedImages.add(bean);
                    }
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("selectImage", (ArrayList<? extends Parcelable>) changedImages);
                    intent.putExtra("isEdit", edited);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
            } else {
                // Other types drop the marked URLs and return the remaining list under
                // selectImage.
                removeSelected();
                Intent intent = new Intent();
                intent.putStringArrayListExtra("selectImage", (ArrayList<String>) imageUrls);
                intent.putExtra("isEdit", edited);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * The back button and system back both end here: marked URLs are removed and the rest are
     * returned under RemoveList with isRefresh set, as RESULT_OK.
     */
    private void removeAndFinish() {
        removeSelected();
        Intent intent = new Intent();
        intent.putStringArrayListExtra("RemoveList", (ArrayList<String>) imageUrls);
        intent.putExtra("isRefresh", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Works in two passes so that indices stay valid. With URLs a, b, c and marks 0 and 2, the
     * first pass collects a and c and the second removes them by value, leaving b. Removing by
     * index in one pass would shift c to index 1 first. Removing by value drops only the first
     * equal URL.
     */
    private void removeSelected() {
        for (int i =0 ; i< selectedPositions.size(); i++) {
            removedUrls.add(imageUrls.get(selectedPositions.get(i)));
        }
        for (int i = 0 ; i < removedUrls.size(); i++) {
            imageUrls.remove(removedUrls.get(i));
        }
    }

    // 是否包含选中的position
    private boolean containsPosition(List<Integer> dList, int findTargetValue) {
        // A null or empty list counts as not containing the value.
        if(dList != null && dList.size() != 0) {
            for(int index = 0; index < dList.size(); index++) {
                // The Integer element is unboxed, so values are compared, not references.
                if(dList.get(index) == findTargetValue) {
                    return true;
                }
            }
        }
        return false;
    }

    // 编辑图片返回结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to REQUEST_EDIT is handled; a cancelled edit changes nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT) {
            String path = data.getStringExtra("path");
            // A non-null edited path replaces the URL at the current index in the list the pager
            // adapter shares.
            if (path != null) {
                imageUrls.set(currentPosition, path);
            }
            thumbAdapter.setCurrentPosition(currentPosition);
            // Because getItemPosition returns POSITION_NONE, this recreates every page fragment,
            // and setCurrentItem then returns to the edited page.
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(currentPosition);
            edited = true;
            // Keeps the two edit lists parallel. An index already recorded gets its path
            // overwritten, e.g. editing page 2 twice leaves one entry with the latest path, while
            // a new index is appended to both lists.
            if (editedPositions.size() == 0) {
                editedPositions.add(currentPosition);
                editedPaths.add(path);
            } else if (editedPositions.contains(currentPosition)){
                editedPaths.set(editedPositions.indexOf(currentPosition), path);
            } else {
                editedPositions.add(currentPosition);
                editedPaths.add(path);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // System back reports the same RemoveList result as the back button.
        removeAndFinish();
    }

    /**
     * Page adapter over the shared URL list; FragmentStatePagerAdapter keeps only nearby page
     * fragments and saves the state of the others.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public List<String> imageUrls;

        public ImagePagerAdapter(FragmentManager fm, List<String> imageUrls) {
            super(fm);
            this.imageUrls = imageUrls;
        }
        @Override
        public int getCount() {
            // A null list gives zero pages rather than failing.
            return imageUrls == null ? 0 : imageUrls.size();
        }
        @Override
        public Fragment getItem(int position) {
            String url = imageUrls.get(position);
            return ImageDetailFragment.newInstance(url);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
