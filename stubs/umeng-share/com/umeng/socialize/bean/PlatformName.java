package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's PlatformName (not served): the names SHARE_MEDIA.getName()
 * returns. They are constants, so the app's `getName() == PlatformName.X` checks hold.
 */
public class PlatformName {
    public static final String WEIXIN = "weixin";
    public static final String WEIXIN_CIRCLE = "weixin_circle";
    public static final String QQ = "qq";
    public static final String QZONE = "qzone";
    public static final String SINA = "sina";
}
