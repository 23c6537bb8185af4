/*
 * A stateless ProfileState object; a single instance serves every use.
 */
package app.profile.ui

object Refreshing : ProfileState()
