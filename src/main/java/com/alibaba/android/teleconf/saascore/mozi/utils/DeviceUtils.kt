/*
 * Static device probes used by conference code: UI mode type, a thermal-zone reading, screen
 * diagonal and pixel size, foldable and half-fold detection, magic-window support and performance
 * level. The foldable check combines a Samsung model-prefix list, a reflective lookup on vivo
 * devices and a generic DeviceUtil test. supportsHalfFold stores its answer in the session's local
 * extension map under one key, so the checks run at most once per session. Remote config from
 * GaeaConfigInterface switches pad layout and supplies the magic-window flags.
 */
package com.alibaba.android.teleconf.saascore.mozi.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface
import com.alibaba.android.mozisdk.SessionConfig
import com.alibaba.android.mozisdk.bean.BeanContext
import com.alibaba.android.mozisdk.bean.ConfActivityProvider
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.deviceevaluator.DeviceEvaluatorService
import com.alibaba.android.mozisdk.helper.DeviceCompatHelper
import com.alibaba.doraemon.Doraemon

import java.io.File
import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.math.sqrt

import unnamed.ActivityUtils
import unnamed.ConfLogger
import unnamed.DeviceUtil
import unnamed.ConfFeatureFlags
import unnamed.FileUtils
import unnamed.StringCodec
import unnamed.ThrowableUtils
import unnamed.VendorUtils

open class DeviceUtils {
    companion object {
        /**
         * Prefixes are lowercase because they are matched against the lowercased Build.MODEL, e.g.
         * "SM-F9160" becomes "sm-f9160", which starts with "sm-f9".
         */
        val mSamsungFoldableDeviceModelPrefix: List<String> by lazy { listOf("sm-f9", "sm-w202", "sm-w90") }

        @JvmStatic
        fun getUiModeType(context: Context?): Int {
            // A null context or missing resources gives 0, which equals
            // Configuration.UI_MODE_TYPE_UNDEFINED.
            val configuration = context?.resources?.configuration ?: return 0
            return configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
        }

        @JvmStatic
        fun getDeviceTemperature(): Float {
            val readLine = FileUtils.readString(File("/sys/devices/virtual/thermal/thermal_zone0/temp"))
            // An unreadable file or non-numeric text yields -100. For example, "42000" parses to
            // 42000.0.
            val result = StringCodec.parseFloat(readLine?.trim()?.toString(), -100.0f)
            // Above Android M the value is divided by 1000, so 42000 becomes 42.0 and the -100
            // fallback becomes -0.1.
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) result / 1000 else result
        }

        @JvmStatic
        fun getScreenDiagonalInches(context: Context?): Float {
            val metrics = context?.resources?.displayMetrics ?: return 0f
            val dpiX: Float = metrics.xdpi
            val dpiY: Float = metrics.ydpi
            // Zero dpi would make the divisions below infinite, so the method returns 0 instead.
            if (dpiX == 0f || dpiY == 0f) {
                return 0f
            }

            // Example: 1080x2400 px at 400 dpi on both axes gives 2.7 and 6.0 inches, so the
            // diagonal is sqrt(7.29 + 36) ≈ 6.58.
            val widthInches = metrics.widthPixels / dpiX
            val heightInches = metrics.heightPixels / dpiY
            return sqrt((widthInches * widthInches + heightInches * heightInches).toDouble()).toFloat()
        }

        @JvmStatic
        fun getRealScreenSize(context: Context?): Point? {
            // Failure paths return this empty Point (0,0), never null.
            val screenSize = Point()
            if (context == null) {
                return screenSize
            }

            val windowManager: WindowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                    ?: return screenSize
            val display = windowManager.defaultDisplay ?: return screenSize

            // On M and later the display mode's physical size is preferred. If the mode is null,
            // getRealSize fills the point instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                windowManager.defaultDisplay.mode?.let {
                    screenSize.x = it.physicalWidth
                    screenSize.y = it.physicalHeight
                    return screenSize
                }
            }

            display.getRealSize(screenSize)
            return screenSize
        }

        /**
         * 是否是支持半折叠特性的可折叠设备
         */
        fun isFoldableSession(confSession: IConfSession?): Boolean {
            // Returns true as soon as any of the Samsung prefix, vivo reflection or DeviceUtil
            // checks reports a foldable.
            return isSamsungFoldable() || isFtFoldable() || DeviceUtil.isFoldable()
        }
        /** The meeting's panels follow the orientation and width of a pad (remote switch). */
        @JvmStatic
        fun isConfPadLayoutOpt(): Boolean =
            GaeaConfigInterface.getInstance().getBooleanValue("tele_conf", "conf_pad_layout_opt", false)

        @JvmStatic
        val isHalfFoldDevice: Boolean
            get() = ActivityUtils.isHalfFoldDevice()

        @JvmStatic
        fun supportsMagicWindow(context: Context? = null): Boolean {
            // An explicit context wins. Otherwise the activity comes from the ConfActivityProvider
            // bean, and if neither exists the answer is false.
            val activity = context ?: BeanContext.getBean<ConfActivityProvider?>(
                ConfActivityProvider::class.java
            )?.confActivity ?: return false
            // When the remote key is not configured, an empty flag string is passed on.
            val flags = GaeaConfigInterface.getInstance().getString(
                "conf",
                SessionConfig.GrayKey.DEVICE_MAGIC_WINDOW_FLAGS.key,
                ""
            )
            return DeviceCompatHelper.isMagicWindowSupported(activity, flags)
        }

        fun isSamsungFoldable(): Boolean {
            if (!DeviceUtil.isSamsung()) {
                return false
            }
            val model = Build.MODEL.lowercase(Locale.getDefault())
            return mSamsungFoldableDeviceModelPrefix.any {
                model.startsWith(
                    it
                )
            }
        }

        // Reads the device type from the hidden FtDeviceInfo class through reflection
        fun isFtFoldable(): Boolean {
            // The reflective lookup is attempted only on vivo. Every other vendor gets false.
            if (VendorUtils.isVivo()) {
                try {
                    ConfLogger.log(
                        "DeviceUtils",
                        "supportHalfFold(): get FtDeviceInfo class.",
                    )
                    // If the class or method does not exist, an exception is thrown and handled by
                    // the catch below.
                    val clz = Class.forName("android.util.FtDeviceInfo")
                    ConfLogger.log(
                        "DeviceUtils",
                        "supportHalfFold(): get FtDeviceInfo class with clz = [$clz], getDeviceTypeMethod."
                    )
                    val getDeviceTypeMethod = clz.getMethod("getDeviceType")
                    getDeviceTypeMethod.isAccessible = true
                    val deviceTypeStr: String? =
                        getDeviceTypeMethod.invoke(null) as String?
                    if ("foldable" == deviceTypeStr?.lowercase(Locale.getDefault())) {
                        return true
                    }
                } catch (e: Exception) {
                    // In debug mode the exception is rethrown so the failure is visible. Otherwise
                    // it is logged and the method returns false.
                    if (Doraemon.MODE_DEBUG == Doraemon.getRunningMode()) {
                        throw e
                    }
                    ConfLogger.log(
                        "DeviceUtils",
                        "supportHalfFold() called with: exception: msg = [" + e.message + "], stackTrace = [" + ThrowableUtils.getStackTrace(
                            e
                        ) + "] ",
                    )
                }
            }
            return false
        }

        @JvmStatic
        fun supportsHalfFold(confSession: IConfSession?): Boolean {
            if (confSession == null) {
                return false
            }

            val localExtension = confSession.localExtension ?: return false

            // A stored value short-circuits the checks, so each session's answer stays fixed after
            // the first call.
            val cached: Boolean? = localExtension.get("support_half_fold_android") as Boolean?

            return if (cached != null) {
                cached
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                ConfLogger.log(
                    "DeviceUtils",
                    "supportHalfFold() params: isAndROrAbove = [false]"
                )
                localExtension.put("support_half_fold_android", false)
                false
            } else if (ConfFeatureFlags.isFoldDeviceLimitRemoved()) {
                ConfLogger.log("DeviceUtils", "removeFoldDeviceLimit")
                localExtension.put("support_half_fold_android", true)
                true
            } else {
                // Despite the variable's name, this value combines all three foldable checks, not
                // only the vivo one.
                val isVivoFoldableDevice = isFoldableSession(confSession)
                ConfLogger.log(
                    "DeviceUtils",
                    "supportHalfFold() params: isVivoFoldableDevice = [" + isVivoFoldableDevice + "]"
                )
                localExtension.put("support_half_fold_android", isVivoFoldableDevice)
                isVivoFoldableDevice
            }
        }

        @JvmStatic
        fun isTopPerformanceDevice(confSession: IConfSession?): Boolean {
            // Performance level 2 is the one treated as top tier.
            return hasPerformanceLevel(confSession, 2)
        }

        fun hasPerformanceLevel(confSession: IConfSession?, deviceLevel: Int): Boolean {
            if (confSession != null) {
                val service = confSession.getAPI(DeviceEvaluatorService::class.java)
                // If the evaluator service is missing, the comparison is null == level, which is
                // false.
                return service?.currentPerformanceLevel == deviceLevel
            }
            return false
        }
    }
}
