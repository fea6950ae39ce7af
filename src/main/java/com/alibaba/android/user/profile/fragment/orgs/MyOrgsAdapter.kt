/*
 * Feeds a RecyclerView with organization-employee records: one header row about the main
 * organization, followed by one card per organization. setOrgs filters the input into mItems and
 * puts the main organization (or null) at index 0. getItemViewType sends position 0 to
 * MyOrgTipViewHolder and every later position to MyOrgViewHolder. Both holders choose their layout
 * and behaviour from ConfigHelper.isMyOrgV2Enabled(), which is read again on each create and bind.
 * Card clicks lead to leaving, managing or certification pages, while header clicks expand the
 * tips or open a main-org selector that is cached on the adapter and shared by every header
 * holder.
 */
package com.alibaba.android.user.profile.fragment.orgs

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalk.userbase.ContactInterface
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject
import com.alibaba.android.dingtalk.userbase.select.IOrgSelectView
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView
import com.alibaba.android.dingtalkui.dialog.DtDialogItemBuilder
import com.alibaba.android.dingtalkui.dialog.DtListDialogFragment
import com.alibaba.android.user.contact.homepage.OrganizationGroup
import com.alibaba.android.user.contact.tags.OrgTagBinder
import com.alibaba.android.user.contact.tags.OrgTagObject
import com.alibaba.android.user.contact.utils.ContactRouter
import com.alibaba.android.user.dynamic.DynamicManager
import com.alibaba.android.user.idl.services.MainOrgChangeIService
import com.alibaba.android.user.orgauth.AutoLineLayoutV2
import com.alibaba.android.user.orgauth.RoundTagView
import com.alibaba.android.user.profile.base.BaseProfileViewHolder
import com.alibaba.android.user.utils.MainOrgResource
import com.alibaba.android.user.widget.EasySpannableTextView
import com.alibaba.android.user.widget.certification.OrgCertificationView
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface
import com.alibaba.doraemon.Doraemon
import com.alibaba.doraemon.navigator.Navigator
import com.alibaba.doraemon.usability.ZeroUsability
import unnamed.ActivityUtils
import unnamed.AdapterExtras
import unnamed.CertificationHelper
import unnamed.CollectionUtils
import unnamed.ColorIds
import unnamed.ColoredClickableSpan
import unnamed.ConfigHelper
import unnamed.ConfirmItemStyle
import unnamed.DeviceUtils2
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.LoadCallback
import unnamed.OrgContactRouter
import unnamed.OrgDetailUtils
import unnamed.OrgSelectView
import unnamed.QuitOrgHelper
import unnamed.ResourceUtils
import unnamed.ServiceLocator
import unnamed.StatisticsTracker
import unnamed.StringIds
import unnamed.StringUtils4
import unnamed.UrlNavigation
import unnamed.ViewIds
import unnamed.ViewUtils

/**
 * Row 0 is always the header and rows 1 and later are organization cards, so the list holds one
 * more entry than the number of visible organizations.
 */
class MyOrgsAdapter : RecyclerView.Adapter<BaseProfileViewHolder<*>>() {

    /**
     * Entries are nullable because index 0 holds mMainOrg, which stays null when no input record
     * is flagged as the main organization; the header then shows its no-main-org state.
     */
    private var mItems = ArrayList<OrgEmployeeExtensionObject?>()

    private val mAdapterExtras = AdapterExtras()

    /**
     * Created on the first tap of a header switch and then reused, so one selector and its
     * listener serve every later header bind.
     */
    private var mSelectOrgView : OrgSelectView? = null

    /**
     * Set from any record flagged isMainOrg, even one that the visibility filters drop. It
     * preselects the entry when the selector opens and fills the header at index 0.
     */
    private var mMainOrg : OrgEmployeeExtensionObject? = null

    /**
     * 添加员工数据
     */
    fun setOrgs(orgs: List<OrgEmployeeExtensionObject?>?) {
        // An empty or null input skips the rebuild, so the previous items and main org stay in
        // place. The adapter still notifies, which redraws the old list.
        if (!CollectionUtils.isEmpty(orgs)) {
            mItems.clear()
            mMainOrg = null
            // An organization whose id is missing from this set is dropped. Only organizations
            // listed by DynamicManager can appear as cards.
            val dynamicOrgIds = DynamicManager.getInstance().getDynamicOrgIds()
            orgs?.forEach { org->
                org?.let {
                    // Invisible organizations are dropped only while the hide-invisible switch is
                    // on. When it is off, OrgDetailUtils.isInvisible does not affect the result.
                    val hideInvisible = ConfigHelper.isHideInvisibleOrgEnabled() && OrgDetailUtils.isInvisible(it.orgDetail)
                    val hideDynamicOrg = !dynamicOrgIds.contains(it.orgId)
                    if(!hideInvisible && !hideDynamicOrg) {
                        mItems.add(it)
                    }
                    // This check runs outside the filter. A main org that is dropped as a card can
                    // still head the list, and if several records are flagged, the last one wins.
                    if (it.isMainOrg) mMainOrg = it
                }
            }
            // The header is inserted only when at least one card survives the filters. Example:
            // main org A not in the dynamic set and B in it gives [A, B]. Only B as a plain org
            // gives [null, B]. If A is main and kept, the list is [A, A], so A is both header and
            // first card.
            if(!CollectionUtils.isEmpty(mItems)) mItems.add(0, mMainOrg)
        }
        notifyDataSetChanged()
    }

    /**
     * Both holders take the raw entry and the position. The header entry may be null, and the card
     * holder uses the position to style row 1 in the old layout.
     */
    override fun onBindViewHolder(holder: BaseProfileViewHolder<*>, position: Int) {
        if (holder is MyOrgTipViewHolder) {
            holder.bindData(mItems[position], position)
        } else if (holder is MyOrgViewHolder) {
            holder.bindData(mItems[position], position)
        }
    }

    /**
     * The types are 0 for the header and 1 for a card, matching getItemViewType. The V2 flag picks
     * between two layout files for each type, and the view ids looked up by the holders must exist
     * in whichever file is inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProfileViewHolder<*> {
        when (viewType) {
            0 -> {
                val resId = if (ConfigHelper.isMyOrgV2Enabled()) LayoutIds.item_my_org_info_tip_new_v2 else LayoutIds.item_my_org_info_tip_new
                val view = LayoutInflater.from(parent.context).inflate(resId, parent, false)
                return MyOrgTipViewHolder(view)
            }
            1 -> {
                val resId = if (ConfigHelper.isMyOrgV2Enabled()) LayoutIds.item_my_org_info_v2 else LayoutIds.item_my_org_info
                val view = LayoutInflater.from(parent.context).inflate(resId, parent, false)
                return MyOrgViewHolder(view)
            }
            else -> throw IllegalArgumentException("MyOrgsAdapter' ViewHolder's type not matched")
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Depends only on position, so the header type goes to index 0 whether or not mItems[0] is
     * null.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {   // 主组织提示头部
            0
        } else {
            1
        }
    }

    /**
     * The dialog needs a FragmentActivity for its fragment manager. Any other context, or null,
     * makes the call do nothing.
     */
    private fun showNoPermissionDialog(context: Context?, msg: String) {
        if (context == null || context !is FragmentActivity) return
        // The dialog has a single confirm-style item, and tapping it only dismisses the dialog.
        var items = arrayListOf<DtDialogItemBuilder>(DtDialogItemBuilder(context).setStyle(ConfirmItemStyle()).setContentText(ResourceUtils.getString(StringIds.and_tips_know)))
        val dialog = DtListDialogFragment.Builder(context, context.getSupportFragmentManager())
                .setTitle(StringIds.dt_my_org_exit_org_no_permission_title)
                .setMessage(msg)
                .setItems(items, DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                })
                .setCancelable(true)
        // The show call is skipped when the builder reports that the dialog is already showing.
        if (!dialog.isShowing()) {
            dialog.show()
        }
    }

    /**
     * Binds one organization card and handles taps on its buttons and badges. The holder registers
     * itself as the click listener, and onClick tells the views apart by identity.
     */
    inner class MyOrgViewHolder constructor(itemView: View) : BaseProfileViewHolder<OrgEmployeeExtensionObject>(itemView), View.OnClickListener {
        val rootView: View = itemView.findViewById<View>(ViewIds.root_view)
        val tvTagMainOrg: TextView = itemView.findViewById<TextView>(ViewIds.tv_tag_main_org)
        val tvOrgName = itemView.findViewById<TextView>(ViewIds.tv_org_name)
        val ivOrgLogo = itemView.findViewById<AvatarImageView>(ViewIds.iv_org_logo)
        val ivDefaultOrgLogo = itemView.findViewById<IconFontTextView>(ViewIds.iv_default_org_logo)
        val tvUserNick = itemView.findViewById<TextView>(ViewIds.tv_user_nick)
        val tvUserPosition = itemView.findViewById<TextView>(ViewIds.tv_user_position)
        val btnManager = itemView.findViewById<View>(ViewIds.btn_manager)
        val btnLeave = itemView.findViewById<View>(ViewIds.btn_leave)
        val vCertification = itemView.findViewById<OrgCertificationView>(ViewIds.v_certification)
        val vDingExclusiveContainer: RoundTagView = itemView.findViewById<RoundTagView>(ViewIds.v_ding_exclusive_container)
        val vDingProContainer: RoundTagView = itemView.findViewById<RoundTagView>(ViewIds.v_ding_pro_container)
        val vDingStandardContainer: RoundTagView = itemView.findViewById<RoundTagView>(ViewIds.v_ding_standard_container)
        //标签
        val orgInfoTagsLayout = this.itemView.findViewById<View>(ViewIds.org_info_tags_layout) as AutoLineLayoutV2
        //标签新版
        private val orgInfoTagsV2Layout = this.itemView.findViewById<View>(ViewIds.org_info_tags_v2_layout) as AutoLineLayoutV2
        private val tagBinder = OrgTagBinder()
        /**
         * This view and the one below are nullable, so a layout file without these ids leaves them
         * null instead of failing.
         */
        private val tvMainOrgHint = this.itemView.findViewById<View>(ViewIds.tv_main_org_hint) as TextView?
        private val mainOrgOtherOrgTitle: View? = this.itemView.findViewById<View>(ViewIds.main_org_other_org_title)

        /**
         * Holds the record from the latest bind. onClick reads it, so a tap always acts on the
         * organization this card currently shows.
         */
        var currentOrg: OrgEmployeeExtensionObject? = null

        fun bindData(data: OrgEmployeeExtensionObject?, position: Int?) {
            // A null entry leaves the recycled views exactly as the previous bind left them.
            if (data == null) return

            currentOrg = data
            // In V2, the main-org card shows its hint and section title and has no bottom gap,
            // while every other card gets a 10dp bottom margin. In the old layout, only row 1 (the
            // first card under the header) gets the bottom-item background.
            if(ConfigHelper.isMyOrgV2Enabled()) {
                tvMainOrgHint?.setVisibility(if (data.isMainOrg) View.VISIBLE else View.GONE)
                mainOrgOtherOrgTitle?.setVisibility(if (data.isMainOrg) View.VISIBLE else View.GONE)
                val layoutParams = rootView.getLayoutParams() as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = ActivityUtils.dp2px(itemView.context, if (data.isMainOrg) 0f else 10f)
                rootView.setLayoutParams(layoutParams)
            } else {
                if (position != null && position == 1) {
                    rootView.setBackgroundResource(DrawableIds.bg_add_item_bottom)
                } else {
                    rootView.setBackgroundResource(DrawableIds.bg_white_conner12)
                }
            }
            tvTagMainOrg.visibility = if (data.isMainOrg) View.VISIBLE else View.GONE
            if(data.isMainOrg) {
                // An organization whose industry code ContactRouter classes as an organization
                // industry gets one wording of the main tag, and every other main org gets the
                // other wording.
                if (data.orgDetail != null && ContactRouter.isOrganizationIndustry(data.orgDetail.industryCode)) {
                    tvTagMainOrg.setText(StringIds.dt_my_main_organization)
                } else {
                    tvTagMainOrg.setText(StringIds.dt_my_main_org)
                }
            }

            // Name, logo and manage rights come from an OrganizationGroup wrapper, while nick and
            // title are read straight from the record.
            val orgInfo = OrganizationGroup(data)
            tvOrgName.text = orgInfo.name

            // With no logo URL, the avatar is hidden and the icon-font default logo is shown in
            // its place.
            if (!TextUtils.isEmpty(orgInfo.orgLogo)) {
                ivOrgLogo.visibility = View.VISIBLE
                ivDefaultOrgLogo.visibility = View.GONE
                ivOrgLogo.loadAvatar(null, orgInfo.orgLogo, null)
            } else {
                ivOrgLogo.visibility = View.GONE
                ivDefaultOrgLogo.visibility = View.VISIBLE
            }

            if (!TextUtils.isEmpty(data.orgUserName)) {
                tvUserNick.text = data.orgUserName
                tvUserNick.visibility = View.VISIBLE
            } else {
                tvUserNick.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(data.orgTitle)) {
                tvUserPosition.text = data.orgTitle
                tvUserPosition.visibility = View.VISIBLE
            } else {
                tvUserPosition.visibility = View.GONE
            }

            // Manage visibility must be set before the V2 block below, which reads it to decide
            // the divider and the rounded corners of the leave button.
            btnManager.visibility = if (orgInfo.canManage()) View.VISIBLE else View.GONE
            btnManager.setOnClickListener(this)
            vCertification?.setOnClickListener(this)
            vDingProContainer.setOnClickListener(this)
            vDingStandardContainer.setOnClickListener(this)
            // In V2, the leave button is always shown, and the checks move into onClick. Leave and
            // manage split the bottom corners when both are shown, and leave takes the whole
            // bottom edge when it is alone.
            if(ConfigHelper.isMyOrgV2Enabled()) {
                btnLeave.visibility = View.VISIBLE
                btnLeave.setOnClickListener(this)
                var divider = itemView.findViewById<View>(ViewIds.btn_divider)
                if(btnManager.visibility == View.VISIBLE) {
                    divider?.visibility = View.VISIBLE
                    btnLeave.background = ResourceUtils.getDrawable(DrawableIds.bg_corner_8_bottom_left_fg)
                    btnManager.background = ResourceUtils.getDrawable(DrawableIds.bg_corner_8_bottom_right_fg)
                } else {
                    divider?.visibility = View.GONE
                    btnLeave.background = ResourceUtils.getDrawable(DrawableIds.bg_corner_8_bottom_fg)
                }
            } else {
                // In the old layout, leave shows only for non-managers whose detail allows
                // leaving. It is hidden again when quit tips are enabled and ContactRouter returns
                // a non-empty tip for this org.
                btnLeave.visibility = if (!orgInfo.canManage() && data.orgDetail.leavePermission) View.VISIBLE else View.GONE
                if (ConfigHelper.isQuitOrgTipsEnabled()) {
                    if(!TextUtils.isEmpty(ContactRouter.getQuitDisabledTips(data))) btnLeave.visibility = View.GONE
                }
                btnLeave.setOnClickListener(this)
            }

            // Tags always render into the V2 tag layout, and the old tag layout is always hidden.
            orgInfoTagsLayout.visibility = View.GONE
            orgInfoTagsV2Layout.visibility = View.VISIBLE
            tagBinder.bindTags(orgInfoTagsV2Layout, OrgTagObject(OrgTagObject.BizScene.SCENE_MY_ORG_INFO, data))
        }

        /**
         * The view's context is cast to Activity, and the leave path casts it further to
         * FragmentActivity, so these views must be hosted by such an activity.
         */
        override fun onClick(v: View) {
            val context = v.context as Activity
            if (v == itemView) {
                OrgContactRouter.openOrgProfile(context, currentOrg)
            } else if (v == btnLeave) {
                if(ConfigHelper.isMyOrgV2Enabled()) {
                    // This organization id always gets the exclusive-version tip dialog, and the
                    // quit flow is never started for it.
                    if(currentOrg != null && currentOrg!!.orgId == 21001L) {
                        showNoPermissionDialog(v.context, ResourceUtils.getString(StringIds.dt_org_quit_disable_exclusive_tips))
                        return
                    }

                    var group = OrganizationGroup(currentOrg)
                    // 组织管理员退出，需要提示
                    var noManagePermission: Boolean = if (currentOrg == null || currentOrg!!.orgDetail == null) true else !currentOrg!!.orgDetail.leavePermission
                    // By default, managers are blocked with the generic manage tip. With quit tips
                    // enabled, the block follows ContactRouter's tip instead: a non-empty tip
                    // blocks and becomes the dialog text, and an empty one lets a manager
                    // continue.
                    var canHandOver = group.canManage()
                    var handOverCode: String? = ""
                    if (ConfigHelper.isQuitOrgTipsEnabled()) {
                        handOverCode = ContactRouter.getQuitDisabledTips(group.getOrgObject())
                        canHandOver =  !TextUtils.isEmpty(handOverCode)
                    }
                    var contentMsg: String = ResourceUtils.getString(StringIds.dt_org_quit_disable_manage_tips)
                    if (canHandOver) {
                        contentMsg = if (ConfigHelper.isQuitOrgTipsEnabled()) handOverCode ?: ResourceUtils.getString(StringIds.dt_org_quit_disable_manage_tips) else ResourceUtils.getString(StringIds.dt_org_quit_disable_manage_tips)
                    }
                    if(noManagePermission || canHandOver) {
                        showNoPermissionDialog(v.context, contentMsg)
                        return
                    }
                }
                // Reached in V2 only when neither check blocked the quit. In the old layout it is
                // reached directly, because the button was already shown only when leaving is
                // allowed.
                currentOrg?.let {
                    QuitOrgHelper(context as FragmentActivity, it.orgId).start()
                }
            } else if (v == btnManager) {
                OrgContactRouter.openOrgManage(context, OrganizationGroup(currentOrg))
            } else if(v == vCertification) {
                // A missing org sends 0 as the id, and the callback opens whatever URL the helper
                // returns in the web view.
                var orgId = currentOrg?.orgId ?: 0L
                CertificationHelper.requestCertificationUrl(orgId, false, "") {
                    WebViewInterface.getInstance().openUrl(context, it, null)
                }
            } else if(v == vDingProContainer) {
                // The member-rights page is opened only when the detail and its corpId are
                // present. The click is tracked first, and the parameters keep insertion order:
                // source, then corpId.
                if(currentOrg?.orgDetail != null) {
                    if (requireNotNull(currentOrg).orgDetail.corpId != null) {
                        StatisticsTracker.getInstance().uploadClickPropsWithSpmD("DingtalkPro")
                        val params: MutableMap<String, String> = LinkedHashMap()
                        params["source"] = "mobile_my_info"
                        params["corpId"] = requireNotNull(currentOrg).orgDetail.corpId
                        var urlBuilder = UrlNavigation("YOUR_MINI_APP_ID")
                        urlBuilder.newBuilder().page("pages/member-rights/member-rights", params).open(itemView.context)
                    }
                }
            } else if(v == vDingStandardContainer) {
                if (currentOrg?.orgDetail != null) {
                    // An empty or null corpId ends the tap here. Otherwise the corpId is
                    // substituted into the URL's single %s placeholder.
                    if (TextUtils.isEmpty(requireNotNull(currentOrg).orgDetail.corpId)) return
                    val url = String.format("https://n.app.example/web-pro/mobile_digitalAsset/index.html?channel=Diag_mobile_mysetuporg&corpId=%s", requireNotNull(currentOrg).orgDetail.corpId)
                    WebViewInterface.getInstance().openUrl(context, url, null)
                }
            }
        }
    }

    /**
     * Binds the header row above the cards: the main-org name or empty state, the expandable
     * explanation, and the switch that opens the main-org selector.
     */
    inner class MyOrgTipViewHolder constructor(itemView: View) : BaseProfileViewHolder<OrgEmployeeExtensionObject>(itemView), View.OnClickListener {
        private val tvMainOrgNameTip = itemView.findViewById<View>(ViewIds.tv_main_org_name_tip) as TextView?
        private val layoutMainOrgSwitch: View? = itemView.findViewById<View>(ViewIds.layout_main_org_switch)
        private val mainOrgTipsTitle = itemView.findViewById<View>(ViewIds.main_org_tips_title) as EasySpannableTextView?
        private val mainOrgTips = itemView.findViewById<View>(ViewIds.main_org_tips) as EasySpannableTextView?
        private val iconOrgSwitch = itemView.findViewById<View>(ViewIds.icon_org_switch) as IconFontTextView?
        private val tvSwitch = itemView.findViewById<View>(ViewIds.main_org_tips_tv_switch) as TextView?
        private val mainOrgEmptyView: View? = itemView.findViewById<View>(ViewIds.main_org_empty_view)
        private val mainOrgOtherOrgTitle: View? = itemView.findViewById<View>(ViewIds.main_org_other_org_title)

        /**
         * The row is forced visible on every bind, and data may be null when there is no main
         * organization.
         */
        fun bindData(data: OrgEmployeeExtensionObject?, position: Int?) {
            itemView.visibility = View.VISIBLE

            if(ConfigHelper.isMyOrgV2Enabled()) {
                bindNewLayout(data, position)
            }else {
                var mainOrg: String
                val resource = MainOrgResource.Strings()
                if (data == null) {
                    mainOrg = itemView.context.resources.getString(resource.noMainOrg)
                    tvMainOrgNameTip?.text = mainOrg
                } else {
                    // The main-org string resource is used as a format pattern, and the org name
                    // fills its placeholder.
                    mainOrg = String.format(itemView.context.resources.getString(resource.mainOrgHit), data.orgName)
                    tvMainOrgNameTip?.text = mainOrg
                }

                iconOrgSwitch?.setText(ResourceUtils.getString(StringIds.icon_XDS_Dropdown))
                layoutMainOrgSwitch?.setOnClickListener(this)

                val managerStr = ResourceUtils.getString(StringIds.dt_manege_org_channel_manager_view)
                // The link toggles the tips body. Its label changes between the "view" text and
                // the collapse text, and the span passes itself back in so the new link keeps
                // toggling.
                val listener = object : ColoredClickableSpan() {
                    override fun onClick(widget: View) {
                        if (mainOrgTips?.visibility == View.VISIBLE) {
                            ViewUtils.setVisibility(mainOrgTips, View.GONE)
                            mainOrgTipsTitle?.text = ""
                            mainOrgTipsTitle?.text = ResourceUtils.getString(resource.mainOrgTipsTitle)
                            mainOrgTipsTitle?.appendClickableText(ResourceUtils.getString(StringIds.dt_manege_org_channel_manager_view), this)
                            // The expanded state is stored as a tag on itemView under
                            // main_org_expend, so a later bind of this view can restore it.
                            itemView.setTag(ViewIds.main_org_expend, false)
                        } else {
                            ViewUtils.setVisibility(mainOrgTips, View.VISIBLE)
                            mainOrgTipsTitle?.text = ""
                            mainOrgTipsTitle?.text = ResourceUtils.getString(resource.mainOrgTipsTitle)
                            mainOrgTipsTitle?.appendClickableText(ResourceUtils.getString(StringIds.dt_bizcard_label_collapse), this)
                            itemView.setTag(ViewIds.main_org_expend, true)
                        }
                    }

                    override fun getLinkColor(ds: TextPaint): Int {
                        return ResourceUtils.getColor(ColorIds.ui_common_link_color)
                    }
                }

                // The bind first resets to collapsed and rebuilds the title with the "view" link,
                // then re-expands below if the stored tag says so.
                ViewUtils.setVisibility(mainOrgTips, View.GONE)

                mainOrgTipsTitle?.text = ResourceUtils.getString(resource.mainOrgTipsTitle)
                mainOrgTipsTitle?.appendClickableText(managerStr, listener)

                // Builds two bullet lines from the main-org tip resources, ending with a
                // separator. The "view detail" link is appended after it.
                val tipsStr = StringUtils4.concat("• ", ResourceUtils.getString(resource.mainOrgTips), "\n", "• ", ResourceUtils.getString(resource.mainOrgSubTips), "； ")
                mainOrgTips?.text = tipsStr
                val viewDetailStr = ResourceUtils.getString(StringIds.dt_view_detail)
                val viewDetailListener = object : ColoredClickableSpan() {
                    override fun getLinkColor(ds: TextPaint): Int {
                        return ResourceUtils.getColor(ColorIds.ui_common_link_color)
                    }

                    override fun onClick(widget: View) {
                        (Doraemon.getArtifact("NAVIGATOR") as Navigator).from(widget.context)
                                .to("https://qr.app.example/setting/outside_display.html")
                    }
                }
                mainOrgTips?.appendClickableText(viewDetailStr, viewDetailListener)

                // itemView 的 tag 标记提示是否展开
                if (itemView.getTag(ViewIds.main_org_expend) as Boolean? == true) {
                    ViewUtils.setVisibility(mainOrgTips, View.VISIBLE)
                    mainOrgTipsTitle?.text = ""
                    mainOrgTipsTitle?.text = ResourceUtils.getString(resource.mainOrgTipsTitle)
                    mainOrgTipsTitle?.appendClickableText(ResourceUtils.getString(StringIds.dt_bizcard_label_collapse), listener)
                }
            }
        }

        /**
         * The V2 header uses a separate switch text view, toggled through toggleTips, instead of a
         * link inside the title. The link colour and separator also differ from the old layout.
         */
        fun bindNewLayout(data: OrgEmployeeExtensionObject?, position: Int?) {
            val resource = MainOrgResource.Strings()
            val tipsStr = StringUtils4.concat("• ", ResourceUtils.getString(resource.mainOrgTips), "\n", "• ", ResourceUtils.getString(resource.mainOrgSubTips), ", ")
            mainOrgTips?.text = tipsStr
            val listener = object : ColoredClickableSpan() {
                override fun getLinkColor(ds: TextPaint): Int {
                    return ResourceUtils.getColor(ColorIds.ui_common_blue1_color)
                }

                override fun onClick(widget: View) {
                    (Doraemon.getArtifact("NAVIGATOR") as Navigator).from(widget.context)
                            .to("https://qr.app.example/setting/outside_display.html")
                }
            }
            mainOrgTips?.appendClickableText(ResourceUtils.getString(StringIds.at_view), listener)
            layoutMainOrgSwitch?.setOnClickListener(this)
            tvSwitch?.setOnClickListener { v -> toggleTips(this, v) }
            // The empty view and the other-org title appear only when there is no main
            // organization.
            mainOrgEmptyView?.visibility = if (data != null) View.GONE else View.VISIBLE
            mainOrgOtherOrgTitle?.visibility = if (data != null) View.GONE else View.VISIBLE
            val layoutParams = mainOrgTipsTitle?.layoutParams as LinearLayout.LayoutParams
            // On large screens the title gets weight 0, which sizes it to its content. Otherwise
            // it gets weight 1 and takes the free width in the row.
            if(DeviceUtils2.isLargeScreen(itemView.context)) {
                layoutParams.weight = 0f
            } else {
                layoutParams.weight = 1f
            }
            mainOrgTipsTitle?.layoutParams = layoutParams
        }

        /**
         * Only the switch layout is handled here. Tips toggling uses the span and lambda listeners
         * set during bind.
         */
        override fun onClick(v: View) {
            if (v == layoutMainOrgSwitch) {
                // With no selectable main orgs, a web page opens instead of the selector.
                if (CollectionUtils.isEmpty(ContactInterface.getInstance().getSelectableMainOrgs())) {
                    WebViewInterface.getInstance().openUrl(v.context, "https://page.app.example/wow/act/selectmainorg?wh_biz=tm", null)
                    return
                }

                // The selector is built only once. Its show and dismiss callbacks update the arrow
                // icon of the header holder that first created it.
                if(mSelectOrgView == null) {
                    mSelectOrgView = OrgSelectView(v.context, object: IOrgSelectView.OrgSelectListener{
                        override fun onSelect(orgSelectObject: IOrgSelectView.OrgSelectObject) {
                            // A selection is ignored when it has no org info or an id that is
                            // null, zero or negative.
                            if(orgSelectObject.orgInfo == null) return
                            var orgId = orgSelectObject.orgInfo?.orgId
                            if(orgId != null && orgId > 0) {
                                changeMainOrg(orgId)
                            }
                        }

                        override fun onShow() {
                            iconOrgSwitch?.setText(ResourceUtils.getString(StringIds.icon_XDS_Dropup))
                        }

                        override fun onDismiss() {
                            iconOrgSwitch?.setText(ResourceUtils.getString(StringIds.icon_XDS_Dropdown))
                        }
                    })
                }
                // Preselects the current main org, so the open selector marks it.
                if(mMainOrg != null) {
                    mSelectOrgView?.setSelectedOrgId(mMainOrg?.orgId ?: 0L)
                }

                mSelectOrgView?.show()
            }
        }

        /**
         * 切换主组织
         */
        private fun changeMainOrg(orgId : Long) {
            // On success the step is only reported to the usability tracker, and the adapter is
            // not refilled here. A failure shows an error toast and reports the code and reason.
            ServiceLocator.get(MainOrgChangeIService::class.java).changeMainOrg(orgId, object : LoadCallback<Void>() {
                override fun onLoadSuccess(data: Void?) {
                    ZeroUsability.reportStepSuccess("User", "Default", "ChangeMainOrg")
                }

                override fun onException(errorCode: String?, reason: String?, exception: Throwable?) {
                    ActivityUtils.showErrorToast(errorCode, reason)
                    ZeroUsability.reportStepFail("User", "Default", "ChangeMainOrg", errorCode, reason)
                }
            })
        }

        /**
         * Toggles the V2 tips body and changes the switch label to match: "view" while collapsed
         * and the collapse text while expanded.
         */
        private fun toggleTips(holder : MyOrgTipViewHolder, v: View) {
            if (holder.mainOrgTips?.visibility == View.VISIBLE) {
                ViewUtils.setVisibility(holder.mainOrgTips, View.GONE)
                holder.tvSwitch?.text = ResourceUtils.getString(StringIds.dt_manege_org_channel_manager_view_v2)
            } else {
                ViewUtils.setVisibility(holder.mainOrgTips, View.VISIBLE)
                holder.tvSwitch?.text = ResourceUtils.getString(StringIds.dt_bizcard_label_collapse)
            }
        }
    }

}
