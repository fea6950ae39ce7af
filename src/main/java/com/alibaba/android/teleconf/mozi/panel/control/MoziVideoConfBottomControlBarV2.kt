package com.alibaba.android.teleconf.mozi.panel.control

/**
 * The bar of the tab menu (switch opt_tab_menu_control). The first commit tells nothing of how it
 * differs from the first bar, so it holds the same buttons.
 */
class MoziVideoConfBottomControlBarV2 : MoziVideoConfBottomControlBar()
