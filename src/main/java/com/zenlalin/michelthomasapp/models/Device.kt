/*
 * Describes the client device with Gson keys. It defaults to a random UUID id, type "android", and
 * the model and SDK level taken from Build. The push token is optional. The five strings are
 * parcelled in declaration order. getDeviceId chooses an id in this order: the one cached in
 * Session, then the advertising id (which it caches), then ANDROID_ID.
 */
package com.zenlalin.michelthomasapp.models

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings

import androidx.ads.identifier.AdvertisingIdClient

import com.google.gson.annotations.SerializedName
import com.zenlalin.michelthomasapp.utils.Session

import java.util.UUID

class Device(
    @SerializedName("deviceId") var deviceId: String = UUID.randomUUID().toString(),
    @SerializedName("deviceType") val deviceType: String = "android",
    @SerializedName("deviceModel")val deviceModel: String = Build.MODEL,
    @SerializedName("deviceVersion")val deviceVersion: String = Build.VERSION.SDK_INT.toString(),
    @SerializedName("firebasePushToken")val firebasePushToken: String? = null
) : Parcelable {
    // Built from the device id and the FCM push token (UserRepository).
    constructor(deviceName: String, deviceToken: String?) : this(deviceId = deviceName, firebasePushToken = deviceToken)

    /**
     * The order of these five writes must match the five reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(deviceType)
        parcel.writeString(deviceModel)
        parcel.writeString(deviceVersion)
        parcel.writeString(firebasePushToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = object : Parcelable.Creator<Device> {
            override fun createFromParcel(parcel: Parcel): Device {
                // The first four properties have non-null types, so writeToParcel never writes
                // null for them, and the !! reads rely on that. Only the push token may come back
                // null.
                return Device(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Device?> {
                return arrayOfNulls(size)
            }
        }

        fun getDeviceId(context: Context): String {
            val session = Session(context)
            if (session.deviceId != null)
                return session.deviceId!!

            // Advertising id
            if (AdvertisingIdClient.isAdvertisingIdProviderAvailable(context)) {
                try {
                    // get() waits on the returned future, so this call blocks the calling thread
                    // until the lookup ends. If the lookup throws, the catch below prints the
                    // error and control falls through to ANDROID_ID.
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context).get()
                    // Storing the id lets later calls return early from the session check without
                    // another lookup. The ANDROID_ID fallback is not stored.
                    session.deviceId = adInfo.id
                    return adInfo.id!!
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            // Android id
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
    }
}
