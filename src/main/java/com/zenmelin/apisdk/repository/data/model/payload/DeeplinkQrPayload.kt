/*
 * Carries outlet ID, amount and remark as mutable strings, each defaulting to empty.
 */
package com.zenmelin.apisdk.repository.data.model.payload

class DeeplinkQrPayload (var outletId: String="", var amount: String="", var remark: String="")
