package com.zenmelin.boostuisdk.component.imageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.ui.image.StyledImageView

/**
 * ImageView that scales its drawable to cover the whole view, centred,
 * and clips it to a shape with rounded top corners.
 */
class RoundedTopImageView(context: Context, attrs: AttributeSet) : StyledImageView(context, attrs) {

    private var drawable: Drawable? = null
    var bitmap: Bitmap? = null
    lateinit var mMatrix: Matrix
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    private val cornerRadius: Float

    var mPaint = Paint()
    var path: Path? = null

    init {
        val density = context.getResources().getDisplayMetrics().densityDpi
        // Corner radius is 10 dp in px: densityDpi / 160 is the density scale, so 480 dpi gives 30
        // px.
        cornerRadius = (10f * (density.toFloat() / 160))
        mPaint.color = Color.WHITE
        path = Path()
        // The superclass constructor hands the image source to setImageDrawable before this
        // class's properties are initialised, which set drawable and bitmap back to null; it is
        // read again here.
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src))
        setImageDrawable(attributes.getDrawable(0))
        attributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmap == null) {
            return
        }
        canvas.drawColor(Color.TRANSPARENT)
        path?.reset()
        // Outline with rounded top corners and square bottom corners: starts on the left edge one
        // radius down, runs clockwise, and each top corner is a quadratic curve.
        path?.moveTo(0f, cornerRadius)
        path?.lineTo(0f, canvas.height.toFloat())
        path?.lineTo(canvas.width.toFloat(), canvas.height.toFloat())
        path?.lineTo(canvas.width.toFloat(), cornerRadius)
        path?.quadTo(canvas.width.toFloat(), 0f, canvas.width - cornerRadius, 0f)
        path?.lineTo(cornerRadius, 0f)
        path?.quadTo(0f, 0f, 0f, cornerRadius)

        path?.let {
            // The white fill sits behind the bitmap, so transparent parts of the image show white
            // inside the shape.
            canvas.drawPath(it, mPaint)
        }
        path?.let {
            // The clip applies only to what is drawn after it, so it must come after drawPath and
            // before drawBitmap.
            canvas.clipPath(it)
        }

        // bitmap is non-null only after setImageDrawable, which also assigns mMatrix, so the
        // lateinit is initialised here.
        canvas.drawBitmap(bitmap!!, mMatrix, mPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Set view width and height
        viewWidth = measuredWidth
        viewHeight = measuredHeight

        // Set image in case it hasn't been set yet
        if (viewHeight > 0 && viewWidth > 0) {
            drawable?.let {
                // Recomputes the matrix with the measured size; a drawable set before measuring
                // was scaled against 0×0, giving scale 0.
                setImageDrawable(drawable)
            }
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Kept so onMeasure can run this again once the view size is known.
        this.drawable = drawable
        if (drawable == null) {
            return
        }
        val bitmap: Bitmap? =
            if (drawable is BitmapDrawable && drawable.bitmap != null) {
                // Get bitmap from drawable
                drawable.bitmap
            } else {
                // Draw any other drawable into a new bitmap
                val intrinsicWidth = drawable.intrinsicWidth
                val intrinsicHeight = drawable.intrinsicHeight
                val widthPositive = (intrinsicWidth > 0)
                val heightPositive = (intrinsicHeight > 0)
                val newBitmap = if (widthPositive && heightPositive) {
                    // Any non-bitmap drawable is drawn at its intrinsic size. One without an
                    // intrinsic size becomes a 1×1 bitmap, which the scaling below stretches to
                    // fill the view.
                    Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                } else {
                    // Drawable has no intrinsic size
                    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                }
                val canvas = Canvas(newBitmap)
                // Bounds must match the bitmap, otherwise the drawable paints only part of it.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                newBitmap
            }

        this.bitmap = bitmap

        // Get bitmap size
        val bmWidth = bitmap?.width
        val bmHeight = bitmap?.height

        // Calculate bitmap scale
        val scaleWidth = viewWidth.toFloat() / bmWidth!!
        val scaleHeight = viewHeight.toFloat() / bmHeight!!
        // The larger factor makes the image cover the view. Example: view 300×200, bitmap 100×100
        // gives 3 and 2, so 3 is used; the bitmap becomes 300×300 at origin (0, -50), and 50 px
        // top and bottom fall outside the canvas.
        var scale = scaleWidth
        if (scaleHeight >= scaleWidth) {
            scale = scaleHeight
        }

        // Calculate scaled bitmap origin point
        val scaledWidth = scale * bmWidth
        val scaledHeight = scale * bmHeight
        val originX = ((viewWidth.toFloat() - scaledWidth) / 2)
        val originY = ((viewHeight.toFloat() - scaledHeight) / 2)

        // Create scaling matrix
        mMatrix = imageMatrix

        val srcRect = RectF(0f, 0f, bmWidth.toFloat(), bmHeight.toFloat())
        val dstRect =
            RectF(originX, originY, originX + scaledWidth, originY + scaledHeight)
        // dstRect has the same aspect ratio as srcRect, so CENTER neither pads nor distorts: the
        // result is a plain scale plus translation to the origin.
        mMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER)

        // Repaint the view
        invalidate()
    }

}
