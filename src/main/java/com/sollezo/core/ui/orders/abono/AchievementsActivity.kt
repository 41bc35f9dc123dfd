/*
 * Hosts AchievementsFragment for one season pass. The companion's newInstance packs the events,
 * achievement type, order and seat ids and the pass info into intent extras, then starts the
 * activity. onCreate reads them back through argument delegates and hands them to the fragment,
 * together with the pass's seassonPassName and holderName.
 */
package com.sollezo.core.ui.orders.abono

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.core.R
import com.sollezo.core.extensions.argument
import com.sollezo.core.models.UserEvents
import java.io.Serializable

class AchievementsActivity : AppCompatActivity() {

  companion object {
    const val ARG_SEASSON_ACHIEVEMENT_TYPE = "ARG_SEASSON_ACHIEVEMENT_TYPE"
    const val ARG_ORDER_ID = "ARG_ORDER_ID"
    const val ARG_SEAT_ID = "ARG_SEAT_ID"
    const val ARG_SEASSON_PASS_ACHIEVEMENTS = "ARG_SEASSON_PASS_ACHIEVEMENTS"
    const val ARG_ORDER_EVENTS = "ARG_ORDER_EVENTS"

    fun newInstance(
      context: Context,
      events: List<UserEvents>,
      achievementType: String,
      orderID: Int,
      seatID: Int,
      achievementsSeassonPass: AchievementsSeassonPass
    ) {
      val intent = Intent(context, AchievementsActivity::class.java).also {
        it.putExtra(ARG_SEASSON_ACHIEVEMENT_TYPE, achievementType)
        // The cast makes putExtra take the Serializable overload for the list.
        it.putExtra(ARG_ORDER_EVENTS, events as Serializable)
        it.putExtra(ARG_ORDER_ID, orderID)
        it.putExtra(ARG_SEAT_ID, seatID)
        // Sent whole, but only its seassonPassName and holderName reach the fragment.
        it.putExtra(ARG_SEASSON_PASS_ACHIEVEMENTS, achievementsSeassonPass)
      }
      context.startActivity(intent)
    }
  }

  private val achievementType by argument<String>(ARG_SEASSON_ACHIEVEMENT_TYPE)
  private val orderID by argument<Int>(ARG_ORDER_ID)
  private val seatID by argument<Int>(ARG_SEAT_ID)
  private val seassonPassInfo by argument<AchievementsSeassonPass>(ARG_SEASSON_PASS_ACHIEVEMENTS)
  /**
   * Nullable, so a missing events extra reaches the fragment as an empty list.
   */
  private val events by argument<List<UserEvents>?>(ARG_ORDER_EVENTS)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_achievements)
    // Only on the first creation; after recreation the fragment manager restores the existing
    // fragment, and replacing it again would throw away its state.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction().replace(
        R.id.achievementsContainer,
        AchievementsFragment.newInstance(achievementType, events.orEmpty(), orderID, seatID, seassonPassInfo.seassonPassName, seassonPassInfo.holderName)
      ).commit()
    }
  }
}
