package com.prilero.prilero.ui.homev2.utils

import com.sollezo.tickets.models.BMEventV2

object HomeFiltersUtil {
    // Keeps only the first event for each name, preserving order
    fun filterDuplicates(events: List<BMEventV2>) : List<BMEventV2>{
        val set = mutableSetOf<String>()
        val eventsFiltered : MutableList<BMEventV2>  = mutableListOf()
        events.forEach {
            // Names are compared exactly, so names differing only in case or spacing are both
            // kept.
            if(set.add(it.name)){
                eventsFiltered.add(it)
            }
        }
        return eventsFiltered
    }
}
