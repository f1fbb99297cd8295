/*
 * Turns health-record form values into CreateHealthDailyRecordCommand lists and sends them to the
 * server. Each build method gives its data a fixed key and fills in the current user id and the
 * caller's createTime. The numeric builders route through createCommand, which trims the text and
 * parses it as a Double, and they leave out any command whose parse failed. submitRecords posts a
 * built list through the API service and reports the response to a Callback. formatDate gives a
 * midnight timestamp that callers can pass as createTime.
 */
package com.lorvario.dcloudnx.healthRecord.helper;

import android.text.TextUtils;

import com.common.base.model.healthRecord.CreateHealthDailyRecordCommand;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.session.UserInfoManager;
import com.galbetra.android.lib.util.DateUtil;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HealthRecordCommands {

    /**
     * A null or empty list returns at once without a request, so neither callback method is ever
     * called in that case.
     */
    public static void submitRecords(List<CreateHealthDailyRecordCommand> commands, Callback callback) {
        if (commands == null || commands.isEmpty()) return;
        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().createHealthDailyRecords(commands), new ValueCallback2() {
            @Override
            public void call(Object o) {
                // The response object is cast to a map without checks. A null response goes to
                // onEmpty, and any non-null map, even an empty one, goes to onSuccess.
                handleResult((LinkedTreeMap) o);
            }

            public void handleResult(LinkedTreeMap<String, String> result) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onEmpty();
                }
            }
        });
    }

    /**
     * 构建运动指令
     */
    public static List<CreateHealthDailyRecordCommand> buildSportingCommands(List<String> dataValue, String createTime) {
        CreateHealthDailyRecordCommand command = new CreateHealthDailyRecordCommand();
        // Sporting and sign-expression values are passed through as a list of strings, with no
        // trimming or parsing, unlike the numeric builders below.
        command.dataKey = "TODAY_SPORTING";
        command.dataValue = dataValue;
        command.userId = UserInfoManager.getInstance().getUserId();
        command.createTime = createTime;
        List<CreateHealthDailyRecordCommand> commands = new ArrayList<>();
        commands.add(command);
        return commands;
    }

    /**
     * 构建 SIGN_EXPRESSION 指令
     */
    public static List<CreateHealthDailyRecordCommand> buildSignExpressionCommands(List<String> dataValue, String createTime) {
        CreateHealthDailyRecordCommand command = new CreateHealthDailyRecordCommand();
        command.dataKey = "SIGN_EXPRESSION";
        command.dataValue = dataValue;
        command.userId = UserInfoManager.getInstance().getUserId();
        command.createTime = createTime;
        List<CreateHealthDailyRecordCommand> commands = new ArrayList<>();
        commands.add(command);
        return commands;
    }

    /**
     * 构建睡眠指令
     */
    public static List<CreateHealthDailyRecordCommand> buildSleepCommands(String total, String deep, String shallow, String createTime) {
        // Each of the three values is built on its own. A value that fails to parse is dropped,
        // and the other two are still sent.
        List<CreateHealthDailyRecordCommand> commands = new ArrayList<>();
        // Commands come out as TOTAL_SLEEP, then DEEP_SLEEP, then SHALLOW_SLEEP.
        CreateHealthDailyRecordCommand totalCommand = createCommand("TOTAL_SLEEP", total, createTime);
        if (totalCommand != null) {
            commands.add(totalCommand);
        }
        CreateHealthDailyRecordCommand deepCommand = createCommand("DEEP_SLEEP", deep, createTime);
        if (deepCommand != null) {
            commands.add(deepCommand);
        }
        CreateHealthDailyRecordCommand shallowCommand = createCommand("SHALLOW_SLEEP", shallow, createTime);
        if (shallowCommand != null) {
            commands.add(shallowCommand);
        }
        return commands;
    }

    /**
     * 构建工作时长指令
     */
    public static List<CreateHealthDailyRecordCommand> buildWorkHoursCommands(String workHours, String createTime) {
        List<CreateHealthDailyRecordCommand> commands = new ArrayList<>();
        CreateHealthDailyRecordCommand hoursCommand = createCommand("TODAY_WORKING_HOURS", workHours, createTime);
        if (hoursCommand != null) {
            commands.add(hoursCommand);
        }
        return commands;
    }

    /**
     * 构建心率指令
     */
    public static List<CreateHealthDailyRecordCommand> buildHeartRateCommands(String heartRate, String createTime) {
        List<CreateHealthDailyRecordCommand> commands = new ArrayList<>();
        CreateHealthDailyRecordCommand heartRateCommand = createCommand("HEART_RATE", heartRate, createTime);
        if (heartRateCommand != null) {
            commands.add(heartRateCommand);
        }
        return commands;
    }

    public static List<CreateHealthDailyRecordCommand> buildKeyedValueCommands(String keyedValue, String createTime) {
        List<CreateHealthDailyRecordCommand> commands = new ArrayList<>();
        // The key is sent exactly as written.
        CreateHealthDailyRecordCommand keyedValueCommand = createCommand("RCNUYSLV", keyedValue, createTime);
        if (keyedValueCommand != null) {
            commands.add(keyedValueCommand);
        }
        return commands;
    }

    /**
     * 构建血压指令
     */
    public static List<CreateHealthDailyRecordCommand> buildBloodPressureCommands(String lowPressure, String highPressure, String createTime) {
        // The low value goes first under MINIMUMPRESSURE, then the high value under
        // MAXIMUMPRESSURE. For example "80" and "abc" give one command holding 80.0.
        List<CreateHealthDailyRecordCommand> commands = new ArrayList<>();
        CreateHealthDailyRecordCommand lowCommand = createCommand("MINIMUMPRESSURE", lowPressure, createTime);
        if (lowCommand != null) {
            commands.add(lowCommand);
        }

        CreateHealthDailyRecordCommand highCommand = createCommand("MAXIMUMPRESSURE", highPressure, createTime);
        if (highCommand != null) {
            commands.add(highCommand);
        }
        return commands;
    }

    /**
     * 构建体温指令
     */
    public static List<CreateHealthDailyRecordCommand> buildTemperatureCommands(String temperature, String createTime) {
        List<CreateHealthDailyRecordCommand> commands = new ArrayList<>();
        CreateHealthDailyRecordCommand temperatureCommand = createCommand("TEMPERATURE", temperature, createTime);
        if (temperatureCommand != null) {
            commands.add(temperatureCommand);
        }
        return commands;
    }

    /**
     * 生成命令
     */
    public static CreateHealthDailyRecordCommand createCommand(String command, String value, String createTime) {
        // Blank or null text still yields a command, whose dataValue is null. Only text that
        // Double.valueOf rejects returns null. So " 36.5 " gives 36.5, "" gives a command with a
        // null value, and "36,5" gives null.
        CreateHealthDailyRecordCommand commands = null;
        if (value != null && !TextUtils.isEmpty(value.trim())) {
            value = value.trim();
        } else {
            value = null;
        }

        try {
            commands = new CreateHealthDailyRecordCommand();
            commands.dataKey = command;
            // Parsing happens inside the try, so a NumberFormatException discards the whole
            // command rather than sending it with the raw text.
            commands.dataValue = value != null ? Double.valueOf(value) : value;
            commands.userId = UserInfoManager.getInstance().getUserId();
            commands.createTime = createTime;
        } catch (Exception e) {
            commands = null;
        }
        return commands;
    }

    /**
     * 获取时间
     */
    public static String formatDate(int year, int month, int date) {
        // month is Calendar's zero-based month, so formatDate(2020, 0, 5) means the fifth of
        // January. Hour, minute and second are set to zero before the millis go to
        // DateUtil.formatDate.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, date, 0, 0, 0);
        long timestamp = calendar.getTimeInMillis();
        return DateUtil.formatDate(timestamp);
    }

    /**
     * Put to use only by submitRecords: onSuccess for a non-null response map, onEmpty for a null
     * one.
     */
    public interface Callback {
        void onSuccess(LinkedTreeMap<String, String> map);

        void onEmpty();
    }
}
