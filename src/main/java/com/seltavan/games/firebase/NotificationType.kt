/*
 * Lists the push notification kinds; the messaging service parses a message's type field into one
 * of them.
 */
package com.seltavan.games.firebase

enum class NotificationType {
    USER,
    REFERRAL,
    PROMO,
    REFERRAL_LEADERBOARD,
    GAME,
    GAME_LEADERBOARD,
    FRIENDS_LEADERBOARD,
    CREDIT,
    LIVES,
    PAYMENT,
    PAYOUT,
    PRIZE,
    REFERRAL_PRIZE
}
