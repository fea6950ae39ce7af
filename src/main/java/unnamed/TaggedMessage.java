/*
 * A NamedStringPair with one added mutable extra field; data and id go to super.
 */
package unnamed;

public class TaggedMessage extends NamedStringPair {
    public String extra;

    public TaggedMessage(String data, String id) {
        super(data, id);
    }

}
