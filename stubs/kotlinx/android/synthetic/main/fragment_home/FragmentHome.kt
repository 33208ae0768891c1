// Stands in for the Kotlin Android Extensions synthetic accessors of layout fragment_home: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_home

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView
import com.seltavan.games.R
import kotlinx.android.synthetic.SyntheticViews
import nl.dionsegijn.konfetti.KonfettiView

/**
 * Each read calls SyntheticViews.find again, whereas Kotlin Android Extensions caches found views
 * per fragment until the fragment's view is destroyed.
 */
val Fragment.homePageIndicatorView get() = SyntheticViews.find<PageIndicatorView>(this, R.id.homePageIndicatorView)
val Fragment.homeSwipeRefresh get() = SyntheticViews.find<SwipeRefreshLayout>(this, R.id.homeSwipeRefresh)
val Fragment.imageButtonNext get() = SyntheticViews.find<ImageButton>(this, R.id.imageButtonNext)
val Fragment.imageButtonPrevious get() = SyntheticViews.find<ImageButton>(this, R.id.imageButtonPrevious)
val Fragment.layoutToolbarGetMoreLives get() = SyntheticViews.find<LinearLayout>(this, R.id.layoutToolbarGetMoreLives)
val Fragment.layoutToolbarLeaderboard get() = SyntheticViews.find<LinearLayout>(this, R.id.layoutToolbarLeaderboard)
val Fragment.progressBarLoaderHome get() = SyntheticViews.find<ProgressBar>(this, R.id.progressBarLoaderHome)
val Fragment.textViewNoGames get() = SyntheticViews.find<TextView>(this, R.id.textViewNoGames)
val Fragment.textViewToolbarQuantity get() = SyntheticViews.find<TextView>(this, R.id.textViewToolbarQuantity)
val Fragment.textViewToolbarQuantityX get() = SyntheticViews.find<TextView>(this, R.id.textViewToolbarQuantityX)
val Fragment.viewKonfettiHome get() = SyntheticViews.find<KonfettiView>(this, R.id.viewKonfettiHome)
val Fragment.viewPagerGames get() = SyntheticViews.find<ViewPager2>(this, R.id.viewPagerGames)
