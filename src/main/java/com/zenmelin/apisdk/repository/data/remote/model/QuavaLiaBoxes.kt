package com.zenmelin.apisdk.repository.data.remote.model

import com.google.gson.annotations.SerializedName

data class QuavaLiaBoxes(

    @SerializedName("mailboxes")
    var mailboxes: ArrayList<MailBoxes>? = null,

    @SerializedName("searchMetadata")
    var searchMetadata: SearchMetadata? = null

)
