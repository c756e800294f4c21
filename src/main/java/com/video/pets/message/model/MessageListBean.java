/*
 * Pairs a list of MessageBean with a separate total. list is null unless the response fills it.
 */
package com.video.pets.message.model;

import java.util.List;

/**
 * A page of messages.
 */
public class MessageListBean {

    private List<MessageBean> list;
    private int total;

    public List<MessageBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
