/*
 * Event destinations: the brokers act only on CORE and repost to VIEW_MODEL.
 */
package app.model

enum class Scope(val receiver: String) {
     VIEW_MODEL ("viewModel"),
     CORE ("core") ,
     DATA_STORE ("dataStore")
}
