/*
 * Row of dots that tracks the current page of either a ViewPager or a ViewPager2. A setUp call
 * records the pager and the infinite flag, rebuilds one dot per page and registers for page
 * changes; the ViewPager listener method and the ViewPager2 callback then run the same steps,
 * deselecting the dot at mCurrentIndicator and selecting the dot for the new page. In infinite
 * mode the dot count comes from the given itemCount and positions wrap onto it; otherwise the
 * count is read from the pager's adapter at setup time, so the adapter must be set first.
 */
package com.sollezo.core.ui.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.sollezo.core.R
import com.sollezo.core.extensions.dp_i

/**
 * Indicador personalizado para ViewPager.
 * Puede funcionar, tanto para el ViewPager, así como para el ViewPager2.
 */
class ViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ViewPager.OnPageChangeListener {

    private var mViewPager: ViewPager? = null
    private var mViewPager2: ViewPager2? = null

    private var mIsInfinitePager: Boolean = false
    private var itemCount: Int = 0

    /**
     * Dots in page order; mCurrentIndicator indexes into this list, and every position handed to
     * onPageSelected must map to an existing index.
     */
    private var mIndicators = ArrayList<View>()

    private var mCurrentIndicator: Int = 0

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // itemCount must be above zero in infinite mode because it is the modulo divisor; for
            // example, with 4 items, position 10 maps to dot 2.
            val indicatorPosition = if (mIsInfinitePager) position % itemCount else position
            setIndicatorState(mIndicators[mCurrentIndicator], false)
            setIndicatorState(mIndicators[indicatorPosition], true)
            mCurrentIndicator = indicatorPosition
        }
    }

    private var mIndicatorDrawable: Drawable? = null
    private var mSelectedIndicatorDrawable: Drawable? = null

    private val mIndicatorSize: Int

    private val mIndicatorColor: Int
    private val mSelectedIndicatorColor: Int

    /**
     * A resource id of 0 means the attribute is unset, so that drawable stays null; size and
     * colors fall back to dp_i(10f) and the bm_disabled and bm_colorAccent colors, and the typed
     * array is recycled even if reading throws.
     */
    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ViewPagerIndicator,
            0,
            0
        )

        try {
            typedArray.getResourceId(R.styleable.ViewPagerIndicator_indicatorDrawable, 0).also {
                mIndicatorDrawable = if (it == 0) null else ContextCompat.getDrawable(context, it)
            }
            typedArray.getResourceId(R.styleable.ViewPagerIndicator_selectedIndicatorDrawable, 0).also {
                mSelectedIndicatorDrawable = if (it == 0) null else ContextCompat.getDrawable(context, it)
            }

            mIndicatorSize = typedArray.getDimensionPixelSize(
                R.styleable.ViewPagerIndicator_indicatorSize,
                dp_i(10f)
            )

            mIndicatorColor = typedArray.getColor(
                R.styleable.ViewPagerIndicator_indicatorColor,
                ContextCompat.getColor(context, R.color.bm_disabled)
            )
            mSelectedIndicatorColor = typedArray.getColor(
                R.styleable.ViewPagerIndicator_selectedIndicatorColor,
                ContextCompat.getColor(context, R.color.bm_colorAccent)
            )
        } finally {
            typedArray.recycle()
        }

        gravity = Gravity.CENTER_VERTICAL
    }

    fun setUpWithViewPager(
        viewPager: ViewPager,
        infinite: Boolean = false,
        itemCount: Int = 0
    ) {
        mViewPager = viewPager
        mIsInfinitePager = infinite
        this.itemCount = itemCount
        setIndicators()
        mViewPager?.addOnPageChangeListener(this)
    }

    fun setUpWithViewPager2(
        viewPager2: ViewPager2,
        infinite: Boolean = false,
        itemCount: Int = 0
    ) {
        mViewPager2 = viewPager2
        mIsInfinitePager = infinite
        this.itemCount = itemCount
        setIndicators()
        mViewPager2?.registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * mCurrentIndicator is kept across rebuilds, so the dot at that index starts selected. The
     * count comes from itemCount when infinite, else from the ViewPager adapter, else from the
     * ViewPager2 adapter, else there are no dots; each dot is added to the layout as it is
     * created.
     */
    private fun setIndicators() {
        removeAllViews()
        mIndicators.clear()

        val indicatorList = when {
            mIsInfinitePager -> List(itemCount) { index ->
                getIndicatorView(index == mCurrentIndicator).apply {
                    addView(this)
                }
            }
            else -> mViewPager?.adapter?.let {
                List(it.count) { index ->
                    getIndicatorView(index == mCurrentIndicator).apply {
                        addView(this)
                    }
                }
            } ?: mViewPager2?.adapter?.let {
                List(it.itemCount) { index ->
                    getIndicatorView(index == mCurrentIndicator).apply {
                        addView(this)
                    }
                }
            } ?: listOf()
        }

        mIndicators.addAll(indicatorList)
    }

    private fun getIndicatorView(selected: Boolean): View {
        return View(context).apply {
            setIndicatorState(this, selected)
        }
    }

    /**
     * Selected dots take the full mIndicatorSize with dp_i(2f) margins, while unselected dots are
     * dp_i(2f) smaller with dp_i(4f) margins.
     */
    private fun setIndicatorState(
        indicator: View,
        selected: Boolean
    ) {
        val iconSize = mIndicatorSize - (if (selected) 0 else dp_i(2f))
        val margin = dp_i(if (!selected) 4f else 2f)
        indicator.layoutParams = LayoutParams(iconSize, iconSize).apply {
            setMargins(margin, margin, margin, margin)
        }

        // Custom drawables are used only when both are set; if either is missing, a plain oval in
        // the matching color is drawn instead.
        indicator.background = when {
            mSelectedIndicatorDrawable == null || mIndicatorDrawable == null -> {
                ShapeDrawable(OvalShape()).apply {
                    paint.color = if (selected) mSelectedIndicatorColor else mIndicatorColor
                }
            }
            else -> if (selected) mSelectedIndicatorDrawable else mIndicatorDrawable
        }

        // The selected dot grows from 80% to full size about its center over 250 ms, and fillAfter
        // keeps it at full size after the animation ends.
        if (selected) {
            val scaleAnimation = ScaleAnimation(
                0.8f, 1f,
                0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation.duration = 250
            scaleAnimation.interpolator = LinearInterpolator()
            scaleAnimation.fillAfter = true
            indicator.startAnimation(scaleAnimation)
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // no-op
    }

    /**
     * Same steps as the ViewPager2 callback, run for a classic ViewPager.
     */
    override fun onPageSelected(position: Int) {
        val indicatorPosition = if (mIsInfinitePager) position % itemCount else position
        setIndicatorState(mIndicators[mCurrentIndicator], false)
        setIndicatorState(mIndicators[indicatorPosition], true)
        mCurrentIndicator = indicatorPosition
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }
}
