/*
 * Holds the sign-up data that Gson turns into JSON, with each property written under the key in
 * its @SerializedName annotation. Most fields are nullable, and with Gson's default settings null
 * fields are left out of the output. device defaults to a new Device() and currentCourse to null.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class Register (
    @SerializedName("email") val email: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("passwordconfirm") val passwordconfirm: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("role") val role: Int?,
    @SerializedName("dateOfBirth") val dateOfBirth: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("device") var device: Device = Device() ,
    @SerializedName("reasonToLearn") val reasonToLearn: String? = null,
    @SerializedName("studyPerWeek") val studyPerWeek: Int? =  null,
    @SerializedName("learningSessionLength") val learningSessionLength: Int? = null,
    @SerializedName("subscribedToMarketingEmails") val subscribedToMarketingEmails: Boolean? = null,
    @SerializedName("currentCourse") var currentCourse: CurrentCourse? = null
)
