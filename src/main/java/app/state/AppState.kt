/*
 * Process-wide mutable state kept in companion fields: build and update info, paging counters, a
 * mailbox and a list of mini statements. Values live only in memory for the life of the process,
 * and any code can read or replace them.
 */
package app.state

import com.zenmelin.apisdk.repository.data.model.config.BuildInfo
import com.zenmelin.apisdk.repository.data.remote.model.MailBox
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo

class AppState {
    companion object {
        val instance = AppState()
        var isEnabled: Boolean = false
        var updateSubtitle: String = ""
        var buildInfo: BuildInfo? = null
        var isDirty: Boolean = false
        var miniStatements = ArrayList<MiniStatementInfo>()

        var pageCount: Int = 0
        var pageSize: Int = 0
        var mailBox: MailBox = MailBox()
        var updateMessage: String = ""
        var updateTitle: String = ""
    }

    fun setStatus(status: String) {

    }
}
