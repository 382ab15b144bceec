/*
 * Shows the list of languages for the user to pick, then navigates to course selection with the
 * chosen language id. onCreate may forward straight to course selection when opened from home with
 * a preselected id. In the settings flow it seeds the adapter's selection from the session, and it
 * starts the load. onViewCreated observes the view model's Resource-wrapped list, toggles the
 * loading overlay and passes data to setData, which orders the list and enables the confirm button
 * when a selection exists.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.languagechoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentLanguageChoiceBinding
import com.zenlalin.michelthomasapp.models.Language
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.utils.showToast
import com.zenlalin.michelthomasapp.views.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageChoiceFragment : BaseFragment<FragmentLanguageChoiceBinding>(), Navigation.Listener {

    var courseId: Int = -1

    /**
     * The callback given to the adapter only enables the confirm button; because it reads binding,
     * it has to run while the view exists.
     */
    val adapter = LanguageChoiceAdapter {
        binding.confirmButton.isEnabled = true
    }
    private val languageViewModel by viewModel<LanguageChoiceViewModel>()

    private val args: LanguageChoiceFragmentArgs by navArgs()
    /**
     * Set by setData to the session's language when that id occurs in the loaded list, otherwise
     * null.
     */
    private var selectedLanguage: Language? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLanguageChoiceBinding {
        return FragmentLanguageChoiceBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Coming from home with a positive id skips the picker and passes navigateFromHome on; the
        // language request below still runs.
        if (args.navigateFromHome && args.selectedLanguageId > 0) {
            if (isAdded && activity != null) {
                findNavController().navigate(LanguageChoiceFragmentDirections.actionLanguageChoiceFragmentToCourseSelectionScreenFragment(args.userNavigatedFromSettings, args.selectedLanguageId, args.navigateFromHome))
            }
        }
        // In the settings flow, outside buying, the session's language is both the highlighted
        // choice and the current one.
        if (!args.isBuyingCourse && args.userNavigatedFromSettings) {
            adapter.selectedLanguageId = session.selectedLanguageId
            adapter.currentLanguageId = session.selectedLanguageId
        }
        // Requesting in onCreate runs the load once per fragment instance; LiveData hands the
        // latest value to the observer registered in onViewCreated.
        languageViewModel.getLanguageList(args.isBuyingCourse)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // changing status bar color
        requireActivity().changeStatusBarColor(ContextCompat.getColor(requireContext(), R.color.white), true)
        binding.confirmButton.setOnClickListener {
            // Clicks while the button is disabled are ignored.
            if (!binding.confirmButton.isEnabled) return@setOnClickListener
            if (isAdded && activity != null) {
                // Unlike the forward in onCreate, this passes the adapter's selection and leaves
                // navigateFromHome at its default.
                findNavController().navigate(LanguageChoiceFragmentDirections.actionLanguageChoiceFragmentToCourseSelectionScreenFragment(args.userNavigatedFromSettings, adapter.selectedLanguageId))
            }
        }

        languageViewModel.languages.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.loadingBar.visibility = View.GONE
                    binding.overlayView.visibility = View.GONE
                    it.data?.let { it1 -> setData(it1) }
                }
                Resource.Status.ERROR -> {
                    // An error replaces the list only when nothing is shown yet, using any data
                    // the Resource carries; the toast appears either way.
                    if (adapter.itemCount == 0) {
                        binding.loadingBar.visibility = View.GONE
                        binding.overlayView.visibility = View.GONE
                        it.data?.let { it1 -> setData(it1) }
                    }
                    context?.let {c -> c.showToast(it.message.toString())}
                }
                Resource.Status.LOADING -> {
                    // The overlay appears only for the first load, so reloads started by scrolling
                    // don't cover a filled list.
                    if (adapter.itemCount == 0) {
                        binding.loadingBar.visibility = View.VISIBLE
                        binding.overlayView.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        // The navigation bar shows only in the settings flow, where the plain title is hidden and
        // the bar's label depends on the buying flag.
        binding.navigation.visibility = if (args.userNavigatedFromSettings) View.VISIBLE else View.GONE
        if (args.userNavigatedFromSettings) {
            if (args.isBuyingCourse) {
                binding.textViewTitle.visibility = View.GONE
                binding.navigation.setHeadingLbl(getString(R.string.choose_a_new_language))
            } else {
                binding.navigation.setTitleLbl(getString(R.string.my_languages))
                binding.textViewTitle.visibility = View.GONE
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This cast requires the RecyclerView to use a LinearLayoutManager.
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                // Reloads when the last visible position equals the number of attached child
                // views; the buying flag is passed as on the first load.
                if (layoutManager.findLastVisibleItemPosition() == recyclerView.childCount) {
                    languageViewModel.getLanguageList(args.isBuyingCourse)
                }
            }
        })
        binding.navigation.listener = this
    }

    private fun setData(languages: List<Language>) {
        val list = mutableListOf<Language>()
        // For example, with session id 3 and [Spanish(1), French(3), German(2)] the list becomes
        // [French, German, Spanish]; without a match it is just alphabetical.
        if (session.isLoggedIn) {
            // the currently selected language goes first, the rest follow sorted by title
            selectedLanguage = languages.find { it.id == session.selectedLanguageId }
            selectedLanguage?.let {
                list.add(it)
            }
            val nonSelectedLanguages = languages.filter { it.id != session.selectedLanguageId }
            list.addAll(nonSelectedLanguages.sortedBy { it.title })
        } else {
            // Logged-out users get a plain alphabetical list; the session's language is only
            // marked as selected, not moved to the front.
            selectedLanguage = languages.find { it.id == session.selectedLanguageId }
            selectedLanguage?.let {
                adapter.selectedLanguageId = session.selectedLanguageId
            }
            list.addAll(languages.sortedBy { it.title })
        }
        adapter.submitList(list)
        // An id of 0 counts as no selection, so the button stays as it is until the adapter
        // callback enables it.
        if (adapter.selectedLanguageId != 0) {
            binding.confirmButton.isEnabled = true
        }
    }

    override fun onLeftPressedButton() {
        findNavController().navigateUp()
    }

    /**
     * The right-hand button and label have no action here.
     */
    override fun onRightPressedButton() {

    }

    override fun onLeftPressedLbl() {
        findNavController().navigateUp()
    }

    override fun onRightPressedLbl() {

    }
}
