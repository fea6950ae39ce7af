package com.alibaba.android.dingtalkim.chat.screenshot;

import java.util.ArrayList;
import java.util.List;

/** Inputs that wait for their processor: once it is set, each goes to it in order, then it hears the end. */
public class MultiInputProcessQueue<T> {
    /** Takes each input of the queue, then hears that there are no more. */
    public interface OutputProcessor<T> {
        void process(T input);

        void onComplete();
    }

    private final List<T> inputs = new ArrayList<>();

    public synchronized void add(T input) {
        inputs.add(input);
    }

    /** Drops an input that has not gone to the processor yet. */
    public synchronized void remove(T input) {
        inputs.remove(input);
    }

    /** Drops the inputs that have not gone to the processor yet. */
    public synchronized void clear() {
        inputs.clear();
    }

    public void setOutputProcessor(OutputProcessor<T> processor) {
        List<T> pending;
        synchronized (this) {
            pending = new ArrayList<>(inputs);
            inputs.clear();
        }
        for (T input : pending) {
            processor.process(input);
        }
        processor.onComplete();
    }
}
