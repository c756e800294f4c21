/*
 * Holds one video's fields plus topic details; since it is Serializable, its Topic and TopicLabel
 * values must also be serializable.
 */
package com.video.pets.main.model

import java.io.Serializable

/**
 * Its var fields can be changed in place, and because a data class's equals and hashCode read
 * them, such changes alter equality.
 */
data class VideoNewBean(
    var likeStatus: String,
    val picOssWay: String,
    val subtitleOssWay: String,
    val topicList: List<Topic>,
    val videoContent: String,
    val videoDuration: Double,
    val videoHeight: Int,
    val videoId: Long,
    var videoLikeNum: Long,
    val videoOssWay: String,
    val videoPlayNum: Long,
    var videoShareNum: Long,
    val videoStatus: String,
    val videoTitle: String,
    val videoWidth: Int,
    var isPlaying: Boolean = false,
    var followStatus: String,//关注状态
    val topicId : Long ,
    val topicLabel : TopicLabel ,
    val topicName : String ,
    val topicStatus : String ,
    val videoNum: Long,
    val playNum : Long ,
    val followNum: Long,
    val shareNum: Long,
    var progress: Long  ,
    var playId : Long
) : Serializable
