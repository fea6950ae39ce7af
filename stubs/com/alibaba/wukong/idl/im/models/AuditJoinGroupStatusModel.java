// Stand-in for outside code: the type that the app names; it has only what the app calls.
package com.alibaba.wukong.idl.im.models;

public class AuditJoinGroupStatusModel {
}
