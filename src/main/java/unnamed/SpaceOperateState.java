package unnamed;

/** Whether a file can be edited online: state 1 can, 0 can't now, -1 never (its kind); with the button's label. */
public class SpaceOperateState {
    private final int state;
    private final String label;

    public SpaceOperateState(int state, String label) {
        this.state = state;
        this.label = label;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return state;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return label;
    }
}
