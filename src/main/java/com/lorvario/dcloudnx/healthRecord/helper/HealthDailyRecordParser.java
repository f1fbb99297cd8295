/*
 * Folds a list of daily health entries into one HealthDailyRecord by matching each entry's dataKey
 * against fixed key strings. For each match it copies the formatted value and, for most keys, the
 * creation time and a health flag into the matching fields. A later entry with the same key
 * overwrites an earlier one. The blood pressure keys are handled before the null-value check, so
 * they are filled even when the value is null, while every other key skips null values.
 */
package com.lorvario.dcloudnx.healthRecord.helper;

import com.common.base.model.healthRecord.HealthDailyRecord;
import com.common.base.model.healthRecord.HealthDailyRecordDTO;
import com.common.base.util.StringFormatUtils;
import com.galbetra.android.lib.util.CheckValueUtil;

import java.util.List;

public class HealthDailyRecordParser {

    /**
     * A null list throws inside the try and the exception is swallowed, so the caller gets an
     * empty record instead of an exception.
     */
    public static HealthDailyRecord parseDailyRecords(List<HealthDailyRecordDTO> records) {
        HealthDailyRecord item = new HealthDailyRecord();
        try {
            for (HealthDailyRecordDTO dailyRecordDTO : records) {
                //体征 低血压
                if ("MINIMUMPRESSURE".equals(dailyRecordDTO.dataKey)) {
                    // The low and high readings both feed the same isPressureEdit flag, so one
                    // blood pressure entry of either kind is enough to mark pressure as present.
                    item.lowPressure = StringFormatUtils.formatDecimal(dailyRecordDTO.dataValue);
                    item.lowPressureTime = dailyRecordDTO.createTime;
                    item.isPressureEdit = true;
                    item.lowPressureHealthy = CheckValueUtil.isHealthy(dailyRecordDTO.checkValue);
                } else if ("MAXIMUMPRESSURE".equals(dailyRecordDTO.dataKey)) {//高血压
                    item.highPressure = StringFormatUtils.formatDecimal(dailyRecordDTO.dataValue);
                    item.highPressureTime = dailyRecordDTO.createTime;
                    item.isPressureEdit = true;
                    item.highPressureHealthy = CheckValueUtil.isHealthy(dailyRecordDTO.checkValue);
                }

                // This check sits after the pressure branch on purpose: entries with no value are
                // skipped for all keys below, but pressure entries have already been applied.
                if (dailyRecordDTO.dataValue == null) {
                    continue;
                }

                // The three sleep keys store only the formatted value, with no time or health
                // flag.
                if ("TOTAL_SLEEP".equals(dailyRecordDTO.dataKey)) {//睡眠时长
                    item.totalSleep = StringFormatUtils.formatDecimal(dailyRecordDTO.dataValue);
                } else if ("DEEP_SLEEP".equals(dailyRecordDTO.dataKey)) {//深度睡眠时长
                    item.deepSleep = StringFormatUtils.formatDecimal(dailyRecordDTO.dataValue);
                } else if ("SHALLOW_SLEEP".equals(dailyRecordDTO.dataKey)) {///浅睡眠时长
                    item.shallowSleep = StringFormatUtils.formatDecimal(dailyRecordDTO.dataValue);
                } else if ("HEART_RATE".equals(dailyRecordDTO.dataKey)) {//心率
                    item.heartRate = StringFormatUtils.formatDecimal(dailyRecordDTO.dataValue);
                    item.heartRateTime = dailyRecordDTO.createTime;
                    item.heartRateHealthy = CheckValueUtil.isHealthy(dailyRecordDTO.checkValue);
                } else if ("RCNUYSLV".equals(dailyRecordDTO.dataKey)) { // 血糖
                    item.bloodSugar = StringFormatUtils.formatDecimal(dailyRecordDTO.dataValue);
                    item.bloodSugarTime = dailyRecordDTO.createTime;
                    item.bloodSugarHealthy = CheckValueUtil.isHealthy(dailyRecordDTO.checkValue);
                } else if ("TEMPERATURE".equals(dailyRecordDTO.dataKey)) { // 体温
                    item.temperature = StringFormatUtils.formatDecimal(dailyRecordDTO.dataValue);
                    item.temperatureTime = dailyRecordDTO.createTime;
                    item.temperatureHealthy = CheckValueUtil.isHealthy(dailyRecordDTO.checkValue);
                } else if ("TODAY_WORKING_HOURS".equals(dailyRecordDTO.dataKey)) {//今日工时
                    item.workHours = StringFormatUtils.formatDecimal(dailyRecordDTO.dataValue);
                    item.workHoursTime = dailyRecordDTO.createTime;
                    item.workHoursHealthy = CheckValueUtil.isHealthy(dailyRecordDTO.checkValue);
                } else if ("TODAY_SPORTING".equals(dailyRecordDTO.dataKey)) {//今日运动
                    // The value must already be a List at runtime, since the cast is checked
                    // against List. Any other type throws a ClassCastException, which ends the
                    // whole loop through the catch, so later entries stay unparsed.
                    item.todaySports = (List<String>) dailyRecordDTO.dataValue;
                    item.todaySportsTime = dailyRecordDTO.createTime;
                    item.todaySportsHealthy = CheckValueUtil.isHealthy(dailyRecordDTO.checkValue);
                } else if ("SIGN_EXPRESSION".equals(dailyRecordDTO.dataKey)) { //身体症状
                    item.bodySign = (List<String>) dailyRecordDTO.dataValue;
                    item.bodySignTime = dailyRecordDTO.createTime;
                    item.bodySignHealthy = CheckValueUtil.isHealthy(dailyRecordDTO.checkValue);
                }

            }
        } catch (Exception e) {
        }
        // Any exception inside the loop leaves the fields filled so far and returns this partly
        // built record.
        return item;
    }
}
