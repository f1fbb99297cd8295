/*
 * Shows a patient's record as one mixed list of four item kinds: diagnosis factors, base info,
 * health indicators and family history, laid out in a single vlayout linear section. For each
 * position, getItemViewType maps the item's class to a type id, onCreateViewHolder inflates the
 * matching layout and holder, and onBindView casts both back and sets texts, visibility and click
 * handlers. The three header-position fields are shared state across binds: each category shows
 * its header only on the first row of it that gets bound, and resetHeaderPositions starts that
 * over. The value passed to setPatientId is read when a row is clicked and is passed to the router
 * or to the web page URLs.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.constant.H5Urls;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;

import java.util.Arrays;
import java.util.List;

public class DoctorShowPatientAdapter extends BaseDelegateAdapter<Object> {

    /**
     * These type ids are returned by getItemViewType and matched in onCreateViewHolder; 0 stays
     * free for objects of none of the four item classes.
     */
    private final static int helpFactorViewType = 1;//诊断因子
    private final static int baseInfoViewType = 2;//基本信息
    private final static int healthyInfoViewType = 3;//健康指标
    private final static int familyInfoViewType = 4;//家族史&婚育史

    /**
     * These are the row names that get a detail marker and a web-page click in onBindView. The
     * field initializer runs right after the superclass constructor returns, so it reads context
     * as that constructor left it.
     */
    private String[] healthIndicatorNames = {context.getString(R.string.doctor_show_blood_pressure)
            , context.getString(R.string.doctor_show_fasting_blood_glucose)
            , context.getString(R.string.doctor_show_temperature)};

    /**
     * It is read inside click handlers when the click happens, so a value set after binding still
     * reaches the router and the web URLs.
     */
    private String patientId;

    //各类别header的可见性取决于holder所在位置，因此保存每类第一个holder的位置
    private int baseInfoHeaderPosition = -1;
    /**
     * -1 means no holder of that category has been bound yet.
     */
    private int healthyInfoHeaderPosition = -1;
    private int familyInfoHeaderPosition = -1;


    public DoctorShowPatientAdapter(Context context, List<Object> data) {
        super(context, data);
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * Sets all three positions back to -1 so the next binds record them again. Without it,
     * positions from an old list stay in place: if base info moves from position 2 to 4, the
     * header stays tied to 2, which no longer holds a base-info row, so no base-info header shows.
     */
    public void resetHeaderPositions(){
        baseInfoHeaderPosition = -1;
        healthyInfoHeaderPosition = -1;
        familyInfoHeaderPosition = -1;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder baseHolder;
        // Each case pairs a layout with the holder whose ButterKnife ids it must contain; a
        // mismatched pair would throw during the lookup in the holder's constructor.
        switch (viewType) {
            case helpFactorViewType:
                View view = inflateItemView(R.layout.doctor_show_item_help_diagnose_factor, parent);
                baseHolder = new HelpFactorViewHolder(view);
                break;
            case baseInfoViewType:
                view = inflateItemView(R.layout.doctor_show_item_patient_base_info, parent);
                baseHolder = new BaseInfoViewHolder(view);
                break;
            case healthyInfoViewType:
                view = inflateItemView(R.layout.doctor_show_item_patient_healthy_info, parent);
                baseHolder = new HealthyInfoViewHolder(view);
                break;
            case familyInfoViewType:
                view = inflateItemView(R.layout.doctor_show_item_patient_family_info, parent);
                baseHolder = new FamilyInfoViewHolder(view);
                break;
            default:
                // This is reached for view type 0, which getItemViewType gives to objects of none
                // of the four item classes.
                baseHolder = null;
                break;

        }

        return baseHolder;
    }

    private View inflateItemView(int resId, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // the layout params.
        return LayoutInflater.from(context).inflate(resId, parent, false);
    }


    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class, and the item at the same position is then
        // cast to the matching item class, which holds while data is unchanged between
        // getItemViewType and binding.
        final Object o = data.get(position);
        if (holder instanceof HelpFactorViewHolder) {
            HelpFactorViewHolder helpFactorViewHolder = (HelpFactorViewHolder) holder;
            final HelpFactorItem helpFactorItem = (HelpFactorItem) o;
            TextViewUtils.setTextOrEmpty(helpFactorViewHolder.mTvDisease, helpFactorItem.diseaseName);

            // For the three known colors, statusText is rewritten on the item itself and the tip
            // gets the matching round drawable. A null statusColor throws NullPointerException in
            // the string switch. Any other value keeps the item's statusText and leaves mTvTip
            // with the background this holder last had.
            String statusColor = helpFactorItem.statusColor;
            switch (statusColor) {
                case "RED":
                    helpFactorItem.statusText = context.getString(R.string.doctor_show_disease);
                    helpFactorViewHolder.mTvTip.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.doctor_show_red_round, null));
                    break;
                case "GREEN":
                    helpFactorItem.statusText = context.getString(R.string.doctor_show_health);
                    helpFactorViewHolder.mTvTip.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.doctor_show_green_round, null));
                    break;
                case "YELLOW":
                    helpFactorItem.statusText = context.getString(R.string.doctor_show_sub_healthy);
                    helpFactorViewHolder.mTvTip.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.doctor_show_yellow_round, null));
                    break;
            }

            TextViewUtils.setTextOrEmpty(helpFactorViewHolder.mTvStatus, helpFactorItem.statusText);




            // A new listener is set on every bind, so a recycled holder never keeps another item's
            // captured helpFactorItem.
            helpFactorViewHolder.mLlHelpFactorDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelper.getRouter().openSurveillanceReportDetail(
                            context,
                            patientId,
                            helpFactorItem.diseaseName,
                            helpFactorItem.factorCode, helpFactorItem.factorId);

                }
            });

            // The bottom divider shows only on the last row of the whole list, whatever its
            // category; with 5 items only position 4 shows it.
            if (position == data.size() - 1) {
                helpFactorViewHolder.mVLineBigBottom.setVisibility(View.VISIBLE);
            } else {
                helpFactorViewHolder.mVLineBigBottom.setVisibility(View.GONE);
            }

        } else if (holder instanceof BaseInfoViewHolder) {
            BaseInfoViewHolder baseInfoViewHolder = (BaseInfoViewHolder) holder;

            // This records the position of the first base-info holder to be bound. That is the
            // lowest base-info position only when binding reaches this category from the top; a
            // list first shown scrolled past it records a later one.
            if (baseInfoHeaderPosition == -1) {
                baseInfoHeaderPosition = position;
            }

            // position>0 keeps the header hidden when base info opens the list. Example: help
            // factors at 0 and 1 with base info from 2 show the header at 2 only; base info
            // starting at 0 shows none.
            if (position == baseInfoHeaderPosition && position>0) {
                baseInfoViewHolder.mLlCategoryHeader.setVisibility(View.VISIBLE);
            } else {
                baseInfoViewHolder.mLlCategoryHeader.setVisibility(View.GONE);
            }

            BaseInfoItem baseInfoItem = (BaseInfoItem) o;
            // The label is the name with a full-width colon appended.
            TextViewUtils.setTextOrEmpty(baseInfoViewHolder.mTvName, baseInfoItem.name + "：");
            TextViewUtils.setTextOrEmpty(baseInfoViewHolder.mTvInfo, baseInfoItem.info);

            // The personal-info row keeps its info text but shows an empty label, overwriting the
            // text set just above.
            if (baseInfoItem.name.equals(context.getString(R.string.doctor_show_personal_info))) {
                TextViewUtils.setTextOrEmpty(baseInfoViewHolder.mTvName, "");
            }

            if (position == data.size() - 1) {
                baseInfoViewHolder.mVLineBigBottom.setVisibility(View.VISIBLE);
            } else {
                baseInfoViewHolder.mVLineBigBottom.setVisibility(View.GONE);
            }
        } else if (holder instanceof HealthyInfoViewHolder) {
            HealthyInfoViewHolder healthyInfoViewHolder = (HealthyInfoViewHolder) holder;

            // The same first-bound rule applies here, tracked in its own field so each category
            // gets its own header once.
            if (healthyInfoHeaderPosition == -1) {
                healthyInfoHeaderPosition = position;
            }

            if (position == healthyInfoHeaderPosition && position>0) {
                healthyInfoViewHolder.mLlCategoryHeader.setVisibility(View.VISIBLE);
            } else {
                healthyInfoViewHolder.mLlCategoryHeader.setVisibility(View.GONE);
            }


            final HealthyInfoItem healthyInfoItem = (HealthyInfoItem) o;
            TextViewUtils.setTextOrEmpty(healthyInfoViewHolder.mTvName, healthyInfoItem.name + "：");
            TextViewUtils.setTextOrEmpty(healthyInfoViewHolder.mTvInfo, healthyInfoItem.info);

            // Only the three indicator names get the detail text and a click handler. Other rows
            // hide the detail text and drop the click handler.
            if (Arrays.asList(healthIndicatorNames).contains(healthyInfoItem.name)) {
                healthyInfoViewHolder.mTvDetail.setVisibility(View.VISIBLE);

                // When clicked, the handler compares the name again and opens the web page whose
                // URL template is filled with patientId through String.format.
                healthyInfoViewHolder.mRlHealthInfoItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (healthyInfoItem.name.equals(context.getString(R.string.doctor_show_blood_pressure))) {
                            WebNavigator.openWeb(context, String.format(H5Urls.MiscH5Urls.BLOOD_PRESSURE, patientId));
                        } else if (healthyInfoItem.name.equals(context.getString(R.string.doctor_show_fasting_blood_glucose))) {
                            WebNavigator.openWeb(context, String.format(H5Urls.MiscH5Urls.BLOOD_SUGAR, patientId));
                        } else if (healthyInfoItem.name.equals(context.getString(R.string.doctor_show_temperature))) {
                            WebNavigator.openWeb(context, String.format(H5Urls.MiscH5Urls.TEMPERATURE, patientId));
                        }
                    }
                });

            } else {
                // Holders are recycled from indicator rows, so without this a plain row would keep
                // the detail text and the web click.
                healthyInfoViewHolder.mTvDetail.setVisibility(View.GONE);
                healthyInfoViewHolder.mRlHealthInfoItem.setOnClickListener(null);
            }

            if (position == data.size() - 1) {
                healthyInfoViewHolder.mVLineBigBottom.setVisibility(View.VISIBLE);
            } else {
                healthyInfoViewHolder.mVLineBigBottom.setVisibility(View.GONE);
            }

        } else if (holder instanceof FamilyInfoViewHolder) {
            FamilyInfoViewHolder familyInfoViewHolder = (FamilyInfoViewHolder) holder;

            // The family category records its first bound position the same way as the other info
            // categories.
            if (familyInfoHeaderPosition == -1) {
                familyInfoHeaderPosition = position;
            }

            if (position == familyInfoHeaderPosition && position>0) {
                familyInfoViewHolder.mLlCategoryHeader.setVisibility(View.VISIBLE);
            } else {
                familyInfoViewHolder.mLlCategoryHeader.setVisibility(View.GONE);
            }

            FamilyInfoItem familyInfoItem = (FamilyInfoItem) o;
            TextViewUtils.setTextOrEmpty(familyInfoViewHolder.mTvName, familyInfoItem.name + "：");
            TextViewUtils.setTextOrEmpty(familyInfoViewHolder.mTvInfo, familyInfoItem.info);

            // The married-info row shows its info with an empty label, overwriting the name set
            // above.
            if (familyInfoItem.name.equals(context.getString(R.string.doctor_show_married_info))) {
                TextViewUtils.setTextOrEmpty(familyInfoViewHolder.mTvName, "");
            }

            if (position == data.size() - 1) {
                familyInfoViewHolder.mVLineBigBottom.setVisibility(View.VISIBLE);
            } else {
                familyInfoViewHolder.mVLineBigBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The class is tested in order. Example: a FamilyInfoItem fails the first three instanceof
        // tests and gets 4, while a plain String gets 0.
        Object o = data.get(position);
        return o instanceof HelpFactorItem ? helpFactorViewType : o instanceof BaseInfoItem
                ? baseInfoViewType : o instanceof HealthyInfoItem ? healthyInfoViewType
                : o instanceof FamilyInfoItem ? familyInfoViewType : 0;
    }

    /**
     * Holds a diagnosis-factor row: the disease name, the status text, a tip whose background
     * carries the status color, the clickable detail area and the bottom divider.
     */
    static class HelpFactorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_diseaseInfo)
        TextView mTvDisease;

        @BindView(R.id.tv_status)
        TextView mTvStatus;

        @BindView(R.id.tv_tip)
        TextView mTvTip;

        @BindView(R.id.ll_help_factor_detail)
        LinearLayout mLlHelpFactorDetail;

        @BindView(R.id.v_line_big_bottom)
        View mVLineBigBottom;

        public HelpFactorViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a base-info row: a label, a value, a category header shown only on the category's
     * first bound row, and the divider.
     */
    static class BaseInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_info)
        TextView mTvInfo;

        @BindView(R.id.ll_category_header)
        LinearLayout mLlCategoryHeader;

        @BindView(R.id.v_line_big_bottom)
        View mVLineBigBottom;


        public BaseInfoViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a health-indicator row, with the same fields as a base-info row plus a detail text and
     * the container that gets the click handler.
     */
    static class HealthyInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_info)
        TextView mTvInfo;

        @BindView(R.id.tv_detail)
        TextView mTvDetail;

        @BindView(R.id.ll_category_header)
        LinearLayout mLlCategoryHeader;

        @BindView(R.id.v_line_big_bottom)
        View mVLineBigBottom;

        @BindView(R.id.rl_health_info_item)
        RelativeLayout mRlHealthInfoItem;


        public HealthyInfoViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holds a family-history row, with the same four fields as a base-info row.
     */
    static class FamilyInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_info)
        TextView mTvInfo;

        @BindView(R.id.ll_category_header)
        LinearLayout mLlCategoryHeader;

        @BindView(R.id.v_line_big_bottom)
        View mVLineBigBottom;


        public FamilyInfoViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onBindView writes statusText for RED, GREEN and YELLOW status colors. diseaseName,
     * factorCode and factorId are passed to the router unchanged when the detail area is clicked.
     */
    public static class HelpFactorItem {
        public String diseaseName;

        public String statusText;

        public String statusColor;

        public String factorCode;

        public Long factorId;

    }

    /**
     * name is used both as the label and as the key compared with the personal-info string that
     * hides the label.
     */
    public static class BaseInfoItem {
        public String name;

        public String info;
    }

    /**
     * An exact match of name against healthIndicatorNames decides whether the row shows the detail
     * text and opens a web page.
     */
    public static class HealthyInfoItem {
        public String name;

        public String info;
    }

    /**
     * A name equal to the married-info string hides the label but keeps the info text.
     */
    public static class FamilyInfoItem {
        public String name;

        public String info;
    }


}
