/*
 * Drives the whole app under Robolectric through account flows and checks the outcome both on
 * screen and on the server. Each test launches MainActivity with launch(), moves between
 * navigation destinations by clicking real views, and waits with awaitDestination or waitUntil. It
 * then compares field errors, the session's login state and user id, and HTTP replies from
 * http(...), which yields a status code and a body. Google and Facebook sign-ins are answered by
 * returning a result to the sign-in activity the app started, through Robolectric's activity
 * shadow. The private helpers at the end reach fragments through the nav host, the create-account
 * pager's child fragments and view bindings.
 */
package com.zenlalin.michelthomasapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.ui.onboarding.GoalScreenFragment
import com.zenlalin.michelthomasapp.ui.registration.DatePickerFragment
import com.zenlalin.michelthomasapp.ui.registration.ageverification.AgeVerificationFragment
import com.zenlalin.michelthomasapp.ui.registration.createaccount.CreateAccountFragment
import com.zenlalin.michelthomasapp.ui.registration.createaccount.CreateAccountScreenOneFragment
import com.zenlalin.michelthomasapp.ui.registration.createaccount.CreateAccountScreenTwoFragment
import com.zenlalin.michelthomasapp.ui.registration.forgetpassword.ForgetPasswordFragment
import com.zenlalin.michelthomasapp.ui.registration.login.MtLoginMainFragment
import com.zenlalin.michelthomasapp.ui.registration.signin.MtSignInFragment
import com.zenlalin.michelthomasapp.ui.settings.resetpassword.ChangePasswordFragment
import com.zenlalin.michelthomasapp.views.MtCheckBoxWithTextView
import com.zenlalin.michelthomasapp.views.MtEditTextView
import com.zenlalin.michelthomasapp.views.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Account jobs: create account (email, Google, Facebook), age verification, sign in, forgot and change password. */
class AccountTest : AppTest() {

    /**
     * The password for accounts made in these tests; the change-password test types it as the
     * current password of an account made by registerOnServer.
     */
    private val password = "Secret123!"

    /**
     * Runs before every test, so each one starts with the factoid flag already set.
     */
    @Before
    fun factoidSeen() {
        // The dashboard's one-time factoid was shown on this device before, so home stays on the dashboard.
        session.isDashboardFactoidShow = true
    }

    /**
     * Creates an account through both form pages, then checks that the server has it, that signing
     * out clears the session, and that signing in by email restores the same user id.
     */
    @Test
    fun newAccountByEmailLandsHomeThenSignsOutAndInAgain() {
        val activity = openCreateAccount()
        val form = activity.currentFragment() as CreateAccountFragment
        // Both emails and both passwords match so that page one passes; the terms box is ticked
        // before next, since without it the first page stays.
        fillPageOne(form, "ann@example.com", "ann@example.com", password, password)
        form.binding.termsCheckBox.tick()
        form.binding.nextButton.performClick()
        // Page index 1 is the second page; waitUntil returns whether the condition came true, and
        // that result is asserted here.
        assertTrue(waitUntil { form.binding.pager.currentItem == 1 })

        val two = form.page<CreateAccountScreenTwoFragment>()
        two.binding.firstName.setText("Ann")
        two.binding.lastName.setText("Lee")
        // The date of birth row opens the date picker through its inner view with id clickeable.
        two.binding.dateOfBirth.findViewById<View>(R.id.clickeable).performClick()
        activity.awaitDestination(R.id.datePickerFragment)
        // The picker's right navigation label confirms the date and leads back to the
        // create-account destination.
        activity.navFragments<DatePickerFragment>().first().binding.navigation.rightLabel().performClick()
        activity.awaitDestination(R.id.createAccountFragment)
        assertTrue(waitUntil { two.binding.dateOfBirth.getText().isNotEmpty() })

        // On the second page, next sends the account; reaching mainFragment means it was accepted.
        form.binding.nextButton.performClick()
        activity.awaitDestination(R.id.mainFragment)
        // The profile is fetched with the session's token, so this checks both that the account
        // exists and that the app holds a valid token for it.
        val (code, profile) = http("GET", "profile", token = session.authorizationInterceptorKey)
        assertEquals(200, code)
        val user = Gson().fromJson(profile, JsonObject::class.java)["user"].asJsonObject
        assertEquals("ann@example.com", user["email"].asString)
        assertEquals("Ann", user["firstName"].asString)
        assertEquals(user["id"].asInt, session.userId)

        // Sign out from the settings, then sign in again by email.
        activity.findViewById<View>(R.id.settingButton).performClick()
        activity.awaitDestination(R.id.settingsFragment)
        activity.findViewById<View>(R.id.settingLogout).performClick()
        activity.awaitDestination(R.id.mtSignInFragment)
        // After logout the session must report that no one is logged in.
        assertFalse(session.isLoggedIn)
        val signIn = activity.currentFragment() as MtSignInFragment
        signIn.binding.email.setText("ann@example.com")
        signIn.binding.password.setText(password)
        signIn.binding.signInButton.signInButton.performClick()
        activity.awaitDestination(R.id.mainFragment)
        assertEquals(user["id"].asInt, session.userId)
        assertEquals(200, http("GET", "profile", token = session.authorizationInterceptorKey).first)
    }

    /**
     * Walks through every validation error of both pages and finally proves, with a refused login,
     * that no account was created.
     */
    @Test
    fun createAccountShowsEachMistakeAndSendsNothing() {
        val activity = openCreateAccount()
        val form = activity.currentFragment() as CreateAccountFragment
        val one = form.page<CreateAccountScreenOneFragment>()
        val incomplete = app.getString(R.string.incomplete_data)

        // Pressing next on an empty form marks all four fields as incomplete.
        form.binding.nextButton.performClick()
        // The waitUntil result is not asserted here; the next assertion fails if the errors never
        // appear.
        waitUntil { one.binding.email.error() != null }
        // The errors are compared in the order email, confirm email, password, confirm password.
        assertEquals(List(4) { incomplete }, with(one.binding) { listOf(email, confirmEmail, password, confirmPassword) }.map { it.error() })

        // The email lacks a full domain and the password is expected to break the password policy;
        // the confirm fields are not asserted in this step.
        fillPageOne(form, "ann@example", "ann@example.com", "secret12", "Secret123!")
        form.binding.nextButton.performClick()
        // Waits for the email error to change from the earlier message before reading the new
        // ones.
        waitUntil { one.binding.email.error() != incomplete }
        assertEquals(app.getString(R.string.email_error), one.binding.email.error())
        assertEquals(app.getString(R.string.password_policy), one.binding.password.error())

        // Well-formed values whose confirmations differ, so only the two not-matching errors are
        // expected.
        fillPageOne(form, "ann@example.com", "anne@example.com", password, "Secret123?")
        form.binding.nextButton.performClick()
        waitUntil { one.binding.email.error() == null }
        assertEquals(app.getString(R.string.email_not_matching), one.binding.confirmEmail.error())
        assertEquals(app.getString(R.string.password_not_matching), one.binding.confirmPassword.error())
        // The pager stays on the first page while any error remains.
        assertEquals(0, form.binding.pager.currentItem)

        // Right fields but the terms not accepted: the terms turn red and the first page stays.
        fillPageOne(form, "ann@example.com", "ann@example.com", password, password)
        form.binding.nextButton.performClick()
        waitUntil { one.binding.confirmEmail.error() == null }
        // The only sign of unaccepted terms is the red color of the check box's text.
        assertEquals(ContextCompat.getColor(app, R.color.mt_red), form.binding.termsCheckBox.findViewById<TextView>(R.id.text).currentTextColor)
        assertEquals(0, form.binding.pager.currentItem)

        form.binding.termsCheckBox.tick()
        form.binding.nextButton.performClick()
        assertTrue(waitUntil { form.binding.pager.currentItem == 1 })
        val two = form.page<CreateAccountScreenTwoFragment>()
        // Next on the second page with empty names.
        form.binding.nextButton.performClick()
        waitUntil { two.binding.firstName.error() != null }
        assertEquals(listOf(incomplete, incomplete), listOf(two.binding.firstName.error(), two.binding.lastName.error()))
        // The flow never leaves the create-account destination.
        assertEquals(R.id.createAccountFragment, activity.currentDestination())
        // A refused login (401) for these credentials shows nothing was sent to the server.
        assertEquals(401, http("POST", "auth/login", mapOf("email" to "ann@example.com", "password" to password)).first)
    }

    /**
     * Checks the sign-in form's local checks, then a wrong password that only the server can
     * reject.
     */
    @Test
    fun signInChecksAndWrongPasswordShowServerMessage() {
        // The account exists, so in the last step the password is the only thing wrong.
        registerOnServer("bob@example.com")
        val activity = openSignIn()
        val signIn = activity.currentFragment() as MtSignInFragment
        val button = signIn.binding.signInButton.signInButton

        // Errors are read right after the click with no waiting, so these checks are expected to
        // run at once.
        button.performClick()
        assertEquals(app.getString(R.string.incomplete_data), signIn.binding.email.error())
        assertEquals(app.getString(R.string.incomplete_data), signIn.binding.password.error())

        // The password is only ever wrong here; this step asserts just the email format error.
        signIn.binding.email.setText("bob@example")
        signIn.binding.password.setText("Wrong123!")
        button.performClick()
        assertEquals(app.getString(R.string.email_error), signIn.binding.email.error())

        signIn.binding.email.setText("bob@example.com")
        button.performClick()
        // The server's message is shown on the password field, trimmed before it is compared.
        assertTrue(waitUntil { signIn.binding.password.error()?.trim() == "Invalid email or password" })
        assertEquals(R.id.mtSignInFragment, activity.currentDestination())
        assertFalse(session.isLoggedIn)
    }

    /**
     * A Google account that the server does not know yet leads through the onboarding to account
     * creation, and ends linked to a new account.
     */
    @Test
    fun googleSignInOfUnlinkedUserCreatesLinkedAccount() {
        val activity = openSignIn()
        (activity.currentFragment() as MtSignInFragment).binding.googleButton.googleButton.performClick()
        // The Google sign-in intent that the button started.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val account = Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "google-gail")
            .putExtra(GoogleSignIn.EXTRA_EMAIL, "gail@example.com").putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Gail Smith")
        // Handing that intent back with RESULT_OK and the id token, email and display name is how
        // the account picker's answer reaches the app.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, account)
        // No account is linked yet (404): the onboarding starts, with the Google user kept aside.
        activity.awaitDestination(R.id.languageChoiceFragment)
        // The expected value is built from the id token given above.
        assertEquals("stub-firebase:google-gail", session.tmpUser?.firebaseRefreshToken)

        val form = createAccountAfterOnboarding(activity)
        // The first name comes from the display name.
        assertEquals("Gail", form.page<CreateAccountScreenTwoFragment>().binding.firstName.getText())
        form.binding.termsCheckBox.tick()
        form.binding.nextButton.performClick()

        activity.awaitDestination(R.id.mainFragment)
        // Once the account is created, the Google user kept aside is cleared.
        assertNull(session.tmpUser)
        // Logging in with the same Firebase token now succeeds and returns the user; the device
        // map is sent empty.
        val (code, body) = http("POST", "firebase-auth/login", mapOf("device" to emptyMap<String, String>()), "stub-firebase:google-gail")
        assertEquals(200, code)
        val user = Gson().fromJson(body, JsonObject::class.java)["user"].asJsonObject
        assertEquals("gail@example.com", user["email"].asString)
        assertEquals(user["id"].asInt, session.userId)
    }

    /**
     * A cancelled Facebook login changes nothing; a login by an account already linked on the
     * server goes straight home.
     */
    @Test
    fun facebookSignInOfLinkedAccountLandsHomeAndACancelledOneStays() {
        // Registers the linked account on the server before the app starts; 201 shows it was
        // created.
        val (code, body) = http("POST", "firebase-auth/register",
            mapOf("email" to "fay@example.com", "firstName" to "Fay", "lastName" to "Lane"), "stub-firebase:facebook-fay")
        assertEquals(201, code)
        val activity = openSignIn()
        val facebook = (activity.currentFragment() as MtSignInFragment).binding.facebookButton.facebookButton

        facebook.performClick()
        // The cancelled result comes back with no data.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // The condition is never true, so this waits the full 500 ms, giving the app time to react
        // before the checks show that nothing changed.
        waitUntil(500) { false }
        assertEquals(R.id.mtSignInFragment, activity.currentDestination())
        assertFalse(session.isLoggedIn)

        facebook.performClick()
        answerFacebookLogin(activity, "facebook-fay", "fay@example.com", "Fay Lane")
        activity.awaitDestination(R.id.mainFragment)
        // Only the server's POST /firebase-auth/login hands this user's tokens to a Firebase sign-in.
        val user = Gson().fromJson(body, JsonObject::class.java)["user"].asJsonObject
        assertEquals(user["id"].asInt, session.userId)
        assertEquals(200, http("GET", "profile", token = session.authorizationInterceptorKey).first)
    }

    /**
     * An unknown Facebook user ends in account creation with the display name split into first and
     * last name.
     */
    @Test
    fun facebookSignInOfUnlinkedUserFillsTheNamesForAccountCreation() {
        val activity = openSignIn()
        (activity.currentFragment() as MtSignInFragment).binding.facebookButton.facebookButton.performClick()
        answerFacebookLogin(activity, "facebook-finn", "finn@example.com", "Finn Berg")
        activity.awaitDestination(R.id.languageChoiceFragment)
        assertEquals("stub-firebase:facebook-finn", session.tmpUser?.firebaseRefreshToken)

        val two = createAccountAfterOnboarding(activity).page<CreateAccountScreenTwoFragment>()
        assertEquals(listOf("Finn", "Berg"), listOf(two.binding.firstName.getText(), two.binding.lastName.getText()))
    }

    /**
     * Age verification, opened from account creation, writes its answer into the caller's back
     * stack entry.
     */
    @Test
    fun ageVerificationAnswersItsCaller() {
        val activity = openCreateAccount()
        val nav = activity.navController()
        nav.navigate(R.id.action_createAccountFragment_to_ageVerificationFragment)
        activity.awaitDestination(R.id.ageVerificationFragment)
        (activity.currentFragment() as AgeVerificationFragment).binding.bottomButtonLayouts.leftButton.performClick()
        activity.awaitDestination(R.id.createAccountFragment)
        // After the pop, the current entry is the create-account one, so its savedStateHandle
        // holds the answer under is_over_13.
        assertEquals(true, nav.currentBackStackEntry!!.savedStateHandle.get<Boolean>("is_over_13"))
    }

    /**
     * A malformed email is caught on the form; a well-formed email of a known account reaches the
     * confirmation screen.
     */
    @Test
    fun forgotPasswordConfirmsAKnownEmailAndRejectsABadOne() {
        registerOnServer("cat@example.com")
        val activity = openSignIn()
        (activity.currentFragment() as MtSignInFragment).binding.forgetPasswordTextView.performClick()
        activity.awaitDestination(R.id.forgetPasswordFragment)
        val forgot = activity.currentFragment() as ForgetPasswordFragment

        forgot.binding.email.setText("cat@example")
        forgot.binding.sendButton.performClick()
        assertEquals(app.getString(R.string.email_error), forgot.binding.email.error())

        forgot.binding.email.setText("cat@example.com")
        forgot.binding.sendButton.performClick()
        activity.awaitDestination(R.id.forgetConfirmationFragment)
    }

    /**
     * Changes the password from the profile screen, then checks that the app's token changed, that
     * the new password signs in, and that the old one is refused.
     */
    @Test
    fun changedPasswordWorksForTheNextSignInAndTheOldOneIsRefused() {
        val auth = registerOnServer("dan@example.com")
        // The login is stored before launch, so the app starts signed in and opens on
        // mainFragment.
        storeLogin(auth)
        val activity = launch().get()
        activity.awaitDestination(R.id.mainFragment)
        activity.findViewById<View>(R.id.settingButton).performClick()
        activity.awaitDestination(R.id.settingsFragment)
        activity.findViewById<View>(R.id.settingMyProfile).performClick()
        activity.awaitDestination(R.id.detailFragment)
        // The password row is clicked only once it is shown.
        assertTrue(waitUntil { activity.findViewById<View>(R.id.edtPassword).isShown })
        activity.findViewById<View>(R.id.edtPassword).performClick()
        activity.awaitDestination(R.id.resetPasswordFragment)
        // The sheet is found among the nav host's child fragments instead of through
        // currentFragment.
        val sheet = activity.navFragments<ChangePasswordFragment>().first()

        sheet.binding.currentPassword.setText(password)
        sheet.binding.newPassword.setText("Better456?")
        // The confirmation differs from the new password in its last character, so the mismatch
        // error is expected and nothing is sent.
        sheet.binding.newPasswordConfirmed.setText("Better456!")
        sheet.binding.navigation.rightLabel().performClick()
        assertEquals(app.getString(R.string.password_not_matching), sheet.binding.newPasswordConfirmed.error())

        sheet.binding.newPasswordConfirmed.setText("Better456?")
        sheet.binding.navigation.rightLabel().performClick()
        activity.awaitDestination(R.id.detailFragment)
        // A successful change leaves the session with a token other than the one from
        // registration, and that new token is accepted.
        assertNotEquals(auth["accessToken"].asString, session.authorizationInterceptorKey)
        assertEquals(200, http("GET", "profile", token = session.authorizationInterceptorKey).first)
        assertEquals(200, http("POST", "auth/login", mapOf("email" to "dan@example.com", "password" to "Better456?")).first)
        assertEquals(401, http("POST", "auth/login", mapOf("email" to "dan@example.com", "password" to password)).first)
    }

    /** From the start: the app's sign-up screen (where the onboarding ends), then "Sign up". */
    private fun openCreateAccount(): MainActivity {
        // Waits for the feature carousel first, so navigateToRegister runs from the screen a new
        // user sees.
        val activity = launch().get()
        activity.awaitDestination(R.id.mainFeatureScreenFragment)
        activity.navigateToRegister()
        activity.awaitDestination(R.id.mtLoginMainFragment)
        (activity.currentFragment() as MtLoginMainFragment).binding.signInButton.signInButton.performClick()
        activity.awaitDestination(R.id.createAccountFragment)
        return activity
    }

    /** The Facebook login the app started ends with this account, as the account's login would answer it. */
    private fun answerFacebookLogin(activity: MainActivity, token: String, email: String, name: String) {
        // The Facebook login intent the button started; its action is checked so a wrong intent
        // fails here.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginManager.ACTION_LOGIN, login.intent.action)
        val account = Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, token)
            .putExtra(LoginManager.EXTRA_EMAIL, email).putExtra(LoginManager.EXTRA_NAME, name)
        // Returning RESULT_OK with the access token, email and name answers the login the app
        // started.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, account)
    }

    /** Past the language and course choice (the onboarding's jobs), the goal screen's "Do it later" opens account creation. */
    private fun createAccountAfterOnboarding(activity: MainActivity): CreateAccountFragment {
        // Navigates straight to the goal screen, skipping the language and course screens.
        activity.navController().navigate(R.id.goalScreenFragment)
        activity.awaitDestination(R.id.goalScreenFragment)
        (activity.currentFragment() as GoalScreenFragment).binding.bottomButtonLayouts.leftButton.performClick()
        activity.awaitDestination(R.id.createAccountFragment)
        val form = activity.currentFragment() as CreateAccountFragment
        // The form opens on its second page, since the names are already known from the social
        // account.
        assertTrue(waitUntil { form.binding.pager.currentItem == 1 })
        return form
    }

    /** From the start: the carousel's "Sign in". */
    private fun openSignIn(): MainActivity {
        val activity = launch().get()
        activity.awaitDestination(R.id.mainFeatureScreenFragment)
        // The carousel's sign-in label leads to the email sign-in screen.
        activity.findViewById<View>(R.id.signInTextLbl).performClick()
        activity.awaitDestination(R.id.mtSignInFragment)
        return activity
    }

    private fun fillPageOne(form: CreateAccountFragment, email: String, confirmEmail: String, password: String, confirm: String) {
        with(form.page<CreateAccountScreenOneFragment>().binding) {
            this.email.setText(email)
            this.confirmEmail.setText(confirmEmail)
            this.password.setText(password)
            this.confirmPassword.setText(confirm)
        }
        // Waits until the view model holds the last confirmation typed, so the text watchers have
        // passed on every field before next is pressed; if that value was already there it returns
        // at once.
        waitUntil { form.viewModel.confirmPassword.value == confirm }
    }

    private inline fun <reified F : Fragment> CreateAccountFragment.page(): F {
        // Waits until a page of type F exists with its view created; if the wait times out,
        // first() below throws NoSuchElementException.
        waitUntil { childFragmentManager.fragments.any { it is F && it.view != null } }
        return childFragmentManager.fragments.filterIsInstance<F>().first()
    }

    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private inline fun <reified F : Fragment> MainActivity.navFragments(): List<F> =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<F>()

    /**
     * The text of the error shown by the inner TextInputLayout, or null when it shows none.
     */
    private fun MtEditTextView.error(): String? = findViewById<TextInputLayout>(R.id.textInput).error?.toString()

    /**
     * Clicks the first CheckBox among this view and all of its descendants.
     */
    private fun MtCheckBoxWithTextView.tick() = allViews.filterIsInstance<CheckBox>().first().performClick()

    /**
     * The right text label of a Navigation bar, used as the confirm action of the date picker and
     * the password sheet.
     */
    private fun Navigation.rightLabel(): View = findViewById(R.id.rightTextView)
}
