/*
 * Stand-in for the app's own backend, a server that can't be had here. It answers, on 127.0.0.1,
 * the endpoints of provider/network/ApiService2 that the app's jobs call, keeps its state in memory
 * (users by token and device, plays and scores, leaderboards, balances, invites, payments) and reads
 * its games, bundles, currencies, referral prizes and content pages from
 * stubs/backend/backend-data.json.
 */
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import kotlin.math.ceil

class BackendStandIn(dataFile: File = File("stubs/backend/backend-data.json")) {

    class ApiError(val status: Int, val code: String, message: String) : Exception(message)

    class Player(val id: Int, val firebaseUserId: String, var facebookId: String, var countryCode: String) {
        var username = "player$id"
        var credits = 0                      // lives
        var coins = 0                        // credits spent on lives and games
        var earnings = 0.0
        var totalEarnings = 0.0
        var currencyCode = "USD"
        val referralCode get() = username
        var referrer: Player? = null
        var profileImage: String? = null
        var profileImageBytes: ByteArray? = null
        var ambassador = false
        val freePlaysUsed = mutableMapOf<Long, Int>()
        val officialPlayed = mutableSetOf<Long>()
    }

    class Play(val userId: Int, val gameId: Long, val score: Int, val official: Boolean)

    private val moshi = Moshi.Builder().build()
    private val jsonAdapter = moshi.adapter(Any::class.java)
    @Suppress("UNCHECKED_CAST")
    private val data = jsonAdapter.fromJson(dataFile.readText()) as Map<String, Any?>
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val players = mutableListOf<Player>()
    val tokens = mutableMapOf<String, Player>()
    val devices = mutableMapOf<String, Map<String, Any?>>()
    val plays = mutableListOf<Play>()
    /** gameId to userId to the best score submitted to the leaderboard */
    val leaderboards = mutableMapOf<Long, MutableMap<Int, Int>>()
    val challenges = mutableSetOf<Triple<Int, Long, Int>>()
    val pendingRewards = mutableMapOf<Pair<Int, Long>, Map<String, Any?>>()
    val payments = mutableMapOf<String, Map<String, Any?>>()
    val ratings = mutableListOf<Map<String, Any?>>()
    val reviews = mutableListOf<Map<String, Any?>>()
    val feedback = mutableListOf<Map<String, Any?>>()
    val disabledFirebaseUserIds = mutableSetOf<String>()
    /** Each answer leaves after a network round trip's time, as it would from a real server. */
    var latencyMillis = 100L
    var minimumAppVersion = data["minimumAppVersion"] as String
    var latestAppVersion = data["latestAppVersion"] as String
    /** The server's clock: a game that starts after it is listed among the next games. */
    var serverTime = (list("games").first()["currentServerTime"] as Double).toLong()
    /** Ids of bundles taken off sale. */
    val withdrawnBundles = mutableSetOf<Long>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"
    private val pageSize = (data["pageSize"] as Double).toInt()
    private val leaderboardCreditMultiplier = 1

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start(): BackendStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    private fun list(key: String): List<Map<String, Any?>> {
        @Suppress("UNCHECKED_CAST")
        return data[key] as List<Map<String, Any?>>
    }

    private fun games() = list("games").map { game ->
        game + ("url" to "http://127.0.0.1:${server.address.port}/play/${game["code"]}.html")
    }

    private fun game(id: Long) = games().firstOrNull { (it["id"] as Double).toLong() == id }
        ?: throw ApiError(404, "0201", "Unknown game")

    private fun handle(exchange: HttpExchange) {
        Thread.sleep(latencyMillis)
        var status = 200
        val body: ByteArray = try {
            val path = exchange.requestURI.path
            when {
                path.startsWith("/play/") -> html(exchange, path.removePrefix("/play/").removeSuffix(".html"))
                path.startsWith("/media/") -> media(exchange, path.removePrefix("/media/"))
                else -> jsonAdapter.toJson(whole(answer(exchange, path.removePrefix("/api/")))).toByteArray()
            }
        } catch (error: ApiError) {
            status = error.status
            jsonAdapter.toJson(mapOf("errorCode" to error.code, "errorMessage" to error.message)).toByteArray()
        }
        if (exchange.responseHeaders.getFirst("Content-Type") == null) {
            exchange.responseHeaders.add("Content-Type", "application/json")
        }
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** The data file's numbers read as doubles; whole ones are written back without a fraction. */
    private fun whole(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        is Map<*, *> -> value.mapValues { whole(it.value) }
        is List<*> -> value.map { whole(it) }
        else -> value
    }

    private fun html(exchange: HttpExchange, code: String): ByteArray {
        val game = games().firstOrNull { it["code"] == code } ?: throw ApiError(404, "0201", "Unknown game")
        exchange.responseHeaders.add("Content-Type", "text/html")
        return "<html><body><h1>${game["name"]}</h1><p>A plain placeholder page for this game.</p></body></html>"
            .toByteArray()
    }

    private fun media(exchange: HttpExchange, name: String): ByteArray {
        val player = players.firstOrNull { it.profileImage?.endsWith("/media/$name") == true }
        exchange.responseHeaders.add("Content-Type", "image/jpeg")
        return player?.profileImageBytes ?: throw ApiError(404, "0404", "No such image")
    }

    private fun query(exchange: HttpExchange): Map<String, List<String>> =
        (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.map {
            val parts = it.split("=", limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }.groupBy({ it.first }, { it.second })

    @Suppress("UNCHECKED_CAST")
    private fun json(raw: ByteArray): Map<String, Any?> =
        if (raw.isEmpty()) emptyMap() else jsonAdapter.fromJson(String(raw)) as Map<String, Any?>

    private fun player(exchange: HttpExchange): Player {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        return tokens[token] ?: throw ApiError(401, "0000", "Your session has ended, please sign in again")
    }

    private fun answer(exchange: HttpExchange, path: String): Any {
        val method = exchange.requestMethod
        val raw = exchange.requestBody.readBytes()
        val query = query(exchange)
        if (method == "POST" && path == "login/firebase") return login(json(raw))
        val user = player(exchange)
        val body = if (path == "profile" && method == "PUT") emptyMap() else json(raw)
        return when ("$method $path") {
            "PUT device" -> { devices[body["deviceId"] as String] = body + ("userId" to user.id); emptyMap<String, Any>() }
            "GET games" -> gamesAnswer(user, exchange.requestHeaders.getFirst("X-CLIENT-APP-VER") ?: "")
            "POST games/complete" -> complete(user, body)
            "POST games/reward" -> reward(user, body)
            "POST games/leaderboard/submit" -> submit(user, body)
            "GET games/leaderboard" -> leaderboard(user, query)
            "GET games/leaderboard/friends" -> friendsLeaderboard(user, query)
            "POST games/leaderboard/friends/challenge" -> challenge(user, body)
            "POST game-rating" -> { ratings += body + ("userId" to user.id); mapOf("success" to true) }
            "GET coin/bundles" -> mapOf("bundles" to bundles("creditBundles", user))
            "GET lives/bundles" -> mapOf("bundles" to bundles("livesBundles", user))
            "POST coin/purchase" -> coinPurchase(user, body)
            "POST earning/purchase" -> earningPurchase(user, body)
            "POST payment/initialise" -> initialisePayment(user, body)
            "PUT payment/finalise" -> finalisePayment(user, body)
            "GET profile" -> profile(user)
            "PUT profile" -> updateProfile(user, exchange, raw)
            "PUT profile/currency" -> updateCurrency(user, body)
            "PUT profile/referrer" -> addReferrer(user, body)
            "GET profile/logout" -> { tokens.values.removeAll { it === user }; mapOf("success" to true) }
            "GET credit/recipient" -> recipient(user, query["username"]?.firstOrNull() ?: "")
            "POST credit/send" -> sendCredit(user, body)
            "GET currencies" -> mapOf("currencies" to list("currencies"))
            "GET content" -> content(query["type"]?.firstOrNull() ?: "")
            "POST feedback" -> sendFeedback(user, body)
            "POST review" -> { reviews += body + ("userId" to user.id); mapOf("success" to true) }
            "GET invites" -> invites(user)
            "GET invites/leaderboard" -> invitesLeaderboard(user, query)
            else -> throw ApiError(404, "0404", "No endpoint $method $path")
        }
    }

    private fun login(body: Map<String, Any?>): Any {
        val firebaseUserId = body["firebaseUserId"] as? String ?: ""
        if (firebaseUserId.isEmpty()) throw ApiError(400, "0101", "A signed-in user is needed")
        if (firebaseUserId in disabledFirebaseUserIds) throw ApiError(403, "0102", "This account is disabled")
        val facebookId = body["facebookId"] as? String ?: ""
        val user = players.firstOrNull { it.firebaseUserId == firebaseUserId }
            ?: players.firstOrNull { facebookId.isNotEmpty() && it.facebookId == facebookId }
            ?: Player(players.size + 1, firebaseUserId, facebookId, body["countryCode"] as? String ?: "").also {
                it.credits = (data["startingLives"] as Double).toInt()
                it.coins = (data["startingCredits"] as Double).toInt()
                players += it
            }
        if (facebookId.isNotEmpty()) user.facebookId = facebookId
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        return mapOf("authToken" to token, "user" to mapOf(
            "id" to user.id, "referralCode" to user.referralCode, "coins" to user.coins, "credits" to user.credits,
            "countryCode" to user.countryCode, "currencyCode" to user.currencyCode, "earnings" to user.earnings,
            "firebaseUserId" to user.firebaseUserId, "username" to user.username,
            "firebaseAuthProviders" to listOf(body["provider"] as? String ?: "").filter { it.isNotEmpty() }))
    }

    private fun versionOf(text: String) = text.substringAfter("/").split(".").map { it.toIntOrNull() ?: 0 }

    private fun older(version: List<Int>, than: List<Int>): Boolean {
        for (i in 0 until maxOf(version.size, than.size)) {
            val a = version.getOrElse(i) { 0 }
            val b = than.getOrElse(i) { 0 }
            if (a != b) return a < b
        }
        return false
    }

    private fun gamesAnswer(user: Player, clientVersion: String): Any {
        val version = versionOf(clientVersion)
        val status = when {
            older(version, versionOf(minimumAppVersion)) -> "FORCED_UPGRADE"
            older(version, versionOf(latestAppVersion)) -> "OPTIONAL_UPGRADE"
            else -> "CURRENT"
        }
        val (games, nextGames) = games().map { game ->
            val id = (game["id"] as Double).toLong()
            val freePlays = (game["freePlays"] as Double).toInt()
            game + mapOf("officialGamePlayed" to (id in user.officialPlayed), "currentServerTime" to serverTime,
                "freePlaysRemaining" to maxOf(0, freePlays - (user.freePlaysUsed[id] ?: 0)))
        }.partition { (it["startDateTime"] as Double).toLong() <= serverTime }
        return mapOf("games" to games, "nextGames" to nextGames, "credits" to user.credits, "coins" to user.coins,
            "leaderboardCreditMultiplier" to leaderboardCreditMultiplier,
            "appVersion" to mapOf("status" to status, "upgradeMessage" to
                if (status == "CURRENT") "" else "Version ${latestAppVersion} is out"))
    }

    private fun ranked(scores: Map<Int, Int>) = scores.entries.sortedWith(compareBy({ -it.value }, { it.key }))

    private fun complete(user: Player, body: Map<String, Any?>): Any {
        val gameId = (body["gameId"] as Double).toLong()
        val score = (body["score"] as Double).toInt()
        val official = body["officialGame"] == true
        val game = game(gameId)
        val threshold = (game["prizePercentThreshold"] as Double).toInt()
        if (official) {
            val cost = (game["playCredits"] as Double).toInt()
            if (user.credits < cost) throw ApiError(400, "0205", "You don't have enough lives for this game")
            user.credits -= cost
            user.officialPlayed += gameId
        } else {
            user.freePlaysUsed[gameId] = (user.freePlaysUsed[gameId] ?: 0) + 1
        }
        plays += Play(user.id, gameId, score, official)
        val others = (leaderboards[gameId] ?: emptyMap<Int, Int>()).filterKeys { it != user.id }.values
        val rank = 1 + others.count { it > score }
        val percentage = ceil(100.0 * rank / (others.size + 1)).toInt()
        val within = official && rank <= ceil((others.size + 1) * threshold / 100.0).toInt()
        val reward = if (within) mapOf("gameId" to gameId, "title" to "Top score",
            "message" to "You are in the top $threshold%", "amount" to (game["prizeCoins"] as Double).toInt(),
            "type" to "CREDITS", "subType" to "LEADERBOARD") else null
        if (reward != null) pendingRewards[user.id to gameId] = reward
        return mapOf("score" to score, "percentage" to percentage, "prizePercentThreshold" to threshold,
            "withinPercentageThreshold" to within, "credits" to user.credits,
            "officialGamePlayed" to (gameId in user.officialPlayed), "reward" to reward)
    }

    private fun reward(user: Player, body: Map<String, Any?>): Any {
        val gameId = (body["gameId"] as Double).toLong()
        val reward = pendingRewards.remove(user.id to gameId) ?: throw ApiError(400, "0301", "There is no reward to claim")
        user.coins += reward["amount"] as Int
        return reward + mapOf("credits" to user.credits, "coins" to user.coins)
    }

    private fun submit(user: Player, body: Map<String, Any?>): Any {
        val gameId = (body["gameId"] as Double).toLong()
        val score = (body["score"] as Double).toInt()
        if (plays.none { it.userId == user.id && it.gameId == gameId && it.score == score }) {
            throw ApiError(400, "0206", "Only the score of a completed game can be submitted")
        }
        val cost = (game(gameId)["playCredits"] as Double).toInt() * leaderboardCreditMultiplier
        if (user.credits < cost) throw ApiError(400, "0205", "You don't have enough lives to submit your score")
        user.credits -= cost
        val board = leaderboards.getOrPut(gameId) { mutableMapOf() }
        board[user.id] = maxOf(board[user.id] ?: score, score)
        return mapOf("success" to "Your score is on the leaderboard")
    }

    private fun page(query: Map<String, List<String>>) = query["page"]?.firstOrNull()?.toIntOrNull() ?: 0

    private fun leaderboardItem(player: Player, score: Int, rank: Int, total: Int, game: Map<String, Any?>): Map<String, Any?> {
        val within = rank <= ceil(total * (game["prizePercentThreshold"] as Double) / 100).toInt()
        return mapOf("userId" to player.id, "profileImage" to (player.profileImage ?: ""), "username" to player.username,
            "score" to score, "rank" to rank, "prize" to if (within) game["prize"] else 0.0,
            "prizeCredits" to if (within) game["prizeCredits"] else 0,
            "prizeCoins" to if (within) game["prizeCoins"] else 0, "withinPercentageThreshold" to within)
    }

    private fun leaderboard(user: Player, query: Map<String, List<String>>): Any {
        val gameId = query["gameId"]?.firstOrNull()?.toLongOrNull() ?: throw ApiError(400, "0201", "Unknown game")
        val game = game(gameId)
        val entries = ranked(leaderboards[gameId] ?: emptyMap())
        val items = entries.mapIndexed { index, entry ->
            leaderboardItem(players.first { it.id == entry.key }, entry.value, index + 1, entries.size, game)
        }
        val page = page(query)
        val cutOffIndex = ceil(entries.size * (game["prizePercentThreshold"] as Double) / 100).toInt() - 1
        return mapOf("gameId" to gameId, "leaderboard" to items.drop(page * pageSize).take(pageSize),
            "userLeaderboard" to items.firstOrNull { it["userId"] == user.id },
            "cutOffScore" to (entries.getOrNull(cutOffIndex)?.value ?: 0), "currentPage" to page,
            "totalPages" to (entries.size + pageSize - 1) / pageSize, "totalResults" to entries.size,
            "hasNext" to ((page + 1) * pageSize < entries.size), "currency" to game["currency"])
    }

    private fun friendsLeaderboard(user: Player, query: Map<String, List<String>>): Any {
        val gameId = query["gameId"]?.firstOrNull()?.toLongOrNull() ?: throw ApiError(400, "0201", "Unknown game")
        val facebookIds = query["facebookIds"] ?: emptyList()
        val circle = players.filter { it === user || (it.facebookId.isNotEmpty() && it.facebookId in facebookIds) }
        val board = leaderboards[gameId] ?: emptyMap<Int, Int>()
        // Every friend in the circle, at 0 when he has no score; the player himself once he has one.
        val scores = circle.filter { it !== user || it.id in board }.associate { it.id to (board[it.id] ?: 0) }
        val items = ranked(scores).mapIndexed { index, entry ->
            val friend = players.first { it.id == entry.key }
            mapOf("challenged" to (Triple(user.id, gameId, friend.id) in challenges),
                "medal" to listOf("GOLD", "SILVER", "BRONZE").getOrElse(index) { "NO_MEDAL" },
                "userId" to friend.id, "profileImage" to (friend.profileImage ?: ""), "username" to friend.username,
                "msisdn" to friend.username, "score" to entry.value, "rank" to index + 1)
        }
        val page = page(query)
        return mapOf("gameId" to gameId, "leaderboard" to items.drop(page * pageSize).take(pageSize),
            "userLeaderboard" to items.firstOrNull { it["userId"] == user.id },
            "winningScore" to (items.firstOrNull()?.get("score") ?: 0), "currentPage" to page,
            "totalPages" to (items.size + pageSize - 1) / pageSize, "totalResults" to items.size,
            "hasNext" to ((page + 1) * pageSize < items.size))
    }

    private fun challenge(user: Player, body: Map<String, Any?>): Any {
        val gameId = (body["gameId"] as Double).toLong()
        val friend = players.firstOrNull { it.username == body["username"] && it !== user }
            ?: throw ApiError(400, "0501", "There is no player with that username")
        challenges += Triple(user.id, gameId, friend.id)
        return mapOf("success" to true)
    }

    private fun rate(user: Player): Double {
        val currency = list("currencies").firstOrNull { it["code"] == user.currencyCode }
        return currency?.get("rate") as? Double ?: 1.0
    }

    private fun bundles(key: String, user: Player) = list(key).filter { (it["id"] as Double).toLong() !in withdrawnBundles }.map {
        it + mapOf("convertedPrice" to (it["price"] as Double) * rate(user), "localCurrency" to user.currencyCode)
    }

    private fun bundle(body: Map<String, Any?>): Pair<String, Map<String, Any?>> {
        val key = if (body["purchaseType"] == "CREDITS") "creditBundles" else "livesBundles"
        val id = (body["purchaseItemId"] as Double).toLong()
        return key to (list(key).firstOrNull { (it["id"] as Double).toLong() == id }
            ?: throw ApiError(404, "0601", "Unknown bundle"))
    }

    private fun give(user: Player, key: String, bundle: Map<String, Any?>) {
        if (key == "creditBundles") user.coins += (bundle["coins"] as Double).toInt()
        else user.credits += (bundle["credits"] as Double).toInt()
    }

    private fun coinPurchase(user: Player, body: Map<String, Any?>): Any {
        val (key, bundle) = bundle(body)
        val price = (bundle["priceCoins"] as Double).toInt()
        if (user.coins < price) throw ApiError(400, "0707", "You don't have enough credits for ${bundle["title"]}")
        user.coins -= price
        give(user, key, bundle)
        return mapOf("success" to true, "message" to "You bought ${bundle["title"]}",
            "credits" to user.credits, "coins" to user.coins)
    }

    private fun earningPurchase(user: Player, body: Map<String, Any?>): Any {
        val (key, bundle) = bundle(body)
        val discount = (data["earningCreditPurchaseDiscount"] as Double) / 100
        val price = (bundle["price"] as Double) * (1 - discount)
        if (user.earnings < price) throw ApiError(400, "0708", "Your earnings don't cover ${bundle["title"]}")
        user.earnings -= price
        give(user, key, bundle)
        return mapOf("success" to true, "message" to "You bought ${bundle["title"]} from your earnings",
            "credits" to user.credits, "coins" to user.coins)
    }

    private fun initialisePayment(user: Player, body: Map<String, Any?>): Any {
        val (key, bundle) = bundle(body)
        val reference = "TX-${UUID.randomUUID()}"
        payments[reference] = mapOf("userId" to user.id, "key" to key, "bundle" to bundle, "status" to "pending")
        return mapOf("amount" to (bundle["price"] as Double) * rate(user), "countryCode" to user.countryCode,
            "currencyCode" to user.currencyCode, "firstName" to body["firstName"], "lastName" to body["lastName"],
            "email" to body["email"], "narration" to "${bundle["title"]}", "transactionReference" to reference,
            "publicKey" to "", "encryptionKey" to "")
    }

    @Suppress("UNCHECKED_CAST")
    private fun finalisePayment(user: Player, body: Map<String, Any?>): Any {
        val reference = body["transactionReference"] as? String ?: ""
        val payment = payments[reference]
        if (payment == null || payment["userId"] != user.id || payment["status"] != "pending") {
            throw ApiError(400, "0602", "Unknown payment")
        }
        if ((body["status"] as? String)?.lowercase() != "successful") {
            payments[reference] = payment + ("status" to "failed")
            return mapOf("success" to false, "message" to "The payment was not completed",
                "credits" to user.credits, "coins" to user.coins)
        }
        payments[reference] = payment + ("status" to "paid")
        give(user, payment["key"] as String, payment["bundle"] as Map<String, Any?>)
        return mapOf("success" to true, "message" to "Thank you, your purchase of ${(payment["bundle"] as Map<*, *>)["title"]} is complete",
            "credits" to user.credits, "coins" to user.coins)
    }

    fun profile(user: Player): Map<String, Any?> {
        val currency = list("currencies").firstOrNull { it["code"] == user.currencyCode }
        val rate = rate(user)
        return mapOf("id" to user.id, "username" to user.username, "msisdn" to "", "profileImage" to user.profileImage,
            "credits" to user.credits, "coins" to user.coins, "earnings" to user.earnings,
            "totalEarnings" to user.totalEarnings, "convertedEarnings" to user.earnings * rate,
            "convertedTotalEarnings" to user.totalEarnings * rate, "currency" to "USD",
            "localCurrency" to (currency?.get("symbol") ?: ""), "localCurrencyCode" to user.currencyCode,
            "localCurrencyName" to (currency?.get("name") ?: ""),
            "earningCreditPurchaseDiscount" to (data["earningCreditPurchaseDiscount"] as Double).toInt(),
            "referral" to (user.referrer != null), "ambassador" to user.ambassador)
    }

    private fun updateProfile(user: Player, exchange: HttpExchange, raw: ByteArray): Any {
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val parts = multipart(raw, contentType.substringAfter("boundary=", ""))
        val username = parts["username"]?.let { String(it.second).trim() } ?: user.username
        if (username.isEmpty()) throw ApiError(400, "0502", "A username is needed")
        if (players.any { it !== user && it.username == username }) throw ApiError(400, "0503", "That username is taken")
        user.username = username
        if (parts["profileImageRemoved"]?.let { String(it.second).trim() } == "true") {
            user.profileImage = null
            user.profileImageBytes = null
        }
        parts["profileImage"]?.takeIf { it.first != null && it.second.isNotEmpty() }?.let {
            user.profileImageBytes = it.second
            user.profileImage = "http://127.0.0.1:${server.address.port}/media/${user.id}-${plays.size}-${it.first}"
        }
        return profile(user)
    }

    /** Parts of a multipart/form-data body by name: the file name (if any) and the bytes. */
    private fun multipart(raw: ByteArray, boundary: String): Map<String, Pair<String?, ByteArray>> {
        if (boundary.isEmpty()) return emptyMap()
        val text = String(raw, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val headers = part.substring(0, headerEnd)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            name to (fileName to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    private fun updateCurrency(user: Player, body: Map<String, Any?>): Any {
        val code = body["currencyCode"] as? String ?: ""
        if (list("currencies").none { it["code"] == code }) throw ApiError(400, "0801", "Unknown currency")
        user.currencyCode = code
        return profile(user)
    }

    private fun addReferrer(user: Player, body: Map<String, Any?>): Any {
        val code = (body["referralCode"] as? String ?: "").trim()
        if (user.referrer != null) throw ApiError(400, "0402", "You already have a referrer")
        user.referrer = players.firstOrNull { it.referralCode.equals(code, true) && it !== user }
            ?: throw ApiError(400, "0401", "That referral code is not valid")
        return profile(user)
    }

    private fun recipient(user: Player, username: String): Any {
        val recipient = players.firstOrNull { it.username == username && it !== user }
            ?: throw ApiError(400, "0501", "There is no player with that username")
        return mapOf("credits" to user.coins, "profileImage" to (recipient.profileImage ?: ""), "username" to recipient.username)
    }

    private fun sendCredit(user: Player, body: Map<String, Any?>): Any {
        val amount = (body["credits"] as Double).toInt()
        val recipient = players.firstOrNull { it.username == body["username"] && it !== user }
            ?: throw ApiError(400, "0501", "There is no player with that username")
        if (amount <= 0 || user.coins < amount) throw ApiError(400, "0707", "You don't have enough credits to send")
        user.coins -= amount
        recipient.coins += amount
        return profile(user)
    }

    private fun content(type: String): Any {
        @Suppress("UNCHECKED_CAST")
        val pages = data["content"] as Map<String, String>
        return mapOf("type" to type, "content" to (pages[type] ?: throw ApiError(404, "0901", "No such page")))
    }

    private fun sendFeedback(user: Player, body: Map<String, Any?>): Any {
        if ((body["comment"] as? String).isNullOrBlank()) throw ApiError(400, "0902", "Please write a comment")
        feedback += body + ("userId" to user.id)
        return mapOf("success" to true)
    }

    private fun referrals(user: Player) = players.count { it.referrer === user }

    private fun invites(user: Player): Any {
        val levels = list("inviteLevels")
        val count = referrals(user)
        val current = levels.last { (it["threshold"] as Double).toInt() <= count }
        val next = levels.firstOrNull { (it["threshold"] as Double).toInt() > count }
        return mapOf("startDate" to data["tournamentStart"], "endDate" to data["tournamentEnd"],
            "currentLevel" to current["level"], "nextLevel" to next?.get("level"), "invites" to count,
            "currentLevelThreshold" to (current["threshold"] as Double).toInt(),
            "nextLevelThreshold" to ((next ?: current)["threshold"] as Double).toInt(),
            "earnings" to count * (data["earningPerReferral"] as Double), "currency" to "USD",
            "referralCode" to user.referralCode)
    }

    private fun invitesLeaderboard(user: Player, query: Map<String, List<String>>): Any {
        val entries = players.map { it to referrals(it) }.filter { it.second > 0 }
            .sortedWith(compareBy({ -it.second }, { it.first.id }))
        val items = entries.mapIndexed { index, (player, count) ->
            mapOf("userId" to player.id, "profileImage" to (player.profileImage ?: ""), "username" to player.username,
                "invites" to count, "rank" to index + 1,
                "prize" to ((data["referralPrizes"] as List<*>).getOrNull(index) ?: 0.0), "withinPercentageThreshold" to (index < 3))
        }
        val page = page(query)
        return mapOf("referralTournamentId" to 1, "leaderboard" to items.drop(page * pageSize).take(pageSize),
            "userLeaderboard" to items.firstOrNull { it["userId"] == user.id },
            "cutOffInvites" to (entries.getOrNull(2)?.second ?: 0), "currentPage" to page,
            "totalPages" to (items.size + pageSize - 1) / pageSize, "totalResults" to items.size,
            "hasNext" to ((page + 1) * pageSize < items.size), "currency" to "USD")
    }
}
