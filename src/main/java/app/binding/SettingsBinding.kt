package app.binding

import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView

/** Views of the tracking-reminder dialog: its switches, frequency choices and texts. */
class SettingsBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val appBarLayoutTrackingReminder: AppBarLayout,
    @JvmField val clTrackingReminder: ConstraintLayout,
    @JvmField val radioGroupFrequency: RadioGroup,
    @JvmField val rbMonthly: MaterialRadioButton,
    @JvmField val rbWeekly: MaterialRadioButton,
    @JvmField val switchEmail: SwitchMaterial,
    @JvmField val switchMobile: SwitchMaterial,
    @JvmField val switchTrackingReminder: SwitchMaterial,
    @JvmField val toolbarTrackingReminder: MaterialToolbar,
    @JvmField val tvEmail: MaterialTextView,
    @JvmField val tvMobile: MaterialTextView,
    @JvmField val tvMobileNumber: MaterialTextView,
    @JvmField val tvSaveTrackingReminder: MaterialTextView,
    @JvmField val tvTrackingReminders: MaterialTextView
)
