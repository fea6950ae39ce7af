/*
 * Declares no members of its own and inherits everything from LiveSceneStubBase.
 */
package unnamed;

public class LiveSceneViewStub extends LiveSceneStubBase {
}
