/*
 * Turns the positional link list into rows and keeps each link's index as its network, so the name
 * and icon come from the same place in both lists. For example, [null, "ig", "", "web"] gives two
 * rows, Instagram and website, and only the website row hides its separator. Links past the fourth
 * take the last network's name and icon.
 */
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

    /** Each link with its network's place in NETWORK_NAMES. */
    private val items: List<Pair<Int, String>> = links.mapIndexedNotNull { index, link ->
        link?.takeIf { it.isNotEmpty() }?.let { minOf(index, NETWORK_NAMES.lastIndex) to it }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialMediaHolder {
        return SocialMediaHolder(
            ItemSocialMediaIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SocialMediaHolder, position: Int) {
        // The position is compared with the last row's index, so the separator hides on the last
        // row shown, not on the last network.
        holder.bind(items[position], position == items.lastIndex)
    }

    inner class SocialMediaHolder(
        private val binding: ItemSocialMediaIconBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Pair<Int, String>, isLast: Boolean) {
            val (network, link) = item
            binding.ivIcon.setImageResource(NETWORK_ICONS[network])
            binding.ivIcon.contentDescription = NETWORK_NAMES[network]
            binding.vSeparator.visibility = if (isLast) View.GONE else View.VISIBLE
            binding.wrapperSocialMedia.setOnClickListener {
                LinksHelper.openExternalUrl(binding.root.context, link)
            }
        }
    }

    companion object {
        /**
         * NETWORK_ICONS is indexed like NETWORK_NAMES, so both lists must keep the same length and
         * order.
         */
        private val NETWORK_NAMES = listOf("Facebook", "Instagram", "Twitter", "Sitio web")
        private val NETWORK_ICONS = listOf(
            R.drawable.app_ph_facebook, R.drawable.app_ph_instagram, R.drawable.app_ph_twitter, R.drawable.app_ph_website
        )
    }
}
