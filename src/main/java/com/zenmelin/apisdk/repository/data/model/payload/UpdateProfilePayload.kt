package com.zenmelin.apisdk.repository.data.model.payload

/**
 *
 * @Description: update profile - input user name/ email/ phone number
 */

data class UpdateProfilePayload( var userName: String = "",
                                 var email: String = "",
                                 var phoneNo: String = "")
