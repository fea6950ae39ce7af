/*
 * Describes one app update offer as abstract getters for availability, install status, download
 * progress, staleness, priority and four update intents, with a static factory that builds the
 * concrete AppUpdateInfoImpl. isUpdateTypeAllowed and isUpdateAllowedFor both rest on
 * getIntentFor, which picks the primary intent for the requested type and turns to the matching
 * fallback intent only when canUseFallbackIntent agrees.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public abstract class AppUpdateInfo {

  public abstract String getPackageName();

  public abstract int getAvailableVersionCode();

  public abstract long getBytesDownloaded();

  public abstract long getMinimumDownloadBytes();

  public abstract long getTotalBytesToDownload();

  @InstallStatus
  public abstract int getInstallStatus();

  public abstract Integer getClientVersionStalenessDays();

  public abstract int getUpdatePriority();

  public abstract long getLastUpdateTime();

  @UpdateAvailability
  public abstract int getUpdateAvailability();

  public abstract PendingIntent getFlexibleIntent();

  public abstract PendingIntent getImmediateIntent();

  public abstract PendingIntent getFlexibleFallbackIntent();

  public abstract PendingIntent getImmediateFallbackIntent();

  public static AppUpdateInfo create(
      String packageName,
      int availableVersionCode,
      @UpdateAvailability int updateAvailability,
      @InstallStatus int installStatus,
      Integer clientVersionStalenessDays,
      int updatePriority,
      long lastUpdateTime,
      long bytesDownloaded,
      long totalBytesToDownload,
      long minimumDownloadBytes,
      PendingIntent flexibleUpdateIntent,
      PendingIntent immediateUpdateIntent,
      PendingIntent flexibleUpdateFallbackIntent,
      PendingIntent immediateUpdateFallbackIntent) {
    return new AppUpdateInfoImpl(
        packageName,
        availableVersionCode,
        updateAvailability,
        installStatus,
        clientVersionStalenessDays,
        updatePriority,
        lastUpdateTime,
        bytesDownloaded,
        totalBytesToDownload,
        minimumDownloadBytes,
        flexibleUpdateIntent,
        immediateUpdateIntent,
        flexibleUpdateFallbackIntent,
        immediateUpdateFallbackIntent);
  }

  /**
   * Type 0 is the flexible flow and type 1 the immediate flow, as in AppUpdateType; any other type
   * yields null. A non-null primary intent always wins; otherwise the fallback intent is returned
   * when allowed, and that intent may itself be null.
   */
  public final PendingIntent getIntentFor(AppUpdateOptions appUpdateOptions) {
    if (appUpdateOptions.appUpdateType() == 0) {
      if (getFlexibleIntent() != null) {
        return getFlexibleIntent();
      } else if (canUseFallbackIntent(appUpdateOptions)) {
        return getFlexibleFallbackIntent();
      }
      return null;
    }

    if (appUpdateOptions.appUpdateType() == 1) {
      if (getImmediateIntent() != null) {
        return getImmediateIntent();
      } else if (canUseFallbackIntent(appUpdateOptions)) {
        return getImmediateFallbackIntent();
      }
    }
    return null;
  }

  /**
   * Fallback needs the options to allow it and the download not to have passed the minimum, e.g. 0
   * downloaded against a minimum of 0 passes, while 5000 against a minimum of 1000 fails.
   */
  public final boolean canUseFallbackIntent(AppUpdateOptions appUpdateOptions) {
    return appUpdateOptions.isFallbackAllowed() && getBytesDownloaded() <= getMinimumDownloadBytes();
  }

  public boolean isUpdateTypeAllowed(@AppUpdateType int appUpdateType) {
    // Wraps the type in default options, so whether a fallback counts depends on what
    // defaultOptions sets.
    return getIntentFor(AppUpdateOptions.defaultOptions(appUpdateType)) != null;
  }

  public boolean isUpdateAllowedFor(AppUpdateOptions appUpdateOptions) {
    return getIntentFor(appUpdateOptions) != null;
  }
}
