package com.zalrarix.incyte.ui.ixsaVikScreens

import androidx.core.app.ActivityCompat
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.CreateIxsaVikBinding
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.ixsaVik.IxsaVikContainer
import com.zalrarix.incyte.models.IxsaVikClassModel
import com.zalrarix.incyte.models.TargetIxsaVikModel
import com.zalrarix.incyte.ui.core.BaseActivity

/** Records blood counts or their targets. */
class CreateIxsaVikActivity : BaseActivity() {

    lateinit var binding: CreateIxsaVikBinding

    /** The loading overlay. */
    val progressView: View? get() = progressOverlay

    var isEditMode = false
    var hasExistingCounts = false
    var hasPreviousCounts = false
    var hasPreviousTargets = false

    /** Set when the screen was opened only to set targets and hands them back. */
    var returnResult = false
    var shouldShowTargetSetMessage = false
    var wasSaved = false
    var wasUpdated = false

    /** The stored targets, once loaded. */
    var targetModel: TargetIxsaVikModel? = null

    /** The complete count already stored for the chosen date, if any. */
    var existingCount: IxsaVikClassModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_ixsavik)
        binding = CreateIxsaVikBinding(ActivityCompat.requireViewById(this, android.R.id.content))
        returnResult = intent.getBooleanExtra("returnResult", false)
    }

    /** Ends the screen at [step] (1 created, 2 updated, 3 deleted, 4 message shown) and tells the caller which. */
    fun navigate(step: Int) {
        setResult(RESULT_OK, Intent().putExtra("ixsaVikStep", step))
        finish()
    }

    fun buildTargets(): TargetIxsaVikModel = targetModel ?: TargetIxsaVikModel()

    fun saveTargets(target: TargetIxsaVikModel) {
        progressOverlay?.visibility = View.VISIBLE
        IxsaVikContainer.createTargetIxsaVik(target)
    }

    /** Forgets the count found for the chosen date. */
    fun resetForm() {
        existingCount = null
    }

    /** Offers to set targets while no counts are being edited. */
    fun refreshUi() {
        binding.editTextButton.visibility = if (!isEditMode && !hasExistingCounts) View.VISIBLE else View.GONE
    }

    /** The date shown before the picker last changed it, put back when the picker is cancelled. */
    @JvmField var lastSelection = ""

    companion object {
        const val DEFAULT_FLAG = 0

        /** Forgets what was loaded about earlier counts and targets. */
        @JvmStatic
        fun clearState(activity: CreateIxsaVikActivity) {
            activity.hasExistingCounts = false
            activity.hasPreviousCounts = false
            activity.hasPreviousTargets = false
        }
    }
}
