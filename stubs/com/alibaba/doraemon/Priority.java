// Stand-in for the base framework's thread priorities (the maker's outside code).
package com.alibaba.doraemon;

public enum Priority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
