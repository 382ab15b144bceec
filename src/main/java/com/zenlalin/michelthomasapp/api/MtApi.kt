/*
 * Declares the backend HTTP endpoints as a Retrofit interface. Each method maps one verb and path
 * to a request whose body, path segment, header or query string comes from its parameters, and the
 * JSON response is converted into the return type. Every method except refreshToken is a suspend
 * function, which must run in a coroutine and throws on a non-2xx status or network failure.
 * Paginated list endpoints take page and size, and the searchable ones add one search[0] filter
 * made of optional parts.
 */
package com.zenlalin.michelthomasapp.api

import com.zenlalin.michelthomasapp.models.AddUserCourseSession
import com.zenlalin.michelthomasapp.models.AuthDetails
import com.zenlalin.michelthomasapp.models.AuthToken
import com.zenlalin.michelthomasapp.models.ChangePassword
import com.zenlalin.michelthomasapp.models.CharityDataList
import com.zenlalin.michelthomasapp.models.CharityList
import com.zenlalin.michelthomasapp.models.CharitySummary
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.Device
import com.zenlalin.michelthomasapp.models.FaqList
import com.zenlalin.michelthomasapp.models.FirebaseAuth
import com.zenlalin.michelthomasapp.models.FirebaseLogin
import com.zenlalin.michelthomasapp.models.FlashCardStatus
import com.zenlalin.michelthomasapp.models.FlashcardList
import com.zenlalin.michelthomasapp.models.ForgetPassword
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.models.Language
import com.zenlalin.michelthomasapp.models.LanguageList
import com.zenlalin.michelthomasapp.models.LanguagePurchase
import com.zenlalin.michelthomasapp.models.ListCourseBase
import com.zenlalin.michelthomasapp.models.PurchasedCoursesBase
import com.zenlalin.michelthomasapp.models.RefreshTokenResponse
import com.zenlalin.michelthomasapp.models.Register
import com.zenlalin.michelthomasapp.models.UpdateUserCourseAudioInput
import com.zenlalin.michelthomasapp.models.UpdateUserCourseInput
import com.zenlalin.michelthomasapp.models.UpdateUserPhrase
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.models.UserCharitiesList
import com.zenlalin.michelthomasapp.models.UserCourseAudio
import com.zenlalin.michelthomasapp.models.UserCourseAudioList
import com.zenlalin.michelthomasapp.models.UserCourseList
import com.zenlalin.michelthomasapp.models.UserCourseSession
import com.zenlalin.michelthomasapp.models.UserCourseSessionList
import com.zenlalin.michelthomasapp.models.UserFlashcard
import com.zenlalin.michelthomasapp.models.UserPhrase
import com.zenlalin.michelthomasapp.models.UserPhrasesList
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MtApi {


    @POST("/auth/login")
    suspend fun login(@Body login: AuthDetails): AuthToken

    /**
     * The Authorization value is sent exactly as passed, so the caller supplies any scheme prefix;
     * the result is the same AuthToken type that password login returns.
     */
    @POST("/firebase-auth/login")
    suspend fun firebaseAuthLogin(
        @Header("Authorization") authorization: String,
        @Body device: FirebaseLogin
    ): AuthToken

    @POST("/firebase-auth/register")
    suspend fun firebaseAuthRegister(
        @Header("Authorization") authorization: String,
        @Body user: FirebaseAuth
    ): AuthToken

    /**
     * Returns the raw ResponseBody, so no model is parsed; the same holds for the other
     * ResponseBody endpoints.
     */
    @POST("/auth/logout")
    suspend fun logout(@Body device: Device): ResponseBody

    @DELETE("/profile")
    suspend fun deleteProfile(): ResponseBody

    @PUT("/profile")
    suspend fun updateProfile(@Body user: User): AuthToken

    /**
     * Unlike its neighbours, this path has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root; the two forms reach the same URL only when the
     * base URL has no path.
     */
    @POST("auth/register")
    suspend fun registerUser(@Body register: Register): AuthToken

    @GET("/profile")
    suspend fun getProfile(): AuthToken

    @POST("/push/register")
    suspend fun pushRegister(@Body login: Device): ResponseBody

    @POST("/auth/forgot-password")
    suspend fun forgetPassword(@Body forgetPassword: ForgetPassword): ResponseBody

    /**
     * The Kotlin parameter limit is sent under the query name size.
     */
    @GET("/language")
    suspend fun getLanguages(
        @Query("page") page: Int,
        @Query("size") limit: Int
    ): LanguageList

    @GET("/course-audio/{id}")
    suspend fun getCourseAudioById(@Path("id") id: Int): CourseAudio

    @GET("/language/{id}")
    suspend fun getLanguageById(@Path("id") id: Int): Language

    @GET("/course")
    suspend fun getCourse(): ListCourseBase

    @GET("/course/{id}")
    suspend fun getCourseById(@Path("id") id: Int): Course

    @GET("/course/trial/{id}")
    suspend fun getCourseTrailById(@Path("id") id: Int): Course

    @GET("/user-course")
    suspend fun getUserCourses(
        @Query("page") page: Int,
        @Query("size") limit: Int
    ): UserCourseList

    /**
     * This uses the same PUT /profile endpoint as updateProfile and differs only in body type, so
     * the argument type decides which request is built.
     */
    @PUT("/profile")
    suspend fun changePassword(@Body changePassword: ChangePassword): AuthToken

    /**
     * This changePassword overload takes a String, sends it in the query string of a GET and
     * returns a User rather than an AuthToken.
     */
    @GET("/profile/change-password")
    suspend fun changePassword(@Query("token") token: String): User

    /**
     * Retrofit leaves out any query parameter whose value is null. Passing all four search values
     * as null therefore requests an unfiltered page, while passing only some sends a partial
     * filter.
     */
    @GET("/user-course-audio")
    suspend fun getUserCourseAudio(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("search[0][compareLogic]") compareLogic: String?,
        @Query("search[0][searchValue]") query: String?,
        @Query("search[0][searchCondition]") searchCondition: String?,
        @Query("search[0][searchProperty]") searchProperty: String?
    ): UserCourseAudioList

    @POST("/user-course-audio")
    suspend fun updateUserCourseAudio(@Body input: UpdateUserCourseAudioInput): UserCourseAudio

    /**
     * Uses the same search[0] filter as getUserCourseAudio; pageSize goes out under the query name
     * size.
     */
    @GET("/user-course-session")
    suspend fun getUserCourseSession(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("search[0][compareLogic]") compareLogic: String?,
        @Query("search[0][searchValue]") query: String?,
        @Query("search[0][searchCondition]") searchCondition: String?,
        @Query("search[0][searchProperty]") searchProperty: String?
    ): UserCourseSessionList

    @POST("/user-course-session")
    suspend fun addUserCourseSession(@Body userCourseSession: AddUserCourseSession): UserCourseSession

    @GET("/user-phrase")
    suspend fun getUserPhrase(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("search[0][compareLogic]") compareLogic1: String?,
        @Query("search[0][searchValue]") searchValue1: String?,
        @Query("search[0][searchCondition]") searchCondition1: String?,
        @Query("search[0][searchProperty]") searchProperty1: String?
    ): UserPhrasesList

    @POST("/user-phrase")
    suspend fun updateUserPhrase(@Body userPhrase: UpdateUserPhrase): ResponseBody

    /**
     * The batch form of updateUserPhrase serializes the list as one JSON array in a single
     * request; unlike the single call, it parses the response into UserPhrase objects.
     */
    @POST("/user-phrase/batch")
    suspend fun updateUserPhrases(@Body data:List<UpdateUserPhrase>): List<UserPhrase>

    @POST("/purchase/android")
    suspend fun verify(@Body receipt: GoogleReceipts): LanguagePurchase

    /**
     * Takes the same receipt body and result type as verify, but posts to the /public path.
     */
    @POST("/purchase/android/public")
    suspend fun verifyPublic(@Body receipt: GoogleReceipts): LanguagePurchase

    /**
     * userFlashCard is overloaded. This GET lists flashcards with paging and the search[0] filter,
     * while the POST below sends one FlashCardStatus and returns the raw body.
     */
    @GET("/user-flash-card")
    suspend fun userFlashCard(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("search[0][compareLogic]") compareLogic1: String?,
        @Query("search[0][searchValue]") searchValue1: String?,
        @Query("search[0][searchCondition]") searchCondition1: String?,
        @Query("search[0][searchProperty]") searchProperty1: String?
    ): FlashcardList

    @POST("/user-flash-card")
    suspend fun userFlashCard(@Body flashCardStatus: FlashCardStatus): ResponseBody

    @POST("/user-flash-card/batch")
    suspend fun userFlashCards(@Body data:List<FlashCardStatus>): List<UserFlashcard>

    @POST("/user-course")
    suspend fun userCourse(@Body input: UpdateUserCourseInput): ResponseBody

    @GET("/faq")
    suspend fun getFaq(@Query("page") page: Int, @Query("size") size: Int): FaqList

    /**
     * This is not a suspend function: the returned Call runs either blocking with execute(),
     * outside any coroutine, or asynchronously with enqueue(). bearerToken is sent verbatim as the
     * Authorization header.
     */
    @POST("/auth/token")
    fun refreshToken(@Header("Authorization") bearerToken: String): Call<RefreshTokenResponse>

    @GET("/charity")
    suspend fun getCharities(): CharityList

    /**
     * The three search parameters default to null and are then omitted, so getUserCharities(page,
     * size) requests an unfiltered page; this filter has no searchCondition part.
     */
    @GET("/user-charity")
    suspend fun getUserCharities(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("search[0][searchProperty]") searchPropertyName: String? = null,
        @Query("search[0][searchValue]") searchValue: String? = null,
        @Query("search[0][compareLogic]") compareLogic : String? = null
    ): UserCharitiesList

    @GET("/charity-community-chart-settings")
    suspend fun getCharitySummary(): CharitySummary

    @GET("/profile/course-purchased")
    suspend fun getUserCoursesPurchased(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): PurchasedCoursesBase

    /**
     * Combines a JSON body with a path segment: courseDownloadPublic(receipt, 42) posts receipt to
     * /purchase/android/public/download/42 and parses a CourseAudio.
     */
    @POST("/purchase/android/public/download/{courseAudioId}")
    suspend fun courseDownloadPublic(@Body receipt: GoogleReceipts, @Path("courseAudioId") courseAudioId: Int): CourseAudio

    @GET("/charity-data/update")
    suspend fun getCharityData(@Query("size") size: Int): CharityDataList

}
