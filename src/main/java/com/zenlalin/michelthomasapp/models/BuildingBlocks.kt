/*
 * Gson model of one building block's progress: its number and its unlocked and completed flags.
 */
package com.zenlalin.michelthomasapp.models

import com.google.gson.annotations.SerializedName

data class BuildingBlocks (

	@SerializedName("buildingBlockNumber") val buildingBlockNumber : Int,
	@SerializedName("unlocked") val unlocked : Boolean,
	@SerializedName("completed") val completed : Boolean
)
