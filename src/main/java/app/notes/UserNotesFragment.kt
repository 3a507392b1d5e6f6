/*
 * Hosts a pager with two tabs, a talking points summary and notes. The pager adapter receives the
 * two fragment instances, which are created once for each UserNotesFragment. A TabLayoutMediator
 * builds each tab's custom view from tabTitles, using the tab's position.
 */
package app.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.incyte.voicesofmpn.R
import com.incyte.voicesofmpn.databinding.LayoutUserNotesBinding
import com.google.android.material.tabs.TabLayoutMediator

import app.actions.AppointmentPagerAdapter
import app.dialog2.LoggingFragment
import app.utils.TabTitleUtils

class UserNotesFragment : LoggingFragment() {

    private var _binding: LayoutUserNotesBinding? = null
    private val binding get() = _binding!!
    /**
     * Position i here must match position i in tabTitles, so both lists need the same order and
     * length.
     */
    private val fragments = listOf(
        TalkingPointsSummaryFragment(),
        NotesFragment()
    )

    private val tabTitles = listOf(
        R.string.summery_tab,
        R.string.notes_tab
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         _binding = LayoutUserNotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built on the activity's supportFragmentManager, not on this fragment's
        // child fragment manager.
        val adapter =
            AppointmentPagerAdapter(
                requireActivity().supportFragmentManager,
                lifecycle,
                fragments,
                0
            )// Custom adapter class
        binding.viewpagerNotesList.adapter = adapter
        // attach() links the tabs to the pager, and tabTitles[position] throws if the adapter
        // reports more pages than there are titles.
        TabLayoutMediator(binding.tlCustomNotesTab, binding.viewpagerNotesList) { tab, position ->
            val title = tabTitles[position]
            tab.customView = TabTitleUtils.buildTabCustomView(context = requireContext(),title = title)
            }.attach()
    }

}
