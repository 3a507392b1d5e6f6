/*
 * Lists five fixed rows in a vertical RecyclerView. Each title in ROWS becomes an AboutDataModel
 * with an empty first field and a null third, in list order. AboutAdapter draws the rows, and its
 * user-guide tap goes to a ScreenCallback of kind 0.
 */
package com.zalrarix.incyte.ui.account

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.AboutAdapter
import app.dialogs.ScreenCallback
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.AboutDataModel
import com.zalrarix.incyte.ui.core.BaseActivity

/** About the app: the rows AboutAdapter knows, each shown with its own text. */
class AboutActivity : BaseActivity() {

    val adapter = AboutAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // The non-null assertion throws at startup if the layout has no rvAbout.
        findViewById<RecyclerView>(R.id.rvAbout)!!.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.userGuideClickListener = ScreenCallback(this, 0)
        adapter.submitList(ROWS.map { AboutDataModel("", it, null) })
    }

    companion object {
        /**
         * The adapter receives the rows in this order.
         */
        private val ROWS = listOf("Customer Support", "Distributor", "Warning", "View User Guide", "Terms & Conditions")
    }
}
