/*
 * Drives the home feed. Each HomeContentBean's getItemType picks a card holder and a matching
 * HomeConfig from homeConfigs. onBindView then passes that config, the item and its position to
 * the card. View types 17 to 21 map to news, video, live video, case and article holders, and each
 * holder gets the shared dislikeListener and the Activity. A dislike removes the item locally and,
 * for a logged-in user, reports it to the server.
 */
package com.lorvario.dcloudnx.view.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.app.SessionStore;
import com.common.base.holder.BaseHolder;
import com.common.base.model.DislikeBody;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.base.delegate.PagingDelegateAdapter;
import com.lorvario.dcloudnx.view.adapter.home.holders.card.HotNewsHolder;
import com.lorvario.dcloudnx.view.adapter.home.holders.card.LiveVideoHolder;
import com.lorvario.dcloudnx.view.adapter.home.holders.card.MedicalScienceHolder;
import com.lorvario.dcloudnx.view.adapter.home.holders.card.SpecialArticleHolder;
import com.lorvario.dcloudnx.view.adapter.home.holders.card.SpecialCaseHolder;

import java.util.List;

public class HomeContentAdapter extends PagingDelegateAdapter<HomeContentBean> {


    protected List<HomeConfig> homeConfigs;
    protected Activity activity;
    /**
     * Reads the resource type and id before removing the item, since removal shifts later items
     * down. Example: with 10 items and a dislike at 3, the item is removed and the 6 items now at
     * 3 to 8 get a change notice, so they are rebound with their new positions.
     */
    DislikeListener dislikeListener = new DislikeListener() {
        @Override
        public void onDislike(int positions) {
            HomeContentBean nxHomeContentBean = data.get(positions);
            DislikeBody dislikeBody = new DislikeBody();
            dislikeBody.setResourceType(nxHomeContentBean.resourceType);
            dislikeBody.setResourceId(nxHomeContentBean.getId());
            data.remove(positions);
            notifyItemRemoved(positions);
            notifyItemRangeChanged(positions, data.size() - positions);
            // The request goes out only for logged-in users, and its reply is ignored; the local
            // removal stands either way.
            if (SessionStore.getInstance().isLoggedIn()) {
                DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().dislike(dislikeBody), new ValueCallback2<Object>() {
                    @Override
                    public void call(Object o) {

                    }
                });
            }
        }
    };

    /**
     * activity is set after the two-argument constructor runs. When only the two-argument
     * constructor is used, activity stays null and the holders receive null.
     */
    public HomeContentAdapter(Context context, List<HomeContentBean> data, Activity activity) {
        this(context, data);
        this.activity = activity;
    }

    public HomeContentAdapter(Context context, List<HomeContentBean> data) {
        super(context, data);
    }

    public void setHomeConfigs(List<HomeConfig> homeConfigs) {
        this.homeConfigs = homeConfigs;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Holders come from the onCreateViewHolder override below, which calls neither this hook nor
     * getLayoutId.
     */
    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder baseHolder = null;
        // Unknown view types fall back to a news holder with the NEWS config.
        switch (viewType) {
            case 17:
                baseHolder = new HotNewsHolder(context, dislikeListener, activity, findConfigByType("NEWS"));
                break;
            case 18:
                baseHolder = new MedicalScienceHolder(context, parent, dislikeListener, activity, findConfigByType("VIDEO"));
                break;
            case 19:
                baseHolder = new LiveVideoHolder(context, parent, dislikeListener, activity, findConfigByType("LIVE_VIDEO"));
                break;
            case 20:
                baseHolder = new SpecialCaseHolder(context, dislikeListener, activity, findConfigByType("CASE"));
                break;
            case 21:
                baseHolder = new SpecialArticleHolder(context, dislikeListener, activity, findConfigByType("ARTICLE"));
                break;
            default:
                baseHolder = new HotNewsHolder(context, dislikeListener, activity, findConfigByType("NEWS"));
                break;
        }
        return baseHolder;
    }

    /**
     * Returns the first config whose homeDisplayResourceType equals the argument. Returns null
     * when the list is null, empty or has no match. The argument must not be null.
     */
    public HomeConfig findConfigByType(String homeDisplayResourceType) {
        if (null != homeConfigs && homeConfigs.size() > 0) {
            for (HomeConfig homeConfig : homeConfigs) {
                if (homeDisplayResourceType.equals(homeConfig.homeDisplayResourceType)) {
                    return homeConfig;
                }
            }
        }
        return null;
    }

    /**
     * Callers pass a view type, not a position. Types 17 to 21 map to the same type strings used
     * in onCreateViewHolder; for example, 19 finds the LIVE_VIDEO config. The result is null when
     * nothing matches.
     */
    public HomeConfig findConfigByPosition(int position) {
        if (null != homeConfigs && homeConfigs.size() > 0) {
            String homeDisplayType = "";
            for (HomeConfig homeConfig : homeConfigs) {
                switch (position) {
                    case 17:
                        homeDisplayType = "NEWS";
                        break;
                    case 18:
                        homeDisplayType = "VIDEO";
                        break;
                    case 19:
                        homeDisplayType = "LIVE_VIDEO";
                        break;
                    case 20:
                        homeDisplayType = "CASE";
                        break;
                    case 21:
                        homeDisplayType = "ARTICLE";
                        break;
                    default:
                        break;
                }
                if (homeDisplayType.equals(homeConfig.homeDisplayResourceType)) {
                    return homeConfig;
                }
            }
        }
        return null;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Only HomeCardBase holders are bound. Config is set before bindData so the card can read
        // it while binding.
        if (holder instanceof HomeCardBase) {
            HomeCardBase baseHolder = (HomeCardBase) holder;
            baseHolder.setConfig(findConfigByPosition(getItemViewType(position)));
            baseHolder.bindData(data.get(position));
            baseHolder.setPosition(position);
            setClickListeners(position, holder.itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type drives both holder choice and config lookup; a type outside 17 to 21
        // gets the news holder.
        return data.get(position).getItemType();
    }

    /**
     * Implemented by dislikeListener above; holders receive it to report a dislike by adapter
     * position.
     */
    public interface DislikeListener {

        public void onDislike(int position);
    }
}
