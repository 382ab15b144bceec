/*
 * Backs the create-account screen. Six input fields are each held in a MutableLiveData paired with
 * an error LiveData; the on...Changed handlers copy typed text in, and the two validate methods
 * read those values and post either a message or an empty string to each error field. register
 * builds a request from the field values and Session preferences, taking the plain registration
 * path when session.tmpUser is null and the Firebase refresh-token path otherwise. Each network
 * method returns a liveData builder that emits Resource.loading() and then the result wrapped by
 * getResult. register does no checks of its own, so it sends whatever the fields hold at the time
 * of the call.
 */
package com.zenlalin.michelthomasapp.ui.registration.createaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.billing.Billing
import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.course.repository.CourseRepository
import com.zenlalin.michelthomasapp.data.inapppurchase.repository.InAppPurchaseRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.CurrentCourse
import com.zenlalin.michelthomasapp.models.Device
import com.zenlalin.michelthomasapp.models.FirebaseAuth
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.models.Register
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.Session
import com.zenlalin.michelthomasapp.utils.isEmailValid
import com.zenlalin.michelthomasapp.utils.isValidPassword

class CreateAccountViewModel(
    val session: Session,
    val userRepository: UserRepository,
    val courseRepository: CourseRepository,
    val audioRepository: AudioRepository,
    val inAppPurchaseRepository: InAppPurchaseRepository
) : BaseViewModel() {

    /**
     * Each input has a sibling error LiveData. The validators post an empty string to clear a
     * message, so observers should treat "" as meaning no error.
     */
    val email = MutableLiveData<String>()
    val emailError = MutableLiveData<String>()

    val confirmEmail = MutableLiveData<String>()
    val confirmEmailError = MutableLiveData<String>()

    val password = MutableLiveData<String>()
    val passwordError = MutableLiveData<String>()

    val confirmPassword = MutableLiveData<String>()
    val confirmPasswordError = MutableLiveData<String>()

    val firstName = MutableLiveData<String>()
    val firstNameError = MutableLiveData<String>()

    val lastName = MutableLiveData<String>()
    val lastNameError = MutableLiveData<String>()


    /**
     * The equality check avoids re-notifying observers when the text has not changed. postValue
     * delivers on the main thread later, so email.value may still show the old text right after
     * this call.
     */
    fun onEmailChanged(text: String) {
        if (email.value != text) {
            email.postValue(text)
        }
    }

    fun onConfirmEmailChanged(text: String) {
        if (confirmEmail.value != text) {
            confirmEmail.postValue(text)
        }
    }

    fun onPasswordChanged(text: String) {
        if (password.value != text) {
            password.postValue(text)
        }
    }

    fun onConfirmPasswordChanged(text: String) {
        if (confirmPassword.value != text) {
            confirmPassword.postValue(text)
        }
    }

    fun onFirstNameChanged(text: String) {
        if (firstName.value != text) {
            firstName.postValue(text)
        }
    }

    fun onLastNameNameChanged(text: String) {
        if (lastName.value != text) {
            lastName.postValue(text)
        }
    }

    /**
     * Null fields are read as "". All four fields are checked rather than stopping at the first
     * failure, so every error message is refreshed in one pass; the result is true only if no
     * branch set isValid to false.
     */
    fun validateEmailAndPassword(): Boolean {
        val email_ = email.value ?: ""
        val confirmEmail_ = confirmEmail.value ?: ""
        val password_ = password.value ?: ""
        val confirmPassword_ = confirmPassword.value ?: ""

        var isValid = true
        val isConfirmPasswordValid = confirmPassword_.isNotEmpty()
        val IsConfirmPasswordInPolicy = confirmPassword_.isValidPassword()
        val isPasswordValid = password_.isNotEmpty()
        val IsPasswordInPolicy = password_.isValidPassword()
        // Despite its name, IsEmailMatch compares the two passwords; it drives the
        // password_not_matching branch for the confirm field.
        val IsEmailMatch = password_ == confirmPassword_
        val IsEmailConfirmed = email_ == confirmEmail_
        val isEmailValid = email_.isNotEmpty()
        val IsEmailCorrect = email_.isEmailValid()
        val IsConfirmEmailCorrect = confirmEmail_.isEmailValid()
        val isConfirmEmailValid = confirmEmail_.isNotEmpty()

        if (!isPasswordValid) {
            passwordError.postValue(
                session.context.getString(
                    R.string.incomplete_data
                )
            )
            isValid = false
        } else if (!IsPasswordInPolicy) {
            passwordError.postValue(
                session.context.getString(
                    R.string.password_policy
                )
            )
            isValid = false
        } else {
            passwordError.postValue("")
        }


        // The branch order is empty, then policy, then mismatch, so only one message shows. For
        // example, a confirm entry that breaks the policy gets password_policy even if it also
        // differs from the password.
        if (!isConfirmPasswordValid) {
            confirmPasswordError.postValue(
                session.context.getString(
                    R.string.incomplete_data
                )
            )
            isValid = false
        } else if (!IsConfirmPasswordInPolicy) {
            confirmPasswordError.postValue(
                session.context.getString(
                    R.string.password_policy
                )
            )
            isValid = false
        } else if (!IsEmailMatch) {
            confirmPasswordError.postValue(
                session.context.getString(
                    R.string.password_not_matching
                )
            )
            isValid = false
        } else {
            confirmPasswordError.postValue("")
        }


        if (!isEmailValid) {
            emailError.postValue(session.context.getString(R.string.incomplete_data))
            isValid = false
        } else if (!IsEmailCorrect) {
            emailError.postValue(session.context.getString(R.string.email_error))
            isValid = false
        } else {
            emailError.postValue("")
        }

        if (!isConfirmEmailValid) {
            confirmEmailError.postValue(session.context.getString(R.string.incomplete_data))
            isValid = false
        } else if (!IsConfirmEmailCorrect) {
            confirmEmailError.postValue(session.context.getString(R.string.email_error))
            isValid = false
        } else if (!IsEmailConfirmed) {
            confirmEmailError.postValue(session.context.getString(R.string.email_not_matching))
            isValid = false
        } else {
            confirmEmailError.postValue("")
        }

        return isValid
    }

    /**
     * A name passes if it has any characters, since isEmpty is used rather than isBlank; a single
     * space is accepted.
     */
    fun validateFirstNameAndLastName(): Boolean {
        val firstName_ = firstName.value ?: ""
        val lastName_ = lastName.value ?: ""
        var isValid = true

        if (firstName_.isEmpty()) {
            firstNameError.postValue(session.context.getString(R.string.incomplete_data))
            isValid = false
        } else {
            firstNameError.postValue("")
        }

        if (lastName_.isEmpty()) {
            lastNameError.postValue(session.context.getString(R.string.incomplete_data))
            isValid = false
        } else {
            lastNameError.postValue("")
        }




        return isValid
    }

    /**
     * Chooses the request type from session.tmpUser. The Register request carries email and both
     * passwords, while the FirebaseAuth request instead carries the tmpUser's Firebase id and
     * email.
     */
    fun register( subscribedToMarketingEmails: Boolean ): LiveData<Resource<User>> {

        if( session.tmpUser == null ) {
            val email_ = email.value ?: ""
            val firstName_ = firstName.value ?: ""
            val lastName_ = lastName.value ?: ""

            // Through the string template, a null whyWantToLearnPref becomes the text "null"
            // rather than an empty value.
            val reason = "${session.whyWantToLearnPref}"
            val time = session.learningSessionTime
            val noOfTimePerWeek = session.noOfTimePerWeekPref
            val device = Device()

            val password_ = password.value ?: ""
            val confirmPassword_ = confirmPassword.value ?: ""

            // A selectedCourseId of 0 sends no current course; any other value, such as 5, is
            // wrapped as CurrentCourse(courseId = 5).
            val courseId = if (session.selectedCourseId!=0)
            CurrentCourse(courseId = session.selectedCourseId) else null

            return registerUser(
                Register(
                    email_, password_, confirmPassword_, firstName_, lastName_,
                    2, null, "", device, reason, noOfTimePerWeek, time,
                    subscribedToMarketingEmails , currentCourse = courseId
                )
            )
        } else {
            // In this branch the email comes from tmpUser rather than the email field, and the
            // refresh token defaults to "" when tmpUser has none.
            val refreshToken = session.tmpUser!!.firebaseRefreshToken ?: ""
            val email = session.tmpUser?.email ?: ""
            val firstName_ = firstName.value ?: ""
            val lastName_ = lastName.value ?: ""
            val id = session.tmpUser?.firebaseUserId ?: null

            val reason = "${session.whyWantToLearnPref}"
            val time = session.learningSessionTime
            val noOfTimePerWeek = session.noOfTimePerWeekPref
            val courseId = if (session.selectedCourseId!=0)
                CurrentCourse(courseId = session.selectedCourseId) else null

            return firebaseAuthRegister(
                refreshToken, FirebaseAuth(
                    email, firstName_, lastName_, id,
                    "", 0, Device(), null, reason, noOfTimePerWeek, time,
                    subscribedToMarketingEmails, currentCourse = courseId
                )
            )
        }

    }

    /**
     * The liveData block runs once an observer is active, so loading is emitted first and the
     * repository call's outcome follows as a second emission.
     */
    private fun registerUser(register: Register) = liveData {
        emit(Resource.loading())

        val res = getResult {
            userRepository.registerUser(register)
        }

        emit(res)

    }

    /**
     * This has the same two-emission shape as registerUser, with the refresh token passed beside
     * the user payload.
     */
    private fun firebaseAuthRegister(refreshToken: String, user: FirebaseAuth) = liveData {
        emit(Resource.loading())


        val res = getResult {
            userRepository.firebaseAuthRegister(refreshToken, user)
        }

        emit(res)

    }

    /**
     * Each receipt's token is consumed through Billing before that receipt is sent to the
     * repository for verification. A throw at any receipt is caught and printed and ends the loop,
     * so later receipts in the list are not processed. getResult then receives either the list of
     * verify results or Unit from the catch branch.
     */
    fun verify(recipes: List<GoogleReceipts>, billing: Billing): LiveData<Resource<Any>> = liveData {
        emit(Resource.loading())
        val response = getResult {
            try {
                recipes.map {
                    billing.consume(it.receiptBody.token)
                    inAppPurchaseRepository.verify(it)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // The second emission follows the loading state, so observers see loading first and then
        // this outcome.
        emit(response)
    }
}
