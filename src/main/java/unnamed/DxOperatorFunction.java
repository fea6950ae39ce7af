package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;

/**
 * An operator of card template expressions, evaluated one argument at a time (see DXFunctionHelper).
 */
public abstract class DxOperatorFunction {
    public abstract Object evaluate(Object[] args, DXRuntimeContext context,
                                    DXFunctionHelper.DXFunctionResult result, int index);

    public abstract String getDxFunctionName();
}
