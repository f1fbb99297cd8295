/*
 * Shows a list of inquiry options, free and paid, and routes a tap to the matching screen.
 * initView builds the items from AppConfig flags and asks the presenter for paid-service goods.
 * The answer comes back through showGoods, which fills price and goodId and adds the price to the
 * paid item's title. onInquireItemClick uses that stored state and only opens the paid flow once a
 * good ID is known. The fragment also listens on EventBus for FinishEvent, registering when it is
 * created and unregistering when its view is destroyed.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.common.base.app.SessionStore;
import com.common.base.event.FinishEvent;
import com.common.base.model.cases.ImageTitleBean;
import com.common.base.model.healthRecord.PaidServiceGoodBean;
import com.common.base.util.AppConfig;
import com.common.base.util.ClickThrottle;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryRecordContract;
import com.lorvario.dcloudnx.healthRecord.presenter.PaidServicePresenter;
import com.lorvario.dcloudnx.healthRecord.view.adapter.SelectInquireiesListAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectInquireiesListFragment extends BaseMvpFragment implements InquiryRecordContract.PaidServiceView {
    @BindView(R2.id.rv)
    RecyclerView rv;
    private SelectInquireiesListAdapter adapter;
    /**
     * Formatted price of the first paid-service good; stays empty until showGoods receives a
     * non-empty list.
     */
    private  String price = "";
    /**
     * ID of the first paid-service good as a string; an empty value blocks the paid route and
     * triggers a reload instead.
     */
    private String goodId = "";
    private final String goodIdKey = "GoodID";
    /**
     * Set when the paid item is tapped before a good ID has arrived.
     */
    private boolean waitingForGoodId = false;

    @Override
    protected Presenter createPresenter() {
        // onInquireItemClick and initView cast presenter to
        // InquiryRecordContract.PaidServicePresenter, so showEmpty must keep returning that type.
        return showEmpty();
    }

    protected InquiryRecordContract.PaidServicePresenter showEmpty() {
        return new PaidServicePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_select_inquireies_list;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // onCreate already registered, and EventBus throws on a second register, hence the check;
        // it re-registers only when the view is rebuilt after onDestroyView unregistered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ((InquiryRecordContract.PaidServicePresenter) presenter).loadPaidServiceGoods();
        inquireItems = new ArrayList<>();
        setTitle(SessionStore.getInstance().getString(R.string.common_select_service));

        freeInquireItem = new ImageTitleBean(R.drawable.common_inquire, SessionStore.getInstance().getString(R.string.common_free_inquire), SessionStore.getInstance().getString(R.string.common_doctor_answer));

        paidInquireItem = new ImageTitleBean(R.drawable.common_pay_inquire, SessionStore.getInstance().getString(R.string.common_online_diagnose), SessionStore.getInstance().getString(R.string.common_expert_answer));

        AppConfig appConfig = SessionStore.getInstance().getUtils();

        // Each item is added only when its flag is set, and a null config gives an empty list.
        // Example: only paidServiceEnabled true gives [paid], so position 0 opens the paid flow.
        if(appConfig != null && appConfig.healthInquiryEnabled){
            inquireItems.add(freeInquireItem);
        }
        if(appConfig != null && appConfig.paidServiceEnabled){
            inquireItems.add(paidInquireItem);
        }

        adapter = new SelectInquireiesListAdapter(getContext(), inquireItems);
        RecyclerViewHelper.create().attachVertical(getContext(), rv, adapter)
                .setOnItemClickListener((position, view) -> {
                    onInquireItemClick(position, view);
                });
    }
    /**
     * Compares the tapped bean by identity with the two stored items, so the right route is chosen
     * whichever subset of items the config allowed.
     */
    private void onInquireItemClick(int position, View view) {
        // The tapped item decides the route: the free item opens free inquiry and the paid item opens the paid flow.
        if (inquireItems.get(position) == freeInquireItem) {
            RouterHelper.getRouter().openCreateHealthyInquire(getContext());
        } else if (inquireItems.get(position) == paidInquireItem) {
            // Returns without acting when ClickThrottle.isRapidClick reports true.
            if(ClickThrottle.isRapidClick()){
                return;
            }
            // With no good ID yet, the tap only reloads the goods and returns, so the user must
            // tap again after showGoods has stored an ID.
            if (StringFormatUtils.isEmptyOrNull(goodId)) {
                waitingForGoodId = true;
                ((InquiryRecordContract.PaidServicePresenter) presenter).loadPaidServiceGoods();
                return;
            }
            // The pay screen gets the price under "price" and the good ID under goodIdKey.
            Intent intent = RouterHelper.resolveRouteIntent(getContext(), "writerPayCase");
            intent.putExtra("price", price);
            intent.putExtra(goodIdKey,goodId);
            startActivity(intent);
        }
    }
    @Override
    public void showGoods(List<PaidServiceGoodBean> paidServiceGoodBean) {
        if (paidServiceGoodBean != null && paidServiceGoodBean.size() > 0) {
            price = StringFormatUtils.formatDecimal(paidServiceGoodBean.get(0).price);
            goodId = paidServiceGoodBean.get(0).id+"";
            paidInquireItem.title = SessionStore.getInstance().getString(R.string.common_online_diagnose);
            paidInquireItem.title +=  "（" + price + SessionStore.getInstance().getString(R.string.common_yuan_every_time);
            adapter.notifyDataSetChanged();
        }
    }
    ImageTitleBean freeInquireItem;
    ImageTitleBean paidInquireItem;
    private ArrayList<ImageTitleBean> inquireItems;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HospitalEventbus( FinishEvent event) {
        finishFragment();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration check in initView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
