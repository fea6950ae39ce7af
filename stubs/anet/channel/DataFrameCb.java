// Stand-in for the Taobao network SDK (anet, outside code): receives the data frames of a persistent connection.
package anet.channel;

public interface DataFrameCb {
}
