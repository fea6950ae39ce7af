// Stand-in for the business-error reporter (outside code): how the server groups reported errors.
package com.alibaba.ha.bizerrorreporter.module;

public enum AggregationType {
    STACK, CONTENT
}
