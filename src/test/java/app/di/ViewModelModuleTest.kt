/*
 * Starts a real dependency graph for Robolectric tests. Each setup installs the keystore provider,
 * starts and resets the local MerchantApiServer, initialises the SDK and starts Koin with the
 * view-model and app modules. tearDown stops Koin so the next test can start it again. One test
 * checks that the view-model module has exactly 33 definitions and that each resolves. The other
 * drives SplashViewModel through the SDK and expects a single RouteState.
 */
package app.di

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidkeystore.AndroidKeyStoreProvider
import app.splash.state.RouteState
import app.splash.state.SplashState
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.apisdk.repository.data.model.SdkConfiguration
import com.zenmelin.apisdk.repository.data.model.SdkEnvironment
import com.zenmelin.merchant.view.splash.SplashViewModel
import merchantapi.MerchantApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's Koin modules, and one view-model request through RxBus, the broker and the SDK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelModuleTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        MerchantApiServer.start()
        MerchantApiServer.reset()
        // The SDK is initialised before Koin, so the definitions resolved below find it ready.
        BoostAPISdkBuilder.getInstance(app).with(SdkConfiguration(SdkEnvironment.production())).init()
        koin = startKoin {
            androidContext(app)
            modules(listOf(ViewModelModule.viewModelModule, appModule))
        }.koin
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun everyRegisteredViewModelResolves() {
        val types = ViewModelModule.viewModelModule.rootScope.definitions.map { it.primaryType }
        // Adding or removing a view-model definition changes this count, and the number has to be
        // changed with it.
        assertEquals(33, types.size)
        // Each type is resolved with no qualifier or parameters; the simple name labels the
        // failure.
        types.forEach { assertNotNull(it.simpleName, koin.get<Any>(it, null, null)) }
    }

    @Test
    fun splashConfigRequestComesBackAsRouteState() {
        // A hand-made owner moved to RESUMED counts as active, so LiveData delivers to the
        // observer at once.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val viewModel = koin.get<SplashViewModel>()
        viewModel.lifecycleOwner = owner
        val states = mutableListOf<SplashState>()
        viewModel.uiState.observe(owner) { states.add(it) }

        viewModel.beginSplashFlow()

        // postValue runs on the main looper, which Robolectric holds until idle() is called;
        // polling every 20 ms for up to 15 s lets the server round trip finish.
        val deadline = System.currentTimeMillis() + 15_000
        while (states.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The loop stops at the first state, and the list must hold exactly RouteState.
        assertEquals(listOf<SplashState>(RouteState), states)
    }
}
