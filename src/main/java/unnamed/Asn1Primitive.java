package unnamed;

import java.io.IOException;

/**
 * An ASN.1 value in its primitive form: it encodes itself, and two are equal when their contents are.
 */
public abstract class Asn1Primitive implements Asn1Encodable {
    public abstract void encode(Asn1OutputStream out) throws IOException;

    public abstract boolean asn1Equals(Asn1Primitive other);

    @Override
    public Asn1Primitive toAsn1Primitive() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Asn1Encodable
                && asn1Equals(((Asn1Encodable) other).toAsn1Primitive()));
    }

    @Override
    public abstract int hashCode();
}
