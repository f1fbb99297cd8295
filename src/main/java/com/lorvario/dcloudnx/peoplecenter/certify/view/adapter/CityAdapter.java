/*
 * Shows a list of city names, one row per string, reusing row views through a holder kept in each
 * row's tag. getCount, getItem and getView all read the same list given to the constructor.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvario.dcloudnx.peoplecenter.R;

import java.util.List;

public class CityAdapter extends BaseAdapter {
    private Context context;
    List<String> cities;

    public CityAdapter(Context context, List<String> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return this.cities.size();
    }

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes. For example,
        // removing index 0 makes the city that was at index 1 report id 0.
        return position;
    }

    public String getCity(int position) {
        return cities.get(position);
    }

    /**
     * Caches the row's TextView so a recycled row skips the findViewById lookup. It is attached to
     * the row with setTag.
     */
    class ViewHolder {


        public TextView cityName;


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View result;
        // A null convertView means there is no row to recycle, so a new row is inflated and given
        // a holder. The else branch relies on that holder being read back with getTag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            result = LayoutInflater.from(context).inflate(R.layout.people_center_location_add_item_city, null);
            viewHolder.cityName = result.findViewById(R.id.item_city_addname);
            result.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }
        // Runs for both new and recycled rows, so a reused row is overwritten with the city at the
        // current position.
        viewHolder.cityName.setText(cities.get(position));
        return result;
    }
}
