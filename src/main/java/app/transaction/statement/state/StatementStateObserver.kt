/*
 * Forwards every statement state change to the fragment's renderState unchanged.
 */
package app.transaction.statement.state

import androidx.lifecycle.Observer

class StatementStateObserver(private val owner: SettlementStatementFragment) : Observer<StatementState> {

    override fun onChanged(state: StatementState) {
        owner.renderState(state)
    }
}
