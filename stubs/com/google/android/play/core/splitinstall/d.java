// Stand-in for Play Core's split-install flow callback (outside code, not served by a registry; the
// SDK's short name d): told when a download of modules starts (a), when it is done (b), and of a state
// that the flow reaches instead (c).
package com.google.android.play.core.splitinstall;

public interface d {
    void a();

    void b();

    void c(int state);
}
