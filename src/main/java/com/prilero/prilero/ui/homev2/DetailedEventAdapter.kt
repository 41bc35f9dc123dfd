package com.prilero.prilero.ui.homev2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.models.BMEventV2
import com.prilero.prilero.R

/*  Adaptador para la representacion de la lista de eventos; al seleccionar uno */
/*  se invoca onItemSelected con el evento elegido */
class DetailedEventAdapter(
    var events: List<BMEventV2>,
    val darkMode: Boolean = false,
    private val onItemSelected: (BMEventV2) -> Unit
): RecyclerView.Adapter<DetailedEventViewHolder>() {

    /**
     * events is a var; whoever replaces it must notify the adapter, since nothing here does.
     */
    override fun getItemCount(): Int = events.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailedEventViewHolder =
        DetailedEventViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_detailed_eventnew, parent, false)
        )

    /**
     * darkMode is fixed for the adapter's life and passed unchanged to every holder.
     */
    override fun onBindViewHolder(holder: DetailedEventViewHolder, position: Int) =
        holder.render(events[position], darkMode, onItemSelected)
}
