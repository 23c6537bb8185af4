/*
 * Bundles login credentials with device, notification, advertising, app version and source details
 * into one mutable value.
 */
package com.zenmelin.apisdk.repository.data.model.payload

/**
 * As a data class, equals and copy work over all nine fields, and every field defaults to an empty
 * string.
 */
data class LoginPayload(var email: String = "",
                        var password: String = "",
                        var deviceType: String = "",
                        var deviceNotificationToken: String = "",
                        var notificationPlatform: String = "",
                        var deviceId: String = "",
                        var advertisingId: String = "",
                        var appVersion: String = "",
                        var source:String = "")
