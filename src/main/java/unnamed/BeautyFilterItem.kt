/*
 * Builds the item objects that describe each beauty filter preset and skin adjustment: view type,
 * option, icon, title and selection flags. A companion object decides once, from a feature flag,
 * whether filter presets come from a shared prebuilt map or are built fresh on each call. When the
 * flag is on, the map is filled at class load and its icons and filter paths may then be
 * overwritten by a JSON config whose length matches. `createFilter` and `createSkinParam` turn an
 * integer type constant into the matching item, and both throw `IllegalStateException` for types
 * they do not list.
 */
package unnamed

import android.content.Context

import com.alibaba.android.teleconf.mozi.biz.beautify.data.TeleBeautifyFilterType
import com.alibaba.android.teleconf.mozi.biz.beautify.data.TeleBeautifySkinType
import com.alibaba.android.teleconf.mozi.biz.beautify.data.TeleBeautifyViewType

import kotlin.jvm.JvmStatic

import org.json.JSONArray
import org.json.JSONException

import owt.conference.videoeffect.beautify.BeautyFilterFeature
import owt.conference.videoeffect.beautify.BeautyFilterOption
import owt.conference.videoeffect.beautify.BeautyFilterParam

/**
 * Base item for one entry. `viewType` and `param` are fixed at construction. `icon`, `title` and
 * the three flags stay mutable, so callers can update the display state in place.
 */
open class BeautyFilterItem(val viewType:Int, val param: BeautyFilterOption,var icon:String, var title:String, var selected:Boolean=false, var checked:Boolean=false, var enabled:Boolean=true) {
    companion object {
        /**
         * Filled only when `isSupported` is true, keyed by `TeleBeautifyFilterType` constants. It
         * holds one instance per preset, and `createFilter` hands that same instance to every
         * caller.
         */
        private val filterMap = HashMap<Int, FilterItem>()
        /**
         * Evaluated once when the companion object loads. The `also` block runs its side effect of
         * filling `filterMap` only when the flag is true. A flag change after class load therefore
         * has no effect until the process restarts.
         */
        private val isSupported: Boolean = FeatureFlags.isFilterPresetEnabled().also {
            if(it){
                // Eleven presets are registered here. That count is the array length the config
                // override below must match.
                filterMap[TeleBeautifyFilterType.Film] = FilterItem(title = ResourceUtils.getString(R.string.dt_conf_beauty_filter_film), icon = "@lALPDfmVV1bIN_rMkMyQ", filterPath = "@lALPDf0i1g0OCxvNAgDNAgA")
                filterMap[TeleBeautifyFilterType.HKStyle] = FilterItem(title = ResourceUtils.getString(R.string.dt_conf_beauty_filter_hk), icon = "@lALPDetfXMPpQsLMkMyQ", filterPath = "@lALPDf0i1g0M9hjNAgDNAgA")
                filterMap[TeleBeautifyFilterType.KRStyle] = FilterItem(title = ResourceUtils.getString(R.string.dt_conf_beauty_filter_kr), icon = "@lALPDfYH2LI5aKTMkMyQ", filterPath = "@lALPDfYH2MNy1FbNAgDNAgA")
                filterMap[TeleBeautifyFilterType.BlackWhite] = FilterItem(title = ResourceUtils.getString(R.string.dt_conf_beauty_filter_blackwhite), icon = "@lALPDetfXMPtsJrMkMyQ", filterPath = "@lALPDfJ6Wh69BBvNAgDNAgA")
                filterMap[TeleBeautifyFilterType.MilkSummer] = FilterItem(title = ResourceUtils.getString(R.string.dt_conf_beauty_filter_milksummer), icon = "@lALPDf0i1fvPKr_MkMyQ", filterPath = "@lALPDgCwVLHKew7NAgDNAgA")
                filterMap[TeleBeautifyFilterType.Freshness] = FilterItem(title = ResourceUtils.getString(R.string.dt_conf_beauty_filter_freshness), icon = "@lALPDfJ6Wg2RflrMkMyQ", filterPath = "@lALPDeC24ObXyqDNAgDNAgA")
                filterMap[TeleBeautifyFilterType.JPStyle] = FilterItem(title = ResourceUtils.getString(R.string.dt_conf_beauty_filter_jp), icon = "@lALPDetfXMQGndnMkMyQ", filterPath = "@lALPDeC24ObhkXbNAgDNAgA")
                filterMap[TeleBeautifyFilterType.ForestStyle] = FilterItem(title = ResourceUtils.getString(R.string.dt_conf_beauty_filter_forest), icon = "@lALPDefR3h9CsovMkMyQ", filterPath = "@lALPDgCwVLHUPznNAgDNAgA")
                filterMap[TeleBeautifyFilterType.Spirit] = FilterItem(title = ResourceUtils.getString(R.string.dt_conf_beauty_filter_spirit), icon = "@lALPDgCwVKCnJ6HMkMyQ", filterPath = "@lALPDgCwVLHPOwfNAgDNAgA")
                filterMap[TeleBeautifyFilterType.Nature] = FilterItem(title = ResourceUtils.getString(R.string.dt_conf_beauty_filter_nature), icon = "@lALPDeREX3p1UiLMkMyQ", filterPath = "@lALPDeREX4vB_cjNAgDNAgA")
                filterMap[TeleBeautifyFilterType.Blue] = FilterItem(title = ResourceUtils.getString(R.string.dt_conf_beauty_filter_blue), icon = "@lALPDfJ6Wh7n_szMkMyQ", filterPath = "@lALPDefR3jBnq-jNAgDNAgA")

                // A null result skips the override entirely, and the map keeps its built-in icons
                // and paths.
                val json = FilterConfigSource.getJson()

                // Overrides icons and filter paths from the remote config, matched by position
                json?.let{
                    try {
                        val array = JSONArray(json)
                        // All-or-nothing length check. A config array of 10 entries against the 11
                        // registered presets leaves every entry untouched rather than applying it
                        // partially.
                        if(array.length()==filterMap.size){
                            for(i in 0 until array.length()){
                                val item = array.getJSONObject(i)
                                // Looks up by the loop index `i`, not by a type constant. Only
                                // presets whose map key equals a position in the array receive
                                // that position's values, and other keys are skipped by the
                                // null-safe `let`.
                                filterMap[i]?.let{ filterItem ->
                                    filterItem.icon = item.optString("icon")
                                }
                                filterMap[i]?.let{ filterItem ->
                                    filterItem.filterPath = item.optString("filterPath")
                                }
                            }
                        }
                    }catch (e:JSONException){
                        // A malformed config is only logged. Overrides already applied to earlier
                        // entries before the exception stay in place.
                        e.printStackTrace()
                    }
                }
            }
        }

        @JvmStatic
        fun createFilter(context: Context, type: Int): BeautyFilterItem {
            return if (isSupported) {
                // The "none" entry is always a new `Icon`-type item built from `context` strings,
                // so it is never shared through `filterMap`.
                if (TeleBeautifyFilterType.None == type) {
                    BeautyFilterItem(TeleBeautifyViewType.Icon, BeautyFilterFeature.Filter, context.getString(R.string.icon_prohibit),context.getString(R.string.dt_common_none)
                    )
                } else {
                    // Any type not registered in `filterMap`, such as a value outside the eleven
                    // presets, fails fast here instead of returning null.
                    if (!filterMap.containsKey(type) || filterMap[type] == null) {
                        throw IllegalStateException("invalid filter type")
                    } else {
                        // Returns the shared cached object. Setting `selected` or `checked` on it
                        // changes what every later `createFilter` call for this type returns.
                        filterMap[type]!!
                    }
                }
            }else{
                // Flag off: each call builds a new `FilterItem` with the built-in icon and path.
                // Nothing is cached, and remote config never applies on this path.
                when (type) {
                    TeleBeautifyFilterType.None -> {
                        BeautyFilterItem(TeleBeautifyViewType.Icon, BeautyFilterFeature.Filter, context.getString(R.string.icon_prohibit),context.getString(R.string.dt_common_none)
                        )
                    }
                    // Positional arguments here follow the order view type, title, icon, filter
                    // path, which differs from the named-argument form used to fill the map.
                    TeleBeautifyFilterType.Film -> {
                        FilterItem(TeleBeautifyViewType.Filter, context.getString(R.string.dt_conf_beauty_filter_film),"@lALPDfmVV1bIN_rMkMyQ","@lALPDf0i1g0OCxvNAgDNAgA"
                        )
                    }
                    TeleBeautifyFilterType.HKStyle -> {
                        FilterItem(TeleBeautifyViewType.Filter, context.getString(R.string.dt_conf_beauty_filter_hk),"@lALPDetfXMPpQsLMkMyQ","@lALPDf0i1g0M9hjNAgDNAgA"
                        )
                    }
                    TeleBeautifyFilterType.KRStyle -> {
                        FilterItem(TeleBeautifyViewType.Filter, context.getString(R.string.dt_conf_beauty_filter_kr),"@lALPDfYH2LI5aKTMkMyQ","@lALPDfYH2MNy1FbNAgDNAgA"
                        )
                    }
                    TeleBeautifyFilterType.BlackWhite -> {
                        FilterItem(TeleBeautifyViewType.Filter, context.getString(R.string.dt_conf_beauty_filter_blackwhite),"@lALPDetfXMPtsJrMkMyQ","@lALPDfJ6Wh69BBvNAgDNAgA"
                        )
                    }
                    TeleBeautifyFilterType.MilkSummer -> {
                        FilterItem(TeleBeautifyViewType.Filter, context.getString(R.string.dt_conf_beauty_filter_milksummer),"@lALPDf0i1fvPKr_MkMyQ","@lALPDgCwVLHKew7NAgDNAgA"
                        )
                    }
                    TeleBeautifyFilterType.Freshness -> {
                        FilterItem(TeleBeautifyViewType.Filter, context.getString(R.string.dt_conf_beauty_filter_freshness),"@lALPDfJ6Wg2RflrMkMyQ","@lALPDeC24ObXyqDNAgDNAgA"
                        )
                    }
                    TeleBeautifyFilterType.JPStyle -> {
                        FilterItem(TeleBeautifyViewType.Filter, context.getString(R.string.dt_conf_beauty_filter_jp),"@lALPDetfXMQGndnMkMyQ","@lALPDeC24ObhkXbNAgDNAgA"
                        )
                    }
                    TeleBeautifyFilterType.ForestStyle -> {
                        FilterItem(TeleBeautifyViewType.Filter, context.getString(R.string.dt_conf_beauty_filter_forest),"@lALPDefR3h9CsovMkMyQ","@lALPDgCwVLHUPznNAgDNAgA"
                        )
                    }
                    TeleBeautifyFilterType.Spirit -> {
                        FilterItem(TeleBeautifyViewType.Filter, context.getString(R.string.dt_conf_beauty_filter_spirit),"@lALPDgCwVKCnJ6HMkMyQ","@lALPDgCwVLHPOwfNAgDNAgA"
                        )
                    }
                    TeleBeautifyFilterType.Nature -> {
                        FilterItem(TeleBeautifyViewType.Filter, context.getString(R.string.dt_conf_beauty_filter_nature),"@lALPDeREX3p1UiLMkMyQ","@lALPDeREX4vB_cjNAgDNAgA"
                        )
                    }
                    TeleBeautifyFilterType.Blue -> {
                        FilterItem(TeleBeautifyViewType.Filter, context.getString(R.string.dt_conf_beauty_filter_blue),"@lALPDfJ6Wh7n_szMkMyQ","@lALPDefR3jBnq-jNAgDNAgA"
                        )
                    }
                    else -> {
                        // Same failure as the flag-on path, so an unknown type throws whichever
                        // way the flag is set.
                        throw IllegalStateException("invalid filter type")
                    }
                }
            }

        }

        /**
         * Maps a `TeleBeautifySkinType` constant to an item. Titles and icons come from
         * `ResourceUtils`, so no `Context` parameter is needed, and every call returns a new
         * object.
         */
        @JvmStatic
        fun createSkinParam(type: Int): BeautyFilterItem {
            // "None" becomes a `Switch`-type item on `BeautyFilterFeature.Skin` with an empty icon
            // string, unlike the filter "none", which uses an icon view.
            return if(type == TeleBeautifySkinType.None){
                BeautyFilterItem(TeleBeautifyViewType.Switch, BeautyFilterFeature.Skin, "",ResourceUtils.getString(R.string.at_turn_on))
            }else if(type == TeleBeautifySkinType.SkinWhitening){
                // Each non-none skin type is paired with its own `BeautyFilterParam` constant plus
                // an outlined icon and a title resource.
                SkinParamItem(BeautyFilterParam.SkinWhitening,ResourceUtils.getString(R.string.icon_whitening_outlined),ResourceUtils.getString(R.string.dt_conf_beauty_skin_whitening))
            }else if(type == TeleBeautifySkinType.SkinBuffing){
                SkinParamItem(BeautyFilterParam.SkinBuffing,ResourceUtils.getString(R.string.icon_smooth_outlined),ResourceUtils.getString(R.string.dt_conf_beauty_skin_buffing))
            }else if(type == TeleBeautifySkinType.NasolabialFolds){
                SkinParamItem(BeautyFilterParam.SkinNasolabialFolds,ResourceUtils.getString(R.string.icon_wrinkles_outlined),ResourceUtils.getString(R.string.dt_conf_beauty_skin_nasolabia_fold))
            }else if(type == TeleBeautifySkinType.Pouch){
                SkinParamItem(BeautyFilterParam.SkinPouch,ResourceUtils.getString(R.string.icon_eye_bags_outlined),ResourceUtils.getString(R.string.dt_conf_beauty_skin_pounch))
            }else if(type == TeleBeautifySkinType.BrightEyes){
                SkinParamItem(BeautyFilterParam.SkinBrightEyes,ResourceUtils.getString(R.string.icon_eyesmiles_outlined),ResourceUtils.getString(R.string.dt_conf_beauty_skin_bright_eyes))
            }else if(type == TeleBeautifySkinType.WhitenTeeth){
                SkinParamItem(BeautyFilterParam.SkinWhitenTeeth,ResourceUtils.getString(R.string.icon_teeth_correction_outlined),ResourceUtils.getString(R.string.dt_conf_beauty_skin_whitening_teeth))
            }else if(type == TeleBeautifySkinType.SkinSharpen){
                SkinParamItem(BeautyFilterParam.SkinSharpen,ResourceUtils.getString(R.string.icon_sharpen_outlined),ResourceUtils.getString(R.string.dt_conf_beauty_skin_sharpen))
            }else if(type == TeleBeautifySkinType.SkinResolution){
                SkinParamItem(BeautyFilterParam.SkinResolution,ResourceUtils.getString(R.string.icon_clarity_outlined),ResourceUtils.getString(R.string.dt_conf_beauty_skin_resolution))
            }else{
                // Reached for any value without a branch above, including skin types that have no
                // item here.
                throw IllegalStateException("invalid param type")
            }
        }
    }
}
