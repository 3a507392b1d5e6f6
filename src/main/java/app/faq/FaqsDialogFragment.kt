/*
 * Builds the FAQ screen from the bundled asset FAQ.json. The text is read, parsed into a
 * JSONObject, mapped to FAQsModel, then flattened into one list of FAQsMainModel rows that feeds a
 * FaqAdapter on the RecyclerView. Sections come in a fixed order: a tracker section chosen by the
 * user's elvoTor, then the MPN section, then a disease section also chosen by elvoTor. The binding
 * lives from onCreateView to onDestroyView, and the toolbar's navigation button finishes the host
 * activity.
 */
package app.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.h_2
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.LoggingFragment
import com.google.android.material.appbar.AppBarLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.user.UserContainer
import com.zalrarix.incyte.models.FAQsMainModel
import com.zalrarix.incyte.models.FAQsModel
import json.JsonMapper
import androidx.viewbinding.ViewBindings
import java.io.IOException
import org.json.JSONObject

/**
 * Faqs Screen
 */
class FaqsDialogFragment : LoggingFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated reads it with !!.
     */
    private var binding: h_2? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_faqs_dialog, container, false)
        // Id of the view that is looked up, reported when it is missing
        var id = R.id.appBarLayout
        // Before each lookup, id is set to that view, so the exception below names the first
        // missing one.
        val appBarLayout = ViewBindings.findChildViewById(view, R.id.appBarLayout) as AppBarLayout?
        if (appBarLayout != null) {
            id = R.id.rvFAQs
            val rvFAQs = ViewBindings.findChildViewById(view, R.id.rvFAQs) as RecyclerView?
            if (rvFAQs != null) {
                id = R.id.toolbarFAQsFragment
                val toolbarFAQsFragment = ViewBindings.findChildViewById(view, R.id.toolbarFAQsFragment) as Toolbar?
                if (toolbarFAQsFragment != null) {
                    id = R.id.view
                    // Read as a plain View, so any view type with this id passes the check.
                    val divider = ViewBindings.findChildViewById<View>(view, R.id.view)
                    if (divider != null) {
                        val binding = h_2(view as ConstraintLayout, appBarLayout, rvFAQs, toolbarFAQsFragment, divider, 8)
                        this.binding = binding
                        return binding.d()
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.l as Toolbar).setNavigationOnClickListener {
            // Finishes the whole host activity, not only this fragment.
            requireActivity().finish()
        }
        // Each section adds one row with a title and true, then one row per item with an empty
        // title, false, and the item's question and answer. For example, elvoTor 2 with 3
        // trackerET items adds 4 tracker rows.
        val list: ArrayList<FAQsMainModel> = arrayListOf()
        var myJsonResponse : String ?= ""
        try {
            val inputStream = requireContext().assets.open("FAQ.json")
            // use closes the reader, and the stream under it, even if reading throws.
            myJsonResponse = inputStream.bufferedReader().use { it.readText() }
            // now this is your JSON response that you need
        } catch (e: IOException) {
            // On a read failure the text stays empty, and the JSONObject step below then throws a
            // JSONException.
            e.printStackTrace()
        }

        // readText never returns null, so this only turns the nullable type into a non-null
        // String.
        myJsonResponse = myJsonResponse ?: ""
        // Malformed JSON is rejected here, and the mapper then receives the object's re-serialized
        // text.
        val myJson = JSONObject(myJsonResponse)
        val jsonMapper: JsonMapper = JsonMapper()
        // The cast throws ClassCastException if the mapper returns another type.
        val response = jsonMapper.fromJson(FAQsModel::class.java, myJson.toString()) as FAQsModel
        val trackerMFData = response.trackerMF
        val trackerPvData = response.trackerPV
        val trackerETData = response.trackerET
        // elvoTor chooses the tracker section: 1 uses trackerPV, 2 uses trackerET and 3 uses
        // trackerMF. A null user or any other value adds no tracker section.
        when (UserContainer.userDetails?.elvoTor) {
            1 -> {
                list.add(FAQsMainModel("TRACKER FAQs", true, "", ""))
                for (item in trackerPvData) {
                    list.add(FAQsMainModel("", false, item.question, item.answer))
                }
            }
            2 -> {
                list.add(FAQsMainModel("TRACKER FAQs", true, "", ""))
                for (item in trackerETData) {
                    list.add(FAQsMainModel("", false, item.question, item.answer))
                }
            }
            3 -> {
                list.add(FAQsMainModel("TRACKER FAQs", true, "", ""))
                for (item in trackerMFData) {
                    list.add(FAQsMainModel("", false, item.question, item.answer))
                }
            }
        }
        val mpnFaqs = response.mpnFAQ
        // The MPN header is added for every user. When mpnFaqs is empty, the header stands alone.
        list.add(FAQsMainModel("MPN FAQs", true, "", ""))
        for (item in mpnFaqs) {
            list.add(FAQsMainModel("", false, item.question, item.answer))
        }
        // All three disease lists are read, but at most one of them is shown.
        val polycyFaqs = response.polycythemiaVera
        val thrombocFaqs = response.essentialThrombocythemia
        val myelofFaqs = response.myelofibrosis
        // User details are read again here, so this switch uses elvoTor as it is at this point.
        when (UserContainer.userDetails?.elvoTor) {
            // Example: elvoTor 3 yields the tracker MF section, then MPN, then Myelofibrosis. A
            // null user or a value outside 1 to 3 leaves only the MPN section.
            1 -> {
                list.add(FAQsMainModel("Polycythemia Vera FAQs", true, "", ""))
                for (item in polycyFaqs) {
                    list.add(FAQsMainModel("", false, item.question, item.answer))
                }
            }
            2 -> {
                list.add(FAQsMainModel("Essential Thrombocythemia FAQs", true, "", ""))
                for (item in thrombocFaqs) {
                    list.add(FAQsMainModel("", false, item.question, item.answer))
                }
            }
            3 -> {
                list.add(FAQsMainModel("Myelofibrosis FAQs", true, "", ""))
                for (item in myelofFaqs) {
                    list.add(FAQsMainModel("", false, item.question, item.answer))
                }
            }
        }
        // The adapter receives the finished list, with every section row already in display order.
        val faqAdapter = FaqAdapter(list)
        (binding!!.k as RecyclerView).adapter = faqAdapter
        faqAdapter.onFaqClick = CallbackAdapter(this, 0)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
