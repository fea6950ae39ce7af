package com.alibaba.alimei.restfulapi.response.data.itemsupdate;

import java.util.ArrayList;
import java.util.List;

/** The server's answer to a batch of mail flag changes: the server ids it applied. */
public class MailsUpdateResult {
    public List<String> updatedIds = new ArrayList<>();
}
