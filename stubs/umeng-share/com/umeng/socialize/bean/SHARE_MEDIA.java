package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's SHARE_MEDIA (not served): the platforms the app shares to or
 * signs in with, each with its name and the package of the client app that serves it (the same
 * packages the app's own ShareManager checks).
 */
public enum SHARE_MEDIA {
    WEIXIN(PlatformName.WEIXIN, "com.tencent.mm"),
    WEIXIN_CIRCLE(PlatformName.WEIXIN_CIRCLE, "com.tencent.mm"),
    QQ(PlatformName.QQ, "com.tencent.mobileqq"),
    QZONE(PlatformName.QZONE, "com.tencent.mobileqq"),
    SINA(PlatformName.SINA, "com.sina.weibo");

    private final String name;
    private final String clientPackage;

    SHARE_MEDIA(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    /** Package of the platform's client app. */
    public String getClientPackage() {
        return clientPackage;
    }
}
