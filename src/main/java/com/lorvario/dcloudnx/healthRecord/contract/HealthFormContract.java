/*
 * Describes a health-form screen. Its presenter loads forms, abnormal standards and case tags;
 * checks and saves abnormal entries; submits health tests, assessments and assistant cases; and
 * edits or deletes single fields and items. The view has nineteen callbacks covering form data,
 * saved and finished states, errors, messages and body metrics. Every presenter method returns
 * void, so each result must arrive through one of these callbacks.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.HealthTableFormData;
import com.common.base.model.HealthTestPostBody;
import com.common.base.model.cases.AbnormalBody;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AssistantCaseCommand;
import com.common.base.model.cases.CaseAssistanceDTO;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.HealthAssessBody;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;
import java.util.Map;

public interface HealthFormContract {

    interface HealthFormView extends BaseView {
        void showHealthTableForm(HealthTableFormData data);
        void showCaseTags(List<CaseTag> tags);
        void showAbnormalStandards(List<AbnormalStandardBean> standards);
        /**
         * Typed as Object, so the receiver has to check or cast the result itself.
         */
        void showResult(Object result);
        void showFormSaved();
        /**
         * A primitive long, so the form id here can never be null.
         */
        void showFormId(long formId);
        void showFormError(String message);
        void showCaseAssistance(CaseAssistanceDTO assistance);
        void showMedBrainElement(MedBrainElementBean element);
        void showPersonalInfo(PersonalInfo info);
        void showMessage(String message);
        void showDeleteResult(String taskId);
        void showNextStep();
        void showFormData(Map<String, Object> data);
        void showFinished();
        /**
         * Boxed Floats let height and weight each be null independently.
         */
        void showBodyMetrics(Float height, Float weight);
        void showRefreshed();
        void showEmpty();
        void showSelectedItems(List<String> dataList);
    }

    interface HealthFormPresenter extends Presenter<HealthFormView> {
        void loadHealthForm();
        void checkAbnormal(AbnormalBody body);
        void submitHealthTest(HealthTestPostBody body);
        void loadFormByType(String formCode);
        void submitHealthAssess(HealthAssessBody body);
        void saveAbnormal(AbnormalBody body);
        void loadAbnormalStandards();
        void loadCaseTags();
        void submitAssistantCase(AssistantCaseCommand command);
        /**
         * Field name and value both arrive as strings, whatever type the field holds.
         */
        void updateFormField(String field, String value);
        void deleteFormItem(String itemId);
    }
}
