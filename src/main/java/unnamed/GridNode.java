/*
 * Represents one cell of a grid: its rectangle, its row and column, and links to its four
 * neighbours. Neighbours are wired through the setters after the nodes are created. compareTo
 * orders nodes row by row, so sorting puts them in reading order.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Description:网格节点
 * 记录上下左右四个相邻节点
 *
 */
public class GridNode implements Comparable<GridNode> {
    public static final String TAG = GridNode.class.getSimpleName();
    public boolean selected;
    public float x, y, width, height;
    /**
     * These are static and shared by every node. No code in this class assigns them.
     */
    public static float cellWidth;
    public static float cellHeight;
    public GridNode topNode;
    public GridNode bottomNode;
    public GridNode leftNode;
    public GridNode rightNode;

    public int row;
    public int column;

    /**
     * Expects {x, y, width, height}. A null array or any other length leaves all four at 0.
     */
    public GridNode(float[] arr) {
        if (arr != null && arr.length == 4) {
            this.x = arr[0];
            this.y = arr[1];
            this.width = arr[2];
            this.height = arr[3];

        }
    }

    @Override
    public int compareTo(@NonNull GridNode o) {
        int compareH = column - o.column;
        int compareV = row - o.row;

        if (compareV > 0) {
            return 1;
        } else if (compareV < 0) {
            return -1;
        }

        if (compareH > 0) {
            return 1;
        } else if (compareH < 0) {
            return -1;
        }

        return 0;
    }

    public void setBottomNode(GridNode bottomNode) {
        this.bottomNode = bottomNode;
    }

    public void setLeftNode(GridNode leftNode) {
        this.leftNode = leftNode;
    }

    public void setRightNode(GridNode rightNode) {
        this.rightNode = rightNode;
    }

    public void setTopNode(GridNode topNode) {
        this.topNode = topNode;
    }

    @Override
    public String toString() {
        // Prints only whether each neighbour exists, not the neighbour itself, so printing never
        // walks through linked nodes.
        return "{[" + column + "," + row + "]" +
                "x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", mLeft=" + (leftNode != null) +
                ", mRight=" + (rightNode != null) +
                ", mTop=" + (topNode != null) +
                ", mBottom=" + (bottomNode != null) +
                '}';
    }
}
