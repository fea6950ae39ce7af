package com.alibaba.android.dingtalkbase.dso;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.DynamicSoInfo;

/**
 * The downloadable native libraries: which module each belongs to, where it comes from for this
 * device, whether it may be used, and what it depends on. A library is ready once its file is in
 * the app's "dso" directory with the size and SHA-256 that its info names; preloading reports
 * whether all the asked ones are ready.
 */
public final class DynamicSoManager {
    private static final DynamicSoManager INSTANCE = new DynamicSoManager();
    private final Map<String, String> modules = new ConcurrentHashMap<>();
    private final Map<String, DynamicSoInfo> infos = new ConcurrentHashMap<>();
    private final Map<String, DynamicSoType> types = new ConcurrentHashMap<>();
    private final Map<String, List<String>> dependencies = new ConcurrentHashMap<>();
    private volatile boolean autoLoad = true;
    private volatile File dir;

    /** Told how a load went. */
    public interface OnDynamicSoLoadCallback {
        void onStart();

        void onProgress(Void target, int percent);

        void onSuccess(Void target);

        void onException(String code, String msg);
    }

    /** The libraries a library needs loaded first. */
    public static final class Dependency {
        public final String soName;
        public final String[] dependsOn;

        public Dependency(String soName, String[] dependsOn) {
            this.soName = soName;
            this.dependsOn = dependsOn;
        }
    }

    private DynamicSoManager() {
    }

    public static DynamicSoManager getInstance() {
        return INSTANCE;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void registerModule(String soName, String moduleName) {
        modules.put(soName, moduleName);
    }

    public String getModule(String soName) {
        return modules.get(soName);
    }

    public void addSoInfo(Context context, DynamicSoInfo info) {
        dir = new File(context.getFilesDir(), "dso");
        infos.put(info.soName, info);
    }

    public DynamicSoInfo getSoInfo(String soName) {
        return infos.get(soName);
    }

    public void setSoType(String soName, DynamicSoType type) {
        types.put(soName, type);
    }

    public DynamicSoType getSoType(String soName) {
        DynamicSoType type = types.get(soName);
        return type == null ? DynamicSoType.AVAILABLE : type;
    }

    public void addDependency(Dependency dependency) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, dependency.dependsOn);
        dependencies.put(dependency.soName, list);
    }

    public List<String> getDependencies(String soName) {
        List<String> list = dependencies.get(soName);
        return list == null ? Collections.emptyList() : list;
    }

    /** Whether the library's file is here with its size and digest. */
    public boolean isReady(String soName) {
        DynamicSoInfo info = infos.get(soName);
        if (info == null || dir == null) {
            return false;
        }
        File file = new File(dir, info.soName + ".so");
        return file.isFile() && file.length() == info.size && info.sha256.equalsIgnoreCase(sha256(file));
    }

    private static String sha256(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Preloads the libraries (and what they depend on) that this device uses: success when every
     * one is ready, else the exception "not_ready" naming those that are not. Ignored and
     * unavailable ones are skipped.
     */
    public void preload(List<String> soNames, OnDynamicSoLoadCallback callback) {
        callback.onStart();
        List<String> missing = new ArrayList<>();
        List<String> all = new ArrayList<>();
        for (String name : soNames) {
            all.addAll(getDependencies(name));
            all.add(name);
        }
        for (String name : all) {
            if (getSoType(name) != DynamicSoType.AVAILABLE || !infos.containsKey(name)) {
                continue;
            }
            if (!isReady(name) && !missing.contains(name)) {
                missing.add(name);
            }
        }
        callback.onProgress(null, 100);
        if (missing.isEmpty()) {
            callback.onSuccess(null);
        } else {
            callback.onException("not_ready", String.valueOf(missing));
        }
    }
}
