package com.zallevik.tigerobo.tigerobobaselib.base;

/**
 * The init hooks a base screen (activity or fragment) calls in order.
 */
public interface IBaseActivity {

    /**
     * 初始化界面传递参数
     */
    void initParam();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化界面观察者的监听
     */
    void initViewObservable();
}
