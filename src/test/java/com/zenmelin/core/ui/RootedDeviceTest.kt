package com.zenmelin.core.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rooted-device route ends the process, as the app means it to; so each case runs
 * [RootedDeviceRun] in a JVM of its own, which exits with 0 only when the app ended it.
 */
class RootedDeviceTest {
    private fun run(case: String): String {
        val process = ProcessBuilder(
            ProcessHandle.current().info().command().get(), "-Xmx2g",
            "-cp", System.getProperty("java.class.path"),
            "-Drobolectric.usePreinstrumentedJars=false",
            "-Dmaven.repo.local=" + System.getProperty("maven.repo.local"),
            "-Drooted.case=$case",
            "org.junit.runner.JUnitCore", RootedDeviceRun::class.java.name
        ).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        assertEquals(output, 0, process.waitFor())
        return output
    }

    @Test
    fun aRootedDeviceOpensTheRootedScreenAndEndsTheApp() {
        assertTrue(run("detect").contains("started ${RootedDeviceActivity::class.java.name}"))
    }

    @Test
    fun theRootedScreensCloseButtonEndsTheApp() {
        run("close")
    }
}
