/*
 * Binds each message's text and card color. When the message has no color, the layout's own color
 * is restored, so a recycled card never keeps the previous message's color.
 */
package com.sollezo.tickets.ui.events.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollezo.tickets.databinding.ItemEventMessageBinding
import com.sollezo.tickets.datasources.BMTeamCustomMessage

/**
 * The team's messages for the event, one card each. color is an ARGB color for the card; 0 keeps
 * the card's own color.
 */
class EventMessagesAdapter(
    private val messages: List<BMTeamCustomMessage>
) : RecyclerView.Adapter<EventMessagesAdapter.MessageHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        return MessageHolder(
            ItemEventMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        holder.bind(messages[position])
    }

    inner class MessageHolder(
        private val binding: ItemEventMessageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before any bind changes it, so it holds the
         * layout's color.
         */
        private val defaultCardColor = binding.cvMessageInfo.cardBackgroundColor

        fun bind(message: BMTeamCustomMessage) {
            binding.tvMessageInfo.text = message.text
            // Both branches set a color, because a recycled holder may still carry the last
            // message's.
            if (message.color != 0) {
                binding.cvMessageInfo.setCardBackgroundColor(message.color)
            } else {
                binding.cvMessageInfo.setCardBackgroundColor(defaultCardColor)
            }
        }
    }
}
