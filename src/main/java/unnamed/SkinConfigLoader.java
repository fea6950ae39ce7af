/*
 * Loads an organization's skin settings from app-private files and applies them to SkinManager.
 * Files live in a directory per org under domain_config in the app files directory; a cfg_mark
 * file there must hold text before config.json is read, and its theme object supplies color and
 * org_logo. The current org id is kept in KeyValueStore: loadSkinConfig resets it to 0 when the
 * directory or mark is missing, and loadSkin and reloadSkin do nothing for id 0.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class SkinConfigLoader {
  
  /**
   * 加载皮肤配置信息。
   *
   * @param orgId 组织ID
   * @return 应用皮肤参数名-值对<br/>
   */
  public final Map<String, String> loadSkinConfig(final long orgId) {
    // Only debug builds enforce the worker-thread rule, by throwing on the main thread.
    if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG && Looper.myLooper() == Looper.getMainLooper()) {
      throw new RuntimeException("buildSkin should run in work thread");
    }
    
    File skinDirectory = getSkinDirectory(orgId, "domain_config");
    if (skinDirectory == null) {
      // Resetting the stored id to 0 makes later loadSkin and reloadSkin calls skip loading until
      // an id is saved again.
      saveOrgId(0L);
      return null;
    } else {
      String skinMark = readSkinMark(orgId, "domain_config");
      if (TextUtils.isEmpty(skinMark)) {
        saveOrgId(0L);
        return null;
      }
    }
    
    File skin = new File(skinDirectory, "config.json");
    // Past the mark check a map is always returned, empty if config.json is missing, empty or
    // unparsable; null comes only from the two early exits.
    Map<String, String> skinConfig = new HashMap<>(4);
    
    StringBuilder jsonStrBuilder = FileNameValidator.readFile(skin.getAbsolutePath(), "UTF-8");
    
    if (jsonStrBuilder != null && jsonStrBuilder.length() > 0) {
      JSONObject map;
      try {
        map = new JSONObject(jsonStrBuilder.toString());
        JSONObject theme = map.getJSONObject("theme");
        // color is read before any put, so a missing theme or color throws and leaves the map
        // empty; a missing org_logo is stored as an empty string.
        String color = theme.getString("color");
        skinConfig.put("org_logo", theme.optString("org_logo"));
        skinConfig.put("color", color);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return skinConfig;
  }
  
  /**
   * 皮肤图片/配置目录
   *
   * @param orgId      组织ID
   * @param skinTypeId 皮肤类型ID
   */
  public final File getSkinDirectory(final long orgId, final String skinTypeId) {
    File skinDirectory = AppContextHolder.getInstance().getContext().getFilesDir();
    if (skinDirectory == null || !skinDirectory.exists()) {
      return null;
    }
    // check type
    skinDirectory = new File(skinDirectory, skinTypeId);
    if (!skinDirectory.exists()) {
      // mkdir makes a single level, which suffices because the parent was confirmed first; the
      // exists check below catches a failed mkdir.
      skinDirectory.mkdir();
    }
    
    if (!skinDirectory.exists()) {
      return null;
    }
    // check dir
    skinDirectory = new File(skinDirectory, String.valueOf(orgId));
    if (skinDirectory.exists()) {
      return skinDirectory;
    }
    skinDirectory.mkdir();
    if (skinDirectory.exists()) {
      return skinDirectory;
    } else {
      return null;
    }
  }
  
  public String getLogoPath(@Nullable String fileName) {
    try {
      // Uses the stored org id, so with id 0 the path points into the directory for org 0; the
      // path is returned whether or not the file exists.
      File skinDir = getSkinDirectory(getCurrentOrgId(), "domain_config");
      if (skinDir != null && !TextUtils.isEmpty(fileName)) {
        File logoFile = new File(skinDir, fileName);
        return logoFile.getAbsolutePath();
      }
    } catch (Exception e) {
      e.printStackTrace();
      AppLogger3.log("theme", StringJoinUtils.join("load super realm logo exception.", e.getMessage()));
    }
    return null;
  }
  
  /**
   * 读取皮肤配置标记。
   */
  public final String readSkinMark(final long orgId, final String skinTypeId) {
    File skinDirectory = getSkinDirectory(orgId, skinTypeId);
    File skinMark = new File(skinDirectory, "cfg_mark");
    if (!skinMark.exists()) {
      return null;
    }
    
    byte[] data = FileUtils.readFile(skinMark);
    if (data == null || data.length == 0) {
      return null;
    }
    
    // Trimmed, so a mark holding only whitespace counts as empty in loadSkinConfig.
    return new String(data).trim();
  }
  
  public Map<String, String> loadSkin() {
    long orgId;
    orgId = getCurrentOrgId();
    if (orgId != 0) {
      SkinManager.getInstance().prepare();
      return loadSkinConfig(orgId);
    }
    return null;
  }
  
  public void reloadSkin() {
    long orgId = getCurrentOrgId();
    if (orgId != 0) {
      SkinManager.getInstance().prepare();
      // The file reading runs off the main thread, which loadSkinConfig requires in debug builds.
      ActivityUtils.createWorker("skin").start(new Runnable() {
        @Override
        public void run() {
          try {
            AppLogger3.log("theme", StringJoinUtils.joinWithLong("load old csconfig skin,", orgId));
            Map<String, String> skinMap = loadSkinConfig(orgId);
            if (skinMap != null && skinMap.size() > 0) {
              SkinManager.Editor editor = SkinManager.getInstance().edit();
              for (Map.Entry<String, String> entry : skinMap.entrySet()) {
                if (entry == null) {
                  continue;
                }
                AppLogger3.log("theme", StringJoinUtils.join(entry.getKey(), ": ", entry.getValue()));
                if (TextUtils.equals(entry.getKey(), "color")) {
                  // The single color value is written as main color, sub color and org_color.
                  editor.setMainColor(entry.getValue()).setSubColor(entry.getValue()).put("org_color", entry.getValue());
                } else {
                  editor.put(entry.getKey(), entry.getValue());
                }
              }
              editor.apply();
            }
            // Refresh runs even when nothing was loaded, after any edits are applied.
            SkinManager.getInstance().refresh();
          } catch (Exception e) {
            e.printStackTrace();
            AppLogger3.log("theme", "load old csconfig skin exception");
          }
          
        }
      });
    }
  }
  
  public static long getCurrentOrgId() {
    // 0 means no org skin is set.
    return KeyValueStore.getLong("domain_skin_org_id", 0L);
  }
  
  public static void saveOrgId(long orgId) {
    KeyValueStore.putLong("domain_skin_org_id", orgId);
  }
  
}
