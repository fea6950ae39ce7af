/*
 * Value holder pairing a ClassId with an array nesting depth, with equality, hashing and a text
 * form all built from both parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArrayClassId {
    @NotNull
    public final ClassId classId;
    public final int dimensions;
    @Override
    @NotNull
    public String toString() {
        // 形如 kotlin/Array<kotlin/Array<classId>>
        StringBuilder builder = new StringBuilder();
        // Opens one kotlin/Array< per dimension and closes the same number after the class id.
        // Example: a class id printing as a/B with dimensions 2 gives
        // kotlin/Array<kotlin/Array<a/B>>, while zero or a negative count gives just a/B.
        for (int i = 0; i < this.dimensions; i++) {
            builder.append("kotlin/Array<");
        }
        builder.append(this.classId);
        for (int i = 0; i < this.dimensions; i++) {
            builder.append(">");
        }
        return builder.toString();
    }
    public ArrayClassId(@NotNull ClassId classId, int dimensions) {
      this.classId=classId;
      this.dimensions=dimensions;
    }
    @NotNull
    public final ClassId component1() {
        return this.classId;
    }
    public final int component2() {
        return this.dimensions;
    }
    public final int getDimensions() {
        return this.dimensions;
    }
    @NotNull
    public final ClassId getClassId() {
        return this.classId;
    }
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArrayClassId)) {
            return false;
        }
        ArrayClassId arrayClassId = (ArrayClassId)other;
        // Intrinsics.areEqual compares the class ids with null-tolerant equality, and then the
        // depths must match as well.
        if (!Intrinsics.areEqual(this.classId, arrayClassId.classId)) {
            return false;
        }
        return this.dimensions == arrayClassId.dimensions;
    }
    @Override
    public int hashCode() {
        // Example: a class id hashing to 5 with dimensions 2 gives 5*31+2 = 157.
        return this.classId.hashCode() * 31 + this.dimensions;
    }
}
