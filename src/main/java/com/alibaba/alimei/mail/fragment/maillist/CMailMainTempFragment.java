package com.alibaba.alimei.mail.fragment.maillist;

import com.alibaba.alimei.mail.fragment.CMailMainFragment;

/** The interim mail home list, used while the account mode asks for it. */
public class CMailMainTempFragment extends CMailMainFragment {
}
