/*
 * Paged RecyclerView adapter for the home feed that picks a card holder from each item's type code
 * and binds the card with the home config for that code. getItemViewType reads the code from the
 * bean, and buildViewHolder maps codes 17 to 23 to specific holders. onBindView looks up the
 * config for the same code through resolveConfig. Cards call back through actionListener, which
 * edits the shared data list in place and notifies the adapter, either removing a disliked item or
 * swapping an item for a freshly fetched one with the same tag. If setHomeConfigs has not been
 * called, every card is bound with a null config.
 */
package com.lorvario.dcloudnx.view.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.app.SessionStore;
import com.common.base.model.DislikeBody;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.base.delegate.PagingDelegateAdapter;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.adapter.home.holders.v2.BannerHolder;
import com.lorvario.dcloudnx.view.adapter.home.holders.v2.DefaultHolder;
import com.lorvario.dcloudnx.view.adapter.home.holders.v2.LiveVideoHolder;
import com.lorvario.dcloudnx.view.adapter.home.holders.v2.NewsHolder;
import com.lorvario.dcloudnx.view.adapter.home.holders.v2.RecommendArticleHolder;
import com.lorvario.dcloudnx.view.adapter.home.holders.v2.RecommendCaseHolder;
import com.lorvario.dcloudnx.view.adapter.home.holders.v2.RecommendVideoHolder;
import com.lorvario.dcloudnx.view.adapter.home.holders.v2.VideoHolder;

import java.util.List;

public class HomeContentAdapter2 extends PagingDelegateAdapter<HomeContentBean> {
    /**
     * Display settings matched by homeDisplayResourceType; when null or empty, every config lookup
     * returns null.
     */
    protected List<HomeConfig> homeConfigs;
    /**
     * Handed to every bound card, and it changes data directly, so any position it receives must
     * index the current list.
     */
    ItemActionListener actionListener = new ItemActionListener() {

        @Override
        public void dislikeItem(int position) {
            // The dislike body is built from the item before the item is removed from the list.
            HomeContentBean contentBean = data.get(position);
            DislikeBody dislikeBody = new DislikeBody();
            dislikeBody.setResourceType(contentBean.resourceType);
            dislikeBody.setResourceId(contentBean.getId());
            // The item leaves the list at once, before the server call and whether or not it is
            // made. The range change then rebinds the items that moved up, so their stored
            // positions stay correct; for example, removing position 2 from 5 items leaves 4, so
            // positions 2 and 3 are rebound.
            data.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, data.size() - position);
            // Only logged-in users report the dislike to the server, and the response is ignored.
            if (SessionStore.getInstance().isLoggedIn()) {
                DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().dislike(dislikeBody), new ValueCallback2<Object>() {
                    @Override
                    public void call(Object o) {
                    }
                });
            }

        }

        @Override
        public void replaceItemByTag(int position, String tag, HomeCardBase holder) {
            // Without a tag there is nothing to match, so no request is sent.
            if (TextUtils.isEmpty(tag)) {
                return;
            }
            // Asks for up to 10 home items for this tag. On success, replaceWithMatch may swap one
            // in; on failure, the card only refreshes its current content.
            DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().getHomeContents(false, tag, 10),
                    medias -> replaceWithMatch(tag, position, holder, medias), new ValueCallback2() {
                        @Override
                        public void call(Object o) {
                            // The failure arrives as an Object and is cast to Throwable before
                            // being passed to onError.
                            onError((Throwable) o);
                        }

                        public void onError(Throwable e) {
                            holder.refresh();
                        }
                    });
        }

        // Only the first returned item whose resourceTypeTag equals the tag, ignoring case,
        // replaces the item at position. If nothing matches, or the list is null or empty, both
        // the data and the card stay as they were and refresh is not called.
        private void replaceWithMatch(String tag, int position, HomeCardBase holder, List medias) {
            if (medias != null && medias.size() > 0) {
                for (int i = 0; i < medias.size(); i++) {
                    HomeContentBean mediaContent = (HomeContentBean) medias.get(i);
                    if (tag.equalsIgnoreCase(mediaContent.resourceTypeTag)) {
                        data.remove(position);
                        data.add(position, mediaContent);

                        notifyItemChanged(position);
                        holder.refresh();
                        return;
                    }
                }
            }
        }

    };
    protected Activity activity;

    /**
     * The activity is stored after the two-argument constructor runs, so holders built later
     * receive it.
     */
    public HomeContentAdapter2(Context context, List<HomeContentBean> data, Activity activity) {
        this(context, data);
        this.activity = activity;
    }

    public HomeContentAdapter2(Context context, List<HomeContentBean> data) {
        super(context, data);

    }


    public void setHomeConfigs(List<HomeConfig> homeConfigs) {
        this.homeConfigs = homeConfigs;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    // View types 17-23 match the display resource types in resolveConfig
    private RecyclerView.ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Any code outside 17 to 23 falls back to DefaultHolder; only the video, live video and
        // recommended video holders receive the parent view.
        switch (viewType) {
            case 17:
                return new NewsHolder(context, activity);
            case 18:
                return new VideoHolder(context, parent, activity);
            case 19:
                return new LiveVideoHolder(context, parent, activity);
            case 20:
                return new RecommendCaseHolder(context, activity);
            case 21:
                return new RecommendArticleHolder(context, activity);
            case 22:
                return new BannerHolder(context, activity);
            case 23:
                return new RecommendVideoHolder(context, parent, activity);
            default:
                return new DefaultHolder(context, activity);
        }
    }

    /**
     * Returns the first config whose homeDisplayResourceType equals resourceType, or null.
     * resourceType must not be null, because equals is called on it.
     */
    public HomeConfig findConfigByResourceType(String resourceType) {
        HomeConfig config = null;
        if (homeConfigs != null && homeConfigs.size() > 0) {
            for (HomeConfig c : homeConfigs) {
                if (resourceType.equals(c.homeDisplayResourceType)) {
                    config = c;
                    break;
                }
            }
        }
        return config;
    }

    public HomeConfig getConfig(int viewType) {
        return resolveConfig(viewType);
    }


    /**
     * Maps the view type to a display type name and returns the first config with that name, or
     * null when none matches or no configs are set. For example, type 18 looks for a config whose
     * homeDisplayResourceType is "VIDEO".
     */
    private HomeConfig resolveConfig(int viewType) {
        HomeConfig homeConfig = null;
        if (homeConfigs != null && homeConfigs.size() > 0) {
            String displayType = "";
            for (HomeConfig config : homeConfigs) {
                // The switch yields the same name on every pass; only the config being compared
                // changes between iterations.
                switch (viewType) {
                    case 17:
                        displayType = "NEWS";
                        break;
                    case 18:
                        displayType = "VIDEO";
                        break;
                    case 19:
                        displayType = "LIVE_VIDEO";
                        break;
                    case 20:
                        displayType = "CASE";
                        break;
                    case 21:
                        displayType = "ARTICLE";
                        break;
                    case 22:
                        displayType = "BANNER";
                        break;
                    case 23:
                        displayType = "ALBUM";
                        break;
                    default:
                        break;
                }
                if (displayType.equals(config.homeDisplayResourceType)) {
                    homeConfig = config;
                    break;
                }
            }
        }
        return homeConfig;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeCardBase) {
            HomeCardBase homeCardBase = (HomeCardBase) holder;
            // The config is chosen from the item's own type code, so each card receives the
            // settings for its type.
            HomeConfig config = getConfig(getItemViewType(position));

            updateDividerVisibility(homeCardBase, position);
            // setConfig runs before bindData, and setPosition runs after it; the action listener
            // then lets the card report dislikes and replacements back to this adapter.
            homeCardBase.setConfig(config);
            homeCardBase.bindData(data.get(position));
            homeCardBase.setPosition(position);
            homeCardBase.setOnItemActionListener(actionListener);
            setClickListeners(position, holder.itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        HomeContentBean bean = data.get(position);
        return bean.getItemType();
    }


    /**
     * Top items show the top divider unless they are the last item, and they never show the bottom
     * divider; other items show only the bottom divider. For example, with 3 items, a top item at
     * position 2 hides both. Divider views missing from a layout are skipped.
     */
    private void updateDividerVisibility(HomeCardBase holder, int position) {
        if (data == null) return;

        int size = data.size();
        int visibleIndex = size - 1;
        View vTopDivider = holder.findView(R.id.v_top_divider);
        View divider = holder.findView(R.id.v_divider);
        // A position beyond the list leaves both dividers untouched.
        if (position < size) {
            HomeContentBean bean = data.get(position);
            if (vTopDivider != null) {
                vTopDivider.setVisibility((position != visibleIndex && bean.top) ? View.VISIBLE : View.GONE);
            }

            if (divider != null) {
                divider.setVisibility(bean.top ? View.GONE : View.VISIBLE);
            }
        }
    }


    /**
     * Callbacks from cards: dislikeItem removes the item at position, and replaceItemByTag swaps
     * it for a fetched item with the same tag and then refreshes the given holder.
     */
    public interface ItemActionListener {

        void dislikeItem(int position);

        void replaceItemByTag(int position, String tag, HomeCardBase holder);

    }
}
