/*
 * Second counts for a minute, an hour and a day; a day is 86400.
 */
package com.sollezo.core.helpers

class TimeContants {
    companion object{
        const val ONE_MINUTE_IN_SECONDS = 60;
        const val ONE_HOUR_IN_SECONDS = ONE_MINUTE_IN_SECONDS * 60;
        const val ONE_DAY_IN_SECONDS = ONE_HOUR_IN_SECONDS * 24;
    }
}
