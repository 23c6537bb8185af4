package com.zenmelin.apisdk.repository.data.model.payload

/**
 *
 * @Description: (i) invoice is optional and (ii) remark is optional
 *
 */
class DynamicQrPayload (var amount: String="", var invoice: String? = null, var outletId: String="", var posId: String="", var remark: String? = null)
