/*
 * Forwards both methods of the Play Core interface it implements to SplitDexUtil: a passes the
 * class loader and file set to installDexes, and b calls loadDex with its arguments, the default
 * dex maker, "zip" and the default dex adder.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class SplitDexExtractor implements com.google.android.play.core.internal.av {
    @Override
    public final void a(ClassLoader classLoader, Set<File> set) {
        SplitDexUtil.installDexes(classLoader, set);
    }

    @Override
    public final boolean b(ClassLoader classLoader, File file, File file2, boolean z) {
        return SplitDexUtil.loadDex(classLoader, file, file2, z, SplitDexUtil.defaultDexMaker(), "zip", SplitDexUtil.defaultDexAdder());
    }
}
