/*
 * Shows the team wallet balance next to a QR code built from the current user's public key. The
 * balance comes from the Intent extra written by start, and the user comes from the
 * AccountViewModel supplied by Koin. Each non-null user emission rewrites the name and regenerates
 * the code, so the screen follows the latest account data.
 */
package com.sollezo.core.ui.balance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.core.databinding.ActivityBmTeamBalanceScanBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.showBarcode
import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.viewmodels.AccountViewModel
import com.google.zxing.BarcodeFormat
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BMTeamBalanceScanActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBmTeamBalanceScanBinding
    private val teamBalance: BMTeamBalance by argument(ARG_TEAM_BALANCE)
    private val bmAccountViewModel: AccountViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBmTeamBalanceScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.tvBalance.text = "Saldo en monedero: $%.2f".format(teamBalance.balance)
        bmAccountViewModel.user.nonNullObserve(this) {
            binding.tvUserName.text = it.name
            // The QR payload is a JSON object with a single publicKey field, which showBarcode
            // renders in QR_CODE format.
            binding.ivQr.showBarcode(JSONObject().apply {
                put("publicKey", it.publicKey)
            }.toString(), BarcodeFormat.QR_CODE)
        }
    }

    companion object {

        /**
         * This is the same key string that BMTeamBalanceActivity uses; the argument delegate above
         * reads the balance under it.
         */
        private const val ARG_TEAM_BALANCE = "TEAM_BALANCE"

        @JvmStatic
        fun start(context: Context, balance: BMTeamBalance) {
            context.startActivity(
                Intent(context, BMTeamBalanceScanActivity::class.java)
                    .putExtra(ARG_TEAM_BALANCE, balance)
            )
        }
    }
}
