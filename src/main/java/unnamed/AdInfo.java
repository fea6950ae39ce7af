package unnamed;

/**
 * An ad that the running meeting shows: its plan and name (for the statistics), where it sits on
 * the screen ("leftTop", "leftBottom", "rightTop", "rightBottom"), its image, and the monitor links
 * reported when it is seen and clicked.
 */
public class AdInfo {
    public String planKey;
    public String alias;
    public String position;
    public String iconUrl;
    public String exposeMonUrls;
    public String clickMonUrls;
}
