/*
 * Koin definition that returns the shared SessionManager2, creating it from the scope's Context on
 * first call and reusing it afterwards.
 */
package app.di

import android.content.Context
import app.session.SessionManager2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val DataStoreFactory = { scope: Scope, _: DefinitionParameters ->
  val context = scope.get<Context>()
  if (SessionManager2.instance == null)
    SessionManager2.instance = SessionManager2(context)
  (SessionManager2.instance) as SessionManager2
}
