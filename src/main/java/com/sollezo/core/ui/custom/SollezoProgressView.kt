/*
 * Circular progress indicator drawn as a rounded arc in the accent color that spins while work
 * runs. The outer FrameLayout owns the paint and the arc rectangle, which it recomputes in
 * onSizeChanged, and an inner ProgressIndicator view draws with them and runs the rotation.
 * startProgress shows and spins the inner view, while finishProgress and setError both hide it and
 * drop its animation.
 */
package com.sollezo.core.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.sollezo.core.R

/**
 * Control circular de progreso.
 *
 * Utilizado en las espera de operaciones en Sollezo.
 * @constructor
 *
 * @param context Contexto de la aplicación.
 * @param attrs Atributos del componente.
 */
class SollezoProgressView : FrameLayout {

    // Pintura de la línea
    private lateinit var mProgressPaint: Paint

    // Grosor de la línea
    private var mStrokeWidth = 0

    // Marco del diseño circular
    private var mRectF = RectF()

    // View que realiza el diseño del círculo y animación.
    private lateinit var mProgressIndicator: ProgressIndicator

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Shared by all three constructors; the stroke is 5dp converted to whole pixels, for example
     * 15px at a display density of 3.
     */
    private fun init() {
        // Inicializar datos
        mStrokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            context.resources.displayMetrics
        ).toInt()
        mProgressPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            color = ContextCompat.getColor(context, R.color.bm_colorAccent)
        }

        // Inicializar ProgressIndicator
        mProgressIndicator = ProgressIndicator(context)

        // Adicionar el indicator SIEMPRE.
        addView(mProgressIndicator)
    }

    /**
     * The arc rectangle is inset by the full stroke width on each side so the part of the stroke
     * outside the path stays inside the view; for a 100x100px view with a 15px stroke it spans 15
     * to 85 on both axes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mRectF = RectF(
            mStrokeWidth.toFloat(),
            mStrokeWidth.toFloat(),
            (w - mStrokeWidth).toFloat(),
            (h - mStrokeWidth).toFloat()
        )
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun startProgress() {
        mProgressIndicator.visibility = View.VISIBLE
        mProgressIndicator.startRotation()
    }

    fun finishProgress() {
        mProgressIndicator.visibility = View.GONE
        mProgressIndicator.animation = null
    }

    fun setError() {
        mProgressIndicator.visibility = View.GONE
        mProgressIndicator.animation = null
    }

    /**
     * Custom view para pintar el indicador de progreso.
     */
    private inner class ProgressIndicator(context: Context) : View(context) {

        /**
         * Draws with the outer view's rectangle, so the arc lines up with this view only while
         * both have the same size; it starts at the top (-90 degrees) and sweeps 200 degrees
         * clockwise.
         */
        override fun onDraw(canvas: Canvas) {
            canvas.drawArc(mRectF, -90f, 200f, false, mProgressPaint)
        }

        /**
         * One full turn about the view's center every 1250 ms at constant speed, repeated until
         * the animation is cleared; each call builds and starts a new animation.
         */
        fun startRotation() {
            val animation = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 1250L
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }

            startAnimation(animation)
        }

    }
}
