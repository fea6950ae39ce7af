// Stand-in for the Taobao network SDK (anet, outside code): authenticates a session of a connection.
package anet.channel;

public interface IAuth {
}
