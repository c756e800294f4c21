/*
 * Shared request parameter key strings and a page limit of 20, kept as interface constants so
 * callers all spell each key the same way.
 */
package com.video.pets.comm;

public interface CommRequestArguments {
    public static final int COMM_LIMIT = 20;
    String PAGE_SIZE = "pageSize";
    String PAGE_INDEX = "pageIndex";
    String KEYWORD = "keyword";
    String SITE_ID = "siteId";
    String TAB = "tab";
    String CATEGORY_ID = "categoryId";
    String LATEST_TIME = "latestTime";
    String DATA = "data";

    String NEXTID = "nextId";
    String TOPIC_ID = "topicId";
    String ARTICLE_ID = "articleId";
}
