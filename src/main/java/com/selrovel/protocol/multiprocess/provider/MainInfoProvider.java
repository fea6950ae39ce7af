/*
 * The provider's call method matches each method name and reads from, or reports to, the
 * MainProcessInfo singleton. Maps are wrapped in MapHolder so they travel as Serializable values
 * in the answering Bundle. Number arguments arrive as the text arg and go through parse. The table
 * methods serve no data: query, getType and insert return null, and delete and update return 0.
 */
package com.selrovel.protocol.multiprocess.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;

/**
 * Lives in the main process and answers the other processes' calls (see MultiProcessCallback)
 * from MainProcessInfo: sign-in headers, the org, the token events and the responses they forward.
 * An event that the main process took answers its pid as "m_pid".
 */
public class MainInfoProvider extends ContentProvider {
    /**
     * Must match the authority the provider is declared under in the app's manifest, and the one
     * other processes build their Uri from.
     */
    public static final String AUTHORITY = "com.alibaba.android.rimet.protocol.maininfo";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/main_info");

    @Override
    public boolean onCreate() {
        // Nothing is set up here because the state is held in MainProcessInfo.
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        MainProcessInfo info = MainProcessInfo.getInstance();
        Bundle result = new Bundle();
        // An unknown method gets null, not an empty Bundle, so a caller can tell it apart from a
        // known call with nothing to report.
        switch (method) {
            case "get_auth_headers":
                result.putSerializable("auth_headers", new MapHolder(info.getAuthHeaders()));
                return result;
            case "cache_headers":
                // The key is left out when no headers are stored for that request type, so the
                // caller finds no "cache_headers" rather than an empty map.
                if (info.getCacheHeaders(parse(arg)) != null) {
                    result.putSerializable("cache_headers", new MapHolder(info.getCacheHeaders(parse(arg))));
                }
                return result;
            case "get_extras":
                result.putSerializable("extras", new MapHolder(info.getExtras()));
                return result;
            case "get_org_id":
                result.putLong("org_id", info.getMainOrgId());
                return result;
            case "get_xpn_flag":
                // The flag stays null until setXpnFlag is called, and putInt can't hold null, so
                // in that case the key is left out.
                if (info.getXpnFlag() != null) {
                    result.putInt("xpn_flag", info.getXpnFlag());
                }
                return result;
            case "get_auth_context":
                // This is null until setSession gives a sync context.
                result.putByteArray("auth_context", info.getAuthContext());
                return result;
            case "onTokenInvalid":
                info.onTokenInvalid(parse(arg));
                result.putInt("m_pid", Process.myPid());
                return result;
            case "onTokenRequired":
                info.onTokenRequired(parse(arg));
                result.putInt("m_pid", Process.myPid());
                return result;
            case "onNetChanged":
                // The network details travel in extras under "info". A call without extras passes
                // null.
                info.onNetChanged(parse(arg), extras == null ? null : extras.getBundle("info"));
                result.putInt("m_pid", Process.myPid());
                return result;
            case "receive_response":
                // arg is the message id, and each call stores one bundle, so a response split into
                // several bundles arrives as several calls and is appended in order. Unlike the
                // three events above, this and onGaeaSdkReset answer an empty Bundle with no
                // "m_pid".
                info.onResponseBundle(arg, extras);
                return result;
            case "onGaeaSdkReset":
                info.onGaeaSdkReset();
                return result;
            default:
                return null;
        }
    }

    /**
     * "5" gives 5. A null, empty or non-numeric arg, such as "abc", gives 0.
     */
    private static int parse(String arg) {
        try {
            return Integer.parseInt(arg);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
