package com.seltavan.games.repository

import j.a.x.a
import j.a.x.b

abstract class BaseRepository {
  private val disposables = a()

  /**
   * Every subscription passed here is kept in one shared container for the life of this
   * repository, so nothing is released before then.
   */
  protected fun addDisposable(disposable: b) {
    disposables.b(disposable)
  }

}
