package com.alibaba.alimei.restfulapi.service;

import com.alibaba.alimei.restfulapi.exception.NetworkException;
import com.alibaba.alimei.restfulapi.exception.ServiceException;

/** The answer of a mail server call: onSuccess then onPostExecute, or one of the exceptions. */
public interface RpcCallback<T> {
    void onSuccess(T result);

    void onPostExecute(T result);

    void onNetworkException(NetworkException exception);

    void onServiceException(ServiceException exception);
}
