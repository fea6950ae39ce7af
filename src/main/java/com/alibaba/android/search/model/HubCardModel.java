/*
 * Describes a hub card result through mutable fields that callers fill one setter at a time; until
 * a setter runs, its field is null. HubCardMiniAppContainer reads this model to decide whether the
 * card can run and what its page shows. The model in turn holds that container, so the row and its
 * page host can be reached from each other.
 */
package com.alibaba.android.search.model;

import com.alibaba.android.search.miniApp.HubCardMiniAppContainer;

/** A hub card of the search: a mini app's page shown as a card, with the app's name, icon and producer. */
public class HubCardModel extends BaseModel {
    /**
     * The container's page text puts appName on the first line and page on the second; a null
     * value shows as "null".
     */
    private String appName;
    private String appIcon;
    /**
     * The container treats the card as ready only when this is non-empty; when it is null or
     * empty, init reports an error with app id -1.
     */
    private String miniAppId;
    private String miniAppVersion;
    private String fullPage;
    private String page;
    private String producer;
    private String producerUrl;
    /**
     * Null until setHubCardMiniAppContainer is called; the model does not create the container
     * itself.
     */
    private HubCardMiniAppContainer hubCardMiniAppContainer;
    private SearchClickLogModel searchClickLogModel;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public void setMiniAppVersion(String miniAppVersion) {
        this.miniAppVersion = miniAppVersion;
    }

    public void setFullPage(String fullPage) {
        this.fullPage = fullPage;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setProducerUrl(String producerUrl) {
        this.producerUrl = producerUrl;
    }

    public HubCardMiniAppContainer getHubCardMiniAppContainer() {
        return hubCardMiniAppContainer;
    }

    public void setHubCardMiniAppContainer(HubCardMiniAppContainer hubCardMiniAppContainer) {
        this.hubCardMiniAppContainer = hubCardMiniAppContainer;
    }

    public SearchClickLogModel getSearchClickLogModel() {
        return searchClickLogModel;
    }
}
