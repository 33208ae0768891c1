/*
 * Keeps app-wide settings and cached server data in one private SharedPreferences file, reached
 * through a single object. Scalar values use typed get and put calls with fixed keys and defaults.
 * Model objects are turned into JSON by a shared Moshi instance, stored as strings, and read back
 * by loadObject, which returns null on any failure. initialize must run before any accessor
 * touches preferences; the practice-play map is the exception, since it opens its own file from a
 * passed Context. Many values have both a Kotlin property and explicit get or set functions, with
 * JvmName renaming the property accessors so the two forms don't collide on the JVM.
 */
package com.seltavan.games.prefs

import android.content.Context
import android.content.SharedPreferences
import com.seltavan.games.model.content.ContentResponse
import com.seltavan.games.model.creditbundle.CreditBundleResponse
import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.seltavan.games.model.game.GameLeaderboardItem
import com.seltavan.games.model.game.GameResponse
import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.model.invite.InvitesResponse
import com.seltavan.games.model.language.Language
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.model.user.UserResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import org.json.JSONObject

/**
 * As an object, one instance holds the preferences handle for the whole process, so a single call
 * to initialize serves every later caller.
 */
object AppPreferences {

    /**
     * Returns the object itself, so callers written as AppPreferences.instance.x reach the same
     * members and the same stored values as AppPreferences.x.
     */
    val instance: AppPreferences get() = this

    /**
     * Built with no custom adapters and shared by saveObject and loadObject. The adapter for each
     * model class is looked up from it on every call.
     */
    private val moshi: Moshi = Moshi.Builder().build()

    /**
     * Set only by initialize. Reading any property or calling any get or set function below before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * Defaults to 1 when never stored, unlike the other leaderboard ints, which default to 0.
     */
    var leaderboardCreditMultiplier: Int
        get() {
            return preferences.getInt("leaderboard_credit_multiplier", 1)
        }
        /**
         * Renamed because the default setter name would clash on the JVM with the
         * setLeaderboardCreditMultiplier function below. Both paths end in the same put.
         */
        @JvmName("putLeaderboardCreditMultiplier") set(value) = setLeaderboardCreditMultiplier(value)

    fun setLeaderboardCreditMultiplier(value: Int) {
        // Each setter opens its own editor and calls apply, which updates the in-memory values at
        // once and writes to disk in the background, so a get that follows already sees the new
        // value.
        val editor = preferences.edit()
        editor.putInt("leaderboard_credit_multiplier", value)
        editor.apply()
    }

    /**
     * Read-only property whose writes go through setLeaderboardCutoffScore, so there is no setter
     * to rename.
     */
    val leaderboardCutoffScore: Int
        get() {
            return preferences.getInt("leaderboard_cutoff_score", 0)
        }

    fun setLeaderboardCutoffScore(value: Int) {
        val editor = preferences.edit()
        editor.putInt("leaderboard_cutoff_score", value)
        editor.apply()
    }

    var leaderboardGameId: Long
        get() {
            return preferences.getLong("leaderboard_game_id", 0L)
        }
        @JvmName("putLeaderboardGameId") set(value) = setLeaderboardGameId(value)

    fun setLeaderboardGameId(value: Long) {
        val editor = preferences.edit()
        editor.putLong("leaderboard_game_id", value)
        editor.apply()
    }

    var leaderboardGameName: String
        get() {
            // The !! holds because the default is a non-null empty string and the setter only
            // accepts non-null values.
            return preferences.getString("leaderboard_game_name", "")!!
        }
        @JvmName("putLeaderboardGameName") set(value) = setLeaderboardGameName(value)

    fun setLeaderboardGameName(value: String) {
        val editor = preferences.edit()
        editor.putString("leaderboard_game_name", value)
        editor.apply()
    }

    var leaderboardGamePosition: Int
        get() {
            return preferences.getInt("leaderboard_game_position", 0)
        }
        @JvmName("putLeaderboardGamePosition") set(value) = setLeaderboardGamePosition(value)

    fun setLeaderboardGamePosition(value: Int) {
        val editor = preferences.edit()
        editor.putInt("leaderboard_game_position", value)
        editor.apply()
    }

    /**
     * Null when nothing was stored or when the stored JSON no longer parses into
     * LivesBundleResponse; see loadObject.
     */
    fun getLivesBundles(): LivesBundleResponse? {
        return loadObject("lives_bundles", LivesBundleResponse::class.java)
    }

    val officialGameFirstRun: Boolean
        get() {
            return preferences.getBoolean("official_game_first_run", false)
        }

    fun setOfficialGameFirstRun(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("official_game_first_run", value)
        editor.apply()
    }

    val officialGameStatusReviewed: Boolean
        get() {
            return preferences.getBoolean("official_game_status_reviewed", false)
        }

    fun setOfficialGameStatusReviewed(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("official_game_status_reviewed", value)
        editor.apply()
    }

    val practicePlaysForInterstitialAd: Int
        get() {
            return preferences.getInt("practice_plays_for_interstitial_ad", 0)
        }

    fun setPracticePlaysForInterstitialAd(value:Int){
        val editor = preferences.edit()
        editor.putInt("practice_plays_for_interstitial_ad",value)
        editor.apply()
    }

    fun getPrivacyPolicy(): ContentResponse?{
        return loadObject("privacy_policy",ContentResponse::class.java)
    }

    fun getReferralCode(): String? {
        // Returns an empty string when unset. setReferralCode(null) removes the key, so that case
        // also reads back as empty rather than null.
        return preferences.getString("referral_code","")
    }

    fun setReferralCode(value: String?){
        val editor = preferences.edit()
        editor.putString("referral_code",value)
        editor.apply()
    }

    val invitesReferralTournamentId: Int
        get() {
            return preferences.getInt("invites_referral_tournament_id", 0)
        }

    fun setInvitesReferralTournamentId(value: Int) {
        val editor = preferences.edit()
        editor.putInt("invites_referral_tournament_id", value)
        editor.apply()
    }

    fun getTermsAndConditions(): ContentResponse? {
        // The key contains spaces and must match the one in setTermsAndConditions character for
        // character, or reads miss the stored text.
        return loadObject("terms and conditions",ContentResponse::class.java)

    }

    fun getLanguage(): Language? {
        return loadObject("language",Language::class.java)
    }

    fun getUserLeaderboard(): GameLeaderboardItem? {
        return loadObject("user_leaderboard",GameLeaderboardItem::class.java)
    }

    var userVolumeLevel: Int
        get() {
            return preferences.getInt("userVolumeLevel", 0)
        }
        @JvmName("putUserVolumeLevel") set(value) = setUserVolumeLevel(value)

    fun setUserVolumeLevel(value: Int) {
        val editor = preferences.edit()
        editor.putInt("userVolumeLevel", value)
        editor.apply()
    }

    val walkThrough: Boolean
        get(){
            return preferences.getBoolean("walk_through",false)
        }

    fun setWalkThrough(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("walk_through", value)
        editor.apply()
    }

    fun getHowItWorks(): ContentResponse? {
        return loadObject("how_it_works",ContentResponse::class.java)
    }

    /**
     * Defaults to true, so a fresh install reports a first share until false is stored.
     */
    var firstInviteShare: Boolean
        get(){
            return preferences.getBoolean("first_invite_share", true)
        }
        set(value) {
            val editor = preferences.edit()
            editor.putBoolean("first_invite_share", value)
            editor.apply()
        }
    /**
     * Must be called with a Context before anything else here reads or writes. The platform
     * returns the same shared instance for the same file name, so repeat calls point at the same
     * data.
     */
    fun initialize(context: Context) {
        preferences = context.getSharedPreferences("Carry1stGames", Context.MODE_PRIVATE)
    }

    var deviceId: String
        get() {
            // Empty string until a value is stored; that default is why the !! cannot fail.
            return preferences.getString("device_id", "")!!
        }

        set(value) {
            val editor = preferences.edit()
            editor.putString("device_id", value)
            editor.apply()
        }

    /**
     * Null when no token is stored. Assigning null removes the key, which is how clear drops the
     * token.
     */
    var authToken: String?
        get() {
            return preferences.getString("auth_token", null)
        }

        set(value) {
            val editor = preferences.edit()
            editor.putString("auth_token", value)
            editor.apply()
        }

    /**
     * -1 marks no stored user id. clear writes -1 back rather than removing the key, and both
     * cases read the same.
     */
    var authUserId: Int
        get() {
            return preferences.getInt("auth_user_id", -1)
        }

        set(value) {
            val editor = preferences.edit()
            editor.putInt("auth_user_id", value)
            editor.apply()
        }

    var userCoins: Int
        get() {
            return preferences.getInt("user_coins", 0)
        }

        set(value) {
            val editor = preferences.edit()
            editor.putInt("user_coins", value)
            editor.apply()
        }

    var userCredits: Int
        get() {
            return preferences.getInt("user_credits", 0)
        }

        set(value) {
            val editor = preferences.edit()
            editor.putInt("user_credits", value)
            editor.apply()
        }

    fun getCurrentUser(): UserResponse? {
        return loadObject("current_user",UserResponse::class.java)
    }

    /**
     * The game, friends and invites lists each keep their own AllPagesFetched flag under a
     * separate key, and setting one leaves the others unchanged.
     */
    var friendsUserLeaderboardAllPagesFetched: Boolean
        get() {
            return preferences.getBoolean("friends_user_leaderboard_all_pages_fetched", false)
        }

        set(value) {
            val editor = preferences.edit()
            editor.putBoolean("friends_user_leaderboard_all_pages_fetched", value)
            editor.apply()
        }

    var friendsLeaderboardGameId: Long
        get() {
            return preferences.getLong("friends_leaderboard_game_id", 0L)
        }
        set(value) {
            val editor = preferences.edit()
            editor.putLong("friends_leaderboard_game_id", value)
            editor.apply()
        }

    var friendsLeaderboardCutoffScore: Int
        get() {
            return preferences.getInt("friends_leaderboard_cutoff_score", 0)
        }
        set(value) {
            val editor = preferences.edit()
            editor.putInt("friends_leaderboard_cutoff_score", value)
            editor.apply()
        }

    fun getFriendsUserLeaderboard(): FriendsLeaderboardItem? {
       return loadObject("friends_user_leaderboard",FriendsLeaderboardItem::class.java)
    }

    var gameIdPlayedForAppReview: Long
        get() {
            return preferences.getLong("game_id_played_for_app_review", 0)
        }

        set(value) {
            val editor = preferences.edit()
            editor.putLong("game_id_played_for_app_review", value)
            editor.apply()
        }

    var identifyNewUser: Boolean
        get() {
            return preferences.getBoolean("identify_new_user", false)
        }

        set(value) {
            val editor = preferences.edit()
            editor.putBoolean("identify_new_user", value)
            editor.apply()
        }

    fun getUserInvites(): InvitesResponse? {
        return loadObject("user_invites",InvitesResponse::class.java)
    }

    var invitesLeaderboardAllPagesFetched: Boolean
        get() {
            return preferences.getBoolean("invites_leaderboard_all_pages_fetched", false)
        }
        set(value) {
            val editor = preferences.edit()
            editor.putBoolean("invites_leaderboard_all_pages_fetched", value)
            editor.apply()
        }

    var invitesLeaderboardCurrency: String
        get() {
            // The !! holds for the same reason as in deviceId: the default is an empty string and
            // the setter takes only non-null values.
            return preferences.getString("invites_leaderboard_currency", "")!!
        }
        set(value) {
            val editor = preferences.edit()
            editor.putString("invites_leaderboard_currency", value)
            editor.apply()
        }

    fun setInviteLeaderboardCutoffScore(value: Int) {
        val editor = preferences.edit()
        editor.putInt("invites_leaderboard_cutoff_score", value)
        editor.apply()
    }

    fun getInvitesUserLeaderboard(): InvitesLeaderboardItem? {
        return loadObject("invites_user_leaderboard",InvitesLeaderboardItem::class.java)
    }

    var leaderboardAllPagesFetched: Boolean
        get() {
            return preferences.getBoolean("leaderboard_all_pages_fetched", false)
        }

        set(value) {

            val editor = preferences.edit()
            editor.putBoolean("leaderboard_all_pages_fetched", value)
            editor.apply()
        }

    fun setUserCurrency(value: String?) {
        val editor = preferences.edit()
        editor.putString("user_currency", value)
        editor.apply()
    }

    fun getCurrentGames(): GameResponse? {
        return loadObject("current_games",GameResponse::class.java)
    }

    /**
     * Defaults to true, so a fresh install reports a first open until setAppFirstOpen(false) is
     * stored.
     */
    fun getAppFirstOpen(): Boolean {
        return preferences.getBoolean("app_first_open", true)
    }

    fun setAppFirstOpen(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("app_first_open", value)
        editor.apply()
    }

    fun getFirstPracticeGame(): Boolean {
        return preferences.getBoolean("first_practice_game", false)
    }

    fun setFirstPracticeGame(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("first_practice_game", value)
        editor.apply()
    }

    fun getFirstPracticeGameCount(): Int {
        return preferences.getInt("first_practice_game_count", 0)
    }

    fun setFirstPracticeGameCount(value: Int) {
        val editor = preferences.edit()
        editor.putInt("first_practice_game_count", value)
        editor.apply()
    }

    fun getUserFreeGamePlays(): Int {
        return preferences.getInt("user_free_game_plays", 0)
    }

    fun setUserFreeGamePlays(value: Int) {
        val editor = preferences.edit()
        editor.putInt("user_free_game_plays", value)
        editor.apply()
    }

    fun getCreditBundles(): CreditBundleResponse? {
        return loadObject("credit_bundles",CreditBundleResponse::class.java)
    }

    var ambassadorLinkClicked: Boolean
        get() {
            return preferences.getBoolean("ambassadorLinkClicked", false)
        }

        set(value) {
            val editor = preferences.edit()
            editor.putBoolean("ambassadorLinkClicked", value)
            editor.apply()
        }


    //Moshi Methods
    fun setLivesBundles(value: LivesBundleResponse?){
        // Each set* function below hands its fixed key to a typed save helper. That key must equal
        // the one its matching get* passes to loadObject, or the cached object is never found
        // again.
        saveLivesBundleResponse("lives_bundles",value)
    }
    fun setPrivacyPolicy(value: ContentResponse?){
        saveContentResponse("privacy_policy",value)
    }

    fun setTermsAndConditions(value: ContentResponse?){
        saveContentResponse("terms and conditions",value)
    }

    fun setLanguage(value: Language?){
        saveLanguage("language",value)
    }

    fun setUserLeaderboard(value: GameLeaderboardItem?){
        saveGameLeaderboardItem("user_leaderboard",value)
    }

    fun setHowItWorks(value: ContentResponse?){
        saveContentResponse("how_it_works",value)
    }

    fun setCurrentGames(value: GameResponse?){
        saveGameResponse("current_games",value)
    }

    fun setCurrentUser(value: UserResponse?){
        saveUserResponse("current_user",value)
    }

    fun setUserInvites(value: InvitesResponse?){
        saveInvitesResponse("user_invites",value)
    }

    fun setInvitesUserLeaderboard(value: InvitesLeaderboardItem?){
        saveInvitesLeaderboardItem("invites_user_leaderboard",value)
    }

    fun setFriendsUserLeaderboard(value: FriendsLeaderboardItem?){
        saveFriendsLeaderboardItem("friends_user_leaderboard",value)
    }

    fun setCreditBundles(value: CreditBundleResponse?){
        saveCreditBundleResponse("credit_bundles",value)

    }

    /**
     * Reads a map of game id to play count from a separate preferences file, not the one
     * initialize opens, so it works even before initialize.
     */
    fun getPracticePlaysMap(context: Context): HashMap<String, Int> {
        val preferences: SharedPreferences? =
                context.getSharedPreferences("trackPracticePlaysForRating", Context.MODE_PRIVATE)

        val practicePlays = HashMap<String, Int>()
        if (preferences != null) {
            try {
                // A missing entry defaults to the text of an empty JSON object, which parses to no
                // keys and gives an empty map.
                val practicePlaysString = preferences.getString("game_id_map_to_number_of_plays", JSONObject().toString())
                val jsonObject = JSONObject(practicePlaysString)
                val keysItr = jsonObject.keys()
                while (keysItr.hasNext()) {
                    val key = keysItr.next()
                    // Example: stored {"7":3} yields a map of 7 to 3. A value that is not an Int
                    // throws ClassCastException, and the catch then returns whatever entries were
                    // already copied.
                    val value = jsonObject.get(key) as Int
                    practicePlays[key] = value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return practicePlays
    }

    fun savePracticePlaysMap(inputMap: HashMap<String, Int>, context: Context) {
        val preferences: SharedPreferences? = context.getSharedPreferences("trackPracticePlaysForRating", Context.MODE_PRIVATE)
        if (preferences != null) {
            // JSONObject copies the map entries, so a map of 7 to 3 is stored as the string
            // {"7":3}, which getPracticePlaysMap reads back to the same map.
            val jsonObject = JSONObject(inputMap)
            val value = jsonObject.toString()
            val editor = preferences.edit()
            // The old entry is removed and applied first. The same editor then puts the new
            // string, and commit writes it synchronously, so it is on disk when this method
            // returns.
            editor.remove("game_id_map_to_number_of_plays").apply()
            editor.putString("game_id_map_to_number_of_plays", value)
            editor.commit()
        }
    }



    /**
     * Resets identity data: the user id goes back to -1, the token is removed, the referral code
     * is emptied, the cached invites and user are overwritten through their setters, and the
     * Crashlytics user id is set to empty. Coins, credits, leaderboard state and the other
     * settings keep their values.
     */
    fun clear() {
        authUserId = -1
        authToken = null
        setReferralCode("")
        setUserInvites(null)
        setCurrentUser(null)
        FirebaseCrashlytics.getInstance().setUserId("")
    }

    /**
     * The JSON string, including the one produced for a null value, is stored through saveString,
     * so clearing a cached object follows the same path as saving one.
     */
    private fun <T>saveObject(key:String,value:T?,clazz: Class<T>){
        val jsonAdapter:JsonAdapter<T> = moshi.adapter(clazz)
        val json = jsonAdapter.toJson(value)
        saveString(key,json)
    }

    /**
     * Any failure returns null. A missing key reads as an empty string, which the parser rejects,
     * and malformed JSON or JSON that does not fit the class throws too. The catch prints the
     * trace and falls through to return null.
     */
    private fun <T> loadObject(key:String, c: Class<T>):T? {
        try {
            val json = preferences.getString(key,"")
            return moshi.adapter(c).fromJson(json!!)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null;
    }

    private fun saveString(key: String, value: String?) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    private fun saveGameResponse(key: String, value: GameResponse?){
        // Each typed helper fixes the class for saveObject, so Moshi looks up the adapter for that
        // model. The private helpers are reached only through the public set* functions above.
        saveObject<GameResponse>(key,value,GameResponse::class.java)
    }

    private fun saveUserResponse(key: String, value: UserResponse?){
        saveObject<UserResponse>(key,value,UserResponse::class.java)
    }

    private fun saveInvitesResponse(key: String, value: InvitesResponse?){
        saveObject<InvitesResponse>(key,value,InvitesResponse::class.java)
    }

    private fun saveGameLeaderboardItem(key: String, value: GameLeaderboardItem?){
        saveObject<GameLeaderboardItem>(key,value,GameLeaderboardItem::class.java)
    }

    private fun saveInvitesLeaderboardItem(key: String, value: InvitesLeaderboardItem?){
        saveObject<InvitesLeaderboardItem>(key,value,InvitesLeaderboardItem::class.java)
    }

    private fun saveFriendsLeaderboardItem(key: String, value: FriendsLeaderboardItem?){
        saveObject<FriendsLeaderboardItem>(key,value,FriendsLeaderboardItem::class.java)
    }

    private fun saveContentResponse(key:String,value:ContentResponse?){
        saveObject<ContentResponse>(key,value,ContentResponse::class.java)
    }

    private fun saveLivesBundleResponse(key:String,value: LivesBundleResponse?){
        saveObject<LivesBundleResponse>(key,value,LivesBundleResponse::class.java)
    }

    private fun saveCreditBundleResponse(key:String,value: CreditBundleResponse?){
        saveObject<CreditBundleResponse>(key,value,CreditBundleResponse::class.java)
    }

    private fun saveLanguage(key: String,value: Language?){
        saveObject<Language>(key,value,Language::class.java)
    }

    /* The forms the callers use */

    var shareTrackingValue: String? = null

    /**
     * Boolean-style alias of getAppFirstOpen, with the same default of true.
     */
    fun isAppFirstOpen() = getAppFirstOpen()

    /**
     * The getter compiles to isOfficialGameFirstRun and clashes with nothing. Only the setter is
     * renamed, since setOfficialGameFirstRun already exists as a function.
     */
    var isOfficialGameFirstRun: Boolean
        get() = officialGameFirstRun
        @JvmName("putOfficialGameFirstRun") set(value) = setOfficialGameFirstRun(value)

    var isOfficialGameStatusReviewed: Boolean
        get() = officialGameStatusReviewed
        @JvmName("putOfficialGameStatusReviewed") set(value) = setOfficialGameStatusReviewed(value)

    var isWalkThrough: Boolean
        get() = walkThrough
        @JvmName("putWalkThrough") set(value) = setWalkThrough(value)

    var isFirstPracticeGame: Boolean
        get() = getFirstPracticeGame()
        @JvmName("putFirstPracticeGame") set(value) = setFirstPracticeGame(value)

    var firstPracticeGameCount: Int
        /**
         * Both accessors are renamed because getFirstPracticeGameCount and
         * setFirstPracticeGameCount already exist as functions with the same JVM signatures.
         */
        @JvmName("firstPracticeGameCountValue") get() = getFirstPracticeGameCount()
        @JvmName("putFirstPracticeGameCount") set(value) = setFirstPracticeGameCount(value)

    var userFreeGamePlays: Int
        @JvmName("userFreeGamePlaysValue") get() = getUserFreeGamePlays()
        @JvmName("putUserFreeGamePlays") set(value) = setUserFreeGamePlays(value)

    /**
     * Each read parses the stored JSON again and returns a new object. Changing that object
     * changes nothing stored until it is assigned back.
     */
    var currentGames: GameResponse?
        @JvmName("currentGamesValue") get() = getCurrentGames()
        @JvmName("putCurrentGames") set(value) = setCurrentGames(value)

    var currentUser: UserResponse?
        @JvmName("currentUserValue") get() = getCurrentUser()
        @JvmName("putCurrentUser") set(value) = setCurrentUser(value)

    /**
     * Typed as String?, but reads never yield null, because the getter falls back to an empty
     * string.
     */
    var referralCode: String?
        @JvmName("referralCodeValue") get() = getReferralCode()
        @JvmName("putReferralCode") set(value) = setReferralCode(value)

    var friendsUserLeaderboard: FriendsLeaderboardItem?
        @JvmName("friendsUserLeaderboardValue") get() = getFriendsUserLeaderboard()
        @JvmName("putFriendsUserLeaderboard") set(value) = setFriendsUserLeaderboard(value)
}
