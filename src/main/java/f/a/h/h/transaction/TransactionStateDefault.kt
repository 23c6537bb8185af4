/*
 * Stateless default transaction state; being an object, every use shares one instance.
 */
package f.a.h.h.transaction

object TransactionStateDefault : TransactionState()
