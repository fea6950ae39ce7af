package com.alibaba.dingtalk.dingtalkframework.api.slot;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a getter that reads a slot of the plugin's raw config: the slot's name, what it holds when
 * unset, and what it is for.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Slot {
    String value();

    SlotDefaultValue defaultValue() default SlotDefaultValue.EMPTY;

    String description() default "";
}
