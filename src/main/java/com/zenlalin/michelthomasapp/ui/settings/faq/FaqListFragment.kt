/*
 * Shows a list of FAQ entries that the view model loads, and opens a detail screen when one is
 * tapped. In onCreate the fragment starts a load and observes the view model's data: LOADING shows
 * the progress bar, SUCCESS hides it and gives the entries to the adapter, and ERROR hides it and
 * shows a no-connection dialog. onViewCreated attaches the adapter and a scroll listener that
 * calls getFaq again whenever the end of the list is in view. The left button and label of the
 * navigation bar go back.
 */
package com.zenlalin.michelthomasapp.ui.settings.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentFaqListBinding
import com.zenlalin.michelthomasapp.ui.MTDialog
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.views.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqListFragment : BaseFragment<FragmentFaqListBinding>(), Navigation.Listener {

    private val viewModel by viewModel<FaqViewModel>()

    /**
     * Created lazily on first use, so onCreate's observer and onViewCreated share one instance.
     * The click callback passes the entry's title and bodyCopy to the FAQ detail destination.
     */
    val adapter: FaqAdapter by lazy {
        FaqAdapter {
            // Clicks that arrive while the fragment is not attached to an activity are ignored
            // rather than navigated.
            if (isAdded && activity != null) {
                val action: NavDirections = FaqListFragmentDirections.actionFaqListFragmentToFaqLoadDataFragment(it.title, it.bodyCopy)
                findNavController().navigate(action)
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFaqListBinding {
        return FragmentFaqListBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.getFaq()

        // The fragment itself is the lifecycle owner, so updates are delivered for its whole life
        // and not just while its view exists.
        viewModel.data.observe(this, {
            when (it.status) {
                Resource.Status.LOADING -> binding.loadingBar.visibility = View.VISIBLE

                Resource.Status.SUCCESS -> {
                    binding.loadingBar.visibility = View.GONE
                    // A null payload becomes an empty list, which clears the adapter instead of
                    // leaving old rows.
                    adapter.data = it.data ?: listOf()
                }

                Resource.Status.ERROR -> {
                    binding.loadingBar.visibility = View.GONE
                    MTDialog.show(requireActivity(), getString(R.string.oops), getString(R.string.no_network_connection))
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers the fragment for the navigation bar's button and label callbacks.
        binding.navigation.listener = this
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()

                // Request more entries once the end of the list is visible
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                    viewModel.getFaq()
                }
            }
        })
    }

    override fun onLeftPressedButton() {
        findNavController().navigateUp()
    }

    /**
     * The right button and label have no action on this screen.
     */
    override fun onRightPressedButton() {
    }

    override fun onLeftPressedLbl() {
        findNavController().navigateUp()
    }

    override fun onRightPressedLbl() {
    }


}
