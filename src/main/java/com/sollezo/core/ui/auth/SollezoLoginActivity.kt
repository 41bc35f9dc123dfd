/*
 * Shows the login fragment and closes with an OK result as soon as the account view model
 * publishes a user. Callers open it through the companion helpers and match request code 1001 when
 * the result comes back.
 */
package com.sollezo.core.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sollezo.core.R
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.viewmodels.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SollezoLoginActivity : SollezoActivity() {

    private val accountViewModel: AccountViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.signInContainer, SollezoLoginFragment.newInstance()
                .withArguments("SHOW_BACK" to true))
            commit()
        }
        // Any user delivered here ends the screen with RESULT_OK. Leaving without a user sets no
        // result, so callers get Android's default RESULT_CANCELED.
        accountViewModel.user.nonNullObserve(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        const val REQUEST_SOLLEZO_LOGIN = 1001

        fun start(callingActivity: FragmentActivity) = callingActivity.startActivityForResult(
            Intent(callingActivity, SollezoLoginActivity::class.java),
            REQUEST_SOLLEZO_LOGIN
        )

        /**
         * The result goes to the fragment's own onActivityResult. The fragment should be attached,
         * because the intent is built from its context.
         */
        fun startFromFragment(callingFragment: Fragment) = callingFragment.startActivityForResult(
            Intent(callingFragment.context, SollezoLoginActivity::class.java),
            REQUEST_SOLLEZO_LOGIN
        )
    }
}
