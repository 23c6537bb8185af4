/*
 * Declares a response type; its empty body keeps BaseResponse's members unchanged.
 */
package app.response

class PaymentLinkGenerationResponse: BaseResponse()
