/*
 * Exposes StyledImageView under this package, adding no behaviour of its own.
 */
package com.zenmelin.boostuisdk.component.imageview

import android.content.Context
import android.util.AttributeSet
import app.ui.image.StyledImageView

class ImageView(context: Context, attrs: AttributeSet) : StyledImageView(context, attrs)
