/*
 * Shows the browse tab: a list of article categories that leaves out type 2 and is ordered for the
 * user's elvoTor value, fed into a CategoryAdapter. loadCategories runs once in onViewCreated.
 * Three LiveData sources, ArticleContainer.isCategoriesFiltered, ArticleContainer.isElvoTorChanged
 * and the activity-scoped viewModel.categoryFeed, each forward to a CategorySelectionCallback
 * built on this fragment. They are observed with viewLifecycleOwner, so they stop with the view. A
 * ResponseReceiver is registered on the host activity between onStart and onStop.
 */
package app.learn

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.containers.user.UserContainer
import app.binding.FragmentBrowseBinding
import app.dialog2.LoggingFragment
import app.dialogs.LiveDataObserver
import learn.CategoryAdapter
import androidx.viewbinding.ViewBindings as ViewFinder
import app.receiver.ResponseReceiver
import app.util.ViewUtils

class ViewModelFragment : LoggingFragment() {

    companion object {
        const val initialTab = 0
    }

    @JvmField
    var progressOverlay: View? = null

    private var binding: FragmentBrowseBinding? = null

    /**
     * Scoped to the host activity, so any fragment of that activity that asks through
     * activityViewModels gets the same ArticleListViewModel instance.
     */
    val viewModel: ArticleListViewModel by activityViewModels()

    @JvmField
    val categoryAdapter = CategoryAdapter()

    /**
     * Assigned in onViewCreated, which the lifecycle runs before onStart registers it.
     */
    private lateinit var broadCastReceiverForBrowse: ResponseReceiver

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_browse, container, false)
        val rvCategory = ViewFinder.findChildViewById(view, R.id.rvCategory) as RecyclerView?
        if (rvCategory == null) {
            val resourceName = view.resources.getResourceName(R.id.rvCategory)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Stores the binding before returning its root, so onViewCreated can rely on binding!!.
        return FragmentBrowseBinding(view as ConstraintLayout, rvCategory).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStart() {
        super.onStart()
        ViewUtils.registerReceiver(requireActivity(), broadCastReceiverForBrowse)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStop() {
        super.onStop()
        ViewUtils.unregisterReceiver(requireActivity(), broadCastReceiverForBrowse)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressOverlay = view.findViewById(R.id.progressOverlay)
        progressOverlay?.bringToFront()
        broadCastReceiverForBrowse = ResponseReceiver(this, 22)

        binding!!.rvCategory.adapter = categoryAdapter
        categoryAdapter.onItemClick = CategorySelectionCallback(this, 3)

        // Observing with viewLifecycleOwner ties each observer to the current view, so observers
        // added for a recreated view do not pile up on the old one.
        ArticleContainer.isCategoriesFiltered.observe(
            viewLifecycleOwner, LiveDataObserver(
                CategorySelectionCallback(this, 0), 0
            )
        )

        ArticleContainer.isElvoTorChanged.observe(
            viewLifecycleOwner, LiveDataObserver(CategorySelectionCallback(this, 1), 1)
        )

        // Runs before categoryFeed is observed, so the list is first filled from Realm; LiveData
        // then delivers any current value once the view lifecycle is started.
        loadCategories()
        viewModel.categoryFeed.observe(
            viewLifecycleOwner, LiveDataObserver(CategorySelectionCallback(this, 2), 2)
        )
    }

    /**
     * Reads the categories from Realm on each call and writes sortOrder onto those objects before
     * sorting them.
     */
    fun loadCategories() {
        val categories = ArticleContainer.getCategoryListFromRealm().filter {
            it.type != 2
        }
        if (categories.isNotEmpty()) {
            // When elvoTor is null or outside 1..3, the category keeps its current sortOrder. For
            // example, elvoTor 1 with t1 = 0 and def = 5 gives sortOrder 5.
            for (category in categories) {
                // Order for the user's MPN type; an explicit 0 falls back to the default order
                category.sortOrder = when (UserContainer.userDetails?.elvoTor) {
                    1 -> category.displayOrder.t1
                    2 -> category.displayOrder.t2
                    3 -> category.displayOrder.t3
                    else -> continue
                }.let { if (it != 0) it else category.displayOrder.def }
            }
            // sortedBy is stable and returns a new list, so categories with equal sortOrder keep
            // the order Realm returned them in.
            categoryAdapter.submitList(categories.sortedBy { it.sortOrder })
        } else {
            // An empty result shows the overlay and leaves the adapter's current list as it was.
            progressOverlay?.let {
                ViewUtils.setVisibility(it, View.VISIBLE)
            }
        }
    }
}
