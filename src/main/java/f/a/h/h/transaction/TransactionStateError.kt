/*
 * Transaction state for the error case, a data-less singleton handled by handleEvent.
 */
package f.a.h.h.transaction

object TransactionStateError : TransactionState()
