/*
 * Maps search type codes to tab positions and to localized labels. indexToType fixes the order of
 * six positions: ALL, DISEASE, MEDICAL_POPULAR, VIDEO, USER, HOSPITAL. typeToIndex and
 * getTypeNames both derive from it by looping over positions 0 to 5, so reordering that switch
 * reorders both. getTypeLabel reads string resources through the context held by SessionStore, so
 * that store must be set up before labels are asked for.
 */
package com.lorvario.dcloudnx.search.constant;

import android.text.TextUtils;

import com.common.base.app.SessionStore;
import com.lorvario.dcloudnx.search.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索类型
 */
public class SearchTypes {

    /**
     * 综合
     */
    public static final String TYPE_ALL = "ALL";
    /**
     * 医院
     */
    public static final String TYPE_HOSPITAL = "HOSPITAL";
    /**
     * 图文
     */
    public static final String TYPE_MEDICAL_POPULAR = "MEDICAL_POPULAR";
    /**
     * 视频
     */
    public static final String TYPE_VIDEO = "VIDEO";
    /**
     * 疾病
     */
    public static final String TYPE_DISEASE = "DISEASE";
    /**
     * 用户
     */
    public static final String TYPE_USER = "USER";

    /**
     * Returns the display label for a type code; null and any unrecognized code both get the
     * unknown label, and TYPE_USER is labelled with the doctor string.
     */
    public static String getTypeLabel(String type) {
        if (type == null) {
            return SessionStore.getInstance().getContext().getString(R.string.search_unknown);
        }
        switch (type) {
            // 用户
            case TYPE_USER:
                return SessionStore.getInstance().getContext().getString(R.string.search_doctor);

            // 疾病
            case TYPE_DISEASE:
                return SessionStore.getInstance().getContext().getString(R.string.disease);

            // 视频
            case TYPE_VIDEO:
                return SessionStore.getInstance().getContext().getString(R.string.search_video);

            // 医院
            case TYPE_HOSPITAL:
                return SessionStore.getInstance().getContext().getString(R.string.common_hospital);

            // 图文
            case TYPE_MEDICAL_POPULAR:
                return SessionStore.getInstance().getString(R.string.search_picture_text);

            // 综合
            case TYPE_ALL:
                return SessionStore.getInstance().getContext().getString(R.string.search_complex);

            default:
                return SessionStore.getInstance().getContext().getString(R.string.search_unknown);
        }
    }

    /**
     * Finds the position whose type equals the given code, for example "VIDEO" gives 3;
     * TextUtils.equals keeps a null type from throwing. An unknown or null code falls back to 0,
     * the ALL position.
     */
    public static int typeToIndex(String type) {
        // The bound 6 must match the number of position cases in indexToType, or types past the
        // bound are never found.
        for (int i = 0; i < 6; i++) {
            if (TextUtils.equals(indexToType(i), type)) {
                return i;
            }
        }
        return 0;
    }

    public static List<String> getTypeNames() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add(indexToType(i));
        }
        return list;
    }

    /**
     * Positions outside 0 to 5, including negatives, map to TYPE_ALL, so
     * typeToIndex(indexToType(9)) returns 0.
     */
    public static String indexToType(int position) {
        switch (position) {
            case 0:
                return TYPE_ALL;

            case 1:
                return TYPE_DISEASE;

            case 2:
                return TYPE_MEDICAL_POPULAR;

            case 3:
                return TYPE_VIDEO;

            case 4:
                return TYPE_USER;

            case 5:
                return TYPE_HOSPITAL;

            default:
                return TYPE_ALL;
        }
    }
}
