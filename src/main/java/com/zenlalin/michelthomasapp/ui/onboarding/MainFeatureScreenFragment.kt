/*
 * Runs an auto-advancing carousel of six onboarding feature pages, with a skip button and a
 * sign-in link that both navigate away. A ViewPager2 fed by the nested adapter shows the pages,
 * with tab indicators attached by TabLayoutMediator. A three-second CountDownTimer moves to the
 * next page on each finish, wrapping from last to first, and restarts itself. The page-change
 * callback cancels the timer while the user drags, restarts it when scrolling goes idle and
 * relabels the skip button on the last page. The timer is cancelled in onDestroyView before the
 * superclass call.
 */
package com.zenlalin.michelthomasapp.ui.onboarding

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentMainFeatureScreenBinding
import com.zenlalin.michelthomasapp.databinding.FragmentMainFeatureViewPagerBinding
import com.zenlalin.michelthomasapp.models.Onboarding
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor

class MainFeatureScreenFragment : BaseFragment<FragmentMainFeatureScreenBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainFeatureScreenBinding =
        FragmentMainFeatureScreenBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().changeStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.mt_light_purple
            ), true
        )

        val pager = binding.pager
        val listOfMainContent = listOf(
            Onboarding(
                drawable = R.drawable.listening,
                title = getString(R.string.start_title1),
                description = getString(R.string.start_description1),
            ),
            Onboarding(
                drawable = R.drawable.list,
                title = getString(R.string.start_title2),
                description = getString(R.string.start_description2),
            ),
            Onboarding(
                drawable = R.drawable.flashcards,
                title = getString(R.string.start_title3),
                description = getString(R.string.start_description3),
            ),
            Onboarding(
                drawable = R.drawable.thumbs_up,
                title = getString(R.string.start_title4),
                description = getString(R.string.start_description4),
            ),
            Onboarding(
                drawable = R.drawable.mobile_smile,
                title = getString(R.string.start_title5),
                description = getString(R.string.start_description5),
            ),
            Onboarding(
                drawable = R.drawable.alarm_01,
                title = getString(R.string.start_title6),
                description = getString(R.string.start_description6),
            )

        )

        pager.adapter = MainFeaturePagerAdapter(listOfMainContent)


        // The tab configuration is empty, so tabs act only as page indicators with no text.
        TabLayoutMediator(binding.tabLayout, pager) { _, _ ->

        }.attach()

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With six pages, position 5 gives 5 + 1 == 6, which matches itemCount and shows
                // the next label. A null adapter never matches.
                if (position + 1 == binding.pager.adapter?.itemCount) {
                    binding.skipButton.text = getString(R.string.next)
                } else {
                    binding.skipButton.text = getString(R.string.skip)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                when (state) {
                    // Going idle after a swipe or a programmatic page change restarts the
                    // countdown, dragging stops it, and settling is ignored.
                    ViewPager2.SCROLL_STATE_IDLE -> startTimer()
                    ViewPager2.SCROLL_STATE_DRAGGING -> cancelTimer()
                }
            }
        })

        pager.clipToPadding = false
        pager.clipChildren = false
        // A limit of 6 is at least the page count, so every page is kept bound offscreen.
        pager.offscreenPageLimit = 6

        binding.skipButton.setOnClickListener {
            if (isAdded && activity != null) {
                findNavController().navigate(
                    MainFeatureScreenFragmentDirections.actionMainFeatureScreenFragmentToLanguageChoiceFragment()
                )
            }
        }

        binding.signInTextLbl.setOnClickListener {
            if (isAdded && activity != null) {
                findNavController().navigate(R.id.action_global_mtSignInFragment)
            }
        }

        // Starts the first countdown; after this, onFinish and the idle callback keep restarting
        // it.
        startTimer()
    }

    override fun onBackPressed() {
        // Back on the first page closes the activity; on any later page it steps back one page
        // with animation.
        if (binding.pager.currentItem == 0) {
            requireActivity().finish()
        } else if (binding.pager.currentItem > 0) {
            binding.pager.setCurrentItem(binding.pager.currentItem - 1, true)
        }
    }

    override fun onDestroyView() {
        cancelTimer()
        super.onDestroyView()
    }

    private fun cancelTimer() {
        countDownTimer.cancel()
    }

    private fun startTimer() {
        countDownTimer.start()
    }

    /**
     * startTimer and cancelTimer both act on this single instance. onTick does nothing, so only
     * the 3000 ms finish matters.
     */
    private val countDownTimer = object : CountDownTimer(
        3 * 1000,// 3 sec
        1000// 1 sec tick
    ) {
        override fun onTick(millisUntilFinished: Long) {
            // Not in use
        }

        override fun onFinish() {
            // With six pages the bound is 5, so currentItem 5 jumps to 0 without animation and
            // lower pages advance by one. A null adapter makes the bound 0, so any page wraps.
            if (binding.pager.currentItem >= binding.pager.adapter?.itemCount?.minus(1) ?: 0) {
                binding.pager.setCurrentItem(0, false)
            } else {
                binding.pager.setCurrentItem(binding.pager.currentItem + 1)
            }
            // Restarting from onFinish makes the carousel loop until cancelTimer is called.
            startTimer()
        }
    }

    /**
     * Binds each Onboarding item to one inflated page layout, and the item count is the size of
     * the list given at construction.
     */
    class MainFeaturePagerAdapter(private val listOfMainContent: List<Onboarding>) :
        RecyclerView.Adapter<MainFeaturePagerAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                FragmentMainFeatureViewPagerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = listOfMainContent[position]
            holder.configure(item)
        }

        override fun getItemCount(): Int = listOfMainContent.size

        class ViewHolder(val view: FragmentMainFeatureViewPagerBinding) :
            RecyclerView.ViewHolder(view.root) {
            /**
             * Copies the drawable, title and description onto the page's views each time a page is
             * bound.
             */
            fun configure(onboarding: Onboarding) {
                view.imageIlustration.setImageResource(onboarding.drawable)
                view.titleTextView.text = onboarding.title
                view.descriptionTextView.text = onboarding.description
            }
        }
    }
}
