/*
 * Runs sign-up as four page fragments in a non-swipeable pager, all created once as fields and
 * reused by both the pager adapter and the fragment factory, so the activity always reads the
 * fragments on screen. Each step's value is kept in the view model's step LiveData:
 * onFirstPageNext fills steps 0 to 2, and createAccount reads steps 0 to 4. Both requests show the
 * progress loader first, and their answers go to the mode 15 receiver.
 */
package com.zalrarix.incyte.ui.createAccount

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.SignupBinding
import app.receiver.ResponseReceiver
import app.ui.signup.CreateAccountFragment
import app.ui.signup.CreatePasswordFragment
import app.ui.signup.ElvoTorFragment
import app.ui.signup.PageEnabledObserver
import app.ui.signup.ReminderFragment
import app.ui.signup.SignupClickListener
import app.ui.signup.SignupViewModel
import app.util.ViewUtils
import com.google.android.material.textfield.TextInputLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.user.UserAuthContainer
import com.zalrarix.incyte.models.SignUpModel
import com.zalrarix.incyte.models.UserEmailModel
import com.zalrarix.incyte.ui.core.BaseActivity
import com.zalrarix.incyte.ui.core.BaseProgressLoader

/**
 * Sign-up in four pages: name and email, password, user agreement, MPN type. The next button
 * checks the page shown (SignupClickListener); the email is checked with the server before the
 * password page and the account is created after the last page (ResponseReceiver mode 15).
 */
class SignupActivity : BaseActivity() {

    lateinit var binding: SignupBinding
    val viewModel: SignupViewModel by lazy { ViewModelProvider(this).get(SignupViewModel::class.java) }

    val createAccountFragment = CreateAccountFragment()

    @JvmField
    val createPasswordFragment = CreatePasswordFragment()

    @JvmField
    val userAgreementFragment = ReminderFragment()

    @JvmField
    val elvoTorFragment = ElvoTorFragment()

    /**
     * The order here is the page order, so pager position 0 is the name and email page and
     * position 3 the last.
     */
    private val pages = listOf<Fragment>(createAccountFragment, createPasswordFragment, userAgreementFragment, elvoTorFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because that call restores saved fragments; without it,
        // restored pages would be new instances instead of the ones held in pages.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Matches by class name, which works because each of the four page classes is
            // different; any other class falls back to the default factory.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                pages.firstOrNull { it.javaClass.name == className } ?: super.instantiate(classLoader, className)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)
        binding = SignupBinding(
            findViewById<ConstraintLayout>(R.id.clSignupRoot),
            findViewById(R.id.clSignupHeader), findViewById(R.id.btnNext), findViewById(R.id.tvSignupBack),
            findViewById(R.id.tvSignupTitle), findViewById(R.id.tvNeedHelp), findViewById(R.id.dividerSignup),
            findViewById(R.id.clSignupFooter), findViewById(R.id.viewPagerSignup)
        )
        (binding.j as ViewPager2).apply {
            // Swiping is off, so the page changes only through the click listeners and
            // onBackClick.
            isUserInputEnabled = false
            // With the limit equal to the page count, no page's view is destroyed while another is
            // shown, so typed values stay in place.
            offscreenPageLimit = pages.size
            adapter = object : FragmentStateAdapter(this@SignupActivity) {
                override fun getItemCount() = pages.size
                // Returns the activity's own instances, so the checks on the first page read the
                // same fields the user typed into.
                override fun createFragment(position: Int) = pages[position]
            }
        }
        binding.c.setOnClickListener(SignupClickListener(this, 1))
        binding.d.setOnClickListener(SignupClickListener(this, 0))
        binding.f.setOnClickListener(SignupClickListener(this, 2))
        // The callback is enabled from the start and replaces the default back action with a step
        // back through the pages.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackClick(this@SignupActivity)
        })
        (viewModel.termsAcceptedLive as MutableLiveData<Any?>).observe(this) { PageEnabledObserver(this, 0).m(it) }
        (viewModel.agreementCheckedLive as MutableLiveData<Any?>).observe(this) { PageEnabledObserver(this, 1).m(it) }
        progressLoader = BaseProgressLoader()
        // Created after the loader, so the answers to the email check and to account creation find
        // it set.
        receiver = ResponseReceiver(this, 15)
        trackScreen("create_account_screen")
    }

    /**
     * Checks the name and email page; when every field is filled and the email is well formed,
     * keeps them and asks the server whether the email is free.
     */
    fun onFirstPageNext() {
        // Before the page's view exists, there is nothing to check, and the method returns without
        // a message.
        val page = createAccountFragment.binding ?: return
        val firstName = page.etFirstName.text.toString().trim()
        val lastName = page.etLastName.text.toString().trim()
        val email = page.etEmail.text.toString().trim()
        // All three fields are checked before returning, so every error shows at once instead of
        // one per tap.
        var valid = true
        if (firstName.isEmpty()) {
            (page.h as TextInputLayout).error = getString(R.string.field_required_validation)
            valid = false
        }
        if (lastName.isEmpty()) {
            (page.j as TextInputLayout).error = getString(R.string.field_required_validation)
            valid = false
        }
        // An empty email gets the required message only; the format check runs only when some text
        // was typed.
        if (email.isEmpty()) {
            (page.g as TextInputLayout).error = getString(R.string.field_required_validation)
            valid = false
        } else if (!ViewUtils.isValidEmail(email)) {
            (page.g as TextInputLayout).error = getString(R.string.invalid_email_validation)
            valid = false
        }
        if (!valid) return
        // Steps 0, 1 and 2 keep the first name, last name and email in that order, which is the
        // order createAccount reads them in.
        step(viewModel.stepZeroState).value = firstName
        step(viewModel.stepOneState).value = lastName
        step(viewModel.stepTwoState).value = email
        progressLoader?.show(supportFragmentManager, "BaseProgressLoader")
        UserAuthContainer.checkEmailExist(UserEmailModel(email))
    }

    /** Sends the account made of the kept page values to the server. */
    fun createAccount() {
        progressLoader?.show(supportFragmentManager, "BaseProgressLoader")
        // Steps 0 to 3 must hold Strings and step 4 an Int by now; a null or missing value makes
        // its cast throw.
        UserAuthContainer.createAccount(
            SignUpModel(
                step(viewModel.stepZeroState).value as String, step(viewModel.stepOneState).value as String,
                step(viewModel.stepTwoState).value as String, step(viewModel.stepThreeState).value as String,
                step(viewModel.stepFourState).value as Int
            )
        )
    }

    /** The value holder of one sign-up step. */
    @Suppress("UNCHECKED_CAST")
    fun step(state: Lazy<*>) = state.value as MutableLiveData<Any?>

    companion object {
        /** Back goes to the previous page, and leaves sign-up from the first. */
        @JvmStatic
        fun onBackClick(activity: SignupActivity) {
            val pager = activity.binding.j as ViewPager2
            // For example, from page 2 the pager moves to page 1; on page 0 the activity closes.
            if (pager.currentItem > 0) {
                pager.currentItem = pager.currentItem - 1
            } else {
                activity.finish()
            }
        }
    }
}
