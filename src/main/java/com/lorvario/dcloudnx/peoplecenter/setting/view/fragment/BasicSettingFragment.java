/*
 * Runs the general settings screen: account panel, cache size, version check, and entries for
 * invite, about, phone binding and logout. refreshSettings runs from initView, after a successful
 * login result and from showEmpty. It asks the presenter for an update (answered through
 * showUpdate), shows the cache size and switches between the logged-in and logged-out panels. Taps
 * arrive in onClick; entries other than invite, about, version, cache and register pass a login
 * check before handleItemClick. Phone changes arrive as ChangeEvent through EventBus, registered
 * in onCreate and unregistered in onDestroyView.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.event.ChangeEvent;
import com.common.base.model.Update;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peopleCenter.DisturbModel;
import com.common.base.model.user.SwitchWorkState;
import com.common.base.util.RxSchedulers;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.SessionManager;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.MenuItemView;
import com.common.base.view.widget.XItemHeadLayout;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.common.base.view.widget.pop.UpdatePopWindow;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.setting.contract.GeneralSettingContract;
import com.lorvario.dcloudnx.peoplecenter.setting.presenter.GeneralSettingPresenterImpl;
import com.lorvario.dcloudnx.peoplecenter.util.CacheUtils;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.AppUtil;
import com.galbetra.android.lib.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础设置
 */
public class BasicSettingFragment extends BaseMvpFragment implements GeneralSettingContract.GeneralSettingView {

    /**
     * Last result passed to showUpdate; versionPopup is built from it the first time the popup is
     * needed.
     */
    private Update updateInfo;

    @BindView(R2.id.menu_item_invite_friends)
    MenuItemView menuItemInviteFriends;
    @BindView(R2.id.iv)
    ImageView iv;
    @BindView(R2.id.id_part1)
    LinearLayout idPart1;
    @BindView(R2.id.rl_about)
    MenuItemView rlAbout;
    @BindView(R2.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R2.id.rl_bind_phone)
    RelativeLayout rlBindPhone;
    @BindView(R2.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R2.id.rl_exit)
    RelativeLayout rlExit;
    @BindView(R2.id.tv_register_login)
    TextView tvRegisterLogin;
    @BindView(R2.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R2.id.rl_check_version)
    RelativeLayout rlCheckVersion;
    @BindView(R2.id.xi_head)
    XItemHeadLayout xiHead;
    @BindView(R2.id.tv_account)
    TextView tvAccount;
    @BindView(R2.id.tv_new_version)
    TextView tvNewVersion;
    /**
     * Created once and then reused. A later showUpdate with a different Update does not rebuild
     * it.
     */
    private UpdatePopWindow versionPopup;
    //选择器
    private com.bigkoo.pickerviews.OptionsPickerView pickerView;
    private ArrayList<String> stringListFirst;
    private ArrayList<String> stringListSecond;
    private DisturbModel disturbModel;

    @Override
    protected Presenter createPresenter() {
        return buildGeneralPresenter();
    }

    /**
     * Factory that createPresenter calls; onClick, handleItemClick and refreshSettings cast
     * presenter back to GeneralSettingPresenter.
     */
    protected GeneralSettingContract.GeneralSettingPresenter buildGeneralPresenter() {
        return new GeneralSettingPresenterImpl();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_basic_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets changBus receive ChangeEvent on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_setting));
        refreshSettings();
    }

    private int counterQ;
    private int counterO;
    private int counterP;
    private int counterN;

    /**
     * The update check runs first and is answered later through showUpdate; the cache size and the
     * login panel are set right away.
     */
    private void refreshSettings() {
        String version = AppUtil.getVersionName(getContext());
        String channel = SessionStore.getInstance().getChannel();

        ((GeneralSettingContract.GeneralSettingPresenter) presenter).checkUpdate(version, channel);
        // A failure while measuring the cache is only printed, and the label keeps its previous
        // text.
        try {
            tvCacheSize.setText(CacheUtils.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (SessionStore.getInstance().isLoggedIn()) {
            showLoggedIn();
        } else {
            showLoggedOut();
        }
    }

    /**
     * Puts the raw phone number in both tvAccount and phoneNumber. Only changBus writes a masked
     * form. An empty number leaves phoneNumber as it was.
     */
    private void showLoggedIn() {
        rlExit.setVisibility(View.VISIBLE);
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo != null) {
            String phoneNumber = doctorInfo.phoneNumber;
            TextViewUtils.setTextOrEmpty(tvAccount, phoneNumber);
            if (!StringFormatUtils.isEmptyOrNull(phoneNumber)) {
                this.phoneNumber.setText(phoneNumber);
            }
        }
        tvRegisterLogin.setVisibility(View.GONE);
        idPart1.setVisibility(View.VISIBLE);
    }

    private void showLoggedOut() {
        idPart1.setVisibility(View.GONE);
        rlExit.setVisibility(View.GONE);
        tvRegisterLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Invite, about, version check, cache clearing and register/login work without a session. The
     * remaining ids, bind phone and exit, need a login. Without one, the login page opens with
     * request code 0, which onActivityResult does not act on.
     */
    @OnClick({R2.id.rl_bind_phone, R2.id.rl_about,R2.id.rl_check_version, R2.id.rl_clear_cache,R2.id.rl_exit,R2.id.menu_item_invite_friends,R2.id.tv_register_login})
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.menu_item_invite_friends){
            WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.INVITE_FRIENDS);
        }else if (id==R.id.rl_about){
            RouterHelper.getRouter().openAboutPage(getContext());
        }else if (id==R.id.rl_check_version){
            //检查更新
            if (!updateAvailable) {
                ToastUtils.showToast(getActivity(), getString(R.string.people_center_is_newest_version));
            } else {
                showVersionPopup();
            }
        }else if (id==R.id.rl_clear_cache){
            //清理缓存
            if (tvCacheSize.getText().toString().trim().equals("0KB")) {
                return;
            }
            // Clearing runs on the schedulers supplied by RxSchedulers, and the single Boolean
            // result reaches onCacheCleared. The subscription is handed to addDisposable.
            addDisposable(Observable.create(this::emitClearCache)
                    .compose(RxSchedulers.observableSchedulers())
                    .subscribe(this::onCacheCleared, Throwable::printStackTrace));
        }else if (id==R.id.tv_register_login){
            //注册登陆
            WebNavigator.openLoginWebFromFragment(this, loginRequestCode);
        }else {
            if (!SessionStore.getInstance().isLoggedIn()) {
                WebNavigator.openLoginWebFromFragment(this, 0);
                return;
            }
            handleItemClick(id);
        }
    }

    /**
     * Emits the clear result once and never calls onComplete.
     */
    private void emitClearCache(ObservableEmitter<Boolean> emitter) throws Exception {
        emitter.onNext(CacheUtils.clearAllCache(getContext()));
    }

    /**
     * Only a true result updates the label and shows the toast; false is silent.
     */
    private void onCacheCleared(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            ToastUtils.showSuccessToast(getContext(), getString(R.string.people_center_clear_complete));
            tvCacheSize.setText(R.string.people_center_zero_kb);
        }
    }

    /**
     * Reached only from onClick when a session exists.
     */
    private void handleItemClick(int id) {
        if (id == R.id.rl_bind_phone) {//修改绑定手机号
            DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
            // Without cached doctor info the tap does nothing. Otherwise a non-empty phone opens
            // the bindPhone route and an empty one opens the changePhone route.
            if (doctorInfo == null) {
                return;
            }
            if (!StringFormatUtils.isEmptyOrNull(doctorInfo.phoneNumber)){
               RouterHelper.openRoute(getContext(), "peopleCenter/setting/bindPhone");
            }else{
                RouterHelper.openRoute(getContext(), "peopleCenter/setting/changePhone");
            }
        } else if (id == R.id.rl_exit) {//退出登录
            // Cancel does nothing. OK asks the presenter for loadWorkState.
            DialogHelper.showDualButtonDialog(getContext(),
                    getString(R.string.people_center_logout_hint),
                    getString(R.string.common_cancel), new ActionCallback() {
                        @Override
                        protected void execute(Object... args) {
                        }
                    }, getString(R.string.common_ok), new ActionCallback() {
                        @Override
                        protected void execute(Object... args) {
                            ((GeneralSettingContract.GeneralSettingPresenter) presenter).loadWorkState();
                        }
                    }
            );

        }
    }


    private boolean updateAvailable = false;

    /**
     * A non-null update sets the flag, shows the new-version badge and opens the popup at once.
     * Null clears the flag and hides the badge.
     */
    @Override
    public void showUpdate(Update update) {
        updateInfo = update;
        if (update != null) {
            updateAvailable = true;
            tvNewVersion.setVisibility(View.VISIBLE);
            showVersionPopup();
        } else {
            updateAvailable = false;
            tvNewVersion.setVisibility(View.GONE);
        }
    }

    /**
     * The popup is centred on the check-version row and is not shown a second time while it is
     * already visible.
     */
    private void showVersionPopup() {
        if (versionPopup == null) {
            versionPopup = new UpdatePopWindow(getContext(), updateInfo);
        }
        if (!versionPopup.isShowing())
            versionPopup.showAtLocation(this.rlCheckVersion, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showEmpty() {
        // Logs out, then reruns refreshSettings, which switches to the logged-out panel and checks
        // for updates again.
        SessionManager.logout(getContext(), false);
        refreshSettings();
    }

    private boolean flagU = true;

    @Override
    public void showWorkState(SwitchWorkState switchWorkState) {

    }

    private void updateWorkStatus(String status) {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (status == null || TextUtils.equals(status, pauseStatus)) {
            doctorInfo.setWorkStatus(pauseStatus);
        } else if (TextUtils.equals(status, workingStatus)) {
            doctorInfo.setWorkStatus(workingStatus);
        }
        UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);

    }

    private static final int loginRequestCode = 1;

    /**
     * Acts only on the login page started from the register/login entry (request code 1) and only
     * when it returns RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == loginRequestCode) {
            refreshSettings();
        }
    }

    /**
     * Masks characters 3 to 6 of the new phone number. For example, "12345678901" becomes
     * "123****8901", and the 7-character "1234567" becomes "123****". The length check above 6
     * makes sure index 6 exists. Events received while logged out are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changBus(ChangeEvent changeEvent) {
        if (SessionStore.getInstance().isLoggedIn()) {
            if (!StringFormatUtils.isEmptyOrNull(changeEvent.phone) && changeEvent.phone.length() > 6) {
                StringBuilder stringBuilder = new StringBuilder();
                char[] chars = changeEvent.phone.toCharArray();
                for (int i = 0; i < changeEvent.phone.length(); i++) {
                    if (i >= 3 && i <= 6) {
                        stringBuilder.append('*');
                    } else {
                        stringBuilder.append(chars[i]);
                    }
                }
                this.phoneNumber.setText(stringBuilder.toString());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreate, so changBus stops receiving events once the
        // view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDisturbSaved() {

    }

    private final String workingStatus = "WORKING";
    private final String pauseStatus = "PAUSE_SERVICE";
    private int intStateT = 0;

    @Override
    public void showDisturb(DisturbModel model) {

    }

}
