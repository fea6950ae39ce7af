package unnamed;

import java.util.Locale;

/** Helpers for activities, views and the device that most screens call. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True where the app's language is Chinese. */
    public static boolean isChineseLocale() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    /** The bitmap of a drawable resource, or null where it is not a bitmap. */
    public static android.graphics.Bitmap decodeBitmap(android.content.res.Resources resources, int id) {
        return android.graphics.BitmapFactory.decodeResource(resources, id);
    }

    /** Hides the soft keyboard that the view holds. */
    public static void hideSoftInput(android.content.Context context, android.view.View view) {
        if (context == null || view == null) {
            return;
        }
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows a short toast of a string resource. */
    public static void showToast(int resId) {
        android.content.Context context = AppContextHolder.getInstance().getContext();
        android.widget.Toast.makeText(context, context.getString(resId), android.widget.Toast.LENGTH_SHORT).show();
    }

    /** dp to pixels at the screen density of the context, rounded. */
    public static int dipToPx(android.content.Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /** The wall-clock time in milliseconds. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** A worker that runs tasks on a background thread of that name. */
    public static NamedWorker createWorker(String name) {
        return new NamedWorker(name);
    }

    /** A named worker thread, started with its work. */
    public static final class NamedThread {
        private final String name;

        NamedThread(String name) {
            this.name = name;
        }

        public void start(Runnable work) {
            new Thread(work, name).start();
        }
    }

    public static NamedThread createThread(String name) {
        return new NamedThread(name);
    }

    /** True for an activity that is there and neither finishing nor destroyed. */
    public static boolean isActivityValid(android.app.Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The app's default language is Chinese. */
    public static boolean isDefaultLanguage() {
        return isChineseLocale();
    }

    /** English is the alternate language. */
    public static boolean isAlternateLanguage() {
        return Locale.ENGLISH.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    public static boolean isMultiLanguageEnabled() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("general", "multi_language_enable", false);
    }

    /** The local switch for shooting with the Taopai SDK. */
    public static boolean isTaopaiShootingSwitchOn() {
        return PreferenceStore.getBoolean("pref_key_taopai_shooting", false);
    }

    /** Whether the activity flags that the server set hold the given bit. */
    public static boolean hasFlag(int flag) {
        String flags = com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getString("general", "activity_flags", "0");
        return (NumberParser.parseInt(flags, 0) & flag) != 0;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** True while the activity is neither finishing nor destroyed. */
    public static boolean isValid(android.app.Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** True where the app's language writes no spaces between words (Chinese, Japanese). */
    public static boolean isNoSpaceLocale() {
        String language = Locale.getDefault().getLanguage();
        return Locale.CHINESE.getLanguage().equals(language) || Locale.JAPANESE.getLanguage().equals(language);
    }

    public static boolean isActivityAlive(android.app.Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static NamedThread newThread(String name) {
        return new NamedThread(name);
    }

    public static int dp2px(android.content.Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void showToastText(String text) {
        android.widget.Toast.makeText(AppContextHolder.getInstance().getContext(), text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Shows a failed call's reason, or its code where it gives no reason. */
    public static void showErrorToast(String code, String reason) {
        showToastText(reason == null || reason.isEmpty() ? code : reason);
    }

    /** The server's time; this build has no clock offset from a server, so the device time. */
    public static long getServerTime() {
        return System.currentTimeMillis();
    }

    public static void showToast(String text) {
        showToastText(text);
    }

    public static boolean isSdkAtLeast(int sdk) {
        return android.os.Build.VERSION.SDK_INT >= sdk;
    }

    /** The app's language tag (e.g. "zh-CN"). */
    public static String getLocale() {
        return Locale.getDefault().toLanguageTag();
    }

    /** Shows a failed call's reason to the user. */
    public static void showError(String code, String reason) {
        android.widget.Toast.makeText(AppContextHolder.getInstance().getContext(),
                android.text.TextUtils.isEmpty(reason) ? String.valueOf(code) : reason, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Whether the app runs as a 64-bit process. */
    public static boolean is64Bit() {
        return android.os.Process.is64Bit();
    }

    /** The activity in front, or null. */
    public static android.app.Activity getTopActivity() {
        return ActivityStack.getTopActivity();
    }

    /** True unless the context is an activity that is finishing or destroyed. */
    public static boolean isContextAlive(android.content.Context context) {
        if (context == null) {
            return false;
        }
        return !(context instanceof android.app.Activity) || isActivityValid((android.app.Activity) context);
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth(android.content.Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen's height in pixels. */
    public static int getScreenHeight(android.content.Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Whether the activity draws under the status bar (a translucent status bar). */
    public static boolean isImmersive(android.app.Activity activity) {
        return activity != null && (activity.getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /** A worker that runs tasks off the main thread, under the name. */
    public static NamedThread getExecutor(String name) {
        return createThread(name);
    }

    /** True for a context that is a live activity, or any other context that is there. */
    public static boolean isActivityAlive(android.content.Context context) {
        if (context instanceof android.app.Activity) {
            return isActivityAlive((android.app.Activity) context);
        }
        return context != null;
    }

    /** The screen's width in pixels. */
    public static int screenWidth(android.content.Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void showToastWithGravity(String text, int gravity, int xOffset, int yOffset) {
        com.alibaba.android.dingtalkui.widget.toast.DtToastTool.showWithGravity(text, gravity, xOffset, yOffset);
    }

    public static NamedThread getThread(String name) {
        return new NamedThread(name);
    }

    /** True while the device has a connected network. */
    public static boolean isNetworkAvailable(android.content.Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager)
                context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The screen's height in pixels. */
    public static int getScreenHeight(android.app.Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen's height in pixels. */
    public static int screenHeight(android.content.Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** dp to pixels at the screen density of the context. */
    public static float dp2pxFloat(android.content.Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Sets up a full-screen page's window; keepScreenOn keeps the screen from sleeping. */
    public static void setupWindow(android.app.Activity activity, boolean keepScreenOn) {
        if (keepScreenOn) {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** True for an activity that is there and neither finishing nor destroyed. */
    public static boolean isActivityActive(android.app.Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The birthday mark in the conversation list (remote key "im/birthday_remind_enable"); on unless set off. */
    public static boolean isBirthdayEnabled() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("im", "birthday_remind_enable", true);
    }

    /** A foldable device that can stand half folded. */
    public static boolean isHalfFoldDevice() {
        return DeviceUtil.isFoldable();
    }

    /** A dialog may be shown on the activity: it is active and its window is attached. */
    public static boolean isActivitySafeForDialog(android.app.Activity activity) {
        return isActivityValid(activity) && activity.getWindow() != null;
    }

    /** Shows a server error: its reason, or the code when there is no reason. */
    public static void showErrorDetail(String code, String reason) {
        android.widget.Toast.makeText(AppContextHolder.getInstance().getContext(),
                android.text.TextUtils.isEmpty(reason) ? code : reason, android.widget.Toast.LENGTH_SHORT).show();
    }


    /** The activity that the context is, or wraps; null when there is none. */
    public static android.app.Activity getActivity(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static android.graphics.Bitmap getResourceBitmap(android.content.res.Resources resources, int id) {
        return android.graphics.BitmapFactory.decodeResource(resources, id);
    }

    public static boolean isNetworkConnected(android.content.Context context) {
        return isNetworkAvailable(context);
    }

    /** An extra-large screen. */
    public static boolean isLargeScreen() {
        android.content.res.Configuration configuration = ResourceUtils.getContext().getResources().getConfiguration();
        return (configuration.screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
                >= android.content.res.Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /** The wall-clock time in milliseconds, as a load's timestamp. */
    public static long currentTimestamp() {
        return System.currentTimeMillis();
    }

    /** Shows a short toast of a string resource. */
    public static void showToastRes(int resId) {
        showToast(resId);
    }
    /** The activity on top of the app's stack, alive. */
    public static boolean isResumed(android.app.Activity activity) {
        return isActivityAlive(activity) && ActivityStack.getTopActivity() == activity;
    }
    public static boolean isActive(android.app.Activity activity) {
        return isActivityAlive(activity);
    }
    public static long now() {
        return System.currentTimeMillis();
    }
    public static boolean isSafeForDialog(android.app.Activity activity) {
        return isActivityAlive(activity) && !activity.isFinishing();
    }
    public static int dpToPx(android.content.Context context, float dp) {
        android.content.res.Resources resources = context != null ? context.getResources() : android.content.res.Resources.getSystem();
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
    public static void showMessage(android.app.Activity activity, String message) {
        if (isActivityAlive(activity)) {
            android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** Whether the app runs in its home market (the device's region is China). */
    public static boolean isDomestic() {
        return "CN".equalsIgnoreCase(java.util.Locale.getDefault().getCountry());
    }

    /** The width of the screen's window, in pixels. */
    public static int getWindowWidth(android.app.Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /** The height of the system status bar, or 0 where the system names none. */
    public static int getStatusBarHeight(android.app.Activity activity) {
        if (activity == null) {
            return 0;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Whether the active network is Wi-Fi. */
    public static boolean isWifiConnected(android.content.Context context) {
        android.net.ConnectivityManager manager = context == null ? null
                : (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifi(android.content.Context context) {
        return isWifiConnected(context);
    }

    /** Whether the device's maker has a page that keeps the app's notices coming (the device-adapt guide). */
    public static boolean supportsDeviceAdapt() {
        return RomUtils.isHuawei() || RomUtils.isXiaomiRom() || DeviceUtil.isOppo() || DeviceUtil.isVivo() || DeviceUtil.isLetv();
    }

    /** Whether the guide has its Android 8 pages (notification channels). */
    public static boolean supportsOreoDeviceAdapt() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O;
    }

    /** A search box that shows its field at once, with the hint of that string. */
    public static android.widget.SearchView createSearchView(android.app.Activity activity, int hintRes) {
        android.widget.SearchView searchView = new android.widget.SearchView(activity);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(activity.getString(hintRes));
        return searchView;
    }

    /** Brings up the keyboard for the view. */
    public static void showSoftInput(android.content.Context context, android.view.View view) {
        android.view.inputmethod.InputMethodManager manager =
                (android.view.inputmethod.InputMethodManager) context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, 0);
        }
    }

    /** A pop-up may be shown on the activity. */
    public static boolean canShowPopup(android.app.Activity activity) {
        return isActivitySafeForDialog(activity);
    }

    /** Whether the fragment is added to a host that can still show it. */
    public static boolean isFragmentValid(androidx.fragment.app.Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached()
                && isActivityValid(fragment.getActivity());
    }

    /** Whether the activity is alive and in the resumed state. */
    public static boolean isActivityResumed(android.app.Activity activity) {
        return isActivityValid(activity) && activity.getWindow() != null && activity.hasWindowFocus();
    }

    /** The height of the screen's status bar, in pixels; 0 where the system names none. */
    public static int getStatusBarHeight(android.content.Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isAlive(android.app.Activity activity) {
        return isActivityAlive(activity);
    }

    public static void showToast(String text, int duration) {
        android.widget.Toast.makeText(AppContextHolder.getInstance().getContext(), text, duration).show();
    }

    /** The active network's type ("WIFI", "MOBILE", ...), or "NONE" without a connection. */
    public static String getNetworkType(android.content.Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    public static void debugLog(String message) {
        android.util.Log.d("WorkApp", message);
    }

    public static NamedThread newWorkerThread(String name) {
        return new NamedThread(name);
    }

    /** Where background work of the named caller runs. */
    public static NamedThread getTaskQueue(String name) {
        return new NamedThread(name);
    }

    public static void reportError(String code, String reason) {
        showError(code, reason);
    }

    public static void showToastById(int resId) {
        showToast(resId);
    }

    /** An error dialog over the page on top; none while no page is shown. */
    public static void showErrorDialog(String title, String message) {
        android.app.Activity top = ActivityStack.getTopActivity();
        if (top != null && !top.isFinishing()) {
            new android.app.AlertDialog.Builder(top).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    /** Whether the activity is still there to show something in. */
    public static boolean isActivityAvailable(android.app.Activity activity) {
        return isActivityAlive(activity);
    }

    /** The app's language as "language_COUNTRY" (such as "zh_CN"), from the default locale. */
    public static String getCurrentLanguage() {
        return java.util.Locale.getDefault().toString();
    }

    public static void hideKeyboard(android.app.Activity activity, android.view.View view) {
        hideSoftInput(activity, view);
    }

    /** Whether the fragment is added to a live activity. */
    public static boolean isFragmentActive(androidx.fragment.app.Fragment fragment) {
        return fragment != null && fragment.isAdded() && isActivityActive(fragment.getActivity());
    }

    /** The app's version name; empty when the package manager does not know it. */
    public static String getAppVersion(android.content.Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Pixels as dp on the context's screen. */
    public static float toDp(android.content.Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** Pixels as dp on the context's screen. */
    public static float px2dp(android.content.Context context, int px) {
        return toDp(context, px);
    }

    /** Scaled pixels as pixels on the context's screen. */
    public static int sp2px(android.content.Context context, int sp) {
        return (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    /** The framework's thread pool, its tasks in the named group, at most concurrents of them at once. */
    public static com.alibaba.doraemon.threadpool.Thread obtainThread(String groupName, int concurrents) {
        com.alibaba.doraemon.threadpool.Thread thread = (com.alibaba.doraemon.threadpool.Thread) com.alibaba.doraemon.Doraemon.getArtifact("THREAD");
        thread.addThread2Group(groupName);
        thread.setGroupConcurrents(concurrents);
        return thread;
    }

    /** Whether files are picked with the system's document picker (from Android 11, where apps no longer browse shared storage). */
    public static boolean useSystemFilePicker() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R;
    }

    private static final java.util.concurrent.atomic.AtomicLong SEED = new java.util.concurrent.atomic.AtomicLong(System.nanoTime());

    /** A number that no earlier call gave, which a page hands to a page it opens to know that page's answer again. */
    public static long generateSeed() {
        return SEED.incrementAndGet();
    }

    /** Shows a failed server call's reason to the user. */
    public static void showRpcError(String code, String reason) {
        showError(code, reason);
    }

    /** The app's version name, or "" when the package is not found. */
    public static String getClientVersion(android.content.Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A size in pixels as the float that a card's layout data carries. */
    public static float convertToPx(android.content.Context context, int px) {
        return (float) px;
    }

    /** Whether a page can still show a dialog: it is there, not finishing and not destroyed. */
    public static boolean canOperate(android.app.Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Keeps the screen on while the page is open, or lets it go off again. */
    public static void setKeepScreenOn(android.app.Activity activity, boolean keepOn) {
        if (activity == null) {
            return;
        }
        if (keepOn) {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** Whether the context is an activity that is alive. */
    public static boolean isActive(android.content.Context context) {
        return context instanceof android.app.Activity && isActivityAlive((android.app.Activity) context);
    }

    /** The time used when a day has no start to give: now. */
    public static long getDefaultMillis() {
        return System.currentTimeMillis();
    }

    public static void showErrorToast(int resId) {
        showToast(resId);
    }

    public static void showSuccessToast(String text) {
        showToastText(text);
    }

    /** Menu icons are given as icon-font text (here: a short word each). */
    public static boolean isFontIconEnabled() {
        return true;
    }

    public static String formatFileSize(long size) {
        return FileTypeUtils.formatFileSize(size);
    }

    /** Shows the soft keyboard for the text field. */
    public static void showKeyboard(android.app.Activity activity, android.widget.EditText input) {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(input, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The activity can be worked with (not finishing or destroyed). */
    public static boolean isActivityUsable(android.app.Activity activity) {
        return isActivityValid(activity);
    }

    public static long getCurrentTimeMillis() {
        return currentTimeMillis();
    }

    /** The context can still show something: not an activity that finishes or is gone. */
    public static boolean isContextValid(android.content.Context context) {
        if (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            android.content.Context base = ((android.content.ContextWrapper) context).getBaseContext();
            if (base instanceof android.app.Activity) {
                context = base;
            }
        }
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /** The pixels in dp of the context's screen (the app's when context is null). */
    public static float pxToDip(android.content.Context context, int px) {
        android.content.Context ctx = context != null ? context : AppContextHolder.getInstance().getContext();
        return px / ctx.getResources().getDisplayMetrics().density;
    }

    /** An error dialog with the message over the activity, while it is alive. */
    public static void showErrorDialog(android.app.Activity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            new android.app.AlertDialog.Builder(activity).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public static int getDisplayWidth(android.app.Activity activity) {
        return getScreenWidth(activity);
    }
}
