/*
 * A ProfileState singleton without fields, usable directly as a when branch.
 */
package app.profile.ui

object Cleared : ProfileState()
