/*
 * Helpers for native handling of card events: reading localized strings out of JSON and opening a
 * full-screen image preview. IDelegate is the callback type that DurboDXView hands to its DX
 * component, reporting DX events as card requests and asking for a new layout. getValueAsString
 * turns a JSON value into text, treating a JSONObject as a map from language codes to strings.
 * showImagePreview builds PhotoObject entries with buildPhotoObject and passes them to
 * MainModuleInterface.
 */
package com.alibaba.android.dingtalk.wave.card.durbo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityUtils;
import unnamed.CardRequest;
import unnamed.CollectionUtils2;
import unnamed.JsonMapConverter;
import unnamed.MediaUrlResolver;

public class NativeEventHandler {
    private static transient IpChange $ipChange;

    /**
     * DurboDXView passes an instance of this to its DX component on each render.
     */
    public interface IDelegate {
        void onDXEventToDurboSchemaEvent(Context context, CardRequest cardRequest);

        void onDXRequestLayoutEvent();
    }

    public static PhotoObject buildPhotoObject(String coverUrl) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "-34317030")) {
            return (PhotoObject) ipChange$.ipc$dispatch("-34317030", new Object[]{coverUrl});
        }
        // Each preview entry gets picFlag 1 and an extension map that sets the all_enters_hide and
        // save_to_phone_enter_hide keys to true.
        PhotoObject object = new PhotoObject();
        object.url = coverUrl;
        object.picFlag = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("all_enters_hide", "true");
        map.put("save_to_phone_enter_hide", "true");
        object.extension = map;
        return object;
    }

    public static String getLocaleString(JSONObject jsonObject) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "-256060007")) {
            return (String) ipChange$.ipc$dispatch("-256060007", new Object[]{jsonObject});
        }
        // The key is always built from Locale.CHINA, giving zh_CN, and not from the device locale.
        // The lookups then try zh_CN, ZH_CN and zh_cn in turn, returning null if none has a value.
        String countryLanguage = Locale.CHINA.getLanguage() + "_" + Locale.CHINA.getCountry();
        if (jsonObject == null || TextUtils.isEmpty(countryLanguage)) {
            return null;
        }
        String value = jsonObject.getString(countryLanguage);
        if (TextUtils.isEmpty(value)) {
            value = jsonObject.getString(countryLanguage.toUpperCase());
        }
        if (TextUtils.isEmpty(value)) {
            return jsonObject.getString(countryLanguage.toLowerCase());
        }
        return value;
    }

    public static String getStringWithFallback(JSONObject jsonObject, String currentLanguage) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "-88318046")) {
            return (String) ipChange$.ipc$dispatch("-88318046", new Object[]{jsonObject, currentLanguage});
        } else if (jsonObject == null || TextUtils.isEmpty(currentLanguage)) {
            return null;
        } else {
            // Tries the code as given, then upper-cased, then lower-cased, and finally the zh_CN
            // keys, treating empty strings as missing. For example, en_us looks up en_us, EN_US
            // and en_us again before falling back to zh_CN.
            String value = jsonObject.getString(currentLanguage);
            if (TextUtils.isEmpty(value)) {
                value = jsonObject.getString(currentLanguage.toUpperCase());
            }
            if (TextUtils.isEmpty(value)) {
                value = jsonObject.getString(currentLanguage.toLowerCase());
            }
            return TextUtils.isEmpty(value) ? getLocaleString(jsonObject) : value;
        }
    }

    public static String getValueAsString(Object value) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "-1488124661")) {
            return (String) ipChange$.ipc$dispatch("-1488124661", new Object[]{value});
        } else if (value == null) {
            return null;
        } else {
            // A JSONObject is read as a language map for the current app language; any other value
            // uses its toString.
            if (value instanceof JSONObject) {
                return getStringWithFallback((JSONObject) value, ActivityUtils.getCurrentLanguage());
            }
            return value.toString();
        }
    }

    public static void showImagePreview(Context context, JSONObject jsonObject) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "-1955620727")) {
            ipChange$.ipc$dispatch("-1955620727", new Object[]{context, jsonObject});
        } else if (context != null && jsonObject != null) {
            JSONArray images = JsonMapConverter.getJsonArray(jsonObject, "images", null);
            if (images != null && images.size() != 0) {
                List<String> imageList = new ArrayList<>();
                int size = images.size();
                for (int i = 0; i < size; i++) {
                    // A failure reading or resolving one entry skips only that entry; empty
                    // entries are skipped as well.
                    try {
                        final String image = images.getString(i);
                        if (!TextUtils.isEmpty(image) && !TextUtils.isEmpty(image)) {
                            imageList.add(MediaUrlResolver.resolveResourceId(image));
                        }
                    } catch (Throwable th) {
                    }
                }
                if (!CollectionUtils2.isEmpty(imageList)) {
                    // currentIndex counts within the filtered list and is clamped into range. With
                    // 3 usable images, 5 becomes 2 and -1 becomes 0; a missing key gives 0.
                    int currentIndex = JsonMapConverter.getInt(jsonObject, "currentIndex", 0);
                    if (currentIndex >= imageList.size()) {
                        currentIndex = imageList.size() - 1;
                    }
                    if (currentIndex < 0) {
                        currentIndex = 0;
                    }
                    PhotoObject currentPhotoObject = buildPhotoObject(imageList.get(currentIndex));
                    PhotoObject[] photoObjectArray = new PhotoObject[imageList.size()];
                    // With one image the current entry fills the array. Otherwise every entry gets
                    // its own PhotoObject, separate from currentPhotoObject.
                    if (imageList.size() == 1) {
                        photoObjectArray[0] = currentPhotoObject;
                    } else {
                        int imageSize = imageList.size();
                        for (int j = 0; j < imageSize; j++) {
                            photoObjectArray[j] = buildPhotoObject(imageList.get(j));
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("showRemove", false);
                    bundle.putBoolean("hide_list_button", true);
                    bundle.putBoolean("intent_key_enable_swipe_to_dismiss", true);
                    // context must be an Activity, since it is cast before the call. Nothing is
                    // shown when context or jsonObject is null or no image survives filtering.
                    MainModuleInterface.getInstance().showPhotoList((Activity) context, photoObjectArray, currentPhotoObject, false, bundle);
                }
            }
        }
    }
}
