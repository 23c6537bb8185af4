package com.zenmelin.apisdk.repository.data.model

/**
 * Sealed class that holds the various SDK operating environments
 */
sealed class SdkEnvironment {
    /**
     * These are classes, not objects: match with is, because == compares instances.
     */
    class staging(): SdkEnvironment()
    class develop(): SdkEnvironment()
    class test(): SdkEnvironment()
    class production(): SdkEnvironment()
}
