/*
 * Hosts the app's bottom-navigation shell. A menu tap, an activity result or a saved preference
 * flag sets a section on the shared view model, and the activity observes that section and swaps
 * the matching fragment into the container. When the activity is created it also reads remote
 * config to decide whether to show an update dialog, which either offers a store visit or forces
 * one. Child screens can recolor the status bar through the listener interface it implements. The
 * binding must be inflated in onCreate before any other method touches the bottom navigation.
 */
package com.prilero.prilero.ui.main

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.ui.auth.SessionManagerFragment
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.ui.orders.SollezoOrdersFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.prilero.prilero.R
import com.prilero.prilero.databinding.ActivityMainBinding
import com.prilero.prilero.model.AppSection
import com.prilero.prilero.ui.homev2.BMHomeV2Fragment
import com.prilero.prilero.ui.search.BMSearchFragment
import com.prilero.prilero.viewmodels.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : SollezoActivity(), NavigationBarView.OnItemSelectedListener,
    StatusBarColorChangeListener {

    private lateinit var binding: ActivityMainBinding

    private val mainViewModel: MainViewModel by viewModel()
    /**
     * A single dialog is built once in onCreate and reused; showNewAppVersionModal sets its
     * content view again on each call.
     */
    private lateinit var newAppVersionModal: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        newAppVersionModal = Dialog(this, R.style.TransparentDialogTheme)

        handleNewAppVersionOnGooglePlay()
        binding.bottomNav.setOnItemSelectedListener(this)

        // Each emitted section replaces the container with a fresh fragment instance, so no
        // fragment state is kept between section switches; EVENTS and TICKETS both map to the same
        // home fragment type.
        mainViewModel.appSection.nonNullObserve(this) { section ->
            supportFragmentManager.beginTransaction().replace(
                R.id.container,
                when (section) {
                    AppSection.EVENTS -> {
                        BMHomeV2Fragment.newInstance()
                    }
                    AppSection.TICKETS -> {
                        BMHomeV2Fragment.newInstance()
                    }
                    AppSection.ORDERS -> {
                        SollezoOrdersFragment.newInstance().withArguments("SHOW_TOOLBAR" to false)
                    }
                    AppSection.SEARCH -> {
                        BMSearchFragment.newInstance()
                    }
                    AppSection.ACCOUNT -> {
                        SessionManagerFragment.newInstance(showToolbar = false)
                    }
                }
            ).commit()
        }
    }

    /**
     * Returning true lets the navigation bar mark the tapped item as selected, while an unknown id
     * returns false and leaves the current selection in place.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val selected = when (item.itemId) {
            R.id.menuAccount -> {
                mainViewModel.setAppSection(AppSection.ACCOUNT)
                true
            }
            R.id.menuEvents -> {
                mainViewModel.setAppSection(AppSection.EVENTS)
                true
            }
            R.id.menuOrders -> {
                mainViewModel.setAppSection(AppSection.ORDERS)
                true
            }
            R.id.menuSearch -> {
                mainViewModel.setAppSection(AppSection.SEARCH)
                true
            }
            R.id.menuTickets -> {
                mainViewModel.setAppSection(AppSection.TICKETS)
                true
            }
            else -> {
                false
            }
        }

        return selected
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only request code 45086 with RESULT_OK and non-null data is handled, and other
            // results are ignored. Despite the extra's name, the flag selects the orders item,
            // which goes through onNavigationItemSelected and sets the ORDERS section.
            requestCode == 45086 && resultCode == Activity.RESULT_OK && data != null -> {
                val goToTickets = data.getBooleanExtra("go_to_tickets", false)
                if (goToTickets) binding.bottomNav.selectedItemId = R.id.menuOrders
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val preferences = getSharedPreferences("PREFERENCES", MODE_PRIVATE)

        // goOrder acts as a one-shot flag: it is cleared with a synchronous commit before
        // navigating, so a later resume does not switch sections again, and a missing key reads as
        // false.
        if (preferences.getBoolean("goOrder", false)) {
            val editor = preferences.edit()

            editor.putBoolean("goOrder", false)
            editor.commit()

            binding.bottomNav.selectedItemId = R.id.menuOrders
        }
    }

    override fun changeStatusBarColor(colorResId: Int) {
        // The argument must be a color resource id; ContextCompat resolves it to a color int for
        // the current theme.
        window.statusBarColor = ContextCompat.getColor(this, colorResId)
    }

    /**
     * New app version on Play Store notification presence.
     */
    private fun handleNewAppVersionOnGooglePlay() {
        val remoteConfig = Firebase.remoteConfig
        // A zero interval makes every fetchAndActivate go to the server instead of reusing cached
        // values, so each activity creation triggers a fetch.
        val minimumFetchIntervalInSeconds: Long = 0

        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings { setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds) }
        )
        // Values in the XML defaults are used for any key the server does not supply.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The listener is tied to this activity, and a failed fetch shows nothing.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                val notifyNewRelease = remoteConfig.getBoolean("android_sollezo_notify_new_release")
                val forceVersionUpdate = remoteConfig.getBoolean("android_sollezo_force_update_required")
                if (notifyNewRelease || forceVersionUpdate) {
                    val minBuildVersion = remoteConfig.getDouble("android_sollezo_min_build_version")

                    Log.i(LOG_TAG, "min build version=$minBuildVersion")
                    val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
                    val currentSavedVersion = remoteConfig.getString("android_sollezo_current_version")
                    val versionName = pInfo.versionName
                    // longVersionCode exists only from API 28, so older devices fall back to the
                    // int versionCode; both are converted to Double to compare with the remote
                    // minimum.
                    val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        pInfo.longVersionCode.toDouble()
                    } else {
                        pInfo.versionCode.toDouble()
                    }

                    // The result is positive when the remote version string is newer than the
                    // installed versionName, for example "2.4.1" against "2.3.9", which compares 4
                    // with 3.
                    val versionComparison = compareVersionStrings(currentSavedVersion, versionName!!)

                    // current build version installed must be min build version or greater.
                    val isBuildVersionAllowed = versionCode >= minBuildVersion

                    Log.i(LOG_TAG, "is the current build allowed? $isBuildVersionAllowed")
                    // A dialog appears when the installed build is below the minimum or a newer
                    // version is published, and it is forced in the first case or when the force
                    // flag is set. For example, with versionCode 40 and a minimum of 42 the dialog
                    // is forced whatever the strings say, while equal strings and an allowed build
                    // show nothing.
                    if (!isBuildVersionAllowed || versionComparison > 0) {
                        showNewAppVersionModal(!isBuildVersionAllowed || forceVersionUpdate)
                    }
                }
            }
        }
    }

    /**
     * Parts separated by dots are compared numerically, and each part must parse as an Int. This
     * makes "1.10" greater than "1.9". When the shared prefix is equal, the longer list wins, so
     * "1.2.0" against "1.2" returns positive.
     */
    private fun compareVersionStrings(version1: String, version2: String): Int {
        val v1ComponentsInt = version1.split(".").map { it.toInt() }
        val v2ComponentsInt = version2.split(".").map { it.toInt() }

        val minLength = v1ComponentsInt.size.coerceAtMost(v2ComponentsInt.size)

        for (i in 0 until minLength) {
            val comparison = v1ComponentsInt[i].compareTo(v2ComponentsInt[i])
            if (comparison != 0) {
                return comparison
            }
        }

        return v1ComponentsInt.size.compareTo(v2ComponentsInt.size)
    }

    private fun showNewAppVersionModal(shouldForceUpdateVersion: Boolean) {
        newAppVersionModal.setContentView(R.layout.dialog_remove_fanid)
        // Because the dialog cannot be cancelled, the back button and taps outside it do not close
        // it, and only the buttons can.
        newAppVersionModal.setCancelable(false)

        val tvWarningModalTextTitle = newAppVersionModal.findViewById<TextView>(R.id.tvWarningModalTextTitle)
        val tvWarningModalTextDescription = newAppVersionModal.findViewById<TextView>(R.id.tvWarningModalTextDescription)
        val btnWarningCancel = newAppVersionModal.findViewById<MaterialButton>(R.id.btnWarningCancel)
        val btnWarningAccept = newAppVersionModal.findViewById<MaterialButton>(R.id.btnWarningAccept)

        // modal ui configuration.
        tvWarningModalTextTitle.text = if (shouldForceUpdateVersion) "Advertencia" else "Nueva actualización disponible"
        tvWarningModalTextDescription.text = if (shouldForceUpdateVersion) {
            "Es necesario actualizar la app"
        } else {
            "¿Quieres descargar la nueva versión ahora?"
        }
        btnWarningAccept.text = if (shouldForceUpdateVersion) "Actualizar versión" else "Actualizar"

        // In forced mode the cancel button is hidden and has no listener, and the accept handler
        // never dismisses the dialog, so it stays on screen after the store opens.
        btnWarningCancel.visibility = if (shouldForceUpdateVersion) View.GONE else View.VISIBLE
        if (!shouldForceUpdateVersion) {
            btnWarningCancel.text = "Después"
            btnWarningCancel.setOnClickListener {
                // just dismiss modal.
                newAppVersionModal.dismiss()
            }
        }

        // Open app on google play.
        btnWarningAccept.setOnClickListener {
            val uri = Uri.parse("market://details?id=com.prilero.prilero")
            val goToMarket = Intent(
                Intent.ACTION_VIEW,
                uri
            ).apply {
                // NO_HISTORY keeps the store screen out of this task's back stack, and
                // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a separate task.
                addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
            }
            // If no app handles the market scheme, the same listing is opened through the web URL
            // instead.
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.prilero.prilero")
                    )
                )
            }
        }

        newAppVersionModal.show()
    }

    companion object {
        const val LOG_TAG = "MAIN_ACTIVITY"
    }
}
