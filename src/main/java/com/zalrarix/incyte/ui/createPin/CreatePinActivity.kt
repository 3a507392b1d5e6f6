package com.zalrarix.incyte.ui.createPin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.createpin.CreatePinFragment
import app.createpin.CreatePinInitialFragment
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity

/**
 * PIN creation: an introduction page (CreatePinInitialFragment), then the two PIN fields
 * (CreatePinFragment), which store the PIN and open Home.
 */
class CreatePinActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_pin)
        findViewById<View>(R.id.tvCreatePinBack)!!.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        if (savedInstanceState == null) {
            showPage(CreatePinInitialFragment(), false)
        }
    }

    /** Shows the PIN fields; Back returns to the introduction. */
    fun showCreatePin() {
        showPage(CreatePinFragment(), true)
    }

    private fun showPage(page: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.flCreatePinContainer, page)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    fun setBackButtonVisible(visible: Boolean) {
        findViewById<View>(R.id.tvCreatePinBack)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
