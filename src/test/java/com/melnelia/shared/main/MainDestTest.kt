package com.melnelia.shared.main

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainDestTest {
    // The browser route carries its title and url inside the serialized destination
    @Test
    fun browserRouteKeepsTitleAndUrl() {
        val dest: MainDest = MainDest.Browser("Terms", "http://127.0.0.1/terms")
        val text = Json.encodeToString(MainDest.serializer(), dest)
        assertEquals(dest, Json.decodeFromString(MainDest.serializer(), text))
    }
}
