/*
 * Names two build flavors, each carrying a lowercase string value.
 */
package com.zenlalin.michelthomasapp.models.enums

enum class BuildFlavor(val value: String) {
    Production("production"),
    Staging("staging")
}
