package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x SpinnerStyle: how a header moves while the content is pulled
 * (Translate: slides in above the content; FixedBehind: stays still behind the sliding content).
 */
public enum SpinnerStyle {
    Translate, FixedBehind
}
