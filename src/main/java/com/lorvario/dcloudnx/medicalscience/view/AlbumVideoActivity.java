/*
 * Shows an album: its cover, title, HTML description and a list of its videos. initData reads the
 * albumId extra and asks the presenter to load the album; the presenter answers through
 * showAlbumDetail, and pull-to-refresh repeats the same load. The description is loaded into a web
 * view and measured after loading finishes; if it is taller than 144dp it is capped there and a
 * toggle is shown. descCollapsed carries that state between updateDescHeight, toggleDesc,
 * applyDescHeight and updateDescToggle. Item clicks and sharing read the videos list and
 * albumDetail left by the last load.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.model.AlbumDetail;
import com.common.base.model.Share;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.util.ImageLoader2;
import com.common.base.util.RxSchedulers;
import com.common.base.util.ShareHelper;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.webcontent.HtmlImageResizer;
import com.lorvario.router.base.BasePresenter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.webview.DefaultWebViewListener;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.medicalscience.R2;
import com.lorvario.dcloudnx.medicalscience.contract.AlbumDetailContract;
import com.lorvario.dcloudnx.medicalscience.presenter.AlbumDetailPresenter;
import com.lorvario.dcloudnx.medicalscience.view.adapter.VideoAlbumDurationAdapter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.base.RichTextWebView;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑详情页面
 */
public class AlbumVideoActivity extends BaseActivity implements AlbumDetailContract.View {


    /**
     * 专辑封面
     */
    @BindView(R2.id.iv_album_img)
    ImageView ivAlbumImg;

    /**
     * 返回
     */
    @BindView(R2.id.iv_back)
    ImageView ivBack;

    /**
     * 分享
     */
    @BindView(R2.id.iv_share)
    ImageView ivShare;

    @BindView(R2.id.tv_video_name)
    TextView tvVideoName;
    /**
     * 正文
     */
    @BindView(R2.id.dwv_desc)
    RichTextWebView dwvDesc;

    /**
     * 分割线
     */
    @BindView(R2.id.v_line_1)
    View vLine;
    /**
     * 展开、收起
     */
    @BindView(R2.id.tv_show)
    TextView tvShow;

    @BindView(R2.id.linear_show)
    LinearLayout linearShow;

    @BindView(R2.id.rv_album)
    RecyclerView rvAlbum;

    @BindView(R2.id.refresh_layout)
    VpSwipeRefreshLayout refreshLayout;

    /**
     * The album id from the launching intent; when it is null, nothing is loaded.
     */
    private String albumId;

    /**
     * When true, the description web view wraps its content and the title may wrap to any number
     * of lines. When false, the web view is capped at 144dp and the title is a single line cut off
     * with an ellipsis. It starts as false.
     */
    private boolean descCollapsed = false;

    /**
     * The largest positive description height measured so far, in pixels; updateDescHeight ignores
     * any measurement that is not above it.
     */
    private int descHeight = 0;

    VideoAlbumDurationAdapter videoAdapter;

    /**
     * The rows shown by the adapter. showAlbumDetail replaces this reference with the converted
     * list, and item clicks index into it.
     */
    List<MedicalTeachVideo> videos = new ArrayList<>();
    AlbumDetail albumDetail;


    @Override
    protected AlbumDetailContract.Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Subclasses can override this to supply a different presenter.
     */
    protected AlbumDetailContract.Presenter buildPresenter() {
        return new AlbumDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.medical_science_activity_album_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        albumId = getIntent().getStringExtra("albumId");
        videoAdapter = new VideoAlbumDurationAdapter(this, videos);
        rvAlbum.setNestedScrollingEnabled(false);
        refreshLayout.setRefreshing(false);
        // Without an id, the page shows a data-error toast and logs an error, and no request is
        // made.
        if (albumId != null) {
            initList();
            // Sets the toggle text, the arrow and the one-line title for the starting state,
            // before any description is known.
            updateDescToggle();
            ((AlbumDetailContract.Presenter) presenter).loadAlbumDetail(albumId);
        } else {
            ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(R.string.common_toast_data_error));
            LogUtil.e("需要参数id，key：id");
        }


    }

    /**
     * Attaches the adapter and wires pull-to-refresh to loadAlbum, which reloads the album.
     */
    private void initList() {
        RecyclerViewHelper.create()
                .attachVertical(getContext(), rvAlbum, videoAdapter)
                .setOnItemClickListener(this::onItemClick)
                .setRefreshListener(refreshLayout, this::loadAlbum);
    }

    private void onItemClick(int pos, View v) {
        // The id is sent as a string built from the item's id field.
        RouterHelper.getRouter().openVideoDetail(getContext(), videos.get(pos).id + "", null);
    }

    private void loadAlbum() {
        ((AlbumDetailContract.Presenter) presenter).loadAlbumDetail(albumId);
    }

    @Override
    protected void onResume() {
        // The web view is resumed and paused before the base lifecycle call, and it is released on
        // destroy.
        if (dwvDesc != null) {
            dwvDesc.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (dwvDesc != null) {
            dwvDesc.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (dwvDesc != null) {
            dwvDesc.release();
        }
        super.onDestroy();
    }

    @Override
    public void showAlbumDetail(AlbumDetail albumDetail) {
        this.albumDetail = albumDetail;
        if (albumDetail != null) {
            ImageLoader2.loadOriginal(this, albumDetail.getAlbumImg(), ivAlbumImg);
            TextViewUtils.setTextOrEmpty(tvVideoName, albumDetail.getAlbumName());
            if (!StringFormatUtils.isEmptyOrNull(albumDetail.getAlbumDescription())) {
                // Kept INVISIBLE rather than GONE while loading, so it still takes part in layout;
                // updateDescHeight makes it visible when it measures.
                dwvDesc.setVisibility(View.INVISIBLE);
                // Turns each literal four-character backslash-r backslash-n sequence in the text
                // into a real newline.
                String content = albumDetail.getAlbumDescription().replaceAll("\\\\r\\\\n", "\n");
                dwvDesc.attach(this);
                dwvDesc.setCustomerWebViewCallBack(new DefaultWebViewListener() {

                    @Override
                    public void onLoadFinished() {
                        // Measurement is deferred by a posted message and then a 50 ms timer,
                        // which gives the loaded page time to lay out before its height is read.
                        dwvDesc.post(this::updateHeightLater);
                    }

                    private void updateHeightLater() {
                        RxSchedulers.timer(50L, new ValueCallback2<Long>() {
                            @Override
                            public void call(Long value) {
                                updateDescHeight();
                            }
                        });
                    }
                });
                // HtmlImageResizer processes the description and hands the resulting HTML to
                // loadDescHtml.
                new HtmlImageResizer().scaleImages(getContext(), content, this::loadDescHtml);
            } else if (!StringFormatUtils.isEmptyOrNull(albumDetail.getAlbumDescription())) {
                dwvDesc.setVisibility(View.GONE);
                String content = albumDetail.getAlbumDescription().replaceAll("\\\\r\\\\n", "\n");
            } else {
                // Without a description, the web view is removed and descCollapsed is set to true,
                // so the title may wrap and the toggle shows its close state.
                dwvDesc.setVisibility(View.GONE);
                descCollapsed = true;
            }

            updateDescToggle();

            List<AlbumDetail.AlbumVideosBean> entries = albumDetail.getAlbumVideos();
            // An empty or missing video list leaves both the earlier rows and the videos field
            // unchanged.
            if (entries != null && entries.size() > 0) {
                if (videoAdapter != null) {
                    // The field is replaced before the adapter update, so later clicks index the
                    // same list the adapter was given.
                    videos = toVideos(entries);
                    videoAdapter.updateData(0, Integer.MAX_VALUE, videos);
                }
            }
        }
    }

    private void loadDescHtml(String caseContent) {
        if (dwvDesc != null && caseContent != null) {
            dwvDesc.loadDataWithBaseURL(null, caseContent, "text/html", "UTF-8", null);
        }
    }

    /**
     * Copies the id, image, name and duration of each album entry into a new MedicalTeachVideo,
     * keeping the original order.
     */
    private List<MedicalTeachVideo> toVideos(List<AlbumDetail.AlbumVideosBean> entries) {
        List<MedicalTeachVideo> videos1 = new ArrayList<>();
        for (AlbumDetail.AlbumVideosBean v : entries) {
            MedicalTeachVideo video = new MedicalTeachVideo();
            video.id = v.getVideoId();
            video.img = v.getVideoImg();
            video.name = v.getVideoName();
            video.duration = v.getDuration();
            videos1.add(video);
        }
        return videos1;
    }

    public void updateDescHeight() {
        if (dwvDesc == null) {
            return;
        }
        // Visibility is set before the height is read, so the view is shown even when the checks
        // below return early.
        dwvDesc.setVisibility(View.VISIBLE);

        int h = dwvDesc.getHeight();
        // A zero or negative height means there has been no layout yet, so nothing changes until a
        // later call.
        if (h <= 0) {
            return;
        }

        if (descHeight >= h) {
            return;
        }
        descHeight = h;

        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dwvDesc.getLayoutParams();
        // If the page is taller than 144dp, the view is capped at 144dp, descCollapsed becomes
        // false, and the divider and toggle appear. For example, a 600 px page on a device where
        // 144dp is 432 px is clipped to 432 px. Otherwise the view keeps its size and the toggle
        // stays hidden.
        if (descHeight > DensityUtil.dp2px(getContext(), 144.0F)) {
            descCollapsed = false;
            int desiredHeight = DensityUtil.dp2px(getContext(), 144.0F);
            params.height = desiredHeight;
            dwvDesc.setLayoutParams(params);
            vLine.setVisibility(View.VISIBLE);
            tvShow.setVisibility(View.VISIBLE);
        } else if (descHeight == 0) {
            descCollapsed = true;
            vLine.setVisibility(View.GONE);
            tvShow.setVisibility(View.GONE);
        } else {
            descCollapsed = true;
            vLine.setVisibility(View.GONE);
            tvShow.setVisibility(View.GONE);
        }

        updateDescToggle();

        // The listener captures these layout params, and it is replaced on every call that reaches
        // this point.
        tvShow.setOnClickListener(v -> toggleDesc(params, v));
    }

    /**
     * Flips descCollapsed, then applies the matching height and updates the toggle to match.
     */
    private void toggleDesc(final LinearLayout.LayoutParams params, View v) {
        if (descCollapsed) {
            descCollapsed = false;
        } else {
            descCollapsed = true;
        }
        applyDescHeight(params);
        updateDescToggle();
    }


    /**
     * descCollapsed true gives WRAP_CONTENT; false gives the 144dp cap.
     */
    public void applyDescHeight(final LinearLayout.LayoutParams params) {
        if (descCollapsed) {
            int desiredHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = desiredHeight;
            dwvDesc.setLayoutParams(params);
        } else {
            int desiredHeight = DensityUtil.dp2px(getContext(), 144.0F);
            params.height = desiredHeight;
            dwvDesc.setLayoutParams(params);
        }
    }

    private void updateDescToggle() {

        // Up arrow and close text when descCollapsed is true, down arrow and open text otherwise.
        // setBounds is needed because setCompoundDrawables uses the drawable's bounds exactly as
        // they are set.
        Drawable drawable = descCollapsed ? getResources().getDrawable(R.drawable.common_up_blue_sign) :
                getResources().getDrawable(R.drawable.common_down_blue_sign);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        String showText = descCollapsed ? getResources().getString(R.string.case_close_text) :
                getResources().getString(R.string.case_open_text);
        tvShow.setText(showText);
        tvShow.setCompoundDrawables(null, null, drawable, null);

        // The title follows the same flag: unlimited lines when it is true, and one line ending in
        // an ellipsis when it is false.
        if (descCollapsed) {
            tvVideoName.setMaxLines(Integer.MAX_VALUE);
            tvVideoName.setEllipsize(null);
        } else {
            tvVideoName.setMaxLines(1);
            tvVideoName.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Stops the pull-to-refresh spinner; hideLoading routes here.
     */
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
    }

    @OnClick({R2.id.iv_back, R2.id.iv_share})
    public void click(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_share) {
            // Before the album loads, sharing falls back to a generic name from resources and no
            // description. The URL is built from albumId in either case.
            String desc = null;
            String name = SessionStore.getInstance().getString(R.string.video);
            String url = String.format(H5Urls.MiscH5Urls.ALBUM_DETAIL, albumId);
            if (albumDetail != null) {
                name = albumDetail.getAlbumName();
                desc = albumDetail.getAlbumDescription();
            }
            Share share = new Share(albumId, name, desc, url,
                    Share.ShareType.VIDEO_DETAIL);
            new ShareHelper(this).share(share);
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }
}
