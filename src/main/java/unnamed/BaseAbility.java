package unnamed;

import com.taobao.android.abilitykit.AKIAbilityCallback;

/** An ability that a card's view calls: it runs with its parameters and context and may answer later through the callback. */
public abstract class BaseAbility {
    public abstract AbilityResult execute(AbilityParams params, AbilityContext context, AKIAbilityCallback callback);
}
