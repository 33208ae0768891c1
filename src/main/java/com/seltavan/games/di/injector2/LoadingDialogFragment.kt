/*
 * Full-screen loading dialog that shows a game logo, a progress bar and a Lottie animation.
 * newInstance stores the logo URL in the arguments bundle, and onCreate reads it back and applies
 * the full-screen style before any dialog exists. onViewCreated loads the logo with Glide when a
 * URL was given and starts the animation. Callers push progress through setProgress while the
 * dialog is showing, and cancelling the dialog finishes the host activity.
 */
package com.seltavan.games.di.injector2

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.listener.AnimatorAdapter
import de.hdodenhof.circleimageview.CircleImageView

class LoadingDialogFragment : DialogFragment() {
  private var gameLogoUrl: String? = null

  @SuppressLint("SetTextI18n")
  fun setProgress(progress: Int) {
    // Calls made before the dialog is visible are dropped, so requireView is never reached without
    // a view.
    if (!isVisible) return
    val progressBarView = requireView().findViewById<ProgressBar>(ResourceIds.progressBarView)
    progressBarView.progress = progress
  }

  override fun onCancel(dialog: DialogInterface) {
    // Cancelling closes the whole host activity, not only the dialog.
    activity!!.finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle has to run before the dialog is built, which is why it sits in onCreate rather than
    // in the view callbacks.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    arguments?.let {
      gameLogoUrl = it.getString("game_logo_url")
    }

  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_game_loading_dialog, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Copied into a local val so the smart cast to non-null holds for the Glide call.
    val logoUrl = gameLogoUrl
    if (logoUrl != null) {
      // DiskCacheStrategy.ALL keeps both the source and the transformed images on disk, so later
      // openings can reuse the cached logo.
      Glide.with(activity).load(logoUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(requireView().findViewById<CircleImageView>(ResourceIds.imageViewGameCover))
    }
    val loadingAnimation = requireView().findViewById<LottieAnimationView>(ResourceIds.gameLoadingAnimation)
    loadingAnimation.playAnimation()
    loadingAnimation.addAnimatorListener(object : AnimatorAdapter() {
      override fun onAnimationEnd(animation: Animator) {
      }
    })
  }

  companion object Factory {
    fun newInstance(gameLogoUrl: String): LoadingDialogFragment {
      val fragment = LoadingDialogFragment()
      val bundle = Bundle()
      // This key must match the one read back in onCreate.
      bundle.putString("game_logo_url", gameLogoUrl)
      fragment.arguments = bundle
      return fragment
    }
  }

}
