/*
 * Runs the course download screen. On view creation it reads the stored course list and receipts
 * from the session and starts either a public or an account download through the view model, then
 * observes progress and status. An outcome is applied to the UI at once if the fragment is
 * resumed; otherwise it is held in courseDownloadSuccess and applied in onResume. On failure a
 * button bar offers delete-and-retry or plain retry, and on success it navigates away after a
 * short delay.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.coursedownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentCourseDownloaderBinding
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.ui.MTDialog
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.utils.showToast
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.lang.reflect.Type

class CourseDownloaderFragment : BaseFragment<FragmentCourseDownloaderBinding>() {

    private val viewModel: CourseDownloaderViewModel by viewModel()
    private val args: CourseDownloaderFragmentArgs by navArgs()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCourseDownloaderBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().changeStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.splash_screen_color)
        )
        // The button bar stays hidden until a download fails, when updateUIDownload shows it.
        binding.loadingBar.visibility = View.GONE
        binding.bottomButtonLayouts.leftButton.text =
            getString(R.string.delete_and_retry_download)
        binding.bottomButtonLayouts.rightButton.text = getString(R.string.retry_download)
        binding.bottomButtonLayouts.root.visibility = View.GONE
        initDownloader()

        // Progress arrives as a fraction. For 0.425 the percentage is 42.5, so the text shows "42"
        // because toInt truncates, while the bar gets 42.5.
        viewModel.percentageDownloaded.observe(viewLifecycleOwner) { mProgress: Float ->

            val percentage = mProgress * 100.0
            binding.downloadPercentage.text =
                getString(R.string.msg_downloading, percentage.toInt().toString())
            binding.roundedCornerProgressBar.setProgressPercentage(percentage, false)
        }

        viewModel.downloadAudioStatus.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    // Clears any held outcome, so a result from an earlier attempt is not applied
                    // in onResume while a new download is loading.
                    courseDownloadSuccess = null
                    requireContext().showToast(getString(R.string.course_downloading), true)
                }

                Resource.Status.SUCCESS -> {
                    // When the fragment is not resumed, the outcome is held rather than touching
                    // views or navigating, and onResume applies it later.
                    if (isResumed) updateUIDownload(true) else courseDownloadSuccess = true
                }

                Resource.Status.ERROR -> {
                    if (isResumed) updateUIDownload(false) else courseDownloadSuccess = false
                }

                else -> {
                    /*do nothing*/
                }
            }
        }
        // Chooses the delete call by the same rule initDownloader uses to choose the download
        // call. If reading the session data throws, the error is only printed and the button bar
        // stays visible.
        binding.bottomButtonLayouts.leftButton.setOnClickListener {
            try {
                val courseList: List<Course>?
                val googleReceipts: GoogleReceipts?
                run {
                    val listType: Type = object : TypeToken<List<Course?>?>() {}.type
                     // With no stored list, an empty string is parsed, and Gson returns null for
                     // empty input, so courseList can be null here.
                     courseList = Gson().fromJson(
                        session.lastCourseList ?: "",
                        listType
                    )
                    googleReceipts = if (session.lastCourseReceipts != null) {
                        Gson().fromJson(
                            session.lastCourseReceipts,
                            GoogleReceipts::class.java
                        )
                    } else {
                        null
                    }
                }
                // A logged-out user with stored receipts takes the public path, and everyone else
                // deletes by the course id and trial flag from the navigation args.
                if (!session.isLoggedIn && googleReceipts != null) {
                    viewModel.deleteCoursePublic(courseList, googleReceipts)
                } else {
                    viewModel.deleteCourse(args.selectedCourseId, args.isTrail)
                }
                binding.bottomButtonLayouts.root.visibility = View.GONE
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // Both buttons are disabled before the retry, so repeated taps cannot start extra
        // downloads. A later failure re-enables them through enableBottomButton.
        binding.bottomButtonLayouts.rightButton.setOnClickListener {
            binding.bottomButtonLayouts.leftButton.isEnabled = false
            binding.bottomButtonLayouts.rightButton.isEnabled = false
            binding.bottomButtonLayouts.root.visibility = View.GONE
            initDownloader()
        }
    }

    /**
     * Holds a download outcome that arrived while the screen was not resumed, so onResume
     * applies it once.
     */
    private var courseDownloadSuccess: Boolean? = null
    private fun updateUIDownload(isSuccess: Boolean) {
        // This can run from onResume or a status callback, so it returns early when the fragment
        // has no activity.
        if (activity == null) return

        if (isSuccess) {
            binding.loadingBar.visibility = View.GONE
            requireContext().showToast(getString(R.string.download_completed), true)
            binding.downloadPercentage.text =
                getString(R.string.msg_downloading, 100.toString())
            binding.roundedCornerProgressBar.setProgressPercentage(100.0, false)
            Timber.d("Download completed")
            // The 500 ms delay lets the user see 100% before leaving. The settings flag is checked
            // first and pops back to mainFragment, keeping it on the stack. The main-download flag
            // pops one entry, and any other case opens the goal screen.
            binding.root.postDelayed({
                when {
                    args.userNavigatedFromSettings -> {
                        findNavController().popBackStack(R.id.mainFragment, false)
                    }
                    args.userNavigatedMainDownload -> {
                        findNavController().popBackStack()
                    }
                    else -> {
                        navigateToGoalScreen()
                    }
                }
            }, 500)
        } else {
            binding.loadingBar.visibility = View.GONE
            MTDialog.show(
                requireActivity(), getString(R.string.oops),
                getString(R.string.msg_download_failed),
                getString(R.string.msg_ok_thanks)
            )
            // Undoes the disabling done by the retry button's listener.
            enableBottomButton()
            binding.bottomButtonLayouts.root.visibility =
                View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Applies an outcome that arrived while paused; skipped while a download is loading or
        // when none is waiting.
        courseDownloadSuccess?.let {
            // The held value is cleared before it is applied, so each held outcome updates the UI
            // once.
            courseDownloadSuccess = null
            updateUIDownload(it)
        }
    }

    private fun enableBottomButton() {
        binding.bottomButtonLayouts.leftButton.isEnabled = true
        binding.bottomButtonLayouts.rightButton.isEnabled = true
    }

    /**
     * Starts the course download; logged-out users with stored receipts use the public download.
     * Goes back if the stored session data can't be read.
     */
    private fun initDownloader() {
        try {
            val courseList: List<Course?>?
            val googleReceipts: GoogleReceipts?
            run {
                val listType: Type = object : TypeToken<List<Course?>?>() {}.type
                courseList = Gson().fromJson(session.lastCourseList ?: "", listType)
                googleReceipts = if (session.lastCourseReceipts != null) {
                    Gson().fromJson(session.lastCourseReceipts, GoogleReceipts::class.java)
                } else {
                    null
                }
            }
            if (!session.isLoggedIn && googleReceipts != null) {
                // Null entries parsed from the stored list are dropped before they reach the view
                // model.
                viewModel.downloadPublic(args.selectedCourseId, courseList?.filterNotNull(), googleReceipts)
            } else {
                viewModel.downloadCourse(args.selectedCourseId, args.isTrail)
            }
        } catch (e: Throwable) {
            // Any failure while reading session data or starting the download leaves this screen
            // by popping the back stack.
            findNavController().popBackStack()
        }
    }

    private fun navigateToGoalScreen() {
        // This runs from a delayed callback, so the fragment may already be detached; in that case
        // navigation is skipped.
        if (isAdded && activity != null) {
            val action =
                CourseDownloaderFragmentDirections.actionCourseDownloaderFragmentToGoalScreenFragment()
            findNavController().navigate(action)
        }
    }

    /**
     * The body is empty, so this fragment adds no back-press behaviour of its own.
     */
    override fun onBackPressed() {}
}
