/*
 * Presents health-survey screens by issuing network requests through the request helper inherited
 * from BasePresenter and forwarding each result to a HealthFormView callback. Every method except
 * loadCaseTags follows one pattern: executeRequest pairs a request observable with a
 * BaseSubscriber whose onNext, and in some methods onError, calls a single view method.
 * loadCaseTags instead chains a global-setting request into a point-model request by hand and
 * keeps the two values in fields so both reach the view in one call. Those two fields are the only
 * mutable state any method writes.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import android.text.TextUtils;

import com.common.base.event.GlobalSetting;
import com.common.base.model.HealthTableFormData;
import com.common.base.model.HealthTestPostBody;
import com.common.base.model.HealthTestResponseBody;
import com.common.base.model.cases.AbnormalBody;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AssistantCaseCommand;
import com.common.base.model.cases.CaseAssistanceDTO;
import com.common.base.model.cases.HealthAssessBody;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.integralCenter.PointModel;
import com.common.base.net.BaseSubscriber;
import com.common.base.net.ExceptionHandler.ServerException;
import com.common.base.util.RxSchedulers;
import com.lorvario.dcloudnx.healthRecord.contract.HealthFormContract;
import com.lorvario.router.base.BasePresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import io.reactivex.Observable;

public class HealthSurveyPresenterImpl extends BasePresenter<HealthFormContract.HealthFormView> implements HealthFormContract.HealthFormPresenter {

    /**
     * Price read from GlobalSetting in loadCaseTags. It is written inside the flatMap before the
     * point-model request starts, so it is already set when onNext passes it to the view. It stays
     * null until the first global-setting response that carries data.
     */
    private Float activePointPrice;
    /**
     * Active point balance from the latest point-model response, or 0 when that response yields
     * null. Only loadCaseTags writes it.
     */
    private Float activePoint;

    String templateJson = "{\n" +
            "    \"name\": \"用户报名Re研究时进行健康自测\",\n" +
            "    \"id\": \"root\",\n" +
            "    \"isRoot\": true,\n" +
            "    \"fields\": [\n" +
            "        {\n" +
            "            \"name\": \"身体表现\",\n" +
            "            \"id\": \"bodyInfo\",\n" +
            "            \"fields\": [\n" +
            "                {\n" +
            "                    \"componentType\": \"TagSelect\",\n" +
            "                    \"label\": \"\",\n" +
            "                    \"id\": \"symptom\",\n" +
            "                    \"dataSource\": [\n" +
            "                        \"发热\", \"疲惫\", \"呕吐\", \"便血\", \"贫血\", \"晚睡\"\n" +
            "                    ],\n" +
            "                    \"multiple\": true\n" +
            "                },\n" +
            "                {\n" +
            "                    \"name\": \"简明疲惫量表\",\n" +
            "                    \"id\": \"jmpbfj944f3f4\",\n" +
            "                    \"fields\": [\n" +
            "                        {\n" +
            "                            \"componentType\": \"RadioGroup\",\n" +
            "                            \"id\": \"dljfslfjf\",\n" +
            "                            \"label\": \"您在最近一周内是否有不寻常的疲劳或劳累？\",\n" +
            "                            \"options\": [\n" +
            "                                { \"value\": \"yes\", \"label\": \"是\" },\n" +
            "                                { \"value\": \"no\", \"label\": \"否(无需回答以下的问题)\" }\n" +
            "                            ]\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"componentType\": \"Scale\",\n" +
            "                            \"id\": \"djf2e9e2\",\n" +
            "                            \"label\": \"请用圆圈标记一个数字，最恰当地表示您现在的疲劳程度（疲劳，劳累）\",\n" +
            "                            \"start\": 0,\n" +
            "                            \"size\": 10,\n" +
            "                            \"visible\": true,\n" +
            "                            \"visibilityRules\": [\n" +
            "                                {\n" +
            "                                    \"rules\": [\n" +
            "                                        {\n" +
            "                                            \"field\": \"bodyInfo.jmpbfj944f3f4.dljfslfjf\",\n" +
            "                                            \"value\": [\"yes\"],\n" +
            "                                            \"operator\": \"INCLUDES_ALL\"\n" +
            "                                        }\n" +
            "                                    ],\n" +
            "                                    \"requiredNumber\": 0\n" +
            "                                }\n" +
            "                            ]\n" +
            "                        }\n" +
            "                    ],\n" +
            "                    \"visible\": true,\n" +
            "                    \"visibilityRules\": [\n" +
            "                        {\n" +
            "                            \"rules\": [\n" +
            "                                {\n" +
            "                                    \"field\": \"bodyInfo.symptom\",\n" +
            "                                    \"value\": [\"疲惫\"],\n" +
            "                                    \"operator\": \"INCLUDES_ANY\"\n" +
            "                                }\n" +
            "                            ],\n" +
            "                            \"requiredNumber\": 0\n" +
            "                        }\n" +
            "                    ]\n" +
            "                },\n" +
            "                {\n" +
            "                    \"name\": \"睡眠自测AIS量表\",\n" +
            "                    \"id\": \"smzcjdjf9347r\",\n" +
            "                    \"fields\": [\n" +
            "                        {\n" +
            "                            \"componentType\": \"RadioGroup\",\n" +
            "                            \"id\": \"f34545\",\n" +
            "                            \"label\": \"睡眠延迟（关灯后到入睡的时间）\",\n" +
            "                            \"options\": [\n" +
            "                                { \"value\": \"没有问题\", \"label\": \"没有问题\" },\n" +
            "                                { \"value\": \"轻微\", \"label\": \"轻微\" },\n" +
            "                                { \"value\": \"明显\", \"label\": \"明显\" },\n" +
            "                                { \"value\": \"显著或基本没睡\", \"label\": \"显著或基本没睡\" }\n" +
            "                            ]\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"componentType\": \"Scale\",\n" +
            "                            \"id\": \"djf2e9e2\",\n" +
            "                            \"label\": \"请用圆圈标记一个数字，最恰当地表示您现在的疲劳程度（疲劳，劳累）\",\n" +
            "                            \"start\": 0,\n" +
            "                            \"size\": 10,\n" +
            "                            \"visible\": true,\n" +
            "                            \"visibilityRules\": [\n" +
            "                                {\n" +
            "                                    \"rules\": [\n" +
            "                                        {\n" +
            "                                            \"field\": \"isbodyInfo.jmpbfj944f3f4.dljfslfjf\",\n" +
            "                                            \"value\": [\"yes\"],\n" +
            "                                            \"operator\": \"INCLUDES_ALL\"\n" +
            "                                        }\n" +
            "                                    ],\n" +
            "                                    \"requiredNumber\": 0\n" +
            "                                }\n" +
            "                            ]\n" +
            "                        }\n" +
            "                    ],\n" +
            "                    \"visible\": true,\n" +
            "                    \"visibilityRules\": [\n" +
            "                        {\n" +
            "                            \"rules\": [\n" +
            "                                {\n" +
            "                                    \"field\": \"bodyInfo.symptom\",\n" +
            "                                    \"value\": [\"晚睡\"],\n" +
            "                                    \"operator\": \"INCLUDES_ANY\"\n" +
            "                                }\n" +
            "                            ],\n" +
            "                            \"requiredNumber\": 0\n" +
            "                        }\n" +
            "                    ]\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"异常指标\",\n" +
            "            \"id\": \"exceptionIndexPart\",\n" +
            "            \"fields\": [\n" +
            "                {\n" +
            "                    \"componentType\": \"ExceptionIndex\",\n" +
            "                    \"label\": \"\",\n" +
            "                    \"id\": \"exceptionIndex\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"家族遗传\",\n" +
            "            \"id\": \"familyHeredityPart\",\n" +
            "            \"fields\": [\n" +
            "                {\n" +
            "                    \"componentType\": \"TagSelect\",\n" +
            "                    \"label\": \"\",\n" +
            "                    \"id\": \"familyHeredity\",\n" +
            "                    \"dataSource\": [\n" +
            "                        \"高血压\", \"近视\"\n" +
            "                    ],\n" +
            "                    \"multiple\": true\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"疾病史\",\n" +
            "            \"id\": \"diseaseHistoryPart\",\n" +
            "            \"fields\": [\n" +
            "                {\n" +
            "                    \"componentType\": \"TagSelect\",\n" +
            "                    \"label\": \"\",\n" +
            "                    \"id\": \"diseaseHistory\",\n" +
            "                    \"dataSource\": [\n" +
            "                        \"胃痛\", \"心绞痛\"\n" +
            "                    ],\n" +
            "                    \"multiple\": true\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"曾用产品\",\n" +
            "            \"id\": \"usedProductPart\",\n" +
            "            \"fields\": [\n" +
            "                {\n" +
            "                    \"componentType\": \"TagSelect\",\n" +
            "                    \"label\": \"\",\n" +
            "                    \"id\": \"usedProduct\",\n" +
            "                    \"dataSource\": [\n" +
            "                        \"开菲尔\", \"风寒感冒颗粒\"\n" +
            "                    ],\n" +
            "                    \"multiple\": true\n" +
            "                }\n" +
            "            ]\n" +
            "        }\n" +
            "    ]\n" +
            "}\n";

    @Override
    public void loadHealthForm() {
        // Fetches the health form and hands the raw string result to view.showMessage. onError is
        // not overridden, so failures take BaseSubscriber's own error path.
        executeRequest(getRequestHelper().getHealthForm(), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String s) {
                view.showMessage(s);
            }
        });
    }

    @Override
    public void updateFormField(String key, String data) {
        // Sends the key and data pair to getTextContent and passes the returned string to
        // view.showDeleteResult.
        executeRequest(getRequestHelper().getTextContent(key, data), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String s) {
                view.showDeleteResult(s);
            }
        });
    }

    @Override
    public void checkAbnormal(AbnormalBody casesDiseaseRequest) {
        // Requests the standards related to the given AbnormalBody and passes a successful list to
        // showAbnormalStandards. Any failure is replaced by a call to showFormSaved, so the view
        // receives no error detail.
        executeRequest(getRequestHelper().getRelatedAbnormalStandards(casesDiseaseRequest), new BaseSubscriber<List<AbnormalStandardBean>>(this, false) {
            @Override
            public void onNext(List<AbnormalStandardBean> standardBeans) {
                view.showAbnormalStandards(standardBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.showFormSaved();
            }
        });
    }

    @Override
    public void saveAbnormal(AbnormalBody casesDiseaseRequest) {
        // Saves the AbnormalBody and forwards the server result, untyped as Object, to showResult.
        // A failure calls showRefreshed instead of taking the default error path.
        executeRequest(getRequestHelper().saveAbnormalBody(casesDiseaseRequest), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object object) {
                view.showResult(object);
            }

            @Override
            public void onError(Throwable e) {
                view.showRefreshed();
            }

        });
    }

    @Override
    public void submitAssistantCase(AssistantCaseCommand command) {
        // Posts the assistant-case command and passes the returned CaseAssistanceDTO to
        // showCaseAssistance. Failures use BaseSubscriber's own onError.
        executeRequest(getRequestHelper().postAssistantCase(command), new BaseSubscriber<CaseAssistanceDTO>(this, false) {
            @Override
            public void onNext(CaseAssistanceDTO caseAssistanceDTO) {
                view.showCaseAssistance(caseAssistanceDTO);
            }
        });
    }

    @Override
    public void loadFormByType(String groupName) {
        // The same three record keys are requested whichever endpoint is chosen below.
        List<String> list = new ArrayList<>();
        list.add("familyCharacter");
        list.add("historyDisease");
        list.add("historyMedication");

        // TextUtils.isEmpty is true for both null and an empty string, so either selects the
        // ungrouped getPersonalInfo call. Any other name, e.g. "A", goes to
        // getGroupPersonalInfo("A", list). Both branches deliver to showPersonalInfo.
        if (TextUtils.isEmpty(groupName)) {
            executeRequest(getRequestHelper().getPersonalInfo(list), new BaseSubscriber<PersonalInfo>(this) {
                @Override
                public void onNext(PersonalInfo personalInfo) {
                    view.showPersonalInfo(personalInfo);
                }
            });
        } else {
            executeRequest(getRequestHelper().getGroupPersonalInfo(groupName, list), new BaseSubscriber<PersonalInfo>(this) {
                @Override
                public void onNext(PersonalInfo personalInfo) {
                    view.showPersonalInfo(personalInfo);
                }
            });
        }
    }

    @Override
    public void submitHealthAssess(HealthAssessBody body) {
        // Posts the assessment and hands the string returned on success to showFormError. On
        // failure it calls showNextStep with no arguments, so the view gets a callback on both
        // outcomes.
        executeRequest(getRequestHelper().postHealthAssess(body), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String s) {
                view.showFormError(s);
            }

            @Override
            public void onError(Throwable e) {
                view.showNextStep();
            }
        });
    }


    @Override
    public void loadCaseTags() {
        // Runs two dependent requests in sequence: the global setting must arrive first, and only
        // then is the point model fetched inside flatMap. This method subscribes directly rather
        // than going through executeRequest.
        getRequestHelper().getGlobalSetting()
                .flatMap(response -> {
                    // A missing response or missing data aborts the chain with a ServerException.
                    // The exception carries the response's code and message when the response
                    // exists, or fixed placeholder text when it is null, and the point-model
                    // request is then never made.
                    if (null == response || null == response.data) {
                        String code = null != response ? response.code : "unknown code";
                        String message = null != response ? response.message : "unknown message";
                        return Observable.error(new ServerException(code, message));
                    }
                    GlobalSetting setting = response.data;
                    // Stored in a field rather than passed along, because from here on the stream
                    // only carries the point-model response.
                    activePointPrice = setting.diseaseSurveillanceActivePointPrice;
                    // The observable returned here replaces the setting response in the stream.
                    // The compose calls that follow therefore apply threading and
                    // unwrapBaseResponse to the point-model response, not to the setting, which
                    // was unwrapped by hand above.
                    return getRequestHelper().getPointModel();
                })
                .compose(RxSchedulers.observableSchedulers())
                .compose(RxSchedulers.unwrapBaseResponse())
                .subscribe(new BaseSubscriber<PointModel>(this, false) {
                    @Override
                    public void onNext(PointModel point) {
                        // A null point counts as zero, so the view receives 0 rather than null for
                        // the balance. activePointPrice can still be null if the setting's price
                        // field was null.
                        activePoint = null == point ? 0F : point.getActivePoint();
                        view.showBodyMetrics(activePointPrice, activePoint);
                    }
                });
    }

    @Override
    public void loadAbnormalStandards() {
        // Requests the disease-surveillance instance id and forwards the Long to showFormId.
        executeRequest(getRequestHelper().getDiseaseSurveillanceInstanceId(), new BaseSubscriber<Long>(this, false) {
            @Override
            public void onNext(Long id) {
                view.showFormId(id);
            }
        });
    }

    @Override
    public void submitHealthTest(HealthTestPostBody body) {
        // Posts the health-test body and passes the response map on as a raw Map. Any failure
        // calls showFinished instead of reporting the error.
        executeRequest(getRequestHelper().postHealthTest(body), new BaseSubscriber<Map<String, Object>>(this, false) {
            @Override
            public void onNext(Map map) {
                view.showFormData(map);
            }

            @Override
            public void onError(Throwable e) {
                view.showFinished();
            }
        });
    }


    @Override
    public void deleteFormItem(String caseId) {
        // Fetches the health-test detail for the case id with the fixed type "HEALTH_TEST"; onNext
        // then parses its form metadata.
        executeRequest(getRequestHelper().getHealthTestDetail(caseId, "HEALTH_TEST"), new BaseSubscriber<HealthTestResponseBody>(this, false) {
            @Override
            public void onNext(HealthTestResponseBody body) {
                try {
                    // fieldMeta holds a JSON string that Gson maps onto HealthTableFormData. A
                    // malformed string, or a null body or formMetaDTO, throws here and skips the
                    // view call.
                    HealthTableFormData tableFormData = new Gson().fromJson(body.formMetaDTO.fieldMeta, HealthTableFormData.class);

                    view.showHealthTableForm(tableFormData);
                } catch (Exception e) {
                    // Failures are only printed, so the view is never told and keeps whatever it
                    // showed before.
                    e.printStackTrace();
                }
            }
        });
    }
}
