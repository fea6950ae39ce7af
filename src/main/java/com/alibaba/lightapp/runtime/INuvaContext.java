package com.alibaba.lightapp.runtime;

/** The home container (Nuva) that a tab's page runs in, as the page's web view is given it. */
public interface INuvaContext {
}
