/*
 * Round-trips the app's network models through a Moshi instance that uses the reflective Kotlin
 * adapter. It reads a games response and writes an invite request, checking field types, defaults,
 * enum mapping and the exact JSON written.
 */
package com.seltavan.games.model

import com.seltavan.games.model.game.GamePrizeType
import com.seltavan.games.model.game.GameResponse
import com.seltavan.games.model.invitecontacts.ContactStatus
import com.seltavan.games.model.invitecontacts.InviteContacts
import com.seltavan.games.model.invitecontacts.InviteContactsRequest
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MoshiAdaptersTest {
    // built as ServiceProvider builds the app's own
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @Test
    fun readsGamesResponseAndWritesRequestWithNestedList() {
        // The body carries an "unknown" object that the models lack. Moshi must skip it instead of
        // failing the read.
        val body = """{"games":[{"id":7,"name":"Bricks","url":"http://h/g/7","description":"d","tag":"t",
            "code":"BR","portrait":false,"coverImageUrl":"c","brickImageUrl":"b","thumbImageUrl":"th",
            "wallImageUrl":"w","startDate":"s","endDate":"e","startDateTime":1,"endDateTime":2,
            "currentServerTime":3,"status":"ACTIVE","playCredits":2,"prizeType":"CREDITS","currency":"NGN",
            "prizePercentThreshold":10,"platform":"web","provider":"p","unknown":{"x":1}}],"credits":5}"""
        val response = moshi.adapter(GameResponse::class.java).fromJson(body)!!
        val game = response.games!!.single()
        // The JSON id 7 is read into a Long field.
        assertEquals(7L, game.id)
        assertEquals(false, game.portrait)
        assertEquals(GamePrizeType.CREDITS, game.prizeType)
        assertEquals(5, response.credits)
        // leaderboardCreditMultiplier is absent from the body, so the model's default of 1 is
        // kept, and nextGames stays null.
        assertEquals(1, response.leaderboardCreditMultiplier)
        assertNull(response.nextGames)

        val request = InviteContactsRequest(listOf(InviteContacts("Ann", "234", ContactStatus.INVITED)), "dev-1")
        // Keys are written in property order. isSelected is written as false even though the
        // constructor call never set it.
        assertEquals("""{"contacts":[{"name":"Ann","msisdn":"234","status":"INVITED","isSelected":false}],"deviceId":"dev-1"}""",
            moshi.adapter(InviteContactsRequest::class.java).toJson(request))
    }
}
