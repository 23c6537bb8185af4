/*
 * BaseResponse subtype with no members of its own, defaulting to NONE.
 */
package app.response

class ApiResponseW: BaseResponse()
