/*
 * ViewState carrying a nullable, reassignable list of Request items to render.
 */
package app.support.history.event

import zendesk.support.Request

data class RenderTicketList(var data: List<Request>?) : ViewState()
