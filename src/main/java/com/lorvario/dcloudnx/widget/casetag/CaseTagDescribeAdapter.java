/*
 * Shows only the selected tags of a CaseTag list, each with its label, a remove icon and a text
 * box for a free-text detail. getDataCount rebuilds a map from row to list index, and
 * bindItemViewHolder reads that map. Binding therefore only shows anything after a count has been
 * taken. Text typed into a row is written into the CaseTag object itself, so whoever holds the tag
 * sees it without a save step. The mode string only chooses the hint of the text box.
 */
package com.lorvario.dcloudnx.widget.casetag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.model.cases.CaseTag;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.OneListenerEditText;
import com.lorvario.dcloudnx.R;
import com.galbetra.android.lib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带描述输入的标签adapter
 */

public class CaseTagDescribeAdapter extends LoadMoreAdapter<CaseTag> {

    //标记下描述所在的行号，只给改角标的描述才有效
    private List<Integer> selectedPositions = new ArrayList<>();

    //标记显示模式，TCM 或 STANDARD
    private String mode;

    public CaseTagDescribeAdapter(Context context, List<CaseTag> list, String mode) {
        super(context, list);
        this.mode = mode;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_case_tag_describe;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new DescribeViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The row position is looked up in the map. For data [A unselected, B selected, C
        // selected] the map is [1, 2], so row 0 shows B and row 1 shows C. If the map or the list
        // is too short for this row, the holder is left untouched.
        if (selectedPositions.size() > position) {
            final int dataPosition = selectedPositions.get(position);
            if (data.size() > dataPosition) {
                final DescribeViewHolder viewHolder = (DescribeViewHolder) holder;
                CaseTag tag = data.get(dataPosition);
                TextViewUtils.setTextOrEmpty(viewHolder.label, tag.value);
                if ("TCM".equals(mode)) {
                    viewHolder.describeEdit.setHint(R.string.avable_detail_hint);
                } else {
                    viewHolder.describeEdit.setHint(R.string.detailHint);
                }
                TextViewUtils.setTextOrEmpty(viewHolder.describeEdit, tag.detail);
                // The row position is stored on the edit box so that the watcher below can tell
                // whether the box still belongs to the row it was made for.
                viewHolder.describeEdit.setTag(position);
                viewHolder.describeEdit.setTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        LogUtil.log("tag: " + viewHolder.describeEdit.getTag() + "  position: " + position + "  focus: " + viewHolder.describeEdit.hasFocus());
                        // Text is written back only when the box still carries this row's tag and
                        // has focus. A watcher made for another row therefore writes nothing, and
                        // changes arriving while the box is unfocused are skipped, such as text
                        // set in code during binding. An empty box stores null rather than an
                        // empty string.
                        if ((Integer) viewHolder.describeEdit.getTag() == position && viewHolder.describeEdit.hasFocus()) {
                            if (data.size() > dataPosition) {
                                LogUtil.log("change list ———— success");
                                data.get(dataPosition).detail = TextUtils.isEmpty(editable.toString()) ? null : editable.toString();
                            }
                        }
                    }
                });
                // The remove icon reports the list index, not the row, so listeners can index the
                // tag list directly.
                bindItemClick(dataPosition, new View[]{viewHolder.removeIcon});
            }
        }
    }

    class DescribeViewHolder extends RecyclerView.ViewHolder {

        TextView label;
        ImageView removeIcon;
        OneListenerEditText describeEdit;

        DescribeViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.tv_tag);
            removeIcon = view.findViewById(R.id.iv_remove);
            describeEdit = view.findViewById(R.id.et_describe);
        }
    }

    @Override
    public int getDataCount() {
        // The row-to-index map is rebuilt on every call. A list with no selected tags gives a
        // count of zero and an empty map.
        selectedPositions.clear();
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected) {
                count++;
                selectedPositions.add(i);
            }
        }
        return count;
    }
}
