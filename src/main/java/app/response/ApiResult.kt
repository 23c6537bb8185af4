/*
 * Mutable status and payload pair; the status starts as NONE but may be set to null.
 */
package app.response

import app.model.ResponseStatus

class ApiResult{
    var responseStatus: ResponseStatus? = ResponseStatus.NONE
    var data: Any? = null
}
