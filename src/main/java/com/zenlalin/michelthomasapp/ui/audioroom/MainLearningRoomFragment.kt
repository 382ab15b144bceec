/*
 * Runs the learning room screen, where the user picks a course, sets a session length, moves
 * through the course on a custom seekbar and starts or stops audio playback. The shared
 * selectedCourse feeds the course, its audio total and the seekbar range, and a loaded user course
 * supplies the saved timestamp that positions the seekbar. The session length comes from the
 * session store or, after the time screen, from the back stack entry's saved state. Pressing play
 * computes a start and a limit time, starts AudioService and prepares a 3 second timer that is
 * only started once the service reports PLAY; when it finishes it publishes a dashboard navigation
 * event. The fields draggedProgress and isMoved carry the user's last drag from the seekbar
 * callback into the user course observer.
 */
package com.zenlalin.michelthomasapp.ui.audioroom

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentMainLearningRoomBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.CurrentCourse
import com.zenlalin.michelthomasapp.models.GoalsChoice
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.services.AudioService
import com.zenlalin.michelthomasapp.ui.MTDialog
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.ui.main.MainFragmentDirections
import com.zenlalin.michelthomasapp.ui.main.MainViewModel
import com.zenlalin.michelthomasapp.utils.AppConstants
import com.zenlalin.michelthomasapp.utils.FirebaseAnalyticsUtil
import com.zenlalin.michelthomasapp.utils.FirebaseEvent
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.toFormattedTime
import com.zenlalin.michelthomasapp.views.MainLearningRoomSeekbar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class MainLearningRoomFragment : BaseFragment<FragmentMainLearningRoomBinding>(), MtComponents,
    MainLearningRoomSeekbar.OnProgressChangedListener {

    /**
     * Last value emitted by selectedCourse; startLearning reads it, and null there leads to the
     * sync dialog.
     */
    private var course: Course? = null
    /**
     * Session length in seconds; 0 means no time is set, which disables the seekbar and hides the
     * play button.
     */
    private var learningRoomSessionTime = 0
    /**
     * Sum of every course audio's audioTrackDuration; caps the seekbar's second progress for
     * courses that are not purchased.
     */
    private var maxCourseAudioLength: Double = 0.0
    /**
     * Set to true only in the timer's onFinish; onDestroyView checks it so audio is not stopped
     * once the navigation event has been published.
     */
    private var isInLearningRoom: Boolean = false
    /**
     * Created in startLearning, started only on PLAY feedback, cancelled by stopLearning and
     * nulled on EXIT or view destruction.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Raw progress from the last seekbar callback; the user course observer may restore the thumb
     * to it.
     */
    private var draggedProgress = 0f
    /**
     * Set by every seekbar callback and cleared when playback starts, so the user course observer
     * can tell a user drag from a fresh state.
     */
    private var isMoved = false
    private val viewModel: MainLearningRoomViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMainLearningRoomBinding.inflate(inflater, container, false)

    companion object {
        @JvmStatic
        fun newInstance(): MainLearningRoomFragment {
            return MainLearningRoomFragment()
        }
    }

    /**
     * Observed with the fragment as owner, so it can fire while no view exists; hence the
     * null-safe _binding calls. Each emission hides the loading overlay that a course switch
     * shows, then loads that course's user progress by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainViewModel.selectedCourse.observe(this, Observer {
            _binding?.loadingBar?.visibility = View.GONE
            _binding?.overlayView?.visibility = View.GONE
            course = it
            it?.let {
                viewModel.loadUserCourse(it.id)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset on every view creation so the destroy check starts from "not yet in the learning
        // room".
        learningRoomSessionTime = session.learningSessionTime
        isInLearningRoom = false

        // Opens the time screen with the current seconds; a value later stored under the
        // learning_room_session_time key on this back stack entry is picked up in
        // startObservingValues.
        binding.setTimeButton.setOnClickListener {
            if (isAdded) {
                val action =
                    MainFragmentDirections.actionMainToGoalQuestionThreeFragment(
                        userNavigatedFromLearningRoom = true,
                        seconds = learningRoomSessionTime
                    )
                findNavController().navigate(action)
            }
        }

        binding.courseWidgetListener.also {
            it.onProgressChangedListener = this@MainLearningRoomFragment
        }

        // Only applies when a course is already loaded; with a time above 0 this value is
        // overwritten by onSessionTimeUpdated, which resets second progress to 0.
        if (mainViewModel.selectedCourse.value != null)
            binding.courseWidgetListener.secondProgress =
                if (learningRoomSessionTime > 0) learningRoomSessionTime.toFloat() else AppConstants.DEFAULT_LEARNING_SESSION_TIME.toFloat()

        binding.btnInfo.setOnClickListener {
            // A selected play button means audio is running, so the info screen is only opened
            // while stopped.
            if (!binding.bgBtnPlayPause.isSelected) {
                showFactorId()
            }
        }

        binding.courseWidgetListener.fastForwardEnabled = true
        // The selected state doubles as the playing flag and toggles between the two actions.
        binding.bgBtnPlayPause.setOnClickListener {
            if (it.isSelected) {
                stopLearning()
            } else {
                startLearning()
            }
        }

        // A choice with no course id opens the review audio screen with an empty id array. A
        // different course shows the overlay, fetches the user, sets currentCourse and saves the
        // profile. Choosing the already selected course only closes the dropdown.
        binding.customDropdown.listener = { choice ->
            if (choice.courseId == null && isAdded) {
                val action =
                    MainFragmentDirections.actionMainToReviewAudioFragment(session.selectedCourseId,
                        intArrayOf()
                    )
                findNavController().navigate(action)
            } else if (choice.courseId == null || choice.courseId != session.selectedCourseId) {
                _binding?.loadingBar?.visibility = View.VISIBLE
                _binding?.overlayView?.visibility = View.VISIBLE

                mainViewModel.getCurrentUser { user ->
                    activity?.runOnUiThread {
                        user?.let {
                            it.currentCourse = CurrentCourse(id = choice.courseId)
                            updateProfile(it, goalsChoice = choice)
                            // Skips the hiding below; the overlay stays until updateProfile's
                            // result or the next selectedCourse emission hides it.
                            return@runOnUiThread
                        }
                        _binding?.loadingBar?.visibility = View.GONE
                        _binding?.overlayView?.visibility = View.GONE
                    }
                }
            }
            binding.customDropdown.hideDropDown()
        }

        // Dims the screen behind the open popup, and tapping that dim layer closes the dropdown.
        binding.customDropdown.popupShowListener = {
            binding.viewBgPopup.isVisible = it
        }

        binding.viewBgPopup.setOnClickListener {
            binding.customDropdown.hideDropDown()
        }

        updateStyle()

        // After the factoid screen closes, the theme mode screen is opened once; the flag is set
        // before navigating so it is never shown again.
        setRxDisposable(
            RxBus.listen(RxBusEvent.FactorIdDismissEvent::class.java).subscribe {
                if (!session.isLearningColorSchemeShow && isAdded && activity != null) {
                    val action = MainFragmentDirections.actionMainToThemeModeFragment(false)
                    session.isLearningColorSchemeShow = true
                    findNavController().navigate(action)
                }
            }
        )

        // Kept disabled and faded until showCourseDetail enables it for a loaded course.
        binding.bgBtnPlayPause.isEnabled = false
        binding.bgBtnPlayPause.alpha = 0.5f

        // Playback status from AudioService drives the countdown timer and the button state.
        setRxDisposable(
            RxBus.listen(RxBusEvent.PlayerFeedback::class.java).subscribe {
                onAudioServiceCallback(it)
            })

        onSessionTimeUpdated()
        startObservingValues()
        // One second after the view appears, the first-run factoid or color scheme screen opens;
        // the activity check skips it if the fragment has been detached.
        view.postDelayed({
            if (activity != null)
                navigateToFactoidOrColorScheme()
        }, 1_000)
    }

    /**
     * Splits the seconds for the button label, e.g. 125 gives 2 minutes and 5 seconds, shown as
     * "2m 05s".
     */
    private fun onSessionTimeUpdated() {
        val minutes = learningRoomSessionTime / 60
        val seconds = learningRoomSessionTime - minutes * 60

        if (learningRoomSessionTime == 0) {
            binding.courseWidgetListener.isEnabled = false
            binding.courseWidgetListener.alpha = 0.5f
            // Default state when time is not selected.
            binding.nomiatedTimeLbl.visibility = View.VISIBLE
            binding.setTimeButtonTitle.text = getString(R.string.set_time)
            binding.bgBtnPlayPause.visibility = View.GONE
            binding.setTimeButton.setBackgroundResource(R.drawable.mt_button_outlined_green)
            binding.setTimeButtonTitle.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.mt_button_green,
                    null
                )
            )
        } else {
            binding.courseWidgetListener.isEnabled = true
            binding.courseWidgetListener.alpha = 1f
            // Progress is cleared here and restored when the user course observer next emits a
            // differing timestamp.
            binding.courseWidgetListener.secondProgress = 0f
            binding.courseWidgetListener.currentProgress = 0f
            binding.nomiatedTimeLbl.visibility = View.GONE
            binding.setTimeButtonTitle.text = "$minutes" + "m " + String.format(
                "%02d",
                seconds
            ) + "s"
            binding.bgBtnPlayPause.visibility = View.VISIBLE
            binding.setTimeButton.setBackgroundResource(R.drawable.mt_button_rounded)
            binding.setTimeButtonTitle.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.black,
                    null
                )
            )
            binding.setTimeButtonIcon.setImageResource(R.drawable.ic_mini_clock_black)
        }
    }

    private fun startObservingValues() {
        // The value is removed after use so that a recreated view does not apply the same time
        // again.
        findNavController().currentBackStackEntry?.let {
            it.savedStateHandle.getLiveData<Int>("learning_room_session_time")
                .observe(viewLifecycleOwner) { time ->
                    learningRoomSessionTime = time
                    onSessionTimeUpdated()
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Int>(
                        "learning_room_session_time"
                    )
                }
        }

        mainViewModel.selectedCourse.observe(viewLifecycleOwner, Observer { course ->
            course?.let {
                showCourseDetail(course)

                // Totals the audio length, e.g. audios of 300 and 450 seconds give 750; with a 600
                // second session at progress 200, second progress becomes min(800, 750) = 750.
                maxCourseAudioLength = 0.0
                course.courseAudios.forEach { data ->
                    maxCourseAudioLength += data.audioTrackDuration
                }
                binding.courseWidgetListener.secondProgress =
                    (learningRoomSessionTime + binding.courseWidgetListener.currentProgress).coerceAtMost(
                        maxCourseAudioLength.toFloat()
                    )
            }
        })

        viewModel.dropDownItems.observe(viewLifecycleOwner, Observer {
            binding.customDropdown.setDropDownListItem(it);

            // Finds the entry for the stored selected course id and shows its title as the
            // dropdown value.
            val courseTitle = it.find { choice -> choice.courseId == session.selectedCourseId }
            courseTitle?.let {
                binding.customDropdown.setDefaultDropDownValue(courseTitle.title)
            }
        })

        viewModel.userCourse.observe(viewLifecycleOwner, Observer {
            // A missing user course or timestamp counts as progress 0.
            val currentProgress = it?.timestamp?.toFloat() ?: 0.toFloat()
            // Skipped when no session time is set or the progress has not changed, so an unchanged
            // emission leaves the thumb alone.
            if (learningRoomSessionTime != 0 && currentProgress != binding.courseWidgetListener.currentProgress) {
                binding.courseWidgetListener.currentProgress = currentProgress
                // The thumb is moved only when no last course time is stored. It keeps the user's
                // dragged position if they moved it and it is not past the new progress; otherwise
                // it snaps to the progress.
                if (session.lastCourseTime == 0f) {
                    if (isMoved && !(binding.courseWidgetListener.draggingProgress > binding.courseWidgetListener.currentProgress)) {
                        binding.courseWidgetListener.setDraggingProgress(draggedProgress)
                    } else {
                        binding.courseWidgetListener.setDraggingProgress(
                            binding.courseWidgetListener.currentProgress
                        )
                    }
                }
            }

            // A trial course caps the session end at the audio total, e.g. 600 + 200 against 750
            // gives 750; a purchased course gets 800 uncapped.
            if (!session.purchasedCourseIds.contains(session.selectedCourseId)) {
                binding.courseWidgetListener.secondProgress =
                    (learningRoomSessionTime + binding.courseWidgetListener.currentProgress).coerceAtMost(
                        maxCourseAudioLength.toFloat()
                    )
            } else {
                binding.courseWidgetListener.secondProgress =
                    learningRoomSessionTime + binding.courseWidgetListener.currentProgress
            }
        })
    }

    private fun showCourseDetail(course: Course) {
        binding.customDropdown.setDefaultDropDownValue(course.title ?: "")
        binding.bgBtnPlayPause.alpha = if (learningRoomSessionTime > 0) 1f else 0.5f
        binding.bgBtnPlayPause.isEnabled = true
        binding.bgBtnPlayPause.alpha = 1f
        // The seekbar range is the course's full length, which can exceed the trial audio total.
        binding.courseWidgetListener.maxProgress = course.courseLengthDuration.toFloat()

        // Restores the thumb to the start point saved by the last startLearning.
        if (session.lastCourseTime > 0) {
            binding.courseWidgetListener.setDraggingProgress(session.lastCourseTime)
        }
    }

    /**
     * On first use the factoid comes first and the color scheme follows through the dismiss event;
     * if the factoid was already seen, the color scheme opens directly.
     */
    private fun navigateToFactoidOrColorScheme() {
        if (session.isLearningFactoidShow.not()) {
            showFactorId()
        } else if (session.isLearningColorSchemeShow.not() && isAdded) {
            val action = MainFragmentDirections.actionMainToThemeModeFragment(false)
            session.isLearningColorSchemeShow = true
            findNavController().navigate(action)
        }
    }

    private fun showFactorId() {
        if (isAdded) {
            val factoidTitle = getString(R.string.learning_room)
            val action =
                MainFragmentDirections.actionGlobalFactoidFragment(
                    title = factoidTitle,
                    assetPath = "learning_room.html"
                )
            // Marked before navigating so it is not auto-shown again; the info button can still
            // open it.
            session.isLearningFactoidShow = true
            findNavController().navigate(action)
        }
    }

    /**
     * Called by the seekbar; only updates the time label and the drag state, and never starts
     * playback.
     */
    override fun onProgressChange(
        progress: Float,
        oldProgress: Float,
        isDragging: Boolean,
        isTearDropDragging: Boolean
    ) {
        // Teardrop drags and unchanged values show the raw progress.
        if (isTearDropDragging || progress == oldProgress) {
            binding.tvCurrentTime.text = (progress).toDouble().toFormattedTime()
        } else {
            // Rounds the change to whole minutes and keeps the result between 0 and the second progress.
            var sessionTotalTime =
                oldProgress + ((progress - oldProgress) / 60).roundToLong() * 60

            if (sessionTotalTime > binding.courseWidgetListener.secondProgress) {
                sessionTotalTime -= 60
            } else if (sessionTotalTime < 0) {
                sessionTotalTime += 60
            }

            binding.tvCurrentTime.text =
                (sessionTotalTime).toDouble().toFormattedTime()
        }

        // The time label is visible only while dragging; INVISIBLE keeps its layout space.
        if (isDragging) {
            binding.tvCurrentTime.visibility = View.VISIBLE
        } else {
            binding.tvCurrentTime.visibility = View.INVISIBLE
        }
        // The raw progress is stored, not the rounded minute value shown in the label.
        draggedProgress = progress
        isMoved = true
    }

    private fun updateStyle() {
        binding.btnInfo.setColorFilter(Color.WHITE)
        binding.courseWidgetListener.thumbColor = Color.WHITE
        binding.learningRoomTextView.setTextColor(Color.WHITE)
        binding.nomiatedTimeLbl.setTextColor(Color.WHITE)
        binding.customDropdown.textColor = Color.WHITE
        binding.learningRoomContainer.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.learning_room_color,
                null
            )
        )
    }

    /**
     * Saves the user with the new current course. Any status other than LOADING, success or not,
     * stores the choice's course id (0 if none), forces a course reload, syncs data and shows the
     * choice's title.
     */
    fun updateProfile(user: User, goalsChoice: GoalsChoice) {
        binding.loadingBar.visibility = View.VISIBLE
        binding.overlayView.visibility = View.VISIBLE

        val result = mainViewModel.updateProfile(user)
        result.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            runOnUiThread {
                if (it.status != Resource.Status.LOADING) {
                    binding.loadingBar.visibility = View.GONE
                    binding.overlayView.visibility = View.GONE
                    session.selectedCourseId = goalsChoice.courseId ?: 0

                    mainViewModel.reloadCourseIfNeeded(isForce = true)
                    mainViewModel.syncData(session.selectedCourseId)
                    binding.customDropdown.setDefaultDropDownValue(goalsChoice.title)

                    binding.loadingBar.visibility = View.GONE
                    binding.overlayView.visibility = View.GONE
                }
            }
        })
    }

    private fun startLearning() {
        // Guards against a press arriving after the view is gone.
        if (_binding == null) return

        val course = this.course
        if (course != null) {
            var courseAudioLength = 0.0
            course?.courseAudios?.forEach { data ->
                courseAudioLength += data.audioTrackDuration
            }

            if (course?.courseAudios?.isNotEmpty() == true) {
                isMoved = false
                // A thumb at or past the end (rounded) counts as completed, so playback restarts
                // at 0 for min(session, course length).
                val isCourseCompleted =
                    binding.courseWidgetListener.draggingProgress.roundToInt() >= binding.courseWidgetListener.maxProgress.toInt()

                val startTimeForCourseListener: Float
                var endTimeForCourseListener = if (isCourseCompleted) {
                    startTimeForCourseListener = 0f
                    learningRoomSessionTime.toFloat().coerceAtMost(
                        course?.courseLengthDuration?.toFloat() ?: 0.toFloat()
                    )
                } else {
                    startTimeForCourseListener = binding.courseWidgetListener.draggingProgress

                    // Trial limit is the remaining trial audio, capped by the session, e.g. 600
                    // total, start 450, session 300 gives 150.
                    if (!session.purchasedCourseIds.contains(course?.id)) {
                        // User is in trial mode.
                        (courseAudioLength.toFloat() - startTimeForCourseListener).coerceAtMost(
                            learningRoomSessionTime.toFloat()
                        )
                    } else {
                        // Purchased limit is the session, capped by what remains of the course,
                        // e.g. length 1000, start 900, session 300 gives 100.
                        learningRoomSessionTime.toFloat().coerceAtMost(
                            (course?.courseLengthDuration?.toFloat()
                                ?: 0.toFloat()) - startTimeForCourseListener
                        )
                    }
                }
                // Saved before the trial check so showCourseDetail restores the thumb here next
                // time.
                session.lastCourseTime = startTimeForCourseListener
                // A trial start at or past the trial audio total cannot play, so a dialog offers
                // the course list instead.
                if (!session.purchasedCourseIds.contains(course?.id) && startTimeForCourseListener >= courseAudioLength.toFloat()) {
                    // User has consumed the trial audio limit. Prompt user to buy the course.
                    MTDialog.show(
                        requireActivity(),
                        null,
                        getString(R.string.msg_trial_notification),
                        getString(R.string.go_to_courses),
                        {
                            findNavController().navigate(
                                MainFragmentDirections.actionGlobalToLanguageChoice(
                                    navigateFromHome = true,
                                    selectedLanguageId = session.selectedLanguageId
                                )
                            )
                        },
                        getString(R.string.maybe_later)
                    )
                } else {
                    // The seekbar is hidden while playing and shown again by stopLearning or EXIT.
                    binding.courseWidgetListener.showSeekBar = false
                    // A single 3 second interval; it is not started here but on the service's PLAY
                    // feedback.
                    countDownTimer = object : CountDownTimer(
                        3_000L,
                        3_000L
                    ) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Do nothing
                        }

                        // Marks the fragment as handed over so onDestroyView leaves playback
                        // running, then publishes the course with the same limit and start times
                        // passed to the service.
                        override fun onFinish() {
                            isInLearningRoom = true

                            RxBus.publish(
                                RxBusEvent.DashboardNavigation(
                                    goToLearningRoom = true,
                                    course = course,
                                    limitTime = endTimeForCourseListener,
                                    startTime = startTimeForCourseListener
                                )
                            )
                            FirebaseAnalyticsUtil.logEvent(FirebaseEvent.ListenToTheAudioRoom)
                        }
                    }

                    // The service starts at once with the limit and start times, and the button is
                    // shown as playing before PLAY arrives.
                    AudioService.start(
                        requireContext(),
                        course!!,
                        endTimeForCourseListener,
                        startTimeForCourseListener,
                        false
                    )
                    binding.bgBtnPlayPause.isSelected = true
                }

            } else {
                // A course with no audio cannot be played, so the user is sent toward purchasing.
                MTDialog.show(
                    requireActivity(),
                    getString(R.string.oops),
                    getString(R.string.msg_purchase_to_play),
                    getString(R.string.go_to_courses),
                    {
                        findNavController().navigate(
                            MainFragmentDirections.actionGlobalToLanguageChoice(
                                navigateFromHome = true,
                                userNavigatedFromSettings = true
                            )
                        )
                    },
                    getString(R.string.cancel)
                )
            }
        } else {
            // Course data has not loaded; the sync action forces a course reload.
            MTDialog.show(
                requireActivity(), getString(R.string.oops),
                getString(R.string.course_data_not_available),
                getString(R.string.sync), {
                    mainViewModel.reloadCourseIfNeeded(isForce = true)
                },
                getString(R.string.cancel)
            )
        }
    }

    /**
     * Cancelling the timer here stops the navigation event from being published for a stopped
     * session.
     */
    private fun stopLearning() {
        binding.courseWidgetListener.showSeekBar = true
        AudioService.stop(requireContext())
        countDownTimer?.cancel()
        binding.bgBtnPlayPause.isSelected = false
    }

    private fun onAudioServiceCallback(event: RxBusEvent.PlayerFeedback) {
        when (event.playerStatus) {
            RxBusEvent.PlayerStatus.PLAY -> {
                // CountDownTimer.start restarts the countdown, so a repeated PLAY delays the
                // navigation by another 3 seconds.
                countDownTimer?.start()
                _binding?.bgBtnPlayPause?.isSelected = true
            }
            // Nulls the timer, so a later PLAY does nothing until startLearning creates a new one.
            RxBusEvent.PlayerStatus.EXIT -> {
                _binding?.courseWidgetListener?.showSeekBar = true
                countDownTimer?.cancel()
                countDownTimer = null
                _binding?.bgBtnPlayPause?.isSelected = false
            }
            else -> {
                // Nothing to do.
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Stops audio that started but never reached the navigation event; once the event is
        // published, playback is left running.
        if (!isInLearningRoom && countDownTimer != null) {
            stopLearning()
        }
        countDownTimer = null
    }
}
