package com.alibaba.dingtalk.dingtalkframework.widget.medusa;

/**
 * A module container of the Medusa pages: it names the data source it shows.
 */
public interface ModuleMedusaContainer {
    String getDataSource();
}
