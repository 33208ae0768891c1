/*
 * Adds the callbacks for an empty-username error and for closing after a save.
 */
package com.seltavan.games.module.editprofile

import com.seltavan.games.mvp.MvpView

interface EditProfileView : MvpView {
  fun showEmptyUsernameError()
  fun closeAfterSave()
}
