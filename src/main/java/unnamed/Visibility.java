/*
 * Named visibility level with a public flag. compareTo defers to the shared Visibilities.INSTANCE,
 * and toString returns getDisplayName, which subclasses may override along with normalize.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Visibility {
    @NotNull
    public final String name;
    public final boolean isPublic;

    public Visibility(@NotNull String name, boolean isPublic) {
        ParamChecks.checkNotNull(name, "name");
        this.name = name;
        this.isPublic = isPublic;
    }

    @Nullable
    public Integer compareTo(@NotNull Visibility visibility) {
        ParamChecks.checkNotNull(visibility, "visibility");
        return Visibilities.INSTANCE.compare(this, visibility);
    }

    @NotNull
    public String getDisplayName() {
        return this.name;
    }

    public final boolean isPublic() {
        return this.isPublic;
    }

    @NotNull
    public Visibility normalize() {
        return this;
    }

    @Override
    @NotNull
    public final String toString() {
        return getDisplayName();
    }
}
