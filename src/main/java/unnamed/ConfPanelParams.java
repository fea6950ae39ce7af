package unnamed;

/** What the conference panel is opened with. */
public class ConfPanelParams {
}
