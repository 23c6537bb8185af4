package com.zenmelin.apisdk.repository.data.model.payload

/**
 *
 * @Description: change password - input current password/ new password
 */

data class ResetPasswordPayload(var currentPassword: String = "", var newPassword: String = "")
