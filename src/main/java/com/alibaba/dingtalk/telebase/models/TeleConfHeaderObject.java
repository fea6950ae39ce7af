package com.alibaba.dingtalk.telebase.models;

/** The header of a conference page that another module shows. */
public class TeleConfHeaderObject {
}
