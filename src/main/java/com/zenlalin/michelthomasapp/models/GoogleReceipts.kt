/*
 * Wraps a purchase receipt body with a newPurchase flag, which defaults to true. Gson reads them
 * under the JSON keys receipt and newPurchase, and both are written to an Android Parcel and read
 * back.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoogleReceipts(
    @SerializedName("receipt")
    val receiptBody: ReceiptBody,
    @SerializedName("newPurchase")
    val newPurchase: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested body is written through its own Parcelable implementation.
        parcel.writeParcelable(receiptBody, flags)
        parcel.writeInt(if (newPurchase) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoogleReceipts> {
        override fun createFromParcel(parcel: Parcel): GoogleReceipts {
            // ReceiptBody's class loader lets the nested object be recreated, and the assertion
            // throws if null was stored.
            return GoogleReceipts(
                parcel.readParcelable<ReceiptBody>(ReceiptBody::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GoogleReceipts?> {
            return arrayOfNulls(size)
        }
    }
}
