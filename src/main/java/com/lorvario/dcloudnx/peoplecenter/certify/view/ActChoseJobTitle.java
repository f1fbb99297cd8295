/*
 * Shows a fixed list of localized job-title strings and hands the tapped one back to the caller as
 * an activity result. initData builds the list, wraps it in a CityAdapter and wires the click
 * listener, which returns the choice under the "doctor_title" extra and closes the screen. The
 * caller must start this activity for a result to receive the choice.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.certify.view.adapter.CityAdapter;
import com.lorvario.router.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActChoseJobTitle extends BaseActivity {
    private ListView listView;
    /**
     * Filled once in initData. Row positions map straight to indexes here, so the adapter and the
     * click handler must share this same list.
     */
    private List<String> jobTitles;
    private TextView emptyView;
    @Override
    public int getLayoutId() {
        return R.layout.people_center_location_city_item;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(SessionStore.getInstance().getString(R.string.select_title));
        emptyView = findViewById(R.id.empty);
        listView = (ListView) findViewById(R.id.location_item_list);
        // When the adapter has no rows, the list shows the empty view instead.
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                // position indexes jobTitles directly, so tapping the third row returns the
                // associate chief physician string. The extra carries the display text itself, so
                // the returned value depends on the current locale.
                intent.putExtra("doctor_title", jobTitles.get(position));
                ActChoseJobTitle.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The order of these adds is the on-screen order; reordering them changes which title each
        // row returns.
        jobTitles = new ArrayList<>();
        jobTitles.add(getString(R.string.resident));
        jobTitles.add(getString(R.string.attending_physician));
        jobTitles.add(getString(R.string.associate_chief_physician));
        // This one entry is read through SessionStore rather than the activity's own getString.
        jobTitles.add(SessionStore.getInstance().getString(R.string.chief_professor));
        jobTitles.add(getString(R.string.technician));
        jobTitles.add(getString(R.string.technician_teacher));
        jobTitles.add(getString(R.string.competent_technicians));
        jobTitles.add(getString(R.string.deputy_chief_engineer));
        jobTitles.add(getString(R.string.director_of_technician));
        jobTitles.add(getString(R.string.nurse));
        jobTitles.add(getString(R.string.nurse_practitioner));
        jobTitles.add(getString(R.string.nurse_in_charge));
        jobTitles.add(getString(R.string.deputy_head_nurse));
        jobTitles.add(getString(R.string.director_of_junior));
        jobTitles.add(getString(R.string.primary_pharmacist));
        jobTitles.add(getString(R.string.primary_pharmacists));
        jobTitles.add(getString(R.string.competent_pharmacists));
        jobTitles.add(getString(R.string.assistant_chief_pharmacist));
        jobTitles.add(getString(R.string.director_of_pharmacist));
        CityAdapter cityAdapter = new CityAdapter(this, jobTitles);
        listView.setAdapter(cityAdapter);
    }

    @Override
    public Presenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }
}
