package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

/**
 * Paging data of a list response. itemCount is the number of items on this page, totalItems the
 * number over all pages.
 */
data class Meta(
    @SerializedName("totalItems") val totalItems: Int = 0,
    @SerializedName("itemCount") val itemCount: Int = 0,
    @SerializedName("itemsPerPage") val itemsPerPage: Int = 0,
    @SerializedName("totalPages") val totalPages: Int = 0,
    @SerializedName("currentPage") val currentPage: Int = 0
)
