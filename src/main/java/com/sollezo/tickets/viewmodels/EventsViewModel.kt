package com.sollezo.tickets.viewmodels

import androidx.lifecycle.ViewModel
import com.sollezo.tickets.repositories.BMTicketRepository

/**
 * Registered for a list of a team's events; no screen uses it yet.
 */
class EventsViewModel(
    private val ticketRepository: BMTicketRepository
) : ViewModel()
