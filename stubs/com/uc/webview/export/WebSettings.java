// Replacement for the UC WebView SDK's settings (outside code): hands each setting on to the
// settings of Android's WebView, which stands in for the UC core. The application-cache and
// database-path settings, which Android no longer has, are kept here only.
package com.uc.webview.export;

public class WebSettings {
    public enum TextSize {
        SMALLEST(50),
        SMALLER(75),
        NORMAL(100),
        LARGER(150),
        LARGEST(200);

        public final int value;

        TextSize(int size) {
            value = size;
        }
    }

    public enum PluginState {
        ON,
        ON_DEMAND,
        OFF
    }

    public enum RenderPriority {
        NORMAL,
        HIGH,
        LOW
    }

    private final android.webkit.WebSettings settings;
    private boolean appCacheEnabled;
    private String appCachePath;
    private String databasePath;

    public WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public boolean getAllowFileAccess() {
        return settings.getAllowFileAccess();
    }

    public boolean getBuiltInZoomControls() {
        return settings.getBuiltInZoomControls();
    }

    public int getCacheMode() {
        return settings.getCacheMode();
    }

    public String getDefaultTextEncodingName() {
        return settings.getDefaultTextEncodingName();
    }

    public boolean getDisplayZoomControls() {
        return settings.getDisplayZoomControls();
    }

    public boolean getDomStorageEnabled() {
        return settings.getDomStorageEnabled();
    }

    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return settings.getJavaScriptCanOpenWindowsAutomatically();
    }

    public boolean getMediaPlaybackRequiresUserGesture() {
        return settings.getMediaPlaybackRequiresUserGesture();
    }

    public int getTextZoom() {
        return settings.getTextZoom();
    }

    public boolean getUseWideViewPort() {
        return settings.getUseWideViewPort();
    }

    public String getUserAgentString() {
        return settings.getUserAgentString();
    }

    public boolean supportZoom() {
        return settings.supportZoom();
    }

    @SuppressWarnings("deprecation")
    public void setAllowContentAccess(boolean value) {
        settings.setAllowContentAccess(value);
    }

    @SuppressWarnings("deprecation")
    public void setAllowFileAccess(boolean value) {
        settings.setAllowFileAccess(value);
    }

    @SuppressWarnings("deprecation")
    public void setAllowFileAccessFromFileURLs(boolean value) {
        settings.setAllowFileAccessFromFileURLs(value);
    }

    @SuppressWarnings("deprecation")
    public void setAllowUniversalAccessFromFileURLs(boolean value) {
        settings.setAllowUniversalAccessFromFileURLs(value);
    }

    @SuppressWarnings("deprecation")
    public void setBuiltInZoomControls(boolean value) {
        settings.setBuiltInZoomControls(value);
    }

    @SuppressWarnings("deprecation")
    public void setCacheMode(int value) {
        settings.setCacheMode(value);
    }

    @SuppressWarnings("deprecation")
    public void setDatabaseEnabled(boolean value) {
        settings.setDatabaseEnabled(value);
    }

    @SuppressWarnings("deprecation")
    public void setDefaultTextEncodingName(String value) {
        settings.setDefaultTextEncodingName(value);
    }

    @SuppressWarnings("deprecation")
    public void setDisplayZoomControls(boolean value) {
        settings.setDisplayZoomControls(value);
    }

    @SuppressWarnings("deprecation")
    public void setDomStorageEnabled(boolean value) {
        settings.setDomStorageEnabled(value);
    }

    @SuppressWarnings("deprecation")
    public void setJavaScriptCanOpenWindowsAutomatically(boolean value) {
        settings.setJavaScriptCanOpenWindowsAutomatically(value);
    }

    @SuppressWarnings("deprecation")
    public void setJavaScriptEnabled(boolean value) {
        settings.setJavaScriptEnabled(value);
    }

    @SuppressWarnings("deprecation")
    public void setLoadWithOverviewMode(boolean value) {
        settings.setLoadWithOverviewMode(value);
    }

    @SuppressWarnings("deprecation")
    public void setMediaPlaybackRequiresUserGesture(boolean value) {
        settings.setMediaPlaybackRequiresUserGesture(value);
    }

    @SuppressWarnings("deprecation")
    public void setSaveFormData(boolean value) {
        settings.setSaveFormData(value);
    }

    @SuppressWarnings("deprecation")
    public void setSavePassword(boolean value) {
        settings.setSavePassword(value);
    }

    @SuppressWarnings("deprecation")
    public void setSupportZoom(boolean value) {
        settings.setSupportZoom(value);
    }

    @SuppressWarnings("deprecation")
    public void setTextZoom(int value) {
        settings.setTextZoom(value);
    }

    @SuppressWarnings("deprecation")
    public void setUseWideViewPort(boolean value) {
        settings.setUseWideViewPort(value);
    }

    @SuppressWarnings("deprecation")
    public void setUserAgentString(String value) {
        settings.setUserAgentString(value);
    }

    /**
     * Unlike the UC SDK, which applies this to its core, this stub only stores the flag. No getter
     * returns it and Android's settings never receive it. The two path setters below behave the
     * same way.
     */
    public void setAppCacheEnabled(boolean enabled) {
        appCacheEnabled = enabled;
    }

    public void setAppCachePath(String path) {
        appCachePath = path;
    }

    public void setDatabasePath(String path) {
        databasePath = path;
    }
}
