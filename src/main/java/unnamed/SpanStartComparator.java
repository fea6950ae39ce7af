package unnamed;

import java.util.Comparator;

/** Orders ranges by where they start. */
public class SpanStartComparator implements Comparator<Pair2<Integer, Integer>> {
    @Override
    public int compare(Pair2<Integer, Integer> a, Pair2<Integer, Integer> b) {
        return Integer.compare(a.first, b.first);
    }
}
