/*
 * Holds a byte array as an ASN.1 primitive that is written with tag 10, compared and hashed by
 * content, and readable as a signed BigInteger; getInstance converts compatible objects into it.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public class OctetStringWrapper extends Asn1Object {
    public byte[] octets;

    public OctetStringWrapper(byte[] octets) {
        this.octets = octets;
    }

    public BigInteger getValue() {
        // Bytes are read as big-endian two's complement: {0x01, 0x00} gives 256 and {0xFF} gives
        // -1. An empty array makes the BigInteger constructor throw.
        return new BigInteger(octets);
    }


    /**
     * Null and existing wrappers are returned unchanged, and octet-string-like objects are wrapped
     * around their octets. Other encodables are retried on their primitive form; anything else
     * throws IllegalArgumentException.
     */
    public static OctetStringWrapper getInstance(Object obj) {
        if (obj == null || obj instanceof OctetStringWrapper)
        {
            return (OctetStringWrapper) obj;
        } else if (obj instanceof Asn1OctetStringLike)
        {
            return new OctetStringWrapper(((Asn1OctetStringLike) obj).getOctets());
        } else if (obj instanceof Asn1Encodable)
        {
            return getInstance(((Asn1Encodable) obj).toAsn1Primitive());
        }

        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    @Override
    public void encode(Asn1OutputStream out) throws IOException {
        // tag 10
        out.writeEncoded(10, octets);
    }

    @Override
    public boolean asn1Equals(Asn1Primitive o) {
        if (!(o instanceof OctetStringWrapper)) {
            return false;
        }
        OctetStringWrapper other = (OctetStringWrapper) o;
        // Equality compares byte content, matching the content-based hashCode below.
        return ByteArrayUtil.areEqual(octets, other.octets);
    }

    @Override
    public int hashCode() {
        return ByteArrayUtil.computeHash(octets);
    }
}
