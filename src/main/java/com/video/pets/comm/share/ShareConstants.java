/*
 * Collects string keys that name share targets and local actions, such as sharing to chat or
 * social targets, copying a link, saving or sharing an image and sharing a web link or plain text.
 * Each key is a distinct lowercase string, so the keys can serve as identifiers to compare
 * against.
 */
package com.video.pets.comm.share;

/**
 * All values are distinct. TRANSMIT is the one constant whose string, share_transmit, does not
 * echo its own name.
 */
public class ShareConstants {
    // =============本地操作=============
    /** 分享链接 */
    public static final String SHARE_URL_IMAGE = "share_url_image";
    /** 分享图片 */
    public static final String SHARE_IMAGE = "share_image";
    /** 保存图片 */
    public static final String SAVE_IMG = "save_image";

    // =============分享操作=============

    /** 微信朋友圈 */
    public static final String WEIXIN_TIMELINE = "weixin_timeline";
    /** 微信朋友 */
    public static final String WEIXIN_FRIEND = "weixin_friend";
    /** QQ空间 */
    public static final String QQ_SPACE = "qq_space";
    /** QQ好友 */
    public static final String QQ_FRIEND = "qq_friend";
    /** 微博 */
    public static final String SINA_WEIBO = "sina_weibo";
    /**转发*/
    public static final String TRANSMIT="share_transmit";
    /** 链接 */
    public static final String COPY_LINK_URL = "copy_link_url";
//    分享链接
    public static final String SHARE_WEB_LINK="share_web_link";
//     分享文字
    public static final String SHARE_TEXT="share_text";
}
