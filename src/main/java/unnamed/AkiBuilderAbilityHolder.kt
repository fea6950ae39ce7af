/*
 * Declares a singleton that parameterizes AbilityBase with AKIBuilderAbility<Any?>.
 */
package unnamed

import com.taobao.android.abilitykit.AKIBuilderAbility

object AkiBuilderAbilityHolder : AbilityBase<AKIBuilderAbility<Any?>>()
