/*
 * Gathers device identifiers and hardware facts into a model for reporting. A lazily made
 * singleton holds the OAID, Android ID and IMEI, each kept after its first non-empty read. The
 * OAID is only filled once scheduleOaidFetch has posted a delayed fetch that runs on a worker
 * thread. createDeviceInfoModel reads these ids through the singleton and adds locale, build,
 * memory, disk, carrier, MAC and screen data. Memory, disk and carrier values sit in static caches
 * shared by all calls, and each read that can fail logs its error and leaves its field unset.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.circle.idl.concircle.model.category.CCDeviceInfoModel;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.utils.MD5Util;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.alibaba.wireless.security.aopsdk.replace.com.alibaba.openid.OpenDeviceId;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @description: 设备信息
 */
public class DeviceInfoHelper {

    public static DeviceInfoHelper instance;
    /**
     * The sentinel -1 means not read yet; only a positive reading is reused, so a zero or failed
     * read is tried again on the next call.
     */
    public static long cachedMemoryKb = -1L;
    public static long cachedDiskKb = -1L;
    /**
     * Reused only when non-empty, so an empty operator name is looked up again each time.
     */
    public static String cachedCarrierName;

    public String oaid;
    public String androidId;
    public String imei;

    @NonNull
    public static CCDeviceInfoModel createDeviceInfoModel() {
        long startElapsed = SystemClock.elapsedRealtime();
        CCDeviceInfoModel model = new CCDeviceInfoModel();
        // Until the delayed OAID fetch has finished this is still null, and the IMEI path below is
        // taken.
        String deviceOaid = getInstance().getOaid();
        // With collection switched off, the model carries the OAID alone, possibly null, and none
        // of the other fields.
        if (!ConfigManager.isDeviceInfoCollectEnabled()) {
            model.oaid = deviceOaid;
            return model;
        }
        // Exactly one of oaid and imei is set: the IMEI is read only when the OAID is empty or all
        // zeros.
        if (isEmptyDeviceId(deviceOaid)) {
            model.imei = getInstance().getImei();
        } else {
            model.oaid = deviceOaid;
        }
        // elapsedRealtime counts milliseconds since boot, so this is the uptime at the start of
        // the call, not a wall-clock time.
        model.systemBootTimeMilliSec = String.valueOf(startElapsed);
        try {
            Locale locale = Locale.getDefault();
            if (locale != null) {
                model.country = locale.getCountry();
                model.language = locale.getLanguage();
                // The formatter runs in the default zone, so the offset is the device's own; a
                // device eight hours east of GMT gives "GMT+0800".
                model.timeZone = "GMT" + new SimpleDateFormat("Z", locale)
                        .format(Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime());
            }
        } catch (Throwable e) {
            AppLogger.e("create device locale info error:" + e);
        }
        model.osVersion = String.valueOf(Build.VERSION.getRELEASE());
        model.deviceModel = Build.getMODEL();
        try {
            model.deviceNameMd5 = MD5Util.md5(android.os.Build.DEVICE);
            if (cachedMemoryKb > 0L) {
                model.physicalMemoryKBytes = cachedMemoryKb;
            } else {
                ActivityManager activityManager = (ActivityManager) AppEnvironment.getInstance().getContext().getSystemService("activity");
                if (activityManager != null) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    // totalMem is in bytes; for example, 4294967296 bytes gives 4194304 KB, stored
                    // in both the model and the cache.
                    cachedMemoryKb = model.physicalMemoryKBytes = memoryInfo.totalMem / 1024L;
                }
            }
        } catch (Throwable e) {
            AppLogger.e("create device mem info error:" + e);
        }
        try {
            if (cachedDiskKb > 0L) {
                model.hardDiskSizeKBytes = cachedDiskKb;
            } else {
                StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                long blockSize = statFs.getBlockSizeLong();
                // Multiplies before dividing so no fraction is lost: 1000 blocks of 4096 bytes
                // give 4096000 bytes, or 4000 KB.
                cachedDiskKb = model.hardDiskSizeKBytes = statFs.getBlockCountLong() * blockSize / 1024L;
            }
            if (!TextUtils.isEmpty(cachedCarrierName)) {
                model.carrierName = cachedCarrierName;
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) AppEnvironment.getInstance().getContext().getSystemService("phone");
                if (telephonyManager != null) {
                    cachedCarrierName = model.carrierName = com.alibaba.wireless.security.aopsdk.replace.android.telephony.TelephonyManager.getSimOperatorName(telephonyManager);
                }
            }
        } catch (Throwable e) {
            AppLogger.e("CIRCLE_OAID", "create device disk info error:" + e);
        }
        long buildTime = android.os.Build.TIME;
        String buildTimeText = String.valueOf(buildTime);
        //构建时间转为 "秒::纳秒" 格式
        try {
            // Build.TIME is in milliseconds. A value of 5123 gives 5 seconds, then the last three
            // digits 123 as milliseconds padded with six zeros to nanoseconds, so "5::123000000".
            // Texts of three digits or fewer take "000" instead.
            model.systemUpdateTimeNanoSec = new StringBuilder().append(buildTime / 1000L).append("::")
                    .append(buildTimeText.length() > 3 ? buildTimeText.substring(buildTimeText.length() - 3) : "000").append("000000").toString();
        } catch (Throwable e) {
            // If building the string fails, the raw millisecond text is kept instead.
            model.systemUpdateTimeNanoSec = buildTimeText;
            AppLogger.e("CIRCLE_OAID", "parse system update time nano sec error:" + e);
        }
        model.model = Build.getMODEL();
        model.androidId = getInstance().getAndroidId();
        // The hash is only taken for a non-empty id, so androidIdMd5 stays unset when the id can't
        // be read.
        if (!TextUtils.isEmpty(model.androidId)) {
            model.androidIdMd5 = MD5Util.md5(model.androidId);
        }
        model.mac = getMacAddress();
        model.screenWidth = (long) ActivityUtils.getScreenWidth(null);
        model.screenHeight = (long) ActivityUtils.getScreenHeight(null);
        model.deviceBrand = android.os.Build.BRAND;
        model.deviceVendor = android.os.Build.MANUFACTURER;
        if (AppEnvironment.getInstance().getAppInfo().isDebugBuild()) {
            AppLogger.e("create device info coast " + (SystemClock.elapsedRealtime() - startElapsed));
        }
        return model;
    }

    public synchronized static DeviceInfoHelper getInstance() {
        if (instance == null) {
            instance = new DeviceInfoHelper();
        }

        return instance;
    }

    @SuppressLint("HardwareIds")
    @Nullable
    public static String getMacAddress() {
        try {
            WifiInfo connectionInfo = com.alibaba.wireless.security.aopsdk.replace.android.net.wifi.WifiManager.getConnectionInfo((WifiManager) ResourceUtils.getContext()
                    .getApplicationContext().getSystemService("wifi"));
            String mac;
            if (connectionInfo == null) {
                mac = null;
            } else {
                mac = com.alibaba.wireless.security.aopsdk.replace.android.net.wifi.WifiInfo.getMacAddress(connectionInfo);
            }
            //系统返回占位MAC时改从网卡读取
            return (mac == null || "02:00:00:00:00:00".equals(mac.trim()) ? getMacAddressByNetInterface() : mac).trim();
        } catch (Throwable e) {
            AppLogger.e("CIRCLE_OAID", "get mac addr err: " + e);
            return null;
        }
    }

    @NonNull
    public static String getMacAddressByNetInterface() throws Throwable {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0, in any letter case, is read, and the first match
                // ends the loop.
                if (networkInterface != null && networkInterface.getName() != null && networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = com.alibaba.wireless.security.aopsdk.replace.java.net.NetworkInterface.getHardwareAddress(networkInterface);
                    if (hardwareAddress == null) {
                        return "02:00:00:00:00:00";
                    }
                    StringBuilder builder = new StringBuilder();
                    int length = hardwareAddress.length;
                    for (int i = 0; i < length; i++) {
                        // Each byte is printed as two uppercase hex digits plus a colon, so bytes
                        // 0x0A and 0x1B give "0A:1B:". Negative bytes print unsigned, so -1 gives
                        // "FF".
                        builder.append(String.format("%02X:", Byte.valueOf(hardwareAddress[i])));
                    }
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    return builder.toString();
                }
            }
        } catch (Exception e) {
            AppLogger.e("CIRCLE_OAID", "get mac addr by net interface err: " + e);
        }
        // Also reached when no wlan0 interface exists or listing the interfaces fails, so this
        // method never returns null.
        return "02:00:00:00:00:00";
    }

    private DeviceInfoHelper() {

    }

    // oaid是否为空
    public static boolean isEmptyDeviceId(String deviceId) {
        // Both an empty string and the all-zero form count as no id.
        return TextUtils.isEmpty(deviceId) || "00000000-0000-0000-0000-000000000000".equals(deviceId);
    }

    public void scheduleOaidFetch() {
        // Skips scheduling when an OAID is already held or fetching is disabled by config.
        if (TextUtils.isEmpty(oaid) && !ConfigManager.isOaidDisabled()) {
            // Runs on the main handler after 3000 ms; that callback only starts a worker, so the
            // blocking OAID call stays off the main thread.
            MainHandler2.getHandler().postDelayed(this::fetchOaidAsync, 3000);
        }
    }


    //异步获取oaid ，不阻塞UI线程
    public final void fetchOaidAsync() {
        ActivityUtils.createWorker("CIRCLE_OAID").start(this::fetchOaid);
    }

    //oaid的获取会阻塞线程, 切换到非UI线程执行
    private void fetchOaid() {
        try {
            long startMillis = System.currentTimeMillis();
            // If getOAID throws, the assignment doesn't happen and any earlier value is kept.
            oaid = OpenDeviceId.getOAID(ResourceUtils.getContext());
            if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
                AppLogger.e("CIRCLE_OAID", ", get oaid: " + oaid + ", coast: " + (System.currentTimeMillis() - startMillis) + "ms");
            }
        } catch (Throwable e) {
            AppLogger.e("CIRCLE_OAID", ", get oaid error: " + e);
        }
    }

    @SuppressLint("HardwareIds")
    @Nullable
    public String getAndroidId() {
        // Read lazily and tried again on every call while still empty, since a failed read leaves
        // the field unset.
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = Settings.Secure.getString(ResourceUtils.getContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Throwable e) {
                AppLogger.e("CIRCLE_OAID", ", init android id error: " + e);
            }
        }

        //调试模式
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            ActivityUtils.debugLog("android id:" + androidId);
        }

        return androidId;
    }

    @Nullable
    public String getImei() {
        if (TextUtils.isEmpty(imei)) {
            try {
                // Same lazy pattern as the Android ID: only a non-empty IMEI stops later calls
                // from reading again.
                imei = PhoneInfoUtils.getImei(ResourceUtils.getContext());
                if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
                    AppLogger.e("CIRCLE_OAID", ", get imei: " + imei);
                }
            } catch (Throwable e) {
                AppLogger.e("CIRCLE_OAID", ", init imei error: " + e);
            }
        }

        //调试模式
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            ActivityUtils.debugLog("IMEI:" + imei);
        }

        return imei;
    }


    @Nullable
    public String getOaid() {

        //调试模式
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            ActivityUtils.debugLog("OAID:" + oaid);
        }

        // Returns whatever the background fetch has stored, which is null before it completes;
        // this getter never starts a fetch.
        return oaid;
    }

    /** The platform that the log monitor files the device under. */
    public static String getPlatform() {
        return "android";
    }

    /** A random id made once for this install and kept in the "device_info" preferences. */
    public static synchronized String getUuid(android.content.Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("device_info", android.content.Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        // Class-level locking, plus apply updating the in-memory preferences at once, means a
        // second caller sees the stored id and does not generate another.
        if (uuid == null) {
            uuid = java.util.UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
