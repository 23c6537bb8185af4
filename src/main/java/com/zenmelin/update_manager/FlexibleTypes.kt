package com.zenmelin.update_manager

import app.binding.base.AppUpdateType

/**
 * The update flow the manager starts: FLEXIBLE (background download) or IMMEDIATE (blocking).
 * Declared once, as [AppUpdateType]; the splash screen names it FlexibleTypes.
 */
typealias FlexibleTypes = AppUpdateType
