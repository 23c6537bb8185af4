/*
 * Transaction state for the empty case, a singleton with no data, compared by identity.
 */
package f.a.h.h.transaction

object TransactionStateEmpty : TransactionState()
