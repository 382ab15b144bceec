package com.zenlalin.michelthomasapp.utils.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.zenlalin.michelthomasapp.R

/**
 * Loads the image at url into this view with Glide. The placeholder shows while loading and also
 * stays when url is null.
 */
fun ImageView.setImage(url: String?, @DrawableRes placeholder: Int = R.drawable.ic_charity_header) {
    Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .into(this)
}
