package com.zalrarix.incyte.ui.symptoms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.h_2
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity

/** Tracks symptoms and their severity. */
class CreateSymptomsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_symptoms)
    }

    /** The screen's views: i the root, l the next button and m the page pager. */
    lateinit var binding: h_2

    /** Lets the user go on from the current page. */
    fun enableNextButton() {
        (binding.l as View).isEnabled = true
    }

    /** Keeps the user on the current page until its choice is made. */
    fun disableNextButton() {
        (binding.l as View).isEnabled = false
    }
}
