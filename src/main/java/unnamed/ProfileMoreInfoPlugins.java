/*
 * Builds the fixed "more info" part of a profile page as a list of dynamic plugins, which
 * buildPlugins appends after the plugins parsed from the dynamic configuration.
 * buildMoreInfoPlugins calls three column builders (external, service follow-up, more info). Each
 * builder returns a DynamicColumnPlugin only when it has at least one item, and null otherwise. A
 * section header goes first whenever any column exists, and a Ding-number tip may be added at the
 * end. The city item reads the shared region field. When region is still null, loadRegionAsync
 * starts RegionLoadTask, which fills region and later updates that item's text.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkbase.utils.RegionUtils;
import com.alibaba.android.user.model.UserProfileObjectWrapper;
import com.alibaba.android.user.profile.dynamic.middleware.transform.DynamicConfigParserManager;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicBasePlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicHeaderV2CmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicItemCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicTipsV2CmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.container.DynamicColumnPlugin;
import com.alibaba.dingtalk.oabase.OAInterface;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileMoreInfoPlugins {
	/**
	 * Read by the dispatch check at the start of each method of this class; being static and
	 * transient, it is shared by all instances and skipped by serialization.
	 */
	private static transient IpChange $ipChange;
	
	/**
	 * 固定的外部字段模块代码
	 */ 
	public final DynamicColumnPlugin buildExternalColumn(ProfileData profileData){
		// When AndroidInstantRuntime reports support for this method id, the call is forwarded to
		// $ipChange with the receiver and argument, and its result is returned instead of running
		// the body below.
		if (AndroidInstantRuntime.support($ipChange,"663168158")) {
			return (DynamicColumnPlugin) $ipChange.ipc$dispatch("663168158", new Object[]{this,profileData});
		} else {
			if(profileData == null) {
				return null;
			}
			List<DynamicBasePlugin> plugins = new ArrayList<>();
			// Each item is a DynamicItemCmpPlugin described only by its attribute map: "type"
			// identifies the row, "name" is the label and "hasArrow" is a string flag.
			if(profileData.hasCustomerTab()) {
				DynamicItemCmpPlugin subplugin = new DynamicItemCmpPlugin();
				subplugin.setShowDivider(false);
				Map<String, String> customerTabMap = new HashMap<>();
				customerTabMap.put("type", String.valueOf(ContactIdRes.profile_more_info_item_customer));
				customerTabMap.put("name", ResourceUtils.getString(StringIds.dt_user_profile_customer_tab));
				customerTabMap.put("hasArrow", "true");
				subplugin.setAttributes(customerTabMap);
				plugins.add(subplugin);
			}
			if(profileData.hasExternalHeader()) {
				DynamicItemCmpPlugin subplugin = new DynamicItemCmpPlugin();
				subplugin.setShowDivider(false);
				Map<String, String> extMap = new HashMap<>();
				extMap.put("type", String.valueOf(ContactIdRes.profile_more_info_item_external));
				extMap.put("name", ResourceUtils.getString(StringIds.dt_user_external_header_title));
				extMap.put("hasArrow", "true");
				subplugin.setAttributes(extMap);
				plugins.add(subplugin);
			}		
			// The profileExtension null test is needed because its uidCipher is read to build the
			// card actionUrl below.
			final boolean needShowDingCard = !profileData.isDingCardHidden() && !profileData.hideDingNumber && profileData.profileExtension != null;
			if(needShowDingCard) {
				DynamicItemCmpPlugin subplugin = new DynamicItemCmpPlugin();
				subplugin.setShowDivider(false);
				Map<String, String> uidCipherMap = new HashMap<>();
				uidCipherMap.put("type", String.valueOf(ContactIdRes.profile_more_info_item_ding_card));
				uidCipherMap.put("name", ResourceUtils.getString(StringIds.dt_im_plus_menu_dingtalk_name_card));										
				uidCipherMap.put("actionUrl", UrlHelper.buildCardUrl(profileData.profileExtension.uidCipher));
				uidCipherMap.put("hasArrow", "true");
				subplugin.setAttributes(uidCipherMap);
				plugins.add(subplugin);
			}
			// An empty list yields null rather than an empty column, so buildMoreInfoPlugins can
			// tell whether this section exists.
			if (!CollectionUtils5.isEmpty(plugins)) {
				DynamicColumnPlugin columnPlugin = new DynamicColumnPlugin();
				columnPlugin.setType(DynamicColumnPlugin.Type.FIXED_EXTERNAL);
				columnPlugin.setChildren(plugins);
				return columnPlugin;
			}
			return null;
		}
	}
	/**
	 * 固定的更多资料模块代码
	 */
	public final DynamicColumnPlugin buildMoreInfoColumn(ProfileData profileData){
		if (AndroidInstantRuntime.support($ipChange,"85513839")) {
			return (DynamicColumnPlugin) $ipChange.ipc$dispatch("85513839", new Object[]{this,profileData});
		} else {
			// Unlike buildExternalColumn, this builder needs profileExtension, because all three
			// items are read from the wrapper built from it.
			if(profileData == null || profileData.profileExtension == null) {
				return null;
			}
			UserProfileExtensionObject extObj = profileData.profileExtension;
			UserProfileObjectWrapper wrapper = UserProfileObjectWrapper.fromUserProfileObject(extObj);
			if(wrapper == null) {
				return null;
			}
			// The Ding number is shown only when it is not hidden, the org list from OAInterface
			// is non-empty, and the wrapper has a dingtalkId. The same test is repeated for the
			// tip in buildMoreInfoPlugins.
			final boolean hasDingtalkId = !profileData.hideDingNumber && !CollectionUtils5.isEmpty(OAInterface.getInstance().getOrgList()) && !TextUtils.isEmpty(wrapper.dingtalkId);
			final boolean hasAddress = !TextUtils.isEmpty(wrapper.city);
			// The source chain is checked link by link because sourceDesc is read through it when
			// the item is built.
			final boolean hasSource = wrapper.friendRequestObject != null && wrapper.friendRequestObject.friendRequestSourceObject != null && !TextUtils.isEmpty(wrapper.friendRequestObject.friendRequestSourceObject.sourceDesc);
			
			List<DynamicBasePlugin> plugins = new ArrayList<>();
			if(hasDingtalkId) {
				// This item does not call setShowDivider(false), so its divider stays at the
				// plugin's default, unlike the other items.
				DynamicItemCmpPlugin subplugin = new DynamicItemCmpPlugin();
				Map<String, String> dingNumberMap = new HashMap<>();
				dingNumberMap.put("type", String.valueOf(ContactIdRes.profile_more_info_item_ding_number));
				dingNumberMap.put("name", ResourceUtils.getString(StringIds.user_profile_dingding_title));
				dingNumberMap.put("hasArrow", "false");
				dingNumberMap.put("content", wrapper.dingtalkId);
				subplugin.setAttributes(dingNumberMap);
				plugins.add(subplugin);
			}
			if(hasAddress) {
				DynamicItemCmpPlugin subplugin = new DynamicItemCmpPlugin();
				subplugin.setShowDivider(false);
				Map<String, String> addressMap = new HashMap<>();
				addressMap.put("type", String.valueOf(ContactIdRes.profile_more_info_item_city));
				addressMap.put("name", ResourceUtils.getString(StringIds.user_profile_city));
				addressMap.put("hasArrow", "false");							
				// If region is already loaded, the city name is resolved now. Otherwise the item
				// is added without "content", and RegionRefreshTask later sets contentText on this
				// same plugin.
				if(region != null) {
					String city = RegionUtils.getRegionName(region, wrapper.city);
					addressMap.put("content", city);
				}else {
					// The plugin reference passed here is the one added to the list below, so the
					// later refresh changes the row that is displayed.
					loadRegionAsync(subplugin, wrapper);
				}
				subplugin.setAttributes(addressMap);
				plugins.add(subplugin);
			}
			if(hasSource) {
				DynamicItemCmpPlugin subplugin = new DynamicItemCmpPlugin();
				subplugin.setShowDivider(false);
				Map<String, String> sourceMap = new HashMap<>();
				sourceMap.put("type", String.valueOf(ContactIdRes.profile_more_info_item_source));
				sourceMap.put("name", ResourceUtils.getString(StringIds.user_profile_source));
				sourceMap.put("hasArrow", "false");
				sourceMap.put("content", wrapper.friendRequestObject.friendRequestSourceObject.sourceDesc);
				subplugin.setAttributes(sourceMap);
				plugins.add(subplugin);
			}		
			if (!CollectionUtils5.isEmpty(plugins)) {
				DynamicColumnPlugin columnPlugin = new DynamicColumnPlugin();
				columnPlugin.setType(DynamicColumnPlugin.Type.FIXED_MORE_INFO);
				columnPlugin.setChildren(plugins);
				return columnPlugin;
			}
			return null;
		}
	}
	/**
	 * 固定的服务号跟进模块代码
	 */
	public final DynamicColumnPlugin buildServiceFollowUpColumn(ProfileData profileData){
		if (AndroidInstantRuntime.support($ipChange,"-1948735577")) {
			return (DynamicColumnPlugin) $ipChange.ipc$dispatch("-1948735577", new Object[]{this,profileData});
		} else {
			if(profileData == null || profileData.profileExtension == null) {
				return null;
			}
			List<DynamicBasePlugin> plugins = new ArrayList<>();
			// Needs both the global config switch and the per-profile flag. No "type" attribute is
			// set on this item, unlike the other rows.
			final boolean hasServiceFollowUp = ConfigHelper.isServiceFollowUpEnabled() && !profileData.isServiceFollowUpHidden();
			if(hasServiceFollowUp) {
				DynamicItemCmpPlugin subplugin = new DynamicItemCmpPlugin();
				subplugin.setShowDivider(false);
				Map<String, String> sourceMap = new HashMap<>();
				sourceMap.put("name", ResourceUtils.getString(StringIds.dt_profile_service_follow_up));
				sourceMap.put("hasArrow", "true");
				// Without a uidCipher the item is still added, but with no actionUrl; only an
				// error is logged.
				if (!TextUtils.isEmpty(profileData.profileExtension.uidCipher)) {
					sourceMap.put("actionUrl", UrlHelper.buildServiceUrl(profileData.profileExtension.uidCipher));
				}else{
					Log2.error("service follow uidCipher is null");
				}
				subplugin.setAttributes(sourceMap);
				plugins.add(subplugin);
			}
			if (!CollectionUtils5.isEmpty(plugins)) {
				DynamicColumnPlugin columnPlugin = new DynamicColumnPlugin();
				columnPlugin.setType(DynamicColumnPlugin.Type.FIXED_SERVICE_FOLLOW_UP);
				columnPlugin.setChildren(plugins);
				return columnPlugin;
			}
			return null;
		}
	}

	public List<DynamicBasePlugin> buildPlugins(ProfileData profileData,List<Long> selectedOrg,
								  DynamicHeaderV2CmpPlugin.OrgSelectedCallback callback,
								  DynamicConfigParserManager.RetryCallback retryCallback) {
		if (AndroidInstantRuntime.support($ipChange,"25058981")) {
			return (List<DynamicBasePlugin>) $ipChange.ipc$dispatch("25058981", new Object[]{this,profileData,selectedOrg,callback,retryCallback});
		} else {
			List<DynamicBasePlugin> plugins = new ArrayList<>();
			// Parsed configuration plugins come first, then the fixed more-info plugins. A null or
			// empty result from either side is skipped, so the returned list is never null.
			List<DynamicBasePlugin> headerPlugins = DynamicConfigParserManager.getInstance().parsePlugins(profileData,selectedOrg,callback,retryCallback);
			if(!CollectionUtils5.isEmpty(headerPlugins)) {
				plugins.addAll(headerPlugins);
			}
			List<DynamicBasePlugin> moreInfoPlugins = buildMoreInfoPlugins(profileData);
			if(!CollectionUtils5.isEmpty(moreInfoPlugins)) {
				plugins.addAll(moreInfoPlugins);
			}
			return plugins;
		}
	}
	
	/**
	 * 构造更多资料插件，用于插入到动态配置插件中
	 */
	public final List<DynamicBasePlugin> buildMoreInfoPlugins(ProfileData profileData){
		if (AndroidInstantRuntime.support($ipChange,"1128158058")) {
			return (List<DynamicBasePlugin>) $ipChange.ipc$dispatch("1128158058", new Object[]{this,profileData});
		} else {
			List<DynamicBasePlugin> plugins = new ArrayList<>();
			// All three builders return null for a null profileData, so in that case the list
			// stays empty unless the tip branch adds something, and it also requires profileData.
			DynamicColumnPlugin externalColumnPlugin = buildExternalColumn(profileData);
			DynamicColumnPlugin serviceFollowUpColumnPlugin = buildServiceFollowUpColumn(profileData);
			DynamicColumnPlugin moreInfoColumnPlugin = buildMoreInfoColumn(profileData);
			// The header is added only when at least one column exists. Order: header, external,
			// service follow-up, more info, then the tip.
			if(externalColumnPlugin != null || serviceFollowUpColumnPlugin != null || moreInfoColumnPlugin != null) {
				DynamicHeaderV2CmpPlugin moreInfoHeaderPlugin = new DynamicHeaderV2CmpPlugin();
				moreInfoHeaderPlugin.setShowTopDivider(false);
				moreInfoHeaderPlugin.setTitle(ResourceUtils.getString(StringIds.dt_profile_more_info));
				plugins.add(moreInfoHeaderPlugin);
			}
			if(externalColumnPlugin != null) {
				plugins.add(externalColumnPlugin);
			}
			if(serviceFollowUpColumnPlugin != null) {
				plugins.add(serviceFollowUpColumnPlugin);
			}
			if(moreInfoColumnPlugin != null) {
				plugins.add(moreInfoColumnPlugin);
			}

			//钉钉号说明提示
			if(ConfigHelper.isDingNumberTipsEnabled() && profileData != null) {
				UserProfileObjectWrapper wrapper = UserProfileObjectWrapper.fromUserProfileObject(profileData.profileExtension);
				// Same condition as hasDingtalkId in buildMoreInfoColumn, plus the wrapper null
				// check that method did earlier.
				final boolean hasDingtalkId = wrapper != null && !profileData.hideDingNumber && !CollectionUtils5.isEmpty(OAInterface.getInstance().getOrgList()) && !TextUtils.isEmpty(wrapper.dingtalkId);
				if(hasDingtalkId) {
					DynamicTipsV2CmpPlugin tipsV2CmpPlugin = new DynamicTipsV2CmpPlugin();
					tipsV2CmpPlugin.setShowDivider(false);
					Map<String, String> tipsMap = new HashMap<>();
					tipsMap.put("tipDesc", ResourceUtils.getString(StringIds.dt_profile_dingtalknumber_desc_tips));
					tipsMap.put("tipHighlight", ResourceUtils.getString(StringIds.dt_profile_dingtalkid_desc_highlight));
					tipsV2CmpPlugin.setAttributes(tipsMap);
					plugins.add(tipsV2CmpPlugin);
				}
			}
			return plugins;
		}
	}

	/**
	 * Region data shared by the city items. It stays null until RegionLoadTask stores the loaded
	 * value, after which buildMoreInfoColumn resolves city names directly.
	 */
	public RegionUtils.Region region;

	//属性：所在地
	public final void loadRegionAsync(final DynamicItemCmpPlugin plugin, final UserProfileObjectWrapper wrapper) {
		if (AndroidInstantRuntime.support($ipChange,"-80681455")) {
			$ipChange.ipc$dispatch("-80681455", new Object[]{this,plugin, wrapper});
			return;
		} else {
			// Loading runs on a new thread named "FixMoreInfo", so buildMoreInfoColumn returns
			// without waiting for the region.
			ActivityUtils.createThread("FixMoreInfo").start(new RegionLoadTask(this, plugin, wrapper));
		}
	}
}
