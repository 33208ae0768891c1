package com.seltavan.games.res

import com.airbnb.lottie.LottieCompositionFactory
import com.seltavan.games.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The placeholder animations parse and run for about a second, so their end is reached. */
@RunWith(RobolectricTestRunner::class)
class LottieAnimationsTest {

    @Test
    fun animationsParseAndLastOneSecond() {
        for (raw in listOf(R.raw.splash_animation, R.raw.loading_animation)) {
            val result = LottieCompositionFactory.fromRawResSync(RuntimeEnvironment.getApplication(), raw)
            val composition = result.value
            assertNotNull(result.exception?.toString(), composition)
            assertEquals(1000f, composition!!.duration, 1f)
        }
    }
}
