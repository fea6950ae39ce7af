package unnamed;
import com.alibaba.dingtalk.dingtalkframework.api.condition.ConditionFunctionCommander;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.condition.ConditionCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the generated plugin and config tables; the constructor fills every map once. The fields
 * are public and mutable, so any holder of an instance can change the tables afterwards.
 * "Convert2Lambda" keeps the IDE from flagging the anonymous ConditionCode classes, and
 * "unchecked" and "rawtypes" silence generic warnings across the class.
 */
@SuppressWarnings({"Convert2Lambda", "unchecked", "rawtypes"})
public class GeneratedPluginRegistry implements GeneratedCode {


    // HashMap rounds an initial capacity up to the next power of two. 874 becomes a 1024-slot
    // table, which with the default 0.75 load factor grows only after it holds more than 768
    // mappings. pluginInfoMap on the next line is sized the same way.
    public Map<Class<?>, String> classInfoMap = new HashMap<Class<?>, String>(874);
    public Map<String, PluginSlot> pluginInfoMap = new HashMap<String, PluginSlot>(874);
    // Unassigned at declaration; the constructor sets it before the two calls that write into it.
    public Map<String, RawConfig> configData;

    // Fills all three tables. registerPlugins runs first and populateConfigs second, and both
    // write into configData. HashMap.put replaces an existing mapping, so a key written by both
    // ends up holding the entry from populateConfigs.
    public GeneratedPluginRegistry() {
        // 1117 rounds up to a 2048-slot table. It doubles only once it holds more than 1536
        // mappings (2048 × 0.75).
        configData = new HashMap<String, RawConfig>(1117);
        // configData is already a live, non-null map here. Anything registerPlugins puts into it
        // stays there for the next line to add to or replace.
        registerPlugins(classInfoMap, pluginInfoMap, configData);
        // This must stay after registerPlugins. Moving it earlier would let registerPlugins
        // overwrite same-key entries instead of being overwritten by them.
        populateConfigs(configData);
    }

    // Fills the map with the generated raw configs, keyed by config id.
    public static void populateConfigs(Map<String, RawConfig> configs0) {

        {
            // Each entry is built in its own brace block so the locals dataMap, list and config
            // can be declared again for the next entry. The blocks share no state and can be
            // reordered, except where two blocks put the same key: then the later put wins. The
            // capacity passed to HashMap equals the number of keys put, not that number divided by
            // 0.75. Such a map may rehash while it is filled: new HashMap(4) gets 4 slots with a
            // threshold of 3, so it doubles on the fourth put.
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("app", "DingTalk");

            // The first argument is the same string as the key used on the next line.
            RawConfig config = new ConfigEntry("lightapp_systemInfo_container", "lightapp_systemInfo_container", dataMap);

            configs0.put("lightapp_systemInfo_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // After the "$", these two strings are the keys of entries put further down this
            // method (WatchSetting and exclusive_pkg_xpn_prompt_menu). A name may be put later
            // than the block that mentions it, and configs0 holds every entry only once
            // populateConfigs returns.
            list.add("$__uuid536");
            list.add("$__uuid537");
            dataMap.put("notification_settings_items", list);

            RawConfig config = new ConfigEntry("setting", "setting", dataMap);

            configs0.put("setting", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            // This List<Object> holds only strings. Lists that put a ConditionalValue beside
            // strings must be List<Object>, because a List<String> would reject the
            // ConditionalValue at compile time.
            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid491");
            list.add("$__uuid492");
            list.add("$__uuid493");
            dataMap.put("value", list);

            // Many entries share the second argument "im_conversationSetting_menu_list_plugin"
            // (__uuid101 to __uuid111 and __uuid131 to __uuid138). Each still has its own key and
            // its own dataMap, so editing one leaves the others unchanged.
            RawConfig config = new ConfigEntry("__uuid137", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid137", config);
        }

        {

            // Built with a null dataMap. Entries like this carry only their two names and no data
            // keys.
            RawConfig config = new ConfigEntry("__uuid379", "im_chat_add_app_video_conf", null);

            configs0.put("__uuid379", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid494");
            list.add("$__uuid495");
            list.add("$__uuid496");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid138", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid138", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid476");
            list.add("$__uuid477");
            list.add("$__uuid478");
            list.add("$__uuid479");
            list.add("$__uuid480");
            list.add("$__uuid481");
            list.add("$__uuid482");
            // Only this element of the list is conditional; the other twelve are added
            // unconditionally. The check passes the single argument "false" to
            // isNormalGroupCreateOrg, while __uuid136's list passes "true" to the same function.
            list.add(new ConditionalValue("$__uuid483", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    // Any Throwable from the commander is caught here, including an Error or a
                    // NullPointerException from a null commander, and turned into false. A failing
                    // check therefore counts as "condition not met" and never escapes
                    // populateConfigs. Every ConditionCode in this method follows the same
                    // pattern.
                    try {
                        return conditionFunctionCommander.execute("isNormalGroupCreateOrg", new String[]{"false"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add("$__uuid484");
            list.add("$__uuid485");
            list.add("$__uuid486");
            list.add("$__uuid487");
            list.add("$__uuid488");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid135", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid135", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid377", "im_chat_add_app_album", null);

            configs0.put("__uuid377", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid489");
            // Same function as the check in __uuid135, called with "true" instead of "false".
            list.add(new ConditionalValue("$__uuid490", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isNormalGroupCreateOrg", new String[]{"true"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid136", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid136", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid378", "im_chat_add_app_camera", null);

            configs0.put("__uuid378", config);
        }

        {
            // Of the menu_list_v2 entries, __uuid139 to __uuid142 carry a groupName next to
            // menuList; __uuid143 and __uuid144 carry menuList alone.
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("groupName", "group_info");

            List<String> list = new ArrayList<String>();
            list.add("$__uuid497");
            list.add("$__uuid498");
            list.add("$__uuid499");
            list.add("$__uuid500");
            dataMap.put("menuList", list);

            RawConfig config = new ConfigEntry("__uuid139", "im_conversationSetting_menu_list_v2_plugin", dataMap);

            configs0.put("__uuid139", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid371", "im_chat_add_app_festival_red_packet", null);

            configs0.put("__uuid371", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid130", "im_conversationSetting_sport_plugin_v2", null);

            configs0.put("__uuid130", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid372", "im_chat_add_app_micro_app", null);

            configs0.put("__uuid372", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid370", "im_chat_add_app_enterprise_home", null);

            configs0.put("__uuid370", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            // Here "value" holds a single string, while sibling entries with the same second
            // argument store a List under "value". Both shapes occur under one key name.
            dataMap.put("value", "$__uuid471");

            RawConfig config = new ConfigEntry("__uuid133", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid133", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid375", "im_chat_add_app_action_activities", null);

            configs0.put("__uuid375", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid472");
            list.add("$__uuid473");
            list.add("$__uuid474");
            list.add("$__uuid475");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid134", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid134", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid376", "im_chat_add_app_custom", null);

            configs0.put("__uuid376", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid468");
            list.add("$__uuid469");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid131", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid131", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid373", "im_chat_add_app_live", null);

            configs0.put("__uuid373", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid470");

            RawConfig config = new ConfigEntry("__uuid132", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid132", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid374", "im_chat_add_app_video", null);

            configs0.put("__uuid374", config);
        }

        {

            RawConfig config = new ConfigEntry("dt_shortcut_calendar_entry", "dt_shortcut_calendar", null);

            configs0.put("dt_shortcut_calendar_entry", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid148", "im_msg_intent_recognition_pre_send_plugin", null);

            configs0.put("__uuid148", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid149", "im_forward_page_header_new_chat_plugin", null);

            configs0.put("__uuid149", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid146", "im_message_wiki_words_text_style", null);

            configs0.put("__uuid146", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid388", "im_chat_add_app_group_note", null);

            configs0.put("__uuid388", config);
        }

        {

            RawConfig config = new ConfigEntry("module_telephoneContact", "module_telephoneContact_impl", null);

            configs0.put("module_telephoneContact", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid147", "im_msg_kankan_pre_send_plugin", null);

            configs0.put("__uuid147", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid389", "im_chat_add_app_journal", null);

            configs0.put("__uuid389", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("groupName", "custom_setting");

            List<String> list = new ArrayList<String>();
            list.add("$__uuid501");
            list.add("$__uuid502");
            list.add("$__uuid503");
            list.add("$__uuid504");
            list.add("$__uuid505");
            list.add("$__uuid506");
            list.add("$__uuid507");
            list.add("$__uuid508");
            dataMap.put("menuList", list);

            RawConfig config = new ConfigEntry("__uuid140", "im_conversationSetting_menu_list_v2_plugin", dataMap);

            configs0.put("__uuid140", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid382", "im_chat_add_app_live", null);

            configs0.put("__uuid382", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("groupName", "group_manager");

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid509");
            // The one conditional item in group_manager uses the same "true" check as __uuid136.
            list.add(new ConditionalValue("$__uuid510", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isNormalGroupCreateOrg", new String[]{"true"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add("$__uuid511");
            list.add("$__uuid512");
            list.add("$__uuid513");
            list.add("$__uuid514");
            list.add("$__uuid515");
            dataMap.put("menuList", list);

            RawConfig config = new ConfigEntry("__uuid141", "im_conversationSetting_menu_list_v2_plugin", dataMap);

            configs0.put("__uuid141", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid383", "im_chat_add_app_ding_doc", null);

            configs0.put("__uuid383", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid380", "im_chat_add_app_gis", null);

            configs0.put("__uuid380", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid381", "im_chat_add_app_ding", null);

            configs0.put("__uuid381", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid520");
            list.add("$__uuid521");
            list.add("$__uuid522");
            dataMap.put("menuList", list);

            RawConfig config = new ConfigEntry("__uuid144", "im_conversationSetting_menu_list_v2_plugin", dataMap);

            configs0.put("__uuid144", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid386", "im_chat_add_app_space", null);

            configs0.put("__uuid386", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid806");
            list.add("$__uuid807");
            dataMap.put("dataSources", list);

            RawConfig config = new ConfigEntry("tele_impl_av_schedule_list_data_source", "tele_impl_av_schedule_list_data_source", dataMap);

            configs0.put("tele_impl_av_schedule_list_data_source", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid145", "im_message_intent_recognition_text_style", null);

            configs0.put("__uuid145", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid387", "im_chat_add_app_calendar", null);

            configs0.put("__uuid387", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("groupName", "other_info");

            List<String> list = new ArrayList<String>();
            list.add("$__uuid516");
            list.add("$__uuid517");
            list.add("$__uuid518");
            dataMap.put("menuList", list);

            RawConfig config = new ConfigEntry("__uuid142", "im_conversationSetting_menu_list_v2_plugin", dataMap);

            configs0.put("__uuid142", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid384", "im_chat_add_app_check_in", null);

            configs0.put("__uuid384", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            // Here "menuList" holds a single string, not a list as in the other menu_list_v2
            // entries.
            dataMap.put("menuList", "$__uuid519");

            RawConfig config = new ConfigEntry("__uuid143", "im_conversationSetting_menu_list_v2_plugin", dataMap);

            configs0.put("__uuid143", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid385", "im_chat_add_app_file", null);

            configs0.put("__uuid385", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            // Every element of this list is conditional, and none is added unconditionally.
            list.add(new ConditionalValue("$__uuid57", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid58", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("im_chat_msg_unread", list);

            RawConfig config = new ConfigEntry("im_chat_msg_unread_container", "im_chat_msg_unread_container", dataMap);

            configs0.put("im_chat_msg_unread_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            // The data holds only a "visible" flag set to true. The other entries with that single
            // flag follow the same shape.
            RawConfig config = new ConfigEntry("addContact_mobileFriend", "", dataMap);

            configs0.put("addContact_mobileFriend", config);
        }

        {

            RawConfig config = new ConfigEntry("home_toolbar_conf", "home_bar_tele", null);

            configs0.put("home_toolbar_conf", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid115", "im_conversationSetting_link_plugin", null);

            configs0.put("__uuid115", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid357", "im_chat_add_app_check_in", null);

            configs0.put("__uuid357", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid599", "realm_phone_sms_ding_config", null);

            configs0.put("__uuid599", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid116", "im_conversationSetting_live_plugin", null);

            configs0.put("__uuid116", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid358", "im_chat_add_app_file", null);

            configs0.put("__uuid358", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_share_item_sms", "and_tele_share_item_sms", null);

            configs0.put("and_tele_share_item_sms", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid113", "im_conversationSetting_pic_plugin", null);

            configs0.put("__uuid113", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid355", "im_chat_add_app_ding", null);

            configs0.put("__uuid355", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid597", "realm_message_recall_expire_limit", null);

            configs0.put("__uuid597", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid114", "im_conversationSetting_file_plugin", null);

            configs0.put("__uuid114", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid356", "im_chat_add_app_ding_doc", null);

            configs0.put("__uuid356", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid598", "realm_voice_assistant_url", null);

            configs0.put("__uuid598", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid119", "im_conversationSetting_sport_plugin", null);

            configs0.put("__uuid119", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid117", "im_conversationSetting_search_plugin", null);

            configs0.put("__uuid117", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid359", "im_chat_add_app_space", null);

            configs0.put("__uuid359", config);
        }

        {
            // Each slot names one entry put in this method. __uuid579 is realm_is_kankan_enable,
            // __uuid580 realm_is_quanzi_enable, __uuid581 realm_is_kankan_out_of_org and __uuid582
            // realm_is_kankan_media_downloadable.
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("circle_kk_public_out_of_org_fp_config_slot", "$__uuid581");
            dataMap.put("circle_is_kankan_enable_fp_config_slot", "$__uuid579");
            dataMap.put("circle_is_quanzi_enable_fp_config_slot", "$__uuid580");
            dataMap.put("circle_kk_media_downloadable_fp_config_slot", "$__uuid582");

            RawConfig config = new ConfigEntry("circle_fp_config_container", "circle_fp_config_container", dataMap);

            configs0.put("circle_fp_config_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid118", "im_conversationSetting_busy_plugin", null);

            configs0.put("__uuid118", config);
        }

        {

            RawConfig config = new ConfigEntry("dt_shortcut_mail_entry", "dt_shortcut_mail", null);

            configs0.put("dt_shortcut_mail_entry", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid591", "realm_need_file_forward_realm_verify", null);

            configs0.put("__uuid591", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid350", "im_chat_add_app_group_note", null);

            configs0.put("__uuid350", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid592", "realm_is_favorite_forward_enable", null);

            configs0.put("__uuid592", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid590", "realm_is_file_forward_enable", null);

            configs0.put("__uuid590", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid467");

            RawConfig config = new ConfigEntry("__uuid111", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid111", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid353", "im_chat_add_app_video_conf", null);

            configs0.put("__uuid353", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid595", "realm_is_msg_save_to_knowledge_enable", null);

            configs0.put("__uuid595", config);
        }

        {

            RawConfig config = new ConfigEntry("and_lite_tele_share_item_copy", "and_lite_tele_share_item_copy", null);

            configs0.put("and_lite_tele_share_item_copy", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid112", "im_conversationSetting_announce_plugin", null);

            configs0.put("__uuid112", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid354", "im_chat_add_app_gis", null);

            configs0.put("__uuid354", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid596", "realm_is_save_image_enable", null);

            configs0.put("__uuid596", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid351", "im_chat_add_app_album", null);

            configs0.put("__uuid351", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid593", "realm_is_msg_forward_enable", null);

            configs0.put("__uuid593", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid466");

            RawConfig config = new ConfigEntry("__uuid110", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid110", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid352", "im_chat_add_app_camera", null);

            configs0.put("__uuid352", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid594", "realm_is_msg_save_to_space_enable", null);

            configs0.put("__uuid594", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid166");
            list.add("$__uuid167");
            list.add("$__uuid168");
            dataMap.put("im_chat_banner_slot", list);

            RawConfig config = new ConfigEntry("im_chat_banner_container", "im_chat_banner_container", dataMap);

            configs0.put("im_chat_banner_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid126", "im_conversationSetting_live_plugin", null);

            configs0.put("__uuid126", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid368", "im_chat_add_app_shenpi", null);

            configs0.put("__uuid368", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid127", "im_conversationSetting_miniApp_plugin", null);

            configs0.put("__uuid127", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid369", "im_chat_add_app_ding_task", null);

            configs0.put("__uuid369", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfRetry_retryTips", "", dataMap);

            configs0.put("teleConfRetry_retryTips", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid124", "im_conversationSetting_file_plugin", null);

            configs0.put("__uuid124", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid366", "im_chat_add_app_voice_to_text", null);

            configs0.put("__uuid366", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid125", "im_conversationSetting_link_plugin", null);

            configs0.put("__uuid125", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid367", "im_chat_add_app_favorite", null);

            configs0.put("__uuid367", config);
        }

        {

            RawConfig config = new ConfigEntry("module_share", "module_share_impl", null);

            configs0.put("module_share", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid128", "im_conversationSetting_message_top_plugin", null);

            configs0.put("__uuid128", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid129", "im_conversationSetting_groupToDo_plugin_v2", null);

            configs0.put("__uuid129", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid360", "im_chat_add_app_calendar", null);

            configs0.put("__uuid360", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid361", "im_chat_add_app_burn_chat", null);

            configs0.put("__uuid361", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_alert_statistic", "and_tele_alert_statistic", null);

            configs0.put("and_tele_alert_statistic", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid122", "im_conversationSetting_message_top_plugin", null);

            configs0.put("__uuid122", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid364", "im_chat_add_app_name_card", null);

            configs0.put("__uuid364", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid123", "im_conversationSetting_pic_plugin", null);

            configs0.put("__uuid123", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid365", "im_chat_add_app_dingtalk_name_card", null);

            configs0.put("__uuid365", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid120", "im_conversationSetting_groupToDo_plugin", null);

            configs0.put("__uuid120", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid362", "im_chat_add_app_journal", null);

            configs0.put("__uuid362", config);
        }

        {

            RawConfig config = new ConfigEntry("module_favorite", "module_favorite_impl", null);

            configs0.put("module_favorite", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid121", "im_conversationSetting_miniApp_plugin", null);

            configs0.put("__uuid121", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid363", "im_chat_add_app_email", null);

            configs0.put("__uuid363", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid543");
            list.add("$__uuid544");
            list.add("$__uuid545");
            list.add("$__uuid546");
            list.add("$__uuid547");
            list.add("$__uuid548");
            dataMap.put("live_anchor_op_slot", list);

            RawConfig config = new ConfigEntry("live_anchor_op_container", "live_anchor_op_container", dataMap);

            configs0.put("live_anchor_op_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_home_codeConf", "", dataMap);

            configs0.put("conf_home_codeConf", config);
        }

        {

            RawConfig config = new ConfigEntry("web_service", "web_service_impl", null);

            configs0.put("web_service", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_add_friend", "home_more_add_friend", null);

            configs0.put("home_more_add_friend", config);
        }

        {

            RawConfig config = new ConfigEntry("im_service", "im_service_impl", null);

            configs0.put("im_service", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_share_item_qq", "and_tele_share_item_qq", null);

            configs0.put("and_tele_share_item_qq", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid335", "im_chat_add_app_calendar", null);

            configs0.put("__uuid335", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid577", "realm_ecological_org_config", null);

            configs0.put("__uuid577", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid336", "im_chat_add_app_journal", null);

            configs0.put("__uuid336", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid578", "realm_parental_control_model_config", null);

            configs0.put("__uuid578", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid333", "im_chat_add_app_ding", null);

            configs0.put("__uuid333", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid575", "account_safe_account_unregister_plugin", null);

            configs0.put("__uuid575", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid334", "im_chat_add_app_ding_task", null);

            configs0.put("__uuid334", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid576", "realm_screenshot_config", null);

            configs0.put("__uuid576", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid339", "im_chat_add_app_favorite", null);

            configs0.put("__uuid339", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid337", "im_chat_add_app_email", null);

            configs0.put("__uuid337", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid579", "realm_is_kankan_enable", null);

            configs0.put("__uuid579", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid338", "im_chat_add_app_name_card", null);

            configs0.put("__uuid338", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid570", "account_safe_face_box_verify_plugin", null);

            configs0.put("__uuid570", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid331", "im_chat_add_app_live", null);

            configs0.put("__uuid331", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid573", "account_safe_common_used_device_plugin", null);

            configs0.put("__uuid573", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid332", "im_chat_add_app_check_in", null);

            configs0.put("__uuid332", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid574", "account_safe_security_pwd_lock_plugin", null);

            configs0.put("__uuid574", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid571", "account_safe_alipay_verify_plugin", null);

            configs0.put("__uuid571", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid330", "im_chat_add_app_space", null);

            configs0.put("__uuid330", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid572", "account_safe_mail_verify_plugin", null);

            configs0.put("__uuid572", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("tekePstnConf_bigShow", "", dataMap);

            configs0.put("tekePstnConf_bigShow", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_group_note", "im_chat_add_app_group_note", null);

            configs0.put("im_chat_add_app_group_note", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_realm", "", dataMap);

            configs0.put("discovery_realm", config);
        }

        {

            RawConfig config = new ConfigEntry("module_im", "module_im_impl", null);

            configs0.put("module_im", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid182");
            list.add("$__uuid183");
            list.add("$__uuid184");
            dataMap.put("chat_event_handler_slot", list);

            RawConfig config = new ConfigEntry("chat_event_handler_container", "chat_event_handler_container", dataMap);

            configs0.put("chat_event_handler_container", config);
        }

        {
            // Home tab entry. home_data's tabApps list names this key, and "order" here is 12.
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("seatType", "more");
            dataMap.put("editable", true);
            dataMap.put("appId", "track_track");
            dataMap.put("order", 12);

            RawConfig config = new ConfigEntry("home_tabApp_track_track", "home_track_tabApp", dataMap);

            configs0.put("home_tabApp_track_track", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid456");
            list.add("$__uuid457");
            list.add("$__uuid458");
            list.add("$__uuid459");
            list.add("$__uuid460");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid104", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid104", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid346", "im_chat_add_app_micro_app", null);

            configs0.put("__uuid346", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid588", "realm_only_main_org_can_create_doc", null);

            configs0.put("__uuid588", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid461");

            RawConfig config = new ConfigEntry("__uuid105", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid105", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid347", "im_chat_add_app_action_activities", null);

            configs0.put("__uuid347", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid589", "realm_encrypted_file_forward_enable", null);

            configs0.put("__uuid589", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid454");

            RawConfig config = new ConfigEntry("__uuid102", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid102", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid344", "im_chat_add_app_enterprise_home", null);

            configs0.put("__uuid344", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid586", "realm_create_co_group_default_for_realm", null);

            configs0.put("__uuid586", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid455");

            RawConfig config = new ConfigEntry("__uuid103", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid103", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid345", "im_chat_add_app_shenpi", null);

            configs0.put("__uuid345", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid587", "realm_is_msg_card_watermark_enable", null);

            configs0.put("__uuid587", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid464");

            RawConfig config = new ConfigEntry("__uuid108", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid108", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid465");

            RawConfig config = new ConfigEntry("__uuid109", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid109", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid462");

            RawConfig config = new ConfigEntry("__uuid106", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid106", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid348", "im_chat_add_app_custom", null);

            configs0.put("__uuid348", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid463");

            RawConfig config = new ConfigEntry("__uuid107", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid107", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_red_packet_group", "im_chat_add_app_red_packet", null);

            configs0.put("im_chat_add_app_red_packet_group", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid349", "im_chat_add_app_group_vote", null);

            configs0.put("__uuid349", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid580", "realm_is_quanzi_enable", null);

            configs0.put("__uuid580", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid581", "realm_is_kankan_out_of_org", null);

            configs0.put("__uuid581", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid100", "tiny_video_preview_menu_save_phone", null);

            configs0.put("__uuid100", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid342", "im_chat_add_app_file", null);

            configs0.put("__uuid342", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid584", "realm_is_global_watermark_enable", null);

            configs0.put("__uuid584", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid453");

            RawConfig config = new ConfigEntry("__uuid101", "im_conversationSetting_menu_list_plugin", dataMap);

            configs0.put("__uuid101", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid343", "im_chat_add_app_video", null);

            configs0.put("__uuid343", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid585", "realm_is_chat_paste_enable", null);

            configs0.put("__uuid585", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid340", "im_chat_add_app_group_bill", null);

            configs0.put("__uuid340", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid582", "realm_is_kankan_media_downloadable", null);

            configs0.put("__uuid582", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid341", "im_chat_add_app_voice_to_text", null);

            configs0.put("__uuid341", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid583", "realm_text_emotion_config", null);

            configs0.put("__uuid583", config);
        }

        {

            RawConfig config = new ConfigEntry("module_teleConf", "module_teleConf_impl", null);

            configs0.put("module_teleConf", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid308", "im_chat_add_app_journal", null);

            configs0.put("__uuid308", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid309", "im_chat_add_app_ding", null);

            configs0.put("__uuid309", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid313", "im_chat_add_app_name_card", null);

            configs0.put("__uuid313", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid565");

            RawConfig config = new ConfigEntry("__uuid555", "account_safe_header_plugin_group", dataMap);

            configs0.put("__uuid555", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid797", "tele_conf_camera_toggle_icon_view_dt_app", null);

            configs0.put("__uuid797", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid314", "im_chat_add_app_favorite", null);

            configs0.put("__uuid314", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid566");
            list.add("$__uuid567");
            list.add("$__uuid568");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid556", "account_safe_account_info_group", dataMap);

            configs0.put("__uuid556", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid798", "tele_conf_create_long_view", null);

            configs0.put("__uuid798", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid311", "im_chat_add_app_burn_chat", null);

            configs0.put("__uuid311", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid553", "dt_tele_conf_common_status_name", null);

            configs0.put("__uuid553", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid795", "tele_conf_mic_icon_toggle_view_dt_app", null);

            configs0.put("__uuid795", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid312", "im_chat_add_app_email", null);

            configs0.put("__uuid312", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid554", "dt_tele_plugin_behavior_contributor", null);

            configs0.put("__uuid554", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid796", "tele_conf_speaker_toggle_view_dt_app", null);

            configs0.put("__uuid796", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid317", "im_chat_add_app_video", null);

            configs0.put("__uuid317", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid573");
            list.add("$__uuid574");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid559", "account_safe_device_security_group", dataMap);

            configs0.put("__uuid559", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid318", "im_chat_add_app_check_in", null);

            configs0.put("__uuid318", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("im_message_notify_filter_slot", "$__uuid157");
            dataMap.put("im_conv_unread_count_notify_filter_slot", "$__uuid158");

            RawConfig config = new ConfigEntry("im_chat_notify_filter_container", "im_chat_notify_filter_container", dataMap);

            configs0.put("im_chat_notify_filter_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid315", "im_chat_add_app_voice_to_text", null);

            configs0.put("__uuid315", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid569");

            RawConfig config = new ConfigEntry("__uuid557", "account_safe_login_type_group", dataMap);

            configs0.put("__uuid557", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid799", "tele_conf_room_info_config_view", null);

            configs0.put("__uuid799", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid316", "im_chat_add_app_file", null);

            configs0.put("__uuid316", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid570");
            list.add("$__uuid571");
            list.add("$__uuid572");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid558", "account_safe_account_verify_group", dataMap);

            configs0.put("__uuid558", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_scan", "home_more_scan", null);

            configs0.put("home_more_scan", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid790", "tele_conf_virtual_background_toggle_view_dt_app", null);

            configs0.put("__uuid790", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid551", "dt_tele_conf_common_status_share", null);

            configs0.put("__uuid551", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid793", "tele_conf_classroom_mode_view", null);

            configs0.put("__uuid793", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid310", "im_chat_add_app_ding_task", null);

            configs0.put("__uuid310", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid552", "dt_tele_conf_common_status_mic", null);

            configs0.put("__uuid552", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid794", "tele_conf_room_info_view", null);

            configs0.put("__uuid794", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            // After the "$", these strings equal the keys tekePstnConf_purchase and
            // tekePstnConf_bigShow, put in this method; the spelling "teke" is the same on both
            // sides.
            dataMap.put("slot_tele_pstn_conf_purchase", "$tekePstnConf_purchase");
            dataMap.put("slot_tele_pstn_conf_big_show", "$tekePstnConf_bigShow");

            RawConfig config = new ConfigEntry("container_tele_pstn_conf", "container_tele_pstn_conf", dataMap);

            configs0.put("container_tele_pstn_conf", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid791", "tele_conf_theme_input_view", null);

            configs0.put("__uuid791", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid550", "dt_tele_conf_common_status_signal", null);

            configs0.put("__uuid550", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid792", "tele_conf_common_mode_view", null);

            configs0.put("__uuid792", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid319", "im_chat_add_app_enterprise_home", null);

            configs0.put("__uuid319", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid725");
            list.add("$__uuid726");
            dataMap.put("lifecycle", list);

            RawConfig config = new ConfigEntry("moban_lifecycle_service", "moban_lifecycle_service", dataMap);

            configs0.put("moban_lifecycle_service", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_home_bookconf", "", dataMap);

            configs0.put("conf_home_bookconf", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid324", "im_chat_add_app_album", null);

            configs0.put("__uuid324", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid566", "account_safe_mail_setting_plugin", null);

            configs0.put("__uuid566", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid325", "im_chat_add_app_camera", null);

            configs0.put("__uuid325", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid567", "account_safe_phone_setting_plugin", null);

            configs0.put("__uuid567", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid322", "im_chat_add_app_action_activities", null);

            configs0.put("__uuid322", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid564", "account_safe_check_certify_factor_plugin", null);

            configs0.put("__uuid564", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid323", "im_chat_add_app_custom", null);

            configs0.put("__uuid323", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid565", "account_safe_header_tip_plugin", null);

            configs0.put("__uuid565", config);
        }

        {
            // The eight keys below are matched by the capacity, so the map doubles on its seventh
            // put (8 slots, threshold 6). Seven keys hold a ConditionalValue and show_add_app_tips
            // holds a list of two. All but show_floating_button use false as the first argument.
            Map<String, Object> dataMap = new HashMap<String, Object>(8);

            dataMap.put("enable_title_click", new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("show_quick_view", new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("show_face_entry", new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            List<Object> list = new ArrayList<Object>();
            // The two tips elements differ only in the chat type checked: "videoConf" first, then
            // "education".
            list.add(new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("show_add_app_tips", list);
            dataMap.put("show_title_unread_count", new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            // The only value in this map whose first argument is a "$" name (__uuid44, the
            // im_chat_edu_floating_button entry) rather than false.
            dataMap.put("show_floating_button", new ConditionalValue("$__uuid44", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("show_voice_record", new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("show_full_screen_edit", new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));

            RawConfig config = new ConfigEntry("im_chat_config", "im_chat_config", dataMap);

            configs0.put("im_chat_config", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid328", "im_chat_add_app_festival_red_packet", null);

            configs0.put("__uuid328", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid94");
            list.add("$__uuid95");
            dataMap.put("onlineVideoPreview", list);

            RawConfig config = new ConfigEntry("online_video_preview_container", "online_video_preview_container", dataMap);

            configs0.put("online_video_preview_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid329", "im_chat_add_app_ding_doc", null);

            configs0.put("__uuid329", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid326", "im_chat_add_app_video_conf", null);

            configs0.put("__uuid326", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid568", "account_safe_pwd_setting_plugin", null);

            configs0.put("__uuid568", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid327", "im_chat_add_app_gis", null);

            configs0.put("__uuid327", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid569", "account_safe_fingerprint_login_plugin", null);

            configs0.put("__uuid569", config);
        }

        {

            RawConfig config = new ConfigEntry("home_top_entry_todo", "home_top_entry_todo", null);

            configs0.put("home_top_entry_todo", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid320", "im_chat_add_app_shenpi", null);

            configs0.put("__uuid320", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid562", "account_safe_check_mail_factor_plugin", null);

            configs0.put("__uuid562", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid321", "im_chat_add_app_micro_app", null);

            configs0.put("__uuid321", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid563", "account_safe_check_face_factor_plugin", null);

            configs0.put("__uuid563", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_paycode", "home_more_paycode", null);

            configs0.put("home_more_paycode", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid575");

            RawConfig config = new ConfigEntry("__uuid560", "account_safe_unregister_group", dataMap);

            configs0.put("__uuid560", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid561", "account_safe_check_alipay_factor_plugin", null);

            configs0.put("__uuid561", config);
        }

        {

            RawConfig config = new ConfigEntry("tele_conf_hangup_control_tab", "tele_conf_hangup_control_tab", null);

            configs0.put("tele_conf_hangup_control_tab", config);
        }

        {

            RawConfig config = new ConfigEntry("home_top_entry_calendar", "home_top_entry_calendar", null);

            configs0.put("home_top_entry_calendar", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add(new ConditionalValue("$__uuid77", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            // isBurnChat takes no arguments. An empty array is passed, not null.
            list.add(new ConditionalValue("$__uuid78", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isBurnChat", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            // The only unconditional element. __uuid79 is the im_chat_menu_list entry that lists
            // the 43 menu entries __uuid410 to __uuid452.
            list.add("$__uuid79");
            dataMap.put("im_chat_menu_slot_list", list);

            RawConfig config = new ConfigEntry("im_chat_menu_container", "im_chat_menu_container", dataMap);

            configs0.put("im_chat_menu_container", config);
        }

        {

            RawConfig config = new ConfigEntry("module_mailCalendar", "module_mailCalendar_impl", null);

            configs0.put("module_mailCalendar", config);
        }

        {

            RawConfig config = new ConfigEntry("module_userLogin", "module_userLogin_impl", null);

            configs0.put("module_userLogin", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_voice_to_text", "im_chat_add_app_voice_to_text", null);

            configs0.put("im_chat_add_app_voice_to_text", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("chat_redPacket", "", dataMap);

            configs0.put("chat_redPacket", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_camera", "im_chat_add_app_camera", null);

            configs0.put("im_chat_add_app_camera", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(3);

            List<String> list = new ArrayList<String>();
            // Thirty-eight names, __uuid643 to __uuid680, each put in this method as a
            // home_*_lifecycle entry. List position is the only ordering given for them here.
            list.add("$__uuid643");
            list.add("$__uuid644");
            list.add("$__uuid645");
            list.add("$__uuid646");
            list.add("$__uuid647");
            list.add("$__uuid648");
            list.add("$__uuid649");
            list.add("$__uuid650");
            list.add("$__uuid651");
            list.add("$__uuid652");
            list.add("$__uuid653");
            list.add("$__uuid654");
            list.add("$__uuid655");
            list.add("$__uuid656");
            list.add("$__uuid657");
            list.add("$__uuid658");
            list.add("$__uuid659");
            list.add("$__uuid660");
            list.add("$__uuid661");
            list.add("$__uuid662");
            list.add("$__uuid663");
            list.add("$__uuid664");
            list.add("$__uuid665");
            list.add("$__uuid666");
            list.add("$__uuid667");
            list.add("$__uuid668");
            list.add("$__uuid669");
            list.add("$__uuid670");
            list.add("$__uuid671");
            list.add("$__uuid672");
            list.add("$__uuid673");
            list.add("$__uuid674");
            list.add("$__uuid675");
            list.add("$__uuid676");
            list.add("$__uuid677");
            list.add("$__uuid678");
            list.add("$__uuid679");
            list.add("$__uuid680");
            dataMap.put("lifecycle", list);
            // "im_im" is the appId of the home_tabApp_im_im entry.
            dataMap.put("defaultOpenAppId", "im_im");
            List<String> list2 = new ArrayList<String>();
            list2.add("$home_tabApp_im_im");
            list2.add("$home_tabApp_tab_container_cooperate");
            list2.add("$home_tabApp_cooperate_cooperate");
            list2.add("$home_tabApp_work_work");
            list2.add("$home_tabApp_contact_contact");
            list2.add("$home_tabApp_mine_mine");
            list2.add("$home_tabApp_calendar_calendar");
            list2.add("$home_tabApp_todo_todo");
            list2.add("$home_tabApp_mail_mail");
            list2.add("$home_tabApp_project_project");
            list2.add("$home_tabApp_circle_circle");
            list2.add("$home_tabApp_track_track");
            list2.add("$home_tabApp_h5_global_tag");
            dataMap.put("tabApps", list2);

            RawConfig config = new ConfigEntry("home_data", "home_data", dataMap);

            configs0.put("home_data", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_festival_red_packet", "im_chat_add_app_festival_red_packet", null);

            configs0.put("im_chat_add_app_festival_red_packet", config);
        }

        {

            RawConfig config = new ConfigEntry("module_flashMinutes", "module_flashMinutes_impl", null);

            configs0.put("module_flashMinutes", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid191", "feeds_float_window_viewholder_plugin", null);

            configs0.put("__uuid191", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid192", "live_float_window_viewholder_plugin", null);

            configs0.put("__uuid192", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid190", "approval_float_window_viewholder_plugin", null);

            configs0.put("__uuid190", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid703");
            list.add("$__uuid704");
            list.add("$__uuid705");
            // The four lists in user_profile hold distinct names (__uuid701 to __uuid713), and no
            // name appears in two of them.
            dataMap.put("nameCardBottomMenuListV2", list);
            List<String> list2 = new ArrayList<String>();
            list2.add("$__uuid701");
            list2.add("$__uuid702");
            dataMap.put("nameCardBottomMenuList", list2);
            List<String> list3 = new ArrayList<String>();
            list3.add("$__uuid706");
            list3.add("$__uuid707");
            list3.add("$__uuid708");
            dataMap.put("headerMenuList", list3);
            List<String> list4 = new ArrayList<String>();
            list4.add("$__uuid709");
            list4.add("$__uuid710");
            list4.add("$__uuid711");
            list4.add("$__uuid712");
            list4.add("$__uuid713");
            dataMap.put("bottomFunctionEntryList", list4);

            RawConfig config = new ConfigEntry("user_profile", "user_profile", dataMap);

            configs0.put("user_profile", config);
        }

        {

            RawConfig config = new ConfigEntry("module_space", "module_space_impl", null);

            configs0.put("module_space", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(5);

            dataMap.put("seatType", "tab");
            dataMap.put("editable", true);
            dataMap.put("seatTypeFixed", true);
            dataMap.put("appId", "work_work");
            dataMap.put("order", 3);

            RawConfig config = new ConfigEntry("home_tabApp_work_work", "home_work_tabApp", dataMap);

            configs0.put("home_tabApp_work_work", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid195", "live_float_window_request_handler_plugin", null);

            configs0.put("__uuid195", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid196", "float_window_request_handler_plugin", null);

            configs0.put("__uuid196", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid193", "live_float_window_filter_plugin", null);

            configs0.put("__uuid193", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid194", "oa_float_window_request_handler_plugin", null);

            configs0.put("__uuid194", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid199", "robot_sys_msg_content_span_plugin", null);

            configs0.put("__uuid199", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid197", "redpacket_sys_msg_content_span_plugin", null);

            configs0.put("__uuid197", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid198", "encrypt_sys_msg_content_span_plugin", null);

            configs0.put("__uuid198", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("dt_global_watermark_enabled_fp_config_slot", "$__uuid584");

            RawConfig config = new ConfigEntry("dt_fp_config_container", "dt_fp_config_container", dataMap);

            configs0.put("dt_fp_config_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("markdown_reply_info_generator_slot", "$__uuid186");

            RawConfig config = new ConfigEntry("markdown_reply_info_generator_container", "markdown_reply_info_generator_container", dataMap);

            configs0.put("markdown_reply_info_generator_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            List<String> list = new ArrayList<String>();
            // Every name in both lists is a key put in this method, from home_more_scan to
            // home_bar_contact.
            list.add("$home_more_scan");
            list.add("$home_more_create_conversation");
            list.add("$home_more_add_friend");
            list.add("$home_more_create_org");
            list.add("$home_more_create_conference");
            list.add("$home_more_projection");
            list.add("$home_more_classroom");
            list.add("$home_more_efficient");
            list.add("$home_more_paycode");
            list.add("$home_more_plus_panel");
            dataMap.put("more_menus", list);
            List<String> list2 = new ArrayList<String>();
            list2.add("$home_toolbar_secret_chat");
            list2.add("$home_toolbar_ai_copilot");
            list2.add("$home_toolbar_conf");
            list2.add("$home_bar_contact");
            dataMap.put("toolbar_msg_menus", list2);

            RawConfig config = new ConfigEntry("dingtalk_home_extensions", "dingtalk_home_extensions", dataMap);

            configs0.put("dingtalk_home_extensions", config);
        }

        {

            RawConfig config = new ConfigEntry("relation_service", "relation_service_impl", null);

            configs0.put("relation_service", config);
        }

        {

            RawConfig config = new ConfigEntry("DingKitBarManager", "DingKitBarManagerImpl", null);

            configs0.put("DingKitBarManager", config);
        }

        {

            RawConfig config = new ConfigEntry("dt_shortcut_call_entry", "dt_shortcut_call", null);

            configs0.put("dt_shortcut_call_entry", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_micro_app", "im_chat_add_app_micro_app", null);

            configs0.put("im_chat_add_app_micro_app", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid539");
            // Unlike its neighbours, this is a plain key (debugConfigExtension, put later), not a
            // __uuid name.
            list.add("$debugConfigExtension");
            list.add("$__uuid723");
            list.add("$__uuid724");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("configExtension", "configExtension", dataMap);

            configs0.put("configExtension", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid170", "combine_red_packets_message_processor", null);

            configs0.put("__uuid170", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_running_menu_helper_impl", "and_tele_running_menu_helper_impl", null);

            configs0.put("and_tele_running_menu_helper_impl", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid145");
            list.add("$__uuid146");
            dataMap.put("im_chat_msg_content_text_style_slot", list);

            RawConfig config = new ConfigEntry("im_chat_msg_content_container", "im_chat_msg_content_container", dataMap);

            configs0.put("im_chat_msg_content_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid179", "send_red_bomb_action_handler", null);

            configs0.put("__uuid179", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid173", "ent_b2c_red_packets_message_processor", null);

            configs0.put("__uuid173", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid174", "ent_theme_red_packets_message_processor", null);

            configs0.put("__uuid174", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid171", "alipay_red_packets_message_processor", null);

            configs0.put("__uuid171", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid172", "remind_card_message_processor", null);

            configs0.put("__uuid172", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            // Names the and_tele_main_interface_impl entry. The other getProxy entries name
            // and_tele_common_navigation, and_tele_running_menu_helper_impl and
            // and_tele_notification_plugin, all put in this method.
            dataMap.put("getProxy", "$and_tele_main_interface_impl");

            RawConfig config = new ConfigEntry("and_tele_main_interface_proxy", "and_tele_main_interface_proxy", dataMap);

            configs0.put("and_tele_main_interface_proxy", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_dingtalk_doc", "im_chat_add_app_ding_doc", null);

            configs0.put("im_chat_add_app_dingtalk_doc", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid177", "tel_conf_result_message_processor", null);

            configs0.put("__uuid177", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid178", "live_card_result_message_processor", null);

            configs0.put("__uuid178", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid175", "festival_red_packets_message_processor", null);

            configs0.put("__uuid175", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // Thirty-four header names, __uuid10 to __uuid43.
            list.add("$__uuid10");
            list.add("$__uuid11");
            list.add("$__uuid12");
            list.add("$__uuid13");
            list.add("$__uuid14");
            list.add("$__uuid15");
            list.add("$__uuid16");
            list.add("$__uuid17");
            list.add("$__uuid18");
            list.add("$__uuid19");
            list.add("$__uuid20");
            list.add("$__uuid21");
            list.add("$__uuid22");
            list.add("$__uuid23");
            list.add("$__uuid24");
            list.add("$__uuid25");
            list.add("$__uuid26");
            list.add("$__uuid27");
            list.add("$__uuid28");
            list.add("$__uuid29");
            list.add("$__uuid30");
            list.add("$__uuid31");
            list.add("$__uuid32");
            list.add("$__uuid33");
            list.add("$__uuid34");
            list.add("$__uuid35");
            list.add("$__uuid36");
            list.add("$__uuid37");
            list.add("$__uuid38");
            list.add("$__uuid39");
            list.add("$__uuid40");
            list.add("$__uuid41");
            list.add("$__uuid42");
            list.add("$__uuid43");
            dataMap.put("im_session_headers", list);

            RawConfig config = new ConfigEntry("im_session_extension", "im_session_extension", dataMap);

            configs0.put("im_session_extension", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid176", "mail_message_processor", null);

            configs0.put("__uuid176", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid180", "send_red_packet_action_handler", null);

            configs0.put("__uuid180", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid181", "shortcut_red_packet_guide_action_handler", null);

            configs0.put("__uuid181", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("getProxy", "$and_tele_common_navigation");

            RawConfig config = new ConfigEntry("and_tele_common_navigation_proxy", "and_tele_common_navigation_proxy", dataMap);

            configs0.put("and_tele_common_navigation_proxy", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid184", "live_event_handler_plugin", null);

            configs0.put("__uuid184", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid185", "red_packet_notification_text_builder", null);

            configs0.put("__uuid185", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid182", "red_packet_event_handler", null);

            configs0.put("__uuid182", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("overrideUrlHandler", "$__uuid786");

            RawConfig config = new ConfigEntry("lightApp_overrideUrlHandler_service", "lightApp_overrideUrlHandler_service", dataMap);

            configs0.put("lightApp_overrideUrlHandler_service", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid183", "tel_conf_phone_event_handler", null);

            configs0.put("__uuid183", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid188", "mail_chat_url_nav_intercept_plugin", null);

            configs0.put("__uuid188", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid189", "mail_md_url_nav_dispatch_interceptor_plugin", null);

            configs0.put("__uuid189", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid186", "red_packet_reply_info_generator", null);

            configs0.put("__uuid186", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid187", "mail_session_item_click_interceptor", null);

            configs0.put("__uuid187", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_email", "im_chat_add_app_email", null);

            configs0.put("im_chat_add_app_email", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_live", "im_chat_add_app_live", null);

            configs0.put("im_chat_add_app_live", config);
        }

        {

            RawConfig config = new ConfigEntry("vip_crash_reporter", "health_crash_vipReporter", null);

            configs0.put("vip_crash_reporter", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid239");
            list.add("$__uuid240");
            list.add("$__uuid241");
            list.add("$__uuid242");
            list.add("$__uuid243");
            list.add("$__uuid244");
            list.add("$__uuid245");
            dataMap.put("value", list);

            // The long-click menu lists __uuid2 to __uuid8 each get their own entries even where
            // the second argument repeats (im_session_menu_remove, im_session_menu_dd_debug and
            // others). No entry object is shared between two lists.
            RawConfig config = new ConfigEntry("__uuid2", "im_session_long_click_menu_list", dataMap);

            configs0.put("__uuid2", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid1", "chat_sessionDingKitEntrance_stickHeader", null);

            configs0.put("__uuid1", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid390", "im_chat_add_app_email", null);

            configs0.put("__uuid390", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid0", "chat_sessionSearch_stickHeader", null);

            configs0.put("__uuid0", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid261");
            list.add("$__uuid262");
            list.add("$__uuid263");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid6", "im_session_long_click_menu_list", dataMap);

            configs0.put("__uuid6", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid255");
            list.add("$__uuid256");
            list.add("$__uuid257");
            list.add("$__uuid258");
            list.add("$__uuid259");
            list.add("$__uuid260");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid5", "im_session_long_click_menu_list", dataMap);

            configs0.put("__uuid5", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid250");
            list.add("$__uuid251");
            list.add("$__uuid252");
            list.add("$__uuid253");
            list.add("$__uuid254");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid4", "im_session_long_click_menu_list", dataMap);

            configs0.put("__uuid4", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid246");
            list.add("$__uuid247");
            list.add("$__uuid248");
            list.add("$__uuid249");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid3", "im_session_long_click_menu_list", dataMap);

            configs0.put("__uuid3", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid9", "im_session_filter_plugin", null);

            configs0.put("__uuid9", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid271");
            list.add("$__uuid272");
            list.add("$__uuid273");
            list.add("$__uuid274");
            list.add("$__uuid275");
            list.add("$__uuid276");
            list.add("$__uuid277");
            list.add("$__uuid278");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid8", "im_session_long_click_menu_list", dataMap);

            configs0.put("__uuid8", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid264");
            list.add("$__uuid265");
            list.add("$__uuid266");
            list.add("$__uuid267");
            list.add("$__uuid268");
            list.add("$__uuid269");
            list.add("$__uuid270");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid7", "im_session_long_click_menu_list", dataMap);

            configs0.put("__uuid7", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid159", "realm_open_chat_interceptor_plugin", null);

            configs0.put("__uuid159", config);
        }

        {

            RawConfig config = new ConfigEntry("tele_conf_camera_control_tab", "tele_conf_camera_control_tab", null);

            configs0.put("tele_conf_camera_control_tab", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid157", "im_notify_filter_plugin", null);

            configs0.put("__uuid157", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid399", "im_chat_add_app_festival_red_packet", null);

            configs0.put("__uuid399", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid158", "im_notify_filter_plugin", null);

            configs0.put("__uuid158", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_alipay_transfer_single", "im_chat_add_app_alipay_transfer", null);

            configs0.put("im_chat_add_app_alipay_transfer_single", config);
        }

        {

            RawConfig config = new ConfigEntry("module_teleConfProjection", "module_teleConfProjection_impl", null);

            configs0.put("module_teleConfProjection", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid151", "im_forward_page_header_group_plugin", null);

            configs0.put("__uuid151", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid393", "im_chat_add_app_group_bill", null);

            configs0.put("__uuid393", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid152", "im_forward_page_header_mail_plugin", null);

            configs0.put("__uuid152", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid394", "im_chat_add_app_favorite", null);

            configs0.put("__uuid394", config);
        }

        {

            RawConfig config = new ConfigEntry("and_lite_tele_share_item_line", "and_lite_tele_share_item_line", null);

            configs0.put("and_lite_tele_share_item_line", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid391", "im_chat_add_app_name_card", null);

            configs0.put("__uuid391", config);
        }

        {

            RawConfig config = new ConfigEntry("debugConfigExtension", "debugConfigExtension", null);

            configs0.put("debugConfigExtension", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid150", "im_forward_page_header_contact_plugin", null);

            configs0.put("__uuid150", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid392", "im_chat_add_app_dingtalk_name_card", null);

            configs0.put("__uuid392", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid155", "im_forward_page_header_circle_plugin", null);

            configs0.put("__uuid155", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid397", "im_chat_add_app_ding_task", null);

            configs0.put("__uuid397", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid156", "realm_chatmenu_action_interceptor", null);

            configs0.put("__uuid156", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid398", "im_chat_add_app_group_vote", null);

            configs0.put("__uuid398", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid153", "im_forward_page_header_mail_participant_plugin", null);

            configs0.put("__uuid153", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid395", "im_chat_add_app_voice_to_text", null);

            configs0.put("__uuid395", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid154", "im_forward_page_header_profession_circle_plugin", null);

            configs0.put("__uuid154", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid396", "im_chat_add_app_shenpi", null);

            configs0.put("__uuid396", config);
        }

        {

            RawConfig config = new ConfigEntry("home_toolbar_ai_copilot", "home_bar_aiCopilot", null);

            configs0.put("home_toolbar_ai_copilot", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid168", "lucky_time_chat_banner_plugin", null);

            configs0.put("__uuid168", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid169", "normal_red_packets_message_processor", null);

            configs0.put("__uuid169", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // Both reporters are keys put in this method, vip_crash_reporter and
            // emas_crash_reporter.
            list.add("$vip_crash_reporter");
            list.add("$emas_crash_reporter");
            dataMap.put("pluginReporter", list);

            RawConfig config = new ConfigEntry("crash_reporter_container", "crash_reporter_container", dataMap);

            configs0.put("crash_reporter_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid162", "realm_chat_bubble_bg_plugin", null);

            configs0.put("__uuid162", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid163", "im_recruitment_chat_plugin_provider", null);

            configs0.put("__uuid163", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid160", "realm_dx_event_handle_interceptor", null);

            configs0.put("__uuid160", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid161", "realm_msg_click_event_interceptor_plugin", null);

            configs0.put("__uuid161", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid166", "group_bill_chat_banner_plugin", null);

            configs0.put("__uuid166", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid167", "red_packet_chat_banner_plugin", null);

            configs0.put("__uuid167", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid164", "im_shopping_chat_plugin_provider", null);

            configs0.put("__uuid164", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid165", "im_sub_conversation_chat_plugin_provider", null);

            configs0.put("__uuid165", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid147");
            list.add("$__uuid148");
            dataMap.put("im_message_life_cycle_event_slot", list);

            RawConfig config = new ConfigEntry("im_message_life_cycle_event_container", "im_message_life_cycle_event_container", dataMap);

            configs0.put("im_message_life_cycle_event_container", config);
        }

        {

            RawConfig config = new ConfigEntry("dt_shortcut_payCode_entry", "dt_shortcut_payCode", null);

            configs0.put("dt_shortcut_payCode_entry", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid805", "tele_conf_home_fragment", null);

            configs0.put("__uuid805", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid806", "tele_impl_conf_schedule_list_data_source", null);

            configs0.put("__uuid806", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid803", "tele_conf_virtual_background_toggle_view_dt_app", null);

            configs0.put("__uuid803", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid804", "tele_conf_face_beauty_toggle_view_dt_app", null);

            configs0.put("__uuid804", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid809", "tele_impl_av_schedule_list_viewholder_conf", null);

            configs0.put("__uuid809", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            List<String> list = new ArrayList<String>();
            list.add("$and_lite_tele_share_item_dingding_card");
            list.add("$and_lite_tele_share_item_weixin");
            list.add("$and_lite_tele_share_item_whatsapp");
            list.add("$and_lite_tele_share_item_messenger");
            list.add("$and_lite_tele_share_item_line");
            dataMap.put("appShareItems", list);
            List<String> list2 = new ArrayList<String>();
            list2.add("$and_lite_tele_share_item_copy");
            list2.add("$and_lite_tele_share_item_sms");
            dataMap.put("systemShareItems", list2);

            RawConfig config = new ConfigEntry("and_lite_tele_share_panel", "and_lite_tele_share_panel", dataMap);

            configs0.put("and_lite_tele_share_panel", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid807", "tele_impl_live_schedule_list_data_source", null);

            configs0.put("__uuid807", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid179");
            list.add("$__uuid180");
            list.add("$__uuid181");
            dataMap.put("chat_system_message_action_handlers_slot", list);

            RawConfig config = new ConfigEntry("chat_system_message_action_handlers_container", "chat_system_message_action_handlers_container", dataMap);

            configs0.put("chat_system_message_action_handlers_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid808", "tele_impl_av_schedule_list_viewholder_header", null);

            configs0.put("__uuid808", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid812", "tele_impl_av_schedule_list_viewholder_footer", null);

            configs0.put("__uuid812", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid813", "tele_impl_av_schedule_list_viewholder_binder", null);

            configs0.put("__uuid813", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid810", "tele_impl_av_schedule_list_viewholder_live", null);

            configs0.put("__uuid810", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid811", "tele_impl_av_schedule_list_viewholder_empty", null);

            configs0.put("__uuid811", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_notification_plugin", "and_tele_notification_plugin", null);

            configs0.put("and_tele_notification_plugin", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid814", "tele_conf_choose_contact_dt_app", null);

            configs0.put("__uuid814", config);
        }

        {

            RawConfig config = new ConfigEntry("module_ding", "module_ding_impl", null);

            configs0.put("module_ding", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(3);

            // Conditional on showTopMoreIcon with no arguments. The video conference create page
            // uses the same check for its own topRightIcon.
            dataMap.put("topRightIcon", new ConditionalValue("$__uuid802", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("showTopMoreIcon", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("virtualBackgroundIcon", "$__uuid803");
            dataMap.put("faceBeautyIcon", "$__uuid804");

            RawConfig config = new ConfigEntry("tele_conf_video_pre_join_page", "tele_conf_video_pre_join_page", dataMap);

            configs0.put("tele_conf_video_pre_join_page", config);
        }

        {

            RawConfig config = new ConfigEntry("open_dialogService", "dtDialogServiceImpl", null);

            configs0.put("open_dialogService", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_share_item_weixin", "and_tele_share_item_weixin", null);

            configs0.put("and_tele_share_item_weixin", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid234");
            list.add("$__uuid235");
            list.add("$__uuid236");
            list.add("$__uuid237");
            list.add("$__uuid238");
            dataMap.put("video_preview_menu_slot", list);

            RawConfig config = new ConfigEntry("video_preview_container", "video_preview_container", dataMap);

            configs0.put("video_preview_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("im_chat_photo_like", "", dataMap);

            configs0.put("im_chat_photo_like", config);
        }

        {

            RawConfig config = new ConfigEntry("open_imageService", "dtImageServiceImpl", null);

            configs0.put("open_imageService", config);
        }

        {

            RawConfig config = new ConfigEntry("user_nav_service", "user_nav_service_impl", null);

            configs0.put("user_nav_service", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_voipWaiting_remind", "", dataMap);

            configs0.put("conf_voipWaiting_remind", config);
        }

        {

            RawConfig config = new ConfigEntry("org_service", "org_service_impl", null);

            configs0.put("org_service", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfHome_confHomeSetting", "", dataMap);

            configs0.put("teleConfHome_confHomeSetting", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("seatType", "more");
            dataMap.put("appId", "calendar_calendar");
            dataMap.put("order", 6);
            dataMap.put("openType", "outer");

            RawConfig config = new ConfigEntry("home_tabApp_calendar_calendar", "home_calendar_tabApp", dataMap);

            configs0.put("home_tabApp_calendar_calendar", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_create_conversation", "home_more_create_conversation", null);

            configs0.put("home_more_create_conversation", config);
        }

        {

            RawConfig config = new ConfigEntry("home_toolbar_secret_chat", "home_bar_burnChat", null);

            configs0.put("home_toolbar_secret_chat", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid801", "tele_conf_face_beauty_toggle_view_dt_app", null);

            configs0.put("__uuid801", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid90");
            list.add("$__uuid91");
            dataMap.put("localVideoPreview", list);

            RawConfig config = new ConfigEntry("local_video_preview_container", "local_video_preview_container", dataMap);

            configs0.put("local_video_preview_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid802", "tele_conf_top_right_more_view_dt_app", null);

            configs0.put("__uuid802", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_red_packet_single", "im_chat_add_app_red_packet", null);

            configs0.put("im_chat_add_app_red_packet_single", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid800", "tele_conf_collaborative_view", null);

            configs0.put("__uuid800", config);
        }

        {

            RawConfig config = new ConfigEntry("module_webview", "module_webview_impl", null);

            configs0.put("module_webview", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("seatType", "tab");
            dataMap.put("editable", true);
            dataMap.put("appId", "contact_contact");
            dataMap.put("order", 4);

            RawConfig config = new ConfigEntry("home_tabApp_contact_contact", "home_contact_tabApp", dataMap);

            configs0.put("home_tabApp_contact_contact", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // Twelve favourite types, __uuid730 to __uuid741.
            list.add("$__uuid730");
            list.add("$__uuid731");
            list.add("$__uuid732");
            list.add("$__uuid733");
            list.add("$__uuid734");
            list.add("$__uuid735");
            list.add("$__uuid736");
            list.add("$__uuid737");
            list.add("$__uuid738");
            list.add("$__uuid739");
            list.add("$__uuid740");
            list.add("$__uuid741");
            dataMap.put("types", list);

            RawConfig config = new ConfigEntry("space_favoriteTypes_service", "space_favoriteTypes_service", dataMap);

            configs0.put("space_favoriteTypes_service", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid80");
            list.add("$__uuid81");
            list.add("$__uuid82");
            list.add("$__uuid83");
            list.add("$__uuid84");
            list.add("$__uuid85");
            list.add("$__uuid86");
            list.add("$__uuid87");
            list.add("$__uuid88");
            list.add("$__uuid89");
            dataMap.put("bottomMenu", list);

            RawConfig config = new ConfigEntry("im_chat_bottom_menu_container", "im_chat_bottom_menu_container", dataMap);

            configs0.put("im_chat_bottom_menu_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("addContact_searchFriend", "", dataMap);

            configs0.put("addContact_searchFriend", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid188");
            list.add("$__uuid189");
            dataMap.put("im_url_nav_intercept_slot", list);

            RawConfig config = new ConfigEntry("im_url_nav_intercept_container", "im_url_nav_intercept_container", dataMap);

            configs0.put("im_url_nav_intercept_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$home_top_entry_calendar");
            list.add("$home_top_entry_todo");
            list.add("$home_top_entry_ding");
            list.add("$home_top_entry_doc");
            list.add("$home_top_entry_attendence");
            dataMap.put("top_entry_menus", list);

            RawConfig config = new ConfigEntry("im_session_homeEntrance", "im_session_homeEntrance", dataMap);

            configs0.put("im_session_homeEntrance", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfHome_confHomeAddressBook", "", dataMap);

            configs0.put("teleConfHome_confHomeAddressBook", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_album", "im_chat_add_app_album", null);

            configs0.put("im_chat_add_app_album", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_favorite", "im_chat_add_app_favorite", null);

            configs0.put("im_chat_add_app_favorite", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid194");
            list.add("$__uuid195");
            list.add("$__uuid196");
            dataMap.put("one_box_request_handler_plugin", list);
            dataMap.put("float_window_filter_plugin_slot", "$__uuid193");

            RawConfig config = new ConfigEntry("one_box_plugin_container", "one_box_plugin_container", dataMap);

            configs0.put("one_box_plugin_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("im_message_uploader_create_plugins", "$__uuid784");

            RawConfig config = new ConfigEntry("im_message_uploader_create_container", "im_message_uploader_create_container", dataMap);

            configs0.put("im_message_uploader_create_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(5);

            dataMap.put("open_chat_interceptor_slot", "$__uuid159");
            dataMap.put("msg_item_view_click_event_interceptor_slot", "$__uuid161");
            dataMap.put("dx_card_event_handle_interceptor_slot", "$__uuid160");
            dataMap.put("im_chat_bubble_bg_slot", "$__uuid162");
            List<String> list = new ArrayList<String>();
            list.add("$__uuid163");
            list.add("$__uuid164");
            list.add("$__uuid165");
            dataMap.put("im_chat_plugin_provider_slot", list);

            RawConfig config = new ConfigEntry("im_chat_page_container", "im_chat_page_container", dataMap);

            configs0.put("im_chat_page_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("addContact_externalContactsTag", "", dataMap);

            configs0.put("addContact_externalContactsTag", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("one_key_cache_clean_plugins", "$__uuid785");

            RawConfig config = new ConfigEntry("one_key_turbo_activity", "one_key_turbo_activity", dataMap);

            configs0.put("one_key_turbo_activity", config);
        }

        {

            RawConfig config = new ConfigEntry("module_userRealm", "module_userRealmImpl", null);

            configs0.put("module_userRealm", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_shenpi", "im_chat_add_app_shenpi", null);

            configs0.put("im_chat_add_app_shenpi", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(9);

            dataMap.put("openUrl", "https://h5.dingtalk.com/im/tags.html?dd_nav_translucent=true&dd_full_screen=true");
            dataMap.put("seatType", "more");
            dataMap.put("iconText", "$dt_home_app_tag");
            dataMap.put("iconFont", "icon_im_tag_line");
            dataMap.put("editable", true);
            dataMap.put("appId", "h5_global_tag");
            dataMap.put("activeIconFont", "icon_im_tag_line");
            dataMap.put("order", 13);
            dataMap.put("openType", "outer");

            RawConfig config = new ConfigEntry("home_tabApp_h5_global_tag", "home_h5_tabApp", dataMap);

            configs0.put("home_tabApp_h5_global_tag", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid409", "im_chat_menu_voice_translate", null);

            configs0.put("__uuid409", config);
        }

        {

            RawConfig config = new ConfigEntry("module_ccbase", "module_ccbase_impl", null);

            configs0.put("module_ccbase", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid407", "im_chat_menu_delete", null);

            configs0.put("__uuid407", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid649", "home_doc_lifecycle", null);

            configs0.put("__uuid649", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid408", "im_chat_menu_recall", null);

            configs0.put("__uuid408", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("addContact_externalContacts", "", dataMap);

            configs0.put("addContact_externalContacts", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(9);

            // Every one of the nine names is a key put in this method.
            // teleConfHome_confHomeSetting is also named by tele_confHome_page, so both containers
            // point at one entry.
            dataMap.put("confHomeAddressBook", "$teleConfHome_confHomeAddressBook");
            dataMap.put("slot_tele_home_join_conf_entry", "$conf_home_codeConf");
            dataMap.put("slot_tele_home_live_entry", "$conf_home_createConf");
            dataMap.put("slot_tele_home_book_conf_entry", "$conf_home_bookconf");
            dataMap.put("confHomeSetting", "$teleConfHome_confHomeSetting");
            dataMap.put("slot_tele_home_record_call_setting_layout", "$teleConfHome_callSetting");
            dataMap.put("slot_tele_home_record_detail", "$tele_conf_record_detail_plugin");
            dataMap.put("slot_tele_home_online_class_entry", "$conf_home_classroom");
            dataMap.put("slot_tele_home_flash_minutes_entry", "$conf_home_flashminutes");

            RawConfig config = new ConfigEntry("container_tele_home_record", "container_tele_home_record", dataMap);

            configs0.put("container_tele_home_record", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid412", "im_chat_menu_ding", null);

            configs0.put("__uuid412", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid654", "home_oa_lifecycle", null);

            configs0.put("__uuid654", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid413", "im_chat_menu_copy", null);

            configs0.put("__uuid413", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid655", "home_privilege_lifecycle", null);

            configs0.put("__uuid655", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid410", "im_chat_menu_debug", null);

            configs0.put("__uuid410", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid652", "home_mail_lifecycle", null);

            configs0.put("__uuid652", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid411", "im_chat_menu_audio_play_mode", null);

            configs0.put("__uuid411", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid653", "home_networkStatus_lifecycle", null);

            configs0.put("__uuid653", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_home_createConf", "", dataMap);

            configs0.put("conf_home_createConf", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid416", "im_chat_menu_video_mute_play", null);

            configs0.put("__uuid416", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid658", "home_redPacket_lifecycle", null);

            configs0.put("__uuid658", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid417", "im_chat_menu_forward", null);

            configs0.put("__uuid417", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid659", "home_wallet_lifecycle", null);

            configs0.put("__uuid659", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid414", "im_chat_menu_translate", null);

            configs0.put("__uuid414", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid656", "home_projection_lifecycle", null);

            configs0.put("__uuid656", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid415", "im_chat_menu_copy_link", null);

            configs0.put("__uuid415", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid657", "home_pwdCheck_lifecycle", null);

            configs0.put("__uuid657", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid650", "home_im_lifecycle", null);

            configs0.put("__uuid650", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid651", "home_live_lifecycle", null);

            configs0.put("__uuid651", config);
        }

        {

            RawConfig config = new ConfigEntry("module_userEngine", "module_userEngine_impl", null);

            configs0.put("module_userEngine", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid418", "im_chat_menu_reply", null);

            configs0.put("__uuid418", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid419", "im_chat_menu_do_later", null);

            configs0.put("__uuid419", config);
        }

        {

            RawConfig config = new ConfigEntry("home_top_entry_doc", "im_session_dingKitBar_doc", null);

            configs0.put("home_top_entry_doc", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid423", "im_chat_menu_delete", null);

            configs0.put("__uuid423", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid665", "home_tele_lifecycle", null);

            configs0.put("__uuid665", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid424", "im_chat_menu_resend", null);

            configs0.put("__uuid424", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid666", "home_update_lifecycle", null);

            configs0.put("__uuid666", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid421", "im_chat_menu_copy_text", null);

            configs0.put("__uuid421", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid663", "home_simulator_lifecycle", null);

            configs0.put("__uuid663", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid422", "im_chat_menu_voice_translate", null);

            configs0.put("__uuid422", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid664", "home_tbffmpeg_lifecycle", null);

            configs0.put("__uuid664", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid427", "im_chat_menu_ding_note", null);

            configs0.put("__uuid427", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid669", "home_ads_lifecycle", null);

            configs0.put("__uuid669", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid428", "im_chat_menu_tans_to_doc", null);

            configs0.put("__uuid428", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid425", "im_chat_menu_ding_task", null);

            configs0.put("__uuid425", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid667", "home_vCard_lifecycle", null);

            configs0.put("__uuid667", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid426", "im_chat_menu_ding_schedule", null);

            configs0.put("__uuid426", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid668", "home_xpn_lifecycle", null);

            configs0.put("__uuid668", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid661", "home_screenLock_lifecycle", null);

            configs0.put("__uuid661", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid190");
            list.add("$__uuid191");
            list.add("$__uuid192");
            dataMap.put("float_window_viewholder_slot", list);

            RawConfig config = new ConfigEntry("float_window_viewholder_container", "float_window_viewholder_container", dataMap);

            configs0.put("float_window_viewholder_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid420", "im_chat_menu_recall", null);

            configs0.put("__uuid420", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid662", "home_search_lifecycle", null);

            configs0.put("__uuid662", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid660", "home_remoteAppStatus_lifecycle", null);

            configs0.put("__uuid660", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_home_classroom", "", dataMap);

            configs0.put("conf_home_classroom", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_log_collecting", "and_tele_log_collecting", null);

            configs0.put("and_tele_log_collecting", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            // The first four elements are conditional on the chat type ("client", "cooperative",
            // "education", "meeting").
            list.add(new ConditionalValue("$__uuid65", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"client"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid66", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"cooperative"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid67", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid68", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"meeting"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            // The only unconditional element, put last; __uuid69 is im_chat_subtitle_def.
            list.add("$__uuid69");
            dataMap.put("subTitleSlot", list);

            RawConfig config = new ConfigEntry("im_chat_subtitle_container", "im_chat_subtitle_container", dataMap);

            configs0.put("im_chat_subtitle_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid629", "exclusive_nativeApi_register", null);

            configs0.put("__uuid629", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(8);

            // The page value is percent-encoded, so its slashes stay inside the one query
            // parameter.
            dataMap.put("openUrl", "dingtalk://dingtalkclient/action/open_mini_app?miniAppId=5000000002726222&page=pages%2Fhome%2Fhome?");
            dataMap.put("seatType", "subTab");
            dataMap.put("iconText", "$dt_home_tab_cooperation");
            dataMap.put("iconFont", "icon_XDS_cooperation_line");
            dataMap.put("appType", "cooperate");
            dataMap.put("appId", "cooperate_cooperate");
            dataMap.put("activeIconFont", "icon_DTXX_cooperation_filled");
            dataMap.put("order", 38);

            RawConfig config = new ConfigEntry("home_tabApp_cooperate_cooperate", "home_cooperate_tabApp", dataMap);

            configs0.put("home_tabApp_cooperate_cooperate", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid627", "realm_name_card_config", null);

            configs0.put("__uuid627", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid628", "realm_switch_account", null);

            configs0.put("__uuid628", config);
        }

        {

            RawConfig config = new ConfigEntry("module_lightapp", "module_lightapp_impl", null);

            configs0.put("module_lightapp", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid632", "redpacket_shortcut_item_config", null);

            configs0.put("__uuid632", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid633", "redpacket_slash_command_config", null);

            configs0.put("__uuid633", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid630", "bundle_monitor_impl", null);

            configs0.put("__uuid630", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid631", "realm_webpage_lifecycle", null);

            configs0.put("__uuid631", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid636", "live_im_video_record_enable", null);

            configs0.put("__uuid636", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid637", "live_im_notification_sound_enable", null);

            configs0.put("__uuid637", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid634", "mail_is_assistant_email_bound", null);

            configs0.put("__uuid634", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid635", "live_im_audio_record_enable", null);

            configs0.put("__uuid635", config);
        }

        {
            // Twelve keys in HashMap(12) give 16 slots with a threshold of 12, so the map never
            // grows. The same twelve names appear in the "home" entry, which adds
            // defaultOpenAppIdProvider.
            Map<String, Object> dataMap = new HashMap<String, Object>(12);

            dataMap.put("discoveryWelfareSociety", "$discovery_welfareSociety");
            dataMap.put("work_square", "$work_square");
            dataMap.put("discoveryWorkCircle", "$discovery_workCircle");
            dataMap.put("me_alipay", "$me_alipay");
            dataMap.put("discoveryRealm", "$discovery_realm");
            dataMap.put("discoverySquare", "$discovery_square");
            dataMap.put("discoverySmartDevice", "$discovery_smartDevice");
            dataMap.put("discoveryStudyCenter", "$discovery_studyCenter");
            dataMap.put("discoveryCircle", "$discovery_circle");
            dataMap.put("homePlus_exchangeCard", "$homePlus_exchangeCard");
            dataMap.put("homePlus_addContacts", "$homePlus_addContacts");
            dataMap.put("discoveryScan", "$discovery_scan");

            RawConfig config = new ConfigEntry("home_oldHome_page", "home_oldHome_page", dataMap);

            configs0.put("home_oldHome_page", config);
        }

        {

            RawConfig config = new ConfigEntry("module_main", "module_main_impl", null);

            configs0.put("module_main", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid211");
            list.add("$__uuid212");
            dataMap.put("conv_setting_func_plugin_slot", list);

            RawConfig config = new ConfigEntry("conv_setting_func_plugin_container", "conv_setting_func_plugin_container", dataMap);

            configs0.put("conv_setting_func_plugin_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid638", "live_recreate_chat_when_ui_mode_changed", null);

            configs0.put("__uuid638", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid639", "user_feedback_entry_config", null);

            configs0.put("__uuid639", config);
        }

        {

            RawConfig config = new ConfigEntry("module_mail", "module_mail_impl", null);

            configs0.put("module_mail", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid681");
            list.add("$__uuid682");
            list.add("$__uuid683");
            list.add("$__uuid684");
            list.add("$__uuid685");
            dataMap.put("menus", list);

            RawConfig config = new ConfigEntry("im_chat_photo_browser_high_frequency", "im_chat_photo_browser_high_frequency", dataMap);

            configs0.put("im_chat_photo_browser_high_frequency", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid401", "im_chat_add_app_video", null);

            configs0.put("__uuid401", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid643", "home_backgroundTask_lifecycle", null);

            configs0.put("__uuid643", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid402", "im_chat_add_app_enterprise_home", null);

            configs0.put("__uuid402", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid644", "home_calendar_lifecycle", null);

            configs0.put("__uuid644", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid641", "user_account_verify_bound", null);

            configs0.put("__uuid641", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid400", "im_chat_add_app_micro_app", null);

            configs0.put("__uuid400", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid642", "home_default_defaultOpenAppIdProvider", null);

            configs0.put("__uuid642", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid405", "im_chat_menu_debug", null);

            configs0.put("__uuid405", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid647", "home_darkMode_lifecycle", null);

            configs0.put("__uuid647", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid406", "im_chat_menu_copy", null);

            configs0.put("__uuid406", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid648", "home_ding_lifecycle", null);

            configs0.put("__uuid648", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid403", "im_chat_add_app_action_activities", null);

            configs0.put("__uuid403", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid645", "home_common_lifecycle", null);

            configs0.put("__uuid645", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid404", "im_chat_add_app_custom", null);

            configs0.put("__uuid404", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid646", "home_contact_lifecycle", null);

            configs0.put("__uuid646", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_plus_panel", "home_more_plus_panel", null);

            configs0.put("home_more_plus_panel", config);
        }

        {
            // Seventeen keys in HashMap(17) give 32 slots with a threshold of 24, so no rehash
            // happens. Three slots hold lists: discovery-in-mine, account verify and feedback.
            Map<String, Object> dataMap = new HashMap<String, Object>(17);

            dataMap.put("user_is_external_contact_enabled_fp_config_slot", "$__uuid619");
            dataMap.put("user_show_tab_more_setting_entry_fp_config_slot", "$__uuid625");
            dataMap.put("user_personal_space_show_status_fp_config_slot", "$__uuid620");
            dataMap.put("user_is_smart_device_enabled_fp_config_slot", "$__uuid618");
            List<String> list = new ArrayList<String>();
            list.add("$__uuid622");
            list.add("$__uuid640");
            dataMap.put("user_enable_to_show_discovery_in_mine_fp_config_slot", list);
            dataMap.put("user_is_home_page_enabled_fp_config_slot", "$__uuid617");
            dataMap.put("user_is_parental_control_mode_enable_fp_config_slot", "$__uuid578");
            dataMap.put("user_is_recommend_friend_enabled_fp_config_slot", "$__uuid616");
            dataMap.put("user_enable_switch_account_fp_config_slot", "$__uuid628");
            dataMap.put("user_is_ecological_org_enable_fp_config_slot", "$__uuid577");
            dataMap.put("user_profile_content_url_fp_config_slot", "$__uuid623");
            dataMap.put("user_is_name_card_enabled_fp_config_slot", "$__uuid627");
            dataMap.put("user_is_service_window_enabled_fp_config_slot", "$__uuid615");
            List<String> list2 = new ArrayList<String>();
            list2.add("$__uuid549");
            list2.add("$__uuid634");
            list2.add("$__uuid641");
            dataMap.put("user_account_verify_is_bound_fp_config_slot", list2);
            List<String> list3 = new ArrayList<String>();
            list3.add("$__uuid626");
            list3.add("$__uuid639");
            dataMap.put("user_show_feedback_entry_fp_config_slot", list3);
            dataMap.put("user_show_moments_in_mine_fp_config_slot", "$__uuid621");
            dataMap.put("user_enable_to_show_certification_tag_fp_config_slot", "$__uuid624");

            RawConfig config = new ConfigEntry("user_fp_config_container", "user_fp_config_container", dataMap);

            configs0.put("user_fp_config_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid640", "user_discovery_entry_config", null);

            configs0.put("__uuid640", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("im_share_delegate_slot", "$__uuid700");

            RawConfig config = new ConfigEntry("im_share_delegate_container", "im_share_delegate_container", dataMap);

            configs0.put("im_share_delegate_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("session_item_click_nav_interceptors_slot", "$__uuid187");

            RawConfig config = new ConfigEntry("session_item_click_intercept_container", "session_item_click_intercept_container", dataMap);

            configs0.put("session_item_click_intercept_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid607", "realm_slash_command_config", null);

            configs0.put("__uuid607", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid608", "realm_msg_notify_config", null);

            configs0.put("__uuid608", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid605", "realm_is_burn_chat_disable", null);

            configs0.put("__uuid605", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid606", "realm_shortcut_item_config", null);

            configs0.put("__uuid606", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid609", "realm_im_conv_unread_notify_config", null);

            configs0.put("__uuid609", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid610", "realm_im_conversation_filter_config", null);

            configs0.put("__uuid610", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid611", "realm_is_wallet_enable", null);

            configs0.put("__uuid611", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid614", "realm_is_file_link_share_enable", null);

            configs0.put("__uuid614", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid615", "realm_service_window_config", null);

            configs0.put("__uuid615", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid612", "realm_is_wallet_entrance_show_enable", null);

            configs0.put("__uuid612", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid613", "realm_is_group_history_record_enable", null);

            configs0.put("__uuid613", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid70");
            list.add("$__uuid71");
            list.add("$__uuid72");
            dataMap.put("im_chat_title_menu_slot", list);

            RawConfig config = new ConfigEntry("im_chat_title_menu_container", "im_chat_title_menu_container", dataMap);

            configs0.put("im_chat_title_menu_container", config);
        }

        {

            RawConfig config = new ConfigEntry("module_feedback", "module_feedback_impl", null);

            configs0.put("module_feedback", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_voipWaiting_leave_msg", "", dataMap);

            configs0.put("conf_voipWaiting_leave_msg", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_enterprise_home", "im_chat_add_app_enterprise_home", null);

            configs0.put("im_chat_add_app_enterprise_home", config);
        }

        {

            RawConfig config = new ConfigEntry("and_lite_tele_share_item_dingding_card", "and_lite_tele_share_item_dingding_card", null);

            configs0.put("and_lite_tele_share_item_dingding_card", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid92");
            list.add("$__uuid93");
            dataMap.put("normalVideoPreview", list);

            RawConfig config = new ConfigEntry("normal_video_preview_container", "normal_video_preview_container", dataMap);

            configs0.put("normal_video_preview_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid618", "realm_smart_device_config", null);

            configs0.put("__uuid618", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid619", "realm_external_contact_config", null);

            configs0.put("__uuid619", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid616", "realm_recommend_friend_config", null);

            configs0.put("__uuid616", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid617", "realm_home_page_config", null);

            configs0.put("__uuid617", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_group_vote", "im_chat_add_app_group_vote", null);

            configs0.put("im_chat_add_app_group_vote", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid621", "realm_moments_in_mine_config", null);

            configs0.put("__uuid621", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid622", "realm_discovery_in_mine_config", null);

            configs0.put("__uuid622", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid620", "realm_user_personal_space_config", null);

            configs0.put("__uuid620", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid625", "realm_tab_more_setting_entry_config", null);

            configs0.put("__uuid625", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid626", "realm_feedback_entry_config", null);

            configs0.put("__uuid626", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid623", "realm_profile_content_url_config", null);

            configs0.put("__uuid623", config);
        }

        {

            RawConfig config = new ConfigEntry("exclusive_nativeService_manager", "exclusive_nativeServiceMgr_impl", null);

            configs0.put("exclusive_nativeService_manager", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid624", "realm_certification_tag_config", null);

            configs0.put("__uuid624", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // Forty-two menu names, __uuid742 to __uuid783.
            list.add("$__uuid742");
            list.add("$__uuid743");
            list.add("$__uuid744");
            list.add("$__uuid745");
            list.add("$__uuid746");
            list.add("$__uuid747");
            list.add("$__uuid748");
            list.add("$__uuid749");
            list.add("$__uuid750");
            list.add("$__uuid751");
            list.add("$__uuid752");
            list.add("$__uuid753");
            list.add("$__uuid754");
            list.add("$__uuid755");
            list.add("$__uuid756");
            list.add("$__uuid757");
            list.add("$__uuid758");
            list.add("$__uuid759");
            list.add("$__uuid760");
            list.add("$__uuid761");
            list.add("$__uuid762");
            list.add("$__uuid763");
            list.add("$__uuid764");
            list.add("$__uuid765");
            list.add("$__uuid766");
            list.add("$__uuid767");
            list.add("$__uuid768");
            list.add("$__uuid769");
            list.add("$__uuid770");
            list.add("$__uuid771");
            list.add("$__uuid772");
            list.add("$__uuid773");
            list.add("$__uuid774");
            list.add("$__uuid775");
            list.add("$__uuid776");
            list.add("$__uuid777");
            list.add("$__uuid778");
            list.add("$__uuid779");
            list.add("$__uuid780");
            list.add("$__uuid781");
            list.add("$__uuid782");
            list.add("$__uuid783");
            dataMap.put("menus", list);

            RawConfig config = new ConfigEntry("space_bottomMenus_slot", "space_bottomMenus_slot", dataMap);

            configs0.put("space_bottomMenus_slot", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("homePlus_addContacts", "", dataMap);

            configs0.put("homePlus_addContacts", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_welfareSociety", "", dataMap);

            configs0.put("discovery_welfareSociety", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("common_watermark_slot", "$__uuid76");

            RawConfig config = new ConfigEntry("common_watermark_container", "common_watermark_container", dataMap);

            configs0.put("common_watermark_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("customNameCard", "$__uuid721");

            RawConfig config = new ConfigEntry("profile_biz_name_card", "profile_biz_name_card", dataMap);

            configs0.put("profile_biz_name_card", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_share_item_dingding_card", "and_tele_share_item_dingding_card", null);

            configs0.put("and_tele_share_item_dingding_card", config);
        }

        {

            RawConfig config = new ConfigEntry("module_mzwa", "module_mzwa_impl", null);

            configs0.put("module_mzwa", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_video", "im_chat_add_app_video", null);

            configs0.put("im_chat_add_app_video", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid600", "realm_work_status_guide_config", null);

            configs0.put("__uuid600", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_share_item_copy", "and_tele_share_item_copy", null);

            configs0.put("and_tele_share_item_copy", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid603", "realm_is_mail_allow_download_enable", null);

            configs0.put("__uuid603", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_action_activities", "im_chat_add_app_action_activities", null);

            configs0.put("im_chat_add_app_action_activities", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid604", "realm_is_conv_setting_func_enable", null);

            configs0.put("__uuid604", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid601", "realm_is_work_report_enable", null);

            configs0.put("__uuid601", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid602", "realm_is_mail_enable", null);

            configs0.put("__uuid602", config);
        }

        {

            RawConfig config = new ConfigEntry("and_lite_tele_share_item_messenger", "and_lite_tele_share_item_messenger", null);

            configs0.put("and_lite_tele_share_item_messenger", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(5);

            dataMap.put("seatType", "tab");
            dataMap.put("editable", true);
            dataMap.put("seatTypeFixed", true);
            dataMap.put("appId", "mine_mine");
            dataMap.put("order", 5);

            RawConfig config = new ConfigEntry("home_tabApp_mine_mine", "home_mine_tabApp", dataMap);

            configs0.put("home_tabApp_mine_mine", config);
        }

        {

            RawConfig config = new ConfigEntry("home_bar_contact", "home_bar_contact", null);

            configs0.put("home_bar_contact", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_journal", "im_chat_add_app_journal", null);

            configs0.put("im_chat_add_app_journal", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(5);

            dataMap.put("seatType", "more");
            dataMap.put("editable", true);
            dataMap.put("appId", "circle_circle");
            dataMap.put("order", 11);
            dataMap.put("openType", "outer");

            RawConfig config = new ConfigEntry("home_tabApp_circle_circle", "home_circle_tabApp", dataMap);

            configs0.put("home_tabApp_circle_circle", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid204");
            list.add("$__uuid205");
            list.add("$__uuid206");
            list.add("$__uuid207");
            list.add("$__uuid208");
            list.add("$__uuid209");
            list.add("$__uuid210");
            dataMap.put("im_conversation_owner_setting_slot", list);

            RawConfig config = new ConfigEntry("im_conversation_owner_setting_container", "im_conversation_owner_setting_container", dataMap);

            configs0.put("im_conversation_owner_setting_container", config);
        }

        {

            RawConfig config = new ConfigEntry("module_search", "module_search_impl", null);

            configs0.put("module_search", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid258", "im_session_menu_move", null);

            configs0.put("__uuid258", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid259", "im_session_menu_remove", null);

            configs0.put("__uuid259", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid256", "im_session_menu_pin", null);

            configs0.put("__uuid256", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid498", "im_conversationSetting_menu_announce_plugin", null);

            configs0.put("__uuid498", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid257", "im_session_menu_move_new_category", null);

            configs0.put("__uuid257", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid499", "im_conversationSetting_menu_qrCode_plugin", null);

            configs0.put("__uuid499", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid250", "im_session_menu_clean_burn_chat_history", null);

            configs0.put("__uuid250", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid492", "im_conversationSetting_menu_aiTranslator_plugin", null);

            configs0.put("__uuid492", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid251", "im_session_menu_remove", null);

            configs0.put("__uuid251", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid493", "im_conversationSetting_menu_complain_plugin", null);

            configs0.put("__uuid493", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid490", "im_conversationSetting_menu_assistant_plugin", null);

            configs0.put("__uuid490", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid491", "im_conversationSetting_menu_bg_plugin", null);

            configs0.put("__uuid491", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid254", "im_session_menu_dd_debug", null);

            configs0.put("__uuid254", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid496", "im_conversationSetting_menu_disband_plugin", null);

            configs0.put("__uuid496", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid255", "im_session_menu_stick_on_top", null);

            configs0.put("__uuid255", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid497", "im_conversationSetting_menu_name_plugin", null);

            configs0.put("__uuid497", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid252", "im_session_menu_move_new_category", null);

            configs0.put("__uuid252", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid494", "im_conversationSetting_menu_clear_plugin_v2", null);

            configs0.put("__uuid494", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid197");
            list.add("$__uuid198");
            list.add("$__uuid199");
            list.add("$__uuid200");
            list.add("$__uuid201");
            list.add("$__uuid202");
            list.add("$__uuid203");
            dataMap.put("system_msg_content_span_plugin_slot", list);

            RawConfig config = new ConfigEntry("system_msg_content_span_plugin_container", "system_msg_content_span_plugin_container", dataMap);

            configs0.put("system_msg_content_span_plugin_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid253", "im_session_menu_move", null);

            configs0.put("__uuid253", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid495", "im_conversationSetting_menu_quit_plugin", null);

            configs0.put("__uuid495", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("showDialTab", "$showDialTab");
            dataMap.put("confRecordItemFunction", "$teleConfHome_confRecordItemFunction");
            dataMap.put("writeVisitRecordLayout", "$conf_home_visitRecord");
            dataMap.put("confHomeSetting", "$teleConfHome_confHomeSetting");

            RawConfig config = new ConfigEntry("tele_confHome_page", "tele_confHome_page", dataMap);

            configs0.put("tele_confHome_page", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid269", "im_session_menu_move", null);

            configs0.put("__uuid269", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid267", "im_session_menu_global_tag", null);

            configs0.put("__uuid267", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid268", "im_session_menu_move_new_category", null);

            configs0.put("__uuid268", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid261", "im_session_menu_stick_on_top", null);

            configs0.put("__uuid261", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid262", "im_session_menu_remove", null);

            configs0.put("__uuid262", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid260", "im_session_menu_dd_debug", null);

            configs0.put("__uuid260", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid265", "im_session_menu_stick_on_top", null);

            configs0.put("__uuid265", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid266", "im_session_menu_pin", null);

            configs0.put("__uuid266", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid263", "im_session_menu_dd_debug", null);

            configs0.put("__uuid263", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_studyCenter", "", dataMap);

            configs0.put("discovery_studyCenter", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid264", "im_session_menu_remove", null);

            configs0.put("__uuid264", config);
        }

        {
            // The group and single lists differ in members and in order. The group list has
            // group_note, group_bill, group_vote and enterprise_home; the single list has
            // alipay_transfer and burn_chat instead. An edit to one list does not carry over to
            // the other.
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            List<String> list = new ArrayList<String>();
            list.add("$im_chat_add_app_album");
            list.add("$im_chat_add_app_camera");
            list.add("$im_chat_add_app_video_conf");
            list.add("$im_chat_add_app_gis");
            list.add("$im_chat_add_app_red_packet");
            list.add("$im_chat_add_app_ding");
            list.add("$im_chat_add_app_live");
            list.add("$im_chat_add_app_dingtalk_doc");
            list.add("$im_chat_add_app_check_in");
            list.add("$im_chat_add_app_file");
            list.add("$im_chat_add_app_space");
            list.add("$im_chat_add_app_calendar");
            list.add("$im_chat_add_app_group_note");
            list.add("$im_chat_add_app_journal");
            list.add("$im_chat_add_app_email");
            list.add("$im_chat_add_app_name_card");
            list.add("$im_chat_add_app_dingtalk_name_card");
            list.add("$im_chat_add_app_group_bill");
            list.add("$im_chat_add_app_favorite");
            list.add("$im_chat_add_app_voice_to_text");
            list.add("$im_chat_add_app_shenpi");
            // Names the key im_chat_add_app_task, whose second argument is
            // im_chat_add_app_ding_task.
            list.add("$im_chat_add_app_task");
            list.add("$im_chat_add_app_group_vote");
            list.add("$im_chat_add_app_festival_red_packet");
            list.add("$im_chat_add_app_micro_app");
            list.add("$im_chat_add_app_video");
            list.add("$im_chat_add_app_enterprise_home");
            list.add("$im_chat_add_app_action_activities");
            dataMap.put("group_chat_add_apps", list);
            List<String> list2 = new ArrayList<String>();
            list2.add("$im_chat_add_app_album");
            list2.add("$im_chat_add_app_camera");
            list2.add("$im_chat_add_app_video_conf");
            list2.add("$im_chat_add_app_gis");
            list2.add("$im_chat_add_app_red_packet");
            list2.add("$im_chat_add_app_alipay_transfer");
            list2.add("$im_chat_add_app_ding");
            list2.add("$im_chat_add_app_dingtalk_doc");
            list2.add("$im_chat_add_app_check_in");
            list2.add("$im_chat_add_app_file");
            list2.add("$im_chat_add_app_space");
            list2.add("$im_chat_add_app_calendar");
            list2.add("$im_chat_add_app_burn_chat");
            list2.add("$im_chat_add_app_journal");
            list2.add("$im_chat_add_app_email");
            list2.add("$im_chat_add_app_name_card");
            list2.add("$im_chat_add_app_dingtalk_name_card");
            list2.add("$im_chat_add_app_voice_to_text");
            list2.add("$im_chat_add_app_favorite");
            list2.add("$im_chat_add_app_shenpi");
            list2.add("$im_chat_add_app_task");
            list2.add("$im_chat_add_app_festival_red_packet");
            list2.add("$im_chat_add_app_micro_app");
            list2.add("$im_chat_add_app_live");
            list2.add("$im_chat_add_app_video");
            list2.add("$im_chat_add_app_action_activities");
            dataMap.put("single_chat_add_apps", list2);

            RawConfig config = new ConfigEntry("chat_extensions", "chat_extensions", dataMap);

            configs0.put("chat_extensions", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid236", "video_preview_menu_save_space_v3", null);

            configs0.put("__uuid236", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid478", "im_conversationSetting_menu_noteName_plugin", null);

            configs0.put("__uuid478", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid237", "video_preview_menu_save_phone", null);

            configs0.put("__uuid237", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid479", "im_conversationSetting_menu_group_plugin", null);

            configs0.put("__uuid479", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid234", "video_preview_menu_favorite", null);

            configs0.put("__uuid234", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid476", "im_conversationSetting_menu_ownerManage_plugin", null);

            configs0.put("__uuid476", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid235", "video_preview_menu_forward", null);

            configs0.put("__uuid235", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid477", "im_conversationSetting_menu_name_plugin", null);

            configs0.put("__uuid477", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid238", "video_preview_menu_to_my_self", null);

            configs0.put("__uuid238", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid239", "im_session_menu_stick_on_top", null);

            configs0.put("__uuid239", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid470", "im_conversationSetting_menu_work_bench_plugin", null);

            configs0.put("__uuid470", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_red_packet", "im_chat_add_app_red_packet", null);

            configs0.put("im_chat_add_app_red_packet", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid471", "im_conversationSetting_menu_app_plugin", null);

            configs0.put("__uuid471", config);
        }

        {

            RawConfig config = new ConfigEntry("module_wallet", "module_wallet_impl", null);

            configs0.put("module_wallet", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$dt_shortcut_scan_entry");
            list.add("$dt_shortcut_payCode_entry");
            list.add("$dt_shortcut_calendar_entry");
            list.add("$dt_shortcut_mail_entry");
            list.add("$dt_shortcut_search_entry");
            list.add("$dt_shortcut_call_entry");
            dataMap.put("shortcuts", list);

            RawConfig config = new ConfigEntry("dt_shortcut_container", "dt_shortcut_container", dataMap);

            configs0.put("dt_shortcut_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid232", "create_todo_uri_handler", null);

            configs0.put("__uuid232", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid474", "im_conversationSetting_menu_mute_plugin", null);

            configs0.put("__uuid474", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid233", "create_invitation_uri_handler", null);

            configs0.put("__uuid233", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid475", "im_conversationSetting_menu_pin_plugin", null);

            configs0.put("__uuid475", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid230", "add_group_member_uri_handler", null);

            configs0.put("__uuid230", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid472", "im_conversationSetting_menu_myNick_plugin", null);

            configs0.put("__uuid472", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid231", "chat_space_file_uri_handler", null);

            configs0.put("__uuid231", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid473", "im_conversationSetting_menu_sticky_plugin", null);

            configs0.put("__uuid473", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid213");
            list.add("$__uuid214");
            list.add("$__uuid215");
            list.add("$__uuid216");
            list.add("$__uuid217");
            list.add("$__uuid218");
            list.add("$__uuid219");
            list.add("$__uuid220");
            list.add("$__uuid221");
            list.add("$__uuid222");
            list.add("$__uuid223");
            list.add("$__uuid224");
            list.add("$__uuid225");
            list.add("$__uuid226");
            list.add("$__uuid227");
            list.add("$__uuid228");
            list.add("$__uuid229");
            dataMap.put("im_md_url_dispatch_plugin_slot", list);
            List<String> list2 = new ArrayList<String>();
            list2.add("$__uuid230");
            list2.add("$__uuid231");
            list2.add("$__uuid232");
            list2.add("$__uuid233");
            dataMap.put("im_url_dispatch_plugin_slot", list2);

            RawConfig config = new ConfigEntry("im_url_dispatch_plugin_container", "im_url_dispatch_plugin_container", dataMap);

            configs0.put("im_url_dispatch_plugin_container", config);
        }

        {

            RawConfig config = new ConfigEntry("share_service", "share_service_impl", null);

            configs0.put("share_service", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("im_chat_photo_save", "", dataMap);

            configs0.put("im_chat_photo_save", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid247", "im_session_menu_remove", null);

            configs0.put("__uuid247", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid489", "im_conversationSetting_menu_create_org_plugin", null);

            configs0.put("__uuid489", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid248", "im_session_menu_fold_func_account", null);

            configs0.put("__uuid248", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid245", "im_session_menu_dd_debug", null);

            configs0.put("__uuid245", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid487", "im_conversationSetting_menu_mail_plugin", null);

            configs0.put("__uuid487", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid246", "im_session_menu_stick_on_top", null);

            configs0.put("__uuid246", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid488", "im_conversationSetting_menu_ring_plugin", null);

            configs0.put("__uuid488", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid249", "im_session_menu_dd_debug", null);

            configs0.put("__uuid249", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid481", "im_conversationSetting_menu_qrCode_plugin", null);

            configs0.put("__uuid481", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid240", "im_session_menu_pin", null);

            configs0.put("__uuid240", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid482", "im_conversationSetting_menu_convType_plugin", null);

            configs0.put("__uuid482", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid480", "im_conversationSetting_menu_global_tag_plugin", null);

            configs0.put("__uuid480", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid243", "im_session_menu_move_new_category", null);

            configs0.put("__uuid243", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid485", "im_conversationSetting_menu_industry_plugin", null);

            configs0.put("__uuid485", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid244", "im_session_menu_move", null);

            configs0.put("__uuid244", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid486", "im_conversationSetting_menu_encrypt_plugin", null);

            configs0.put("__uuid486", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid241", "im_session_menu_remove", null);

            configs0.put("__uuid241", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid483", "im_conversationSetting_menu_assistant_plugin", null);

            configs0.put("__uuid483", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid242", "im_session_menu_fold_func_account", null);

            configs0.put("__uuid242", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid484", "im_conversationSetting_menu_groupId_plugin", null);

            configs0.put("__uuid484", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_create_org", "home_more_create_org", null);

            configs0.put("home_more_create_org", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid209", "im_conv_owner_setting_menu_mail_plugin", null);

            configs0.put("__uuid209", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid214", "against_harassment_url_handler", null);

            configs0.put("__uuid214", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid456", "im_conversationSetting_menu_encrypt_plugin", null);

            configs0.put("__uuid456", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid698", "im_chat_photo_browser_like", null);

            configs0.put("__uuid698", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid215", "ai_msg_summary_url_handler", null);

            configs0.put("__uuid215", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid457", "im_conversationSetting_menu_sticky_plugin", null);

            configs0.put("__uuid457", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid699", "im_chat_photo_browser_qrScan", null);

            configs0.put("__uuid699", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("feedback", "$teleConfSetting_feedback");
            dataMap.put("callingCardSetting", "$teleConfSetting_callingCardSetting");

            RawConfig config = new ConfigEntry("tele_conf_setting_page", "tele_conf_setting_page", dataMap);

            configs0.put("tele_conf_setting_page", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid212", "conv_setting_group_todo_func_plugin", null);

            configs0.put("__uuid212", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid523");
            list.add("$__uuid524");
            list.add("$__uuid525");
            list.add("$__uuid526");
            list.add("$__uuid527");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid454", "im_single_conversationSetting_menu_func_plugin", dataMap);

            configs0.put("__uuid454", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid696", "im_chat_photo_browser_delete", null);

            configs0.put("__uuid696", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid213", "add_member_url_handler", null);

            configs0.put("__uuid213", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid455", "im_conversationSetting_menu_search_plugin", null);

            configs0.put("__uuid455", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid697", "im_chat_photo_browser_comments", null);

            configs0.put("__uuid697", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid218", "create_todo_url_handler", null);

            configs0.put("__uuid218", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid219", "delete_add_member_url_handler", null);

            configs0.put("__uuid219", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid216", "chat_assets_url_handler", null);

            configs0.put("__uuid216", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid458", "im_conversationSetting_menu_group_plugin", null);

            configs0.put("__uuid458", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid217", "create_invitation_url_handler", null);

            configs0.put("__uuid217", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid459", "im_conversationSetting_menu_mute_plugin", null);

            configs0.put("__uuid459", config);
        }

        {

            RawConfig config = new ConfigEntry("tele_conf_room_remind_plugin", "tele_conf_room_remind_plugin", null);

            configs0.put("tele_conf_room_remind_plugin", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid690", "im_chat_photo_browser_saveToDingDrive", null);

            configs0.put("__uuid690", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid691", "im_chat_photo_browser_extract_img_text", null);

            configs0.put("__uuid691", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid210", "im_conv_owner_setting_menu_baike_plugin", null);

            configs0.put("__uuid210", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid452", "im_chat_menu_feedback", null);

            configs0.put("__uuid452", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid694", "im_chat_photo_browser_email", null);

            configs0.put("__uuid694", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_group_bill", "im_chat_add_app_group_bill", null);

            configs0.put("im_chat_add_app_group_bill", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid211", "conv_setting_live_func_plugin", null);

            configs0.put("__uuid211", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid453", "im_conversationSetting_menu_user_profile_plugin", null);

            configs0.put("__uuid453", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid695", "im_chat_photo_browser_spaceFileOperation", null);

            configs0.put("__uuid695", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid450", "im_chat_menu_msg_to_hot", null);

            configs0.put("__uuid450", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid692", "im_chat_photo_browser_tangle", null);

            configs0.put("__uuid692", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid451", "im_chat_menu_ext_config", null);

            configs0.put("__uuid451", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid693", "im_chat_photo_browser_cloudPrint", null);

            configs0.put("__uuid693", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid225", "reply_msg_url_handler", null);

            configs0.put("__uuid225", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid467", "im_conversationSetting_menu_burn_plugin", null);

            configs0.put("__uuid467", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid226", "send_custom_url_handler", null);

            configs0.put("__uuid226", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid468", "im_conversationSetting_menu_announce_plugin", null);

            configs0.put("__uuid468", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid223", "pop_emotion_url_handler", null);

            configs0.put("__uuid223", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid465", "im_conversationSetting_menu_complain_plugin", null);

            configs0.put("__uuid465", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid224", "red_packet_url_handler", null);

            configs0.put("__uuid224", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid466", "im_conversationSetting_menu_clear_plugin", null);

            configs0.put("__uuid466", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid229", "set_chat_top_url_handler", null);

            configs0.put("__uuid229", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid227", "send_msg_url_handler", null);

            configs0.put("__uuid227", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid469", "im_conversationSetting_menu_busy_plugin", null);

            configs0.put("__uuid469", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid228", "set_chat_mute_url_handler", null);

            configs0.put("__uuid228", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid460", "im_conversationSetting_menu_pin_plugin", null);

            configs0.put("__uuid460", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfHome_functionListView", "", dataMap);

            configs0.put("teleConfHome_functionListView", config);
        }

        {

            RawConfig config = new ConfigEntry("tele_conf_mic_control_tab", "tele_conf_mic_control_tab", null);

            configs0.put("tele_conf_mic_control_tab", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid221", "markdown_event_url_handler", null);

            configs0.put("__uuid221", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid463", "im_conversationSetting_menu_bg_plugin", null);

            configs0.put("__uuid463", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid222", "chat_multi_select_url_handler", null);

            configs0.put("__uuid222", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid464", "im_conversationSetting_menu_single_chat_group_switch_plugin", null);

            configs0.put("__uuid464", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid461", "im_conversationSetting_menu_toolbarSetting_plugin", null);

            configs0.put("__uuid461", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid220", "jump_to_msg_url_handler", null);

            configs0.put("__uuid220", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid462", "im_conversationSetting_menu_aiTranslator_plugin", null);

            configs0.put("__uuid462", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("me_alipay", "", dataMap);

            configs0.put("me_alipay", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfHome_confRecordItemFunction", "", dataMap);

            configs0.put("teleConfHome_confRecordItemFunction", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_efficient", "home_more_efficient", null);

            configs0.put("home_more_efficient", config);
        }

        {

            RawConfig config = new ConfigEntry("tele_conf_speaker_control_tab", "tele_conf_speaker_control_tab", null);

            configs0.put("tele_conf_speaker_control_tab", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid429", "im_chat_menu_open_doc_after_trans", null);

            configs0.put("__uuid429", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid434", "im_chat_menu_open_wuying", null);

            configs0.put("__uuid434", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid676", "home_rtlocate_lifecycle", null);

            configs0.put("__uuid676", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid435", "im_chat_menu_space_link_share", null);

            configs0.put("__uuid435", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid677", "home_splash_lifecycle", null);

            configs0.put("__uuid677", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid432", "im_chat_menu_save_to_knowledge_lib", null);

            configs0.put("__uuid432", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid674", "home_realm_lifecycle", null);

            configs0.put("__uuid674", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid433", "im_chat_menu_open_knowledge_lib", null);

            configs0.put("__uuid433", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid675", "home_launchIcon_lifecycle", null);

            configs0.put("__uuid675", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid438", "im_chat_menu_more_topic_emotion", null);

            configs0.put("__uuid438", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid439", "im_chat_menu_top", null);

            configs0.put("__uuid439", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid436", "im_chat_menu_favorite_emotion", null);

            configs0.put("__uuid436", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid678", "home_drawerMine_lifecycle", null);

            configs0.put("__uuid678", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid437", "im_chat_menu_view_emotion_store_page", null);

            configs0.put("__uuid437", config);
        }

        {

            RawConfig config = new ConfigEntry("open_toastService", "dtToastServiceImpl", null);

            configs0.put("open_toastService", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid679", "home_deviceInfoReport_lifecycle", null);

            configs0.put("__uuid679", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid430", "im_chat_menu_save_space", null);

            configs0.put("__uuid430", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid672", "home_encrypt_alg_lifecycle", null);

            configs0.put("__uuid672", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_calendar", "im_chat_add_app_calendar", null);

            configs0.put("im_chat_add_app_calendar", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid431", "im_chat_menu_open_space", null);

            configs0.put("__uuid431", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("getLgCollectingFragment", "$and_tele_log_collecting");
            dataMap.put("getLogCollectEntrance", "$and_tele_log_collect_entrance");

            RawConfig config = new ConfigEntry("and_tele_log_collect_helper", "and_tele_log_collect_helper", dataMap);

            configs0.put("and_tele_log_collect_helper", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid673", "home_theme_lifecycle", null);

            configs0.put("__uuid673", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid670", "home_circle_lifecycle", null);

            configs0.put("__uuid670", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid671", "home_track_lifecycle", null);

            configs0.put("__uuid671", config);
        }

        {
            // Thirteen keys in HashMap(13) give 16 slots with a threshold of 12, so the thirteenth
            // put doubles the table to 32. This is home_oldHome_page's key set plus
            // defaultOpenAppIdProvider.
            Map<String, Object> dataMap = new HashMap<String, Object>(13);

            dataMap.put("discoveryWelfareSociety", "$discovery_welfareSociety");
            dataMap.put("discoveryWorkCircle", "$discovery_workCircle");
            dataMap.put("me_alipay", "$me_alipay");
            dataMap.put("discoverySquare", "$discovery_square");
            dataMap.put("discoverySmartDevice", "$discovery_smartDevice");
            dataMap.put("discoveryCircle", "$discovery_circle");
            dataMap.put("homePlus_addContacts", "$homePlus_addContacts");
            dataMap.put("defaultOpenAppIdProvider", "$__uuid642");
            dataMap.put("work_square", "$work_square");
            dataMap.put("discoveryRealm", "$discovery_realm");
            dataMap.put("discoveryStudyCenter", "$discovery_studyCenter");
            dataMap.put("homePlus_exchangeCard", "$homePlus_exchangeCard");
            dataMap.put("discoveryScan", "$discovery_scan");

            RawConfig config = new ConfigEntry("home", "home", dataMap);

            configs0.put("home", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("optionMenus", "$__uuid729");

            RawConfig config = new ConfigEntry("space_onlineEditStatistic_page", "space_onlineEditStatistic_page", dataMap);

            configs0.put("space_onlineEditStatistic_page", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid203", "default_sys_msg_content_span_plugin", null);

            configs0.put("__uuid203", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid445", "im_chat_menu_file_preview", null);

            configs0.put("__uuid445", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid687", "im_chat_photo_browser_classroom", null);

            configs0.put("__uuid687", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid204", "im_conv_owner_setting_menu_live_plugin", null);

            configs0.put("__uuid204", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid446", "im_chat_menu_all_select", null);

            configs0.put("__uuid446", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid688", "im_chat_photo_browser_edit", null);

            configs0.put("__uuid688", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid201", "ding_guide_sys_msg_content_span_plugin", null);

            configs0.put("__uuid201", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid443", "im_chat_menu_print", null);

            configs0.put("__uuid443", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid685", "im_chat_photo_media_ext_app", null);

            configs0.put("__uuid685", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid202", "live_sys_msg_content_span_plugin", null);

            configs0.put("__uuid202", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid444", "im_chat_menu_set_theme", null);

            configs0.put("__uuid444", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid686", "im_chat_photo_browser_save", null);

            configs0.put("__uuid686", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid207", "im_conv_owner_setting_menu_redpacket_plugin", null);

            configs0.put("__uuid207", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid449", "im_chat_menu_class_room", null);

            configs0.put("__uuid449", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("chooseContactPlugin", "$__uuid814");

            RawConfig config = new ConfigEntry("tele_conf_user_selector", "tele_conf_user_selector", dataMap);

            configs0.put("tele_conf_user_selector", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid208", "im_conv_owner_setting_menu_calendar_plugin", null);

            configs0.put("__uuid208", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid205", "im_conv_owner_setting_menu_conf_plugin", null);

            configs0.put("__uuid205", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid447", "im_chat_menu_search", null);

            configs0.put("__uuid447", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid689", "im_chat_photo_browser_navigate", null);

            configs0.put("__uuid689", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid169");
            list.add("$__uuid170");
            list.add("$__uuid171");
            list.add("$__uuid172");
            list.add("$__uuid173");
            list.add("$__uuid174");
            list.add("$__uuid175");
            list.add("$__uuid176");
            list.add("$__uuid177");
            list.add("$__uuid178");
            dataMap.put("messageProcessors", list);

            RawConfig config = new ConfigEntry("chat_messageProcessor_manager", "chat_messageProcessor_manager", dataMap);

            configs0.put("chat_messageProcessor_manager", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid206", "im_conv_owner_setting_menu_bill_plugin", null);

            configs0.put("__uuid206", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid448", "im_chat_menu_more", null);

            configs0.put("__uuid448", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid680", "home_otherOrgTabLoad_lifecycle", null);

            configs0.put("__uuid680", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid441", "im_chat_menu_send_to_project_circle", null);

            configs0.put("__uuid441", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid683", "im_chat_photo_browser_toMyself", null);

            configs0.put("__uuid683", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid200", "encrypt_hint_sys_msg_content_span_plugin", null);

            configs0.put("__uuid200", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid442", "im_chat_menu_shield", null);

            configs0.put("__uuid442", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid684", "im_chat_photo_browser_favorite", null);

            configs0.put("__uuid684", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid681", "im_chat_photo_browser_forward", null);

            configs0.put("__uuid681", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid440", "im_chat_menu_global_tag", null);

            configs0.put("__uuid440", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid682", "im_chat_photo_browser_toContact", null);

            configs0.put("__uuid682", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfSetting_callingCardSetting", "", dataMap);

            configs0.put("teleConfSetting_callingCardSetting", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_video_conf", "im_chat_add_app_video_conf", null);

            configs0.put("im_chat_add_app_video_conf", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(6);

            dataMap.put("seatType", "tab");
            dataMap.put("editable", true);
            dataMap.put("seatTypeFixed", true);
            dataMap.put("appId", "im_im");
            // homePlus_addContacts is also named by the "home" and "home_oldHome_page" entries.
            dataMap.put("homePlus_addContacts", "$homePlus_addContacts");
            dataMap.put("order", 1);

            RawConfig config = new ConfigEntry("home_tabApp_im_im", "home_im_tabApp", dataMap);

            configs0.put("home_tabApp_im_im", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_log_collect_entrance", "and_tele_log_collect_entrance", null);

            configs0.put("and_tele_log_collect_entrance", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_workCircle", "", dataMap);

            configs0.put("discovery_workCircle", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_square", "", dataMap);

            configs0.put("discovery_square", config);
        }

        {

            RawConfig config = new ConfigEntry("home_top_entry_ding", "home_top_entry_ding", null);

            configs0.put("home_top_entry_ding", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_video_classroom", "", dataMap);

            configs0.put("conf_video_classroom", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_burn_chat", "im_chat_add_app_burn_chat", null);

            configs0.put("im_chat_add_app_burn_chat", config);
        }

        {

            RawConfig config = new ConfigEntry("module_alipayAccount", "module_alipayAccount_impl", null);

            configs0.put("module_alipayAccount", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_gis", "im_chat_add_app_gis", null);

            configs0.put("im_chat_add_app_gis", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid808");
            list.add("$__uuid809");
            list.add("$__uuid810");
            list.add("$__uuid811");
            list.add("$__uuid812");
            dataMap.put("viewHolderCreatorList", list);
            dataMap.put("viewHolderBinder", "$__uuid813");

            RawConfig config = new ConfigEntry("tele_impl_av_schedule_list_viewholder_manager", "tele_impl_av_schedule_list_viewholder_manager", dataMap);

            configs0.put("tele_impl_av_schedule_list_viewholder_manager", config);
        }

        {

            RawConfig config = new ConfigEntry("open_permissionService", "dtPermissionServiceImpl", null);

            configs0.put("open_permissionService", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_classroom", "home_more_classroom", null);

            configs0.put("home_more_classroom", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_main_interface_impl", "and_tele_main_interface_impl", null);

            configs0.put("and_tele_main_interface_impl", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_edu_class_bill_group", "im_chat_add_app_edu_class_bill", null);

            configs0.put("im_chat_add_app_edu_class_bill_group", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_file", "im_chat_add_app_file", null);

            configs0.put("im_chat_add_app_file", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("topStickHeader", "$__uuid0");
            List<Object> list = new ArrayList<Object>();
            // All seven long-click menus are conditional on no-argument checks, and none is added
            // unconditionally. The list itself sets no precedence between checks that are true
            // together, such as isBurnChat and isSingleChat.
            list.add(new ConditionalValue("$__uuid2", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isFuncAccountConv", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid3", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isFuncAccountSubConv", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid4", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isBurnChat", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid5", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isAggregationChat", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid6", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isSubConversation", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid7", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isSingleChat", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid8", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isGroupChat", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("session_item_long_click_menus", list);
            dataMap.put("bottomStickHeader", "$__uuid1");
            dataMap.put("session_filter_slot", "$__uuid9");

            RawConfig config = new ConfigEntry("chat_sessionHome_page", "chat_sessionHome_page", dataMap);

            configs0.put("chat_sessionHome_page", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_task", "im_chat_add_app_ding_task", null);

            configs0.put("im_chat_add_app_task", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(7);

            dataMap.put("seatType", "tab");
            dataMap.put("iconText", "$dt_home_tab_cooperation_container");
            dataMap.put("iconFont", "icon_XDS_cooperation_line");
            // Names home_tabApp_cooperate_cooperate, the only tab entry with seatType "subTab".
            // With seven keys in HashMap(7) the table goes from 8 to 16 slots on the seventh put.
            dataMap.put("subApps", "$home_tabApp_cooperate_cooperate");
            dataMap.put("appId", "tab_container_cooperate");
            dataMap.put("activeIconFont", "icon_DTXX_cooperation_filled");
            dataMap.put("order", 2);

            RawConfig config = new ConfigEntry("home_tabApp_tab_container_cooperate", "home_cooperate_container_tabApp", dataMap);

            configs0.put("home_tabApp_tab_container_cooperate", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_common_navigation", "and_tele_common_navigation", null);

            configs0.put("and_tele_common_navigation", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("showDialTab", "", dataMap);

            configs0.put("showDialTab", config);
        }

        {

            RawConfig config = new ConfigEntry("module_redpackets", "module_redpackets_impl", null);

            configs0.put("module_redpackets", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid290", "im_chat_add_app_edu_awards", null);

            configs0.put("__uuid290", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid291", "im_chat_add_app_edu_circle", null);

            configs0.put("__uuid291", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            // Only the signal item is conditional, on enableVideoConfSignalLevel. The other three
            // status items are always listed.
            list.add(new ConditionalValue("$__uuid550", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("enableVideoConfSignalLevel", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add("$__uuid551");
            list.add("$__uuid552");
            list.add("$__uuid553");
            dataMap.put("statusItemList", list);

            RawConfig config = new ConfigEntry("dt_tele_conf_common_status_bar", "dt_tele_conf_common_status_bar", dataMap);

            configs0.put("dt_tele_conf_common_status_bar", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_check_in", "im_chat_add_app_check_in", null);

            configs0.put("im_chat_add_app_check_in", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid294", "im_chat_add_app_ding_doc", null);

            configs0.put("__uuid294", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid295", "im_chat_add_app_space", null);

            configs0.put("__uuid295", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid292", "im_chat_add_app_group_note", null);

            configs0.put("__uuid292", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid293", "im_chat_add_app_edu_form", null);

            configs0.put("__uuid293", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("openapi_get_api_registers", "$__uuid629");
            dataMap.put("openapi_get_openapi_bridges", "$__uuid538");

            RawConfig config = new ConfigEntry("openapi_manager", "openapi_manager", dataMap);

            configs0.put("openapi_manager", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid298", "im_chat_add_app_edu_sign_in", null);

            configs0.put("__uuid298", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid299", "im_chat_add_app_album", null);

            configs0.put("__uuid299", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid296", "im_chat_add_app_favorite", null);

            configs0.put("__uuid296", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid297", "im_chat_add_app_gis", null);

            configs0.put("__uuid297", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("getProxy", "$and_tele_running_menu_helper_impl");

            RawConfig config = new ConfigEntry("and_tele_running_menu_helper_proxy", "and_tele_running_menu_helper_proxy", dataMap);

            configs0.put("and_tele_running_menu_helper_proxy", config);
        }

        {

            RawConfig config = new ConfigEntry("home_top_entry_attendence", "home_top_entry_attendence", null);

            configs0.put("home_top_entry_attendence", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_circle", "", dataMap);

            configs0.put("discovery_circle", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid96");
            list.add("$__uuid97");
            list.add("$__uuid98");
            list.add("$__uuid99");
            list.add("$__uuid100");
            dataMap.put("tinyVideoPreview", list);

            RawConfig config = new ConfigEntry("tiny_video_preview_container", "tiny_video_preview_container", dataMap);

            configs0.put("tiny_video_preview_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("im_chat_msg_user_tag", new ConditionalValue("$__uuid55", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("im_message_tag_slot", "$__uuid56");

            RawConfig config = new ConfigEntry("im_chat_user_msg_container", "im_chat_user_msg_container", dataMap);

            configs0.put("im_chat_user_msg_container", config);
        }

        {

            RawConfig config = new ConfigEntry("and_lite_tele_share_item_sms", "and_lite_tele_share_item_sms", null);

            configs0.put("and_lite_tele_share_item_sms", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("work_square", "", dataMap);

            configs0.put("work_square", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid278", "im_session_menu_dd_debug", null);

            configs0.put("__uuid278", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid279", "im_chat_add_app_album", null);

            configs0.put("__uuid279", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid272", "im_session_menu_stick_on_top", null);

            configs0.put("__uuid272", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid273", "im_session_menu_pin", null);

            configs0.put("__uuid273", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid270", "im_session_menu_dd_debug", null);

            configs0.put("__uuid270", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid271", "im_session_menu_remove", null);

            configs0.put("__uuid271", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid276", "im_session_menu_nav_conversation_settings", null);

            configs0.put("__uuid276", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid277", "im_session_menu_move", null);

            configs0.put("__uuid277", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid274", "im_session_menu_global_tag", null);

            configs0.put("__uuid274", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid275", "im_session_menu_move_new_category", null);

            configs0.put("__uuid275", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid280", "im_chat_add_app_album", null);

            configs0.put("__uuid280", config);
        }

        {

            RawConfig config = new ConfigEntry("and_lite_tele_share_item_weixin", "and_lite_tele_share_item_weixin", null);

            configs0.put("and_lite_tele_share_item_weixin", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid289", "im_chat_add_app_edu_calendar", null);

            configs0.put("__uuid289", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_ding", "im_chat_add_app_ding", null);

            configs0.put("im_chat_add_app_ding", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            List<Object> list = new ArrayList<Object>();
            // The two watermark checks pass different chat types. common_chat_watermark_slot is a
            // separate key holding one unconditional name.
            list.add(new ConditionalValue("$__uuid73", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"parent"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid74", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"safe_group"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("chat_watermark_slot", list);
            dataMap.put("common_chat_watermark_slot", "$__uuid75");

            RawConfig config = new ConfigEntry("chat_watermark_container", "chat_watermark_container", dataMap);

            configs0.put("chat_watermark_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid283", "im_chat_add_app_edu_classroom", null);

            configs0.put("__uuid283", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid284", "im_chat_add_app_live", null);

            configs0.put("__uuid284", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("homePlus_exchangeCard", "", dataMap);

            configs0.put("homePlus_exchangeCard", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid281", "im_chat_add_app_camera", null);

            configs0.put("__uuid281", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid282", "im_chat_add_app_video", null);

            configs0.put("__uuid282", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid287", "im_chat_add_app_edu_notice", null);

            configs0.put("__uuid287", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            // Six conditional models. Nothing here makes the checks exclusive: isSingleChat and
            // isSingleChatNew, or a chat-type match and a group check, can both be true. __uuid59
            // holds a single "value" string, while __uuid60 to __uuid64 hold lists.
            list.add(new ConditionalValue("$__uuid59", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid60", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid61", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isSingleChat", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid62", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isGroupChat", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid63", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isSingleChatNew", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid64", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isGroupChatNew", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("im_chat_input_app_model_slot", list);

            RawConfig config = new ConfigEntry("im_chat_input_app_model_container", "im_chat_input_app_model_container", dataMap);

            configs0.put("im_chat_input_app_model_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid288", "im_chat_add_app_edu_achievement", null);

            configs0.put("__uuid288", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid285", "im_chat_add_app_edu_home_work", null);

            configs0.put("__uuid285", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid286", "im_chat_add_app_edu_clock_in", null);

            configs0.put("__uuid286", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("aboutEntryList", "$__uuid722");

            RawConfig config = new ConfigEntry("about", "about", dataMap);

            configs0.put("about", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("webpage_lifecycle", "$__uuid631");

            RawConfig config = new ConfigEntry("lightapp_impl_ep_mgr", "lightapp_impl_ep_mgr", dataMap);

            configs0.put("lightapp_impl_ep_mgr", config);
        }

        {

            RawConfig config = new ConfigEntry("and_lite_tele_share_item_whatsapp", "and_lite_tele_share_item_whatsapp", null);

            configs0.put("and_lite_tele_share_item_whatsapp", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("seatType", "more");
            dataMap.put("appId", "mail_mail");
            dataMap.put("order", 8);
            dataMap.put("openType", "outer");

            RawConfig config = new ConfigEntry("home_tabApp_mail_mail", "home_mail_tabApp", dataMap);

            configs0.put("home_tabApp_mail_mail", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_home_visitRecord", "", dataMap);

            configs0.put("conf_home_visitRecord", config);
        }

        {

            RawConfig config = new ConfigEntry("module_live", "module_live_impl", null);

            configs0.put("module_live", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("wallet_is_wallet_enable_fp_config_slot", "$__uuid611");
            dataMap.put("wallet_is_entrance_show_enable_fp_config_slot", "$__uuid612");

            RawConfig config = new ConfigEntry("wallet_fp_config_container", "wallet_fp_config_container", dataMap);

            configs0.put("wallet_fp_config_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(3);

            dataMap.put("voipOperationDingLayout", "$conf_voipWaiting_leave_msg");
            dataMap.put("showDingDetail", "$conf_voipWaiting_showDingDetail");
            dataMap.put("voipRemindLater", "$conf_voipWaiting_remind");

            RawConfig config = new ConfigEntry("tele_confWaiting_page", "tele_confWaiting_page", dataMap);

            configs0.put("tele_confWaiting_page", config);
        }

        {

            RawConfig config = new ConfigEntry("open_logService", "dtLogServiceImpl", null);

            configs0.put("open_logService", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_name_card", "im_chat_add_app_name_card", null);

            configs0.put("im_chat_add_app_name_card", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid555");
            list.add("$__uuid556");
            list.add("$__uuid557");
            list.add("$__uuid558");
            list.add("$__uuid559");
            list.add("$__uuid560");
            dataMap.put("account_safe_plugin_group_slot", list);

            RawConfig config = new ConfigEntry("account_safe_plugin_container", "account_safe_plugin_container", dataMap);

            configs0.put("account_safe_plugin_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("addContact_addTitle", "", dataMap);

            configs0.put("addContact_addTitle", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid702", "user_profile_entry_calendar_v2", null);

            configs0.put("__uuid702", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid703", "user_profile_entry_moment_v2", null);

            configs0.put("__uuid703", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid700", "circle_share_delegate_plugin", null);

            configs0.put("__uuid700", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid701", "user_profile_entry_me_and_ta", null);

            configs0.put("__uuid701", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("mail_is_allow_mail_download_fp_config_slot", "$__uuid603");
            dataMap.put("mail_is_mail_enable_fp_config_slot", "$__uuid602");

            RawConfig config = new ConfigEntry("mail_fp_config_container", "mail_fp_config_container", dataMap);

            configs0.put("mail_fp_config_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(6);

            // All six names are keys put in this method.
            dataMap.put("addTitle", "$addContact_addTitle");
            dataMap.put("scanAdd", "$addContact_scanAdd");
            dataMap.put("searchFriend", "$addContact_searchFriend");
            dataMap.put("mobileFriend", "$addContact_mobileFriend");
            dataMap.put("externalContactsTag", "$addContact_externalContactsTag");
            dataMap.put("externalContacts", "$addContact_externalContacts");

            RawConfig config = new ConfigEntry("addContact", "addContact", dataMap);

            configs0.put("addContact", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfHome_callSetting", "", dataMap);

            configs0.put("teleConfHome_callSetting", config);
        }

        {

            RawConfig config = new ConfigEntry("module_globaltag", "module_globaltag_impl", null);

            configs0.put("module_globaltag", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_create_conference", "home_more_create_conference", null);

            configs0.put("home_more_create_conference", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("getTeleAlertStatistic", "$and_tele_alert_statistic");

            RawConfig config = new ConfigEntry("and_tele_alert_statistic_provider", "and_tele_alert_statistic_provider", dataMap);

            configs0.put("and_tele_alert_statistic_provider", config);
        }

        {

            RawConfig config = new ConfigEntry("module_userContact", "module_userContact_impl", null);

            configs0.put("module_userContact", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // All five control tabs are keys put in this method.
            list.add("$tele_conf_mic_control_tab");
            list.add("$tele_conf_speaker_control_tab");
            list.add("$tele_conf_hangup_control_tab");
            list.add("$tele_conf_camera_control_tab");
            list.add("$tele_conf_member_control_tab");
            dataMap.put("controlTabs", list);

            RawConfig config = new ConfigEntry("tele_conf_video_conf_bottom_control_bar", "tele_conf_video_conf_bottom_control_bar", dataMap);

            configs0.put("tele_conf_video_conf_bottom_control_bar", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$and_tele_share_item_dingding_card");
            list.add("$and_tele_share_item_weixin");
            list.add("$and_tele_share_item_qq");
            list.add("$and_tele_share_item_copy");
            list.add("$and_tele_share_item_sms");
            dataMap.put("shareItems", list);

            RawConfig config = new ConfigEntry("and_tele_share_panel", "and_tele_share_panel", dataMap);

            configs0.put("and_tele_share_panel", config);
        }

        {

            RawConfig config = new ConfigEntry("module_userName", "module_userName_impl", null);

            configs0.put("module_userName", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid149");
            list.add("$__uuid150");
            list.add("$__uuid151");
            list.add("$__uuid152");
            list.add("$__uuid153");
            list.add("$__uuid154");
            list.add("$__uuid155");
            dataMap.put("im_forward_page_header_slot", list);

            RawConfig config = new ConfigEntry("im_forward_page_header_container", "im_forward_page_header_container", dataMap);

            configs0.put("im_forward_page_header_container", config);
        }

        {

            RawConfig config = new ConfigEntry("module_userAccount", "module_userAccount_impl", null);

            configs0.put("module_userAccount", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("functionListView", "$teleConfHome_functionListView");

            RawConfig config = new ConfigEntry("tele_confHomeFragment_page", "tele_confHomeFragment_page", dataMap);

            configs0.put("tele_confHomeFragment_page", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("chat_menu_action_interceptor", "$__uuid156");

            RawConfig config = new ConfigEntry("chat_menu_extensions", "chat_menu_extensions", dataMap);

            configs0.put("chat_menu_extensions", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("im_notification_text_builder_slot", "$__uuid185");

            RawConfig config = new ConfigEntry("im_notification_text_builder_container", "im_notification_text_builder_container", dataMap);

            configs0.put("im_notification_text_builder_container", config);
        }

        {

            RawConfig config = new ConfigEntry("tele_conf_member_control_tab", "tele_conf_member_control_tab", null);

            configs0.put("tele_conf_member_control_tab", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("slot_tele_conf_create_online_class_entry", "$conf_video_classroom");

            RawConfig config = new ConfigEntry("container_conf_create", "container_conf_create", dataMap);

            configs0.put("container_conf_create", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("chat_collectPayment", "", dataMap);

            configs0.put("chat_collectPayment", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("seatType", "more");
            dataMap.put("appId", "todo_todo");
            dataMap.put("order", 7);
            dataMap.put("openType", "outer");

            RawConfig config = new ConfigEntry("home_tabApp_todo_todo", "home_todo_tabApp", dataMap);

            configs0.put("home_tabApp_todo_todo", config);
        }

        {

            RawConfig config = new ConfigEntry("dt_shortcut_search_entry", "dt_shortcut_search", null);

            configs0.put("dt_shortcut_search_entry", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_dingtalk_name_card", "im_chat_add_app_dingtalk_name_card", null);

            configs0.put("im_chat_add_app_dingtalk_name_card", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid10", "chat_sessionSearch_header", null);

            configs0.put("__uuid10", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid11", "chat_sessionDingKitEntrance_header", null);

            configs0.put("__uuid11", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid12", "chat_sessionNetworkError_header", null);

            configs0.put("__uuid12", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid13", "chat_sessionRetry_header", null);

            configs0.put("__uuid13", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid14", "chat_sessionPushTaskList_header", null);

            configs0.put("__uuid14", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid15", "chat_sessionPushTaskHeader_header", null);

            configs0.put("__uuid15", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_home_flashminutes", "", dataMap);

            configs0.put("conf_home_flashminutes", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_scan", "", dataMap);

            configs0.put("discovery_scan", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("contributors", "$__uuid554");

            RawConfig config = new ConfigEntry("dt_mcs_behavior_manager", "dt_mcs_behavior_manager", dataMap);

            configs0.put("dt_mcs_behavior_manager", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_service_desk", "home_more_service_desk", null);

            configs0.put("home_more_service_desk", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(5);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid123");
            list.add("$__uuid124");
            list.add("$__uuid125");
            list.add("$__uuid126");
            list.add("$__uuid127");
            list.add("$__uuid128");
            list.add("$__uuid129");
            list.add("$__uuid130");
            dataMap.put("im_conversationSettingFunc_slot_new", list);
            List<Object> list2 = new ArrayList<Object>();
            // __uuid131 and __uuid133 both depend on isGroupSettingNew. The other six elements of
            // this list are unconditional.
            list2.add(new ConditionalValue("$__uuid131", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isGroupSettingNew", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list2.add("$__uuid132");
            list2.add(new ConditionalValue("$__uuid133", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isGroupSettingNew", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list2.add("$__uuid134");
            list2.add("$__uuid135");
            list2.add("$__uuid136");
            list2.add("$__uuid137");
            list2.add("$__uuid138");
            dataMap.put("im_conversationSettingGroupChatMenu_slot", list2);
            List<String> list3 = new ArrayList<String>();
            list3.add("$__uuid139");
            list3.add("$__uuid140");
            list3.add("$__uuid141");
            list3.add("$__uuid142");
            list3.add("$__uuid143");
            list3.add("$__uuid144");
            dataMap.put("im_conversationSettingGroupChatMenuV2_slot", list3);
            List<Object> list4 = new ArrayList<Object>();
            list4.add("$__uuid101");
            list4.add("$__uuid102");
            list4.add("$__uuid103");
            list4.add("$__uuid104");
            list4.add("$__uuid105");
            list4.add("$__uuid106");
            list4.add("$__uuid107");
            // The only conditional entry in the single-chat menu. __uuid108's value names the
            // single_chat_group_switch plugin entry.
            list4.add(new ConditionalValue("$__uuid108", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isSingleChatGroupSwitch", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list4.add("$__uuid109");
            list4.add("$__uuid110");
            list4.add("$__uuid111");
            dataMap.put("im_conversationSettingSingleChatMenu_slot", list4);
            List<String> list5 = new ArrayList<String>();
            list5.add("$__uuid112");
            list5.add("$__uuid113");
            list5.add("$__uuid114");
            list5.add("$__uuid115");
            list5.add("$__uuid116");
            list5.add("$__uuid117");
            list5.add("$__uuid118");
            list5.add("$__uuid119");
            list5.add("$__uuid120");
            list5.add("$__uuid121");
            list5.add("$__uuid122");
            dataMap.put("im_conversationSettingFunc_slot", list5);

            RawConfig config = new ConfigEntry("im_conversationSetting_container", "im_conversationSetting_container", dataMap);

            configs0.put("im_conversationSetting_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("recordFragment", "$__uuid805");

            RawConfig config = new ConfigEntry("tele_impl_av_home_fragment", "tele_impl_av_home_fragment", dataMap);

            configs0.put("tele_impl_av_home_fragment", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_smartDevice", "", dataMap);

            configs0.put("discovery_smartDevice", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_alipay_transfer", "im_chat_add_app_alipay_transfer", null);

            configs0.put("im_chat_add_app_alipay_transfer", config);
        }

        {

            RawConfig config = new ConfigEntry("home_top_entry_service_desk", "home_top_entry_service_desk", null);

            configs0.put("home_top_entry_service_desk", config);
        }

        {

            RawConfig config = new ConfigEntry("module_featureSwitch", "module_featureSwitch_impl", null);

            configs0.put("module_featureSwitch", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid38", "chat_sessionPLGImageBanner_header", null);

            configs0.put("__uuid38", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid39", "chat_sessionImageBanner_header", null);

            configs0.put("__uuid39", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid528", "im_conversation_filter_config", null);

            configs0.put("__uuid528", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid529", "im_conversation_unread_notify_config", null);

            configs0.put("__uuid529", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid41", "chat_secondSessionOANotificationAgg_header", null);

            configs0.put("__uuid41", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid533", "tele_conf_im_audio_record_enable", null);

            configs0.put("__uuid533", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid775", "space_saveSpace_bottomMenu", null);

            configs0.put("__uuid775", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid42", "chat_sessionLowPowerModeGuide_header", null);

            configs0.put("__uuid42", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid534", "tele_conf_im_video_record_enable", null);

            configs0.put("__uuid534", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid776", "space_saveToPhone_bottomMenu", null);

            configs0.put("__uuid776", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("sort", 999);

            RawConfig config = new ConfigEntry("__uuid43", "chat_sessionShortcutEntryList_header", dataMap);

            configs0.put("__uuid43", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid531", "im_burn_chat_config", null);

            configs0.put("__uuid531", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid773", "space_rename_bottomMenu", null);

            configs0.put("__uuid773", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid44", "im_chat_edu_floating_button", null);

            configs0.put("__uuid44", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid532", "im_recreate_chat_when_ui_mode_changed", null);

            configs0.put("__uuid532", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid774", "space_repath_bottomMenu", null);

            configs0.put("__uuid774", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid45", "im_chat_concern_guider_plugin", null);

            configs0.put("__uuid45", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid537", "exclusive_pkg_xpn_prompt_menu", null);

            configs0.put("__uuid537", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid779", "space_upload_bottomMenu", null);

            configs0.put("__uuid779", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid46", "im_chat_working_status_plugin", null);

            configs0.put("__uuid46", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid538", "dingtalk_openapi_native_bridge", null);

            configs0.put("__uuid538", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid47", "im_chat_kankan_plugin", null);

            configs0.put("__uuid47", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid535", "tele_conf_im_notification_sound_enable", null);

            configs0.put("__uuid535", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid777", "space_sendFileLink_bottomMenu", null);

            configs0.put("__uuid777", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid48", "im_chat_voice_translate_guide_plugin", null);

            configs0.put("__uuid48", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid536", "WatchSetting", null);

            configs0.put("__uuid536", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid778", "space_send_bottomMenu", null);

            configs0.put("__uuid778", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid771", "space_publicAreaAcl_bottomMenu", null);

            configs0.put("__uuid771", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid530", "im_message_notify_config", null);

            configs0.put("__uuid530", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid772", "space_releaseEditLock_bottomMenu", null);

            configs0.put("__uuid772", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid40", "chat_sessionExclusivePackageUpgrade_header", null);

            configs0.put("__uuid40", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid770", "space_print_bottomMenu", null);

            configs0.put("__uuid770", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_space", "im_chat_add_app_space", null);

            configs0.put("im_chat_add_app_space", config);
        }

        {

            RawConfig config = new ConfigEntry("account_service", "account_service_impl", null);

            configs0.put("account_service", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid49", "im_chat_send_msg_weak_network_tip_plugin", null);

            configs0.put("__uuid49", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid539", "dynamic_extensionpoint_config", null);

            configs0.put("__uuid539", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid52", "red_packet_chat_page_event_plugin", null);

            configs0.put("__uuid52", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid302", "im_chat_add_app_gis", null);

            configs0.put("__uuid302", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid544", "live_anchor_plugin_switch_camera", null);

            configs0.put("__uuid544", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid786", "authLogin_overriderUrl_handler", null);

            configs0.put("__uuid786", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid53", "tele_conf_chat_page_event_plugin", null);

            configs0.put("__uuid53", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid303", "im_chat_add_app_festival_red_packet", null);

            configs0.put("__uuid303", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid545", "live_anchor_plugin_switch_beauty", null);

            configs0.put("__uuid545", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid686");
            list.add("$__uuid687");
            list.add("$__uuid688");
            list.add("$__uuid689");
            list.add("$__uuid690");
            list.add("$__uuid691");
            list.add("$__uuid692");
            list.add("$__uuid693");
            list.add("$__uuid694");
            list.add("$__uuid695");
            list.add("$__uuid696");
            list.add("$__uuid697");
            list.add("$__uuid698");
            list.add("$__uuid699");
            dataMap.put("menus", list);

            RawConfig config = new ConfigEntry("im_chat_photo_browser_low_frequency", "im_chat_photo_browser_low_frequency", dataMap);

            configs0.put("im_chat_photo_browser_low_frequency", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid787", "tele_conf_speaker_small_toggle_view_dt_app", null);

            configs0.put("__uuid787", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid54", "live_chat_page_event_plugin", null);

            configs0.put("__uuid54", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid300", "im_chat_add_app_camera", null);

            configs0.put("__uuid300", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid542", "live_anchor_plugin_question", null);

            configs0.put("__uuid542", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid784", "cmail_message_uploader_create_plugin", null);

            configs0.put("__uuid784", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(3);

            List<String> list = new ArrayList<String>();
            // The ten event names __uuid45 to __uuid54 are all put in this method, as are
            // chat_collectPayment and chat_redPacket.
            list.add("$__uuid45");
            list.add("$__uuid46");
            list.add("$__uuid47");
            list.add("$__uuid48");
            list.add("$__uuid49");
            list.add("$__uuid50");
            list.add("$__uuid51");
            list.add("$__uuid52");
            list.add("$__uuid53");
            list.add("$__uuid54");
            dataMap.put("chat_page_event", list);
            dataMap.put("chat_collectPayment", "$chat_collectPayment");
            dataMap.put("chat_redPacket", "$chat_redPacket");

            RawConfig config = new ConfigEntry("im_chat_container", "im_chat_container", dataMap);

            configs0.put("im_chat_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid55", "edu_msg_user_tag_plugin", null);

            configs0.put("__uuid55", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid301", "im_chat_add_app_video_conf", null);

            configs0.put("__uuid301", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid543", "live_anchor_plugin_switch_barrage", null);

            configs0.put("__uuid543", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid785", "mail_cache_clear_plugin", null);

            configs0.put("__uuid785", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid56", "im_msg_global_tag_plugin", null);

            configs0.put("__uuid56", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid306", "im_chat_add_app_live", null);

            configs0.put("__uuid306", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid548", "live_anchor_plugin_more", null);

            configs0.put("__uuid548", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid57", "edu_chat_msg_unread_plugin", null);

            configs0.put("__uuid57", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid307", "im_chat_add_app_calendar", null);

            configs0.put("__uuid307", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid549", "redpackets_is_alipaybind", null);

            configs0.put("__uuid549", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid58", "hidden_chat_msg_unread_plugin", null);

            configs0.put("__uuid58", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid304", "im_chat_add_app_ding_doc", null);

            configs0.put("__uuid304", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid546", "live_anchor_plugin_link", null);

            configs0.put("__uuid546", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid788", "tele_conf_top_right_more_view_dt_app", null);

            configs0.put("__uuid788", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid279");

            RawConfig config = new ConfigEntry("__uuid59", "im_chat_add_app_list", dataMap);

            configs0.put("__uuid59", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid305", "im_chat_add_app_space", null);

            configs0.put("__uuid305", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid547", "live_player_plugin_share", null);

            configs0.put("__uuid547", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid789", "tele_conf_switch_camera_toggle_view_dt_app", null);

            configs0.put("__uuid789", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid540", "live_anchor_plugin_clarity", null);

            configs0.put("__uuid540", config);
        }

        {

            RawConfig config = new ConfigEntry("config_service", "dt_config_service_impl", null);

            configs0.put("config_service", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid782", "space_onlineEdit_bottomMenu", null);

            configs0.put("__uuid782", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid541", "live_anchor_plugin_setting", null);

            configs0.put("__uuid541", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid783", "space_fileCreateWuYing_bottomMenu", null);

            configs0.put("__uuid783", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid50", "im_single_chat_group_switch_plugin", null);

            configs0.put("__uuid50", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid780", "space_webSave_bottomMenu", null);

            configs0.put("__uuid780", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid51", "im_oa_notification_agg_sys_tips_plugin", null);

            configs0.put("__uuid51", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid781", "space_webSend_bottomMenu", null);

            configs0.put("__uuid781", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid727");
            list.add("$__uuid728");
            dataMap.put("uploadMenus", list);

            RawConfig config = new ConfigEntry("space_linkShareList_page", "space_linkShareList_page", dataMap);

            configs0.put("space_linkShareList_page", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_projection", "home_more_projection", null);

            configs0.put("home_more_projection", config);
        }

        {

            RawConfig config = new ConfigEntry("tele_conf_record_detail_plugin", "tele_conf_record_detail_plugin", null);

            configs0.put("tele_conf_record_detail_plugin", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid16", "chat_sessionImBanner_header", null);

            configs0.put("__uuid16", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid508", "im_conversationSetting_menu_aiTranslator_plugin", null);

            configs0.put("__uuid508", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid17", "chat_sessionDeviceStatus_header", null);

            configs0.put("__uuid17", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid509", "im_conversationSetting_menu_ownerManage_plugin", null);

            configs0.put("__uuid509", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid18", "chat_sessionIPadStatus_header", null);

            configs0.put("__uuid18", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid506", "im_conversationSetting_menu_noteName_plugin", null);

            configs0.put("__uuid506", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid748", "space_delete_bottomMenu", null);

            configs0.put("__uuid748", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid19", "chat_sessionCmail_header", null);

            configs0.put("__uuid19", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid507", "im_conversationSetting_menu_bg_plugin", null);

            configs0.put("__uuid507", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid749", "space_deleteToRecycle_bottomMenu", null);

            configs0.put("__uuid749", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("retryTips", "$teleConfRetry_retryTips");

            RawConfig config = new ConfigEntry("tele_conf_retry_page", "tele_conf_retry_page", dataMap);

            configs0.put("tele_conf_retry_page", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid511", "im_conversationSetting_menu_work_bench_plugin", null);

            configs0.put("__uuid511", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid753", "space_favorite_bottomMenu", null);

            configs0.put("__uuid753", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid20", "chat_sessionMicroApp_header", null);

            configs0.put("__uuid20", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid512", "im_conversationSetting_menu_app_plugin", null);

            configs0.put("__uuid512", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid754", "space_fileHelp_bottomMenu", null);

            configs0.put("__uuid754", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid21", "chat_sessionGuide_header", null);

            configs0.put("__uuid21", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid751", "space_downloadPause_bottomMenu", null);

            configs0.put("__uuid751", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid22", "chat_sessionDocSticker_header", null);

            configs0.put("__uuid22", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid510", "im_conversationSetting_menu_assistant_plugin", null);

            configs0.put("__uuid510", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid752", "space_mail_bottomMenu", null);

            configs0.put("__uuid752", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid23", "chat_sessionTeleConf_header", null);

            configs0.put("__uuid23", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid515", "im_conversationSetting_menu_create_org_plugin", null);

            configs0.put("__uuid515", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid757", "space_FileShare_bottomMenu", null);

            configs0.put("__uuid757", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid24", "chat_sessionEfficientGuide_header", null);

            configs0.put("__uuid24", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid516", "im_conversationSetting_menu_global_tag_plugin", null);

            configs0.put("__uuid516", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid758", "space_fileTranslate_bottomMenu", null);

            configs0.put("__uuid758", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("emotionLike", "$im_chat_photo_like");
            dataMap.put("pictureSave", "$im_chat_photo_save");

            RawConfig config = new ConfigEntry("im_chat_photo_page", "im_chat_photo_page", dataMap);

            configs0.put("im_chat_photo_page", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid25", "chat_sessionDisableEfficientGuide_header", null);

            configs0.put("__uuid25", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid513", "im_conversationSetting_menu_convType_plugin", null);

            configs0.put("__uuid513", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid755", "space_fileHistory_bottomMenu", null);

            configs0.put("__uuid755", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid26", "chat_sessionTopClear_header", null);

            configs0.put("__uuid26", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid514", "im_conversationSetting_menu_encrypt_plugin", null);

            configs0.put("__uuid514", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid756", "space_fileInfo_bottomMenu", null);

            configs0.put("__uuid756", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_voipWaiting_showDingDetail", "", dataMap);

            configs0.put("conf_voipWaiting_showDingDetail", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid750", "space_download_bottomMenu", null);

            configs0.put("__uuid750", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("addContact_scanAdd", "", dataMap);

            configs0.put("addContact_scanAdd", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid27", "chat_sessionLive_header", null);

            configs0.put("__uuid27", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid519", "im_conversationSetting_menu_complain_plugin", null);

            configs0.put("__uuid519", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid28", "chat_sessionLiveNew_header", null);

            configs0.put("__uuid28", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid29", "chat_sessionTeleControl_header", null);

            configs0.put("__uuid29", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid517", "im_conversationSetting_menu_busy_plugin", null);

            configs0.put("__uuid517", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid759", "space_fileCreateYiDa_bottomMenu", null);

            configs0.put("__uuid759", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid518", "im_conversationSetting_menu_mail_plugin", null);

            configs0.put("__uuid518", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid30", "chat_sessionBackgroundAudio_header", null);

            configs0.put("__uuid30", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid522", "im_conversationSetting_menu_disband_plugin", null);

            configs0.put("__uuid522", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid764", "space_linkShare_bottomMenu", null);

            configs0.put("__uuid764", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid31", "chat_sessionExclusiveTrail_header", null);

            configs0.put("__uuid31", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid523", "im_conversationSetting_search_plugin", null);

            configs0.put("__uuid523", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid765", "space_linkShareToApp_bottomMenu", null);

            configs0.put("__uuid765", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid32", "chat_sessionDeploymentRecord_header", null);

            configs0.put("__uuid32", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid520", "im_conversationSetting_menu_clear_plugin_v2", null);

            configs0.put("__uuid520", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid762", "space_linkShareCopy_bottomMenu", null);

            configs0.put("__uuid762", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid33", "chat_sessionNotificationSetting_header", null);

            configs0.put("__uuid33", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid521", "im_conversationSetting_menu_quit_plugin", null);

            configs0.put("__uuid521", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid763", "space_linkShareDelete_bottomMenu", null);

            configs0.put("__uuid763", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid34", "chat_sessionRecruitmentHr_header", null);

            configs0.put("__uuid34", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid526", "im_conversationSetting_link_plugin", null);

            configs0.put("__uuid526", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("mailInterface", "$module_mail");

            RawConfig config = new ConfigEntry("__uuid768", "space_openWithThird_bottomMenu", dataMap);

            configs0.put("__uuid768", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid35", "chat_sessionRecruitmentStudent_header", null);

            configs0.put("__uuid35", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid527", "im_conversationSetting_message_top_plugin", null);

            configs0.put("__uuid527", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid769", "space_pictureSaveToPhone_bottomMenu", null);

            configs0.put("__uuid769", config);
        }

        {

            RawConfig config = new ConfigEntry("phone_auth_service", "phone_auth_service_impl", null);

            configs0.put("phone_auth_service", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid36", "chat_sessionSyncDriveGuide_header", null);

            configs0.put("__uuid36", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid524", "im_conversationSetting_pic_plugin", null);

            configs0.put("__uuid524", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid766", "space_onlineEditInvite_bottomMenu", null);

            configs0.put("__uuid766", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid37", "chat_sessionAutoLaunchGuide_header", null);

            configs0.put("__uuid37", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid525", "im_conversationSetting_file_plugin", null);

            configs0.put("__uuid525", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid767", "space_onlineEditStatistic_bottomMenu", null);

            configs0.put("__uuid767", config);
        }

        {

            RawConfig config = new ConfigEntry("open_threadService", "dtThreadServiceImpl", null);

            configs0.put("open_threadService", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid760", "space_groupPermissionModify_bottomMenu", null);

            configs0.put("__uuid760", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid761", "space_like_bottomMenu", null);

            configs0.put("__uuid761", config);
        }

        {
            // Thirty-two keys in HashMap(32) give 32 slots with a threshold of 24, so the table
            // doubles to 64 on the 25th put. Ten slots take two-element lists and the rest take
            // one name.
            Map<String, Object> dataMap = new HashMap<String, Object>(32);

            dataMap.put("im_is_phone_sms_ding_enable_fp_config_slot", "$__uuid599");
            List<String> list = new ArrayList<String>();
            list.add("$__uuid533");
            list.add("$__uuid635");
            dataMap.put("im_is_audio_record_enable_fp_config_slot", list);
            dataMap.put("im_is_encrypted_file_forward_enable_fp_config_slot", "$__uuid589");
            dataMap.put("im_is_favorite_forward_enable_fp_config_slot", "$__uuid592");
            List<String> list2 = new ArrayList<String>();
            list2.add("$__uuid530");
            list2.add("$__uuid608");
            dataMap.put("im_is_message_notify_enable_fp_config_slot", list2);
            dataMap.put("im_is_multi_select_screenshot_enable_fp_config_slot", "$__uuid576");
            List<String> list3 = new ArrayList<String>();
            list3.add("$__uuid529");
            list3.add("$__uuid609");
            dataMap.put("im_is_conversation_unread_notify_enable_fp_config_slot", list3);
            dataMap.put("im_voice_assistant_url_fp_config_slot", "$__uuid598");
            List<String> list4 = new ArrayList<String>();
            list4.add("$__uuid535");
            list4.add("$__uuid637");
            dataMap.put("im_is_notification_sound_enable_fp_config_slot", list4);
            dataMap.put("im_is_msg_forward_enable_fp_config_slot", "$__uuid593");
            dataMap.put("im_is_file_link_share_enable_fp_config_slot", "$__uuid614");
            List<String> list5 = new ArrayList<String>();
            list5.add("$__uuid607");
            list5.add("$__uuid633");
            dataMap.put("im_is_slash_command_enable_fp_config_slot", list5);
            dataMap.put("im_save_message_to_knowledge_enable_fp_config_slot", "$__uuid595");
            dataMap.put("im_message_recall_expire_limit_fp_config_slot", "$__uuid597");
            dataMap.put("im_is_conv_setting_func_enable_fp_config_slot", "$__uuid604");
            dataMap.put("im_is_chat_paste_enable_fp_config_slot", "$__uuid585");
            dataMap.put("im_is_text_emotion_enable_fp_config_slot", "$__uuid583");
            dataMap.put("im_is_msg_card_watermark_enable_fp_config_slot", "$__uuid587");
            List<String> list6 = new ArrayList<String>();
            list6.add("$__uuid528");
            list6.add("$__uuid610");
            dataMap.put("im_is_conversation_display_enable_fp_config_slot", list6);
            List<String> list7 = new ArrayList<String>();
            list7.add("$__uuid532");
            list7.add("$__uuid638");
            dataMap.put("im_recreate_chat_on_ui_mode_changed_fp_config_slot", list7);
            dataMap.put("im_is_file_forward_realm_verify_enable_fp_config_slot", "$__uuid591");
            dataMap.put("im_is_file_forward_enable_fp_config_slot", "$__uuid590");
            dataMap.put("im_create_co_group_default_for_realm_fp_config_slot", "$__uuid586");
            dataMap.put("im_all_org_create_doc_enable_fp_config_slot", "$__uuid588");
            List<String> list8 = new ArrayList<String>();
            list8.add("$__uuid531");
            list8.add("$__uuid605");
            dataMap.put("im_is_burn_chat_enable_fp_config_slot", list8);
            List<String> list9 = new ArrayList<String>();
            list9.add("$__uuid606");
            list9.add("$__uuid632");
            dataMap.put("im_is_shortcut_item_enable_fp_config_slot", list9);
            dataMap.put("im_save_image_enable_fp_config_slot", "$__uuid596");
            dataMap.put("im_is_group_history_record_enable_for_newcomer_fp_config_slot", "$__uuid613");
            dataMap.put("im_save_message_to_space_enable_fp_config_slot", "$__uuid594");
            dataMap.put("im_is_work_status_guide_enable_fp_config_slot", "$__uuid600");
            dataMap.put("im_is_work_report_enable_fp_config_slot", "$__uuid601");
            List<String> list10 = new ArrayList<String>();
            list10.add("$__uuid534");
            list10.add("$__uuid636");
            dataMap.put("im_is_video_record_enable_fp_config_slot", list10);

            RawConfig config = new ConfigEntry("im_fp_config_container", "im_fp_config_container", dataMap);

            configs0.put("im_fp_config_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("mainModule", "$module_main");

            RawConfig config = new ConfigEntry("__uuid728", "space_spaceBaseImageUpload_menu", dataMap);

            configs0.put("__uuid728", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("dingInterface", "$module_ding");

            RawConfig config = new ConfigEntry("__uuid729", "space_onlineEditStatisticSendDing_actionView", dataMap);

            configs0.put("__uuid729", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid726", "enter_bg_tips_lifecycle", null);

            configs0.put("__uuid726", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("mainModule", "$module_main");

            RawConfig config = new ConfigEntry("__uuid727", "space_spaceBaseFileUpload_menu", dataMap);

            configs0.put("__uuid727", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("slot_tele_conf_room_remind", "$tele_conf_room_remind_plugin");

            RawConfig config = new ConfigEntry("container_conf_room", "container_conf_room", dataMap);

            configs0.put("container_conf_room", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid85", "im_chat_bottom_menu_favorite", null);

            configs0.put("__uuid85", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid731", "space_commonVideo_favoriteType", null);

            configs0.put("__uuid731", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid86", "im_chat_bottom_menu_delete", null);

            configs0.put("__uuid86", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("mainModuleInterface", "$module_main");

            RawConfig config = new ConfigEntry("__uuid732", "space_file_favoriteType", dataMap);

            configs0.put("__uuid732", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid87", "im_chat_bottom_menu_report", null);

            configs0.put("__uuid87", config);
        }

        {

            RawConfig config = new ConfigEntry("dt_shortcut_scan_entry", "dt_shortcut_scan", null);

            configs0.put("dt_shortcut_scan_entry", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid88", "im_chat_bottom_menu_microApps", null);

            configs0.put("__uuid88", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid730", "space_audio_favoriteType", null);

            configs0.put("__uuid730", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid89", "im_chat_bottom_menu_note", null);

            configs0.put("__uuid89", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("mailInterface", "$module_mail");

            RawConfig config = new ConfigEntry("__uuid735", "space_mail_favoriteType", dataMap);

            configs0.put("__uuid735", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid736", "space_nameCard_favoriteType", null);

            configs0.put("__uuid736", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid733", "space_gis_favoriteType", null);

            configs0.put("__uuid733", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid734", "space_link_favoriteType", null);

            configs0.put("__uuid734", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid80", "im_chat_botom_menu_forward", null);

            configs0.put("__uuid80", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid81", "im_chat_botom_menu_save", null);

            configs0.put("__uuid81", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid82", "im_chat_botom_menu_send_mail", null);

            configs0.put("__uuid82", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid83", "im_chat_botom_menu_ding_drive", null);

            configs0.put("__uuid83", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid84", "im_chat_bottom_menu_quick_operate", null);

            configs0.put("__uuid84", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid540");
            list.add("$__uuid541");
            list.add("$__uuid542");
            dataMap.put("live_anchor_more_slot", list);

            RawConfig config = new ConfigEntry("live_anchor_more_container", "live_anchor_more_container", dataMap);

            configs0.put("live_anchor_more_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfSetting_feedback", "", dataMap);

            configs0.put("teleConfSetting_feedback", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(12);

            // Conditional on showTopMoreIcon, as on the pre-join page.
            dataMap.put("topRightIcon", new ConditionalValue("$__uuid788", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("showTopMoreIcon", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("confEdit", "$__uuid791");
            dataMap.put("switchCameraIcon", "$__uuid789");
            List<String> list = new ArrayList<String>();
            list.add("$__uuid792");
            list.add("$__uuid793");
            dataMap.put("confMode", list);
            dataMap.put("roomInfoConfig", "$__uuid799");
            dataMap.put("confCollaborative", "$__uuid800");
            dataMap.put("virtualBackgroundIcon", "$__uuid790");
            List<Object> list2 = new ArrayList<Object>();
            list2.add("$__uuid795");
            // The middle preset is conditional on useSpeakerLargeControl, and topLeftIcon further
            // down on useSpeakerSmallControl. The two checks run independently, and nothing here
            // makes them exclusive.
            list2.add(new ConditionalValue("$__uuid796", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("useSpeakerLargeControl", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list2.add("$__uuid797");
            dataMap.put("confPreset", list2);
            dataMap.put("confCreate", "$__uuid798");
            dataMap.put("faceBeautyIcon", "$__uuid801");
            dataMap.put("topLeftIcon", new ConditionalValue("$__uuid787", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("useSpeakerSmallControl", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("roomInfo", "$__uuid794");

            RawConfig config = new ConfigEntry("tele_conf_video_conf_create_page", "tele_conf_video_conf_create_page", dataMap);

            configs0.put("tele_conf_video_conf_create_page", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid739", "space_space_favoriteType", null);

            configs0.put("__uuid739", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid737", "space_oa_favoriteType", null);

            configs0.put("__uuid737", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid738", "space_picture_favoriteType", null);

            configs0.put("__uuid738", config);
        }

        {

            RawConfig config = new ConfigEntry("open_nativeApiService", "openapi_native_service_impl", null);

            configs0.put("open_nativeApiService", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid96", "video_preview_menu_forward", null);

            configs0.put("__uuid96", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid500", "im_conversationSetting_menu_groupId_plugin", null);

            configs0.put("__uuid500", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid742", "space_acl_bottomMenu", null);

            configs0.put("__uuid742", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid97", "video_preview_menu_to_my_self", null);

            configs0.put("__uuid97", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid501", "im_conversationSetting_menu_myNick_plugin", null);

            configs0.put("__uuid501", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid743", "space_coFolderDelete_bottomMenu", null);

            configs0.put("__uuid743", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid98", "video_preview_menu_favorite", null);

            configs0.put("__uuid98", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid740", "space_text_favoriteType", null);

            configs0.put("__uuid740", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid99", "video_preview_menu_save_space", null);

            configs0.put("__uuid99", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid741", "space_video_favoriteType", null);

            configs0.put("__uuid741", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid504", "im_conversationSetting_menu_group_plugin", null);

            configs0.put("__uuid504", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid746", "space_coFolderRename_bottomMenu", null);

            configs0.put("__uuid746", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid505", "im_conversationSetting_menu_pin_plugin", null);

            configs0.put("__uuid505", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid747", "space_comment_bottomMenu", null);

            configs0.put("__uuid747", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid502", "im_conversationSetting_menu_mute_plugin", null);

            configs0.put("__uuid502", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid744", "space_coFolderPermissionModify_bottomMenu", null);

            configs0.put("__uuid744", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid503", "im_conversationSetting_menu_sticky_plugin", null);

            configs0.put("__uuid503", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid745", "space_coFolderQuit_bottomMenu", null);

            configs0.put("__uuid745", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid90", "video_preview_menu_save_phone", null);

            configs0.put("__uuid90", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid91", "video_preview_menu_open_with_other_app", null);

            configs0.put("__uuid91", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid92", "video_preview_menu_save_phone", null);

            configs0.put("__uuid92", config);
        }

        {

            RawConfig config = new ConfigEntry("exclusiveSdk_openJsService", "exclusive_jsBridgeService_impl", null);

            configs0.put("exclusiveSdk_openJsService", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid93", "video_preview_menu_open_with_other_app", null);

            configs0.put("__uuid93", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid94", "online_video_preview_menu_save_phone", null);

            configs0.put("__uuid94", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid95", "video_preview_menu_open_with_other_app", null);

            configs0.put("__uuid95", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid561");
            list.add("$__uuid562");
            list.add("$__uuid563");
            list.add("$__uuid564");
            dataMap.put("safe_check_factor_view_plugin_slot", list);

            RawConfig config = new ConfigEntry("safe_check_factor_view_plugin_container", "safe_check_factor_view_plugin_container", dataMap);

            configs0.put("safe_check_factor_view_plugin_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("monitor", "$__uuid630");

            RawConfig config = new ConfigEntry("monitor_manager", "monitor_manager", dataMap);

            configs0.put("monitor_manager", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid706", "user_profile_entry_moment", null);

            configs0.put("__uuid706", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid707", "user_profile_entry_calendar", null);

            configs0.put("__uuid707", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid704", "user_profile_entry_calendar_v3", null);

            configs0.put("__uuid704", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid705", "user_profile_entry_me_and_ta", null);

            configs0.put("__uuid705", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(9);

            dataMap.put("openUrl", "dingtalk://dingtalkclient/action/open_mini_app?miniAppId=2019082066349016&ddMode=push&page=pages%2Fproject-application-home%2Fproject-application-home");
            dataMap.put("seatType", "more");
            dataMap.put("iconText", "$dt_home_app_project");
            dataMap.put("iconFont", "icon_XDS_NewProject");
            dataMap.put("editable", true);
            dataMap.put("appId", "project_project");
            dataMap.put("activeIconFont", "icon_XDS_NewProject");
            dataMap.put("order", 10);
            dataMap.put("openType", "outer");

            RawConfig config = new ConfigEntry("home_tabApp_project_project", "home_eapp_tabApp", dataMap);

            configs0.put("home_tabApp_project_project", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid708", "user_profile_entry_invite_active", null);

            configs0.put("__uuid708", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid709", "user_profile_entry_send_msg", null);

            configs0.put("__uuid709", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid351");
            list.add("$__uuid352");
            list.add("$__uuid353");
            list.add("$__uuid354");
            // The single-chat default lists (__uuid61, __uuid63) use the _single red packet and
            // alipay transfer keys. The group lists (__uuid62, __uuid64, and the edu list
            // __uuid60) use im_chat_add_app_red_packet_group.
            list.add("$im_chat_add_app_red_packet_single");
            list.add("$im_chat_add_app_alipay_transfer_single");
            list.add("$__uuid355");
            list.add("$__uuid356");
            list.add("$__uuid357");
            list.add("$__uuid358");
            list.add("$__uuid359");
            list.add("$__uuid360");
            list.add("$__uuid361");
            list.add("$__uuid362");
            list.add("$__uuid363");
            list.add("$__uuid364");
            list.add("$__uuid365");
            list.add("$__uuid366");
            list.add("$__uuid367");
            list.add("$__uuid368");
            list.add("$__uuid369");
            list.add("$__uuid370");
            list.add("$__uuid371");
            list.add("$__uuid372");
            list.add("$__uuid373");
            list.add("$__uuid374");
            list.add("$__uuid375");
            list.add("$__uuid376");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid63", "im_chat_default_chat_add_app_list", dataMap);

            configs0.put("__uuid63", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid377");
            list.add("$__uuid378");
            list.add("$__uuid379");
            list.add("$__uuid380");
            list.add("$im_chat_add_app_red_packet_group");
            list.add("$__uuid381");
            list.add("$__uuid382");
            list.add("$__uuid383");
            list.add("$__uuid384");
            list.add("$__uuid385");
            list.add("$__uuid386");
            list.add("$__uuid387");
            list.add("$__uuid388");
            list.add("$__uuid389");
            list.add("$__uuid390");
            list.add("$__uuid391");
            list.add("$__uuid392");
            list.add("$__uuid393");
            list.add("$__uuid394");
            list.add("$__uuid395");
            list.add("$__uuid396");
            list.add("$__uuid397");
            list.add("$__uuid398");
            list.add("$__uuid399");
            list.add("$__uuid400");
            list.add("$__uuid401");
            list.add("$__uuid402");
            list.add("$__uuid403");
            list.add("$__uuid404");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid64", "im_chat_default_chat_add_app_list", dataMap);

            configs0.put("__uuid64", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid710", "user_profile_entry_ding_phone", null);

            configs0.put("__uuid710", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid65", "im_chat_subtitle_client", null);

            configs0.put("__uuid65", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid66", "im_chat_subtitle_cooperative", null);

            configs0.put("__uuid66", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid67", "im_chat_subtitle_edu", null);

            configs0.put("__uuid67", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid713", "user_profile_entry_burn_chat", null);

            configs0.put("__uuid713", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid68", "im_chat_subtitle_meeting", null);

            configs0.put("__uuid68", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid714", "mini_profile_entry_pc_status", null);

            configs0.put("__uuid714", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid69", "im_chat_subtitle_def", null);

            configs0.put("__uuid69", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid711", "user_profile_entry_ding", null);

            configs0.put("__uuid711", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid712", "user_profile_entry_add_friend", null);

            configs0.put("__uuid712", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid280");
            list.add("$__uuid281");
            list.add("$__uuid282");
            list.add("$__uuid283");
            list.add("$__uuid284");
            list.add("$__uuid285");
            list.add("$__uuid286");
            list.add("$__uuid287");
            list.add("$__uuid288");
            list.add("$__uuid289");
            list.add("$__uuid290");
            list.add("$__uuid291");
            list.add("$im_chat_add_app_edu_class_bill_group");
            list.add("$__uuid292");
            list.add("$__uuid293");
            list.add("$__uuid294");
            list.add("$__uuid295");
            list.add("$__uuid296");
            list.add("$__uuid297");
            list.add("$im_chat_add_app_red_packet_group");
            list.add("$__uuid298");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid60", "im_chat_edu_chat_add_app_list", dataMap);

            configs0.put("__uuid60", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid299");
            list.add("$__uuid300");
            list.add("$__uuid301");
            list.add("$__uuid302");
            list.add("$__uuid303");
            list.add("$im_chat_add_app_red_packet_single");
            list.add("$im_chat_add_app_alipay_transfer_single");
            list.add("$__uuid304");
            list.add("$__uuid305");
            list.add("$__uuid306");
            list.add("$__uuid307");
            list.add("$__uuid308");
            list.add("$__uuid309");
            list.add("$__uuid310");
            list.add("$__uuid311");
            list.add("$__uuid312");
            list.add("$__uuid313");
            list.add("$__uuid314");
            list.add("$__uuid315");
            list.add("$__uuid316");
            list.add("$__uuid317");
            list.add("$__uuid318");
            list.add("$__uuid319");
            list.add("$__uuid320");
            list.add("$__uuid321");
            list.add("$__uuid322");
            list.add("$__uuid323");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid61", "im_chat_default_chat_add_app_list", dataMap);

            configs0.put("__uuid61", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("tekePstnConf_purchase", "", dataMap);

            configs0.put("tekePstnConf_purchase", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid324");
            list.add("$__uuid325");
            list.add("$__uuid326");
            list.add("$__uuid327");
            list.add("$__uuid328");
            list.add("$im_chat_add_app_red_packet_group");
            list.add("$__uuid329");
            list.add("$__uuid330");
            list.add("$__uuid331");
            list.add("$__uuid332");
            list.add("$__uuid333");
            list.add("$__uuid334");
            list.add("$__uuid335");
            list.add("$__uuid336");
            list.add("$__uuid337");
            list.add("$__uuid338");
            list.add("$__uuid339");
            list.add("$__uuid340");
            list.add("$__uuid341");
            list.add("$__uuid342");
            list.add("$__uuid343");
            list.add("$__uuid344");
            list.add("$__uuid345");
            list.add("$__uuid346");
            list.add("$__uuid347");
            list.add("$__uuid348");
            list.add("$__uuid349");
            list.add("$__uuid350");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid62", "im_chat_default_chat_add_app_list", dataMap);

            configs0.put("__uuid62", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid717", "mini_profile_entry_safety_center", null);

            configs0.put("__uuid717", config);
        }

        {

            RawConfig config = new ConfigEntry("emas_crash_reporter", "health_crash_emasReporter", null);

            configs0.put("emas_crash_reporter", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid718", "mini_profile_entry_health_code", null);

            configs0.put("__uuid718", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("getProxy", "$and_tele_notification_plugin");

            RawConfig config = new ConfigEntry("and_tele_notification_listener_proxy", "and_tele_notification_listener_proxy", dataMap);

            configs0.put("and_tele_notification_listener_proxy", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid715", "mini_profile_entry_pad_status", null);

            configs0.put("__uuid715", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid716", "mini_profile_entry_switch_account", null);

            configs0.put("__uuid716", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // All seven names, __uuid714 to __uuid720, are put in this method as
            // mini_profile_entry_* entries.
            list.add("$__uuid714");
            list.add("$__uuid715");
            list.add("$__uuid716");
            list.add("$__uuid717");
            list.add("$__uuid718");
            list.add("$__uuid719");
            list.add("$__uuid720");
            dataMap.put("customMiniProfileEntryList", list);

            RawConfig config = new ConfigEntry("mini_profile", "mini_profile", dataMap);

            configs0.put("mini_profile", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid719", "mini_profile_entry_service_help", null);

            configs0.put("__uuid719", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid74", "im_chat_water_mark_safe_group", null);

            configs0.put("__uuid74", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid720", "mini_profile_entry_setting", null);

            configs0.put("__uuid720", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid75", "realm_chat_watermark_plugin", null);

            configs0.put("__uuid75", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid721", "profile_biz_name_card_kankan_follow", null);

            configs0.put("__uuid721", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid76", "realm_common_watermark_plugin", null);

            configs0.put("__uuid76", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid405");
            list.add("$__uuid406");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid77", "im_chat_menu_list", dataMap);

            configs0.put("__uuid77", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid407");
            list.add("$__uuid408");
            list.add("$__uuid409");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid78", "im_chat_menu_list", dataMap);

            configs0.put("__uuid78", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid724", "mobanConfigExtension", null);

            configs0.put("__uuid724", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // Forty-three menu names, __uuid410 to __uuid452. The im_chat_menu_container entry
            // names this list unconditionally.
            list.add("$__uuid410");
            list.add("$__uuid411");
            list.add("$__uuid412");
            list.add("$__uuid413");
            list.add("$__uuid414");
            list.add("$__uuid415");
            list.add("$__uuid416");
            list.add("$__uuid417");
            list.add("$__uuid418");
            list.add("$__uuid419");
            list.add("$__uuid420");
            list.add("$__uuid421");
            list.add("$__uuid422");
            list.add("$__uuid423");
            list.add("$__uuid424");
            list.add("$__uuid425");
            list.add("$__uuid426");
            list.add("$__uuid427");
            list.add("$__uuid428");
            list.add("$__uuid429");
            list.add("$__uuid430");
            list.add("$__uuid431");
            list.add("$__uuid432");
            list.add("$__uuid433");
            list.add("$__uuid434");
            list.add("$__uuid435");
            list.add("$__uuid436");
            list.add("$__uuid437");
            list.add("$__uuid438");
            list.add("$__uuid439");
            list.add("$__uuid440");
            list.add("$__uuid441");
            list.add("$__uuid442");
            list.add("$__uuid443");
            list.add("$__uuid444");
            list.add("$__uuid445");
            list.add("$__uuid446");
            list.add("$__uuid447");
            list.add("$__uuid448");
            list.add("$__uuid449");
            list.add("$__uuid450");
            list.add("$__uuid451");
            list.add("$__uuid452");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid79", "im_chat_menu_list", dataMap);

            configs0.put("__uuid79", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid725", "exclusive_lifecycle_openPlugin", null);

            configs0.put("__uuid725", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid722", "about_entry_customProtocol", null);

            configs0.put("__uuid722", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid723", "home_tabApp_config", null);

            configs0.put("__uuid723", config);
        }

        {

            RawConfig config = new ConfigEntry("module_oa", "module_oa_impl", null);

            configs0.put("module_oa", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid70", "im_chat_title_menu_url", null);

            configs0.put("__uuid70", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid71", "im_chat_title_menu_tele", null);

            configs0.put("__uuid71", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid72", "im_chat_title_menu_setting", null);

            configs0.put("__uuid72", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid73", "im_chat_water_mark_parent_group", null);

            configs0.put("__uuid73", config);
        }
    }
}
