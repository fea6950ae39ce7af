package unnamed;

/**
 * An ASN.1 value that carries its content as octets.
 */
public interface Asn1OctetStringLike {
    byte[] getOctets();
}
