package unnamed;

import owt.conference.egl.EglPool;

/** Makes a client's EGL pool. */
public final class EglPoolFactory {
    private EglPoolFactory() {
    }

    public static EglPool create() {
        return new EglPool();
    }
}
