/*
 * Chooses, for each item of a followed-users activity feed, a numeric view type from its
 * sourceType string, so rows can be drawn by the item providers registered in the constructor;
 * accordingly the single-layout hooks return 0 and null and bind nothing. The Realm instance goes
 * only to the article provider. Null entries get the empty-state type. addEmptyView and
 * removeEmptyView show or drop a caller's view through the footer slots.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.view.base.adapter.EmptyStateAdapter;
import com.common.base.view.base.adapter.LoadMoreAdapter;

import io.realm.Realm;

import java.util.List;

/**
 * @description: 关注动态
 */
public class AttentionDynamicAdapter extends LoadMoreAdapter<AttentionDynamicModel> {
    public static final int TYPE_CASE = 1001;
    public static final int TYPE_VIDEO = 1002;
    public static final int TYPE_ARTICLE = 1003;
    public static final int TYPE_COMPANY = 1004;
    public static final int TYPE_OTHER = 1005;
    public static final int TYPE_NEWS = 1006;

    public AttentionDynamicAdapter(Context contextWeakReference, List<AttentionDynamicModel> data, Realm realm) {
        super(contextWeakReference, data);
        addItemProvider(new AttentionDynamicArticleNewHelper(data, realm));
        addItemProvider(new AttentionDynamicCaseNewHelper(data));
        addItemProvider(new AttentionDynamicVideoNewHelper(data));
        //添加默认空占位类型，切勿删除
        addItemProvider(new EmptyStateAdapter(data));
        addItemProvider(new AttentionDynamicCompanyNewHelper(data));
        //默认的（未知）
        addItemProvider(new AttentionDefaultUpGradeNewHelper(data));
        addItemProvider(new AttentionDynamicNewsNewHelper(data));
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return null;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getDataCount() {
        // Null entries are counted too, and each of them is given the empty-state type.
        return data.size();
    }

    @Override
    protected int getItemType(int position) {
        // PRODUCT defers to category: category CASE gives TYPE_CASE and ARTICLE gives
        // TYPE_ARTICLE. Any other category, say VIDEO, leaves the chain without a return and
        // reaches TYPE_EMPTY below, the same as a null item. A null sourceType matches none of the
        // strings, because TextUtils.equals treats null as unequal to them, so it gets TYPE_OTHER.
        AttentionDynamicModel attentionDynamicModel = data.get(position);
        if (attentionDynamicModel != null) {
            String sourceType = attentionDynamicModel.sourceType;
            if (TextUtils.equals(sourceType, "CASE")) {
                return TYPE_CASE;
            } else if (TextUtils.equals(sourceType, "ARTICLE")) {
                return TYPE_ARTICLE;
            } else if (TextUtils.equals(sourceType, "VIDEO")) {
                return TYPE_VIDEO;
            } else if (TextUtils.equals(sourceType, "PRODUCT")) {
                if (TextUtils.equals(attentionDynamicModel.category, "CASE")) {
                    return TYPE_CASE;
                } else if (TextUtils.equals(attentionDynamicModel.category, "ARTICLE")) {
                    return TYPE_ARTICLE;
                }
            } else if (TextUtils.equals(sourceType, "COMPANYNEWS")) {
                return TYPE_COMPANY;
            } else if (TextUtils.equals(sourceType, "NEWS")) {
                return TYPE_NEWS;
            } else {
                return TYPE_OTHER;
            }
        }
        //空占位类型
        return EmptyStateAdapter.TYPE_EMPTY;
    }

    /** Shows the view as the list's footer; a view already shown stays once. */
    public void addEmptyView(View emptyView) {
        if (emptyView.getParent() == null) addFooterView(emptyView);
    }

    public void removeEmptyView(View emptyView) {
        removeFooterView(emptyView);
    }
}
