/*
 * Drives a three-column province, city and district picker backed by City rows in Realm, where
 * each level's rows are those whose parent_code equals the place code of the chosen row above. The
 * constructor opens the default Realm, loads the provinces and the rows under the first province
 * and its first city, then builds the picker with province names only. As the user scrolls, the
 * two linkage callbacks query the lower levels again and return new name lists. They also replace
 * cityCities and districtCities, which the confirm handler later indexes to build a CityEvent. The
 * Realm stays open until closeRealm is called.
 */
package com.example.utils;

import android.content.Context;

import com.bigkoo.pickerviews.OptionsPickerView;

import com.common.base.event.CityEvent;
import com.common.base.model.City;
import com.common.base.util.support.CityManager;
import com.common.base.util.support.CityRealmQuery;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.addresspicker.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class CityPickerHelper implements com.bigkoo.pickerviews.view.WheelOptions.OnOption1SelectedListener, com.bigkoo.pickerviews.view.WheelOptions.OnOption2SelectedListener {

    /**
     * Query results for each level. The picker's column indexes are positions in these, so each
     * name list must come from the same results in the same order.
     */
    private RealmResults<City> provinceCities;
    private RealmResults<City> cityCities;
    private RealmResults<City> districtCities;

    /**
     * Place-name lists fed to the picker columns. toNameList returns a new list, so these fields
     * are replaced rather than filled in place.
     */
    private ArrayList provinceNames=new ArrayList();
    private ArrayList cityNames=new ArrayList();
    private ArrayList districtNames=new ArrayList();

    private com.bigkoo.pickerviews.OptionsPickerView pickerView;
    private Context context;
    private CityPickerListener listener;
    private Realm realm;

    public interface CityPickerListener {
        void onCitySelected(CityEvent cityEvent);

        void onReset();
    }

    public CityPickerHelper(Context context, CityPickerListener listener) {
        this.context = context;
        this.listener = listener;
        // This instance serves every later query in the helper; closeRealm is the only place it is
        // closed.
        realm = Realm.getDefaultInstance();
        loadCityData();
        initPicker();
    }

    private void loadCityData() {
        provinceCities = CityRealmQuery.findProvinces();
        provinceNames=toNameList(provinceCities);
        // When no provinces are found, CityManager is asked whether local city data exists. If it
        // does, the query runs once more; if that still finds nothing, a toast is shown and the
        // lower levels stay null.
        if (provinceCities == null || provinceCities.size() == 0) {
            boolean has = CityManager.create().hasLocalCities();
            if (!has) {
                return;
            }
            provinceCities = CityRealmQuery.findProvinces();
            if (provinceCities == null || provinceCities.size() == 0) {
                ToastUtils.showMessage(context, "provinceResults is null");
                return;
            }
            provinceNames=toNameList(provinceCities);
        }
        // Preloads the lower levels from the first province and its first city, matching the
        // picker's initial selection of 0, 0, 0.
        cityCities = queryCities(provinceCities.get(0).getPlace_code());
        if (cityCities != null && cityCities.size() != 0) {
            districtCities = queryCities(cityCities.get(0).getPlace_code());
        }
    }

    private void initPicker() {
        //条件选择器初始化
        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                CityEvent cityEvent = new CityEvent();
                // Each level falls back to code 0 and an empty name when its results are missing
                // or shorter than the selected index. A missing province also blanks city and
                // district, and a missing city blanks the district. For example, with 5 cities and
                // option2 = 5, 5 < 6, so the city is blank.
                boolean noProvince = provinceCities == null || provinceCities.size() < (options1 + 1);
                if (noProvince) {
                    cityEvent.princeCityCode = 0;
                    cityEvent.princeCityName = "";
                } else {
                    cityEvent.princeCityCode = provinceCities.get(options1).getPlace_code();
                    cityEvent.princeCityName = provinceCities.get(options1).getPlace_name();
                }

                boolean noCity = noProvince || cityCities == null || cityCities.size() < (option2 + 1);
                if (noCity) {
                    cityEvent.cityCode = 0;
                    cityEvent.cityName = "";
                } else {
                    cityEvent.cityCode = cityCities.get(option2).getPlace_code();
                    cityEvent.cityName = cityCities.get(option2).getPlace_name();
                }

                if (noCity || districtCities == null || districtCities.size() < (options3 + 1)) {
                    cityEvent.districtCode = 0;
                    cityEvent.districtName = "";
                } else {
                    // copyFromRealm copies the whole district result set into plain objects before
                    // one entry is taken.
                    City district = realm.copyFromRealm(districtCities).get(options3);
                    cityEvent.districtCode = district.getPlace_code();
                    cityEvent.districtName = district.getPlace_name();
                }

                listener.onCitySelected(cityEvent);
            }
        }).setTitleText(context.getString(R.string.select_city))
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .build();

        //设置选择的三级单位
        pickerView.setLinkageListeners(CityPickerHelper.this, CityPickerHelper.this);
        // Only the province column is passed here; the city and district columns are filled by the
        // linkage callbacks registered just above.
        pickerView.setPicker(provinceNames, null, null, true);
    }

    /**
     * Returns every City row whose parent_code matches. It serves both levels: cities use a
     * province code as parent, districts use a city code.
     */
    private RealmResults<City> queryCities(int parentId) {
        return realm.where(City.class)
                .equalTo("parent_code", parentId).findAll();
    }
    /**
     * 将List<City>转为List<String>
     */
    private ArrayList toNameList(RealmResults<City> cities){
        // A null input gives a null list, which callers hand straight to the picker or return.
        if(cities==null){
            return null;
        }
        ArrayList names=new ArrayList();
        for(City city:cities){
            names.add(city.getPlace_name());
        }
        return names;
    }

    /**
     * 重置选课值
     * 选中第一个省市区
     */
    public void resetSelection() {
        // Requires at least one province, and at least one city under the first province, since
        // both are read at index 0.
        cityCities = queryCities(provinceCities.get(0).getPlace_code());
        cityNames=toNameList(cityCities);
        districtCities = queryCities(cityCities.get(0).getPlace_code());
        districtNames=toNameList(districtCities);
        pickerView.setOptions1Items(provinceNames, 0);
        pickerView.setOptions2Items(cityNames, 0);
        pickerView.setOptions3Items(districtNames, 0);
    }

    /**
     * 设置当前选中的值
     */
    public void setSelectedCodes(int princeCodeArea, int cityCodeArea, int districtCodeArea) {
        //设置已保存的省市区
        int province = 0;
        // Each lookup keeps index 0 when no code matches, so an unknown code falls back to the
        // first entry.
        for(int i = 0; i < provinceCities.size(); i++){
            if(princeCodeArea == provinceCities.get(i).getPlace_code()){
                province = i;
                break;
            }
        }

        // Cities are queried by the given province code and districts by the given city code. So
        // the lower columns follow the codes passed in even when a lookup fell back to index 0.
        cityCities = queryCities(princeCodeArea);
        cityNames=toNameList(cityCities);
        int city = 0;
        for(int i = 0; i < cityCities.size(); i++){
            if(cityCodeArea == cityCities.get(i).getPlace_code()){
                city = i;
                break;
            }
        }
        districtCities = queryCities(cityCodeArea);
        districtNames=toNameList(districtCities);
        int district = 0;
        for(int i = 0; i< districtCities.size(); i++){
            if(districtCodeArea == districtCities.get(i).getPlace_code()){
                district = i;
                break;
            }
        }
        pickerView.setOptions1Items(provinceNames, province);
        pickerView.setOptions2Items(cityNames, city);
        pickerView.setOptions3Items(districtNames, district);
    }


    @Override
    public ArrayList onOption1Selected(int option) {
        // An out-of-range index returns null and leaves cityCities as it was.
        if (provinceCities == null || provinceCities.size() - 1 < option) {
            return null;
        }
        //选择省，切换市、区内容
        if (cityNames != null) {
            // Empties the list object returned by the previous callback before the field is
            // pointed at a fresh list.
            cityNames.clear();
        }

        // Replacing cityCities here keeps the confirm handler's option2 index aligned with the
        // city names just returned.
        cityCities = queryCities(provinceCities.get(option).getPlace_code());

        cityNames=toNameList(cityCities);
        return cityNames;
    }

    @Override
    public ArrayList onOption2Selected(int option1) {
        if (cityCities == null || cityCities.size() - 1 < option1) {
            return null;
        }

        if (districtNames != null) {
            districtNames.clear();
        }
        // Replacing districtCities here likewise keeps the district names and the confirm
        // handler's options3 index aligned.
        districtCities = queryCities(cityCities.get(option1).getPlace_code());

        districtNames=toNameList(districtCities);

        return districtNames;
    }

    public void showPicker() {
        pickerView.show();
    }

    public boolean isPickerShowing() {
        return pickerView.isShowing();
    }

    public void dismissPicker() {
        pickerView.dismiss();
    }

    /**
     * Closes the Realm opened in the constructor; the helper should not query after this.
     */
    public void closeRealm() {
        if (realm != null) {
            realm.close();
        }
    }

}
