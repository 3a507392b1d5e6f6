/*
 * Shows the list of completed appointments. onCreateView inflates the layout and builds a
 * PastAppointmentsBinding from three required children, throwing if any is missing. onViewCreated
 * attaches the adapter, its ScreenCallback listener, a ResponseReceiver and the progress overlay.
 * Every onStart makes the overlay visible and calls refreshAppointments. When online, that
 * registers the receiver and asks AppointmentContainer for the completed list, and when offline it
 * shows a no-connection dialog instead. onStop unregisters the receiver.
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
import q5.CompletedAppointmentList
import app.util.ViewUtils

class PastAppointmentFragment() : LoggingFragment() {
    /**
     * Assigned in onViewCreated, so it exists before onStart and onStop use it.
     */
    lateinit var broadCastReceiver: ResponseReceiver
    /**
     * Null when the layout has no progressOverlay view; every use is null-safe.
     */
    var progressOverlay: View? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: PastAppointmentsBinding? = null
    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached to each
     * new RecyclerView in onViewCreated.
     */
    val adapter: AppointmentAdapter = AppointmentAdapter()

    companion object {
        const val KIND = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_past_appointment, container, false)
        // Binds the required child views by hand; the id of the first missing one is reported
        var missingId = R.id.appCompatImageView6
        // Checks run in order image, empty-state layout, list; missingId is advanced before each
        // lookup, so if only rvPastAppointments is absent, its name ends up in the exception.
        if (ViewBindings.findChildViewById(view, R.id.appCompatImageView6) as AppCompatImageView? != null) {
            missingId = R.id.clNoPastAppointments
            val clNoPastAppointments =
                ViewBindings.findChildViewById(view, R.id.clNoPastAppointments) as ConstraintLayout?
            if (clNoPastAppointments != null) {
                missingId = R.id.rvPastAppointments
                val rvPastAppointments =
                    ViewBindings.findChildViewById(view, R.id.rvPastAppointments) as RecyclerView?
                if (rvPastAppointments != null) {
                    // The inflated root must be a ConstraintLayout, otherwise this cast throws.
                    val root = view as ConstraintLayout
                    binding = PastAppointmentsBinding(root, clNoPastAppointments, rvPastAppointments, 0)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed; onViewCreated reads it
        // with !!, relying on onCreateView having just set it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding!!.recyclerView
        recyclerView.adapter = adapter
        adapter.listener = ScreenCallback(this, 4)
        broadCastReceiver = ResponseReceiver(this, 10)
        progressOverlay = view.findViewById(R.id.progressOverlay)
        progressOverlay?.let {
            // Moves the overlay to the end of its parent's children, so it is drawn above the
            // list.
            it.bringToFront()
        }
    }

    override fun onStart() {
        super.onStart()
        // Shown on every start before refreshing, so it covers the list while a request is
        // pending.
        progressOverlay?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
        refreshAppointments()
    }

    override fun onStop() {
        super.onStop()
        ViewUtils.unregisterReceiver(requireActivity(), broadCastReceiver)
    }

    fun refreshAppointments() {
        if (ViewUtils.isConnected()) {
            // Registered before the request is sent, so a quick reply broadcast is not missed.
            ViewUtils.registerReceiver(requireActivity(), broadCastReceiver)
            AppointmentContainer.getAppointmentListFromServer(CompletedAppointmentList)
        } else {
            // Offline, no request is made; DispatchFunction(this, 3) is handed to the dialog as
            // its callback.
            ViewUtils.showNoConnectionDialog(
                requireActivity(), DispatchFunction(
                    this, 3
                )
            )
        }
    }

}
