package unnamed;

/**
 * A piece of data and the id it goes under.
 */
public class NamedStringPair {
    public String data;
    public String id;

    public NamedStringPair(String data, String id) {
        this.data = data;
        this.id = id;
    }
}
