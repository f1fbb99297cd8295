/*
 * Shows one combined list of medicines built from a single request that ignores paging. fetchPage
 * asks RetrofitManager's API service for a Medicines result. showData flattens its academic,
 * operation and user lists, in that order, into MedicalProduct rows. Academic rows are flagged
 * isActivity and keep both links, which onItemChildClick passes to DeepLinkHelper. Every other row
 * opens a medicine-detail web page built from its id and name.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;

import com.common.base.constant.H5Urls;
import com.common.base.model.BaseResponse;
import com.common.base.model.healthRecord.MedicalProduct;
import com.common.base.model.healthRecord.Medicines;
import com.common.base.net.RetrofitManager;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.adapter.InspectionFactorMedicalProductAdapter;
import com.lorvario.router.base.list.CommonAdapterListFragment;
import com.lorvario.router.navigation.DeepLinkHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ListUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 医药临床品
 */
public class MedicalProductFragment extends CommonAdapterListFragment<MedicalProduct, Medicines> {
    @Override
    protected void showEmpty() {
        setTitle(getString(R.string.health_record_medical_product));
        ToolbarUtils.applyDefaultStyle();
        StatusBarUtil.setDarkStatusBar(getActivity());
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.health_record_medical_product_empty_hint);
    }

    @Override
    protected LoadMoreAdapter<MedicalProduct> createAdapter() {
        return new InspectionFactorMedicalProductAdapter(getContext(), dataList);
    }

    @Override
    protected Observable<BaseResponse<Medicines>> fetchPage(int page, int pageSize) {
        // page and pageSize are not used, so every call makes the same request for the whole
        // Medicines set.
        return RetrofitManager.getInstance().getApiService().getMedicines();
    }

    @Override
    protected void onItemChildClick(int position, View view) {
        if (dataList.size() > position) {
            MedicalProduct medicinesBean = dataList.get(position);
            // isActivity is true only for rows built from academicMedicines, which are the only
            // rows given nativeUrl and url.
            if (medicinesBean.isActivity) {
                DeepLinkHelper.openLinkOrFallback(getContext(), medicinesBean.nativeUrl, medicinesBean.url);
            } else {
                // Rows from userMedicines never get an id, so they format an empty id into
                // MEDICINE_DETAIL. For example, a user medicine named Aspirin yields
                // format(MEDICINE_DETAIL, "", "Aspirin").
                String id = medicinesBean.id == null ? "" : String.valueOf(medicinesBean.id);
                WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.MEDICINE_DETAIL, id, medicinesBean.name));
            }
        }
    }

    @Override
    public void showData(Medicines result, int page, int pageSize) {
        // A null result, or three empty lists, still produces an empty list, and that empty list
        // is passed on to updateData.
        List<MedicalProduct> medicalProductList = new ArrayList<>();
        if (result != null) {
            if (!ListUtils.isEmpty(result.academicMedicines)) {
                for (Medicines.AcademicMedicinesBean bean : result.academicMedicines) {
                    MedicalProduct medicalProduct = new MedicalProduct();
                    // Academic entries carry both nativeUrl and url so that a click can hand both
                    // to DeepLinkHelper.openLinkOrFallback.
                    medicalProduct.isActivity = true;
                    medicalProduct.id = bean.id;
                    medicalProduct.medicineSource = bean.medicineSource;
                    medicalProduct.name = bean.name;
                    medicalProduct.nativeUrl = bean.nativeUrl;
                    medicalProduct.url = bean.url;
                    medicalProductList.add(medicalProduct);
                }
            }
            if (!ListUtils.isEmpty(result.operationMedicines)) {
                for (Medicines.OperationMedicinesBean bean : result.operationMedicines) {
                    MedicalProduct medicalProduct = new MedicalProduct();
                    // Operation entries keep an id but get no links.
                    medicalProduct.isActivity = false;
                    medicalProduct.id = bean.id;
                    medicalProduct.medicineSource = bean.medicineSource;
                    medicalProduct.name = bean.name;
                    medicalProductList.add(medicalProduct);
                }
            }
            if (!ListUtils.isEmpty(result.userMedicines)) {
                for (Medicines.UserMedicinesBean bean : result.userMedicines) {
                    MedicalProduct medicalProduct = new MedicalProduct();
                    medicalProduct.isActivity = false;
                    // User entries copy userId instead of id, which leaves id null.
                    medicalProduct.userId = bean.userId;
                    medicalProduct.medicineSource = bean.medicineSource;
                    medicalProduct.name = bean.name;
                    medicalProductList.add(medicalProduct);
                }
            }
        }

        // Integer.MAX_VALUE replaces the requested pageSize. This matches fetchPage, which fetches
        // everything in one call whatever the page.
        adapter.updateData(page, Integer.MAX_VALUE, medicalProductList);
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }
}
