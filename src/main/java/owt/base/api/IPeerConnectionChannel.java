package owt.base.api;

/** A media channel (one peer connection) of the conference client. */
public interface IPeerConnectionChannel {
    void setConfigProperty(String key, boolean value);
}
