package com.alibaba.android.mcslive.data;

/** The link-mic live's shared state types: its window layout and its list of applicants. */
public class LiveInfo {
    /** How the members' windows are laid out. */
    public enum LayoutType {
        BigSmall,
        Grid
    }

    /** Hears the applicants change. */
    public interface ApplyListChangeListener {
    }

    /** Hears the layout change. */
    public interface LayoutChangeListener {
    }
}
