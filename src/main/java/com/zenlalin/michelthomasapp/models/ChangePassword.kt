/*
 * Password change request body: oldPassword is sent under the JSON key password, and
 * newPasswordConfirm under newPasswordConfirmation.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class ChangePassword(
    @SerializedName("id") var id: Int,
    @SerializedName("password") val oldPassword: String,
    @SerializedName("newPassword") val newPassword: String,
    @SerializedName("newPasswordConfirmation") val newPasswordConfirm: String
)
