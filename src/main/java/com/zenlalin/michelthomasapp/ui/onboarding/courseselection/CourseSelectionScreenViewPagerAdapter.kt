/*
 * Supplies the pages of a course-selection pager, one page per purchasable product of a language.
 * The constructor matches the language's courses against the store's product details and builds
 * the page order once, noting whether a bundle page leads it. Binding uses one of two configure
 * overloads: the bundle page shows the language description, and each other page shows its
 * course's title, colors and description. getCourse turns a page position back into a course,
 * using the same one-page offset the bundle page adds.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.ProductDetails
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentCourseSelectionScreenViewPagerBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.models.CourseSimple
import com.zenlalin.michelthomasapp.models.Language
import com.zenlalin.michelthomasapp.models.backgroundColor
import com.zenlalin.michelthomasapp.models.borderColor
import com.zenlalin.michelthomasapp.models.toCourseType
import com.zenlalin.michelthomasapp.utils.loadArticle
import com.zenlalin.michelthomasapp.utils.resizeAfterLoad
import androidx.recyclerview.widget.RecyclerView

class CourseSelectionScreenViewPagerAdapter(
    val language: Language,
    productDetails: List<ProductDetails>,
    val purchasedCourseIds: List<Int>
) : RecyclerView.Adapter<CourseSelectionScreenViewPagerAdapter.ViewHolder>(), MtComponents {
    /**
     * Page order is the optional bundle product first, then one product per entry of courses, in
     * the same order.
     */
    val items: MutableList<ProductDetails> = arrayListOf()
    val courses: List<CourseSimple>
    var isShowingCollection = false
        private set

    /**
     * Courses are ordered by course-type ordinal, with unrecognized types last, and dropped when
     * no product shares their SKU, so each remaining course has a page.
     */
    init {
        courses = language.courses
            .sortedBy { it.courseType.toCourseType()?.ordinal ?: Int.MAX_VALUE }
            .filter { productDetails.any { product -> product.productId == it.skuAndroid } }

        productDetails.firstOrNull { it.productId == language.bundleSkuAndroid }?.let {
            // The bundle page needs more than one course; a single-course language with a bundle
            // SKU gets only its course page, and isShowingCollection stays false.
            if (language.courses.size > 1) {
                items.add(it)
                isShowingCollection = true
            }
        }

        courses.mapNotNull { course ->
            productDetails.firstOrNull { it.productId == course.skuAndroid }
        }.forEach { items.add(it) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FragmentCourseSelectionScreenViewPagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sku = items[position]

        // Only position 0 can be the bundle page; every other product came from courses, which is
        // drawn from language.courses, so the lookup below finds a match.
        if (sku.productId == language.bundleSkuAndroid && isShowingCollection && position == 0)
            holder.configure(sku, language)
        else
            holder.configure(sku, language.courses.first { it.skuAndroid == sku.productId })
    }

    /**
     * With the collection shown, position 0 gives getOrNull(-1), which is null, and position 1
     * gives the first course.
     */
    fun getCourse(position: Int) = if (isShowingCollection)
        courses.getOrNull(position - 1)
    else
        courses.getOrNull(position)

    inner class ViewHolder(val binding: FragmentCourseSelectionScreenViewPagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // The bundle page has a fixed title and colors and the language description, and its price
        // is hidden once every course of the language is in session.purchasedCourseIds.
        fun configure(sku: ProductDetails, language: Language) {
            binding.apply {
                tvTitle.setText(R.string.collection)

                try {
                    // #26A8D4
                    imageFrame.setColorFilter(-14243628)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

                webView.setBackgroundColor(Color.TRANSPARENT)
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                webView.loadArticle(
                    language.languageDescriptionHtml ?: "", false
                )

                // #AAE9FF
                binding.imageBackground.setBackgroundColor(-5576193)

                webView.resizeAfterLoad(frameWeb)

                tvPrice.text = sku.oneTimePurchaseOfferDetails?.formattedPrice
                val allPurchased = language.courses.all {
                    session.purchasedCourseIds.contains(it.id)
                }
                // INVISIBLE, unlike GONE, keeps the price's space in the layout.
                tvPrice.visibility =
                    if (allPurchased)
                        View.INVISIBLE
                    else View.VISIBLE
            }
        }

        fun configure(sku: ProductDetails, course: CourseSimple) {
            binding.apply {
                // A null or unparseable borderColor makes parseColor throw; the course type's
                // border color is used instead, and nothing is set when the type is unrecognized.
                try {
                    imageFrame.setColorFilter(Color.parseColor(course.borderColor ?: ""))
                } catch (e: Throwable) {
                    course.courseType.toCourseType()?.also {
                        imageFrame.setColorFilter(it.borderColor())
                    }
                }

                webView.setBackgroundColor(Color.TRANSPARENT)
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                webView.loadArticle(
                    course.courseDescriptionHtml ?: "", false
                )

                // Same fallback for the background color.
                try {
                    binding.imageBackground.setBackgroundColor(Color.parseColor(course.backgroundColor))
                } catch (e: Throwable) {
                    course.courseType.toCourseType()?.also {
                        binding.imageBackground.setBackgroundColor(it.backgroundColor())
                    }
                }

                webView.resizeAfterLoad(frameWeb)

                tvTitle.text = course.title
                tvPrice.text = sku.oneTimePurchaseOfferDetails?.formattedPrice
                // Unlike the bundle page, this checks the purchasedCourseIds passed to the
                // constructor.
                tvPrice.visibility =
                    if (purchasedCourseIds.contains(course.id)) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
