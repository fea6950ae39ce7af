/*
 * Registers a fixed set of native libraries with the shared DynamicSoManager singleton and then
 * asks it to preload some of them. DynamicSoName maps each enum constant to the so name, which is
 * the key the manager receives, and to the module the library is grouped under. DynamicSoBuilder
 * collects, for one name, at most one DynamicSoInfo (architecture, sha256, url, size) plus a
 * DynamicSoType, chosen through architecture- or flag-gated helper calls. Each registerXxx method
 * fills one builder and hands it to install, which pushes the module, the download info and the
 * type into the manager. initDynamicSos runs the whole flow: it turns auto-load off, calls
 * registerAllDynamicSos, then calls preloadDynamicSos.
 */
package com.alibaba.android.rimet.tools;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.dso.DynamicSoManager;
import com.alibaba.android.dingtalkbase.dso.DynamicSoType;
import com.alibaba.dingtalk.facebox.FaceBoxInterface;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.DynamicSoInfo;
import unnamed.ProcessUtils;
import unnamed.AppContextHolder;
import unnamed.DynamicSoConfig;
import unnamed.ImLogger2;

// 动态库注册中心
public class DynamicSoInitializer {
    /**
     * Each constant carries the so name, which is the string every manager call uses as its key,
     * and a module name; the constant's own Java name is never passed on. Several so names share
     * one module: six entries map to "attendance", five to "dtplayer" and four to "alisports".
     * Some so names differ from their constant, e.g. APSE_1_1_5 is "APSE_1.1.5" and marvel_2_4_0_4
     * is "MarvelJni".
     */
    public enum DynamicSoName {
        pwp_client("pwp_client", "pwp_client"),
        istylepdfengine("istylepdfengine", "istylepdfengine"),
        APSE_1_1_5("APSE_1.1.5", "APSE_1_1_5"),
        yuvlibrary("yuvlibrary", "yuvlibrary"),
        invi_seg("invi_seg", "invi_seg"),
        authorizejni("authorizejni", "attendance"),
        dvsecurity("dvsecurity", "attendance"),
        facejni("facejni", "attendance"),
        verifyfacesdk("verifyfacesdk", "attendance"),
        snn("snn", "attendance"),
        mnn_snn_engine("mnn_snn_engine", "attendance"),
        antplayer_2_0("antplayer-2.0", "antplayer"),
        ijkffmpeg("ijkffmpeg", "antplayer"),
        tpffmpeg("tpffmpeg", "MediaEncode"),
        MediaEncode("MediaEncode", "MediaEncode"),
        TaoLive("TaoLive", "TaoLive"),
        AliNNPython("AliNNPython", "TaoLive"),
        tbffmpeg_dingtalk("tbffmpeg-dingtalk", "dtplayer"),
        taobaoplayer_dingtalk("taobaoplayer-dingtalk", "dtplayer"),
        tbplayer_dingtalk("tbplayer-dingtalk", "dtplayer"),
        tbsdl_dingtalk("tbsdl-dingtalk", "dtplayer"),
        grtn("grtn", "dtplayer"),
        taopai_ffmpeg("taopai-ffmpeg", "taopai_ffmpeg"),
        wukong_ua("wukong_ua", "wukong_ua"),
        flutter("flutter", "wukong_ua"),
        xcdn_engine("XcdnEngine", "wukong_ua"),
        encrypt_algorithm("encrypt_algorithm", "encrypt_algorithm"),
        app("app", "app"),

        // 体育统一的动态库
        body("body", "alisports"),
        count("count", "alisports"),
        ovp_body_tracking("ovp_body_tracking", "alisports"),
        sportsai_pose_analyze("sportsai_pose_analyze", "alisports"),
        tbffmpeg_2_1_0_5("tbffmpeg", "Marvel"),
        marvel_2_4_0_4("MarvelJni", "Marvel"),
        race_2_16_0_0("race", "Marvel");


        /**
         * Key string passed to DynamicSoManager and stored in DynamicSoInfo; it may contain dots
         * or dashes that a Java identifier cannot, such as "antplayer-2.0".
         */
        private String mSoName;
        /**
         * Grouping name that install hands to registerModule; no constant here has an empty module
         * name.
         */
        private String mModuleName;

        DynamicSoName(String soName, String moduleName) {
            this.mSoName = soName;
            this.mModuleName = moduleName;
        }

        public String getModuleName() {
            return mModuleName;
        }

        public String getSoName() {
            return mSoName;
        }
    }

    // 动态库下载信息的构建者类
    public static class DynamicSoBuilder {

        /**
         * The library this builder describes; install reads both its so name and its module name
         * through this field.
         */
        @NonNull
        public DynamicSoName soName;

        /**
         * Stays null until a configure call receives a non-empty url and sha256; a later such call
         * replaces it, so the builder keeps at most one architecture's info.
         */
        public DynamicSoInfo soInfo; // 下载相关信息

        /**
         * Starts as AVAILABLE and is overwritten by every configure call, including calls that
         * carry no download info.
         */
        public DynamicSoType type;

        /**
         * Only the name and the default type are set here; if no configure call follows, install
         * still registers the module and the AVAILABLE type but adds no download info.
         */
        public DynamicSoBuilder(@NonNull DynamicSoName soName) {
            this.type = DynamicSoType.AVAILABLE;
            this.soName = soName;
        }

        /**
         * 配置动态库的下载信息
         *
         * @param cpuArch 该信息归属于哪个CPU架构
         * @param sha256  动态库的SHA256
         * @param url     动态库的下载链接
         * @param size    动态库的长度
         * @param type    用于标注该动态库是否可用，为空时视为可用
         */
        public final DynamicSoBuilder configure(@NonNull String cpuArch, String sha256, String url, long size, DynamicSoType type) {
            // A null type means AVAILABLE, so the plain add helpers, which pass null, reset any
            // type an earlier call set; this is why the register methods put their type-only calls
            // before their add calls.
            if (type == null) {
                this.type = DynamicSoType.AVAILABLE;
            } else {
                this.type = type;
            }
            // Type-only callers pass null url and sha256 and return here, so they change the type
            // but leave soInfo as it was; an empty string for either value takes the same path.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(sha256)) {
                return this;
            }

            // The info is recorded under the so name, not the constant name, together with the
            // cpuArch label the caller chose.
            soInfo = new DynamicSoInfo(soName.getSoName(), sha256, cpuArch, url, size);
            return this;
        }

        /**
         * 配置armeabi下动态库信息, 64位不配置(内部会判断是32位还是64位)
         *
         * @param sha256 动态库的SHA256
         * @param url    动态库的下载链接
         * @param size   动态库的长度
         * @param type   用于标注该动态库是否可用
         */
        public DynamicSoBuilder addArmeabiIfNot64Bit(String sha256, String url, long size, DynamicSoType type) {
            //如果当前是64位机器armeabi的不需要添加
            if (ActivityUtils.is64Bit()) return this;
            // Reached only when is64Bit() is false, so on any one device either this or
            // addArm64IfIs64Bit configures the builder, never both.
            return configure("armeabi", sha256, url, size, type);
        }

        /**
         * 配置arm64-v8a下载动态库信息，32位不配置(内部会判断是32位还是64位)
         *
         * @param sha256 动态库的SHA256
         * @param url    动态库的下载链接
         * @param size   动态库的长度
         * @param type   用于标注该动态库是否可用
         */
        public DynamicSoBuilder addArm64IfIs64Bit(String sha256, String url, long size, DynamicSoType type) {
            //如果当前是32位机器arm64-v8a的不需要添加
            if (!ActivityUtils.is64Bit()) return this;
            // Worked case: on a 64-bit device addArmeabi returns early and addArm64 reaches here,
            // so soInfo holds the arm64-v8a entry and the type becomes AVAILABLE.
            return configure("arm64-v8a", sha256, url, size, type);
        }


        /**
         * 配置armeabi下动态库信息, 仅在启用armeabi时配置
         *
         * @param sha256 动态库的SHA256
         * @param url    动态库的下载链接
         * @param size   动态库的长度
         * @param type   用于标注该动态库是否可用
         */
        public DynamicSoBuilder addArmeabiIfEnabled(String sha256, String url, long size, DynamicSoType type) {
            // This gate is a config flag rather than the bitness check, and nothing here makes it
            // exclusive with isArm64Enabled; if both pass, the arm64 call, made second by every
            // caller here, replaces the armeabi soInfo.
            if (!DynamicSoConfig.isArmeabiEnabled()) return this;
            return configure("armeabi", sha256, url, size, type);
        }

        /**
         * 配置arm64-v8a下载动态库信息，仅在启用arm64-v8a时配置
         *
         * @param sha256 动态库的SHA256
         * @param url    动态库的下载链接
         * @param size   动态库的长度
         * @param type   用于标注该动态库是否可用
         */
        public DynamicSoBuilder addArm64IfEnabled(String sha256, String url, long size, DynamicSoType type) {
            // When the flag is off the builder is left untouched, type included, so an IGNORE set
            // earlier survives.
            if (!DynamicSoConfig.isArm64Enabled()) return this;
            return configure("arm64-v8a", sha256, url, size, type);
        }


        /**
         * 配置armeabi下动态库信息, 仅在允许armeabi时配置
         *
         * @param sha256 动态库的SHA256
         * @param url    动态库的下载链接
         * @param size   动态库的长度
         * @param type   用于标注该动态库是否可用
         */
        public DynamicSoBuilder addArmeabiIfAllowed(String sha256, String url, long size, DynamicSoType type) {
            // Used here only by setTypeIfArmeabi with null url and sha256, so passing this gate
            // sets the type alone.
            if (!DynamicSoConfig.isArmeabiAllowed()) return this;
            return configure("armeabi", sha256, url, size, type);
        }

        /**
         * 配置arm64-v8a下载动态库信息，仅在允许arm64-v8a时配置
         *
         * @param sha256 动态库的SHA256
         * @param url    动态库的下载链接
         * @param size   动态库的长度
         * @param type   用于标注该动态库是否可用
         */
        public DynamicSoBuilder addArm64IfAllowed(String sha256, String url, long size, DynamicSoType type) {
            // Paired with setTypeIfArm64; if both allowed gates pass, the type is simply written
            // twice with the same value.
            if (!DynamicSoConfig.isArm64Allowed()) return this;
            return configure("arm64-v8a", sha256, url, size, type);
        }


        public DynamicSoInfo getSoInfo() {
            return soInfo;
        }

        ;

        public DynamicSoType getType() {
            return type;
        }


        public String getModuleName() {
            return soName.getModuleName();
        }

        public String getSoName() {
            return soName.getSoName();
        }

        /**
         * Plain 32-bit entry point: it runs only when is64Bit() is false and then always resets
         * the type to AVAILABLE.
         */
        public DynamicSoBuilder addArmeabi(String sha256, String url, long size) {
            return addArmeabiIfNot64Bit(sha256, url, size, null);
        }

        // 只有64位机器上才会设置类型
        public DynamicSoBuilder setType(DynamicSoType type) {
            // Null url and sha256 mean no soInfo is built, so the arm64-v8a label goes nowhere. On
            // a 32-bit device this call does nothing and the type from an earlier addArmeabi stays
            // AVAILABLE.
            return addArm64IfIs64Bit(null, null, 0L, type);
        }

        /**
         * Plain 64-bit entry point, the mirror of addArmeabi, with the type reset to AVAILABLE
         * whenever it runs.
         */
        public DynamicSoBuilder addArm64(String sha256, String url, long size) {
            return addArm64IfIs64Bit(sha256, url, size, null);
        }

        /**
         * Flag-gated variant, used by the register methods that first set an IGNORE type.
         */
        public DynamicSoBuilder addArmeabiEnabled(String sha256, String url, long size) {
            return addArmeabiIfEnabled(sha256, url, size, null);
        }

        public DynamicSoBuilder addArm64Enabled(String sha256, String url, long size) {
            return addArm64IfEnabled(sha256, url, size, null);
        }

        /**
         * Sets only the type, gated by isArmeabiAllowed; a later addArmeabiEnabled or
         * addArm64Enabled that actually runs resets it to AVAILABLE.
         */
        public DynamicSoBuilder setTypeIfArmeabi(DynamicSoType type) {
            return addArmeabiIfAllowed(null, null, 0L, type);
        }

        /**
         * Same as setTypeIfArmeabi but gated by isArm64Allowed.
         */
        public DynamicSoBuilder setTypeIfArm64(DynamicSoType type) {
            return addArm64IfAllowed(null, null, 0L, type);
        }
    }

    // 注册全部动态库信息
    public static void registerAllDynamicSos() {
        // Each call builds and installs one library on its own; dependencies are declared by so
        // name strings, and three of the four libraries named by registerTaobaoPlayerDingtalk are
        // registered by calls that come after it.
        registerInviSeg();
        registerPwpClient();
        registerYuvLibrary();
        registerIstylePdfEngine();
        registerApse();
        registerAuthorizeJni(); // 考勤文件
        registerDvsecurity(); // 考勤文件
        registerFaceJni(); // 考勤文件
        registerVerifyFaceSdk();
        registerSnn();
        registerMnnSnnEngine();
        // 视频解码库
        registerAntplayer20();
        registerIjkffmpeg();
        registerTpffmpeg();
        registerMediaEncode();
        // 体育三方库
        registerBody();
        registerCount();
        registerOvpBodyTracking();
        registerSportsaiPoseAnalyze();
        registerTaoLive();
        registerAliNNPython();
        // 定制播放器
        registerTbffmpegDingtalk();
        registerTaobaoPlayerDingtalk();
        registerTbplayerDingtalk();
        registerTbsdlDingtalk();
        registerGrtn();
        registerTaopaiFfmpeg();
        registerTbffmpeg2105();
        registerMarvel2404();
        registerRace();
        registerWukongUa();
        registerFlutter();
        registerXcdnEngine();
        registerEncryptAlgorithm();
    }


    /**
     * Preload runs last because its list names so names that registerAllDynamicSos has just
     * registered.
     */
    public static void initDynamicSos() {
        // Auto-load is switched off before any registration, so the setting is already in place
        // when install starts feeding the manager.
        DynamicSoManager.getInstance().setAutoLoad(false);
        // 注册动态库信息
        registerAllDynamicSos();
        // 预加载动态库
        preloadDynamicSos();
    }

    public static void preloadDynamicSos() {
        // When the config flag is off, preloading is skipped entirely; the registration that
        // initDynamicSos already did still stands.
        if (!DynamicSoConfig.isPreloadEnabled()) {
            return;
        }
        String processNmae = ProcessUtils.getProcessName();
        // Only a process whose name equals exactly "MAIN" preloads; any other name returns here,
        // and a null name does too, because equals is called on the literal.
        boolean isMainProcess = "MAIN".equals(processNmae);
        if (!isMainProcess) {
            return;
        }


        // Entries are so name strings, the same keys that install used.
        List<String> dynamicSosToPreload = new ArrayList<>();
        dynamicSosToPreload.add(DynamicSoName.wukong_ua.getSoName());
        dynamicSosToPreload.add(DynamicSoName.flutter.getSoName());
        dynamicSosToPreload.add(DynamicSoName.xcdn_engine.getSoName());
        dynamicSosToPreload.add(DynamicSoName.antplayer_2_0.getSoName());//视频SO
        dynamicSosToPreload.add(DynamicSoName.ijkffmpeg.getSoName());//视频SO
        dynamicSosToPreload.add(DynamicSoName.TaoLive.getSoName());
        dynamicSosToPreload.add(DynamicSoName.encrypt_algorithm.getSoName());
        // Added only under the armeabi flag; registerTpffmpeg and registerMediaEncode give these
        // two libraries download info only when is64Bit() is false and mark them UNAVAILABLE
        // otherwise.
        if (DynamicSoConfig.isArmeabiEnabled()) {
            dynamicSosToPreload.add(DynamicSoName.tpffmpeg.getSoName());
            dynamicSosToPreload.add(DynamicSoName.MediaEncode.getSoName());
        }

        dynamicSosToPreload.add(DynamicSoName.snn.getSoName());
        dynamicSosToPreload.add(DynamicSoName.mnn_snn_engine.getSoName());

        // The callback only logs the outcome: onStart and onProgress are empty, and a failure
        // neither retries nor changes any registration.
        DynamicSoManager.getInstance().preload(dynamicSosToPreload, new DynamicSoManager.OnDynamicSoLoadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(Void target, int percent) {
            }

            @Override
            public void onSuccess(Void target) {
                ImLogger2.log("general", "DynamicSoInitializer", "preload dynamic so success");
            }

            @Override
            public void onException(String code, String msg) {
                // The code and message come from the manager and are logged as given, joined by a
                // comma.
                ImLogger2.log("general", "DynamicSoInitializer", "preload dynamic so failed: " + code + ", " + msg);
            }
        });
    }


    /**
     * Pushes one builder into the manager in three steps. The type is set even when soInfo is
     * null, so a type-only builder, such as tpffmpeg on a 64-bit device, still reaches the
     * manager.
     */
    public static void install(DynamicSoBuilder builder) {
        // A null builder is ignored without any log.
        if (builder == null) {
            return;
        }

        //声明
        if (!TextUtils.isEmpty(builder.getModuleName())) {
            // Every DynamicSoName has a non-empty module name, so for the builders built here this
            // check always passes.
            DynamicSoManager.getInstance().registerModule(builder.getSoName(), builder.getModuleName());
        }
        // 注入下载信息
        DynamicSoInfo soInfo = builder.getSoInfo();
        // Null when no configure call received both a url and a sha256, e.g. TaoLive when neither
        // arm flag is enabled.
        if (soInfo != null) {
            // Relies on AppContextHolder already holding a context at this point.
            DynamicSoManager.getInstance().addSoInfo(AppContextHolder.getInstance().getContext(), soInfo);
        }
        // 配置动态库可用类型
        DynamicSoManager.getInstance().setSoType(builder.getSoName(), builder.getType());
    }

    /**
     * Chooses between two registrations by isLegacyMode(). The armeabi entry is the same in both
     * branches and only the arm64-v8a hash, url and size differ, so on a 32-bit device both
     * branches install the same info.
     */
    public static void registerAuthorizeJni() {

        DynamicSoName key = DynamicSoName.authorizejni;

        if (FaceBoxInterface.getInstance().isLegacyMode() == true) {
            DynamicSoBuilder builder = new DynamicSoBuilder(key);
            builder.addArmeabi("e61e3f18ae04240431d00bf9324a89f4c8118318e9882e735028142d15791549",
                    "https://files.example/dso/dt/authorizejniV2/armeabi-v7a/e61e3f18ae04240431d00bf9324a89f4c8118318e9882e735028142d15791549.so",
                    7726L);
            builder.addArm64("22bbb02aec3c82eb8883cd67567d052ddd39c15df8bbd3b696c106205b77ab11",
                    "https://files.example/dso/dt/authorizejni/arm64-v8a/22bbb02aec3c82eb8883cd67567d052ddd39c15df8bbd3b696c106205b77ab11.so",
                    13862L);
            install(builder);
        } else {
            DynamicSoBuilder builder = new DynamicSoBuilder(key);
            builder.addArmeabi("e61e3f18ae04240431d00bf9324a89f4c8118318e9882e735028142d15791549",
                    "https://files.example/dso/dt/authorizejniV2/armeabi-v7a/e61e3f18ae04240431d00bf9324a89f4c8118318e9882e735028142d15791549.so",
                    7726L);
            // The non-legacy arm64-v8a file is 2966 bytes, against 13862 in the legacy branch;
            // only one of the two is ever recorded.
            builder.addArm64("44191f668c9b61b16ea84dae415c02bcd8aaf049b3211f32d22cf6d203184a8c",
                    "https://files.example/dso/dt/authorizejniV2/arm64-v8a/44191f668c9b61b16ea84dae415c02bcd8aaf049b3211f32d22cf6d203184a8c.so",
                    2966L);
            install(builder);
        }
    }

    /**
     * Same legacy/non-legacy split as registerAuthorizeJni; only the arm64-v8a entry changes with
     * the mode.
     */
    public static void registerDvsecurity() {
        DynamicSoName key = DynamicSoName.dvsecurity;

        if (FaceBoxInterface.getInstance().isLegacyMode() == true) {
            DynamicSoBuilder builder = new DynamicSoBuilder(key);
            builder.addArmeabi("1c357dcdfeac875e65ed8fc56f48aaec42a8e18b5f9ba877836582f203bce938",
                    "https://files.example/dso/dt/dvsecurityV2/armeabi-v7a/1c357dcdfeac875e65ed8fc56f48aaec42a8e18b5f9ba877836582f203bce938.so",
                    73067L);
            builder.addArm64("63a1c826ce85678ab72aa75c80fb548b6984536326d69bdff989e90856ff43e4",
                    "https://files.example/dso/dt/dvsecurity/arm64-v8a/63a1c826ce85678ab72aa75c80fb548b6984536326d69bdff989e90856ff43e4.so",
                    72448L);
            install(builder);
        } else {
            DynamicSoBuilder builder = new DynamicSoBuilder(key);
            builder.addArmeabi("1c357dcdfeac875e65ed8fc56f48aaec42a8e18b5f9ba877836582f203bce938",
                    "https://files.example/dso/dt/dvsecurityV2/armeabi-v7a/1c357dcdfeac875e65ed8fc56f48aaec42a8e18b5f9ba877836582f203bce938.so",
                    73067L);
            builder.addArm64("bd11f04b1cb8acaab975917cbc2db6072edc297fe2f8ebc57e8d24d60ee77332",
                    "https://files.example/dso/dt/dvsecurityV2/arm64-v8a/bd11f04b1cb8acaab975917cbc2db6072edc297fe2f8ebc57e8d24d60ee77332.so",
                    86467L);
            install(builder);
        }
    }

    /**
     * Same legacy split again; the armeabi entry of 27069 bytes is shared by both branches.
     */
    public static void registerFaceJni() {
        DynamicSoName key = DynamicSoName.facejni;

        if (FaceBoxInterface.getInstance().isLegacyMode() == true) {
            DynamicSoBuilder builder = new DynamicSoBuilder(key);
            builder.addArmeabi("6fb9071156bdcb1b7b3e2ef6859fc84d5b26db55018cc3d0654e0f838dc2074e",
                    "https://files.example/dso/dt/facejniV2/armeabi-v7a/6fb9071156bdcb1b7b3e2ef6859fc84d5b26db55018cc3d0654e0f838dc2074e.so",
                    27069L);
            builder.addArm64("b9068228093a70622778ff920c98bb8feab4d92f43734462dca1c827d988c137",
                    "https://files.example/dso/dt/facejni/arm64-v8a/b9068228093a70622778ff920c98bb8feab4d92f43734462dca1c827d988c137.so",
                    34052L);
            install(builder);
        } else {
            DynamicSoBuilder builder = new DynamicSoBuilder(key);
            builder.addArmeabi("6fb9071156bdcb1b7b3e2ef6859fc84d5b26db55018cc3d0654e0f838dc2074e",
                    "https://files.example/dso/dt/facejniV2/armeabi-v7a/6fb9071156bdcb1b7b3e2ef6859fc84d5b26db55018cc3d0654e0f838dc2074e.so",
                    27069L);
            builder.addArm64("a1db4493e2b91ca95b98af4c81f8c5a26f9289bddbc7ff360781c3f50f7df66b",
                    "https://files.example/dso/dt/facejniV2/arm64-v8a/a1db4493e2b91ca95b98af4c81f8c5a26f9289bddbc7ff360781c3f50f7df66b.so",
                    23930L);
            install(builder);
        }
    }

    /**
     * Unlike the three attendance-module libraries before it, this one has a single set of entries
     * whatever the legacy mode.
     */
    public static void registerVerifyFaceSdk() {
        DynamicSoName key = DynamicSoName.verifyfacesdk;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi("a5ea917260f9098dc18c2ace1f5f61aeecd001becddfa4f444bec604993b24ac",
                "https://files.example/dso/dt/verifyfacesdkV2/armeabi-v7a/a5ea917260f9098dc18c2ace1f5f61aeecd001becddfa4f444bec604993b24ac.so",
                86455L);
        builder.addArm64("e4ce7df54b31baa21e3a8b8947a3dc2b046dc521b6ad815388d67c46f92f30f7",
                "https://files.example/dso/dt/verifyfacesdkV2/arm64-v8a/e4ce7df54b31baa21e3a8b8947a3dc2b046dc521b6ad815388d67c46f92f30f7.so",
                85482L);
        install(builder);
    }


    /**
     * Standard pattern: addArmeabi and addArm64 are mutually exclusive on is64Bit(), so exactly
     * one entry becomes soInfo and the type ends AVAILABLE.
     */
    public static void registerInviSeg() {
        DynamicSoName key = DynamicSoName.invi_seg;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi("dd041931a43e46ce5b05811c6592fa0550f491b9e2e6457d77367d47d11a0fb9",
                "https://files.example/dso/dt/invi_seg/armeabi/dd041931a43e46ce5b05811c6592fa0550f491b9e2e6457d77367d47d11a0fb9.so",
                201877L);
        builder.addArm64("7ff902f831f547fa77e8a0084c5039f98475545dc3da29edc129e6fa116b1857",
                "https://files.example/dso/dt/invi_seg/arm64-v8a/7ff902f831f547fa77e8a0084c5039f98475545dc3da29edc129e6fa116b1857.so",
                244039L);
        install(builder);
    }

    /**
     * Same standard pattern; the recorded size is 2783577 on a 32-bit device and 2957881 on a
     * 64-bit one.
     */
    public static void registerPwpClient() {
        DynamicSoName key = DynamicSoName.pwp_client;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi("6db398680b840caf3e1320809335baf3e4dda49a7297fac5ca6d109b93afa98a",
                "https://files.example/dso/dt/pwp_client/armeabi/6db398680b840caf3e1320809335baf3e4dda49a7297fac5ca6d109b93afa98a.so",
                2783577L);
        builder.addArm64("fc3ea15135be6ae52d2e5d45c55d68d6ffe05fad872cbd3e8b9a55f69f1c5419",
                "https://files.example/dso/dt/pwp_client/arm64-v8a/fc3ea15135be6ae52d2e5d45c55d68d6ffe05fad872cbd3e8b9a55f69f1c5419.so",
                2957881L);
        install(builder);
    }

    /**
     * Same standard pattern, with the largest files of the fixed-type libraries here.
     */
    public static void registerIstylePdfEngine() {
        DynamicSoName key = DynamicSoName.istylepdfengine;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi("439411842e6d692320a7bfe2c7e640921b6c3e15c1684225e3941893561cd736",
                "https://files.example/dso/dt/istylepdfengine/armeabi/439411842e6d692320a7bfe2c7e640921b6c3e15c1684225e3941893561cd736.so",
                5021001L);
        builder.addArm64("66acca3931d8b85414e179e9f2f0d622c108214c4282a9d86a402896af544a52",
                "https://files.example/dso/dt/istylepdfengine/arm64-v8a/66acca3931d8b85414e179e9f2f0d622c108214c4282a9d86a402896af544a52.so",
                5253496L);
        install(builder);
    }

    /**
     * Same standard pattern, always ending AVAILABLE with one entry.
     */
    public static void registerYuvLibrary() {
        DynamicSoName key = DynamicSoName.yuvlibrary;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi("a4f2b8f8160dc6e4d57c3978ffcc08d7f8bb6eee168efad7df4e4cc757764278",
                "https://files.example/dso/dt/yuvlibrary/armeabi/a4f2b8f8160dc6e4d57c3978ffcc08d7f8bb6eee168efad7df4e4cc757764278.so",
                101413L);
        builder.addArm64("3bdfe97116df1ca950ca943273474899056b516fd81d8244724a6b6729f17fcc",
                "https://files.example/dso/dt/yuvlibrary/arm64-v8a/3bdfe97116df1ca950ca943273474899056b516fd81d8244724a6b6729f17fcc.so",
                123637L);
        install(builder);
    }

    /**
     * The so name here is "APSE_1.1.5", which is the key the manager receives, not the constant
     * name.
     */
    public static void registerApse() {
        DynamicSoName key = DynamicSoName.APSE_1_1_5;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi("bc762c345e2d3409bac9669f8926edb4ad74545f0f83b5fda018781294629318",
                "https://files.example/dso/dt/APSE_1.1.5/armeabi-v7a/bc762c345e2d3409bac9669f8926edb4ad74545f0f83b5fda018781294629318.so",
                540988L);
        builder.addArm64("084ed47b0c924d9fe2da07d193f603346dfd44c2f7c28e30bc6ae60951bb2248",
                "https://files.example/dso/dt/APSE_1.1.5/arm64-v8a/084ed47b0c924d9fe2da07d193f603346dfd44c2f7c28e30bc6ae60951bb2248.so",
                440830L);
        install(builder);
    }

    /**
     * snn and mnn_snn_engine are registered with the standard pattern and are both in the preload
     * list.
     */
    public static void registerSnn() {
        DynamicSoName key = DynamicSoName.snn;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi("ec8174c3586abc46824c9acf6e6b3a885ebd40302596b93f681a0c3ae4c884a0",
                "https://files.example/dso/dt/snn/armeabi-v7a/ec8174c3586abc46824c9acf6e6b3a885ebd40302596b93f681a0c3ae4c884a0.so",
                132839L);
        builder.addArm64("edcdb8f1ec72d4a3d0f36e15ad8c25ccf8d7a01f676457ec6d0863f1906cd09b",
                "https://files.example/dso/dt/snn/arm64-v8a/edcdb8f1ec72d4a3d0f36e15ad8c25ccf8d7a01f676457ec6d0863f1906cd09b.so",
                139779L);
        install(builder);
    }

    public static void registerMnnSnnEngine() {
        DynamicSoName key = DynamicSoName.mnn_snn_engine;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi("e61420ca2cab0136b097a8310b18c9a457d9af85298a01dd512bf27ff7efd8f6",
                "https://files.example/dso/dt/mnn_snn_engine/armeabi-v7a/e61420ca2cab0136b097a8310b18c9a457d9af85298a01dd512bf27ff7efd8f6.so",
                9672L);
        builder.addArm64("bb33cd4b2e3f67f5a32a274dce588fa6a091dee02b2022cab1fc76cf8efc822d",
                "https://files.example/dso/dt/mnn_snn_engine/arm64-v8a/bb33cd4b2e3f67f5a32a274dce588fa6a091dee02b2022cab1fc76cf8efc822d.so",
                22510L);
        install(builder);
    }

    /**
     * Registered with the standard pattern under so name "antplayer-2.0" and included in the
     * preload list.
     */
    public static void registerAntplayer20() {
        DynamicSoName key = DynamicSoName.antplayer_2_0;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi(
                "805f415bb75b7cba494db1912225e6c2c403d1c1a04d5e5786cc99421ddf24e1",
                "https://files.example/dso/dt/antplayer-2.0/armeabi/805f415bb75b7cba494db1912225e6c2c403d1c1a04d5e5786cc99421ddf24e1.so",
                1470884L);
        builder.addArm64(
                "917b8570f29f7446e191131c2457ca1e1cfbfb01419d8f606116f06eb6e90973",
                "https://files.example/dso/dt/antplayer-2.0/arm64-v8a/917b8570f29f7446e191131c2457ca1e1cfbfb01419d8f606116f06eb6e90973.so",
                1557877L);
        install(builder);
    }

    /**
     * Shares the "antplayer" module with the entry above and is preloaded too.
     */
    public static void registerIjkffmpeg() {
        DynamicSoName key = DynamicSoName.ijkffmpeg;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi(
                "9d9cf84166bdae7a077efa0a8a3975cfccf3d38f660557e3351dd6c79aa4de94",
                "https://files.example/dso/dt/ijkffmpeg/armeabi/9d9cf84166bdae7a077efa0a8a3975cfccf3d38f660557e3351dd6c79aa4de94.so",
                1394751L);
        builder.addArm64(
                "cc2db85df052cd459ec22fca7e4dff7fa5ff79837d9639673d936f9c23b465b2",
                "https://files.example/dso/dt/ijkffmpeg/arm64-v8a/cc2db85df052cd459ec22fca7e4dff7fa5ff79837d9639673d936f9c23b465b2.so",
                1463930L);
        install(builder);
    }

    /**
     * On a 32-bit device addArmeabi sets soInfo and AVAILABLE and setType does nothing; on a
     * 64-bit device addArmeabi does nothing and setType leaves soInfo null with the type
     * UNAVAILABLE.
     */
    public static void registerTpffmpeg() {
        DynamicSoName key = DynamicSoName.tpffmpeg;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi(
                "35bdaad1a76b9617f95947332cfb3bdf3f5e58d22b158c76e51ce8d0ffaa54ba",
                "https://files.example/dso/dt/tpffmpeg/armeabi/35bdaad1a76b9617f95947332cfb3bdf3f5e58d22b158c76e51ce8d0ffaa54ba.so",
                1488960L);
        builder.setType(DynamicSoType.UNAVAILABLE);
        install(builder);
    }

    /**
     * Same outcome as registerTpffmpeg: armeabi info and AVAILABLE on 32-bit devices, no info and
     * UNAVAILABLE on 64-bit ones.
     */
    public static void registerMediaEncode() {
        DynamicSoName key = DynamicSoName.MediaEncode;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi(
                "a2620195beb964905bd9bac9944af2bb15f4ce18714c62a09c92ae586491c3e5",
                "https://files.example/dso/dt/MediaEncode/armeabi/a2620195beb964905bd9bac9944af2bb15f4ce18714c62a09c92ae586491c3e5.so",
                1186210L);
        builder.setType(DynamicSoType.UNAVAILABLE);
        install(builder);
    }


    /**
     * Trace with both allowed flags true but both enabled flags false: the type becomes IGNORE and
     * soInfo stays null, so install sets IGNORE only. With isArm64Enabled true, addArm64Enabled
     * resets the type to AVAILABLE and sets the arm64-v8a soInfo.
     */
    public static void registerTaoLive() {
        DynamicSoName key = DynamicSoName.TaoLive;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        // The type-only calls come first because the enabled adds that follow overwrite the type
        // with AVAILABLE whenever they run.
        builder.setTypeIfArmeabi(DynamicSoType.IGNORE);
        builder.setTypeIfArm64(DynamicSoType.IGNORE);
        builder.addArmeabiEnabled("289780ba0e90f00387372f788f074303cefcb2d088b6e11ff239af3d98cea43a",
                "https://files.example/dso/dt/TaoLive/armeabi/289780ba0e90f00387372f788f074303cefcb2d088b6e11ff239af3d98cea43a.so"
                , 887814L);
        builder.addArm64Enabled("c39dfd2dc1835da8ac6f8eed29f83bf532effaad91d5ab19e886f6feacdf9deb",
                "https://files.example/dso/dt/TaoLive/arm64-v8a/c39dfd2dc1835da8ac6f8eed29f83bf532effaad91d5ab19e886f6feacdf9deb.so"
                , 961243L);
        install(builder);

    }

    /**
     * Follows the same IGNORE-then-enabled pattern as registerTaoLive, so its final type and
     * soInfo depend on the same four flags.
     */
    public static void registerAliNNPython() {
        DynamicSoName key = DynamicSoName.AliNNPython;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.setTypeIfArmeabi(DynamicSoType.IGNORE);
        builder.setTypeIfArm64(DynamicSoType.IGNORE);
        builder.addArmeabiEnabled("e1436e6f372048c1d4e544ba726a4cfbd200de355b79fd4f23f69b6b9d3fd512",
                "https://files.example/dso/dt/AliNNPython/armeabi/e1436e6f372048c1d4e544ba726a4cfbd200de355b79fd4f23f69b6b9d3fd512.so"
                , 582189L);
        builder.addArm64Enabled("604fc88d2003f6c55d92095df238833364f62c9682db0039b9f95d84662b4e19",
                "https://files.example/dso/dt/AliNNPython/arm64-v8a/604fc88d2003f6c55d92095df238833364f62c9682db0039b9f95d84662b4e19.so"
                , 723909L);
        install(builder);
    }

    /**
     * 动态库 wukong ua
     */
    public static void registerWukongUa() {
        // Same flag-driven pattern; this so name is the first entry in the preload list.
        DynamicSoName key = DynamicSoName.wukong_ua;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.setTypeIfArmeabi(DynamicSoType.IGNORE);
        builder.setTypeIfArm64(DynamicSoType.IGNORE);
        builder.addArmeabiEnabled("ed3c60c399f2f88dccb20ea9f9ed011bb6a98e211f775e0b2cc5c15a3e04d333",
                "https://files.example/dso/dt/wukong_ua/armeabi/ed3c60c399f2f88dccb20ea9f9ed011bb6a98e211f775e0b2cc5c15a3e04d333.so"
                , 5639885L);
        builder.addArm64Enabled("67e2589905dadcb94c68492e5fb60bdb0fb77f260ae13c33c1239b34a2dd7402",
                "https://files.example/dso/dt/wukong_ua/arm64-v8a/67e2589905dadcb94c68492e5fb60bdb0fb77f260ae13c33c1239b34a2dd7402.so"
                , 6125053L);
        install(builder);
    }

    /**
     * Standard bitness-gated pattern with no type call, so the result is always AVAILABLE with one
     * entry.
     */
    public static void registerOvpBodyTracking() {
        DynamicSoName key = DynamicSoName.ovp_body_tracking;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi(
                "4dfb39fa04b5599ceeab6f7732a89ed76f697fadbf250dea7365be0e63736a28",
                "https://files.example/dso/dt/ovp_body_tracking/armeabi/4dfb39fa04b5599ceeab6f7732a89ed76f697fadbf250dea7365be0e63736a28.so"
                , 59044L);
        builder.addArm64(
                "5562d264c2dc4586a0f8f1f4d5d52ffefc47bd8ac89ae65a21637dd0df11dca7",
                "https://files.example/dso/dt/ovp_body_tracking/arm64-v8a/5562d264c2dc4586a0f8f1f4d5d52ffefc47bd8ac89ae65a21637dd0df11dca7.so"
                , 82673L);
        install(builder);
    }

    /**
     * Same as registerOvpBodyTracking: one entry chosen by is64Bit() and type AVAILABLE.
     */
    public static void registerSportsaiPoseAnalyze() {
        DynamicSoName key = DynamicSoName.sportsai_pose_analyze;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi(
                "851153e5b80ce93bec37ea978e166ba566b724efe1000130ab4a169f7051987b",
                "https://files.example/dso/dt/sportsai_pose_analyze/armeabi/851153e5b80ce93bec37ea978e166ba566b724efe1000130ab4a169f7051987b.so"
                , 82334L);
        builder.addArm64(
                "209c03c605bdc98f96ae5c3c7a47f5ef9d5ba162e46b0056be350d15ed6e0da0",
                "https://files.example/dso/dt/sportsai_pose_analyze/arm64-v8a/209c03c605bdc98f96ae5c3c7a47f5ef9d5ba162e46b0056be350d15ed6e0da0.so"
                , 111266L);
        install(builder);
    }

    /**
     * Same IGNORE-then-enabled pattern; this so name is one of the four dependencies declared in
     * registerTaobaoPlayerDingtalk.
     */
    public static void registerTbffmpegDingtalk() {
        DynamicSoName key = DynamicSoName.tbffmpeg_dingtalk;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.setTypeIfArmeabi(DynamicSoType.IGNORE);
        builder.setTypeIfArm64(DynamicSoType.IGNORE);
        builder.addArmeabiEnabled("471af12472a49f94247983d89e5e43ea43abb32c531a404dd1cb890c30ecb3d3",
                "https://files.example/dso/dt/tbffmpeg-dingtalk/armeabi/471af12472a49f94247983d89e5e43ea43abb32c531a404dd1cb890c30ecb3d3.so"
                , 2827182L);
        builder.addArm64Enabled("e66e5920a3a8068ac3cabefdd3f09011b97fdd8c4deb8358b9450e52f5b093cc",
                "https://files.example/dso/dt/tbffmpeg-dingtalk/arm64-v8a/e66e5920a3a8068ac3cabefdd3f09011b97fdd8c4deb8358b9450e52f5b093cc.so"
                , 3078104L);
        install(builder);
    }

    /**
     * Same IGNORE-then-enabled pattern, followed by a dependency declaration for the player.
     */
    public static void registerTaobaoPlayerDingtalk() {
        DynamicSoName key = DynamicSoName.taobaoplayer_dingtalk;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.setTypeIfArmeabi(DynamicSoType.IGNORE);
        builder.setTypeIfArm64(DynamicSoType.IGNORE);
        builder.addArmeabiEnabled("9bb8879623353bb195afedc68cb61fea7462ae91f8fd2faa3fe99fdf35b2469c",
                "https://files.example/dso/dt/taobaoplayer-dingtalk/armeabi/9bb8879623353bb195afedc68cb61fea7462ae91f8fd2faa3fe99fdf35b2469c.so"
                , 291603L);
        builder.addArm64Enabled("bf514d1deb298be1466aeb789569ca27ebc87870b4d346d1cc383850ed6bc65f",
                "https://files.example/dso/dt/taobaoplayer-dingtalk/arm64-v8a/bf514d1deb298be1466aeb789569ca27ebc87870b4d346d1cc383850ed6bc65f.so"
                , 378766L);
        // install runs before the dependency is added; the Dependency links this so name to four
        // other so names by string, and three of them are registered by calls that follow this
        // method in registerAllDynamicSos.
        install(builder);

        // 播放器依赖的其他动态库
        DynamicSoManager.getInstance().addDependency(new DynamicSoManager.Dependency(key.getSoName(),
                new String[]{DynamicSoName.tbffmpeg_dingtalk.getSoName(),
                        DynamicSoName.tbplayer_dingtalk.getSoName(),
                        DynamicSoName.tbsdl_dingtalk.getSoName(),
                        DynamicSoName.grtn.getSoName()}));
    }

    /**
     * A dependency of the player above, with the same IGNORE-then-enabled pattern.
     */
    public static void registerTbplayerDingtalk() {
        DynamicSoName key = DynamicSoName.tbplayer_dingtalk;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.setTypeIfArmeabi(DynamicSoType.IGNORE);
        builder.setTypeIfArm64(DynamicSoType.IGNORE);
        builder.addArmeabiEnabled("4c27a43bd38b5cba85af63b85fe14b84b84fdbca59665492e0c5e82e23c10811",
                "https://files.example/dso/dt/tbplayer-dingtalk/armeabi/4c27a43bd38b5cba85af63b85fe14b84b84fdbca59665492e0c5e82e23c10811.so"
                , 112987L);
        builder.addArm64Enabled("85d353285d4196694068fd834c2142cfdfce751ac30eb49143dee2d940322c68",
                "https://files.example/dso/dt/tbplayer-dingtalk/arm64-v8a/85d353285d4196694068fd834c2142cfdfce751ac30eb49143dee2d940322c68.so"
                , 113565L);
        install(builder);
    }

    /**
     * Another player dependency, registered the same way.
     */
    public static void registerTbsdlDingtalk() {
        DynamicSoName key = DynamicSoName.tbsdl_dingtalk;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.setTypeIfArmeabi(DynamicSoType.IGNORE);
        builder.setTypeIfArm64(DynamicSoType.IGNORE);
        builder.addArmeabiEnabled("7ff38efc9778558eac3f0b85a1bc29f4960d2cdbe1848192e5b19967fb743def",
                "https://files.example/dso/dt/tbsdl-dingtalk/armeabi/7ff38efc9778558eac3f0b85a1bc29f4960d2cdbe1848192e5b19967fb743def.so"
                , 101739L);
        builder.addArm64Enabled("89c5fd8e076e229d659e68003e68c9a1cf462ee3baf996bfb28b6f9def9b6988",
                "https://files.example/dso/dt/tbsdl-dingtalk/arm64-v8a/89c5fd8e076e229d659e68003e68c9a1cf462ee3baf996bfb28b6f9def9b6988.so"
                , 132706L);
        install(builder);
    }

    /**
     * The last of the four player dependencies; it shares the "dtplayer" module with them.
     */
    public static void registerGrtn() {
        DynamicSoName key = DynamicSoName.grtn;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.setTypeIfArmeabi(DynamicSoType.IGNORE);
        builder.setTypeIfArm64(DynamicSoType.IGNORE);
        builder.addArmeabiEnabled("c5491943d5d501233119e4841fc1177e5512409c51ef4fc8cd3845fe06aad313",
                "https://files.example/dso/dt/grtn/armeabi/c5491943d5d501233119e4841fc1177e5512409c51ef4fc8cd3845fe06aad313.so"
                , 740885L);
        builder.addArm64Enabled("ce8550fd15616c83d4d2a8af2935f0156fee09458e33afa802a2b457408a68f0",
                "https://files.example/dso/dt/grtn/arm64-v8a/ce8550fd15616c83d4d2a8af2935f0156fee09458e33afa802a2b457408a68f0.so"
                , 892989L);
        install(builder);
    }

    /**
     * Same flag-driven pattern under its own "taopai_ffmpeg" module, unlike tpffmpeg, which shares
     * the "MediaEncode" module.
     */
    public static void registerTaopaiFfmpeg() {
        DynamicSoName key = DynamicSoName.taopai_ffmpeg;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.setTypeIfArmeabi(DynamicSoType.IGNORE);
        builder.setTypeIfArm64(DynamicSoType.IGNORE);

        builder.addArmeabiEnabled("fe2c2422401eacfec11090ae06999154d1055a0da646749ffa5d68e1f459f8a8",
                "https://files.example/dso/dt/taopai-ffmpeg/armeabi/fe2c2422401eacfec11090ae06999154d1055a0da646749ffa5d68e1f459f8a8.so",
                1407179L);
        builder.addArm64Enabled("1f5f50c7af8701ebe8115ca4e83ce5f24a113cd8093f35c85ebc27e8debbfb2f",
                "https://files.example/dso/dt/taopai-ffmpeg/arm64-v8a/1f5f50c7af8701ebe8115ca4e83ce5f24a113cd8093f35c85ebc27e8debbfb2f.so",
                1611954L);

        install(builder);
    }

    /**
     * The constant's name carries extra digits, but the so name is plain "tbffmpeg", and that
     * string is what the manager and the download info receive.
     */
    public static void registerTbffmpeg2105() {
        DynamicSoName tbffmpeg = DynamicSoName.tbffmpeg_2_1_0_5;
        DynamicSoBuilder builder = new DynamicSoBuilder(tbffmpeg);
        builder.addArmeabi("dac598134a0aeb3e8570105509ef62d4a0f57ed90ac2bae4abcab66a2a5114fe",
                "https://files.example/dso/dt/tbffmpeg/armeabi/dac598134a0aeb3e8570105509ef62d4a0f57ed90ac2bae4abcab66a2a5114fe.so",
                2705537L);
        builder.addArm64("600eb6958dc0b3dd3840ebb685993bd70f456fbfd4ccebd90949497eea2d1122",
                "https://files.example/dso/dt/tbffmpeg/arm64-v8a/600eb6958dc0b3dd3840ebb685993bd70f456fbfd4ccebd90949497eea2d1122.so",
                2954452L);
        install(builder);
    }

    /**
     * The local variable is named tbffmpeg but holds marvel_2_4_0_4, whose so name is "MarvelJni".
     */
    public static void registerMarvel2404() {
        DynamicSoName tbffmpeg = DynamicSoName.marvel_2_4_0_4;
        DynamicSoBuilder builder = new DynamicSoBuilder(tbffmpeg);
        builder.addArmeabi("30f3357a0f330fb073b14910493f059b0d3a0dd9012ff2eb25489c8b9c1a7b96",
                "https://files.example/dso/dt/MarvelJni/armeabi/30f3357a0f330fb073b14910493f059b0d3a0dd9012ff2eb25489c8b9c1a7b96.so",
                547685L);
        builder.addArm64("3607e2b740143753f7215686a0a40233e05b5ca9763261e0786d978091eeefc1",
                "https://files.example/dso/dt/MarvelJni/arm64-v8a/3607e2b740143753f7215686a0a40233e05b5ca9763261e0786d978091eeefc1.so",
                765984L);
        install(builder);
    }

    /**
     * So name "race" in module "Marvel", the module shared with the two entries above.
     */
    public static void registerRace() {
        DynamicSoName race = DynamicSoName.race_2_16_0_0;
        DynamicSoBuilder builder = new DynamicSoBuilder(race);
        builder.addArmeabi("97b65eec49571a127e4155433dd0eec7a8b20503fa19958382a37d1a8a697be7",
                "https://files.example/dso/dt/race/armeabi/97b65eec49571a127e4155433dd0eec7a8b20503fa19958382a37d1a8a697be7.so",
                940633L);
        builder.addArm64("cb40b6dd907eea96434f23ed64f8c8f730e37322b3b6a5fdc7eaa269f32a2d51",
                "https://files.example/dso/dt/race/arm64-v8a/cb40b6dd907eea96434f23ed64f8c8f730e37322b3b6a5fdc7eaa269f32a2d51.so",
                1279236L);
        install(builder);
    }

    /**
     * flutter is in the preload list, and its final type follows the same flags as in
     * registerTaoLive.
     */
    public static void registerFlutter() {
        DynamicSoName key = DynamicSoName.flutter;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.setTypeIfArmeabi(DynamicSoType.IGNORE);
        builder.setTypeIfArm64(DynamicSoType.IGNORE);
        builder.addArmeabiEnabled("a7390e8843749024ef20118ada4411aa0123bbf930d4f7448a691dc32d4c4e3d",
                "https://files.example/dso/dt/flutter/armeabi/a7390e8843749024ef20118ada4411aa0123bbf930d4f7448a691dc32d4c4e3d.so"
                , 3313531L);
        builder.addArm64Enabled("e76e7fdbbbd9d9066616829100cb93425313fc4f6c69267ea1d1af8fabfa8436",
                "https://files.example/dso/dt/flutter/arm64-v8a/e76e7fdbbbd9d9066616829100cb93425313fc4f6c69267ea1d1af8fabfa8436.so"
                , 3984346L);
        install(builder);
    }

    /**
     * The so name is "XcdnEngine", which differs from the constant xcdn_engine; the preload list
     * uses the so name.
     */
    public static void registerXcdnEngine() {
        DynamicSoName key = DynamicSoName.xcdn_engine;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.setTypeIfArmeabi(DynamicSoType.IGNORE);
        builder.setTypeIfArm64(DynamicSoType.IGNORE);
        builder.addArmeabiEnabled("945b77faf40c2789348d94b83800891974921691b9a3559104a5cfc1f9e66a82",
                "https://files.example/dso/dt/XcdnEngine/armeabi-v7a/945b77faf40c2789348d94b83800891974921691b9a3559104a5cfc1f9e66a82.so"
                , 1244832L);
        builder.addArm64Enabled("b667332e21291accbaa23279ad26483c64adaf7be59d2f282a96c21746de44b5",
                "https://files.example/dso/dt/XcdnEngine/arm64-v8a/b667332e21291accbaa23279ad26483c64adaf7be59d2f282a96c21746de44b5.so"
                , 1341878L);
        install(builder);
    }

    /**
     * Last call of registerAllDynamicSos; it is also in the preload list.
     */
    public static void registerEncryptAlgorithm() {
        DynamicSoName key = DynamicSoName.encrypt_algorithm;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.setTypeIfArmeabi(DynamicSoType.IGNORE);
        builder.setTypeIfArm64(DynamicSoType.IGNORE);
        builder.addArmeabiEnabled("5c0c59959904e66d932694c01de6eb903890e23b515c0380ccc45053493e96bf",
                "https://files.example/dso/dt/encrypt_algorithm/armeabi/5c0c59959904e66d932694c01de6eb903890e23b515c0380ccc45053493e96bf.so"
                , 1034184L);
        builder.addArm64Enabled("0fb4376da12c40d384fe519c6e87c01587bd0c15d1845f5780fa8b31614d6b2e",
                "https://files.example/dso/dt/encrypt_algorithm/arm64-v8a/0fb4376da12c40d384fe519c6e87c01587bd0c15d1845f5780fa8b31614d6b2e.so"
                , 1144739L);
        install(builder);
    }


    /**
     * body, count, ovp_body_tracking and sportsai_pose_analyze share one module name and all use
     * the standard bitness-gated pattern.
     */
    public static void registerBody() {
        DynamicSoName key = DynamicSoName.body;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi("139793da2ed2855f6bf7eff93f8be03c0b4afa77b17e01e915ed09c45a55d859",
                "https://files.example/dso/dt/body/armeabi/139793da2ed2855f6bf7eff93f8be03c0b4afa77b17e01e915ed09c45a55d859.so",
                66655L);
        builder.addArm64("8835539fe4721dcb35dcfaa8e3b7f5bb790dd87c48ff3602aa331b44215162b1",
                "https://files.example/dso/dt/body/arm64-v8a/8835539fe4721dcb35dcfaa8e3b7f5bb790dd87c48ff3602aa331b44215162b1.so",
                100130L);

        install(builder);
    }

    /**
     * Standard pattern: 20534 bytes on armeabi and 30109 on arm64-v8a, and only the one that
     * matches is64Bit() is recorded.
     */
    public static void registerCount() {
        DynamicSoName key = DynamicSoName.count;

        DynamicSoBuilder builder = new DynamicSoBuilder(key);
        builder.addArmeabi("1419ea217878323394381f31c9d5c738740cf12c35b5fcdc9701d442b05322b3",
                "https://files.example/dso/dt/count/armeabi/1419ea217878323394381f31c9d5c738740cf12c35b5fcdc9701d442b05322b3.so",
                20534L);
        builder.addArm64("537c4035637b6f59f2184c65c385a7d0bc77d9c1e169c9ced92b0ff1ce2332d3",
                "https://files.example/dso/dt/count/arm64-v8a/537c4035637b6f59f2184c65c385a7d0bc77d9c1e169c9ced92b0ff1ce2332d3.so",
                30109L);

        install(builder);
    }
}
