package unnamed;

/** The texts of a guide bubble: its title, content, step progress (may be empty) and button. */
public class GuideTipModel {
    public final String title;
    public final String content;
    public final String progress;
    public final String buttonText;

    public GuideTipModel(String title, String content, String progress, String buttonText) {
        this.title = title;
        this.content = content;
        this.progress = progress;
        this.buttonText = buttonText;
    }
}
