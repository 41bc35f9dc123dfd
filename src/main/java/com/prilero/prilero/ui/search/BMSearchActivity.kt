/*
 * Hosts a search screen. start launches it with no transition animation and stores the search text
 * under ARG_SEARCH. onCreate reads that text back through the argument delegate and places a
 * BMSearchFragment built from it into eventSearchContainer.
 */
package com.prilero.prilero.ui.search

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.sollezo.core.extensions.argument
import com.prilero.prilero.R
import kotlin.jvm.JvmStatic

private const val ARG_SEARCH = "SEARCH"

class BMSearchActivity : AppCompatActivity() {

    private val search: String by argument(ARG_SEARCH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bm_search)

        // replace runs on every onCreate, including after recreation, so any restored fragment in
        // the container is swapped for a fresh instance.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.eventSearchContainer, BMSearchFragment.newInstance(search, true))
        }.commit()
    }

    companion object {
        @JvmStatic
        fun start(callingActivity: FragmentActivity, search: String = "") {
            callingActivity.startActivity(Intent(callingActivity, BMSearchActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    .putExtra(ARG_SEARCH, search)
            )
        }
    }
}
