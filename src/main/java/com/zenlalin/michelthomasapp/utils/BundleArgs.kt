/*
 * Key names shared by code that puts and reads bundle arguments.
 */
package com.zenlalin.michelthomasapp.utils

object BundleArgs {
    const val ONBOARDING_ARGS = "ONBOARDING_ARGS"
    const val IS_SUCCESS = "is_success"
    const val ERROR = "ERROR"
}
