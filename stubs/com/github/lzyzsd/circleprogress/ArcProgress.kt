// Stand-in for ArcProgress (com.github.lzyzsd:circleprogress), which no registry here serves: an arc
// whose finished part shows the progress out of max. Only the members the app uses.
package com.github.lzyzsd.circleprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ArcProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val rect = RectF()

    var arcAngle: Float = 288f
        set(value) { field = value; invalidate() }
    var finishedStrokeColor: Int = Color.WHITE
        set(value) { field = value; invalidate() }
    var unfinishedStrokeColor: Int = Color.LTGRAY
        set(value) { field = value; invalidate() }
    var strokeWidth: Float = 4f * resources.displayMetrics.density
        set(value) { field = value; invalidate() }
    var suffixText: String = "%"
    var max: Int = 100
        set(value) { if (value > 0) { field = value; invalidate() } }
    private var progress: Int = 0

    fun getProgress(): Int = progress

    fun setProgress(progress: Int) {
        this.progress = if (progress > max) progress % max else progress
        invalidate()
    }

    /**
     * Draws only the two arcs; the library's view also draws the progress number, suffix and
     * bottom text, so suffixText has no effect here.
     */
    override fun onDraw(canvas: Canvas) {
        val half = strokeWidth / 2
        rect.set(half, half, width - half, height - half)
        paint.strokeWidth = strokeWidth
        val start = 270 - arcAngle / 2f
        val finished = progress / max.toFloat() * arcAngle
        paint.color = unfinishedStrokeColor
        canvas.drawArc(rect, start + finished, arcAngle - finished, false, paint)
        paint.color = finishedStrokeColor
        canvas.drawArc(rect, start, finished, false, paint)
    }
}
