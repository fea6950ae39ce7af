package com.alibaba.laiwang.photokit.statistic;

import java.util.List;

/**
 * Judges whether a grid update moved what the user sees: an item shown before the update in the
 * grid's visible window stands at another position after it.
 */
public final class JitterStatisticsJudger {
    /** What the judge needs of the grid on screen. */
    public interface IGridViewHook {
        int getFirstVisiblePos();

        /** A cell's height, never 0. */
        int getGridSize();

        int getGridViewHeight();
    }

    private JitterStatisticsJudger() {
    }

    /**
     * Without a grid, or with nothing shown before, there is nothing to move. The window is the
     * first visible position and as many positions after it as there are rows on screen.
     */
    public static <T> boolean isJittered(List<T> before, List<T> after, IGridViewHook hook) {
        if (hook == null || before == null || before.isEmpty() || after == null) {
            return false;
        }
        int first = Math.max(0, hook.getFirstVisiblePos());
        int rows = Math.max(1, hook.getGridViewHeight() / Math.max(1, hook.getGridSize()));
        for (int i = first; i < first + rows && i < before.size(); i++) {
            if (i >= after.size() || before.get(i) != after.get(i)) {
                return true;
            }
        }
        return false;
    }
}
