package com.alibaba.dingtalk.globaltag.base.model;

/** The thing that a tag panel tags: its entity type and id, sub type and where it was tagged from. */
public class GlobalTagEntityParam {
    public int entityType;
    public String entityId;
    public int subType;
    public String source;

    public static class Builder {
        private final GlobalTagEntityParam param = new GlobalTagEntityParam();

        public Builder setEntityType(int entityType) {
            param.entityType = entityType;
            return this;
        }

        public Builder setEntityId(String entityId) {
            param.entityId = entityId;
            return this;
        }

        public Builder setSubType(int subType) {
            param.subType = subType;
            return this;
        }

        public Builder setSource(String source) {
            param.source = source;
            return this;
        }

        public GlobalTagEntityParam build() {
            return param;
        }
    }
}
