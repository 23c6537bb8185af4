package app.merchant.login.state

import com.zenmelin.apisdk.repository.data.remote.model.MailBox
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo

/**
 * Login succeeded; carries the mailbox and recent transactions of the merchant info.
 */
data class SuccessLoginState(
    val mailBox: MailBox,
    val recentTransactions: ArrayList<MiniStatementInfo>
) : LoginState()
