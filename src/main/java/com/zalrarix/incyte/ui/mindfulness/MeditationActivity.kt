package com.zalrarix.incyte.ui.mindfulness

import android.os.Bundle
import android.view.View
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.mindfulness.MeditationContainer
import com.zalrarix.incyte.ui.core.BaseActivity

/** Meditations. */
class MeditationActivity : BaseActivity() {

    /** "<meditation id>/<type>" of the meditation the player shows, while it shows one. */
    var screenContentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meditation)
    }

    companion object {
        /** Asks the server for the meditations. */
        @JvmStatic
        fun loadMeditation(activity: MeditationActivity) {
            activity.progressOverlay?.visibility = View.VISIBLE
            MeditationContainer.getMeditationResourceFromServer()
        }
    }
}
