// Stand-in for the Taobao network SDK (anet, outside code): keeps a persistent connection alive.
package anet.channel.heartbeat;

public interface IHeartbeat {
}
