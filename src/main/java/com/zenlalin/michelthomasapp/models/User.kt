/*
 * A user record serves three roles at once: a Room row in the "user" table, a Gson model whose
 * JSON keys come from the SerializedName annotations, and a Parcelable for passing between Android
 * components. writeToParcel flattens every property into a Parcel in declaration order, and the
 * CREATOR rebuilds a User by reading the same sequence back into the positional constructor. Both
 * methods must stay aligned field for field, because a Parcel carries no names and one extra or
 * missing read shifts every value after it.
 */
package com.zenlalin.michelthomasapp.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Properties without SerializedName, such as accessToken or password, are still mapped by Gson
 * under their property names. id is the Room primary key even though it is nullable.
 */
@Entity(tableName = "user")
data class User (
        @SerializedName("id")
        @PrimaryKey
        var id: Int? = null,

        @SerializedName("firstName")
        var firstName: String? = null,

        @SerializedName("lastName")
        var lastName: String? = null,

        @SerializedName("email")
        var email: String? = null,

        @SerializedName("jobTitle")
        var jobTitle: String? = null,

        @SerializedName("firebaseUserId")
        var firebaseUserId: String? = null,

        @SerializedName("profileImage")
        var profileImage: String? = null,

        @SerializedName("username")
        var username: String? = null,

        @SerializedName("dateOfBirth")
        var dateOfBirth: String? = null,

        @SerializedName("reasonToLearn")
        @ColumnInfo(name = "reason_to_learn")
        var reasonToLearn: String? = null,

        @SerializedName("studyPerWeek")
        @ColumnInfo(name = "study_per_week")
        var studyPerWeek: Int? = null,

        @SerializedName("learningSessionLength")
        @ColumnInfo(name = "learning_session_length")
        var learningSessionLength: Int? = null,

        @SerializedName("subscribedToMarketingEmails")
        var subscribedToMarketingEmails: Boolean? = null,

        @SerializedName("learningRoomColour")
        var learningRoomColour: String? = null,

        @SerializedName("emailConfirmed")
        var emailConfirmed: Boolean? = null,

        @SerializedName("currentCourse")
        var currentCourse: CurrentCourse? = null,

        @SerializedName("device")
        var device: Device? = Device(),

        var hasUserCompletedBoarding: Boolean = false,

        @SerializedName("firebaseRefreshToken")
        var firebaseRefreshToken: String? = null,

        var accessToken: String? = null,

        var refreshToken: String? = null,

        var password: String? = null,

        var agreedTermCondition: Boolean = false,

        @Expose
        var isDirty: Boolean = false

): Parcelable {
    // This is computed from four string fields and is independent of the stored
    // hasUserCompletedBoarding flag. For example, an email of "a@b" with an empty firstName gives
    // false.
    fun hasUserCompletedOnBoarding(): Boolean = !email.isNullOrEmpty() && !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() && !username.isNullOrEmpty()

    // This returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable Int, Boolean or object is written as a presence int followed by the value only
    // when present. For example, studyPerWeek = 3 writes 1 then 3, while null writes only 0.
    // Strings are written directly because writeString accepts null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(jobTitle)
        parcel.writeString(firebaseUserId)
        parcel.writeString(profileImage)
        parcel.writeString(username)
        parcel.writeString(dateOfBirth)
        parcel.writeString(reasonToLearn)
        if (studyPerWeek == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(studyPerWeek!!)
        }
        if (learningSessionLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(learningSessionLength!!)
        }
        if (subscribedToMarketingEmails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as 1 or 0 after its presence flag, so a present false writes 1
            // then 0.
            parcel.writeInt(if (subscribedToMarketingEmails!!) 1 else 0)
        }
        parcel.writeString(learningRoomColour)
        if (emailConfirmed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (emailConfirmed!!) 1 else 0)
        }
        // Nested objects write their own fields right after the flag, and createFromParcel calls
        // their CREATORs at the same point.
        if (currentCourse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentCourse!!.writeToParcel(parcel, flags)
        }

        // If the flag is 0, the reader passes null, so device comes back as null rather than the
        // default Device().
        if (device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            device!!.writeToParcel(parcel, flags)
        }
        // Non-null Booleans are written as a single int with no presence flag.
        parcel.writeInt(if (hasUserCompletedBoarding) 1 else 0)
        parcel.writeString(firebaseRefreshToken)

        // The tokens and password are included, so they travel with the parcel like every other
        // field.
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeString(password)
        parcel.writeInt(if (agreedTermCondition) 1 else 0)
        parcel.writeInt(if (isDirty) 1 else 0)
    }


    // Android finds the Parcelable factory through a static field named CREATOR, which this named
    // companion object provides.
    companion object CREATOR : Parcelable.Creator<User> {
        // Reads fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): User = with(parcel) {
            // The arguments are positional, so each read maps to a constructor parameter by order.
            // Adding a property requires changing the constructor, writeToParcel and this list
            // together.
            User(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else CurrentCourse.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) Device.CREATOR.createFromParcel(parcel) else null,
                    readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0
            )
        }
        /**
         * This builds an empty, null-filled array of the requested size for the Parcelable
         * framework.
         */
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

}
