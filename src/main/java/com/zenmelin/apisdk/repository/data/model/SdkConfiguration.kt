package com.zenmelin.apisdk.repository.data.model

/**
 * Class to hold the mandatory configuration required by the SDK to function
 */
class SdkConfiguration(environment: SdkEnvironment) {
    /**
     * Fixed at construction; an existing configuration cannot switch environments.
     */
    val sdkEnvironment: SdkEnvironment = environment
}
