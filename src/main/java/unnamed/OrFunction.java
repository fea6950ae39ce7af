/*
 * Evaluates the "or" function one operand at a time: a truthy args[index] sets shortCircuited on
 * the result holder and returns true, and any other value returns false.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;

public class OrFunction extends DxOperatorFunction {

    @Override
    public Object evaluate(Object[] args, DXRuntimeContext runtimeContext, DXFunctionHelper.DXFunctionResult dxFunctionResult, int index) {
        if (DxValueUtils.isTrue(args[index])) {
            dxFunctionResult.shortCircuited = true;
            return true;
        }
        return false;
    }

    @Override
    public String getDxFunctionName() {
        return "or";
    }


}
