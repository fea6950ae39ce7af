package unnamed;

/** How a guide step cuts out the view it points at: the gap to the bubble, the padding round the view, and the corners. */
public abstract class GuideHollowConfig {
    public abstract int getHollowOffsetInPx();

    public abstract int hollowPaddingTargetInPx();

    public abstract float hollowRadiusInPx();
}
