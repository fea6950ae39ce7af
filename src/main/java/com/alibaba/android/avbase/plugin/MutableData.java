package com.alibaba.android.avbase.plugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A value that its observers follow: each hears the value set, and the current one when it starts to observe. */
public class MutableData<T> {
    public interface Observer<T> {
        void onChanged(T value);
    }

    private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();
    private T value;
    private boolean set;

    public void observe(Observer<T> observer) {
        observers.add(observer);
        if (set) {
            observer.onChanged(value);
        }
    }

    public void setValue(T newValue) {
        value = newValue;
        set = true;
        for (Observer<T> observer : observers) {
            observer.onChanged(newValue);
        }
    }

    public T getValue() {
        return value;
    }
}
