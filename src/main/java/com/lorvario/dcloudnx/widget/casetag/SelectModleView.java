/*
 * Shows a two-column grid of selectable models that works in one of two ways, chosen by setCheck.
 * When checkable, a tap flips the model's selection and redraws. Otherwise the tap leaves
 * selection alone and hands the model to a ModelSelectListener. The adapter is built only on the
 * first non-null setList, and its click handler indexes that first list.
 */
package com.lorvario.dcloudnx.widget.casetag;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.common.base.model.cases.IListSelectModel;
import com.common.base.view.base.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 病例-选择模板
 */

public class SelectModleView extends RecyclerView {

    private SelectModelAdapter adapter;

    /**
     * Read at click time, so switching with setCheck takes effect on the next tap without
     * rebuilding the adapter.
     */
    private boolean checkable = false;

    private ModelSelectListener onModelSelectListener;

    public void setOnItemClickLitener(ModelSelectListener onModelSelectListener) {
        this.onModelSelectListener = onModelSelectListener;
    }


    public SelectModleView(Context context) {
        super(context);
        setupLayout();
    }

    public SelectModleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    public SelectModleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout();
    }

    private void setupLayout() {
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        addItemDecoration(new CaseTagItemDecoration(getContext()));
        setNestedScrollingEnabled(false);
    }

    public void setCheck(boolean isCheck) {
        checkable = isCheck;
    }

    public boolean getChecked() {
        return checkable;
    }

    public void setList(final List<IListSelectModel> models) {
        // A second call, even with a new list, skips creation and just refreshes the first list.
        if (adapter == null) {
            if (models != null) {
                adapter = new SelectModelAdapter(getContext(), models);
                setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        // In checkable mode the listener is never called, so the new selection is
                        // visible only through the models themselves or getSelectList.
                        if (checkable) {
                            IListSelectModel model = models.get(position);
                            if (model.isSelected()) {
                                model.setSelect(false);
                            } else {
                                model.setSelect(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (onModelSelectListener != null) {
                                // Passes the clicked model.
                                onModelSelectListener.onModelSelected(models.get(position));
                            }
                        }
                    }
                });
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns all models in the adapter, selected or not, or an empty list before an adapter
     * exists.
     */
    public List<IListSelectModel> getSelectList() {
        if (adapter != null)
            return adapter.getTags();
        return new ArrayList<>();
    }

    /**
     * 将选中状态同步给列表
     *
     * @param model
     */
    private void syncSelection(IListSelectModel model) {
        // Copies model's selection onto the first grid model with the same non-empty item name and
        // redraws. Grid models with an empty name are skipped, and a null model does nothing.
        List<IListSelectModel> models = getSelectList();
        if (models == null || model == null)
            return;
        for (IListSelectModel selectModel : models) {
            if (!TextUtils.isEmpty(selectModel.getItemName())) {
                if (selectModel.getItemName().equals(model.getItemName())) {
                    selectModel.setSelect(model.isSelected());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    public interface ModelSelectListener {
        void onModelSelected(IListSelectModel model);
    }
}
