/*
 * Shows the tickets of a season-pass order as swipeable pages. On creation it asks
 * EventValidationHelper to pick an event, passing the current time in seconds and the order's
 * events sorted by ascending date. If no event is picked, the pages fall back to the order's last
 * event and noMoreEvents is set. Each page is an AbonoTicketFragment for one ticket index,
 * animated by DepthPageTransformer. The activity finishes when an activity it launched with
 * request code 11 returns RESULT_OK.
 */
package com.sollezo.core.ui.orders.abono

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sollezo.core.databinding.ActivityAbonoBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.helpers.EventValidationHelper
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserOrders
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * The smallest scale of the incoming page, reached at position 1; at position 0.5 the scale is
 * 0.75 + 0.25 * 0.5 = 0.875.
 */
private const val MIN_SCALE = 0.75f

/**
 * Page change of the season-pass tickets: the page moving left slides away as usual, and the page
 * coming from the right fades in from behind it, growing from MIN_SCALE.
 */
class DepthPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        view.apply {
            when {
                // Off screen to the left.
                position < -1 -> alpha = 0f
                // The current page, or the one leaving to the left.
                position <= 0 -> {
                    alpha = 1f
                    translationX = 0f
                    translationZ = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
                // The page coming in from the right: kept in place and behind while it fades in.
                position <= 1 -> {
                    alpha = 1 - position
                    // Cancels the pager's own slide, so at position 0.5 on a 1000 px page the
                    // shift is -500 px and the page stays beneath the outgoing one.
                    translationX = width * -position
                    // The negative elevation draws this page behind the page at position <= 0.
                    translationZ = -1f
                    val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                }
                // Off screen to the right.
                else -> alpha = 0f
            }
        }
    }
}

class AbonoActivity : AppCompatActivity() {

  companion object {
    const val ARG_ORDER = "ORDER"

    /**
     * The order travels as an intent extra and is read back by the argument delegate.
     */
    fun start(context: Context, order: UserOrders) {
      val intent = Intent(context, AbonoActivity::class.java)
        .putExtra(ARG_ORDER, order)
      context.startActivity(intent)
    }
  }

  private lateinit var binding: ActivityAbonoBinding
  private val order by argument<UserOrders>(ARG_ORDER)
  private var currentValidEvent: UserEvents? = null
  private var noMoreEvents = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupView()
    setInitialState()
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
      finish()
    }
  }

  private fun setupView() {
    binding = ActivityAbonoBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  private fun setInitialState() {
    currentValidEvent = EventValidationHelper.selectEvent(
      System.currentTimeMillis() / 1000,
      EventValidationHelper.ascDateStringEvents(order.events)
    )
    // Set before the adapter is attached, because getItem and getCount read both fields.
    noMoreEvents = currentValidEvent == null
    binding.vpTickets.apply {
      adapter = TicketPagerAdapter()
      setPageTransformer(true, DepthPageTransformer())
    }
    @Suppress("DEPRECATION")
    window.statusBarColor = ContextCompat.getColor(this, com.sollezo.core.R.color.background_new_style)
  }

  private inner class TicketPagerAdapter : FragmentStatePagerAdapter(
    supportFragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
  ) {
    override fun getItem(position: Int): Fragment {
      // order.events must not be empty when no event was picked, since last() throws on an empty
      // list.
      return AbonoTicketFragment.newInstance(order, currentValidEvent ?: order.events.last(), noMoreEvents, position)
    }

    override fun getCount() =
      maxOf(currentValidEvent?.tickets?.size ?: 1, 1)
  }
}
