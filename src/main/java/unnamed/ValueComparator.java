/*
 * Orders Rank objects by getValue, ascending, using their difference.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator implements Comparator<Rank> {

    @Override
    public int compare(Rank o1, Rank o2) {

        return (int) (o1.getValue() - o2.getValue());
    }

}
