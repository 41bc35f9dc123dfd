/*
 * Supplies teams to a RecyclerView using item_sport_teamnew rows. Each team is passed, with the
 * adapter's single dark-mode flag and selection callback, to SportTeamsViewHolder.render.
 */
package com.prilero.prilero.ui.homev2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.models.BMTeam
import com.prilero.prilero.R

class SportTeamsAdapter(
    var teams: List<BMTeam>,
    private val darkMode:  Boolean = false,
    private val onItemSelected: (BMTeam) -> Unit
) : RecyclerView.Adapter<SportTeamsViewHolder>() {

    override fun getItemCount() = teams.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportTeamsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_sport_teamnew, parent, false)
        return SportTeamsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SportTeamsViewHolder, position: Int) {
        val team = teams[position]
        holder.render(team, darkMode, onItemSelected)
    }
}
