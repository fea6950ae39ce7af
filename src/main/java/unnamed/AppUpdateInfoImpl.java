/*
 * Holds one snapshot of in-app update info: the package-private constructor takes fourteen values
 * in a fixed order and each getter returns its field as given. Every field is final and nothing is
 * computed or checked, so a new state needs a new instance, and a figure such as 25 of 100 bytes
 * downloaded being 25% is left to whoever reads the two counts.
 */
package unnamed;

import android.app.PendingIntent;

/**
 * The in-app update info as the store hands it: the values it was made with.
 */
final class AppUpdateInfoImpl extends AppUpdateInfo {
    private final String packageName;
    private final int availableVersionCode;
    private final int updateAvailability;
    private final int installStatus;
    /**
     * The only boxed field, so it can hold null; unboxing it to int would then throw a
     * NullPointerException.
     */
    private final Integer clientVersionStalenessDays;
    private final int updatePriority;
    private final long lastUpdateTime;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final long minimumDownloadBytes;
    /**
     * None of the four intents is checked, so any may be null and a caller must test before
     * sending it.
     */
    private final PendingIntent flexibleIntent;
    private final PendingIntent immediateIntent;
    private final PendingIntent flexibleFallbackIntent;
    private final PendingIntent immediateFallbackIntent;

    /**
     * Arguments go straight to fields; four long values sit side by side, so swapping
     * bytesDownloaded and totalBytesToDownload still compiles yet inverts the progress ratio.
     */
    AppUpdateInfoImpl(String packageName, int availableVersionCode, int updateAvailability, int installStatus,
                      Integer clientVersionStalenessDays, int updatePriority, long lastUpdateTime,
                      long bytesDownloaded, long totalBytesToDownload, long minimumDownloadBytes,
                      PendingIntent flexibleIntent, PendingIntent immediateIntent,
                      PendingIntent flexibleFallbackIntent, PendingIntent immediateFallbackIntent) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.clientVersionStalenessDays = clientVersionStalenessDays;
        this.updatePriority = updatePriority;
        this.lastUpdateTime = lastUpdateTime;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.minimumDownloadBytes = minimumDownloadBytes;
        this.flexibleIntent = flexibleIntent;
        this.immediateIntent = immediateIntent;
        this.flexibleFallbackIntent = flexibleFallbackIntent;
        this.immediateFallbackIntent = immediateFallbackIntent;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public int getAvailableVersionCode() {
        return availableVersionCode;
    }

    @Override
    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    @Override
    public long getMinimumDownloadBytes() {
        return minimumDownloadBytes;
    }

    @Override
    public long getTotalBytesToDownload() {
        return totalBytesToDownload;
    }

    @Override
    public int getInstallStatus() {
        return installStatus;
    }

    @Override
    public Integer getClientVersionStalenessDays() {
        // Returns the boxed value as stored, null included.
        return clientVersionStalenessDays;
    }

    @Override
    public int getUpdatePriority() {
        return updatePriority;
    }

    @Override
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public int getUpdateAvailability() {
        return updateAvailability;
    }

    @Override
    public PendingIntent getFlexibleIntent() {
        return flexibleIntent;
    }

    @Override
    public PendingIntent getImmediateIntent() {
        return immediateIntent;
    }

    @Override
    public PendingIntent getFlexibleFallbackIntent() {
        // Fallback intents are returned as given; nothing here substitutes one for a main intent
        // that is null.
        return flexibleFallbackIntent;
    }

    @Override
    public PendingIntent getImmediateFallbackIntent() {
        return immediateFallbackIntent;
    }
}
