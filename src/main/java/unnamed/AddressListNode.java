/*
 * A parse-tree node for an address list that passes itself and the caller's data to the visitor
 * and returns whatever the visitor's visit method returns.
 */
package unnamed;

import org.apache.james.mime4j.field.address.AddressListParserVisitor;
import org.apache.james.mime4j.field.address.SimpleNode;

public class AddressListNode extends SimpleNode {
    public AddressListNode(int id) {
        super(id);
    }

    /** Accept the visitor. **/
    @Override
    public Object jjtAccept(AddressListParserVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
