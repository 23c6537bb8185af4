package com.zenmelin.apisdk.repository.data.model.payload

/**
 *
 * @Description: all fields: optional
 *
 */
class MiniStatementPayload( var datefrom: String = "",
                            var pageNo: String = "",
                            var noOfTxn: String = "",
                            var settleStatus: String = "")
