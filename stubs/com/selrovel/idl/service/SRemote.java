// Stand-in for the RPC runtime (outside code): the marker of a remote service interface, whose
// methods take their arguments and then a RequestHandler for the answer.
package com.selrovel.idl.service;

public interface SRemote {
}
