package com.zalrarix.incyte.ui.account

import androidx.core.app.ActivityCompat
import android.os.Bundle
import app.binding.ProfileBinding
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity

/** The user's profile and settings. */
class ProfileActivity : BaseActivity() {

    lateinit var binding: ProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        binding = ProfileBinding(ActivityCompat.requireViewById(this, android.R.id.content))
    }
}
