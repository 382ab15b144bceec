/*
 * Renders the dashboard screen from three view models: per-course progress, flashcard and phrase
 * counts, the charity total, weekly study blocks and the profile greeting. onCreate sets up
 * observers that live as long as the fragment, and onViewCreated sets up view-scoped observers and
 * click handlers. Startup popups run through checkLogicToShowPopUp in a fixed order: factoid, then
 * feedback, then flashcard unlock, then charity and course-finished. Dismissing a dialog re-enters
 * that chain, and each session flag is cleared before its dialog shows, so each pass moves on to
 * the next pending popup. The fragment also observes the process lifecycle, so the chain runs
 * again when the app returns to the foreground.
 */
package com.zenlalin.michelthomasapp.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.findNavController
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentDashboardBinding
import com.zenlalin.michelthomasapp.models.CompletionStatus
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.CourseType
import com.zenlalin.michelthomasapp.models.ExpandableCourse
import com.zenlalin.michelthomasapp.models.Language
import com.zenlalin.michelthomasapp.models.UserCourse
import com.zenlalin.michelthomasapp.models.toCourseType
import com.zenlalin.michelthomasapp.ui.MTDialog
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.ui.main.MainFragmentDirections
import com.zenlalin.michelthomasapp.ui.main.MainViewModel
import com.zenlalin.michelthomasapp.ui.phraselist.PhraseViewModel
import com.zenlalin.michelthomasapp.utils.Destination
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.toRoundedString
import com.zenlalin.michelthomasapp.views.DashboardView
import com.zenlalin.michelthomasapp.views.StudySessionBlock
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

/**
 * Acts as listener for the dashboard and study-session views and as a process-lifecycle observer
 * through onStart.
 */
class DashboardFragment : BaseFragment<FragmentDashboardBinding>(),
    DashboardView.Listener, StudySessionBlock.Listener, DefaultLifecycleObserver {

    private val viewModel by viewModel<DashboardViewModel>()
    /**
     * Activity-scoped through Koin's sharedViewModel, so the selected course, flashcards and tab
     * selection are shared with the surrounding screens.
     */
    private val mainViewModel by sharedViewModel<MainViewModel>()
    private val phraseViewModel by viewModel<PhraseViewModel>()
    /**
     * Held from onCreate until onDestroy, where it is disposed.
     */
    private var charityUnlockDisposable: Disposable? = null
    companion object{
        @JvmStatic
        fun newInstance() = DashboardFragment()
    }
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDashboardBinding {
        return FragmentDashboardBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseFragment>.onCreate(savedInstanceState)
        // Uses the fragment rather than the view lifecycle, so a course change still reloads user
        // courses and phrases while the view is recreated.
        mainViewModel.selectedCourse.observe(this){
            viewModel.loadUserCourses()
            phraseViewModel.getPhraseList(it)
        }
        // Passes checkOtherAlert false, so dismissing a dialog raised by this event does not
        // restart the popup chain.
        charityUnlockDisposable = RxBus.listen(RxBusEvent.CharityUnlocked::class.java).subscribe{
            checkIfNeedToShowCharityNotification(it.percentage,false)
        }
    }

    /**
     * Cached copy of the last user-course list, read by calculateProgress to match progress to
     * each course.
     */
    private val userCourses: MutableList<UserCourse> = mutableListOf()
    private var currentLanguage: Language? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added on every view creation and removed in onDestroyView, so onStart only fires while a
        // view binding exists.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        binding.dashboard.listener = this
        binding.studySession.listener = this
        mainViewModel.selectedCourse.observe(viewLifecycleOwner){
            if(it != null) {
                binding.flashCardProgression.setLanguageLbl(it.title?:"")
                binding.flashCardProgression.visibility = View.VISIBLE
            }else{
                // A null course hides the flashcard block only when the session also has no
                // selected course id.
                if(session.selectedCourseId == 0){
                    binding.flashCardProgression.visibility = View.GONE
                }
            }
        }
        viewModel.language.observe(viewLifecycleOwner){
            currentLanguage = it
            // calculateProgress needs both the language and userCourses, so it runs from both
            // observers and whichever arrives last renders the full list.
            calculateProgress()
        }
        viewModel.getProfile().observe(viewLifecycleOwner){
            if(it.status == Resource.Status.SUCCESS && it.data != null){
                binding.dashboard.setProfileGreeting("Hey ${it.data?.firstName}!")
            }
        }
        phraseViewModel.data.observe(viewLifecycleOwner){
            // Shows completed over total, e.g. 3 of 10 phrases completed gives "3/10".
            binding.phrasesView.charityValue = "${it.filter { it.completionStatus == CompletionStatus.COMPLETED.value }.count()}/${it.count()}"
        }
        mainViewModel.flashcards.observe(viewLifecycleOwner) {
            if (it != null) {
                val completedFlashCards = it.filter { it.completionStatus == CompletionStatus.COMPLETED.value }.count()
                binding.flashCardProgression.setFlashCardTitle("$completedFlashCards/${it.count()}")
                // Percent completed as a float, e.g. 4 of 16 flashcards gives 25.0.
                binding.flashCardProgression.setFlashCardProgress((completedFlashCards/it.count().toFloat()) * 100)
            }
        }
        viewModel.currentCharity.observe(viewLifecycleOwner) {
            // Assumes the charity value is never null and prefixes the rounded total with a pound
            // sign.
            binding.charityBlock.charityValue = "\u00a3${it!!.totalDonated.toRoundedString()}"
        }
        viewModel.userCourses.observe(viewLifecycleOwner) {
            // If the selected course has no user-course record yet, one is requested as
            // IN_PROGRESS with 0.0 progress; the current list is still cached below.
            if (!it.map{it.courseId}.contains(session.selectedCourseId)){
                viewModel.updateUserCourse(session.selectedCourseId,CompletionStatus.IN_PROGRESS.value,0.0)
            }
            userCourses.clear()
            userCourses.addAll(it)
            calculateProgress()
        }
        binding.dashboard.setSelectedLanguage(getString(R.string.msg_no_selected_language))
        viewModel.language.observe(viewLifecycleOwner){
            binding.dashboard.setSelectedLanguage(it?.title ?: getString(R.string.msg_no_selected_language))
        }
        mainViewModel.isReviewAudioEnabled.observe(viewLifecycleOwner){
            binding.dashboard.showReviewAudio(it)
        }
        // A negative weekly preference is shown as 0.
        binding.studySession.setSessionLength(session.noOfTimePerWeekPref.takeIf { it >= 0 } ?: 0)
        viewModel.userCourseSessions.observe(viewLifecycleOwner){
            val total = it.map { it.timeSpentInSeconds }.fold(0L){acc,value -> acc + value }
            // Whole blocks done is total seconds divided by the session length with integer
            // division, e.g. 2700 s with 900 s sessions gives 3 and the label "3/5" for a
            // preference of 5. A zero session length yields 0 instead of dividing.
            val blocksCompleted = if (session.learningSessionTime == 0) 0 else (total/session.learningSessionTime).toInt()
            binding.studySession.setSessionLengthCompleted(blocksCompleted)
            binding.studySession.setStudySessionLengthLbl("$blocksCompleted/${session.noOfTimePerWeekPref.takeIf { it >= 0 } ?: 0}")
        }

        binding.charityBlock.setOnClickListener {
            mainViewModel.setSelectedTab(Destination.CHARITY)
        }
        binding.flashCardProgression.setOnClickListener {
            mainViewModel.setSelectedTab(Destination.FLASHCARDS)
        }
        binding.phrasesView.setOnClickListener {
            mainViewModel.setSelectedTab(Destination.PHRASE_LIST)
        }

        viewModel.loadCharity()
        // addObserver replays ON_START when the process is already started, so the chain then runs
        // from onStart. Otherwise it is run here directly.
        if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            checkLogicToShowPopUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        checkLogicToShowPopUp()
    }

    /**
     * Each call shows at most one popup from its branch. The feedback and flashcard dialogs call
     * back into this method on close, so the next pending popup follows.
     */
    fun checkLogicToShowPopUp(){
        if(!session.isDashboardFactoidShow)
            navigateToFactoid()
        else if(session.needToShowFeedbackPopUp && !session.showedFeedbackPopUp){
            // Set before showing, so the re-entry from the dismiss callback falls through to the
            // next branch.
            session.showedFeedbackPopUp = true
            MTDialog.showFeedbackPopup(requireActivity()){
                checkLogicToShowPopUp()
            }
        }else if(session.newFlashcardBlockUnlocked){
            // Cleared first so the re-entrant call from Close or dismiss does not show this dialog
            // again.
            session.newFlashcardBlockUnlocked = false
            MTDialog.show(requireActivity(),
                getString(R.string.congratulations),
                getString(if(session.firstFlashcardBlockUnlocked) R.string.msg_new_block_unlocked
                else R.string.msg_unlocked_block),
                getString(R.string.see_flashcards),
                {
                    mainViewModel.setSelectedTab(Destination.FLASHCARDS)
                },getString(R.string.close),{
                    checkLogicToShowPopUp()
                },{
                    checkLogicToShowPopUp()
                })
            // Cleared after the message is picked, so only the first unlock gets the first-block
            // text.
            session.firstFlashcardBlockUnlocked = false
        }else{
            checkIfNeedToShowCharityNotification(session.newCharityEarnedPercentage)
        }
    }

    /**
     * For percentages above 0, up to 25 shows the first-time dialog with a charity link, and
     * values between 25 and 100 show the generic one; e.g. 25 gives the first, 60 the second, and
     * 100 or more no charity dialog. The course-finished check runs independently afterwards, so
     * both dialogs can appear. Returns true only when the course-finished dialog is shown.
     */
    private fun checkIfNeedToShowCharityNotification(percentage:Float,checkOtherAlert:Boolean = true): Boolean{
        if (percentage > 0) {
            // Reset before the dialog shows, so the same earning is not announced again.
            session.newCharityEarnedPercentage = 0f
            if(percentage <= 25) {
                MTDialog.show(requireActivity(),
                    getString(R.string.title_charity_earned_first_time),
                    getString(R.string.msg_charity_earned_first_time),
                    getString(R.string.learn_about_our_charity),{
                        mainViewModel.setSelectedTab(Destination.CHARITY)
                    },getString(R.string.msg_great_thanks),{
                        if (checkOtherAlert) {
                            checkLogicToShowPopUp()
                        }
                        },{
                        if (checkOtherAlert) {
                            checkLogicToShowPopUp()
                        }
                    })
            }
            else if(percentage < 100) {
                MTDialog.show(requireActivity(),
                    getString(R.string.title_charity_earned_first_time),
                    getString(R.string.msg_charity_earned),
                    getString(R.string.ok),{
                        if (checkOtherAlert) {
                            checkLogicToShowPopUp()
                        }
                        },null,null,{
                        if (checkOtherAlert) {
                            checkLogicToShowPopUp()
                        }
                    })
            }
        }
        // This dialog cannot be cancelled. Done leads to the next-level offer, and Go to courses
        // opens the language choice.
        if(mainViewModel.hasCourseFinished()){
            MTDialog.show(requireActivity(),
                getString(R.string.congratulations),
                getString(R.string.msg_completed_course),
                getString(R.string.done),{
                    checkNextLevel()
                },getString(R.string.go_to_courses),{
                    findNavController().navigate(MainFragmentDirections.actionGlobalToLanguageChoice(true, 0, true))
                },{
                    if (checkOtherAlert) {
                        checkLogicToShowPopUp()
                    }
                }).setCancelable(false)
            // Cleared immediately so the dialog appears once per finished course.
            mainViewModel.markCourseFinished(false)
            return true
        }
        return false
    }

    private fun checkNextLevel(){
        // Needs both the selected course and the loaded language, and otherwise does nothing.
        val course: Course = mainViewModel.selectedCourse.value ?: return
        val language = currentLanguage ?: return
        // The next level is taken as the course after the selected one in the language's course
        // list.
        val idx = language.courses.indexOfFirst {
            it.id == course.id
        }
        // Offer an upgrade only when the next level exists and hasn't been purchased yet
        if(idx < language.courses.size - 1 && !session.purchasedCourseIds.contains(language.courses[idx+1].id)){
            MTDialog.show(requireActivity(),getString(R.string.build_your_proficiency),getString(R.string.msg_upgrade_level),getString(R.string.yes_please),{
                findNavController().navigate(MainFragmentDirections.actionGlobalToLanguageChoice(true,session.selectedLanguageId))
            },getString(R.string.maybe_later))
        }
    }

    override fun onResume() {
        super<BaseFragment>.onResume()
        val currentLanguageId = session.selectedLanguageId
        // Reloads the language only when none is cached or the session's language changed; a null
        // session id skips loading.
        if (currentLanguage == null || currentLanguage!!.id != currentLanguageId) {
            currentLanguageId?.let {
                viewModel.loadCurrentLanguage(it)
            }
        }
    }
    override fun onDestroy() {
        super<BaseFragment>.onDestroy()
        // Stops the charity-unlock subscription so it no longer shows dialogs after the fragment
        // is gone.
        charityUnlockDisposable?.takeIf { !it.isDisposed }?.dispose()
        charityUnlockDisposable = null
    }

    private fun calculateProgress() {
        val language = currentLanguage ?: return
        val courseList = language.courses ?: return
        val dashboard = binding.dashboard
        // Orders courses by CourseType ordinal; types that toCourseType cannot map get 0 and sort
        // among the first.
        val sortedCourses = courseList.sortedBy { it.courseType.toCourseType()?.ordinal ?: 0 }

        val courses = sortedCourses.map { pair ->
            val title =
                if (pair.courseType.toCourseType() == CourseType.Vocabulary) getString(R.string.vocabulary_course)
                else pair.courseType
            // Picks the circle colour by comparing the raw courseType string with each CourseType
            // value; unknown types get a transparent circle.
            val bgRes = when (pair.courseType) {
                CourseType.Foundation.value -> R.drawable.circle_blue
                CourseType.LanguageBuilder.value -> R.drawable.circle_light_blue
                CourseType.Intermediate.value -> R.drawable.circle_purple
                CourseType.Vocabulary.value -> R.drawable.circle_light_pink
                CourseType.Insider.value -> R.drawable.circle_pink
                else -> R.drawable.circle_transparent
            }
            val userCourse = userCourses.firstOrNull { course ->
                course.courseId == pair.id
            }
            // Progress is timestamp times 100 divided by the course duration, rounded, e.g. 450.0
            // over 1800.0 gives 25. A course with no user record gives 0.
            val totalCompletion = ((userCourse?.timestamp ?: 0.0) * 100)
            // A missing or non-positive duration falls back to 1.0 to avoid dividing by zero.
            val totalDuration = (pair.courseLengthDuration?.takeIf { it > 0.0 } ?: 1.0)
            val percentage = (totalCompletion / totalDuration).roundToInt()
            ExpandableCourse(title, bgRes, percentage)
        }
        dashboard.setCourseList(courses)
    }

    private fun navigateToFactoid(){
        // Returns early when the fragment is not attached, because getString and findNavController
        // need it.
        if(!isAdded) return
        RxBus.publish(RxBusEvent.DashboardFactorIdShowedEvent())
        val title = getString(R.string.dashboard)
        val directions = MainFragmentDirections.actionGlobalFactoidFragment(
            null,
            title,
            false,
            "dashboard.html"
        )
        findNavController().navigate(directions)
        // Marked shown after navigating, so the popup chain moves past the factoid on later
        // passes.
        session.isDashboardFactoidShow = true
    }

    override fun onSettingClicked() {
        // Publishes the navigation event on RxBus with its first flag set, for another screen to
        // act on.
        RxBus.publish(RxBusEvent.DashboardNavigation(true))
    }

    override fun onFactorIdClicked() {
        navigateToFactoid()
    }

    override fun onReviewRoomClicked() {
        // Skips navigation when the fragment is detached.
        if(!isAdded || activity == null) return
        // Opens review audio for the selected course with an empty id array.
        findNavController().navigate(MainFragmentDirections.actionMainToReviewAudioFragment(session.selectedCourseId, intArrayOf()))
    }

    override fun onGlobeClicked() {
        // Publishes the navigation event with only the third flag set.
        RxBus.publish(RxBusEvent.DashboardNavigation(false,false,true,false,false,false))
    }

    override fun onStudySessionBlock() {
        // Opens the weekly goal screen from the study-session block.
        findNavController().navigate(MainFragmentDirections.actionMainToMyGoal())
    }
}
