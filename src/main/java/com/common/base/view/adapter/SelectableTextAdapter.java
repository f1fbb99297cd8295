/*
 * ListView adapter over strings that highlights each entry equal to the selected string. Rows are
 * recycled through a ViewHolder kept in the view's tag. Each bind sets the text and picks the main
 * color for a match or the light-black color otherwise.
 */
package com.common.base.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.base.R;

import java.util.List;

public class SelectableTextAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    /**
     * Set only in the constructor, so changing the highlight needs a new adapter.
     */
    private String selected;

    public SelectableTextAdapter(Context context, List<String> items, String selected) {
        this.context = context;
        this.items = items;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the row root's layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.common_item_selectable_text, null);
            holder = new ViewHolder();
            convertView.setTag(holder);

            holder.textView = (TextView) convertView.findViewById(R.id.tv_name);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String item = items.get(position);
        holder.textView.setText(item);
        // TextUtils.equals also matches when both are null, and every duplicate of the selected
        // string is highlighted.
        if (TextUtils.equals(selected, items.get(position))) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.main));
        } else {
            // Both branches set a color because a recycled row keeps the previous row's color.
            holder.textView.setTextColor(context.getResources().getColor(R.color.common_font_light_black));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
    }
}
