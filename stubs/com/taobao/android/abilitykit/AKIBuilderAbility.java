// Stand-in for the card ability kit (outside code): a builder of abilities for a context type.
package com.taobao.android.abilitykit;

public interface AKIBuilderAbility<T> {
    Object build(T context);
}
