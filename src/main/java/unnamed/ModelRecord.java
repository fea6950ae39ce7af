/*
 * Plain holder of four strings and a count, with no behaviour.
 */
package unnamed;

public class ModelRecord {
    public String first;
    public String second;
    public String third;
    public Integer count;
    public String fourth;
}
