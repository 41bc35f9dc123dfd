/*
 * Shows one team balance: its name, its total and a list of its transactions, all taken from the
 * BMTeamBalance passed in the launching Intent. start stores the balance under ARG_TEAM_BALANCE,
 * and the argument delegate reads it back under that same key, so the two must stay in step.
 * onCreate sets up an inline RecyclerView adapter that indexes teamBalance.transactions and passes
 * each entry to BalanceMovementHolder.bind. Tapping the scan card opens BMTeamBalanceScanActivity
 * with the same balance.
 */
package com.sollezo.core.ui.balance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityBmTeamBalanceBinding
import com.sollezo.core.databinding.ItemBmTeamBalanceMovementBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.models.BMTeamTransaction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.absoluteValue

class BMTeamBalanceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBmTeamBalanceBinding
    private val teamBalance: BMTeamBalance by argument(ARG_TEAM_BALANCE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBmTeamBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.tvTitle.text = teamBalance.name
        // The format prints a literal dollar sign and two decimals, so a balance of 12.5 shows as
        // $12.50.
        binding.tvBalance.text = "$%.2f".format(teamBalance.balance)
        binding.scanCard.setOnClickListener { BMTeamBalanceScanActivity.start(this, teamBalance) }
        binding.rvMovements.adapter = object : RecyclerView.Adapter<BalanceMovementHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceMovementHolder {
                return BalanceMovementHolder(ItemBmTeamBalanceMovementBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            // The item count and onBindViewHolder use the same transactions list, so each position
            // maps to one transaction in list order.
            override fun getItemCount(): Int = teamBalance.transactions.count()

            override fun onBindViewHolder(holder: BalanceMovementHolder, position: Int) {
                holder.bind(teamBalance.transactions[position])
            }
        }
    }

    inner class BalanceMovementHolder(private val binding: ItemBmTeamBalanceMovementBinding) : RecyclerView.ViewHolder(binding.root) {

        private val accentColor: Int

        /**
         * The accent is resolved once per holder from the theme attribute, with bm_colorAccent as
         * the fallback when the theme does not set it. recycle returns the TypedArray and must
         * come after the color is read.
         */
        init {
            val typedArray = itemView.context.theme.obtainStyledAttributes(R.styleable.SollezoCoreStyleAttributes)
            accentColor = typedArray.getColor(
                R.styleable.SollezoCoreStyleAttributes_bm_accent_color,
                ContextCompat.getColor(itemView.context, R.color.bm_colorAccent)
            )
            typedArray.recycle()
        }

        fun bind(movement: BMTeamTransaction) {
            binding.tvComment.text = movement.comment
            // createdAt is multiplied by 1000 because Date expects milliseconds, which means
            // createdAt holds seconds; a value of 90 becomes 90000 ms.
            binding.tvDate.text = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(Date(movement.createdAt * 1000))
            binding.tvOrder.text = "Orden: %d".format(movement.id)
            // Only the magnitude is printed, and the sign is shown by the icon and tint below, so
            // an amount of -3.5 displays as $3.50 with the remove icon.
            binding.tvAmount.text = "$%.2f".format(movement.amount.absoluteValue)
            // Only strictly positive amounts get the accent tint and the add icon; zero and
            // negative amounts both get the divider tint and the remove icon.
            binding.ivAmount.setColorFilter(
                if (movement.amount > 0f) accentColor
                else ContextCompat.getColor(binding.root.context, R.color.bm_dividerColor)
            )
            binding.ivAmount.setImageResource(
                if (movement.amount > 0f) R.drawable.ic_bm_amount_add
                else R.drawable.ic_bm_amount_remove
            )
        }
    }

    companion object {

        private const val ARG_TEAM_BALANCE = "TEAM_BALANCE"

        @JvmStatic
        fun start(context: Context, balance: BMTeamBalance) {
            context.startActivity(
                Intent(context, BMTeamBalanceActivity::class.java)
                    .putExtra(ARG_TEAM_BALANCE, balance)
            )
        }
    }
}
