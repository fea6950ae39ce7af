package unnamed;

import android.app.Activity;

import com.alibaba.android.rimet.LauncherTest;

import java.lang.reflect.Method;

/** Opens a launcher entry through LauncherTest.open, which is package-private. */
public final class OfficeLauncher {
    private OfficeLauncher() {
    }

    public static Activity open(String label) {
        try {
            Method open = LauncherTest.class.getDeclaredMethod("open", String.class);
            open.setAccessible(true);
            return (Activity) open.invoke(null, label);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
