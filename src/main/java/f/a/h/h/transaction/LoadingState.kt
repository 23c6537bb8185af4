/*
 * Singleton TransactionState case, posted by TransactionEventObserver for response status ordinal
 * 3.
 */
package f.a.h.h.transaction

object LoadingState : TransactionState()
