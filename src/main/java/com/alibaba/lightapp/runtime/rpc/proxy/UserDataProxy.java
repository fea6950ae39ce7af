package com.alibaba.lightapp.runtime.rpc.proxy;

/** The user data service that a light app reaches (through ServiceLocator): the org of a corp id. */
public interface UserDataProxy {
    long getOrgIdByCorpId(String corpId);
}
