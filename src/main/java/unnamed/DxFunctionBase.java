package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;

/**
 * A function of card template expressions, called by its name with the evaluated arguments.
 */
public abstract class DxFunctionBase {
    public abstract Object evalWithArgs(Object[] args, DXRuntimeContext context);

    public abstract String getDxFunctionName();
}
