/*
 * Shows either the account screen or the login screen in a child container, depending on the user
 * held by the account view model that it shares with its host activity. When the activity is
 * created, it starts loading the login, balances and cards. It then observes the user and swaps
 * the child fragment on every emission. It also reloads balances and cards when the signed-in
 * public key changes. The view binding exists only between onCreateView and onDestroyView.
 */
package com.sollezo.core.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentSessionManagerBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.viewmodels.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SessionManagerFragment : Fragment() {
    companion object {
        const val ARG_SHOW_TOOLBAR = "SHOW_TOOLBAR"

        @JvmStatic
        fun newInstance(showToolbar: Boolean = false): SessionManagerFragment {
            return SessionManagerFragment().withArguments(
                    ARG_SHOW_TOOLBAR to showToolbar
            )
        }
    }

    private var _binding: FragmentSessionManagerBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentSessionManagerBinding get() = _binding!!
    /**
     * Koin scopes this to the host activity, so fragments of the same activity that use
     * sharedViewModel get the same instance.
     */
    private val viewModel: AccountViewModel by sharedViewModel()

    /**
     * Defaults to false when the fragment was built without the argument.
     */
    private val showToolbar: Boolean by argument(ARG_SHOW_TOOLBAR, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSessionManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The callbacks are empty, so this only starts the requests.
        viewModel.getUserLogin(viewModel.publicKey) { }
        viewModel.getUserBalances { }
        viewModel.getUserCards { }
        binding.appBar.isVisible = showToolbar

        // A user who signs in here gets their balances and cards loaded too.
        var loadedPublicKey = viewModel.publicKey
        // The key starts at the current public key, so the first emission for a user who is
        // already signed in does not repeat the loads from above. For example, if the key is A at
        // the start, an emission with key A reloads nothing, and one with key B reloads both and
        // stores B.
        viewModel.user.observe(viewLifecycleOwner, { user ->
            if (user != null && user.publicKey != loadedPublicKey) {
                loadedPublicKey = user.publicKey
                viewModel.getUserBalances { }
                viewModel.getUserCards { }
            }
            // A null user gets the login screen, which receives the same toolbar flag.
            val fragment: Fragment = if (user != null) AccountFragment.newInstance()
            else SollezoLoginFragment.newInstance(showToolbar)

            // This runs on every emission, even when the user is unchanged, so the child fragment
            // is rebuilt each time.
            childFragmentManager.beginTransaction().apply {
                replace(R.id.sessionManagerContainer, fragment)
                commit()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view tree that the fragment no longer owns.
        _binding = null
    }
}
