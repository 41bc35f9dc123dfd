package com.sollezo.tickets.ui.events.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollezo.core.helpers.LinksHelper
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ItemSocialMediaIconBinding

/**
 * The team's links in the order facebook, instagram, twitter, website. Empty links get no row;
 * a tap opens the link outside the app. The separator is hidden under the last row.
 */
class SocialMediaAdapter(
    links: List<String?>
) : RecyclerView.Adapter<SocialMediaAdapter.SocialMediaHolder>() {

    private val items: List<Pair<String, String>> = links.mapIndexedNotNull { index, link ->
        link?.takeIf { it.isNotEmpty() }?.let { NETWORK_NAMES.getOrElse(index) { NETWORK_NAMES.last() } to it }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialMediaHolder {
        return SocialMediaHolder(
            ItemSocialMediaIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SocialMediaHolder, position: Int) {
        holder.bind(items[position], position == items.lastIndex)
    }

    inner class SocialMediaHolder(
        private val binding: ItemSocialMediaIconBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Pair<String, String>, isLast: Boolean) {
            val (name, link) = item
            binding.ivIcon.setImageResource(R.drawable.ic_link)
            binding.ivIcon.contentDescription = name
            binding.vSeparator.visibility = if (isLast) View.GONE else View.VISIBLE
            binding.wrapperSocialMedia.setOnClickListener {
                LinksHelper.openExternalUrl(binding.root.context, link)
            }
        }
    }

    companion object {
        private val NETWORK_NAMES = listOf("Facebook", "Instagram", "Twitter", "Sitio web")
    }
}
