package com.alibaba.alimei.mail.fragment;

/** The fragment that adds a first mailbox; the list replaces it once one is signed in. */
public class CMailNewAccountFragment extends MailBaseFragment {
}
