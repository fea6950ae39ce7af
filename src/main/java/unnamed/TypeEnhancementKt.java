/*
 * Attaches an enhancement type to a base type. enhanceWithOrigin first unwraps any
 * TypeWithEnhancement to its origin. It then wraps the result in an enhanced simple or flexible
 * type when the enhancement is non-null and differs from it. enhance and enhanceWithTransform take
 * the enhancement from another type, the latter passing it through a transform first.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeEnhancementKt {

    @NotNull
    public static final BaseType enhanceWithOrigin(@NotNull BaseType type, @Nullable EnhancementType enhancement) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        // Unwrapping first means a new enhancement replaces an existing one instead of nesting
        // inside it.
        if (type instanceof TypeWithEnhancement)
            return enhanceWithOrigin(((TypeWithEnhancement) type).getOrigin(), enhancement);
        // A null or identical enhancement returns the unwrapped type, so passing null strips any
        // enhancement.
        if (enhancement != null && !(Intrinsics.areEqual(enhancement, type))) {
            if (type instanceof SimpleBaseType)
                return new EnhancedSimpleType((SimpleBaseType) type, enhancement);
            if (type instanceof FlexibleBaseType)
                return new EnhancedFlexibleType((FlexibleBaseType) type, enhancement);
            // Any other base type kind throws.
            throw new NoWhenBranchMatchedException();
        }
        return type;
    }

    @Nullable
    public static final EnhancementType getEnhancement2(@NotNull EnhancementType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        return type instanceof TypeWithEnhancement ? ((TypeWithEnhancement) type).getEnhancement() : null;
    }

    @NotNull
    public static final BaseType enhance(@NotNull BaseType type, @NotNull EnhancementType origin) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(origin, "origin");
        return enhanceWithOrigin(type, getEnhancement2(origin));
    }

    @NotNull
    public static final BaseType enhanceWithTransform(@NotNull BaseType type, @NotNull EnhancementType origin, @NotNull Function1<? super EnhancementType, ? extends EnhancementType> transform) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(transform, "transform");
        EnhancementType enhancement = getEnhancement2(origin);
        // The transform runs only when origin carries an enhancement.
        return enhanceWithOrigin(type, enhancement == null ? null : transform.invoke(enhancement));
    }
}
