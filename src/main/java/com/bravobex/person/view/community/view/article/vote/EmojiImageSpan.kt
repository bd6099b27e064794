/*
 * An image span whose width is read from a shared IntRef and whose image is centred on the text.
 */
package com.bravobex.person.view.community.view.article.vote

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import kotlin.jvm.internal.Ref

/** An emoji span of the given size, drawn centred on the text line. */
class EmojiImageSpan(val size: Ref.IntRef, context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val b = drawable
        val fm = paint.fontMetricsInt
        canvas.save()
        // With y 100, ascent -40 and descent 10 the text centre is 85; a drawable with
        // bounds.bottom 30 is drawn from 70.
        canvas.translate(x, ((y + fm.descent + y + fm.ascent) / 2 - b.bounds.bottom / 2).toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The width follows the IntRef at each measure; fm is left untouched.
        return size.element
    }
}
