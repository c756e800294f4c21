/*
 * Holds three ids that tie a play to a user and a video.
 */
package com.video.pets.main.model

data class VideoPlayBean(
    val playId: Long,
    val userId: Long,
    val videoId: Long
)
