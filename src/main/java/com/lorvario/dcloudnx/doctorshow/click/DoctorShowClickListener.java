/*
 * Routes taps on a doctor's profile sections to other screens. Three view ids open a user content
 * list with the stored doctor id and name plus a fixed type value (1, 2 or 4), and the news id
 * opens a web page built from a URL template.
 */
package com.lorvario.dcloudnx.doctorshow.click;

import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;

public class DoctorShowClickListener implements View.OnClickListener{

    private String doctorId;
    private String doctorName;

    public DoctorShowClickListener(String doctorId,String doctorName){
        this.doctorId = doctorId;
        this.doctorName = doctorName;
    }

    @Override
    public void onClick(View v) {
        // A view whose id matches none of the four branches is ignored.
        if (v.getId() == R.id.ll_case){
            RouterHelper.getRouter().openUserContentList(v.getContext(),doctorId,doctorName,1);
        } else if (v.getId() == R.id.ll_video){
            RouterHelper.getRouter().openUserContentList(v.getContext(),doctorId,doctorName,2);
        } else if (v.getId() == R.id.ll_article){
            RouterHelper.getRouter().openUserContentList(v.getContext(),doctorId,doctorName,4);
        } else if (v.getId() == R.id.ll_news){
            // The doctor id fills the placeholder in the URL template, and the page title is the
            // doctor name followed by a localized suffix string.
            String url = String.format(H5Urls.MiscH5Urls.DOCTOR_INFORMATION_URL, doctorId);
            WebNavigator.openWebLegacy(v.getContext(), doctorName + SessionStore.getInstance().getString(R.string.doctor_show_de_information), url);
        }
    }
}
