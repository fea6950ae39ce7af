/*
 * Attaches and detaches a control-event listener on a member of the given DinamicX engine, with
 * both calls keyed by one pipeline-schedule event name.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.taobao.android.dinamicx.DinamicXEngine;
import com.taobao.android.dinamicx.widget.event.IDXControlEventListener;

public final class DinamicXPipelineListeners {

    /**
     * 注册对pipeline事件监听
     */
    public static void addPipelineScheduleListener(@NonNull DinamicXEngine engine,
                                                   @NonNull IDXControlEventListener listener) {
        engine.l.c(listener, "DX_EVENT_PIPELINE_SCHEDULE");
    }

    /**
     * 解注册对pipeline事件监听
     *
     * @see #addPipelineScheduleListener
     */
    public static void removePipelineScheduleListener(@NonNull DinamicXEngine engine, @NonNull IDXControlEventListener listener) {
        // Repeats the event string from the add method, so a change to one must be copied to the
        // other.
        engine.l.d(listener, "DX_EVENT_PIPELINE_SCHEDULE");
    }
}
