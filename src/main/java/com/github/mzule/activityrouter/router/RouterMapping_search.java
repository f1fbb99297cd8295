/*
 * Pairs three route keys with the search activities imported below, using one Routers.map call per
 * pair inside the static map(). Each call follows the same new ExtraTypes and setTransfer(null)
 * pattern.
 */
package com.github.mzule.activityrouter.router;

import com.lorvario.dcloudnx.search.view.SearchActivityV2;
import com.lorvario.dcloudnx.search.view.SearchDiseaseActivity;
import com.lorvario.dcloudnx.search.view.SearchDoctorActivity;

public final class RouterMapping_search {

    public static final void map() {
        ExtraTypes types_search = new ExtraTypes();
        types_search.setTransfer(null);
        Routers.map("search", SearchActivityV2.class, null, types_search);
        ExtraTypes types_searchDoctor = new ExtraTypes();
        types_searchDoctor.setTransfer(null);
        // "search/doctor" and "search/disease" extend the bare "search" key, but each is a
        // separate string that opens its own activity.
        Routers.map("search/doctor", SearchDoctorActivity.class, null, types_searchDoctor);
        ExtraTypes types_searchDisease = new ExtraTypes();
        types_searchDisease.setTransfer(null);
        Routers.map("search/disease", SearchDiseaseActivity.class, null, types_searchDisease);
    } 
}
