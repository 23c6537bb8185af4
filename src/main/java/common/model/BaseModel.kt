package common.model

/**
 * Empty open base class of the API models (MerchantInfo); subclasses implement Parcelable
 * themselves.
 */
open class BaseModel
