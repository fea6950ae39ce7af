package unnamed;

import com.alibaba.dingtalk.dingtalkframework.impl.condition.ConditionCode;

/** A config value that applies only while its generated condition holds. */
public class ConditionalValue {
    public final Object value;
    public final ConditionCode condition;

    public ConditionalValue(Object value, ConditionCode condition) {
        this.value = value;
        this.condition = condition;
    }
}
