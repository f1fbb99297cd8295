/*
 * Shows a one-column wheel picker of street names and reports the chosen AddressStreet to a
 * listener. The constructor copies each street's name into a parallel list and then builds the
 * picker from that list, so wheel position i maps back to streets.get(i). Callers build the object
 * once and then call show or showAt.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.picker;

import android.content.Context;

import com.bigkoo.pickerviews.OptionsPickerView;
import com.common.base.app.SessionStore;
import com.common.base.model.peopleCenter.AddressStreet;
import com.lorvario.dcloudnx.peoplecenter.R;

import java.util.ArrayList;

public class StreetPicker {
    private OptionsPickerView picker;
    private Context context;
    private OnStreetSelectedListener listener;
    private ArrayList streetNames = new ArrayList();
    private ArrayList<AddressStreet> streets = new ArrayList();
    /**
     * Default title, read from the app context's string resources when the object is built; the
     * four-argument constructor replaces it only when it is given a non-null title.
     */
    private String title = SessionStore.getInstance().getContext().getString(R.string.people_center_select_street);

    public StreetPicker(Context context, ArrayList<AddressStreet> streets, OnStreetSelectedListener listener) {
        this(context, streets, listener, null);
    }

    public StreetPicker(Context context, ArrayList<AddressStreet> streets, OnStreetSelectedListener listener, String title) {
        this.context = context;
        this.listener = listener;
        this.streets = streets;

        // Must run before initPicker, which hands streetNames to the picker; with a null street
        // list the names stay empty and the streets field stays null.
        fillNames(this.streets, this.streetNames);

        // keep the default title when none is given
        if (title != null) {
            this.title = title;
        }

        this.initPicker();
    }

    private void initPicker() {
        this.picker = (new OptionsPickerView.Builder(this.context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                new AddressStreet();
                // The first wheel index picks the street. With 3 streets, index 2 gives the third
                // one and index 3 gives null, and that null is still passed to the listener.
                AddressStreet street = StreetPicker.this.streets != null && StreetPicker.this.streets.size() > options1 ? StreetPicker.this.streets.get(options1) : null;
                if (StreetPicker.this.listener != null) {
                    StreetPicker.this.listener.onStreetSelected(street);
                }

            }
        })).build();
        // Only the first wheel gets items; the other two are given null.
        this.picker.setPicker(this.streetNames, null, null, true);
        this.picker.setTitle(this.title);
        this.picker.setCyclic(false, false, false);
        this.picker.setSelectOptions(0, 0, 0);
    }

    /**
     * Clears names before adding, so a refill never keeps old entries, and adds them in list order
     * so the indexes stay aligned with the street list.
     */
    private void fillNames(ArrayList<AddressStreet> list, ArrayList names) {
        if (names != null && list != null) {
            names.clear();
            for (AddressStreet street : list) {
                names.add(street.getName());
            }

        }
    }

    public void show() {
        this.picker.show();
    }

    /**
     * Hands the names to the picker again along with the index to preselect; it does not call show
     * itself.
     */
    public void showAt(int index) {
        this.picker.setOptions1Items(this.streetNames, index);
    }

    public interface OnStreetSelectedListener {
        void onCancel();

        void onStreetSelected(AddressStreet street);
    }
}
