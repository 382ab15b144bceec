package com.zenlalin.michelthomasapp.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of the feature tour: an illustration (a drawable resource id) with its title and
 * description.
 */
@Parcelize
data class Onboarding(
    val drawable: Int,
    val title: String,
    val description: String
) : Parcelable
