/*
 * Expression function registered under the name "concat" that joins its String arguments in order
 * and skips every other argument; a null array or fewer than two arguments returns null.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;

/**
 * 自定义Concat函数，拼接字符串
 */
public class DxConcatFunction extends DxFunctionBase {
    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        if (args == null || args.length < 2) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        // For example, ("a", 5, "b") gives "ab".
        for (Object arg : args) {
            if (arg instanceof String) {
                result.append(arg);
            }
        }
        return result.toString();
    }

    @Override
    public String getDxFunctionName() {
        return "concat";
    }
}
