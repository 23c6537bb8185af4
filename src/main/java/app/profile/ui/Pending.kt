/*
 * A ProfileState singleton without properties, identified by reference.
 */
package app.profile.ui

object Pending : ProfileState()
