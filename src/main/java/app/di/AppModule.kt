/*
 * Declares a Koin module whose single definition comes from DataStoreFactory.
 */
package app.di

import org.koin.dsl.module

val appModule = module {
  single(definition = DataStoreFactory)
}
