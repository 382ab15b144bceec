/*
 * Hosts the app's home screen: five tab fragments share one container, and the bottom tabs choose
 * which one is attached. Tab clicks only write the chosen destination to the shared view model.
 * Its selectedTab value then drives both the analytics observer set in onCreate and switchMenu,
 * which marks the tab, sets status bar and style colours and swaps the child fragment. The same
 * lifecycle also raises one-off dialogs (goal, trial, course download, sync error) and turns
 * dashboard navigation requests into navigation calls. The flag isDashboardFactorIdShowing defers
 * the course download dialog until a FactorIdDismissEvent arrives.
 */
package com.zenlalin.michelthomasapp.ui.main

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentMainBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.Language
import com.zenlalin.michelthomasapp.ui.MTDialog
import com.zenlalin.michelthomasapp.ui.audioroom.MainLearningRoomFragment
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.ui.charity.CharityFragment
import com.zenlalin.michelthomasapp.ui.dashboard.DashboardFragment
import com.zenlalin.michelthomasapp.ui.flashcard.mainflashcard.MainFlashCardFragment
import com.zenlalin.michelthomasapp.ui.phraselist.PhraseListFragment
import com.zenlalin.michelthomasapp.utils.Destination
import com.zenlalin.michelthomasapp.utils.FirebaseAnalyticsUtil
import com.zenlalin.michelthomasapp.utils.FirebaseEvent
import com.zenlalin.michelthomasapp.utils.LearningRoomModes
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

/**
 * Implements the navigation bar listener interfaces, but its overrides only log and keep no
 * selection state; tabs are driven by click listeners and the view model.
 */
class MainFragment : BaseFragment<FragmentMainBinding>(), MtComponents, NavigationBarView.OnItemSelectedListener,
    NavigationBarView.OnItemReselectedListener {
    /**
     * Tags under which the tab fragments are added to childFragmentManager; the lazy fields look
     * fragments up by these same strings, so they must stay unique and unchanged.
     */
    companion object {
        const val TAB_DASHBOARD = "TAB_DASHBOARD"
        const val TAB_PHRASE_LIST = "TAB_PHRASE_LIST"
        const val TAB_LEARNING_ROOM = "TAB_LEARNING_ROOM"
        const val TAB_FLASHCARDS = "TAB_FLASHCARDS"
        const val TAB_CHARITY = "TAB_CHARITY"
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainBinding =
        FragmentMainBinding.inflate(inflater, container, false)

    /**
     * sharedViewModel scopes the model to the activity, so its LiveData values outlive this
     * fragment and are delivered again to a new instance.
     */
    private val viewModel by sharedViewModel<MainViewModel>()
    private var currentLanguage: Language? = null
    private var currentCourse: Course? = null

    /**
     * True between DashboardFactorIdShowedEvent and FactorIdDismissEvent; while set, the course
     * download dialog is held back.
     */
    private var isDashboardFactorIdShowing = false
    /**
     * Reuses the fragment that the child manager restored under the tag, creating one only when
     * none exists, so recreation does not add duplicate tab fragments.
     */
    private val fragmentDashboard by lazy { (childFragmentManager.findFragmentByTag(TAB_DASHBOARD) as? DashboardFragment) ?: DashboardFragment.newInstance() }
    private val fragmentPhraseList by lazy { (childFragmentManager.findFragmentByTag(TAB_PHRASE_LIST) as? PhraseListFragment) ?: PhraseListFragment.newInstance() }
    private val fragmentLearningRoom by lazy { (childFragmentManager.findFragmentByTag(TAB_LEARNING_ROOM) as? MainLearningRoomFragment) ?: MainLearningRoomFragment.newInstance() }
    private val fragmentFlashcards by lazy { (childFragmentManager.findFragmentByTag(TAB_FLASHCARDS) as? MainFlashCardFragment) ?: MainFlashCardFragment.newInstance() }
    private val fragmentCharity by lazy { (childFragmentManager.findFragmentByTag(TAB_CHARITY) as? CharityFragment) ?: CharityFragment.newInstance() }
    /**
     * Order here defines the tab indexes used by switchMenu: 0 dashboard, 1 phrase list, 2
     * learning room, 3 flashcards, 4 charity.
     */
    private val fragments by lazy {
        arrayOf(
            fragmentDashboard,
            fragmentPhraseList,
            fragmentLearningRoom,
            fragmentFlashcards,
            fragmentCharity
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, so the counter also grows on recreation;
        // checkIfShowGoalNotification reads the value just incremented.
        session.sessionCount += 1
        checkIfShowGoalNotification()
        Firebase.analytics.setUserId(session.userId.toString())

        // An id of 0 means nothing has been chosen yet, so no load or sync is started.
        session.selectedLanguageId.let {
            if (it != 0) {
                viewModel.getLanguageId(it)
            }
        }

        session.selectedCourseId.let {
            if (it != 0) {
                viewModel.syncData(it)
            }
        }

        // Only on first creation: after a restore the child manager already holds the five tagged
        // fragments, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            val ft = childFragmentManager.beginTransaction()
            ft.add(R.id.fragmentContainer, fragmentDashboard, TAB_DASHBOARD)
            ft.add(R.id.fragmentContainer, fragmentPhraseList, TAB_PHRASE_LIST)
            ft.add(R.id.fragmentContainer, fragmentLearningRoom, TAB_LEARNING_ROOM)
            ft.add(R.id.fragmentContainer, fragmentFlashcards, TAB_FLASHCARDS)
            ft.add(R.id.fragmentContainer, fragmentCharity, TAB_CHARITY)
            // All five are added then detached in one transaction; the first switchMenu call
            // attaches just the selected one.
            ft.detach(fragmentDashboard)
            ft.detach(fragmentPhraseList)
            ft.detach(fragmentLearningRoom)
            ft.detach(fragmentFlashcards)
            ft.detach(fragmentCharity).commit()
        }

        // Reads a result left by another destination under learning_room_mode; the value only
        // changes style while the learning room tab is selected.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Int>("learning_room_mode")
            ?.observe(this) {
                switchUiStyles(it)
            }

        // Shows the download dialog only if none is open and the factor id dialog is not on
        // screen; otherwise the FactorIdDismissEvent handler shows it later.
        viewModel.navigateToDownloadScreen.observe(this) {
            if (it && courseDownloadDialog == null && !isDashboardFactorIdShowing) {
                showCourseDownloadSDialog()
            }
        }

        viewModel.language.observe(this) {
            currentLanguage = it
        }
        viewModel.selectedCourse.observe(this) {
            currentCourse = it
        }

        // Observed with the fragment as owner, not the view, so a tab change is logged even while
        // the view does not exist; values matching no Destination log nothing.
        viewModel.selectedTab.observe(this) {
            when (it) {
                Destination.DASHBOARD.value -> {
                    FirebaseAnalyticsUtil.logEvent(
                        FirebaseEvent.ViewDashboard
                    )
                }

                Destination.PHRASE_LIST.value -> {
                    FirebaseAnalyticsUtil.logEvent(
                        FirebaseEvent.ViewPhraseList
                    )
                }

                Destination.LEARNING_ROOM.value -> {
                    FirebaseAnalyticsUtil.logEvent(
                        FirebaseEvent.ViewAudioRoom
                    )
                }

                Destination.FLASHCARDS.value -> {
                    FirebaseAnalyticsUtil.logEvent(
                        FirebaseEvent.ViewToFlashcards
                    )
                }

                Destination.CHARITY.value -> {
                    FirebaseAnalyticsUtil.logEvent(
                        FirebaseEvent.ViewCharity
                    )
                }
            }
        }

        // Observed with the fragment as owner, so a request can arrive with no view; the isAdded
        // and activity checks skip it then, and the request is not cleared.
        viewModel.dashboardNavigation.observe(this) {
            try {
                if (isAdded && activity != null) {
                    // Flags are tested in order and the first true one wins; for example, a
                    // request with both onSettingClicked and onReviewRoomClicked set opens only
                    // settings.
                    val navigation = when {
                        it.onSettingClicked -> {
                            MainFragmentDirections.actionGlobalToSettingsFragment()
                        }
                        it.onStudySessionBlock -> {
                            MainFragmentDirections.actionMainToMyGoal()
                        }
                        // Needs no navigation here, but the request is still cleared below.
                        it.onGlobeClicked -> {
                            null
                        }
                        // Navigates at once and yields null so the shared navigate call below is
                        // skipped; the empty int array passes no items.
                        it.onReviewRoomClicked -> {
                            findNavController().navigate(
                                MainFragmentDirections.actionMainToReviewAudioFragment(
                                    session.selectedCourseId,
                                    intArrayOf()
                                )
                            )
                            null
                        }
                        it.goToLearningRoom -> {
                            // With no course, nothing happens, yet the request is still cleared.
                            it.course?.let { course ->
                                findNavController().navigate(
                                    MainFragmentDirections.actionMainToWaitLearningRoomFragment(
                                        course,
                                        it.startTime,
                                        it.limitTime
                                    )
                                )
                            }
                            null
                        }
                        else -> null
                    }
                    // Only the settings and goal branches reach this call.
                    navigation?.let {
                        findNavController().navigate(navigation)
                    }
                    // The view model lives as long as the activity: a later home screen (after
                    // signing out and in) would replay this request, so it is handled once. The empty
                    // request it leaves behind is not reset again, or setting it here would loop.
                    if (it != RxBusEvent.DashboardNavigation()) viewModel.dashboardNavigation.value = RxBusEvent.DashboardNavigation()
                }
            } catch (e: Exception) {
                // Any exception from navigation or clearing is printed and the observer goes on;
                // the request may then stay uncleared.
                e.printStackTrace()
            }
        }

        viewModel.pushRegister()
    }

    /**
     * View-bound work goes here with viewLifecycleOwner, so observers that touch binding stop when
     * the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tab only records the destination; the view and fragment changes happen in
        // switchMenu, reached through the selectedTab observer.
        binding.tabDashboard.setOnClickListener {
            viewModel.setSelectedTab(Destination.DASHBOARD)
        }
        binding.tabPhraseList.setOnClickListener {
            viewModel.setSelectedTab(Destination.PHRASE_LIST)
        }
        binding.tabLearningRoom.setOnClickListener {
            viewModel.setSelectedTab(Destination.LEARNING_ROOM)
        }
        binding.tabFlashcards.setOnClickListener {
            viewModel.setSelectedTab(Destination.FLASHCARDS)
        }
        binding.tabCharity.setOnClickListener {
            viewModel.setSelectedTab(Destination.CHARITY)
        }
        viewModel.syncDataStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                // The loading bar is left as the layout sets it while loading and is hidden once a
                // result arrives.
                Resource.Status.LOADING -> {
                }
                Resource.Status.SUCCESS -> {
                    binding.loadingBar.visibility = View.GONE
                }
                // The retry reads session.selectedCourseId at click time, so it syncs whichever
                // course is selected then.
                Resource.Status.ERROR -> {
                    binding.loadingBar.visibility = View.GONE
                    AlertDialog.Builder(requireActivity())
                        .setMessage(getString(R.string.cannot_sync_data))
                        .setPositiveButton(getString(R.string.try_again)) { _, _ ->
                            viewModel.syncData(session.selectedCourseId)
                        }
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show()
                }
            }
        }

        setRxDisposable(RxBus.listen(RxBusEvent.DashboardFactorIdShowedEvent::class.java).subscribe {
            isDashboardFactorIdShowing = true
        })

        // If a download request came in while the factor id dialog was on screen, it is shown now,
        // once that dialog is gone.
        setRxDisposable(RxBus.listen(RxBusEvent.FactorIdDismissEvent::class.java).subscribe {
            if (viewModel.navigateToDownloadScreen.value == true
                && courseDownloadDialog == null
                && isDashboardFactorIdShowing
            ) {
                showCourseDownloadSDialog()
            }

            // The flag is cleared after the check above, which needs it to be true at that point.
            if (isDashboardFactorIdShowing) {
                isDashboardFactorIdShowing = false
            }
        })

        // Sets an initial selection from the session before the selectedTab observer runs; that
        // observer then applies the view model value, if one is set.
        switchMenu(session.learningRoomColorMode)
        startObservingValues()
    }

    /**
     * Non-null while a download dialog is held; it is cleared in onResume, so on each resume a new
     * download request may show it again.
     */
    private var courseDownloadDialog: Dialog? = null
    /**
     * The OK action checks that the fragment is still added, since the dialog can outlive it.
     */
    private fun showCourseDownloadSDialog() {
        courseDownloadDialog = MTDialog.show(
            requireActivity(),
            getString(R.string.download),
            getString(R.string.course_downloading),
            getString(R.string.ok), {
                if (isAdded && activity != null) {
                    val action = MainFragmentDirections.actionGlobalCourseDownloaderFragment(
                        userNavigatedFromSettings = false,
                        userNavigatedMainDownload = true,
                        selectedCourseId = session.selectedCourseId,
                        navigateFromHome = false
                    )
                    findNavController().navigate(action)
                }
            }
        )
        // The dialog cannot be dismissed by back or an outside tap; the OK button is the way out.
        courseDownloadDialog?.setCancelable(false)
    }

    private fun startObservingValues() {
        // Each tab value reruns switchMenu; set with the view lifecycle because switchMenu writes
        // to binding.
        viewModel.selectedTab.observe(viewLifecycleOwner) {
            switchMenu(it)
        }

        // Only the dark mode value gives the tab bar its themed colour; any other value makes it
        // white.
        viewModel.style.observe(viewLifecycleOwner) {
            if (it == LearningRoomModes.DARK_MODE.value) {
                binding.layoutTab.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.mt_main_tab_background_color,
                        null,
                    )
                )
            } else {
                binding.layoutTab.setBackgroundColor(
                    Color.WHITE
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, which hides it with INVISIBLE so the tab keeps its layout space.
        binding.tabLearningRoom.visibility = View.VISIBLE
        // Drops the reference without dismissing, so a later request can open a fresh dialog.
        courseDownloadDialog = null
        if (session.isLoggedIn) {
            viewModel.reloadCourseIfNeeded()
        }
        // The badge follows the session flag, which switchMenu clears when the flashcards tab is
        // chosen.
        if (session.newFlashcardUnlocked) {
            binding.icFlashcardNotification.visibility = View.VISIBLE
        } else {
            binding.icFlashcardNotification.visibility = View.GONE
        }
        Timber.d(
            "selectedItemId " + session.destination
        )
        checkIfNeedToShowTrialNotification()
    }

    override fun onPause() {
        binding.tabLearningRoom.visibility = View.INVISIBLE
        super.onPause()
    }

    /**
     * The stored time is epoch milliseconds, and 0 means no reminder is pending; for example, a
     * stored 1000 shows the dialog on the first resume at or after that millisecond.
     */
    private fun checkIfNeedToShowTrialNotification() {
        val time = session.nextTimeShowTrialNotification
        if (time > 0 && Date().time >= time) {
            // Courses already bought get no dialog, but the reminder is still reset below.
            if (session.purchasedCourseIds.contains(session.selectedCourseId).not()) {
                MTDialog.show(
                    requireActivity(),
                    null,
                    getString(R.string.msg_trial_notification),
                    getString(R.string.go_to_courses), {
                        findNavController().navigate(
                            MainFragmentDirections.actionGlobalToLanguageChoice(
                                true,
                                session.selectedLanguageId
                            )
                        )
                    },
                    getString(R.string.cancel)
                )
            }
            // Reset whether or not the dialog was shown, so the reminder fires at most once per
            // stored time.
            session.nextTimeShowTrialNotification = 0
        }
    }

    private fun checkIfShowGoalNotification() {
        // Shown when the count is a multiple of 3, such as 3 or 6, and no weekly goal is set (0);
        // a count of 4 shows nothing.
        if ((session.sessionCount % 3) == 0 && session.noOfTimePerWeekPref == 0) {
            MTDialog.show(
                requireActivity(),
                getString(R.string.title_set_your_goal),
                getString(R.string.msg_set_your_goal),
                getString(R.string.go_to_settings),
                {
                    if (isAdded && activity != null) {
                        findNavController().navigate(
                            MainFragmentDirections.actionGlobalToSettingsFragment()
                        )
                    }
                },
                getString(R.string.no_thanks)
            )
        }
    }

    /**
     * The owner may deliver a mode while the view is gone, so _binding is checked before binding
     * is read.
     */
    private fun switchUiStyles(mode: Int) {
        if (_binding != null)
            if (binding.tabLearningRoom.isSelected) {
                viewModel.setSelectedStyle(mode)
            }
    }

    /**
     * Returning true tells the bar to show the item as selected; nothing else changes.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        Timber.d(
            "selectedItemId " + session.destination
        )
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        Timber.d(
            "selectedItemId " + session.destination
        )
    }

    /**
     * A destination that matches no branch leaves every tab unselected and does not change the
     * fragment or colours.
     */
    private fun switchMenu(destinationId: Int) {
        // All flags are cleared first so that only the branch below sets one, keeping a single
        // selected tab.
        binding.tabDashboard.isSelected = false
        binding.tabPhraseList.isSelected = false
        binding.tabLearningRoom.isSelected = false
        binding.tabFlashcards.isSelected = false
        binding.tabCharity.isSelected = false
        if (destinationId == Destination.DASHBOARD.value) {
            requireActivity().changeStatusBarColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.learning_room_color
                )
            )
            binding.bgTabLearningRoom.setBackgroundResource(R.drawable.bg_menu_learning_room)
            binding.tabDashboard.isSelected = true
            viewModel.setSelectedStyle(LearningRoomModes.LIGHT_MODE.value)
            setSelectedTabIndex(0)
        } else if (destinationId == Destination.PHRASE_LIST.value) {
            requireActivity().changeStatusBarColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mt_light_purple
                ),
                true
            )
            binding.bgTabLearningRoom.setBackgroundResource(R.drawable.bg_menu_learning_room)
            binding.tabPhraseList.isSelected = true
            viewModel.setSelectedStyle(LearningRoomModes.LIGHT_MODE.value)
            setSelectedTabIndex(1)
        } else if (destinationId == Destination.LEARNING_ROOM.value) {
            binding.bgTabLearningRoom.setBackgroundResource(R.drawable.bg_menu_learning_room)
            binding.tabLearningRoom.isSelected = true
            viewModel.setSelectedStyle(LearningRoomModes.DARK_MODE.value)
            requireActivity().changeStatusBarColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.learning_room_color
                )
            )
            setSelectedTabIndex(2)
        } else if (destinationId == Destination.FLASHCARDS.value) {
            requireActivity().changeStatusBarColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mt_light_purple
                ),
                true
            )
            binding.bgTabLearningRoom.setBackgroundResource(R.drawable.bg_menu_learning_room)
            // Opening flashcards counts as seeing the new content, so both unlock flags and the
            // badge are cleared.
            session.newFlashcardUnlocked = false
            session.newFlashcardBlockUnlocked = false
            binding.icFlashcardNotification.visibility = View.GONE
            binding.tabFlashcards.isSelected = true
            viewModel.setSelectedStyle(LearningRoomModes.LIGHT_MODE.value)
            setSelectedTabIndex(3)
        } else if (destinationId == Destination.CHARITY.value) {
            requireActivity().changeStatusBarColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.learning_room_color
                )
            )
            // Only the charity tab puts the dark background behind the learning room tab; the
            // other branches set the light one.
            binding.bgTabLearningRoom.setBackgroundResource(R.drawable.bg_menu_learning_room_dark)
            binding.tabCharity.isSelected = true
            viewModel.setSelectedStyle(LearningRoomModes.DARK_MODE.value)
            setSelectedTabIndex(4)
        }
    }

    /**
     * commit() schedules the swap and does not run it at once; one transaction covers the attach
     * and all detaches.
     */
    private fun setSelectedTabIndex(index: Int) {
        childFragmentManager.beginTransaction().selectFragment(
            index
        ).commit()
    }

    // Attaches the fragment at the selected index and detaches all others
    private fun FragmentTransaction.selectFragment(selectedIndex: Int): FragmentTransaction {
        // Detaching keeps each fragment in the manager with its state but removes its view, so
        // switching tabs rebuilds the view and not the fragment.
        fragments.forEachIndexed { index, fragment ->
            if (index == selectedIndex) {
                attach(fragment)
            } else {
                detach(fragment)
            }
        }
        return this
    }
}
