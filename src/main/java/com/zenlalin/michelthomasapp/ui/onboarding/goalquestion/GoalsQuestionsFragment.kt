/*
 * Hosts a four-page onboarding questionnaire in a ViewPager2 whose pages change only through the
 * bottom Back/Next buttons, with a tab indicator and a progress bar tracking the current page. The
 * child pages talk to it over RxBus: BottomButtonVisibility events set the button labels and
 * whether Next is enabled, and TimerPickerViewEvents record whether the time picker holds valid
 * data. Pressing Next first publishes GoalQuestionActionNext with the next page number, then
 * either advances or, from the last page, navigates to the reminders screen. The left button and
 * system back step backwards, and leave the flow when already on the first page.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentGoalsQuestionsBinding
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.four.GoalQuestionFourFragment
import com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.one.GoalQuestionOneFragment
import com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.three.GoalQuestionThreeFragment
import com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.two.GoalQuestionTwoFragment
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import io.reactivex.rxjava3.disposables.Disposable

class GoalsQuestionsFragment : BaseFragment<FragmentGoalsQuestionsBinding>() {

    /**
     * Kept in its own field so onDestroyView can dispose the time-picker subscription; it is
     * assigned in onViewCreated, which must run before onDestroyView reads it.
     */
    private lateinit var rxTimerPickerViewDisposable: Disposable

    /**
     * Last validity flag reported by the time picker, which gates the Next step from page index 2
     * to 3. It starts false, so that step is blocked until an event reports valid data.
     */
    private var isTimePickerDataValid = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGoalsQuestionsBinding {
        return FragmentGoalsQuestionsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().changeStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.mt_light_purple),
            true
        )

        // Next stays disabled until a page publishes a BottomButtonVisibility event that enables
        // it.
        binding.bottomButtonLayouts.rightButton.isEnabled = false

        //Pages are changed only through the bottom buttons, swiping is disabled.
        binding.pager.isUserInputEnabled = false

        val pagerAdapter = GoalsQuestionScreenAdapter(this)
        binding.pager.adapter = pagerAdapter

        // The empty configuration lambda leaves the tabs unlabelled, so the tab layout only marks
        // the position.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position -> }.attach()

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the progress bar in step with every page change, whether it comes from the
                // buttons or from a back press.
                updateProgressBar()
            }
        })

        // The pages drive the bottom bar: each event replaces both button labels and the Next
        // enabled state.
        setRxDisposable(RxBus.listen(RxBusEvent.BottomButtonVisibility::class.java).subscribe { bottomMenuState: RxBusEvent.BottomButtonVisibility ->
            setButtonLabels(
                bottomMenuState.leftButtonText,
                bottomMenuState.rightButtonText
            )
            binding.bottomButtonLayouts.rightButton.isEnabled = bottomMenuState.isNextEnabled
        })

        rxTimerPickerViewDisposable =
            RxBus.listen(RxBusEvent.TimerPickerViewEvents::class.java).subscribe {
                isTimePickerDataValid = it.isTheDataCorrect
            }

        /**
         * Bottom Buttons
         */
        binding.bottomButtonLayouts.leftButton.setOnClickListener {
            // position is the previous page index, while nextPage is one-based; nextPage equals
            // itemCount only on the last page, e.g. currentItem 3 gives 4.
            val position = binding.pager.currentItem - 1
            val nextPage = binding.pager.currentItem + 1

            // Ignores clicks that arrive while the fragment is not attached to an activity.
            if (!isAdded || activity == null)
                return@setOnClickListener

            when {
                binding.pager.currentItem == 0 -> findNavController().navigateUp()
                nextPage == pagerAdapter.itemCount -> {
                    // On the last page the left button leaves the questionnaire: without a session
                    // tmpUser it goes to the login screen, otherwise to account creation.
                    if (session.tmpUser == null) {
                        val action =
                            GoalsQuestionsFragmentDirections.actionGoalsQuestionsFragmentToMtLoginMainFragment()
                        findNavController().navigate(action)
                    } else {
                        val action =
                            GoalsQuestionsFragmentDirections.actionGoalsQuestionsFragmentToCreateAccountFragment()
                        findNavController().navigate(action)
                    }
                }
                else -> navigate(position)
            }
        }

        binding.bottomButtonLayouts.rightButton.setOnClickListener {

            if (!this.isAdded || this.activity == null)
                return@setOnClickListener

            // Published before any page change, carrying the one-based number of the current page,
            // so listeners receive it even when the step below is blocked.
            val rbEvent = RxBusEvent.GoalQuestionActionNext(binding.pager.currentItem + 1)
            RxBus.publish(rbEvent)

            // page is the target index: from currentItem 0 it is 1, and from the last index 3 it
            // equals itemCount 4, which leaves for the reminders screen instead of paging.
            when (val page = binding.pager.currentItem + 1) {
                pagerAdapter.itemCount -> findNavController().navigate(
                    GoalsQuestionsFragmentDirections.actionGoalsQuestionsFragmentToAddRemindersFragment()
                )
                1 -> navigate(page)
                2 -> navigate(page)
                // Moving onto the fourth page requires the time picker on the third to have
                // reported valid data; otherwise the click does nothing beyond publishing the
                // event above.
                3 -> {
                    if (isTimePickerDataValid)
                        navigate(page)
                }
                else -> {

                }
            }
        }
        // Default labels, used until a page publishes its own.
        setButtonLabels(getString(R.string.back), getString(R.string.next))
        updateProgressBar()
    }

    private fun navigate(next: Int) {
        binding.pager.setCurrentItem(next, true)
    }

    private fun setButtonLabels(left: String, right: String) {
        binding.bottomButtonLayouts.leftButton.text = left
        binding.bottomButtonLayouts.rightButton.text = right
    }

    private fun updateProgressBar() {
        // Maps each of the four pages to a quarter: index 0 gives 25 percent and index 3 gives
        // 100. The factor assumes exactly four pages.
        val progress = (binding.pager.currentItem + 1.0f) * 25
        binding.roundedCornerProgressBar.setProgressPercentage(progress.toDouble(), true)
    }

    /**
     * System back mirrors the left button's backward step but without animation, and never
     * triggers the login or account-creation exit.
     */
    override fun onBackPressed() {
        if (binding.pager.currentItem == 0) {
            findNavController().navigateUp()
        } else if (binding.pager.currentItem > 0) {
            binding.pager.setCurrentItem(binding.pager.currentItem - 1, false)
        }
    }

    /**
     * Only the time-picker subscription is disposed here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!rxTimerPickerViewDisposable.isDisposed)
            rxTimerPickerViewDisposable.dispose()
    }

    /**
     * Creates a fresh question fragment for each position; FragmentStateAdapter saves and restores
     * their state as pages leave and return.
     */
    class GoalsQuestionScreenAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = 4

        /**
         * Any position outside 0 to 2 falls through to the fourth question.
         */
        override fun createFragment(position: Int): Fragment {

            return when (position) {
                0 -> GoalQuestionOneFragment.newInstance()
                1 -> GoalQuestionTwoFragment.newInstance()
                2 -> GoalQuestionThreeFragment.newInstance()
                else -> GoalQuestionFourFragment.newInstance()
            }
        }
    }
}
