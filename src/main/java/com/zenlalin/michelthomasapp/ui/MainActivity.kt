package com.zenlalin.michelthomasapp.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.ActivityMainBinding
import com.zenlalin.michelthomasapp.ui.base.BaseBottomSheetDialogFragment
import com.zenlalin.michelthomasapp.ui.base.BaseFragment

/**
 * The only activity: it hosts main_graph in nav_host_fragment (graph and start destination come
 * from activity_main), hands the back key to the current screen and opens the entry screens with
 * an empty back stack.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    private val navHostFragment: NavHostFragment
        get() = binding.navHostFragment.getFragment()

    private val navController: NavController
        get() = navHostFragment.navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (val fragment = navHostFragment.childFragmentManager.primaryNavigationFragment) {
                    is BaseFragment<*> -> fragment.onBackPressed()
                    is BaseBottomSheetDialogFragment<*> -> fragment.onBackPressed()
                    else -> {
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            }
        })
    }

    /**
     * Home tabs (mainFragment).
     */
    fun navigateToHome() = navigateToRoot(R.id.mainFragment)

    /**
     * Sign in with email, Google or Facebook (mtSignInFragment).
     */
    fun navigateToLogin() = navigateToRoot(R.id.mtSignInFragment)

    /**
     * The sign-up choice (mtLoginMainFragment): email account, Google or Facebook.
     */
    fun navigateToRegister() = navigateToRoot(R.id.mtLoginMainFragment)

    /**
     * Fades the status bar from its current colour to [color] (a colour value, not a resource id).
     */
    fun setStatusBarColorWithAnim(color: Int, lightStatusBar: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
        ValueAnimator.ofObject(ArgbEvaluator(), window.statusBarColor, color).apply {
            addUpdateListener { window.statusBarColor = it.animatedValue as Int }
            start()
        }
    }

    private fun navigateToRoot(destinationId: Int) {
        navController.navigate(
            destinationId, null,
            NavOptions.Builder().setPopUpTo(navController.graph.id, true).build()
        )
    }
}
