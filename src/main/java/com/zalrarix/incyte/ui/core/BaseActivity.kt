package com.zalrarix.incyte.ui.core

import android.content.BroadcastReceiver
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.model.Analytics
import app.ui.callbacks.UpdateAlertClickListener
import app.ui.callbacks.UpdateDialogClickListener
import app.util.ViewUtils
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.appUpgrade.AppUpgradeContainer
import f8.b_2
import kotlin.jvm.internal.Ref

/**
 * Base of every screen. A set [receiver] gets the containers' "success" and "failure" broadcasts
 * while the screen is started; [progressOverlay] is the layout's loading overlay, if it has one.
 */
open class BaseActivity : AppCompatActivity() {

    var receiver: BroadcastReceiver? = null

    @JvmField
    var progressOverlay: View? = null

    /** Loader shown over the whole screen while a request runs. */
    @JvmField
    var progressLoader: DialogFragment? = null

    /** The app-update prompt, while one is open. */
    var dialog: AlertDialog? = null

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        progressOverlay = findViewById(R.id.progressOverlay)
    }

    override fun onStart() {
        super.onStart()
        receiver?.let { ViewUtils.registerReceiver(this, it) }
    }

    override fun onStop() {
        receiver?.let { ViewUtils.unregisterReceiver(this, it) }
        super.onStop()
    }

    /** Opens [screen] as the only screen of the task. */
    fun navigateTo(screen: Class<*>) {
        startActivity(Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    fun trackScreen(screenName: String) {
        Analytics.track("Screen_Viewed", Analytics.params("screen_name", screenName))
    }

    /**
     * Shows the prompt that [updateInfo] (AppUpgradeContainer's flags) calls for and tells whether
     * one is shown. A recalled version gets a message it cannot leave, a version below the minimum
     * or a recall with a newer release gets Update only, and a newer release the user has not put
     * off gets Update and Later; Later remembers the release and hands false to [action].
     */
    fun isApplicationUpdateAlertShown(updateInfo: Map<*, *>, action: b_2): Boolean {
        val alertShown = Ref.BooleanRef()
        val builder = AlertDialog.Builder(this).setCancelable(false)
        when {
            updateInfo[AppUpgradeContainer.IS_RECALLED_WITHOUT_UPDATE] == true ->
                builder.setMessage(R.string.app_recalled_message)
            updateInfo[AppUpgradeContainer.IS_RECALL_WITH_UPDATE] == true ||
                updateInfo[AppUpgradeContainer.IS_LESS_THAN_MIN_VERSION] == true ->
                builder.setMessage(R.string.update_required_message)
                    .setPositiveButton(R.string.update, UpdateDialogClickListener(this, 5))
            updateInfo[AppUpgradeContainer.IS_UPDATE_AVAILABLE] == true &&
                updateInfo[AppUpgradeContainer.IS_UPDATE_MARKED_LATER] != true ->
                builder.setTitle(R.string.update_available_title)
                    .setMessage(R.string.update_available_message)
                    .setPositiveButton(R.string.update, UpdateDialogClickListener(this, 5))
                    .setNegativeButton(R.string.later, UpdateAlertClickListener(alertShown, action, this))
            else -> return false
        }
        alertShown.element = true
        dialog = builder.show()
        return true
    }
}

/** Loader dialog shown while a request runs; the user cannot dismiss it. */
class BaseProgressLoader : DialogFragment(R.layout.layout_progress_loader) {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }
}
