/*
 * Holds a payment reference number and a remark, which defaults to a customer-requested void.
 */
package com.zenmelin.apisdk.repository.data.model.payload

data class VoidTransactionPayload(
    var boostPaymentRefNum : String = ""
    , var remark : String = "Customer requested void"
)
