// Stands in for the Kotlin Android Extensions synthetic accessors of layout fragment_shop: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_shop

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.seltavan.games.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Activity and fragment accessors alike call SyntheticViews.find on each read, whereas Kotlin
 * Android Extensions caches found views per activity or fragment.
 */
val Activity.imageViewToolbarBack get() = SyntheticViews.find<ImageView>(this, R.id.imageViewToolbarBack)
val Activity.relativeLayoutFreebies get() = SyntheticViews.find<RelativeLayout>(this, R.id.relativeLayoutFreebies)
val Activity.tabLayoutShop get() = SyntheticViews.find<TabLayout>(this, R.id.tabLayoutShop)
val Activity.textViewToolbarBack get() = SyntheticViews.find<TextView>(this, R.id.textViewToolbarBack)
val Activity.viewPagerShop get() = SyntheticViews.find<ViewPager>(this, R.id.viewPagerShop)
val Fragment.imageViewToolbarBack get() = SyntheticViews.find<ImageView>(this, R.id.imageViewToolbarBack)
val Fragment.relativeLayoutFreebies get() = SyntheticViews.find<RelativeLayout>(this, R.id.relativeLayoutFreebies)
val Fragment.tabLayoutShop get() = SyntheticViews.find<TabLayout>(this, R.id.tabLayoutShop)
val Fragment.textViewToolbarBack get() = SyntheticViews.find<TextView>(this, R.id.textViewToolbarBack)
val Fragment.viewPagerShop get() = SyntheticViews.find<ViewPager>(this, R.id.viewPagerShop)
