/*
 * Lets the user pick a course of one language from a swiping pager, then buy it through the Play
 * Billing library, start a free trial, switch to an owned course or download it again. The
 * language is loaded by the id in the navigation arguments, and its bundle and course SKUs are
 * fetched as products; once both the language and the products exist, the pager adapter is built.
 * A purchase flows from the billing listener into purchased, which acknowledges it, then verify
 * sends the matching receipts to the view model, and onCoursePurchased records the bought course
 * ids in the session, updates the profile and routes onward through a single congratulations
 * dialog. The text, visibility and enabled state of the bottom buttons are recomputed by
 * currentSelectedCourse whenever the page, the purchases or the loading state change. The billing
 * connection is opened in onCreate and closed in onDestroy.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.billing.Billing
import com.zenlalin.michelthomasapp.databinding.FragmentCourseSelectionScreenBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.CourseSimple
import com.zenlalin.michelthomasapp.models.CourseType
import com.zenlalin.michelthomasapp.models.CurrentCourse
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.models.Language
import com.zenlalin.michelthomasapp.models.LanguagePurchase
import com.zenlalin.michelthomasapp.models.ReceiptBody
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.MTDialog
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.ui.main.MainViewModel
import com.zenlalin.michelthomasapp.utils.AppConstants
import com.zenlalin.michelthomasapp.utils.FirebaseAnalyticsUtil
import com.zenlalin.michelthomasapp.utils.FirebaseEvent
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.utils.showToast
import com.zenlalin.michelthomasapp.views.Navigation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.ArrayList
import java.util.Date

class CourseSelectionScreenFragment : BaseFragment<FragmentCourseSelectionScreenBinding>(),
    Navigation.Listener, MtComponents {

    /**
     * Supplies selectedLanguageId, userNavigatedFromSettings and navigateFromHome, which pick the
     * language and decide where the back and trial flows lead.
     */
    private val args: CourseSelectionScreenFragmentArgs by navArgs()
    private val viewModel: CourseSelectionScreenFragmentViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()
    /**
     * Stays null until the language observer succeeds, and initAdapter and purchaseCourse do
     * nothing while it is null.
     */
    private var language: Language? = null
    /**
     * Starts at -1; any value of zero or less makes getProfile, currentSelectedCourse and
     * navigateToCourseDownloadScreen fall back to the first course of the language.
     */
    private var selectedCourseId: Int = -1
    /**
     * Holds the language bundle SKU first, when there is one, and then one entry per course; it is
     * sent to billing once the service is connected.
     */
    private val skuInAppList = ArrayList<String>()
    /**
     * Replaced as a whole on each product fetch, handed to the adapter, and searched to set
     * selectedProduct for the current page.
     */
    private val skuProducts = ArrayList<ProductDetails>()
    private var selectedProduct: ProductDetails? = null

    private var adapter: CourseSelectionScreenViewPagerAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Last page index reported by the pager's page-change callback.
     */
    var correctPosition: Int = 0
    private var isPurchased: Boolean = false
    private var isPurchasePressed: Boolean = false
    private var courseList = ArrayList<CourseSimple>()
    /**
     * Holds the congratulations dialog; because it is never cleared, showDialogAfterPurchase shows
     * it at most once for each fragment instance.
     */
    private var dialog: MTDialog? = null
    private var isDeletePress: Boolean = false
    /**
     * Created lazily because requireContext needs the fragment to be attached; the first access is
     * billing.connect in onCreate.
     */
    private val billing by lazy {
        Billing(requireContext(), PaywallBillingListener())
    }

    /**
     * Inner class, so every billing event can reach this fragment's lists, adapter and binding
     * directly.
     */
    inner class PaywallBillingListener : Billing.Listener {
        override fun billingServiceDisconnected(billing: Billing) {
            billing.listener = null
        }

        override fun billingPurchasesUpdated(billing: Billing, purchases: List<Purchase>) {
            purchased(billing, purchases)
        }

        override fun billingDidQueryPurchases(billing: Billing, purchases: List<Purchase>) {
            verifyPurchasedHistory(purchases)
        }

        override fun billingDidAcknowledgePurchases(
            billing: Billing,
            productTokens: List<String>
        ) {
        }

        /**
         * Products may arrive after the view is gone, so the binding is accessed with a null
         * check; posting to the pager runs initAdapter on the UI thread. If the courses are not
         * loaded yet, the language observer fetches the products again later, so no adapter is
         * built from an empty course list.
         */
        override fun billingDidFetchProducts(billing: Billing, products: List<ProductDetails>) {
            skuProducts.clear()
            skuProducts.addAll(products)
            if (courseList.isNotEmpty()) {
                _binding?.pager?.post { initAdapter() }
            }
        }

        /**
         * The loading bar is always hidden here, but the toast appears only when the failure
         * message equals the already-owned string resource.
         */
        override fun billingFailure(billing: Billing, t: Throwable) {
            _binding?.loadingBar?.visibility = View.GONE
            activity?.let {
                if (t.message == getString(R.string.item_already_owned)) {
                    Toast.makeText(
                        requireActivity(),
                        "You are owned this item. Please use restore instead of purchase!",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        override fun billingUserCancelled(billing: Billing) {
        }

        /**
         * Covers the case where the language loaded before the connection was ready; if the SKU
         * list is still empty, the language observer starts the fetch instead.
         */
        override fun billingServiceConnected(billing: Billing) {
            super.billingServiceConnected(billing)
            if (skuInAppList.isNotEmpty()) {
                billing.fetchInAppProducts(skuInAppList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Connecting this early lets the product fetch start as soon as the language supplies its
        // SKUs.
        billing.connect()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCourseSelectionScreenBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().changeStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.mt_white),
            false
        )
        binding.navigation.listener = this
        // The result arrives through the viewModel.language observer registered below, not as a
        // return value.
        viewModel.getLanguageById(args.selectedLanguageId)

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                correctPosition = position
                // While the loading bar is visible, swiping skips the update, because
                // currentSelectedCourse would turn the bottom buttons back on during a
                // verification or deletion that disabled them.
                if (binding.loadingBar.visibility == View.GONE) {
                    currentSelectedCourse()
                }
            }
        })

        binding.pager.apply {
            clipToPadding = false
            clipChildren = false
            // Keeps up to six pages on each side attached, and with clipping off, neighbouring
            // pages can be drawn inside the pager's padding.
            offscreenPageLimit = 6
        }

        binding.privacyTextView.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://publisher.example/privacy-notice/")
                )
            )
        }

        binding.termConditionTextView.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app.example/terms-and-conditions/")
                )
            )
        }

        // Initial labels only; checkingCourseStatus sets them again for each page.
        binding.bottomButtonLayouts.leftButton.text = getString(R.string.purchase)
        binding.bottomButtonLayouts.rightButton.text = getString(R.string.free_trail)

        // For a course already owned this offers a re-download, which deletes the audio first;
        // otherwise it starts the purchase flow.
        binding.bottomButtonLayouts.leftButton.setOnClickListener {
            checkingPurchaseStatusToDeleteAudio()
        }

        // Right button, labelled free trial or switch. Coming from settings, an owned course or a
        // logged-in switch asks for confirmation first, and any other case saves the profile and
        // then moves on. Otherwise, receipts that a guest stored earlier are verified, or the
        // download routing runs directly.
        binding.bottomButtonLayouts.rightButton.setOnClickListener {
            Timber.d("selectedLanguageId ${session.selectedLanguageId}")

            session.selectedCourseId = selectedCourseId
            session.selectedLanguageId = args.selectedLanguageId

            if (args.userNavigatedFromSettings) {
                // A page with no course gives id 0, which counts as purchased only if 0 is among
                // the session's purchased ids.
                val coursePurchased = isCoursePurchased(adapter?.getCourse(binding.pager.currentItem)?.id ?: 0)
                if (coursePurchased) {
                    MTDialog.show(requireActivity(), getString(R.string.switch_course), getString(R.string.msg_switch_course_purchased),
                        getString(R.string.yes), {
                            // With all three arguments empty or false, next pops back for a
                            // logged-in user and opens the goal screen for a guest.
                            next(false, false, emptyList())
                        }, getString(R.string.cancel), {

                        })
                } else {
                    // session.selectedCourseId was just set from selectedCourseId, so this tests
                    // the id of the page's course; -1 also passes.
                    if (session.isLoggedIn && session.selectedCourseId != 0) {
                        MTDialog.show(requireActivity(), getString(R.string.switch_course), getString(R.string.msg_switch_course),
                            getString(R.string.yes), {
                                next(false, false, emptyList())
                            }, getString(R.string.cancel), {

                            })
                    } else {
                        bottomButtonsEnableOrDisable(false)
                        getProfile {
                            next(false, false, emptyList())
                        }
                    }
                }
            } else {
                bottomButtonsEnableOrDisable(false)
                // Filled by purchased only while the user is not logged in.
                val receipts = session.purchasedReceipts
                if (receipts.isNullOrEmpty()) {
                    checkingPurchaseToDownloadData()
                } else {
                    verify(receipts)
                }
            }
        }

        // After a successful delete, the download routing runs again only when the deleted page's
        // course is the session's current course; an error leaves the screen.
        viewModel.deleteAudioStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    if (selectedCourseId == session.selectedCourseId) {
                        checkingPurchaseToDownloadData()
                    }
                    bottomButtonsEnableOrDisable(true)
                    binding.loadingBar.visibility = View.GONE
                }
                Resource.Status.ERROR -> {
                    bottomButtonsEnableOrDisable(true)
                    binding.loadingBar.visibility = View.GONE
                    onBackPressed()
                }
                Resource.Status.LOADING -> {
                    bottomButtonsEnableOrDisable(false)
                    binding.loadingBar.visibility = View.VISIBLE
                }
            }
        }

        viewModel.language.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    // A SUCCESS result without data does nothing, so the loading bar and button
                    // layout stay as the loading branch left them.
                    result.data?.let { language ->
                        this.language = language
                        binding.navigation.setTitleLbl(language.title.toString())
                        this.courseList.clear()
                        this.courseList.addAll(language.courses)

                        skuInAppList.clear()
                        // The bundle SKU goes first, so it is fetched together with the per-course
                        // SKUs.
                        language.bundleSkuAndroid?.let {
                            skuInAppList.add(it)
                        }
                        skuInAppList.addAll(language.courses.mapNotNull { it.skuAndroid ?: "" })
                        binding.bottomButtonLayouts.leftButton.isEnabled = true
                        binding.loadingBar.visibility = View.GONE
                        // The adapter is built when the products come back, in
                        // billingDidFetchProducts.
                        fetchInAppProducts()
                        // On the first load the adapter is still null, so this takes the fallback
                        // branch that picks the first course and sets the buttons for the language
                        // as a whole.
                        currentSelectedCourse()
                    }
                }
                Resource.Status.ERROR -> {
                    binding.bottomButtonLayouts.leftButton.isEnabled = true
                    binding.loadingBar.visibility = View.GONE
                    bottomButtonsEnableOrDisable(true)
                    requireContext().showToast(result.message ?: "")
                }
                else -> {
                    binding.bottomButtonLayouts.root.visibility = View.GONE
                    binding.loadingBar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Loads the user, sets their current course to selectedCourseId and saves it. For example, -1
     * with a first course of 12 stores 12. completed runs after the save whether it succeeded or
     * not, or at once when no user is returned.
     */
    private fun getProfile(completed: () -> Unit) {
        binding.loadingBar.visibility = View.VISIBLE
        viewModel.getCurrentUser { user ->
            runOnUiThread {
                binding.loadingBar.visibility = View.GONE
                user?.let {
                    if (selectedCourseId <= 0) {
                        selectedCourseId = language?.courses?.firstOrNull()?.id ?: 0
                    }
                    user.currentCourse = CurrentCourse(courseId = selectedCourseId)
                    updateProfile(it) {
                        completed.invoke()
                    }
                } ?: kotlin.run {
                    completed.invoke()
                }
            }
        }
    }

    /**
     * Sets the selected course and the button state from the current page. A page with a course
     * sets selectedCourseId, the buttons and the matching product. Without an adapter or a course
     * on the page, both buttons hide when every course of the language is owned; otherwise only
     * purchase is enabled.
     */
    private fun currentSelectedCourse() {
        adapter?.getCourse(binding.pager.currentItem)?.let { course ->
            selectedCourseId = course.id
            checkingCourseStatus(course)
            selectedProduct = skuProducts.find { it.productId == course.skuAndroid }
        } ?: kotlin.run {
            if (selectedCourseId <= 0) {
                selectedCourseId = language?.courses?.firstOrNull()?.id ?: 0
            }
            // For example, courses 3 and 4 with purchased ids {3, 4, 9} hide both buttons, while
            // {3} shows them.
            if (language != null && session.purchasedCourseIds.containsAll(language!!.courses.map { it.id })) {
                binding.bottomButtonLayouts.leftButton.visibility = View.GONE
                binding.bottomButtonLayouts.rightButton.visibility = View.GONE
            } else {
                binding.bottomButtonLayouts.leftButton.visibility = View.VISIBLE
                binding.bottomButtonLayouts.rightButton.visibility = View.VISIBLE
                binding.bottomButtonLayouts.leftButton.text = getString(R.string.purchase)
                binding.bottomButtonLayouts.rightButton.isEnabled = false
                binding.bottomButtonLayouts.leftButton.isEnabled = true
            }
        }
    }

    /**
     * An owned course is routed as a non-trial and any other as a trial; the empty course list
     * makes the routing use selectedCourseId.
     */
    private fun checkingPurchaseToDownloadData() {
        runOnUiThread {
            val coursePurchased = isCoursePurchased(adapter?.getCourse(binding.pager.currentItem)?.id ?: 0)
            if (coursePurchased) {
                navigateToCourseDownloadScreen(false,  emptyList(), null)
            } else {
                navigateToCourseDownloadScreen(true, emptyList(), null)
            }
        }
    }

    private fun checkingPurchaseStatusToDeleteAudio() {
        val id = adapter?.getCourse(binding.pager.currentItem)?.id ?: 0
        if (isCoursePurchased(id)) {
            adapter?.getCourse(binding.pager.currentItem)?.let {
                MTDialog.show(requireActivity(), getString(R.string.redownload),
                    HtmlCompat.fromHtml(
                        getString(R.string.msg_remove_course, it.title),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    getString(R.string.yes),
                    {
                        // Buttons are disabled before the delete starts; the deleteAudioStatus
                        // observer enables them again and may continue to the download routing.
                        isDeletePress = true
                        bottomButtonsEnableOrDisable(false)
                        viewModel.deleteCourse()
                    },
                    getString(R.string.no))
            }
        } else {
            // Not owned, or no course on the page, so this goes to the purchase dialogs.
            purchaseCourse()
        }
    }

    /**
     * Offers the language bundle when the pager shows the collection, no course of this language
     * is owned, and the current page is a Foundation course. Otherwise it asks the user to confirm
     * buying the current page's item.
     */
    private fun purchaseCourse() {
        // true as soon as any owned course belongs to the current language
        val isAllItemsPurchased = session.purchasedCourseIds.any { id ->
            language?.courses?.any { it.id == id } == true
        }

        val courseType = adapter?.getCourse(binding.pager.currentItem)?.courseType
        val checkShowMasterPage =
            courseType == CourseType.Foundation.value

        if (adapter?.isShowingCollection == true && !isAllItemsPurchased && checkShowMasterPage) {
            language?.let { language ->
                if (adapter?.getCourse(binding.pager.currentItem) == null) {
                    // A page without a course is bought directly, with no upsell dialog.
                    purchase(adapter!!.items[binding.pager.currentItem])
                    return
                }
                val needToBeMasterDialog = MTDialog.show(requireActivity(), getString(R.string.become_a_language_master),
                    HtmlCompat.fromHtml(
                        getString(
                            R.string.msg_purchase_bundle,
                            adapter?.getCourse(binding.pager.currentItem)?.title,
                            language.title,
                            TextUtils.join(", ", language.courses.map { "<b>" + it.title + "</b>" })),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    getString(R.string.yes),
                    {
                        // Accepting moves the pager to page 0, which the confirm branch below
                        // treats as the collection page; the purchase itself is left to the user.
                        binding.pager.currentItem = 0
                    },
                    getString(R.string.no),
                    {
                        adapter?.items?.getOrNull(binding.pager.currentItem)?.let {
                            purchase(it)
                        }
                    })
                // When show returns null, no dialog is up, so the current page's product is bought
                // without asking.
                if (needToBeMasterDialog != null) return
                purchase(adapter!!.items[binding.pager.currentItem])
            }
        } else {
            val currentCourse = adapter?.getCourse(binding.pager.currentItem)
            val title =
                if (adapter != null && currentCourse?.title != null) currentCourse.title else getString(
                    R.string.collection
                )
            // Page 0 of a collection uses the collection message; every other page uses the course
            // message.
            val msg =
                if (adapter?.isShowingCollection == true && binding.pager.currentItem == 0) R.string.collection_selected else R.string.course_selected

            MTDialog.show(requireActivity(), getString(msg),
                HtmlCompat.fromHtml(
                    getString(
                        R.string.msg_confirm_purchase_course,
                        title
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ),
                getString(R.string.yes),
                {
                    // Only course pages log the analytics event; both paths buy the product at the
                    // current pager index.
                    adapter?.getCourse(binding.pager.currentItem)?.let {
                        FirebaseAnalyticsUtil.logEvent(FirebaseEvent.BuyCourse, Bundle().apply {
                            putInt("course_id", it.id)
                        })
                        purchase(adapter!!.items[binding.pager.currentItem])
                    } ?: kotlin.run {
                        purchase(adapter!!.items[binding.pager.currentItem])
                    }

                },
                getString(R.string.no))
        }
    }

    override fun onLeftPressedButton() {
        navigateUp()
    }

    override fun onLeftPressedLbl() {
        navigateUp()
    }

    /**
     * Restore: the purchase query ends in billingDidQueryPurchases and then
     * verifyPurchasedHistory.
     */
    override fun onRightPressedButton() {
        billing.queryPurchases()
    }

    override fun onRightPressedLbl() {
        billing.queryPurchases()
    }

    private fun navigateUp() {
        onBackPressed()
    }

    /**
     * When billing is not connected, connecting is enough, because billingServiceConnected fetches
     * the SKUs once the connection is up.
     */
    private fun fetchInAppProducts() {
        if (billing.isConnected) {
            billing.fetchInAppProducts(skuInAppList)
        } else {
            billing.connect()
        }
    }

    /**
     * Acknowledges only the purchases not yet acknowledged. A guest's receipts are also kept in
     * the session so a later trial press can verify them, and then the receipts are verified for
     * the current page.
     */
    private fun purchased(billing: Billing, purchases: List<Purchase>) {
        isPurchased = true
        billing.acknowledge(purchases.filterNot { it.isAcknowledged }
            .map { it.purchaseToken })
        if (!session.isLoggedIn) {
            session.addPurchasedReceipt(purchases.map {
                ReceiptBody(
                    it.originalJson,
                    it.signature,
                    it.purchaseToken,
                    it.products
                )
            })
        }
        val receipts = purchases.map {
            ReceiptBody(
                it.originalJson,
                it.signature,
                it.purchaseToken,
                it.products
            )
        }
        verify(receipts)
    }

    /**
     * Sends only the receipts whose SKUs include the current page's product id or the language
     * bundle SKU. For example, with page product x and bundle b, a receipt for [x] is kept and one
     * for [y] is dropped. Nothing is sent when the pager has no item at the current index, and the
     * loading bar then stays visible.
     */
    private fun verify(receipts: List<ReceiptBody>) {
        bottomButtonsEnableOrDisable(false)
        binding.loadingBar.visibility = View.VISIBLE
        adapter?.items?.getOrNull(binding.pager.currentItem)?.let { sku ->
            viewModel.verify(receipts.filter { receipt ->
                receipt.skus.contains(sku.productId) || receipt.skus.contains(language?.bundleSkuAndroid)
            }.map {
                GoogleReceipts(it)
            }, session.isLoggedIn.not(), billing).observe(viewLifecycleOwner) { result ->
                onCoursePurchased(receipts, result)
            }
        }
    }

    /**
     * Acts on the final verification result. It adds the verified courses to the session's
     * purchased ids, picks the receipt of the language that holds selectedCourseId (or else the
     * first), then chooses the course to record and routes to the download screen, marking it a
     * trial when no course was verified.
     */
    private fun onCoursePurchased(
        receipts: List<ReceiptBody>,
        result: Resource<out List<Pair<LanguagePurchase, GoogleReceipts?>>>
    ) {
        if (result.status == Resource.Status.LOADING) return
        result.data?.let { languages ->
            binding.loadingBar.visibility = View.GONE
            // For example, one verified language with courses 5 and 6 changes purchased ids {1}
            // into {1, 5, 6} and routes it as a non-trial.
            val courseIds = languages.map { it.first.courses }.flatten()
            session.purchasedCourseIds = session.purchasedCourseIds + courseIds.map { it.id }
            val courses = languages.find { it.first.courses.any { it.id == selectedCourseId } }
            val jsonString = (courses?.second ?: languages.firstOrNull()?.second)
            if (session.isLoggedIn) {
                // Logged-in users have each receipt token consumed, and only after a SUCCESS
                // result.
                if (result.status == Resource.Status.SUCCESS) {
                    receipts.forEach {
                        billing.consume(it.token)
                    }
                }
                // On a page without a course, the course on page 1 is recorded instead.
                if (adapter?.getCourse(binding.pager.currentItem) != null) {
                    session.selectedCourseId = selectedCourseId
                    session.selectedLanguageId = args.selectedLanguageId
                    getProfile {
                        binding.loadingBar.visibility = View.GONE
                        bottomButtonsEnableOrDisable(true)
                        isPurchasePressed = false
                        navigateToCourseDownloadScreen(
                            courseIds.isEmpty(),
                            courseIds,
                            jsonString
                        )
                    }
                } else {
                    // When page 1 has no course either, no profile update or navigation follows.
                    adapter?.getCourse(1)?.let { course ->
                        selectedCourseId = course.id
                        session.selectedCourseId = selectedCourseId
                        session.selectedLanguageId = args.selectedLanguageId
                        getProfile {
                            binding.loadingBar.visibility = View.GONE
                            bottomButtonsEnableOrDisable(true)
                            isPurchasePressed = false
                            navigateToCourseDownloadScreen(
                                courseIds.isEmpty(),
                                courseIds,
                                jsonString
                            )
                        }
                    }
                }
            } else {
                bottomButtonsEnableOrDisable(true)
                isPurchasePressed = false
                if (adapter?.getCourse(binding.pager.currentItem) != null) {
                    selectedCourseId = adapter!!.getCourse(binding.pager.currentItem)!!.id
                    session.selectedCourseId = selectedCourseId
                    session.selectedLanguageId = args.selectedLanguageId
                    navigateToCourseDownloadScreen(
                        courseIds.isEmpty(),
                        courseIds,
                        jsonString
                    )
                } else {
                    adapter?.getCourse(1)?.let {
                        selectedCourseId = adapter!!.getCourse(1)!!.id
                        session.selectedCourseId = selectedCourseId
                        session.selectedLanguageId = args.selectedLanguageId
                        navigateToCourseDownloadScreen(
                            courseIds.isEmpty(),
                            courseIds,
                            jsonString
                        )
                    } ?: kotlin.run {
                        // A guest with no course on page 1 gets the button state refreshed, and
                        // the adapter's first course is recorded.
                        currentSelectedCourse()
                        selectedCourseId = adapter!!.courses.first().id
                        session.selectedCourseId = selectedCourseId
                        session.selectedLanguageId = args.selectedLanguageId
                        navigateToCourseDownloadScreen(
                            courseIds.isEmpty(),
                            courseIds,
                            jsonString
                        )
                    }
                }
            }
        } ?: kotlin.run {
            // A result with no data only hides the loader and restores the buttons.
            binding.loadingBar.visibility = View.GONE
            bottomButtonsEnableOrDisable(true)
        }
    }

    /**
     * When billing is not connected, the purchase is not started: reconnecting only fetches
     * products again, and the user has to press again.
     */
    private fun purchase(product: ProductDetails) {
        selectedProduct = product
        Timber.d("Product $selectedProduct")
        if (billing.isConnected) {
            billing.purchase(product, requireActivity())
        } else {
            billing.connect()
        }
    }

    /**
     * Rebuilds the adapter from the current language, products and purchased ids. The old mediator
     * is detached before the new adapter is set, so it stops following the replaced adapter. The
     * tab callback is empty, so the tabs get no text or icon.
     */
    fun initAdapter() {
        language?.let { language ->
            adapter = CourseSelectionScreenViewPagerAdapter(
                language,
                skuProducts,
                session.purchasedCourseIds
            )
            binding.bottomButtonLayouts.root.visibility = View.VISIBLE
            tabMediator?.detach()
            binding.pager.adapter = adapter
            tabMediator = TabLayoutMediator(
                binding.tabLayout, binding.pager
            ) { _, _ ->
            }.also { it.attach() }
            currentSelectedCourse()
        }
    }

    /**
     * Called with the result of a purchase query. All receipts are verified, without the per-page
     * filter that verify applies; an empty query falls back to the purchases the server knows of.
     */
    fun verifyPurchasedHistory(purchases: List<Purchase>) {
        Timber.tag("VerifyBilling").d("Billing.verify start")
        runOnUiThread {
            if (purchases.isNotEmpty()) {
                val receipts = purchases.map {
                    ReceiptBody(
                        it.originalJson,
                        it.signature,
                        it.purchaseToken,
                        it.products
                    )
                }
                binding.loadingBar.visibility = View.VISIBLE
                viewModel.verify(
                    receipts.map { GoogleReceipts(it, false) },
                    session.isLoggedIn.not(),
                    billing
                )
                    .observe(viewLifecycleOwner) { result ->
                        onCoursePurchased(receipts, result)
                    }
            } else {
                binding.loadingBar.visibility = View.VISIBLE
                queryPurchases()
            }
        }
        Timber.tag("VerifyBilling").d("Billing.verify end")
    }

    /**
     * Does nothing once the fragment is detached. If the list holds selectedCourseId, that
     * course's download state is checked; a guest trial goes straight to the goal screen;
     * otherwise the state is checked by id, falling back to the adapter's first course.
     */
    private fun navigateToCourseDownloadScreen(
        isTrail: Boolean,
        courses: List<Course>,
        jsonString: GoogleReceipts? = null
    ) {
        runOnUiThread {
            if (!isAdded || activity == null) return@runOnUiThread
            binding.loadingBar.visibility = View.VISIBLE
            bottomButtonsEnableOrDisable(false)
            val course = courses.find { it.id == selectedCourseId }
            course?.let {
                viewModel.checkCourseDownloaded(course)
                    .observe(viewLifecycleOwner) { result ->
                        if (result.status != Resource.Status.LOADING) {
                            // A null result counts as needing a download; only an explicit false
                            // skips it.
                            showDialogAfterPurchase(result.data != false, isTrail, courses, jsonString)
                        }
                    }
                return@runOnUiThread
            }

            if (isTrail && session.isLoggedIn.not()) {
                findNavController().navigate(CourseSelectionScreenFragmentDirections.actionCourseSelectionScreenFragmentToGoalScreenFragment())
                return@runOnUiThread
            }

            if (selectedCourseId <= 0) {
                selectedCourseId = adapter?.courses?.firstOrNull()?.id ?: 0
            }

            viewModel.checkCourseDownloaded(selectedCourseId)
                .observe(viewLifecycleOwner) { result ->
                    if (result.status != Resource.Status.LOADING) {
                        showDialogAfterPurchase(result.data != false, isTrail, courses, jsonString)
                    }
                }
        }
    }

    /**
     * Shows the congratulations dialog the first time only, and it cannot be cancelled, so next
     * always runs from its OK button.
     */
    private fun showDialogAfterPurchase(
        needToDownload: Boolean,
        isTrail: Boolean,
        courses: List<Course>,
        jsonString: GoogleReceipts? = null
    ) {
        if (dialog == null) {
            dialog = MTDialog.show(requireActivity(), getString(R.string.congratulations),
                getString(R.string.msg_after_purchase),
                getString(R.string.ok),
                {
                    next(needToDownload, isTrail, courses, jsonString)
                })
            dialog?.setCancelable(false)
        }
    }

    /**
     * A trial sets the trial notification time once, with 0 meaning unset. It then goes to the
     * downloader when a download is needed, saving the receipt and course list as JSON in the
     * session for it. Otherwise a logged-in user pops back and a guest goes to the goal screen.
     */
    private fun next(needToDownload: Boolean, isTrail: Boolean, courses: List<Course>, jsonString: GoogleReceipts? = null) {
        if (isTrail) {
            if (session.nextTimeShowTrialNotification == 0L) {
                session.nextTimeShowTrialNotification =
                    Date().time + AppConstants.TRIAL_DELAY_NOTIFICATION
            }
        }
        if (session.isLoggedIn) {
            try {
                bottomButtonsEnableOrDisable(true)
                binding.loadingBar.visibility = View.GONE
                // Navigating only from this screen's own destination keeps a late callback from
                // running an action the current destination does not define, which Navigation
                // rejects with an exception; the try block also catches such failures.
                findNavController().currentDestination?.let {
                    if (it.id == R.id.courseSelectionScreenFragment)
                        if (needToDownload) {
                            session.lastCourseReceipts = if (jsonString != null) Gson().toJson(jsonString) else null
                            session.lastCourseList = Gson().toJson(courses)

                            findNavController().navigate(
                                CourseSelectionScreenFragmentDirections.actionGlobalCourseDownloaderFragment(
                                    args.userNavigatedFromSettings, false, false, selectedCourseId, isTrail
                                )
                            )
                        } else {
                            val previousEntry = findNavController().previousBackStackEntry
                            // When the screen was opened from the language choice, the stack is
                            // popped down to mainFragment instead of back one entry.
                            if (previousEntry?.destination?.id == R.id.languageChoiceFragment) {
                                findNavController().popBackStack(R.id.mainFragment, false)
                            } else {
                                findNavController().popBackStack()
                            }
                        }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            try {
                bottomButtonsEnableOrDisable(true)
                binding.loadingBar.visibility = View.GONE
                findNavController().currentDestination?.let {
                    if (it.id == R.id.courseSelectionScreenFragment)
                        if (needToDownload) {
                            session.lastCourseReceipts = if (jsonString != null) Gson().toJson(jsonString) else null
                            session.lastCourseList = Gson().toJson(courses)

                            findNavController().navigate(
                                CourseSelectionScreenFragmentDirections.actionGlobalCourseDownloaderFragment(
                                    args.userNavigatedFromSettings, false, false, selectedCourseId, isTrail
                                )
                            )
                        } else {
                            findNavController().navigate(
                                CourseSelectionScreenFragmentDirections.actionCourseSelectionScreenFragmentToGoalScreenFragment()
                            )
                        }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When the session has no purchased ids, they are loaded from the server first; the pager is
     * rebuilt either way, once loading is over.
     */
    private fun queryPurchases() {
        val isEmpty = session.purchasedCourseIds.isEmpty()
        if (isEmpty) {
            viewModel.getUserCoursesPurchased().observe(viewLifecycleOwner) { result ->
                if (result.status != Resource.Status.LOADING) {
                    onUserCoursePurchasedLoaded()
                }
            }
        } else {
            onUserCoursePurchasedLoaded()
        }
    }

    /**
     * The page index is saved before initAdapter replaces the adapter and restored afterwards, so
     * the user stays on the same page.
     */
    private fun onUserCoursePurchasedLoaded() {
        runOnUiThread {
            if (_binding == null) return@runOnUiThread
            binding.loadingBar.visibility = View.GONE
            val position = binding.pager.currentItem
            initAdapter()
            binding.pager.setCurrentItem(position)
            bottomButtonsEnableOrDisable(true)
            currentSelectedCourse()
        }
    }

    /**
     * Enabling recomputes the state from the current page, because not every button may be
     * enabled; disabling turns off both buttons without conditions.
     */
    private fun bottomButtonsEnableOrDisable(isEnabled: Boolean) {
        if (isEnabled) {
            currentSelectedCourse()
        } else {
            binding.bottomButtonLayouts.leftButton.isEnabled = false
            binding.bottomButtonLayouts.rightButton.isEnabled = false
        }
    }

    /**
     * An owned course shows re-download and switch, with re-download visible only for the
     * session's current course; an unowned one shows purchase and trial.
     */
    private fun checkingCourseStatus(courses: CourseSimple) {
        binding.bottomButtonLayouts.leftButton.isEnabled = true
        val coursePurchased = isCoursePurchased(adapter?.getCourse(binding.pager.currentItem)?.id ?: 0)
        if (coursePurchased) {
            binding.bottomButtonLayouts.leftButton.text = getString(R.string.redownload)
            binding.bottomButtonLayouts.rightButton.text = getString(R.string.switchLbl)
            binding.bottomButtonLayouts.rightButton.visibility = View.VISIBLE
            binding.bottomButtonLayouts.leftButton.visibility =
                if (adapter?.getCourse(binding.pager.currentItem)?.id ?: 0 == session.selectedCourseId) View.VISIBLE else View.GONE
        } else {
            binding.bottomButtonLayouts.leftButton.visibility = View.VISIBLE
            binding.bottomButtonLayouts.rightButton.visibility = View.VISIBLE
            binding.bottomButtonLayouts.leftButton.text = getString(R.string.purchase)
            binding.bottomButtonLayouts.rightButton.text = getString(R.string.free_trail)
        }
        binding.bottomButtonLayouts.rightButton.isEnabled = !(session.userId != 0 && session.selectedCourseId == courses.id)

        binding.bottomButtonLayouts.rightButton.isEnabled = true
    }

    /**
     * A successful save for a logged-in user also syncs data and reloads the course through the
     * shared MainViewModel; an error shows its message. completed receives the outcome either way.
     */
    private fun updateProfile(user: User, completed: (isSuccess: Boolean) -> Unit) {
        binding.loadingBar.visibility = View.VISIBLE
        viewModel.updateProfile(user).observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    if (session.isLoggedIn) {
                        mainViewModel.syncData(session.selectedCourseId)
                        mainViewModel.reloadCourseIfNeeded(true)
                    }
                    completed.invoke(true)
                }
                Resource.Status.ERROR -> {
                    binding.loadingBar.visibility = View.GONE
                    showError(result.message ?: "")
                    completed.invoke(false)
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        // Billing is disconnected before super.onDestroy, pairing with the connect in onCreate.
        billing.disconnect()
        super.onDestroy()
    }

    /**
     * Checks membership in the session's purchased ids only, not in Play Billing.
     */
    private fun isCoursePurchased(courseId: Int) = session.purchasedCourseIds.contains(courseId)

    override fun onBackPressed() {
        // Opened from home, this pops to mainFragment and keeps it on the stack; in any other case
        // the default back handling applies.
        if (args.navigateFromHome) {
            findNavController().popBackStack(R.id.mainFragment, false)
        } else {
            super.onBackPressed()
        }
    }
}
