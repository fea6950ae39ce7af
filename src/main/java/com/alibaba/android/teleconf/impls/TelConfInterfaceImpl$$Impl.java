package com.alibaba.android.teleconf.impls;

/** The facade as the plugin registry hands it out (module_teleConf_impl). */
public class TelConfInterfaceImpl$$Impl extends TelConfInterfaceImpl {
}
