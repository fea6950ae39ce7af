/*
 * Keeps focus devices grouped by organization id string and turns them into one flat list of
 * header rows and device rows. The constructor fills an orgId-to-name map from the current user's
 * profile and adds key "-1" for the recent-devices section. buildListItems first places up to
 * three recent devices (recentDevice plus devices named in a stored preference string) under a
 * "-1" header, then lists each organization's devices under its own header. Recent entries are
 * copies flagged beCached, and toListItems reads that flag on the first copy to pick the "-1"
 * header.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.projection.data.FocusDeviceObject;
import com.alibaba.android.projection.data.FocusDeviceObjectListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class FocusDeviceManager {

    /**
     * orgId: focusDeviceList
     */
    public HashMap<String, List<FocusDeviceObject>> devicesByOrg = new HashMap<>();

    /**
     * Maps an orgId string to a display name. Key "-1" holds the recent-devices label.
     */
    public HashMap<String, String> orgNames;

    /**
     * 专供Recent显示使用，并不一定在devicesByOrg里面存在
     */
    public FocusDeviceObject recentDevice;

    public FocusDeviceManager() {
        devicesByOrg = new HashMap<>();
        orgNames = new HashMap<>();
        UserProfileExtensionObject userProfile = UserContext.getInstance().getUserProfile();
        if (userProfile == null) {
            // With no profile, only the "-1" label is registered. Because the map is then
            // non-empty, getOrgName returns null for any real org id.
            orgNames.put(String.valueOf(-1L), AppContextHolder.getInstance().getContext().getString(R.string.dt_focus_recent_devices));
            return;
        }

        List<OrgEmployeeExtensionObject> orgEmployees = userProfile.orgEmployees;
        if (orgEmployees != null && orgEmployees.size() > 0) {
            for (OrgEmployeeExtensionObject oee : orgEmployees) {
                if (oee == null || oee.orgDetail == null) continue;
                orgNames.put(String.valueOf(oee.orgDetail.orgId), oee.orgDetail.orgName);
            }
        }
        // Put after the loop, so "-1" always ends up as the recent label, even if an organization
        // reported that id.
        orgNames.put(String.valueOf(-1L), AppContextHolder.getInstance().getContext().getString(R.string.dt_focus_recent_devices));
    }

    public void clearFocusDevices() {
        if (devicesByOrg != null) {
            devicesByOrg.clear();
        }
    }

    /**
     * Returns null only when devicesByOrg is empty, since getRecentDevices also returns null in
     * that case. Organization sections follow HashMap key order, which is unspecified.
     */
    public List<FocusDeviceObjectListItem> buildListItems() {
        List<FocusDeviceObjectListItem> focusDeviceList = null;
        List<FocusDeviceObject> recentDevices = getRecentDevices();
        if (recentDevices != null && !recentDevices.isEmpty()) {
            List<FocusDeviceObjectListItem> recentFocusDevices = toListItems(recentDevices, true);
            if (recentFocusDevices != null) {
                focusDeviceList = new ArrayList<FocusDeviceObjectListItem>();
                focusDeviceList.addAll(recentFocusDevices);
            }
        }
        if (devicesByOrg != null && devicesByOrg.size() > 0) {
            if (focusDeviceList == null) {
                focusDeviceList = new ArrayList<FocusDeviceObjectListItem>();
            }
            Set<String> keys = devicesByOrg.keySet();
            if (keys != null) {
                for (String key : keys) {
                    if (TextUtils.isEmpty(key)) continue;
                    List<FocusDeviceObject> deviceList = devicesByOrg.get(key);
                    // Every organization section gets its own head row.
                    List<FocusDeviceObjectListItem> items = toListItems(deviceList, true);
                    if (items != null) {
                        focusDeviceList.addAll(items);
                    }
                }
            }
        }
        return focusDeviceList;
    }

    public final List<FocusDeviceObjectListItem> toListItems(List<FocusDeviceObject> deviceList, boolean isHead) {
        // Returns null on empty input, so callers skip that section.
        if (deviceList == null || deviceList.isEmpty()) return null;
        List<FocusDeviceObjectListItem> result = new ArrayList<FocusDeviceObjectListItem>();
        if (isHead) {
            FocusDeviceObject firstDevice = deviceList.get(0);
            if (firstDevice != null) {
                FocusDeviceObjectListItem deviceListItem = new FocusDeviceObjectListItem();
                deviceListItem.mType = FocusDeviceObjectListItem.FocusType.head;
                // The recent header goes under "-1". The flag is cleared only on this first copy,
                // and copies are rebuilt on each getRecentDevices call, so stored devices keep
                // their flag.
                if (firstDevice.beCached) {
                    deviceListItem.orgId = String.valueOf(-1L);
                    firstDevice.beCached = false;
                } else
                    deviceListItem.orgId = String.valueOf(firstDevice.orgId);
                deviceListItem.orgName = getOrgName(deviceListItem.orgId);
                result.add(deviceListItem);
            }
        }
        for (FocusDeviceObject focusDeviceObject : deviceList) {
            if (focusDeviceObject == null) continue;
            FocusDeviceObjectListItem deviceListItem = new FocusDeviceObjectListItem();
            deviceListItem.mType = FocusDeviceObjectListItem.FocusType.device;
            // Device rows always use the device's own orgId, even inside the recent section, so
            // they show the real organization name.
            deviceListItem.orgId = String.valueOf(focusDeviceObject.orgId);
            deviceListItem.orgName = getOrgName(deviceListItem.orgId);
            deviceListItem.mFocusDeviceObject = focusDeviceObject;
            result.add(deviceListItem);
        }
        return result;
    }

    public final String getOrgName(String orgId) {
        // With a null or empty map, the id serves as its own name. With a non-empty map, an
        // unknown id yields null.
        if (orgNames != null && orgNames.size() > 0) {
            return orgNames.get(orgId);
        }
        return orgId;
    }

    public final List<FocusDeviceObject> getRecentDevices() {
        // recentDevice is ignored while no devices are stored.
        if (devicesByOrg == null || devicesByOrg.isEmpty()) return null;
        List<FocusDeviceObject> result = null;
        if (recentDevice != null) {
            result = new ArrayList<FocusDeviceObject>();
            // The copy carries beCached, so the original object is left unmarked.
            FocusDeviceObject cs = new FocusDeviceObject(recentDevice);
            cs.beCached = true;
            result.add(cs);
        }
        // 格式为 "orgId:deviceUid"，以逗号分隔
        String recent = PreferenceStore.getString("focus_key_recent_devices", null);
        if (!TextUtils.isEmpty(recent)) {
            // Example: "12:abc,34:def" gives keys "12:abc" and "34:def". Each key is looked up in
            // devicesByOrg.get("12") or devicesByOrg.get("34") and matched by deviceUid text.
            String[] recentKeys = recent.split(",");
            if (recentKeys != null && recentKeys.length > 0) {
                if (result == null) {
                    result = new ArrayList<FocusDeviceObject>();
                }

                for (int i = 0; i < recentKeys.length; i++) {
                    String key = recentKeys[i];
                    if (TextUtils.isEmpty(key)) continue;
                    String[] orgAndDevice = key.split(":");
                    // Entries that do not split into exactly two parts on ':' are skipped.
                    if (orgAndDevice == null || orgAndDevice.length != 2) continue;
                    String orgId = orgAndDevice[0];
                    String deviceUid = orgAndDevice[1];
                    if (TextUtils.isEmpty(orgId)) continue;
                    List<FocusDeviceObject> deviceList = devicesByOrg.get(orgId);
                    if (deviceList == null || deviceList.isEmpty()) continue;
                    for (FocusDeviceObject focusDeviceObject : deviceList) {
                        if (focusDeviceObject == null) continue;
                        // String.valueOf lets the uid be compared as text with the stored part.
                        if (String.valueOf(focusDeviceObject.deviceUid).equals(deviceUid) && !result.contains(focusDeviceObject)) {
                            FocusDeviceObject fd = new FocusDeviceObject(focusDeviceObject);
                            fd.beCached = true;
                            result.add(fd);
                            // Only the first matching device per key is taken.
                            break;
                        }
                    }

                    // The limit counts the recentDevice copy too. When recentDevice is set, at
                    // most two more come from the preference.
                    if (result.size() >= 3) {
                        break;
                    }
                }
            }
        }

        return result;
    }

    public void addDevice(FocusDeviceObject deviceObject) {
        if (deviceObject != null) {
            String orgId = String.valueOf(deviceObject.orgId);
            List<FocusDeviceObject> deviceList = devicesByOrg.get(orgId);
            if (deviceList == null) {
                deviceList = new ArrayList<FocusDeviceObject>();
            }
            // Duplicates, judged by contains, are ignored. The put registers a newly created list
            // and re-stores an existing one.
            if (!deviceList.contains(deviceObject)) {
                deviceList.add(0, deviceObject);
                devicesByOrg.put(orgId, deviceList);
            }
        }
    }

    public void addDevices(List<FocusDeviceObject> devices) {
        if (devices == null || devices.size() <= 0) {
            return;
        }
        for (FocusDeviceObject device : devices) {
            addDevice(device);
        }
    }

    public void removeDevice(FocusDeviceObject deviceObject) {
        if (deviceObject != null) {
            String orgId = String.valueOf(deviceObject.orgId);
            List<FocusDeviceObject> deviceList = devicesByOrg.get(orgId);
            if (deviceList == null || !deviceList.contains(deviceObject)) return;

            deviceList.remove(deviceObject);
            // Removing the emptied key lets devicesByOrg become empty, and then getRecentDevices
            // and buildListItems return null.
            if (deviceList.size() == 0) {
                devicesByOrg.remove(orgId);
            }
        }
    }
}
