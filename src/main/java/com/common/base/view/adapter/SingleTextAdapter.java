/*
 * Plain ListView adapter showing one string per row from common_item_single_text. Recycled rows
 * are reused through a ViewHolder kept in the view's tag.
 */
package com.common.base.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.base.R;

import java.util.List;

public class SingleTextAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is stored directly, so later changes show only after notifyDataSetChanged.
     */
    private List<String> items;

    public SingleTextAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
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
        // The id is just the position, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent drops the row root's layout params. The holder is
            // filled before any recycled view is read back.
            convertView = LayoutInflater.from(context).inflate(R.layout.common_item_single_text, null);
            holder = new ViewHolder();
            convertView.setTag(holder);

            holder.textView = (TextView) convertView.findViewById(R.id.tv_name);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String item = items.get(position);
        holder.textView.setText(item);
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
    }
}
