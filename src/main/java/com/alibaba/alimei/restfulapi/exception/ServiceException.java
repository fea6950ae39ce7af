package com.alibaba.alimei.restfulapi.exception;

/** The mail server answered with an error code. */
public class ServiceException extends Exception {
    private final String code;

    public ServiceException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
