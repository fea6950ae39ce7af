/*
 * Holds one card's dynamic data record as a plain mutable object: a unique key, name and value,
 * the owning card ID, create and update times, display fields such as title, label, footer, url
 * and description, plus extra, config and version. Every field is public and has a setter, while
 * only the unique key and config also have getters, so other code reads the remaining fields
 * directly.
 */
package unnamed;

import java.util.Date;

public class CardDynamicData {

    /**
     * 数据唯一key
     */
    public String uniqueKey;

    /**
     * 数据名称
     */
    public String name;

    /**
     * 数据值
     */
    public String value;

    /**
     * 卡片数据关联的卡片ID
     */
    public Long cardId;

    /**
     * 更新时间
     */
    public Date updateTime;

    /**
     * 创建时间
     */
    public Date createTime;

    /**
     * 卡片状态
     */
    public String status;

    /**
     * 所属类型
     */
    public String type;

    /**
     * 描述
     */
    public String description;

    /**
     * 图片url
     */
    public String url;

    /**
     * 标签
     */
    public String label;

    /**
     * 脚标
     */
    public String footer;

    /**
     * 标题
     */
    public String title;

    public String extra;

    public String config;

    /**
     * Boxed Long, so an unset version stays null rather than zero.
     */
    public Long version;

    public String getUniqueKey() {
        return uniqueKey;
    }

    public String getConfig() {
        return config;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * No check is made here, so a null or empty key is stored as given.
     */
    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Boxed like version, so a null card ID is accepted and kept.
     */
    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setVersion(Long version) {
        this.version = version;
    }
}
