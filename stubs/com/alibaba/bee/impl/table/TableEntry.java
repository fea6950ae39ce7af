// Stand-in for the Bee database kit (outside code): the base of a table's row class.
package com.alibaba.bee.impl.table;

public class TableEntry {
}
