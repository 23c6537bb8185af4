/*
 * Sealed base of the transaction screen states that TransactionStateObserver hands to the
 * fragment.
 */
package f.a.h.h.transaction

sealed class TransactionState
