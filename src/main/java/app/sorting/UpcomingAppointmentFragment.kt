/*
 * Shows the list of upcoming appointments with the same hand-made binding checks as the completed
 * list. It differs in when the receiver and overlay are managed. onViewCreated creates the
 * ResponseReceiver first, then brings the overlay to front and attaches the adapter with its
 * ScreenCallback. Every onStart registers the receiver regardless of connectivity and then calls
 * refreshAppointments. Only an online refresh shows the overlay and requests the upcoming list
 * from AppointmentContainer. Offline, it shows a no-connection dialog instead. onStop unregisters
 * the receiver, pairing each registration with a stop.
 */
package app.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.appointment.AppointmentContainer
import app.actions.AppointmentAdapter
import app.binding.PastAppointmentsBinding
import app.dialog2.LoggingFragment
import app.dialogs.ScreenCallback
import app.callbacks.DispatchFunction
import app.receiver.ResponseReceiver
import androidx.viewbinding.ViewBindings
import q5.UpcomingAppointmentList
import app.util.ViewUtils

class UpcomingAppointmentFragment() : LoggingFragment() {
    /**
     * Assigned in onViewCreated, which runs before onStart registers it.
     */
    lateinit var broadCastReceiver: ResponseReceiver
    /**
     * Non-null only between onCreateView and onDestroyView; the last constructor argument differs
     * from the completed list's 0.
     */
    var binding: PastAppointmentsBinding? = null
    /**
     * Lives as long as the fragment, so it keeps its items across view recreation and is
     * reattached in onViewCreated.
     */
    val adapter: AppointmentAdapter = AppointmentAdapter()
    /**
     * Null when the layout has no progressOverlay view; uses are null-safe.
     */
    var progressOverlay: View? = null

    companion object {
        const val KIND = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_upcoming_appointment, container, false)
        // Binds the required child views by hand; the id of the first missing one is reported
        var missingId = R.id.appCompatImageView6
        // missingId is advanced before each lookup; if clNoUpcomingAppointments is absent, the
        // exception names it and the RecyclerView is never looked up.
        if (ViewBindings.findChildViewById(view, R.id.appCompatImageView6) as AppCompatImageView? != null) {
            missingId = R.id.clNoUpcomingAppointments
            val clNoUpcomingAppointments =
                ViewBindings.findChildViewById(view, R.id.clNoUpcomingAppointments) as ConstraintLayout?
            if (clNoUpcomingAppointments != null) {
                missingId = R.id.rvUpcomingAppointments
                val rvUpcomingAppointments =
                    ViewBindings.findChildViewById(view, R.id.rvUpcomingAppointments) as RecyclerView?
                if (rvUpcomingAppointments != null) {
                    // The inflated root must be a ConstraintLayout, otherwise this cast throws.
                    val root = view as ConstraintLayout
                    binding = PastAppointmentsBinding(root, clNoUpcomingAppointments, rvUpcomingAppointments, 1)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears view references; a later onViewCreated needs a fresh onCreateView before
        // binding!! succeeds.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start, even when refreshAppointments then finds no connection.
        ViewUtils.registerReceiver(requireActivity(), broadCastReceiver)
        refreshAppointments()
    }

    override fun onStop() {
        super.onStop()
        ViewUtils.unregisterReceiver(requireActivity(), broadCastReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        broadCastReceiver = ResponseReceiver(this, 11)
        progressOverlay = view.findViewById(R.id.progressOverlay)
        // bringToFront draws the overlay after its siblings, above the list.
        progressOverlay?.let { it.bringToFront() }
        val recyclerView = binding!!.recyclerView
        recyclerView.adapter = adapter
        // The adapter forwards item events to this fragment through ScreenCallback(this, 5).
        adapter.listener = ScreenCallback(this, 5)
    }

    fun refreshAppointments() {
        if (ViewUtils.isConnected()) {
            // The overlay is shown only when a request is actually sent.
            progressOverlay?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            AppointmentContainer.getAppointmentListFromServer(UpcomingAppointmentList)
        } else {
            // Offline, no request is made; DispatchFunction(this, 4) is given to the dialog as its
            // callback.
            ViewUtils.showNoConnectionDialog(
                requireActivity(), DispatchFunction(
                    this, 4
                )
            )
        }
    }

}
