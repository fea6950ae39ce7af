package owt.conference.api;

import owt.base.api.IStream;

/** A stream that another participant sends. */
public interface IRemoteStream extends IStream {
    String origin();
}
