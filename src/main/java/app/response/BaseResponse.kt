/*
 * Base for API responses, holding a mutable non-null status and a payload that default to NONE and
 * null.
 */
package app.response

import app.model.ResponseStatus

open class BaseResponse(responseStatus: ResponseStatus = ResponseStatus.NONE, data: Any? = null){
    var responseStatus: ResponseStatus = responseStatus
    var data: Any? = data
}
