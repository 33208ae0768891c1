/*
 * Shared helpers for the Robolectric tests. One BackendStandIn is started lazily, and its address
 * is put where the app reads it. Loops turn the paused main looper in small steps while real
 * threads finish their work. Further helpers start activities and follow the ones they launch,
 * read what a screen shows, and reach the backend directly to make players and call it. All state
 * lives in one object, so every test in the JVM shares it.
 */
package com.seltavan.games.host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.seltavan.games.prefs.AppPreferences
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID

/**
 * The host's part (Robolectric plays the device): the backend stand-in the app talks to, the main
 * looper run while the app's background work ends, and the activities the app starts.
 */
object Host {
    /** One backend a JVM: the app's ApiClient reads its address once. */
    val backend: BackendStandIn by lazy {
        // Started on first access, and the address is published in the same step, so Host.backend
        // must be touched before the app's ApiClient reads it.
        BackendStandIn().start().also { System.setProperty("seltavan.api.baseUrl", it.baseUrl) }
    }

    /** Runs the main looper, 50 ms of device time a step, until [done] holds or [seconds] pass. */
    fun runUntil(seconds: Long = 10, done: () -> Boolean): Boolean {
        // A wall-clock deadline: seconds = 10 gives 10,000 ms from now, while seconds = 0 skips
        // the loop and checks only once.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // Advances the paused main looper by 50 ms, running any tasks that fall due in that
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            // A real pause lets background threads, such as network calls, make progress between
            // steps.
            Thread.sleep(10)
        }
        // One last check after the deadline, so a condition met in the final moment still counts.
        return done()
    }

    /**
     * Runs as [runUntil] does, scrolling [list] one row further each step and back to the top after
     * the last, as a user reading it all would. A row already in sight, or kept from the last
     * scroll, is not bound again, so a scroll that comes back to the same rows may never bind a
     * row near the end of a list that replaced the one they were bound to, and its next page is
     * never asked.
     */
    fun scrollUntil(list: RecyclerView, seconds: Long, done: () -> Boolean): Boolean {
        var step = 0
        return runUntil(seconds) {
            // Without an adapter or rows, nothing is scrolled and only done is checked.
            val count = list.adapter?.itemCount ?: 0
            // With 3 rows the positions go 0, 1, 2, 0, 1 and so on.
            if (count > 0) list.scrollToPosition(step++ % count)
            done()
        }
    }

    /**
     * setup() drives the activity through create, start and resume and makes it visible; a null
     * intent gives the class's default one.
     */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    /** Starts the activity that [from] started last, if any. */
    fun follow(from: Activity): ActivityController<out Activity>? {
        // nextStartedActivity removes the intent from the shadow's queue, so each started activity
        // is followed only once.
        val intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return start(type, intent)
    }

    /** Runs the app from [from] until it starts another activity, and starts that one. */
    fun next(from: Activity, seconds: Long = 10): Activity? {
        var started: Intent? = null
        // peekNextStartedActivity leaves the intent queued, so follow can still take it.
        runUntil(seconds) { shadowOf(from).peekNextStartedActivity()?.also { started = it } != null }
        // Null when nothing was started within the time allowed.
        return if (started == null) null else follow(from)?.get()
    }

    /** The texts of the shown text views, in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees add
        // nothing.
        !view.isShown -> emptyList()
        // Children in index order, depth first, which gives layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        // Buttons and other TextView subclasses count too; blank texts are skipped.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** A new player of the backend with a session, signed in on this device. */
    fun signedIn(): BackendStandIn.Player {
        // Ids follow the backend's player count; for example, the first player gets 1.
        val player = BackendStandIn.Player(backend.players.size + 1, UUID.randomUUID().toString(), "", "NG")
        backend.players += player
        val token = UUID.randomUUID().toString()
        backend.tokens[token] = player
        // The app now sends this token in place of any earlier one, so the last player signed in
        // is the current one.
        AppPreferences.authToken = token
        return player
    }

    /** Calls the backend as another app would; the answer must be 200. */
    fun call(method: String, path: String, token: String?, body: Map<String, Any?>): Map<String, Any?> {
        // An adapter for Any writes and reads plain maps, lists, strings and numbers.
        val moshi = Moshi.Builder().build().adapter(Any::class.java)
        val connection = URL(backend.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // Without a token, no Authorization header is sent.
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.doOutput = true
        // The body is always written, as JSON.
        connection.outputStream.use { it.write(moshi.toJson(body).toByteArray()) }
        // The path is the failure message, so a failing call names itself.
        assertEquals(path, 200, connection.responseCode)
        @Suppress("UNCHECKED_CAST")
        return moshi.fromJson(connection.inputStream.bufferedReader().readText()) as Map<String, Any?>
    }
}
