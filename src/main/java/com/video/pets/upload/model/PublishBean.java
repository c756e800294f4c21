package com.video.pets.upload.model;

import java.util.ArrayList;

/**
 * Body of content/add: text, media url (a JSON array of urls for photos), topics, place, resourceType "10" video / "20" photos.
 */
public class PublishBean {

    private String content;
    private String ossWay;
    private ArrayList<Integer> topicList;
    private String address;
    private String latitude;
    private String longitude;
    private String resourceType;

    public PublishBean(String content, String ossWay, ArrayList<Integer> topicList, String address, String latitude, String longitude, String resourceType) {
        this.content = content;
        this.ossWay = ossWay;
        this.topicList = topicList;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.resourceType = resourceType;
    }
}
