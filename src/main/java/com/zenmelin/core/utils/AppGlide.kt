/*
 * Subclasses AppGlideModule without overriding anything, so Glide keeps its defaults.
 */
package com.zenmelin.core.utils

import com.bumptech.glide.module.AppGlideModule

class AppGlide: AppGlideModule()
