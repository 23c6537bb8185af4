/*
 * Transaction state for the loaded case, a single shared instance with no fields.
 */
package f.a.h.h.transaction

object TransactionStateLoaded : TransactionState()
