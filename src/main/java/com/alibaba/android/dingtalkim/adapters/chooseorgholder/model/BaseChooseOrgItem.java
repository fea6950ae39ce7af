package com.alibaba.android.dingtalkim.adapters.chooseorgholder.model;

/** An org that a new group may belong to. */
public class BaseChooseOrgItem {
    /** How the group relates to the org. */
    public enum OrgType {
        MASTER(0), SUB(1), INDIVIDUAL(2);

        private final int value;

        OrgType(int value) {
            this.value = value;
        }

        public int typeValue() {
            return value;
        }
    }

    public long orgId;
    public long masterOrgId;
    public String orgName;
    public String subOrgName;
    public OrgType orgType = OrgType.MASTER;
    public boolean selectable;
    public boolean isDefault;
}
