package owt.base.api;

/** A media stream of the conference. */
public interface IStream {
    String id();
}
