package com.alibaba.android.teleconf.mozi.panel.control

import androidx.fragment.app.Fragment

/** The share tab of the meeting's share sheet; its sheet hands the meeting's context down. */
class MoziVideoConfShareTabFragment : Fragment()
