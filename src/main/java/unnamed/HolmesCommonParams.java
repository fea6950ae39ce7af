/*
 * Holds the common record fields as public strings that a caller fills one at a time, directly or
 * through the setter of each field. Nothing here checks, trims or defaults a value, so any field
 * left unset stays null.
 */
package unnamed;

/** The fields that the log monitor (Holmes) sends with every record: device, user, app and network. */
public class HolmesCommonParams {
    /**
     * Each field can be written both directly and through its setter. Both ways write the same
     * slot, so whichever write comes last wins.
     */
    public String terminalId;
    public String uuid;
    public String userAgent;
    public String uid;
    public String token;
    public String deviceIdentifier;
    public String tag;
    public String orgId;
    public String appName;
    public String channel;
    public String osVersion;
    public String brand;
    public String model;
    public String networkType;
    public String carrier;
    public String resolution;

    /**
     * Each setter only assigns. A null or empty value is stored exactly as given.
     */
    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
