/*
 * Carries a report request body, set in full by one constructor call. It has no getters, so its
 * private fields are only read by code that reads fields directly, such as a JSON serializer.
 */
package com.video.pets.my.model;

import java.util.List;

/**
 * Body of report/add. reportType is one of the constants below.
 */
public class ReportSubmitBean {

    /**
     * Allowed values for reportType. The constructor does not check that one of them is passed.
     */
    public static final String ReportVideo = "VIDEO";
    public static final String ReportComment = "COMMENT";
    public static final String ReportUser = "USER";

    private int categoryId;
    private String content;
    private List<String> pics;
    private long objectId;
    private String reportType;

    public ReportSubmitBean(int categoryId, String content, List<String> pics, long objectId, String reportType) {
        this.categoryId = categoryId;
        this.content = content;
        this.pics = pics;
        this.objectId = objectId;
        this.reportType = reportType;
    }
}
