/*
 * Typed constant wrapping an int, whose getType returns the simple type taken from the module's
 * built-ins.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

import org.jetbrains.annotations.NotNull;

public final class IntTypeSupplier extends TypedConstant<Integer> {
    public IntTypeSupplier(int value) {
        super(value);
    }

    @Override
    @NotNull
    public SimpleBaseType getType(@NotNull ModuleDescriptor module) {
        Intrinsics.f(module, "module");
        SimpleBaseType simpleBaseType = module.getBuiltIns().D();
        Intrinsics.e(simpleBaseType, "module.builtIns.intType");
        return simpleBaseType;
    }
}
