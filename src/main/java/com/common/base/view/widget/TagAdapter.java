/*
 * List adapter that shows each string in a tag list as one inflated tag item, and tells the
 * tag-layout library that no position starts selected. Views are recycled through a holder stored
 * in each view's tag.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.TextViewUtils;
import com.hhl.library.OnInitSelectedPosition;

import java.util.List;

public class TagAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private List<String> tags;
    private Context context;

    public TagAdapter(Context context, List<String> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolder holder;
        if (convertView == null) {
            // A fresh view gets a holder that caches the tag TextView lookup; recycled views take
            // that holder back from their tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.common_item_home_article_tag, null);
            holder = new TagViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TagViewHolder) convertView.getTag();
        }
        TextViewUtils.setTextOrEmpty(holder.tagText, tags.get(position));
        return convertView;
    }

    @Override
    public boolean isSelectedPosition(int i) {
        // Returns false for every position, so no tag is preselected.
        return false;
    }

    private static class TagViewHolder {
        private TextView tagText;

        public TagViewHolder(View view) {
            tagText = (TextView) view.findViewById(R.id.tv_tag);
        }
    }
}
