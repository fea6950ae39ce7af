/*
 * Holds the mutable state that a live's player and views share: video size, background-play flags,
 * buffering, link-mic and player activity, and public type with its org ids and the live's state
 * info. setLiveStateInfo and setOrgIdList turn null into an empty object, so readers never see
 * null. isEnded and isStopped read the state code of that info. The share and background-play
 * methods at the end are other names for the same fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The play state and settings of the live being played, as the player and its views read them. */
public class LiveSettingState {
    public boolean urlInfoChanged;
    private int videoWidth;
    private int videoHeight;
    private boolean backgroundAllowed;
    private boolean backgroundPlayEnabled;
    private boolean buffering;
    private boolean linkMicActive;
    private boolean playerActive;
    private int publicType;
    private List<Long> orgIdList = new ArrayList<>();
    /**
     * Never null: it starts as an empty info and setLiveStateInfo substitutes one for null, so
     * isEnded and isStopped need no null check.
     */
    private LiveStateInfo liveStateInfo = new LiveStateInfo();

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public boolean isBackgroundAllowed() {
        return backgroundAllowed;
    }

    public void setBackgroundAllowed(boolean backgroundAllowed) {
        this.backgroundAllowed = backgroundAllowed;
    }

    public boolean isBackgroundPlayEnabled() {
        return backgroundPlayEnabled;
    }

    public void setBackgroundPlayEnabled(boolean backgroundPlayEnabled) {
        this.backgroundPlayEnabled = backgroundPlayEnabled;
    }

    public LiveStateInfo getLiveStateInfo() {
        return liveStateInfo;
    }

    public void setLiveStateInfo(LiveStateInfo liveStateInfo) {
        this.liveStateInfo = liveStateInfo == null ? new LiveStateInfo() : liveStateInfo;
    }

    /** The anchor ended the live (state 3 of LiveState). */
    public boolean isEnded() {
        return liveStateInfo.state == 3;
    }

    /** The anchor paused the live (state 2 of LiveState). */
    public boolean isStopped() {
        return liveStateInfo.state == 2;
    }

    public boolean isBuffering() {
        return buffering;
    }

    public void setBuffering(boolean buffering) {
        this.buffering = buffering;
    }

    public int getPublicType() {
        return publicType;
    }

    public void setPublicType(int publicType) {
        this.publicType = publicType;
    }

    /**
     * Returns the stored list itself, so a caller's changes also show through getShareContents.
     */
    public List<Long> getOrgIdList() {
        return orgIdList;
    }

    public void setOrgIdList(List<Long> orgIdList) {
        // Null becomes an empty list, so getOrgIdList and getShareContents never return null.
        this.orgIdList = orgIdList == null ? new ArrayList<>() : orgIdList;
    }

    public boolean isLinkMicActive() {
        return linkMicActive;
    }

    public void setLinkMicActive(boolean linkMicActive) {
        this.linkMicActive = linkMicActive;
    }

    public boolean isPlayerActive() {
        return playerActive;
    }

    public void setPlayerActive(boolean playerActive) {
        this.playerActive = playerActive;
    }

    /** Who may see the live's share: its public type. */
    public int getShareMode() {
        return getPublicType();
    }

    /** The orgs that the share reaches. */
    public List<Long> getShareContents() {
        return getOrgIdList();
    }

    /**
     * Reads the same field as isBackgroundPlayEnabled, and setBackgroundPlay writes it;
     * backgroundAllowed is a separate flag.
     */
    public boolean isBackgroundPlay() {
        return isBackgroundPlayEnabled();
    }

    public void setBackgroundPlay(boolean backgroundPlay) {
        setBackgroundPlayEnabled(backgroundPlay);
    }
}
