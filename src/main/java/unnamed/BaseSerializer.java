package unnamed;

/**
 * The base of the serializers of single values; the same contract as ValueSerializer.
 */
public abstract class BaseSerializer extends ValueSerializer {
}
