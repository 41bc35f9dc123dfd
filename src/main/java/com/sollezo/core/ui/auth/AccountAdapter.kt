/*
 * Shows a mixed list of account rows in a RecyclerView. Plain strings become headers,
 * AccountSection objects become tappable section rows, and BMTeamBalance objects become team
 * balance rows that open BMTeamBalanceActivity. The caller passes the whole list to setSections,
 * which replaces the contents. getItemViewType picks a view type from each item's runtime class,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the item back to
 * that class to bind it.
 */
package com.sollezo.core.ui.auth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.databinding.ItemBmAccountHeaderBinding
import com.sollezo.core.databinding.ItemBmAccountSectionBinding
import com.sollezo.core.databinding.ItemBmAccountTeamBalanceBinding
import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.ui.balance.BMTeamBalanceActivity

class AccountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<Any> = mutableListOf()

    /**
     * Replaces all rows at once, and notifyDataSetChanged rebinds every visible row without
     * diffing, so callers rebuild the full list on each change.
     */
    fun setSections(sections: List<Any>) {
        items.clear()
        items.addAll(sections)
        notifyDataSetChanged()
    }

    /**
     * The item's runtime class decides the row layout, and any class other than String,
     * AccountSection or BMTeamBalance throws here, so setSections must only receive those three.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is String -> VIEW_TYPE_HEADER
            items[position] is AccountSection -> VIEW_TYPE_SECTION
            items[position] is BMTeamBalance -> VIEW_TYPE_TEAM_BALANCE
            else -> throw IllegalStateException(
                "View type not implemented for object of type: ${items[position].javaClass}",
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> AccountHeaderHolder(
                ItemBmAccountHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            VIEW_TYPE_SECTION -> AccountSectionHolder(
                ItemBmAccountSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            VIEW_TYPE_TEAM_BALANCE -> AccountTeamBalanceHolder(
                ItemBmAccountTeamBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            else -> throw IllegalStateException("Holder not implemented for view type")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because the holder class was chosen from this same item's class in
        // getItemViewType. Unknown holders are left unbound.
        when (holder) {
            is AccountHeaderHolder -> {
                holder.bind(items[position] as String)
            }
            is AccountSectionHolder -> {
                holder.bind(items[position] as AccountSection)
            }
            is AccountTeamBalanceHolder -> {
                holder.bind(items[position] as BMTeamBalance)
            }
            else -> {}
        }
    }

    class AccountHeaderHolder(
        private val binding: ItemBmAccountHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(header: String) {
            binding.tvHeader.text = header
        }
    }

    class AccountSectionHolder(
        private val binding: ItemBmAccountSectionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(accountSection: AccountSection) {
            binding.tvSection.text = accountSection.name
            // The listener is reset on every bind, so a recycled row calls the current section's
            // onClick rather than the one it showed before.
            binding.root.setOnClickListener { accountSection.onClick() }
        }
    }

    class AccountTeamBalanceHolder(private val binding: ItemBmAccountTeamBalanceBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(balance: BMTeamBalance) {
            binding.tvTeam.text = balance.name
            // For example, a balance of 12.5 becomes "$12.50". No locale is passed, so the
            // device's default locale chooses the decimal separator.
            binding.tvBalance.text = String.format("$%.2f", balance.balance)

            binding.root.setOnClickListener {
                BMTeamBalanceActivity.start(binding.root.context, balance)
            }
        }
    }

    /**
     * These values only need to be distinct, because getItemViewType and onCreateViewHolder must
     * agree on each one.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_SECTION = 1
        private const val VIEW_TYPE_TEAM_BALANCE = 2
    }
}
