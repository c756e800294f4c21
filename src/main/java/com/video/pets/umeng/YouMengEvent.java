/*
 * Holds the string constants used for analytics reporting: parameter keys, two status values and
 * event identifiers grouped by screen (home, article detail, search). Interface fields are
 * implicitly public static final, so callers read them as YouMengEvent.X without an instance.
 */
package com.video.pets.umeng;

public interface YouMengEvent {

    /**
     * UM Event
     */
    String INDEX = "index";
    String SHARE_PLATFORM = "share_platform";
    String FROM = "from";
    String CONTENT = "content";

    String ARTICLE_ID = "article_id";
    String TYPE = "type";

    String ID = "id";
    String COMMENT_ID = "comment_id";
    String EXPANDED = "expanded";
    String COMMENT_LIKE = "comment_like";
    String URL = "url";
    String STATUS = "status";
    /**
     * JOIN and LEAVE are values for a parameter, not keys, unlike the constants above them.
     */
    String JOIN = "1";
    String LEAVE = "0";

    // 首页
    String UMHomeBannerClicked = "UMHomeBannerClicked";
    String UMHomeItemClicked = "UMHomeItemClicked";
    String UMHomeSearchClicked = "UMHomeSearchClicked";
    String UMHomeBackTopClicked = "UMHomeBackTopClicked";
    String UMHomeItemShareClicked = "UMHomeItemShareClicked";
    String UMHomeItemExpandClicked = "UMHomeItemExpandClicked";

    // ArticleDetail Activity
    String UMArticleDetailCommentEmptyClicked = "UMArticleDetailCommentEmptyClicked";
    String UMArticleDetailCommentSendClicked = "UMArticleDetailCommentSendClicked";
    String UMArticleDetailWordTranslateClicked = "UMArticleDetailWordTranslateClicked";
    String UMArticleDetailCommentClicked = "UMArticleDetailCommentClicked";
    String UMArticleDetailShareClicked = "UMArticleDetailShareClicked";
    String UMArticleDetailCommentItemClicked = "UMArticleDetailCommentItemClicked";
    String UMArticleDetailCommentItemLikeClicked = "UMArticleDetailCommentItemLikeClicked";
    String UMArticleShareResult = "UMArticleShareResult";

    // Search Activity
    String UMSearchCancelClicked = "UMSearchCancelClicked";
    String UMSearchItemClicked = "UMSearchItemClicked";
    String UMSearchHotItemClicked = "UMSearchHotItemClicked";
    String UMSearchDeleteClicked = "UMSearchDeleteClicked";
}
