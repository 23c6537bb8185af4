/*
 * BaseResponse subtype for dynamic QR results that inherits the NONE and null defaults.
 */
package app.response

class PostQrDynamicGenerationResponse: BaseResponse()
