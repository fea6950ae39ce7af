package com.alibaba.dingtalk.telebase.models;

import androidx.fragment.app.Fragment;

/** A conference page that another module embeds in its own screen. */
public class BaseTeleEmbeddedFragment extends Fragment {
}
