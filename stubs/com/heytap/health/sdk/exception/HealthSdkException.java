// Stand-in for the HeyTap health SDK (outside code): its checked error.
package com.heytap.health.sdk.exception;

public class HealthSdkException extends Exception {
    public HealthSdkException(String message) {
        super(message);
    }
}
