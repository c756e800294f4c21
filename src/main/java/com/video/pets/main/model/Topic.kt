/*
 * A topic with its counts, Serializable so it fits in an Intent or Bundle; only followStatus and
 * followNum can change after construction.
 */
package com.video.pets.main.model

import java.io.Serializable

class Topic(
        var followStatus: String,
        val picOssWay: String,
        val topicId: Long,
        val topicLabel: TopicLabel,
        val topicName: String,
        val topicStatus: String,
        val videoNum: Long,
        val playNum: Long,
        var followNum: Long,
        val shareNum: Long
): Serializable
