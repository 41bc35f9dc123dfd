/*
 * Lists RankingLog entries as rows showing the event name, the event date, an action line and a
 * star count, and binds each row on demand from the fixed items list. The view holder formats
 * dates and scan times itself, in the GMT-6 zone and the device's default locale. Any parse or
 * format failure yields an empty string instead of an error.
 */
package com.sollezo.core.ui.orders.abono.recyclerviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.databinding.ItemSeatAchievementsStarsBinding
import com.sollezo.core.datasources.RankingLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ActivityStarsAdapter(
    private val items: List<RankingLog>
) : RecyclerView.Adapter<ActivityStarsAdapter.ActivityStarsViewHolder>() {

    class ActivityStarsViewHolder(
        private val binding: ItemSeatAchievementsStarsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RankingLog) {
            // A null event name shows a dash.
            binding.tvItemEventName.text = item.eventName ?: "-"

            // A missing date becomes an empty string, which fails to parse and so leaves the date
            // blank.
            binding.tvItemEventDate.text = convertEventDate(
                item.eventDate.orEmpty()
            )

            val action = item.action.orEmpty()

            // Order matters. An action containing "asistencia al evento" (any case) gets the scan
            // time appended when one exists. Any other non-empty action shows as it is. With no action, a scan
            // time alone produces the attendance text. Otherwise the line is blank.
            binding.tvItemEventAction.text = when {
                action.lowercase().contains("asistencia al evento") && item.scannedAt != null ->
                    action + " - " +
                            getScannedTime(item.scannedAt ?: 0L)
                action.isNotEmpty() ->
                    action
                item.scannedAt != null ->
                    "Asistencia al evento - " +
                            getScannedTime(item.scannedAt)
                else -> ""
            }

            // The star icon and its count appear or hide together, and show only when stars is
            // non-null.
            binding.appCompatImageView3.visibility =
                if (item.stars != null) View.VISIBLE else View.GONE

            binding.tvStarsQuantity.visibility =
                if (item.stars != null) View.VISIBLE else View.GONE

            // Rows without stars still get "x 0", but that text stays hidden.
            binding.tvStarsQuantity.text =
                "x ${item.stars ?: 0}"
        }

        private fun convertEventDate(inputDate: String): String {
            return try {
                val inputFormat = SimpleDateFormat(
                    "dd-MM-yyyy HH:mm",
                    Locale.getDefault()
                ).apply {
                    timeZone = TimeZone.getTimeZone("GMT-6")
                }

                val date = inputFormat.parse(inputDate)

                // Input and output share GMT-6, so the time is reformatted without shifting: 19:30
                // becomes 7:30 PM in an English locale, and the month turns into its locale
                // abbreviation.
                val outputFormat = SimpleDateFormat(
                    "dd MMM, h:mm a",
                    Locale.getDefault()
                ).apply {
                    timeZone = TimeZone.getTimeZone("GMT-6")
                }

                outputFormat.format(date ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        private fun getScannedTime(unixTimestamp: Long): String {
            return try {
                // The timestamp is in seconds and is scaled to milliseconds for Date, so 3600
                // becomes 3,600,000 ms.
                val date = Date(unixTimestamp * 1000)

                val timeFormat = SimpleDateFormat(
                    "h:mm a",
                    Locale.getDefault()
                ).apply {
                    // Scan times show in GMT-6 whatever the device zone is, so 3600 seconds after
                    // the epoch reads 7:00 PM.
                    timeZone = TimeZone.getTimeZone("GMT-6")
                }

                timeFormat.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ActivityStarsViewHolder {

        val binding =
            ItemSeatAchievementsStarsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return ActivityStarsViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ActivityStarsViewHolder,
        position: Int
    ) {

        holder.bind(items[position])
    }

    /**
     * The row count follows the list given at construction.
     */
    override fun getItemCount(): Int = items.size
}
