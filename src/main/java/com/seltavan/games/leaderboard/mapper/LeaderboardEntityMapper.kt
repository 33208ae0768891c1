/*
 * Converts leaderboard rows between Room entities and model items, with one pair of functions per
 * table, each copying fields one to one so values keep their content across a round trip.
 */
package com.seltavan.games.leaderboard.mapper

import com.seltavan.games.entity.FriendsLeaderboardEntity
import com.seltavan.games.entity.GameLeaderboardEntity
import com.seltavan.games.entity.InviteLeaderboardEntity
import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.seltavan.games.model.friends.FriendsPrizeMedal
import com.seltavan.games.model.game.GameLeaderboardItem
import com.seltavan.games.model.invite.InvitesLeaderboardItem

class LeaderboardEntityMapper {

    /**
     * Arguments are passed by position, so they must follow the GameLeaderboardItem constructor's
     * parameter order; adding or reordering a field there needs the same change here and in
     * toGameLeaderboardEntity.
     */
    fun toGameLeaderboardItem(from: GameLeaderboardEntity) = with(from) {
        GameLeaderboardItem(
            userId, profileImage, username, score, rank, prize,
            prizeCredits, prizeCoins, withinPercentageThreshold
        )
    }

    fun toGameLeaderboardEntity(from: GameLeaderboardItem) = with(from) {
        GameLeaderboardEntity(
            userId, profileImage, username, score, rank, prize, prizeCredits,
            prizeCoins, withinPercentageThreshold
        )
    }

    /**
     * Also positional, so the order must match the InvitesLeaderboardItem constructor's
     * parameters, and the entity conversion below must match InviteLeaderboardEntity's.
     */
    fun toInvitesLeaderboardItem(from: InviteLeaderboardEntity) = with(from) {
        InvitesLeaderboardItem(userId, profileImage, username, invites, rank, prize, withinPercentageThreshold)
    }

    fun toInviteLeaderboardEntity(from: InvitesLeaderboardItem) = with(from) {
        InviteLeaderboardEntity(userId, profileImage, username, invites, rank, prize, withinPercentageThreshold)
    }


    /**
     * valueOf throws IllegalArgumentException when the stored medal text is not an exact
     * FriendsPrizeMedal constant name, so rows must hold names written by
     * toFriendsLeaderboardEntity.
     */
    fun toFriendsLeaderboardItem(from: FriendsLeaderboardEntity) = with(from) {
        FriendsLeaderboardItem(
            challenged = challenged,
            medal = FriendsPrizeMedal.valueOf(medal),
            msisdn = msisdn,
            userId = userId,
            profileImage = profileImage,
            username = username,
            score = score,
            rank = rank
        )
    }

    /**
     * Stores the medal as its enum constant name, the form toFriendsLeaderboardItem parses back.
     */
    fun toFriendsLeaderboardEntity(from: FriendsLeaderboardItem) = with(from) {
        FriendsLeaderboardEntity(
            userId = userId,
            challenged = challenged,
            medal = medal.name,
            msisdn = msisdn,
            profileImage = profileImage,
            username = username,
            score = score,
            rank = rank
        )
    }
}
