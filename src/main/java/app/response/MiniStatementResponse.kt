/*
 * BaseResponse subtype for mini statements that inherits the NONE and null defaults.
 */
package app.response

class MiniStatementResponse: BaseResponse()
