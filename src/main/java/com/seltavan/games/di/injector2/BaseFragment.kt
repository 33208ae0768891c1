/*
 * Base fragment that keeps its host as a BaseActivity from onCreate on. It disposes a shared
 * CompositeDisposable on destroy and runs the releaseViews hook after each view teardown.
 */
package com.seltavan.games.di.injector2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.seltavan.games.activity.BaseActivity
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment() {

  protected lateinit var baseActivity: BaseActivity

  private val disposables = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Throws if the fragment is attached to a host that is not a BaseActivity.
    baseActivity = activity as BaseActivity
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables.dispose()
  }

  open fun releaseViews() {}

  override fun onDestroyView() {
    super.onDestroyView()
    releaseViews()
  }

}
