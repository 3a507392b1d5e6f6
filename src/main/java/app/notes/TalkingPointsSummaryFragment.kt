/*
 * Shows a list of talking points under a loading overlay and fetches them again on every resume.
 * onViewCreated inflates the views, sets up the loader text and the adapter, creates a
 * ResponseReceiver, and starts observing quinaryData on the view model shared with the activity.
 * That receiver is registered in onStart and unregistered in onStop. onResume shows the overlay
 * and sends request 53 to the talking points URL through AppInstance, and hideProgressOverlay
 * hides the overlay again.
 */
package app.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels

import com.incyte.voicesofmpn.R
import com.incyte.voicesofmpn.databinding.LayoutTalkingPointsSummeryBinding
import com.zalrarix.incyte.network.NetworkObject

import app.dialog2.LoggingFragment
import app.peldenor.PeldeNorViewModel
import app.dialogs.LiveDataObserver
import app.dialogs.ScreenCallback
import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.receiver2.ResponseReceiver
import app.AppInstance
import app.util.ViewUtils

class TalkingPointsSummaryFragment : LoggingFragment() {

    var _binding: LayoutTalkingPointsSummeryBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, and nothing here clears _binding when
     * the view is destroyed.
     */
    private val binding get() = _binding!!
    private var progressOverlay : View? = null
    private lateinit var lifecycleCallback: ResponseReceiver
    /**
     * activityViewModels scopes this instance to the host activity, so other fragments of that
     * activity see the same quinaryData.
     */
    private val viewModel : PeldeNorViewModel by activityViewModels()
    @JvmField val adapter =  TalkingPointsAdapter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutTalkingPointsSummeryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The receiver exists only after this line, which is why onStart and onStop check
        // isInitialized before using it.
        lifecycleCallback = ResponseReceiver(this, 2)
        progressOverlay = view.findViewById(R.id.progressOverlay)

        // The !! throws if the inflated layout has no tvLoaderText view.
        view.findViewById<TextView>(R.id.tvLoaderText)!!.apply {
            ViewUtils.prepareText(this)
            text = getString(R.string.tp_summery_loader_text)
        }

        binding.rvSummeryData.adapter = adapter

        // Tying the observer to viewLifecycleOwner stops updates once this fragment's view is
        // destroyed.
        viewModel.quinaryData.observe(viewLifecycleOwner, LiveDataObserver(ScreenCallback(this, 16), 0))
    }

    override fun onStart() {
        super.onStart()
        if (this::lifecycleCallback.isInitialized) {
            ViewUtils.registerReceiver(requireActivity(), lifecycleCallback)
        }
    }

    override fun onStop() {
        super.onStop()
        if (this::lifecycleCallback.isInitialized) {
            ViewUtils.unregisterReceiver(requireActivity(), lifecycleCallback)
        }
    }

    override fun onResume() {
        super.onResume()
        // The overlay becomes visible again on every resume, because a new request is sent each
        // time.
        progressOverlay?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
        progressOverlay?.bringToFront()
        val networkSession = AppInstance
        val networkRequestHandler = NetworkRequestHandler(networkSession)
        networkRequestHandler.execute(NetworkObject(
            53,
            ApiUrls.getTalkingPointsUrl,
            httpMethod = DEFAULT_INT,
            responseListener = networkSession)
            )
    }

    /**
     * This is the only place the overlay is set to GONE.
     */
    fun hideProgressOverlay(){
        progressOverlay?.let { ViewUtils.setVisibility(it, View.GONE) }
        progressOverlay?.bringToFront()
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
