/*
 * Drives the home screen: tenant switching, agreements, update checks, settings, content lists,
 * announcements, the logo and the selected tab. Each method issues at most one request through
 * getRequestHelper() and executeRequest and forwards the onNext value to one view method, with no
 * state shared between calls. saveValue can answer without any request. loadAgreement transforms
 * the reply and also calls the view on failure. Some requests discard their reply.
 */
package com.lorvario.dcloudnx.presenter;

import android.text.TextUtils;

import com.common.base.model.AppSettingsV2;
import com.common.base.model.HomeAnnouncementBean;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;
import com.common.base.model.HomeLogoBean;
import com.common.base.model.Update;
import com.common.base.model.user.AgreementsModel;
import com.common.base.model.user.TreatyBody;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.UrlUtils;
import com.lorvario.dcloudnx.contract.HomeContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View2> implements HomeContract.Presenter {
    @Override
    public void saveValue(String daVinciTenantId, String daVinciTenantCode) {
        // A tenant code equal to "Dzj" (case-sensitive, per TextUtils.equals) answers false at
        // once with no request. Any other code, null included, asks the server to switch.
        if (TextUtils.equals(daVinciTenantCode, "Dzj")) {
            view.showLoading(false);
        } else {
            executeRequest(getRequestHelper().changeDaVinciTenant(daVinciTenantId, daVinciTenantCode), new BaseSubscriber<Boolean>(this, false) {
                @Override
                public void onNext(Boolean data) {
                    // A null reply counts as no change, so showLoading always gets a primitive
                    // boolean.
                    boolean changed = false;
                    if (data != null) {
                        changed = data;
                    }
                    view.showLoading(changed);
                }
            });
        }
    }

    @Override
    public void requestData() {
        executeRequest(getRequestHelper().getAgreements("DCLOUD_SERVICE"), new BaseSubscriber<AgreementsModel>(this) {
            @Override
            public void onNext(AgreementsModel model) {
                view.showAgreement(model);
            }
        });
    }

    @Override
    public void loadDetail(long id) {
        TreatyBody model = new TreatyBody();
        // The id is wrapped in a TreatyBody because agreeTreaty takes that body rather than a bare
        // id.
        model.treatyId = id;
        executeRequest(getRequestHelper().agreeTreaty(model), new BaseSubscriber<Boolean>(this) {
            @Override
            public void onNext(Boolean data) {
                // The Boolean is passed through without a null check.
                view.showFlag(data);
            }
        });
    }

    @Override
    public void submitForm(String version, String code) {
        // The platform argument is fixed to "ANDROID". version and code come from the caller.
        executeRequest(getRequestHelper().checkUpdate(version, "ANDROID", code), new BaseSubscriber<Update>(this) {
            @Override
            public void onNext(Update data) {
                view.showUpdate(data);
            }
        });
    }

    @Override
    public void refresh() {
        executeRequest(getRequestHelper().getAppSettings(), new BaseSubscriber<List<AppSettingsV2>>(this) {
            @Override
            public void onNext(List<AppSettingsV2> data) {
                view.showSettings(data);
            }
        });
    }

    @Override
    public void loadMore() {
        executeRequest(getRequestHelper().getHomeMessage(), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String data) {
                view.showMessage(data);
            }
        });
    }

    @Override
    public void loadBanner() {
        executeRequest(getRequestHelper().getServerTime(), new BaseSubscriber<Long>(this, false) {
            @Override
            public void onNext(Long data) {
                view.showTime(data);
            }
        });
    }

    @Override
    public void loadAnnouncements() {
        executeRequest(getRequestHelper().postHomeAction(), new BaseSubscriber<Object>(this) {

            @Override
            public void onNext(Object data) {
                // A successful post shows the empty state, and the reply payload is not read.
                view.showEmpty();
            }

            @Override
            public void onError(Throwable e) {
                // This only delegates to the base handling, so the view gets no extra call on
                // failure.
                super.onError(e);
            }
        });
    }

    @Override
    public void loadContent() {
        executeRequest(getRequestHelper().getMoreHomeContents(), new BaseSubscriber<List<HomeContentBean>>(this) {
            @Override
            public void onNext(List<HomeContentBean> data) {
                view.showMoreContents(data);
            }
        });
    }

    @Override
    public void setRefreshing(boolean reload) {
        // The second argument is an empty string and the third is fixed at 10. reload is sent with
        // the request and is also handed to showContents together with the result.
        executeRequest(getRequestHelper().getHomeContents(reload, "", 10), new BaseSubscriber<List<HomeContentBean>>(this, false) {
            @Override
            public void onNext(List<HomeContentBean> data) {
                view.showContents(data, reload);
            }
        });
    }

    @Override
    public void updateItem(int status, boolean ifDeleted) {
        executeRequest(getRequestHelper().getHomeAnnouncements(status, ifDeleted), new BaseSubscriber<List<HomeAnnouncementBean>>(this) {
            @Override
            public void onNext(List<HomeAnnouncementBean> data) {
                view.showAnnouncements(data);
            }
        });
    }

    @Override
    public void loadConfig() {
        executeRequest(getRequestHelper().getHomeConfigs(), new BaseSubscriber<List<HomeConfig>>(this, false) {
            @Override
            public void onNext(List<HomeConfig> data) {
                view.showConfigs(data);
            }
        });
    }

    @Override
    public void loadAgreement() {
        executeRequest(getRequestHelper().getHomeLogo(), new BaseSubscriber<HomeLogoBean>(this, false) {
            @Override
            public void onNext(HomeLogoBean data) {
                // Takes the first resource id from the logo's page resource list. A missing DTO, a
                // null list or an empty list throws here, and the resolved URL is never passed to
                // the view.
                String url = data.getPageResourceListDTO().getResourceIds().get(0);
                view.showError(UrlUtils.resolveUrlPlain(url));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base error handling, the view still receives an empty string, so
                // showError is called on both success and failure.
                view.showError("");
            }
        });
    }

    @Override
    public void closeAnnouncement(String id) {
        // The reply is ignored. Only marking the announcement read matters.
        executeRequest(getRequestHelper().postTabSelection(id), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object data) {
            }
        });
    }

    @Override
    public void loadSettings() {
        executeRequest(getRequestHelper().getHomeTab(), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(Integer data) {
                view.showTab(data);
            }
        });
    }
}
