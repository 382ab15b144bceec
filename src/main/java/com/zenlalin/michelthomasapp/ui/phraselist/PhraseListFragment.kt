/*
 * Shows the phrase list of the course chosen in the shared MainViewModel, reloading it through
 * PhraseViewModel each time the selected course changes. Observers set up in onCreate fill
 * currentCourse and audios, which the adapter's click callback later reads to open the audio
 * containing the tapped phrase. Favourite toggles are sent back to PhraseViewModel with the flag
 * inverted, and the loading status shows or hides the spinner and overlay.
 */
package com.zenlalin.michelthomasapp.ui.phraselist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentPhraseListBinding
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.PhraseSimple
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.ui.main.MainFragmentDirections
import com.zenlalin.michelthomasapp.ui.main.MainViewModel
import com.zenlalin.michelthomasapp.utils.FirebaseAnalyticsUtil
import com.zenlalin.michelthomasapp.utils.FirebaseEvent
import com.zenlalin.michelthomasapp.utils.Resource
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhraseListFragment : BaseFragment<FragmentPhraseListBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = PhraseListFragment()
    }

    private val viewModel: PhraseViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()

    private var currentCourse: Course? = null

    /**
     * Clicks do nothing until a course has been observed. first needs at least one loaded audio
     * whose phrases include the tapped id, otherwise it throws NoSuchElementException.
     */
    private val adapter: PhraseListAdapter = PhraseListAdapter(
        onItemClickListener = { phrase ->
            currentCourse?.let { currentCourse ->
                if (isAdded && activity != null) {
                    // Open the audio that contains the selected phrase
                    val directions =
                        audios.first { courseAudio -> courseAudio.phrases.any { it.id == phrase.id } }
                            .let { item ->
                                MainFragmentDirections.actionMainToReviewAudioFragment(
                                    courseId = currentCourse.id,
                                    flashcardIds = intArrayOf(),
                                    audioId = item.id,
                                    phraseId = phrase.id
                                )
                            }
                    findNavController().navigate(directions)
                }
                // The analytics event is logged whenever a course is set, even if the fragment is
                // detached and no navigation happened.
                val bundle = Bundle().apply {
                    putInt("phrase_id", phrase.id)
                }
                FirebaseAnalyticsUtil.logEvent(FirebaseEvent.ListenToPhrase, bundle)
            }
        },
        onFavouriteStatusChanged = { changeFavouriteStatus(it) }
    )

    /**
     * Although declared after the adapter, this list is only read inside the click lambda at click
     * time, so it is initialised before use.
     */
    private val audios = mutableListOf<CourseAudio>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment, not the view, as owner, so these observers survive view
        // recreation and each course change resets currentCourse and triggers a reload.
        mainViewModel.selectedCourse.observe(this) { course ->
            currentCourse = course
            viewModel.getPhraseList(course)
        }

        // Cleared before adding so audios of a previously selected course never match a new
        // phrase.
        viewModel.courseAudios.observe(this) { list ->
            audios.clear()
            audios.addAll(list)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPhraseListBinding {
        return FragmentPhraseListBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navigation.apply {
            setLeftImageLblSize(26f)
            setLowerLeftTextSize(16f)

            setLeftImageLblTextMargin(12, 8, 0, 0)
            setLowerLeftTextMargin(20, 28, 0, 0)

            setRightImageButtonClickListener { navigateToFactoid() }
        }

        binding.recyclerView.adapter = adapter

        // The flag is set before navigating, so the factoid opens automatically only once per
        // session value; later visits reach it through the right navigation button.
        if (!session.isPhraseFactoidShow) {
            session.isPhraseFactoidShow = true
            navigateToFactoid()
        }

        // View-scoped observers stop when the view is destroyed, so they never touch a stale
        // binding.
        viewModel.data.observe(viewLifecycleOwner) { data ->
            adapter.submitList(data)
        }

        // A null course shows an empty title instead of the previous one.
        mainViewModel.selectedCourse.observe(viewLifecycleOwner) { course ->
            binding.navigation.setLowerLeftTitleLbl(course?.title ?: "")
        }

        viewModel.loadingStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.loadingBar.visibility = View.GONE
                    binding.overlayView.visibility = View.GONE
                }

                // Errors only hide the indicators; no message is shown here.
                Resource.Status.ERROR -> {
                    binding.loadingBar.visibility = View.GONE
                    binding.overlayView.visibility = View.GONE
                }

                Resource.Status.LOADING -> {
                    binding.loadingBar.visibility = View.VISIBLE
                    binding.overlayView.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }

    private fun navigateToFactoid() {
        // Guards against navigating when the fragment is no longer attached, such as from a late
        // callback.
        if (isAdded && activity != null) {
            val title = getString(R.string.phrase_list)
            val directions: NavDirections =
                MainFragmentDirections.actionGlobalFactoidFragment(
                    title = title,
                    assetPath = "phrase_list.html"
                )
            findNavController().navigate(directions)
        }
    }

    /**
     * The course id comes from session rather than currentCourse, and the new state is the
     * negation of the phrase's current favourited value.
     */
    private fun changeFavouriteStatus(phrase: PhraseSimple) {
        viewModel.changeFavouriteStatus(
            session.selectedCourseId,
            phrase,
            !phrase.favourited
        )
    }
}
