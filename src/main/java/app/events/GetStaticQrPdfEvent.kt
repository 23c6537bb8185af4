/*
 * Carries an outletId, a nullable source and the receiving Scope; equal events need matching
 * outletIds.
 */
package app.events

import app.model.Scope

data class GetStaticQrPdfEvent(val outletId: Long, val source: String?, val receiver: Scope)
