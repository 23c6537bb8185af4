/*
 * Transaction state for the retry case, a singleton without data or behaviour.
 */
package f.a.h.h.transaction

object TransactionStateRetry : TransactionState()
