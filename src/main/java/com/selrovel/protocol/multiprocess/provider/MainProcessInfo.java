/*
 * A process-wide singleton: the session side writes through the public setters, and
 * MainInfoProvider reads through the package-private getters and records events and response
 * bundles. Every field is volatile or a concurrent collection, because provider calls run on
 * binder threads while the session updates from its own thread. The map setters copy what they are
 * given, and getEvents and getResponse hand back copies.
 */
package com.selrovel.protocol.multiprocess.provider;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The main process's protocol state that the other processes read through MainInfoProvider: what
 * the signed-in session sets (headers, org, flags), and what the other processes report to it.
 */
public final class MainProcessInfo {
    private static final MainProcessInfo INSTANCE = new MainProcessInfo();
    /**
     * Starts empty, so get_auth_headers answers with an empty map before any session is set.
     */
    private volatile Map<String, String> authHeaders = new HashMap<>();
    private final Map<Integer, Map<String, String>> cacheHeaders = new ConcurrentHashMap<>();
    private volatile Map<String, String> extras = new HashMap<>();
    private volatile long mainOrgId;
    /**
     * An Integer, so null can mean that no flag has been set.
     */
    private volatile Integer xpnFlag;
    private volatile byte[] authContext;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final Map<String, List<Bundle>> responses = new ConcurrentHashMap<>();

    private MainProcessInfo() {
    }

    public static MainProcessInfo getInstance() {
        return INSTANCE;
    }

    /** The session signed in: its headers, org and sync context. */
    public void setSession(Map<String, String> headers, long orgId, byte[] syncContext) {
        // Null headers become an empty map, and other headers are copied. The sync context is
        // stored as it is given.
        authHeaders = headers == null ? new HashMap<>() : new HashMap<>(headers);
        mainOrgId = orgId;
        authContext = syncContext;
    }

    public void setCacheHeaders(int reqType, Map<String, String> headers) {
        // A second call for the same request type replaces the earlier map.
        cacheHeaders.put(reqType, new HashMap<>(headers));
    }

    public void setExtras(Map<String, String> values) {
        extras = new HashMap<>(values);
    }

    public void setXpnFlag(Integer flag) {
        xpnFlag = flag;
    }

    Map<String, String> getAuthHeaders() {
        return authHeaders;
    }

    Map<String, String> getCacheHeaders(int reqType) {
        return cacheHeaders.get(reqType);
    }

    Map<String, String> getExtras() {
        return extras;
    }

    long getMainOrgId() {
        return mainOrgId;
    }

    Integer getXpnFlag() {
        return xpnFlag;
    }

    byte[] getAuthContext() {
        return authContext;
    }

    void onTokenInvalid(int code) {
        // Events are kept as "name:value" text, so onTokenInvalid(7) adds "token_invalid:7".
        events.add("token_invalid:" + code);
    }

    void onTokenRequired(int reqType) {
        events.add("token_required:" + reqType);
    }

    void onNetChanged(int type, Bundle info) {
        // Only the type is recorded; the info bundle is not kept.
        events.add("net_changed:" + type);
    }

    void onGaeaSdkReset() {
        events.add("gaea_reset");
    }

    void onResponseBundle(String messageId, Bundle bundle) {
        // computeIfAbsent creates the list at most once per id, so bundles that arrive together
        // for a new id land in the same list.
        responses.computeIfAbsent(messageId, key -> new CopyOnWriteArrayList<>()).add(bundle);
    }

    /** The events the other processes reported, oldest first. */
    public List<String> getEvents() {
        // A copy, so the caller can iterate over it without seeing events added later.
        return new ArrayList<>(events);
    }

    /** The bundles of a forwarded response, in the order they came. */
    public List<Bundle> getResponse(String messageId) {
        List<Bundle> bundles = responses.get(messageId);
        return bundles == null ? new ArrayList<>() : new ArrayList<>(bundles);
    }
}
