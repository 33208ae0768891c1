package com.seltavan.games.module.editprofile

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils
import java.io.File

/**
 * Holds no disposable, so an in-flight save is not cancelled when the screen goes away.
 */
class EditProfilePresenterImpl internal constructor(private val editProfileModel: EditProfileModel) :
  BasePresenter(), EditProfilePresenter {

    /**
     * The editProfileView is needed to be able communicate with the UI.
     */
    private lateinit var editProfileView: EditProfileView

    /**
     * Must run before saveProfile, since editProfileView is lateinit and would throw if unset.
     */
    override fun attachView(view: EditProfileView) {
      this.editProfileView = view
    }

    /**
     * save the Profile.
     * @param deleteImage boolean to determine whether image has been deleted or not.
     * @param imageFile need to be passed as null if no image to be uploaded.
     */

    @SuppressLint("CheckResult")
    override fun saveProfile(username: String, deleteImage: Boolean, imageFile: File?) {

      // An empty name never reaches the network; only the error toast is shown.
      if (StringUtils.isEmpty(username)) {
        editProfileView.showEmptyUsernameError()
      } else {

        // Work runs on the io scheduler and results come back on the main thread; the loader is
        // shown on subscribe and hidden on both success and error through doFinally.
        editProfileModel.performUpdateProfile(username, deleteImage, imageFile)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(Consumer<Disposable> { editProfileView.showLoading(true) })
          .doFinally(Action { editProfileView.showLoading(false) })
          .subscribe(
            { editProfileView.closeAfterSave() },
            { e ->
              showError(e, editProfileView)
            }
          )
      }
    }

    /**
     * Left empty, so nothing is disposed and the view reference stays attached.
     */
    override fun onDestroy() {

    }
  }
