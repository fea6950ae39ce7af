/*
 * Describes a failed file transfer by code, message and whether the network caused it. The enum
 * lists the service's own errors, and build turns one into an exception. The public constructor
 * also accepts codes from outside the enum.
 */
package com.alibaba.dingtalk.fileservice.taskmgr;

/** A failed transfer: its error code and message, and whether the network was at fault. */
public class FileServiceException extends Exception {
    /** The file service's own errors. */
    public enum Error {
        TASK_TIMEOUT_ERROR("12000001", "task timeout", false),
        COOKIE_INVALID("12000002", "cookie invalid", false),
        /**
         * The only enum entry that marks a network fault.
         */
        NETWORK_ERROR("12000003", "network error", true),
        FILE_NOT_FOUND("12000004", "file not found", false),
        IO_ERROR("12000005", "IO error", false);

        private final String errorCode;
        private final String errorMsg;
        private final boolean network;

        Error(String errorCode, String errorMsg, boolean network) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
            this.network = network;
        }

        public String getErrorCode() {
            return errorCode;
        }
    }

    private final String errorCode;
    private final String errorMsg;
    private final boolean networkError;

    public FileServiceException(String errorCode, String errorMsg, boolean networkError) {
        // Passing the message to the superclass makes getMessage return the same text as
        // getErrorMsg.
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.networkError = networkError;
    }

    public static FileServiceException build(Error error) {
        // For example, build(NETWORK_ERROR) yields code "12000003", message "network error" and
        // isNetworkError true.
        return new FileServiceException(error.errorCode, error.errorMsg, error.network);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isNetworkError() {
        return networkError;
    }
}
