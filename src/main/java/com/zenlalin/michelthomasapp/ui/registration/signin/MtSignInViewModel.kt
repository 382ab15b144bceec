/*
 * Exposes sign-in, purchased-course lookup and receipt verification to the UI as LiveData streams.
 * Each method builds a liveData block that first emits a loading Resource, then emits what
 * getResult returns for one suspending repository call. Each call returns a new LiveData, whose
 * block runs once it has an active observer.
 */
package com.zenlalin.michelthomasapp.ui.registration.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.zenlalin.michelthomasapp.billing.Billing
import com.zenlalin.michelthomasapp.data.inapppurchase.repository.InAppPurchaseRepository
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.AuthDetails
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.models.PurchasedCoursesBase
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource

class MtSignInViewModel(
    private val userRepository: UserRepository,
    private val inAppPurchaseRepository: InAppPurchaseRepository
) : BaseViewModel() {

    fun firebaseAuthLogin(accessToken: String): LiveData<Resource<User>> {
        return liveData {
            // Loading is emitted first so observers can show progress before the login request
            // completes.
            emit(Resource.loading())
            emit(getResult { userRepository.firebaseAuthLogin(accessToken) })
        }
    }

    fun loginUser(authDetails: AuthDetails): LiveData<Resource<User>> =
        liveData {
            emit(Resource.loading())
            emit(
                getResult {
                    userRepository.loginUser(authDetails)
                }
            )
        }

    fun getUserCoursesPurchased(): LiveData<Resource<PurchasedCoursesBase>> =
        liveData {
            emit(Resource.loading())
            emit(
                getResult {
                    userRepository.getUserCoursesPurchased()
                }
            )
        }

    fun verify(recipes: List<GoogleReceipts>, billing: Billing): LiveData<Resource<Any>> =
        liveData {
            emit(Resource.loading())
            emit(
                getResult {
                    // Verify each receipt with the backend, then consume it locally
                    try{recipes.map {
                        val result = inAppPurchaseRepository.verify(it)
                        billing.consume(it.receiptBody.token)
                        result
                        }
                    }catch (e: Throwable){
                        e.printStackTrace()
                    }
                }
            )
        }
}
