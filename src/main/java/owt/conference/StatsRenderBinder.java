/*
 * Keeps a concurrent map from stats id to its most recent target, stream and transform. bind
 * replaces any earlier binding for the same id. unbind removes a binding only when asked to reset
 * or when the caller passes the same target that was bound.
 */
package owt.conference;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import owt.base.ActionCallback;
import owt.base.OwtError;
import owt.base.Stream;
import owt.conference.api.IRenderTarget;
import unnamed.RenderTransform;

/** Binds a stream's stats id to the render target that shows it; unbinding lets it go. */
public class StatsRenderBinder {
    /** What a stats id is bound to. */
    public static class Binding {
        public final IRenderTarget target;
        public final Stream stream;
        public final RenderTransform transform;

        Binding(IRenderTarget target, Stream stream, RenderTransform transform) {
            this.target = target;
            this.stream = stream;
            this.transform = transform;
        }
    }

    public final ConferenceClient client;
    public final Map<String, Binding> bindings = new ConcurrentHashMap<>();

    public StatsRenderBinder(ConferenceClient client) {
        this.client = client;
    }

    public void bind(String statsId, IRenderTarget target, Stream stream, RenderTransform transform,
                     ActionCallback<Boolean> callback) {
        // The transform may be null; the id, target and stream may not.
        if (statsId == null || target == null || stream == null) {
            if (callback != null) {
                callback.onFailure(new OwtError(OwtError.ERROR_CODE_STREAM_INVALID_PARAM, "nothing to bind"));
            }
            return;
        }
        // A second bind for the same id replaces the first, with no check of its target.
        bindings.put(statsId, new Binding(target, stream, transform));
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void unbind(String statsId, IRenderTarget target, boolean reset) {
        Binding binding = statsId == null ? null : bindings.get(statsId);
        // Targets are compared by reference: with an id bound to A, unbind(id, B, false) keeps A,
        // while reset set to true removes it.
        if (binding != null && (reset || binding.target == target)) {
            // The two-argument remove drops the entry only if it is still this binding, so a bind
            // made in between survives.
            bindings.remove(statsId, binding);
        }
    }
}
