/*
 * Singleton binary operator that joins two long-valued stream nodes into one
 * Nodes.ConcNode.OfLong, with the left node first; any other argument type fails the cast.
 */
package unnamed;

import java8.util.function.BinaryOperator;
import java8.util.stream.Node;
import java8.util.stream.Nodes;

public final class LongConcatOperator implements BinaryOperator {
   public static final LongConcatOperator INSTANCE = new LongConcatOperator();

   private LongConcatOperator() {}

   public static BinaryOperator getInstance() {
      return INSTANCE;
   }

   @Override
   public Object apply(Object left, Object right) {
      return new Nodes.ConcNode.OfLong((Node.OfLong)left, (Node.OfLong)right);
   }
}
