/*
 * Marks the app's Glide module for Glide's annotation processor and adds no options.
 */
package com.zenmelin.boostuisdk.component.util

import com.bumptech.glide.annotation.GlideModule

@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
