package com.alibaba.android.dingtalk.userbase.model;

import java.util.List;
import java.io.Serializable;

/**
 * A node of the organization tree (a department or an employee) and the user's permission on it.
 */
public class OrgNodeItemObject {
    public OrgPermissionObject permission;
    public int count;
    public OrgDeptObject deptObject;
    public OrgEmployeeObject employeeObject;
    public String extension;
    public Serializable fromSearchExtra;
    public String hitField;
    public LabelObject labelObject;
    public List<OrgNodeItemObject> masterNodeList;
    public String nodeShowMediaId;
    public NodeType nodeType;
    public String searchCallbackMode;
    public double searchCredibility;
    public int subNodeCount;
    public UserProfileObject userProfileObject;
    public OrgDeptObject vDeptObject;

    /** What a node of the tree is. */
    public enum NodeType {
    }
}
