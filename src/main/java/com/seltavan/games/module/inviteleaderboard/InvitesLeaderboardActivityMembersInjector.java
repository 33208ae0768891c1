/*
 * Stores an InviteLeaderboardPresenter in an InvitesLeaderboardActivity's
 * invitesLeaderboardPresenter field by plain assignment, through a static Dagger member-injection
 * helper.
 */
package com.seltavan.games.module.inviteleaderboard;

public abstract class InvitesLeaderboardActivityMembersInjector implements dagger.MembersInjector<InvitesLeaderboardActivity> {

    public static void injectPresenterField(InvitesLeaderboardActivity instance,
                                            InviteLeaderboardPresenter presenter) {
        instance.invitesLeaderboardPresenter = presenter;
    }
}
