package com.alibaba.android.searchengine.listener;

/** Told of the local search engine's work. */
public interface SearchEngineListener {
}
