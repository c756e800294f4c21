/*
 * Holds a login result: access token, device id, user id and model.
 */
package com.video.pets.main.model

data class LoginNewBean (
        val accessToken: String,
        val deviceId: String,
        val userId: Long,
        val userModel: String
)
