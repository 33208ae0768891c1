package com.seltavan.games.module.inviteleaderboard;

/**
 * Sets the presenter field on the invites leaderboard activity.
 */
public final class InvitesLeaderboardActivityMembersInjector implements g.a<InvitesLeaderboardActivity> {

    public static void injectPresenterField(InvitesLeaderboardActivity instance,
                                            InviteLeaderboardPresenter presenter) {
        instance.presenter = presenter;
    }
}
