package com.prilero.prilero

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.ui.balance.BMTeamBalanceActivity
import com.sollezo.core.ui.balance.BMTeamBalanceScanActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** A team wallet's balance and movements (BMTeamBalanceActivity) and its pay QR (BMTeamBalanceScanActivity). */
class BalanceTest : AppTest() {

    @Test
    fun theTeamWalletShowsItsMovementsAndAPayQrOfTheUser() {
        signIn(ANA_PHONE)
        waitFor("the signed-in user") { GlobalContext.get().get<SessionRepository>().getUser().value != null }
        // What the server holds (seeded with 500 in and 120 out; a purchase paid from the wallet adds a movement).
        val held = runBlocking { GlobalContext.get().get<SessionRepository>().getUserBalances() }.single { it.name == "Halcones de Prilero" }
        assertEquals(held.transactions.sumOf { it.amount.toDouble() }, held.balance.toDouble(), 0.005)
        val balance = "$%.2f".format(held.balance)

        val activity = start<FragmentActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        activity.findViewById<View>(R.id.menuAccount).performClick()
        waitFor("the team balance") { rows(activity.findViewById(R.id.rvAccountSections)).any { balance in texts(it) } }
        rows(activity.findViewById(R.id.rvAccountSections)).first { "Halcones de Prilero" in texts(it) }.performClick()

        val wallet = start<BMTeamBalanceActivity>(shadowOf(activity).nextStartedActivity)
        assertEquals("Halcones de Prilero", wallet.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(balance, wallet.findViewById<TextView>(R.id.tvBalance).text.toString())
        val movements = rows(wallet.findViewById(R.id.rvMovements))
        assertEquals(held.transactions.size, movements.size)
        val topUp = texts(movements[0])
        assertTrue(topUp.toString(), topUp.containsAll(listOf("Recarga en taquilla", "$500.00")))
        assertTrue(topUp.toString(), topUp.any { it.matches(Regex("Orden: \\d+")) })
        assertTrue(texts(movements[1]).toString(), texts(movements[1]).containsAll(listOf("Compra en tienda del estadio", "$120.00")))
        // Money in and money out are told apart by their icon.
        assertEquals(R.drawable.ic_bm_amount_add, iconOf(movements[0]))
        assertEquals(R.drawable.ic_bm_amount_remove, iconOf(movements[1]))
        // The top-up was twelve days ago (the server gives seconds).
        val shownDate = movements[0].findViewById<TextView>(R.id.tvDate).text.toString()
        val age = System.currentTimeMillis() - SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).parse(shownDate)!!.time
        assertTrue(shownDate, TimeUnit.MILLISECONDS.toDays(age) in 11..13)

        // The pay QR: the user's name, the balance and a code that names the user's account.
        wallet.findViewById<View>(R.id.scanCard).performClick()
        val scan = start<BMTeamBalanceScanActivity>(shadowOf(wallet).nextStartedActivity)
        waitFor("the QR") { scan.findViewById<ImageView>(R.id.ivQr).drawable != null }
        assertEquals("Ana López", scan.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("Saldo en monedero: $balance", scan.findViewById<TextView>(R.id.tvBalance).text.toString())
        val qr = (scan.findViewById<ImageView>(R.id.ivQr).drawable as BitmapDrawable).bitmap
        assertEquals("{\"publicKey\":\"pk_ana_7f3c2a91\"}", readQr(qr))
        // Large enough for the till's reader to scan from the phone's screen.
        assertTrue("${qr.width} px", qr.width / scan.resources.displayMetrics.density >= 150)
    }

    // ---- helpers ----

    /** The rows of a list, laid out in full. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun iconOf(row: View): Int =
        shadowOf(row.findViewById<ImageView>(R.id.ivAmount).drawable).createdFromResId

    /** The text of the QR code, read as a phone camera would: with a quiet zone around it. */
    private fun readQr(bitmap: Bitmap): String {
        val margin = 8
        val width = bitmap.width + 2 * margin
        val height = bitmap.height + 2 * margin
        val pixels = IntArray(width * height) { Color.WHITE }
        val code = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(code, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        for (y in 0 until bitmap.height) {
            System.arraycopy(code, y * bitmap.width, pixels, (y + margin) * width + margin, bitmap.width)
        }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))).text
    }
}
