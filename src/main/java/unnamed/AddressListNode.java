package unnamed;

import org.apache.james.mime4j.field.address.parser.AddressListParserVisitor;

public class AddressListNode extends n5f {
    public AddressListNode(int i) {
        super(i);
    }

    /** Accept the visitor. **/
    @Override
    public Object jjtAccept(AddressListParserVisitor visitor, Object data) {
        // Double dispatch: the visitor's overload for AddressListNode is called.
        return visitor.visit(this, data);
    }
}
