/*
 * Turns card events into native Android actions and sends each result back through a
 * WaveCardEventCallBack as a JSON string. handleCardEvent and dispatchCardEvent build a
 * CardRequest, and dispatchAction routes it by eventType: links go to openLink, native handler
 * calls go to callNativeHandler, and card requests and event chains go to the card's event
 * dispatcher. callNativeHandler then picks a dialog, picker, toast, clipboard, media viewer or
 * contact-selector method by the "action" argument, passing its "params" object. Every method
 * first checks AndroidInstantRuntime for a replacement registered under its id and, if one exists,
 * forwards its arguments to it and skips its own body. Dialog-based methods report the user's
 * choice later, from listener callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.lightapp.runtime.plugin.biz.ChosenWidgetUtil;
import com.alibaba.android.dingtalk.biz.DateTimePickDialogUtil;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.model.VideoPlayerThumbObject;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalk.wave.card.durbo.NativeEventHandler;
import com.alibaba.android.dingtalkbase.utils.PikerMagician;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;
import com.alibaba.android.dingtalkui.dialog.DtBottomSheetDialogFragment;
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniwidget.dx.renderer.DXSelectContactHelper;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.dingtalk.nest.core.NestError;
import com.dingtalk.nest.wave_card.WaveCardEventCallBack;
import com.dingtalk.nest.wave_card.WaveCardEventInfo;
import com.selrovel.protocol.android.LWP;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaveEventHelper {
    private static transient IpChange $ipChange;
    /**
     * Log tag used by callNativeHandler, playVideo and openLink; it is public and non-final, so
     * other code can reassign it.
     */
    public static String TAG = "WaveEventHelper";

    /**
     * Dispatches on the "action" string in request.arguments and hands the nested "params" object
     * to the matching helper, along with the card's context and, for contact selection, the card's
     * selectContactHelper. The callback is invoked only by the chosen helper, so null arguments, a
     * blank action or an action matching no branch end without any callback.
     */
    public static void callNativeHandler(@NonNull CardContext cardContext, @NonNull CardRequest request,
            WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "102020924")) {
            change.ipc$dispatch("102020924", new Object[]{cardContext, request, callback});
            return;
        }
        JSONObject arguments = request.arguments;
        if (arguments == null) {
            return;
        }
        String action = JsonMapConverter.getString(arguments, "action", null);
        LogUtil.d(TAG, "callNativeHandler: action = " + action);
        // Both checks are needed: isEmpty alone would let an all-whitespace action fall through
        // the comparisons.
        if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(action.trim())) {
            if (TextUtils.equals("copyText", action)) {
                copyText(cardContext.context, JsonMapConverter.getJSONObject(request.arguments, "params", null), callback);
                return;
            }
            if (TextUtils.equals("toast", action)) {
                showToast(JsonMapConverter.getJSONObject(request.arguments, "params", null), callback);
                return;
            }
            if (TextUtils.equals("openImageViewer", action)) {
                openImageViewer(cardContext.context, JsonMapConverter.getJSONObject(request.arguments, "params", null), callback);
                return;
            }
            if (TextUtils.equals("openVideoViewer", action)) {
                openVideoViewer(cardContext.context, JsonMapConverter.getJSONObject(request.arguments, "params", null), callback);
                return;
            }
            if (TextUtils.equals("openActionsheet", action)) {
                showActionSheet(cardContext.context, JsonMapConverter.getJSONObject(request.arguments, "params", null), callback);
                return;
            }
            if (TextUtils.equals("openConfirmModal", action)) {
                showConfirmModal(cardContext.context, JsonMapConverter.getJSONObject(request.arguments, "params", null), callback);
                return;
            }
            if (TextUtils.equals("select", action)) {
                showSingleSelect(cardContext.context, JsonMapConverter.getJSONObject(request.arguments, "params", null), callback);
                return;
            }
            if (TextUtils.equals("multiSelect", action)) {
                showMultiSelect(cardContext.context, JsonMapConverter.getJSONObject(request.arguments, "params", null), callback);
                return;
            }
            if (TextUtils.equals("dateTimePicker", action)) {
                pickDateTime(cardContext.context, JsonMapConverter.getJSONObject(request.arguments, "params", null), callback);
                return;
            }
            if (TextUtils.equals("datePicker", action)) {
                pickDate(cardContext.context, JsonMapConverter.getJSONObject(request.arguments, "params", null), callback);
                return;
            }
            if (TextUtils.equals("timePicker", action)) {
                pickTime(cardContext.context, JsonMapConverter.getJSONObject(request.arguments, "params", null), callback);
                return;
            }
            if (TextUtils.equals("selectUser", action)) {
                selectUser(cardContext.context, cardContext.selectContactHelper,
                        JsonMapConverter.getJSONObject(request.arguments, "params", null), callback);
                return;
            }
            if (TextUtils.equals("selectUsers", action)) {
                selectUsers(cardContext.context, cardContext.selectContactHelper,
                        JsonMapConverter.getJSONObject(request.arguments, "params", null), callback);
                return;
            }
            // "openModal" is recognised but not handled
            TextUtils.equals("openModal", action);
        }
    }

    /**
     * Maps each option object to its "text" value, converted by
     * NativeEventHandler.getValueAsString, keeping positions so that texts[i] matches array[i]. A
     * null array or an empty one yields null rather than an empty array, and a null element leaves
     * null at its index. Both select dialogs call this only after checking that the options are
     * non-empty.
     */
    public static String[] toStringArray(JSONArray array) {
        IpChange change = $ipChange;
        boolean support = AndroidInstantRuntime.support(change, "314914221");
        int index = 0;
        if (support) {
            return (String[]) change.ipc$dispatch("314914221", new Object[]{array});
        }
        if (array != null && array.size() > 0) {
            String[] texts = new String[array.size()];
            int size = array.size();
            for (; index < size; index++) {
                JSONObject item = array.getJSONObject(index);
                if (item != null) {
                    texts[index] = NativeEventHandler.getValueAsString(item.get("text"));
                }
            }
            return texts;
        }
        return null;
    }

    /**
     * Opens a date picker preset to the date in "value", parsed with "format" or, by default,
     * yyyy-MM-dd. A missing value, or one that fails to parse, presets the picker to the current
     * server time, because the ParseException is caught and date keeps its initial value. Picking
     * returns {"dateString": ...}, and cancelling reports onFailure with an empty NestError.
     */
    public static void pickDate(Context context, JSONObject params, WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1688404508")) {
            change.ipc$dispatch("1688404508", new Object[]{context, params, callback});
            return;
        }
        if (context != null && params != null) {
            String value = params.getString("value");
            String format = params.getString("format");
            String pattern = StringUtils4.isEmpty(format) ? "yyyy-MM-dd" : format;
            Calendar calendar = com.alibaba.android.dingtalkbase.performance.ServerCalendar.getCalendar();
            // The same pattern both parses the incoming value and is handed to the picker for
            // formatting its result, so the string returned matches the format of the string
            // received.
            DateFormat dateFormat = new SimpleDateFormat(pattern);
            Date date = new Date(LWP.currentServerTime());
            if (!StringUtils4.isEmpty(value)) {
                try {
                    date = dateFormat.parse(value);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, so a value in March passes 2 here; showDatePicker
            // receives the month in that form.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            PikerMagician.showDatePicker(context, pattern, null, null, year, month, day, new PikerMagician.PickCallback() {
                private static transient IpChange $ipChange;

                @Override
                public void pickCallback(String dateString) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "329478643")) {
                        ipChange.ipc$dispatch("329478643", new Object[]{this, dateString});
                        return;
                    }
                    if (callback != null) {
                        JSONObject result = new JSONObject();
                        result.put("dateString", dateString);
                        callback.onSucceed(result.toJSONString());
                    }
                }

                @Override
                public void pickCancel() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "592411732")) {
                        ipChange.ipc$dispatch("592411732", new Object[]{this});
                        return;
                    }
                    WaveCardEventCallBack back = callback;
                    if (back != null) {
                        back.onFailure(null, new NestError());
                    }
                }
            });
        }
    }

    /**
     * Shows a combined date-and-time dialog. Unlike pickDate, a null params object is reported as
     * a failure at once. The initial value defaults to the current server time formatted with the
     * pattern, which is yyyy-MM-dd HH:mm unless "format" is given. "interval" becomes 0 when
     * absent, because getIntValue returns 0 for a missing key, and it is mapped through
     * INTERVAL.fromValue. "start" and "end" are passed through as they are, including null.
     */
    public static void pickDateTime(Context context, JSONObject params, WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1302880895")) {
            change.ipc$dispatch("1302880895", new Object[]{context, params, callback});
            return;
        }
        if (params == null) {
            if (callback != null) {
                callback.onFailure(null, new NestError());
            }
            return;
        }
        String value = params.getString("value");
        String format = params.getString("format");
        int interval = params.getIntValue("interval");
        String start = params.getString("start");
        String end = params.getString("end");
        String pattern = StringUtils4.isEmpty(format) ? "yyyy-MM-dd HH:mm" : format;
        String initialValue = StringUtils4.isEmpty(value)
                ? new SimpleDateFormat(pattern).format(new Date(LWP.currentServerTime())) : value;
        DateTimePickDialogUtil util = new DateTimePickDialogUtil(context, pattern, initialValue,
                DateTimePickDialogUtil.INTERVAL.fromValue(interval), false);
        util.setStartTime(start);
        util.setEndTime(end);
        util.setOnDateAndTimeChooseListener(new DateTimePickDialogUtil.OnDateAndTimeChooseListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onCancel() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "32284983")) {
                    ipChange.ipc$dispatch("32284983", new Object[]{this});
                    return;
                }
                WaveCardEventCallBack back = callback;
                if (back != null) {
                    back.onFailure(null, new NestError());
                }
            }

            @Override
            public void onChooseTime(String dateString) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1493462135")) {
                    ipChange.ipc$dispatch("1493462135", new Object[]{this, dateString});
                    return;
                }
                if (callback != null) {
                    JSONObject result = new JSONObject();
                    result.put("dateString", dateString);
                    callback.onSucceed(result.toJSONString());
                }
            }
        });
        util.show();
    }

    /**
     * Shows a multi-choice dialog with the option texts and pre-checks the positions listed in
     * "currentIndexes". On confirm it returns {"index":[...], "value":[...]}, with the indexes
     * ascending and each value taken from that option's "value". For example, with three options
     * where the user leaves 0 and 2 checked, the result is index [0,2] and value [v0,v2]. The
     * dialog sets only a positive button, so the code here produces no callback for dismissal.
     */
    public static void showMultiSelect(Context context, JSONObject params, WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        boolean support = AndroidInstantRuntime.support(change, "-6198395");
        int index = 0;
        if (support) {
            change.ipc$dispatch("-6198395", new Object[]{context, params, callback});
            return;
        }
        if (params == null) {
            return;
        }
        JSONArray options = params.getJSONArray("options");
        if (options != null && options.size() > 0) {
            String[] items = toStringArray(options);
            JSONArray currentIndexes = params.getJSONArray("currentIndexes");
            int count = items.length;
            // Two parallel arrays: checkedItems is handed to the dialog as its initial state,
            // while selected is the copy the click listener updates and the confirm handler reads.
            boolean[] checkedItems = new boolean[count];
            boolean[] selected = new boolean[count];
            for (int i = 0; i < items.length; i++) {
                checkedItems[i] = false;
                selected[i] = false;
            }
            if (currentIndexes != null && currentIndexes.size() > 0) {
                int size = currentIndexes.size();
                for (; index < size; index++) {
                    // Every entry in currentIndexes is used directly as an array position, so each
                    // must lie between 0 and the option count minus 1.
                    checkedItems[currentIndexes.getInteger(index).intValue()] = true;
                    selected[currentIndexes.getInteger(index).intValue()] = true;
                }
            }
            DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(context);
            builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "974174408")) {
                        ipChange.ipc$dispatch("974174408", new Object[]{this, dialog, which, isChecked});
                        return;
                    }
                    // Records each toggle as it happens; the result is built only on confirm, so
                    // toggles before that have no effect on the callback.
                    selected[which] = isChecked;
                }
            });
            builder.setPositiveButton(StringResources.sure, new DialogInterface.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IpChange ipChange = $ipChange;
                    boolean support1 = AndroidInstantRuntime.support(ipChange, "1863815629");
                    int position = 0;
                    if (support1) {
                        ipChange.ipc$dispatch("1863815629", new Object[]{this, dialog, which});
                        return;
                    }
                    JSONArray values = new JSONArray();
                    JSONArray indexes = new JSONArray();
                    // Scanning the selected array in order is what makes the returned indexes
                    // ascending, whatever order the user tapped them in.
                    for (int i = 0; i < count; i++) {
                        if (selected[i]) {
                            indexes.add(i);
                        }
                    }
                    int indexCount = indexes.size();
                    for (; position < indexCount; position++) {
                        int optionIndex = indexes.getIntValue(position);
                        values.add(options.getJSONObject(optionIndex).getString("value"));
                    }
                    JSONObject result = new JSONObject();
                    result.put("index", indexes);
                    result.put("value", values);
                    WaveCardEventCallBack back = callback;
                    if (back != null) {
                        back.onSucceed(result.toJSONString());
                    }
                }
            });
            builder.setTitle(StringResources.please_choose);
            builder.show();
        }
    }

    /**
     * Shows a bottom action sheet only when context is a FragmentActivity and "items" is
     * non-empty; otherwise nothing is shown and no callback is made. Each item shows "name" with
     * "desc" as footnote, and it uses the destructive style when "style" equals "destructive" in
     * any letter case. Choosing an item returns that item's own JSON object, and cancelling
     * reports onFailure.
     */
    public static void showActionSheet(Context context, JSONObject params, WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        boolean support = AndroidInstantRuntime.support(change, "55025165");
        int index = 0;
        if (support) {
            change.ipc$dispatch("55025165", new Object[]{context, params, callback});
            return;
        }
        if (params != null && context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            String title = NativeEventHandler.getValueAsString(params.get("title"));
            String message = NativeEventHandler.getValueAsString(params.get("message"));
            JSONArray items = JsonMapConverter.getJSONArray(params, "items", null);
            if (items != null && items.size() > 0) {
                List list = new ArrayList<>();
                // first row is a non-clickable header with title and message
                list.add(new DtActionSheetItemBuilder(activity).setStyle(new RecallStyle()).setContentText(title)
                        .setFootnoteText(message).setClickable(false));
                int size = items.size();
                for (; index < size; index++) {
                    JSONObject item = items.getJSONObject(index);
                    String name = NativeEventHandler.getValueAsString(item.get("name"));
                    String desc = NativeEventHandler.getValueAsString(item.get("desc"));
                    String style = JsonMapConverter.getString(item, "style", "default");
                    // The style defaults to "default" when absent, so any value other than
                    // "destructive" falls to DefaultStyle.
                    list.add(new DtActionSheetItemBuilder(activity).setContentText(name).setFootnoteText(desc)
                            .setStyle("destructive".equalsIgnoreCase(style) ? new DestructiveStyle() : new DefaultStyle()));
                }
                new DtBottomSheetDialogFragment.Builder(activity, activity.getSupportFragmentManager())
                        .setItems(list, new DialogInterface.OnClickListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "599052936")) {
                            ipChange.ipc$dispatch("599052936", new Object[]{this, dialog, which});
                            return;
                        }
                        // skip the header row
                        int itemIndex = which - 1;
                        // which counts the header as position 0, so which 1 maps to items[0]. The
                        // bounds check ignores a tap on the header, which would give -1, and any
                        // position past the last item.
                        if (itemIndex >= 0 && itemIndex < items.size()) {
                            JSONObject selectedItem = items.getJSONObject(itemIndex);
                            WaveCardEventCallBack back = callback;
                            if (back != null) {
                                back.onSucceed(selectedItem.toJSONString());
                            }
                        }
                    }
                }).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-24875960")) {
                            ipChange.ipc$dispatch("-24875960", new Object[]{this, dialog});
                            return;
                        }
                        WaveCardEventCallBack back = callback;
                        if (back != null) {
                            back.onFailure(null, new NestError());
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * Shows a two-button alert built from "title", "message", "confirmText" and "cancelText". The
     * confirm button returns {"buttonIndex":0} and the cancel button returns {"buttonIndex":1};
     * both report through onSucceed, so callers distinguish the choice only by that index.
     */
    public static void showConfirmModal(Context context, JSONObject params, WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1512433993")) {
            change.ipc$dispatch("-1512433993", new Object[]{context, params, callback});
            return;
        }
        if (params == null) {
            return;
        }
        String title = NativeEventHandler.getValueAsString(params.get("title"));
        String message = NativeEventHandler.getValueAsString(params.get("message"));
        String confirmText = NativeEventHandler.getValueAsString(params.get("confirmText"));
        JsonMapConverter.getJSONObject(params, "confirmParams", null);
        JsonMapConverter.getString(params, "confirmAction", null);
        String cancelText = NativeEventHandler.getValueAsString(params.get("cancelText"));
        JsonMapConverter.getJSONObject(params, "cancelParams", null);
        JsonMapConverter.getString(params, "cancelAction", null);
        new DDAppCompatAlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "245964554")) {
                    ipChange.ipc$dispatch("245964554", new Object[]{this, dialog, which});
                    return;
                }
                if (callback != null) {
                    JSONObject result = new JSONObject();
                    result.put("buttonIndex", 0);
                    callback.onSucceed(result.toJSONString());
                }
            }
        }).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1724974903")) {
                    ipChange.ipc$dispatch("-1724974903", new Object[]{this, dialog, which});
                    return;
                }
                if (callback != null) {
                    JSONObject result = new JSONObject();
                    result.put("buttonIndex", 1);
                    callback.onSucceed(result.toJSONString());
                }
            }
        }).show();
    }

    /**
     * Hands params to NativeEventHandler.showImagePreview and then reports success immediately
     * with a null payload, without waiting for the viewer.
     */
    public static void openImageViewer(Context context, JSONObject params, WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1762616175")) {
            change.ipc$dispatch("-1762616175", new Object[]{context, params, callback});
            return;
        }
        NativeEventHandler.showImagePreview(context, params);
        if (callback != null) {
            callback.onSucceed(null);
        }
    }

    /**
     * Starts playback through playVideo and reports success straight away, even when playVideo
     * returned early for a missing video or context.
     */
    public static void openVideoViewer(Context context, JSONObject params, WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1206480817")) {
            change.ipc$dispatch("1206480817", new Object[]{context, params, callback});
            return;
        }
        playVideo(context, params);
        if (callback != null) {
            callback.onSucceed(null);
        }
    }

    /**
     * Shows a pull-up single-choice widget with the option texts, starting at "currentIndex" (0
     * when absent). Each option's key is its position as a string, such as "0", "1" or "2", so
     * onItemSelected parses the key back to an index and looks up the original option for its
     * "value". Selecting returns {"index": n, "value": ...}, and cancelling reports onFailure.
     */
    public static void showSingleSelect(Context context, JSONObject params, WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-200387988")) {
            change.ipc$dispatch("-200387988", new Object[]{context, params, callback});
            return;
        }
        if (params == null) {
            return;
        }
        JSONArray options = params.getJSONArray("options");
        if (options != null && options.size() > 0) {
            String[] items = toStringArray(options);
            String[] keys = new String[items.length];
            for (int i = 0; i < items.length; i++) {
                keys[i] = "" + i;
            }
            int currentIndex = params.getIntValue("currentIndex");
            ChosenWidgetUtil util = new ChosenWidgetUtil(context, items, keys, currentIndex);
            // The widget is not cancelable by the back key or by touches outside it.
            util.setCancelable(false);
            util.setCanceledOnTouchOutside(false);
            util.showPullWidget(new ChosenWidgetUtil.OnItemSelectedListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onItemSelected(String text, String key) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-513430950")) {
                        ipChange.ipc$dispatch("-513430950", new Object[]{this, text, key});
                        return;
                    }
                    int selectedIndex = Integer.parseInt(key);
                    JSONObject option = options.getJSONObject(selectedIndex);
                    JSONObject result = new JSONObject();
                    result.put("index", selectedIndex);
                    result.put("value", option.getString("value"));
                    WaveCardEventCallBack back = callback;
                    if (back != null) {
                        back.onSucceed(result.toJSONString());
                    }
                }

                @Override
                public void onCancel() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1548960858")) {
                        ipChange.ipc$dispatch("1548960858", new Object[]{this});
                        return;
                    }
                    WaveCardEventCallBack back = callback;
                    if (back != null) {
                        back.onFailure(null, new NestError());
                    }
                }
            });
        }
    }

    /**
     * Shows a time picker using "format" (HH:mm by default) and starts at "value", or at 12:00
     * when value is missing. PikerMagician.getHour and getMinute split that string for the initial
     * position. The result is {"dateString": ...}, and cancelling reports onFailure.
     */
    public static void pickTime(Context context, JSONObject params, WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1798963195")) {
            change.ipc$dispatch("1798963195", new Object[]{context, params, callback});
            return;
        }
        if (params == null) {
            return;
        }
        String value = JsonMapConverter.getString(params, "value", null);
        String format = JsonMapConverter.getString(params, "format", null);
        String pattern = StringUtils4.isEmpty(format) ? "HH:mm" : format;
        if (StringUtils4.isEmpty(value)) {
            value = "12:00";
        }
        PikerMagician.showTimePicker(context, pattern, PikerMagician.getHour(value), PikerMagician.getMinute(value), false,
                new PikerMagician.PickCallback() {
            private static transient IpChange $ipChange;

            @Override
            public void pickCallback(String dateString) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1018645883")) {
                    ipChange.ipc$dispatch("-1018645883", new Object[]{this, dateString});
                    return;
                }
                if (callback != null) {
                    JSONObject result = new JSONObject();
                    result.put("dateString", dateString);
                    callback.onSucceed(result.toJSONString());
                }
            }

            @Override
            public void pickCancel() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "620313062")) {
                    ipChange.ipc$dispatch("620313062", new Object[]{this});
                    return;
                }
                WaveCardEventCallBack back = callback;
                if (back != null) {
                    back.onFailure(null, new NestError());
                }
            }
        });
    }

    /**
     * Shows the toast described by params and reports success with a null payload, even when
     * showToastMessage displayed nothing.
     */
    public static void showToast(JSONObject params, WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "123320443")) {
            change.ipc$dispatch("123320443", new Object[]{params, callback});
            return;
        }
        showToastMessage(params);
        if (callback != null) {
            callback.onSucceed(null);
        }
    }

    /**
     * Copies the "text" value to the system clipboard as plain text and shows the shared
     * copy-success toast. Because of the finally block, the callback reports success even when the
     * text is blank and the method returns early; it also reports success when context or params
     * is null. If copying throws, success is still reported before the exception propagates.
     */
    public static void copyText(Context context, JSONObject params, WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1780741598")) {
            change.ipc$dispatch("-1780741598", new Object[]{context, params, callback});
            return;
        }
        if (context != null && params != null) {
            try {
                String text = NativeEventHandler.getValueAsString(params.get("text"));
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                    return;
                }
                // The clipboard write goes through a static wrapper that takes the system
                // ClipboardManager as its first argument, not through a direct call on the
                // manager.
                com.alibaba.wireless.security.aopsdk.replace.android.content.ClipboardManager.setPrimaryClip(
                        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE), ClipData.newPlainText(null, text));
                ActivityUtils.showToast(StringResources.dt_common_copy_success);
            } finally {
                if (callback != null) {
                    callback.onSucceed(null);
                }
            }
            return;
        }
        if (callback != null) {
            callback.onSucceed(null);
        }
    }

    /**
     * Opens single contact selection when context is an Activity and params is non-null; params
     * itself supplies no settings. Only the first returned contact is used. The result holds
     * "userName", "uid" as a decimal string, and "userAvatar" only when the contact has a mediaId,
     * which is resolved through MediaUrlResolver. An empty or null list still reports success,
     * with an empty object "{}".
     */
    public static void selectUser(Context context, DXSelectContactHelper helper, JSONObject params,
            WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "906204751")) {
            change.ipc$dispatch("906204751", new Object[]{context, helper, params, callback});
            return;
        }
        if (params != null && context instanceof Activity) {
            helper.selectContact(new DXSelectContactHelper.SelectContactCallback() {
                private static transient IpChange $ipChange;

                @Override
                public void onSelectContact(List<UserIdentityObject> list) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-171080938")) {
                        ipChange.ipc$dispatch("-171080938", new Object[]{this, list});
                        return;
                    }
                    JSONObject result = new JSONObject();
                    if (list != null && list.size() > 0) {
                        result.put("userName", list.get(0).displayName);
                        if (!TextUtils.isEmpty(list.get(0).mediaId)) {
                            result.put("userAvatar", MediaUrlResolver.resolveResourceId(list.get(0).mediaId));
                        }
                        result.put("uid", Long.toString(list.get(0).uid));
                    }
                    WaveCardEventCallBack back = callback;
                    if (back != null) {
                        back.onSucceed(result.toJSONString());
                    }
                }
            });
        }
    }

    /**
     * Opens multi-contact selection with optional "maxUsers" (99 when absent), and passes the
     * "selectedUsers", "disabledUsers" and "requiredUsers" arrays on as they are. The result has
     * "uidList", a list of numeric uids, and "userList", one object per user with userName, the
     * raw mediaId as userAvatar, and a numeric uid. An empty selection yields two empty arrays.
     */
    public static void selectUsers(Context context, DXSelectContactHelper helper, JSONObject params,
            WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        boolean support = AndroidInstantRuntime.support(change, "-2147188100");
        int defaultFlag = 0;
        if (support) {
            change.ipc$dispatch("-2147188100", new Object[]{context, helper, params, callback});
            return;
        }
        if (params != null && context instanceof Activity) {
            Integer maxUsersValue = params.getInteger("maxUsers");
            int maxUsers = maxUsersValue != null ? maxUsersValue.intValue() : 99;
            JSONArray selectedUsers = params.getJSONArray("selectedUsers");
            JSONArray disabledUsers = params.getJSONArray("disabledUsers");
            JSONArray requiredUsers = params.getJSONArray("requiredUsers");
            Boolean allowEmpty = params.getBoolean("allowEmpty");
            // first argument is 1 unless an empty selection is allowed
            helper.selectContacts((allowEmpty != null ? allowEmpty.booleanValue() ? 1 : 0 : defaultFlag) ^ 1, maxUsers,
                    selectedUsers, disabledUsers, requiredUsers,
                    new DXSelectContactHelper.SelectContactCallback() {
                private static transient IpChange $ipChange;

                @Override
                public void onSelectContact(List<UserIdentityObject> list) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "158684823")) {
                        ipChange.ipc$dispatch("158684823", new Object[]{this, list});
                        return;
                    }
                    JSONArray uidList = new JSONArray();
                    JSONArray userList = new JSONArray();
                    if (list != null && list.size() > 0) {
                        for (UserIdentityObject user : list) {
                            uidList.add(user.uid);
                            JSONObject userJson = new JSONObject();
                            userJson.put("userName", user.displayName);
                            userJson.put("userAvatar", user.mediaId);
                            userJson.put("uid", user.uid);
                            userList.add(userJson);
                        }
                    }
                    JSONObject result = new JSONObject();
                    result.put("uidList", uidList);
                    result.put("userList", userList);
                    WaveCardEventCallBack back = callback;
                    if (back != null) {
                        back.onSucceed(result.toJSONString());
                    }
                }
            });
        }
    }

    /**
     * Launches the player through LiveInterface with the bundle keys intent_key_play_url,
     * intent_key_auto_play and intent_key_thumb. Both "video" and "poster" are resolver inputs
     * passed through MediaUrlResolver.resolveResourceId. The poster is resolved only when present,
     * so an empty poster is passed on as it is. autoPlay defaults to true. A null context, null
     * params or empty video returns without launching.
     */
    public static void playVideo(Context context, JSONObject params) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-798520601")) {
            change.ipc$dispatch("-798520601", new Object[]{context, params});
            return;
        }
        if (context != null && params != null) {
            String video = JsonMapConverter.getString(params, "video", null);
            Log.e(TAG, "handleOpenVideoViewer: videoUrl = " + video);
            if (TextUtils.isEmpty(video)) {
                return;
            }
            String videoUrl = MediaUrlResolver.resolveResourceId(video);
            String poster = JsonMapConverter.getString(params, "poster", null);
            String posterUrl = !TextUtils.isEmpty(poster) ? MediaUrlResolver.resolveResourceId(poster) : poster;
            boolean autoPlay = JsonMapConverter.getBoolean(params, "autoPlay", true);
            Bundle bundle = new Bundle();
            bundle.putString("intent_key_play_url", videoUrl);
            bundle.putBoolean("intent_key_auto_play", autoPlay);
            VideoPlayerThumbObject thumb = new VideoPlayerThumbObject();
            thumb.setUrl(posterUrl);
            bundle.putSerializable("intent_key_thumb", thumb);
            LiveInterface.getInstance().launchLiveSession(context, bundle);
            return;
        }
        Log.e(TAG, "handleOpenVideoViewer: object null");
    }

    /**
     * Shows "text" as a toast whose kind depends on "type": 0 is a success toast, 2 is an error
     * toast, and any other value, including the default 1, is a plain toast. Blank or
     * all-whitespace text shows nothing.
     */
    public static void showToastMessage(JSONObject params) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "273116669")) {
            change.ipc$dispatch("273116669", new Object[]{params});
            return;
        }
        if (params == null) {
            return;
        }
        String text = NativeEventHandler.getValueAsString(params.get("text"));
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
            int type = JsonMapConverter.getInt(params, "type", 1);
            if (type == 0) {
                DtToastTool.showSuccess(text, Toast.LENGTH_SHORT);
            } else if (type == 2) {
                DtToastTool.showError(text, Toast.LENGTH_SHORT);
            } else {
                ActivityUtils.showToast(text);
            }
        }
    }

    /**
     * Opens the "url" argument in the common web view. The url may be a plain value, converted
     * with toString, or an object whose "android" field holds the link. When extra.float is "true"
     * or parses to a positive height, the url is wrapped as an encoded parameter of the panel
     * page, and a positive height also adds the semi-height flag. For example, float "300" gives
     * the semi-height panel, while "true" with no positive height gives the base panel. A blank
     * url opens nothing. The click is still tracked unless context was null.
     */
    public static void openLink(@NonNull Context context, @NonNull CardRequest request) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1693427348")) {
            change.ipc$dispatch("1693427348", new Object[]{context, request});
            return;
        }
        if (context == null) {
            return;
        }
        JSONObject arguments = request.arguments;
        String floatValue = null;
        String url;
        if (arguments != null) {
            Object urlValue = arguments.get("url");
            if (urlValue instanceof JSONObject) {
                url = JsonMapConverter.getString((JSONObject) urlValue, "android", null);
            } else if (urlValue != null) {
                url = urlValue.toString();
            } else {
                url = null;
            }
        } else {
            url = null;
        }
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim())) {
            Bundle bundle = new Bundle();
            JSONObject extra = request.extra;
            if (extra != null) {
                floatValue = JsonMapConverter.getString(extra, "float", null);
            }
            // floatValue stays null when extra or its "float" entry is absent; parseInt receives 0
            // as its default for that case.
            int floatHeight = NumberParser.parseInt(floatValue, 0);
            // open the link inside a floating panel
            if ("true".equals(floatValue) || floatHeight > 0) {
                String panelUrl = floatHeight > 0
                        ? new StringBuilder().append("https://applink.example/page/link?target=panel")
                        .append("&mobileHeight=semi").toString() : "https://applink.example/page/link?target=panel";
                try {
                    // Encoding the url keeps its own query string from merging with the panel
                    // page's parameters. If encoding throws, the failure is ignored and url keeps
                    // its unwrapped value.
                    url = panelUrl + "&url=" + URLEncoder.encode(url, "UTF-8");
                } catch (Throwable e) {}
                Log.e(TAG, "openLink: url = " + url);
            }
            bundle.putString("url", url);
            // Marks the web view environment as dx_widget for every link, whether or not it was
            // wrapped for a panel.
            bundle.putString("intent_key_env_for_panel", "dx_widget");
            LightAppRuntimeReverseInterface.getInterfaceImpl().navToCommonWebView(context, bundle);
        }
        trackClick(request);
    }

    /**
     * Routes a request by eventType. openLink and callNativeHandler are handled in this class,
     * while sendCardRequest and eventChain go to cardContext.eventDispatcher. Any other event type
     * is ignored and the callback is never invoked.
     */
    public static void dispatchAction(String cardId, long cardInstanceId, CardRequest request, CardContext cardContext,
            WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "965181622")) {
            change.ipc$dispatch("965181622", new Object[]{cardId, cardInstanceId, request, cardContext, callback});
            return;
        }
        if (TextUtils.equals("openLink", request.eventType)) {
            handleOpenLink(cardContext.context, request, callback);
            return;
        }
        if (TextUtils.equals("callNativeHandler", request.eventType)) {
            callNativeHandler(cardContext, request, callback);
            return;
        }
        if (TextUtils.equals("sendCardRequest", request.eventType)) {
            JSONObject arguments = request.arguments;
            // The card instance id is added only when the caller did not supply one, so an
            // explicit cardInstanceId in the arguments wins. Null arguments are forwarded as null.
            if (arguments != null && !arguments.containsKey("cardInstanceId")) {
                arguments.put("cardInstanceId", cardInstanceId);
            }
            cardContext.eventDispatcher.sendCardRequest(cardId, arguments, callback, true);
            return;
        }
        if (TextUtils.equals("eventChain", request.eventType)) {
            cardContext.eventDispatcher.innerWaveEventChain(cardId, request.arguments, callback);
        }
    }

    /**
     * Builds a CardRequest from the event type and the JSON text of the arguments, then dispatches
     * it. The arguments are parsed once here, so every downstream handler reads the same
     * JSONObject and can modify it in place, as sendCardRequest does.
     */
    public static void dispatchCardEvent(String cardId, CardContext cardContext, long cardInstanceId, String eventType,
            String arguments, WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1099708602")) {
            change.ipc$dispatch("-1099708602", new Object[]{cardId, cardContext, cardInstanceId, eventType, arguments, callback});
            return;
        }
        CardRequest request = new CardRequest();
        request.eventType = eventType;
        request.arguments = JsonParser.parseObject(arguments);
        dispatchAction(cardId, cardInstanceId, request, cardContext, callback);
    }

    /**
     * Wraps openLink for dispatchAction and reports success with a null payload once the link has
     * been handed off or skipped.
     */
    public static void handleOpenLink(Context context, CardRequest request, WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-636232452")) {
            change.ipc$dispatch("-636232452", new Object[]{context, request, callback});
            return;
        }
        openLink(context, request);
        if (callback != null) {
            callback.onSucceed(null);
        }
    }

    /**
     * Sends a click event to DoraemonUT when trackInfo has a non-blank "key", copying the optional
     * "params" object into a string map. Any exception during conversion or reporting is
     * swallowed, so tracking can never interrupt openLink.
     */
    public static void trackClick(CardRequest request) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-603066049")) {
            change.ipc$dispatch("-603066049", new Object[]{request});
            return;
        }
        if (request != null) {
            JSONObject trackInfo = request.trackInfo;
            if (trackInfo != null) {
                String key = JsonMapConverter.getString(trackInfo, "key", null);
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(key.trim())) {
                    JSONObject trackParams = JsonMapConverter.getJSONObject(request.trackInfo, "params", null);
                    Map<String, String> map = new HashMap<>();
                    try {
                        if (trackParams != null) {
                            Map<String, String> paramMap = JsonMapConverter.toStringMap(trackParams);
                            if (paramMap != null) {
                                map.putAll(paramMap);
                            }
                        }
                        DoraemonUT.ctrlClicked(key, map);
                    } catch (Exception e) {}
                }
            }
        }
    }

    /**
     * Entry point for card events: unpacks the instance id, event type and argument JSON from the
     * event info and passes them on unchanged.
     */
    public static void handleCardEvent(@NonNull String cardId, CardContext cardContext, @NonNull WaveCardEventInfo info,
            @NonNull WaveCardEventCallBack callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-196442269")) {
            change.ipc$dispatch("-196442269", new Object[]{cardId, cardContext, info, callback});
            return;
        }
        dispatchCardEvent(cardId, cardContext, info.cardInstanceId, info.eventType, info.arguments, callback);
    }
}
