/*
 * Holds one JSON response of user phrases, along with its meta and links sections.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class UserPhrasesList (
        @field:SerializedName("items") val items : List<UserPhrase>,
        @field:SerializedName("meta") val meta : Meta,
        @field:SerializedName("links") val links: Links
)
