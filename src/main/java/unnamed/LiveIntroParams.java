package unnamed;

/** What a live's introduction shows: title, anchor, text, and who looks at it and how. */
public class LiveIntroParams {
    public String title;
    public String anchorName;
    public String introduction;
    public boolean isAudience;
    public boolean isLandscape;
    public boolean isReplay;

    public boolean publicLive;
    public boolean landscape;
    public boolean showIntro;
    public boolean showDetail;
}
