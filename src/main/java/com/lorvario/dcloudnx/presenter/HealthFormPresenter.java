/*
 * Builds a health self-check form from a JSON string held in the presenter and shows only its
 * "bodyInfo" section. loadTable parses formJson with Gson into HealthTableFormData. That type's
 * fields list nests further HealthTableFormData entries, and each matching top-level entry is
 * passed to the view. The id argument is not used, so every call parses the same JSON and produces
 * the same table. Exceptions are caught and printed rather than reported to the view.
 */
package com.lorvario.dcloudnx.presenter;

import com.common.base.model.HealthTableFormData;
import com.lorvario.dcloudnx.contract.HealthTableContract;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.ListUtils;
import com.google.gson.Gson;

public class HealthFormPresenter extends BasePresenter<HealthTableContract.View2> implements HealthTableContract.Presenter {
    @Override
    public void loadTable(String id) {
        try {
            // The string is parsed again on each call and nothing is cached, so a change to
            // formJson takes effect at the next loadTable.
            HealthTableFormData form = new Gson().fromJson(formJson, HealthTableFormData.class);
            // A form with no top-level fields shows nothing and leaves the view unchanged.
            if (ListUtils.isEmpty(form.fields)) {
                return;
            }
            // Only top-level entries are checked, so a "bodyInfo" id nested deeper would not be
            // found. The match ignores case, and each matching entry gets its own showTable call.
            for (HealthTableFormData data : form.fields) {
                if ("bodyInfo".equalsIgnoreCase(data.id)) {
                    view.showTable(data);
                }
            }
        } catch (Exception e) {
            // Any exception thrown while parsing or showing is only printed, and the view receives
            // no error call.
            e.printStackTrace();
        }
    }

    /**
     * The root object has a single top-level entry, "bodyInfo", so loadTable shows exactly one
     * table. That entry holds a TagSelect, a nested group of input components (Switch, Input,
     * RadioGroup, DatePicker, AddressPicker, TextArea, NumberInput, MultiNumberInput,
     * CheckboxGroup, Scale, ScanInput, Upload) and a final Switch. The Input carries requiredRules
     * and the DatePicker carries visibilityRules, each a list of field/value/operator rules with a
     * requiredNumber. The id "isPay" appears both in the nested group and at the bodyInfo level.
     * Renaming the top-level id away from "bodyInfo" makes loadTable show nothing.
     */
    String formJson = "{\n" +
            "\"name\": \"用户报名Re研究时进行健康自测\",\n" +
            "\"id\": \"root\",\n" +
            "\"isRoot\": true,\n" +
            "\"fields\": [{\n" +
            "\"name\": \"身体表现\",\n" +
            "\"id\": \"bodyInfo\",\n" +
            "\"fields\": [{\n" +
            "\"componentType\": \"TagSelect\",\n" +
            "\"label\": \"\",\n" +
            "\"id\": \"symptom\",\n" +
            "\"dataSource\": [\n" +
            "\"发热\", \"疲惫\", \"呕吐\", \"便血\", \"贫血\"\n" +
            "],\n" +
            "\"multiple\": true\n" +
            "},\n" +
            "{\n" +
            "\"name\": \"疲劳量表\",\n" +
            "\"id\": \"pilaoliaobaio\",\n" +
            "\"fields\": [{\n" +
            "\"componentType\": \"Switch\",\n" +
            "\"label\": \"是否购买该产品\",\n" +
            "\"id\": \"isPay\",\n" +
            "\"options\": [{\n" +
            "\"label\": \"已购买\",\n" +
            "\"value\": \"true\"\n" +
            "},\n" +
            "{\n" +
            "\"label\": \"未购买\",\n" +
            "\"value\": \"false\"\n" +
            "}\n" +
            "]\n" +
            "},\n" +
            "{\n" +
            "\"componentType\": \"Input\",\n" +
            "\"label\": \"姓名\",\n" +
            "\"id\": \"name\",\n" +
            "\"requiredRules\": [{\n" +
            "\"rules\": [{\n" +
            "\"field\": \"medicineName\",\n" +
            "\"value\": [\"开菲尔\"],\n" +
            "\"operator\": \"EQUAL\"\n" +
            "}],\n" +
            "\"requiredNumber\": 0\n" +
            "}]\n" +
            "},\n" +
            "{\n" +
            "\"componentType\": \"RadioGroup\",\n" +
            "\"label\": \"性别\",\n" +
            "\"id\": \"gender\",\n" +
            "\"options\": [{\n" +
            "\"label\": \"男\",\n" +
            "\"value\": \"MALE\"\n" +
            "},\n" +
            "{\n" +
            "\"label\": \"女\",\n" +
            "\"value\": \"FEMALE\"\n" +
            "}\n" +
            "],\n" +
            "\"layout\": \"inline\"\n" +
            "},\n" +
            "{\n" +
            "\"componentType\": \"DatePicker\",\n" +
            "\"id\": \"birthday\",\n" +
            "\"label\": \"出生日期\",\n" +
            "\"format\": \"YYYY-MM-DD\",\n" +
            "\"visibilityRules\": [{\n" +
            "\"rules\": [{\n" +
            "\"field\": \"userInfo.name\",\n" +
            "\"value\": [\"testuser\", \"测试用户\"],\n" +
            "\"operator\": \"INCLUDES\"\n" +
            "}],\n" +
            "\"requiredNumber\": 1\n" +
            "}]\n" +
            "},\n" +
            "{\n" +
            "\"componentType\": \"AddressPicker\",\n" +
            "\"id\": \"addressInfo\",\n" +
            "\"label\": \"现居地\"\n" +
            "},\n" +
            "{\n" +
            "\"componentType\": \"TextArea\",\n" +
            "\"id\": \"homeAddressDetail\",\n" +
            "\"label\": \"详细地址\"\n" +
            "},\n" +
            "{\n" +
            "\"componentType\": \"NumberInput\",\n" +
            "\"id\": \"height\",\n" +
            "\"label\": \"身高\",\n" +
            "\"units\": [\"m\", \"cm\"]\n" +
            "},\n" +
            "{\n" +
            "\"componentType\": \"MultiNumberInput\",\n" +
            "\"id\": \"bloodPressure\",\n" +
            "\"label\": \"血压\",\n" +
            "\"placeholders\": [\"收缩压\", \"舒张压\"],\n" +
            "\"units\": [\"mmHg\"]\n" +
            "},\n" +
            "{\n" +
            "\"componentType\": \"CheckboxGroup\",\n" +
            "\"id\": \"applicationEffect\",\n" +
            "\"label\": \"应用效果\",\n" +
            "\"options\": [{\n" +
            "\"label\": \"明显改善\",\n" +
            "\"value\": \"明显改善\"\n" +
            "},\n" +
            "{\n" +
            "\"label\": \"有一定效果\",\n" +
            "\"value\": \"有一定效果\"\n" +
            "},\n" +
            "{\n" +
            "\"label\": \"无效\",\n" +
            "\"value\": \"无效\"\n" +
            "},\n" +
            "{\n" +
            "\"label\": \"其他\",\n" +
            "\"value\": \"其他\"\n" +
            "}\n" +
            "]\n" +
            "},\n" +
            "{\n" +
            "\"componentType\": \"Scale\",\n" +
            "\"id\": \"effectLevel\",\n" +
            "\"label\": \"是否有效\",\n" +
            "\"size\": 10,\n" +
            "\"leftText\": \"无效\",\n" +
            "\"rightText\": \"有效\"\n" +
            "},\n" +
            "{\n" +
            "\"componentType\": \"ScanInput\",\n" +
            "\"label\": \"药品条码\",\n" +
            "\"id\": \"lineCode\",\n" +
            "\"onlyFromCamera\": false,\n" +
            "\"allowInput\": true\n" +
            "},\n" +
            "{\n" +
            "\"componentType\": \"Upload\",\n" +
            "\"label\": \"上传图片\",\n" +
            "\"id\": \"upload\"\n" +
            "}\n" +
            "]\n" +
            "},\n" +
            "{\n" +
            "\"componentType\": \"Switch\",\n" +
            "\"label\": \"是否购买该产品\",\n" +
            "\"id\": \"isPay\",\n" +
            "\"options\": [{\n" +
            "\"label\": \"已购买\",\n" +
            "\"value\": \"true\"\n" +
            "},\n" +
            "{\n" +
            "\"label\": \"未购买\",\n" +
            "\"value\": \"false\"\n" +
            "}\n" +
            "]\n" +
            "}\n" +
            "]\n" +
            "}]\n" +
            "}";
}
