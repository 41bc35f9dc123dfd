package com.sollezo.core.helpers

import com.sollezo.core.models.UserEvents
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

class EventValidationHelper {
    companion object {
        /**
         * Shared parser that reads "dd-MM-yyyy HH:mm" strings as Mexico City wall time, so the
         * parsed millis are absolute epoch values comparable with currentTimeUnix.
         */
        val formatterMXDateStringToUnix = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("America/Mexico_City") // Set to Mexico City time zone
        }
        // Sorts the events by ascending date
        fun ascDateStringEvents(events: List<UserEvents>): List<UserEvents> {
            // A single event is returned as is, without parsing its date.
            if (events.size == 1) return events

            //Sorting events by date
            val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")
            // Sorts by local date-time with no zone, which orders correctly because every string
            // is read in the same zone.
            return events.sortedBy { LocalDateTime.parse(it.dateString, formatter) }
        }
        /**
         * Expects events in ascending date order and currentTimeUnix in epoch seconds. Returns
         * null when no event qualifies.
         */
        fun selectEvent(currentTimeUnix: Long, events: List<UserEvents>): UserEvents? {
            //If we only have one event return that one.
            if (events.size == 1) return events[0]
            // Step 1: Get the first event whose date plus one day is still ahead of now
            val mainEvent = events.firstOrNull { event ->
                val eventDate = formatterMXDateStringToUnix.parse(event.dateString.toString())?.time
                    ?: 0L

                // An event stays current for one day after its start. For example, one that
                // started yesterday at 20:00 still qualifies until 20:00 today.
                eventDate / 1000 + TimeContants.ONE_DAY_IN_SECONDS > currentTimeUnix
            }

            // Step 2: If the main event is today, return it
            if (mainEvent != null) {
                val (todayAtBeginning, todayAtMidnight) = EventValidationHelper.getStartAndEndOfDayUnix(currentTimeUnix);
                print("todayAtBeginning=$todayAtBeginning\n\n  todayAtMidnight=$todayAtMidnight\n\n")

                // Check if the event date is within the current day range
                val currenEventDateInSeconds = (formatterMXDateStringToUnix.parse(mainEvent.dateString.toString())?.time ?: 0L) / 1000
                // Inclusive range from 00:01 to 23:59 local time.
                val isLivestreamToday = (currenEventDateInSeconds in todayAtBeginning..todayAtMidnight)

                if (isLivestreamToday) {
                    return mainEvent // Return the main event for the day
                }

                // Step 3: If the main event is not today and there are more events after it
                val mainEventIndex = events.indexOf(mainEvent)
                // Only the event right after the main one is considered.
                if (mainEventIndex != events.lastIndex && currenEventDateInSeconds < currentTimeUnix) {
                    val nextEvent = events[mainEventIndex + 1]

                    val nextEventDateTimeInSeconds = (formatterMXDateStringToUnix.parse(nextEvent.dateString.toString())?.time ?: 0L) / 1000
                    // If the next event is within 24 hours from now in the future, return it as the next event
                    val timeUntilNextEvent = nextEventDateTimeInSeconds - currentTimeUnix
                    // For example, a next event 3 hours ahead gives 10800, which is less than
                    // 86400, so it is chosen.
                    if (timeUntilNextEvent < TimeContants.ONE_DAY_IN_SECONDS) {
                        return nextEvent
                    }
                }
            }

            // Step 4: Otherwise keep the main event, or null if none was found

            return mainEvent
        }

        /**
         * Takes epoch seconds and returns the epoch seconds of 00:01 and 23:59 on that Mexico City
         * calendar day.
         */
        private fun getStartAndEndOfDayUnix(timestamp: Long): Pair<Long, Long> {
            val zoneId = ZoneId.of("America/Mexico_City")
            val date = Instant.ofEpochSecond(timestamp).atZone(zoneId).toLocalDate()

            // Start of the day (00:01)
            val startOfDay = date.atTime(LocalTime.of(0, 1)).atZone(zoneId).toEpochSecond()


            // End of the day (23:59)
            val endOfDay = date.atTime(LocalTime.of(23, 59)).atZone(zoneId).toEpochSecond()

            return Pair(startOfDay, endOfDay)
        }

       }


}
