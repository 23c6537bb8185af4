package start

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * README's start command (`mvn -B test -Dtest=AppStart`): starts the app from its launcher
 * activity against the local stand-ins, lets it route on, prints each screen shown and writes a
 * PNG of it to target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val runner = AppRunner()
        runner.launch()
        runner.settle(10_000)
        show(runner, 1)
        // -Dstart.login=email:password (or -Dstart.login=seed) goes on through the login screen.
        System.getProperty("start.login")?.let { login ->
            val (email, password) = if (login == "seed") listOf(AppRunner.SEED_EMAIL, AppRunner.SEED_PASSWORD) else login.split(":", limit = 2)
            runner.login(email, password)
            runner.settle(5_000)
            show(runner, 2)
        }
    }

    private fun show(runner: AppRunner, step: Int) {
        val file = File("target/start/%02d-%s.png".format(step, runner.current.javaClass.simpleName))
        runner.screenshot(file)
        println("shown: ${runner.shown()} -> $file")
    }
}
