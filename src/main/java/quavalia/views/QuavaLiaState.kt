/*
 * Base type of the QuavaLia UI states that the observers here post and cast to.
 */
package quavalia.views

abstract class QuavaLiaState
