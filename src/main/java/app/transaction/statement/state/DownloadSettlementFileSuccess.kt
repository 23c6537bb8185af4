/*
 * State carrying a downloaded settlement file and whether it is a PDF.
 */
package app.transaction.statement.state

import java.io.File

data class DownloadSettlementFileSuccess(
    var downloadedFile: File,
    var isPDF: Boolean
) : StatementState()
