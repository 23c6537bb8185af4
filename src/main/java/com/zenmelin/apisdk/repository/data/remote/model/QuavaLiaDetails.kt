package com.zenmelin.apisdk.repository.data.remote.model

import com.google.gson.annotations.SerializedName

data class QuavaLiaDetails(

    @SerializedName("quavaLia")
    var quavaLia: BusinessMailsFilterTemplate? = null

)
