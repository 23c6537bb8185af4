// Stand-in for the Zendesk Support SDK's core (zendesk.core): Zendesk keeps the help centre
// address, app id and client id the app configures and the identity it sets; Support hands out
// providers only once Zendesk is initialised.
package zendesk.core

import android.content.Context

enum class Zendesk {
    INSTANCE;

    private var zendeskUrl: String? = null
    private var applicationId: String? = null
    private var oauthClientId: String? = null
    private var identity: Identity? = null

    fun init(context: Context, zendeskUrl: String, applicationId: String, oauthClientId: String) {
        this.zendeskUrl = zendeskUrl
        this.applicationId = applicationId
        this.oauthClientId = oauthClientId
    }

    fun isInitialized(): Boolean = zendeskUrl != null

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}

interface Identity

/** An end user who gives the help centre no name or e-mail. */
class AnonymousIdentity private constructor() : Identity {
    class Builder {
        fun build(): Identity = AnonymousIdentity()
    }
}
