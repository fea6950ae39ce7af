/*
 * Holds one mutable static int default value shared across the program.
 */
package unnamed;

public class SharedConstants {

    public static int defaultValue = 0x38;

}
