/*
 * Open subclass of BaseViewModel that adds no members and inherits all its behavior.
 */
package com.zenmelin.base.viewmodel

open class BaseDialogViewModel : BaseViewModel()
