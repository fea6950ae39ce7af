package unnamed;

/**
 * The base of the ASN.1 value types.
 */
public abstract class Asn1Object extends Asn1Primitive {
}
