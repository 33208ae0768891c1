/*
 * Gives each repository a shared CompositeDisposable where subclasses add the subscriptions they
 * start themselves.
 */
package com.seltavan.games.repository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseRepository {
  private val disposables = CompositeDisposable()

  protected fun addDisposable(disposable: Disposable) {
    disposables.add(disposable)
  }

}
