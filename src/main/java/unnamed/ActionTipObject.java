package unnamed;

/** An action tip as the server pushes it to the anchor. */
public class ActionTipObject extends ActionTipData {
}
