/*
 * Gson model of a user profile, keyed by the JSON names given in each annotation. Every field has
 * a default: role falls back to 2, device to a fresh Device(), and the rest to null. Because of
 * that, Kotlin also generates a no-argument constructor, so a partial object can be built.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

/**
 * Only device and currentCourse are var, so these two can be replaced after construction.
 */
data class FirebaseAuth(
        @SerializedName("email") val email: String? = null,
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("lastName") val lastName: String? = null,
        @SerializedName("firebaseUserId") val firebaseUserId: String? = null,
        @SerializedName("username") val username: String? = null,
        @SerializedName("role") val role: Int = 2,
        @SerializedName("device") var device: Device = Device(),
        @SerializedName("dateOfBirth") val dateOfBirth: String? = null,
        @SerializedName("reasonToLearn") val reasonToLearn: String? = null,
        @SerializedName("studyPerWeek") val studyPerWeek: Int? = null,
        @SerializedName("learningSessionLength") val learningSessionLength: Int? = null,
        @SerializedName("subscribedToMarketingEmails") val subscribedToMarketingEmails: Boolean? = null,
        @SerializedName("currentCourse") var currentCourse: CurrentCourse? = null,
)
