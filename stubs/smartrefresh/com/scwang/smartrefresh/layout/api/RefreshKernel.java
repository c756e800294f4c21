package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x RefreshKernel: the handle a header gets on its layout.
 */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
