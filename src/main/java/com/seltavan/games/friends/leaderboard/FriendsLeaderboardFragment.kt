/*
 * Shows the signed-in user's friends leaderboard and lets them connect a Facebook account to their
 * current Firebase user. A Facebook login result comes back through onActivityResult into
 * callbackManager, which calls signInWithFacebookToken. That method links the credential to the
 * Firebase user, or signs in with it when the link collides, then passes the user, Facebook id,
 * country code and provider name to the presenter. 500 ms after the view is set up or after login,
 * setupObservers attaches a fresh adapter and maps presenter load states onto view visibility.
 * setMyItem, showLoading and showError do nothing while the fragment is not visible.
 */
package com.seltavan.games.friends.leaderboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.di.injector2.HomeFragment
import com.seltavan.games.firebase.FirebaseAuthHelper
import com.seltavan.games.friends.leaderboard2.FriendsLeaderboardAdapter
import com.seltavan.games.model.authentication.FirebaseAuthProvider
import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.seltavan.games.model.friends.FriendsPrizeMedal
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ImageLoader
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.view.click.setClickPropagatableWithDebounce
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_friends_leaderboard.*

class FriendsLeaderboardFragment : HomeFragment(), FriendsLeaderboardView {

    companion object {
        /**
         * Read permissions requested from Facebook when the connect layout is tapped.
         */
        val readPermissions = listOf("public_profile", "email", "user_friends")
    }

    // Set in onCreateView, so touching it before that throws, since it is lateinit.
    private lateinit var recyclerViewFriendsLeaderboard: RecyclerView

    private lateinit var loginManager: LoginManager
    // Must receive every onActivityResult call, or the FacebookCallback registered in onCreate
    // never fires.
    private lateinit var callbackManager: CallbackManager

    @Inject lateinit var friendsLeaderboardPresenter: FriendsLeaderboardPresenter
    @Inject lateinit var firebaseAuthRepository: FirebaseAuthHelper

    // Holds the two subscriptions made by setupObservers. clear() is used rather than dispose(),
    // so the container can still accept the subscriptions from a later setup.
    private val viewDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the stored referral code, when one exists, into the inherited referralCode; a
        // null stored value leaves the current one untouched.
        AppPreferences.referralCode?.let { referralCode = it }

        callbackManager = CallbackManager.Factory.create()

        loginManager = LoginManager.getInstance()
        // Registered in onCreate, so the callback exists before any login can start. Cancel and
        // error are ignored and give the user no feedback.
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                signInWithFacebookToken(loginResult?.accessToken)
            }

            override fun onCancel() { }

            override fun onError(error: FacebookException?) { }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_friends_leaderboard, container, false)


        recyclerViewFriendsLeaderboard = view.findViewById(R.id.recyclerViewFriendsLeaderboard)
        recyclerViewFriendsLeaderboard.layoutManager = LinearLayoutManager(activity)
        // A zero change duration removes the cross-fade when a row's content changes. The `!!`
        // relies on RecyclerView's default item animator being set.
        recyclerViewFriendsLeaderboard.itemAnimator!!.changeDuration = 0

        return view
    }

    // Tells the presenter to finish once the view is destroyed and drops the view's
    // subscriptions held in viewDisposables.
    override fun onDestroyView() {
        super.onDestroyView()
        viewDisposables.clear()
        friendsLeaderboardPresenter.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onLoggedIn() {
        // Same delayed setup and refresh as in initViews, run again after login. Handler() binds
        // to the calling thread's looper, here the main thread.
        Handler().postDelayed({
            setupObservers()
            friendsLeaderboardPresenter.refresh()
        }, 500L)
    }

    private fun initViews() {
        // The @Inject fields are filled here, so the presenter and auth helper are usable only
        // from onViewCreated onward.
        SeltavanGamesApplication.getInstance()!!.getAppComponent().inject(this)
        friendsLeaderboardPresenter.attachView(this)

        MixpanelTracker.trackLeaderboardView("Game", "Friends")

        // The network is checked before starting the Facebook flow. The fragment is passed as the
        // caller, so the result returns through this fragment's onActivityResult.
        layoutFriendsLeaderboardConnectWithFacebook.setClickPropagatableWithDebounce{
            if (ViewUtils.isNetworkConnected()) {
                loginManager.logInWithReadPermissions(this@FriendsLeaderboardFragment, readPermissions)
            } else {
                AlertHelper.showInfoToast(homeActivity, getString(R.string.alert_no_network_connectivity))
            }
        }

        // setupObservers and refresh run from this delayed post and again from onLoggedIn; each
        // run builds a new adapter and replaces the earlier subscriptions in viewDisposables with
        // two new ones.
        Handler().postDelayed({
            setupObservers()
            friendsLeaderboardPresenter.refresh()
        }, 500L)

    }

    override fun showFriendItem(leaderboardItem: FriendsLeaderboardItem) {
        // A tap on a friend row starts a challenge only while online; offline it just shows a
        // toast.
        if (ViewUtils.isNetworkConnected()) {
            friendsLeaderboardPresenter.challengeFriend(leaderboardItem)
        } else {
            AlertHelper.showInfoToast(homeActivity, resources.getString(R.string.alert_no_network_connectivity))
        }
    }

    override fun setMyItem(item: FriendsLeaderboardItem?) {
        if (!isVisible) return

        if (item != null) {
            layoutFriendsUserLeaderboard.visibility = View.VISIBLE
            textViewFriendsUserLeaderboardRank.text = item.rank.toString()
            textViewFriendsLeaderboardUsername.text = item.username

            ImageLoader.loadProfileImage(homeActivity,
                item.profileImage,
                imageViewFriendsLeaderboardProfilePicture,
                imageViewFriendsLeaderboardProfilePicturePlaceholder,
                item.username
            )

            // NO_MEDAL hides both the star and its layout, while GOLD, SILVER and BRONZE each pick
            // a star drawable. Any other medal value hides only the star image and leaves the
            // layout visible.
            if (item.medal == FriendsPrizeMedal.NO_MEDAL) {
                imageViewFriendsLeaderboardPrizeCredits.visibility = View.GONE
                layoutFriendsLeaderboardPrizeCredits.visibility = View.GONE
            } else {
                imageViewFriendsLeaderboardPrizeCredits.visibility = View.VISIBLE
                layoutFriendsLeaderboardPrizeCredits.visibility = View.VISIBLE
                if (FriendsPrizeMedal.GOLD == item.medal) {
                    imageViewFriendsLeaderboardPrizeCredits.setImageResource(R.drawable.ic_gold_star)
                } else if (FriendsPrizeMedal.SILVER == item.medal) {
                    imageViewFriendsLeaderboardPrizeCredits.setImageResource(R.drawable.ic_silver_star)
                } else if (FriendsPrizeMedal.BRONZE == item.medal) {
                    imageViewFriendsLeaderboardPrizeCredits.setImageResource(R.drawable.ic_bronze_star)
                } else {
                    imageViewFriendsLeaderboardPrizeCredits.visibility = View.GONE
                }
            }

            // The score is written whatever the medal branch did.
            textViewFriendsLeaderboardScore.text = item.score.toString()

        } else {
            layoutFriendsUserLeaderboard.visibility = View.GONE
        }
    }

    override fun showLoading(show: Boolean) {
        if (!isVisible) return

        progressBarLoaderFriendsLeaderboard.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    // code and message are not used. Every call swaps the list, info and user row for the
    // no-friends layout.
    override fun showError(code: String, message: String) {
        if (!isVisible) return

        layoutFriendsLeaderboardNoFriends.visibility = View.VISIBLE
        recyclerViewFriendsLeaderboard.visibility = View.GONE
        layoutFriendsInfoContainer.visibility = View.GONE
        layoutFriendsUserLeaderboard.visibility = View.GONE
    }

    private fun signInWithFacebookToken(token: AccessToken?) {
        // A null token gives a null credential, and then nothing further happens.
        val credential = token?.let { FacebookAuthProvider.getCredential(it.token) }

        credential?.let {
            // With no current Firebase user, the safe-call chain stops and no listener is added.
            // Tying the listener to homeActivity makes Tasks drop it when that activity stops.
            firebaseAuthRepository.getFirebaseAuth().currentUser?.linkWithCredential(credential)?.addOnCompleteListener(homeActivity,
                object : OnCompleteListener<AuthResult?> {
                    override fun onComplete(task: Task<AuthResult?>) {
                        // On success, only a result carrying a user triggers the presenter login;
                        // the Facebook user id comes from the current Facebook access token, not
                        // from the Firebase user.
                        if (task.isSuccessful) {
                            task.result?.user?.let { user ->
                                val fbUserId = AccessToken.getCurrentAccessToken().userId
                                friendsLeaderboardPresenter.login(user, fbUserId, detectCountryCode(), FirebaseAuthProvider.FACEBOOK.name)
                            }
                        } else {
                            // Linking was rejected with a user collision: sign in with the credential instead
                            if (task.exception is FirebaseAuthUserCollisionException) {
                                // Here `it` is the Facebook credential captured above, reused for
                                // a direct sign-in.
                                signInWithCredential(it)
                            } else {
                                AlertHelper.showErrorToast(homeActivity, "${task.exception?.localizedMessage}")
                            }
                        }
                    }
                })
        }
    }

    private fun signInWithCredential(credential: AuthCredential) {
        firebaseAuthRepository.getFirebaseAuth().signInWithCredential(credential)
            .addOnCompleteListener(homeActivity, object : OnCompleteListener<AuthResult?> {
                override fun onComplete(task: Task<AuthResult?>) {
                    if (task.isSuccessful) {
                        // Reads the user from the auth helper after sign-in rather than from the
                        // task result.
                        firebaseAuthRepository.getCurrentUser()?.let {
                            val fbUserId = AccessToken.getCurrentAccessToken().userId
                            friendsLeaderboardPresenter.login(it, fbUserId, detectCountryCode(), FirebaseAuthProvider.FACEBOOK.name)
                        }
                    } else {
                        AlertHelper.showErrorToast(homeActivity, "${task.exception?.localizedMessage}")
                    }
                }
            })
    }

    private fun setupObservers() {
        // Drops the subscriptions from any earlier setup before creating new ones, so a second run
        // does not leave two subscribers feeding two adapters.
        viewDisposables.clear()
        // A new adapter on each run means the list is rebuilt only from what the presenter emits
        // after this point.
        val adapter = FriendsLeaderboardAdapter(homeActivity, this)
        recyclerViewFriendsLeaderboard.adapter = adapter

        viewDisposables.add(friendsLeaderboardPresenter.observeFriends().subscribe { adapter.submitList(it) })

        viewDisposables.add(friendsLeaderboardPresenter.observeLoadingState().subscribe(this::observeLoadingState))
    }

    private fun observeLoadingState(state: LoadState){
        // NO_RESULTS and ERROR both lead to the same no-friends view. OFFLINE and SUCCESS show the
        // list and ask the presenter for rank and user item. Any other state, such as a loading
        // one, changes nothing here.
        when (state) {
            LoadState.NO_RESULTS -> {
                showError("", "")
            }
            LoadState.ERROR -> {
                showError("", "")
            }
            LoadState.OFFLINE -> {
                // Synthetic view lookups use safe calls here, so a missing view is skipped instead
                // of throwing.
                layoutFriendsInfoContainer?.visibility = View.VISIBLE
                recyclerViewFriendsLeaderboard.visibility = View.VISIBLE
                layoutFriendsLeaderboardNoFriends?.visibility = View.GONE
                buttonShareReferralCode?.visibility = View.GONE
                friendsLeaderboardPresenter.showRank()

                friendsLeaderboardPresenter.showMyItem()
            }
            LoadState.SUCCESS -> {
                layoutFriendsInfoContainer?.visibility = View.VISIBLE
                recyclerViewFriendsLeaderboard.visibility = View.VISIBLE
                layoutFriendsLeaderboardNoFriends?.visibility =  View.GONE
                buttonShareReferralCode?.visibility = View.GONE

                friendsLeaderboardPresenter.showRank()

                friendsLeaderboardPresenter.showMyItem()

            }
            else -> { }
        }
    }

    private fun detectCountryCode(): String? {
        val tm = homeActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Returns the SIM's ISO country code, falling back to the network's only when the SIM
        // value is null.
        return tm.simCountryIso ?: tm.networkCountryIso
    }

    override fun setRank(cutOffScore: Int) {
        // A positive cut-off, such as 120, is shown as text. Zero or a negative value hides the
        // whole info container instead.
        if(cutOffScore>0) {
            textViewFriendsLeaderboardCutOffScore?.text = cutOffScore.toString()
        } else {
            layoutFriendsInfoContainer?.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards to callbackManager first, so a Facebook login result reaches the callback
        // registered in onCreate before the base class handles it.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data)
    }

}
