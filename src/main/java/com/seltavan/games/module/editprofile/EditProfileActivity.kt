/*
 * Lets the user edit their username and profile picture, starting from a UserResponse passed in
 * the launching intent. setupViews injects the presenter and photo picker, fills the fields and
 * wires the listeners. Camera and gallery choices from a popup first pass a runtime permission
 * check, and a granted permission result re-enters the same choice. Picks, removals and username
 * edits update shared flags (profileImageFile, imageRemoved, hasRemotePicture, pictureChanged),
 * which drive placeholder visibility and whether saving is enabled. Saving hands the trimmed
 * username, removal flag and file to the presenter, which calls back to show loading or errors, or
 * to close.
 */
package com.seltavan.games.module.editprofile

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.amulyakhare.textdrawable.TextDrawable
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.ImageLoader
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.config.Permissions
import com.seltavan.games.view.MediaOptionsListener
import com.seltavan.games.view.PhotoOptionsView
import com.seltavan.games.view.PhotoPicker
import com.seltavan.games.view.click.onClick
import kotlinx.android.synthetic.main.activity_edit_profile.*
import org.apache.commons.lang3.StringUtils
import java.io.File
import javax.inject.Inject

class EditProfileActivity : BaseActivity(), EditProfileView, MediaOptionsListener {

  @Inject
  lateinit var editProfilePresenter: EditProfilePresenter
  @Inject
  lateinit var captureImageViewUtil: PhotoPicker

  /**
   * Built from the application context in onCreate and used only to inflate the photo options
   * popup.
   */
  private lateinit var inflater: LayoutInflater
  /**
   * Locally picked image waiting to be uploaded; null when nothing was picked or after a removal.
   */
  private var profileImageFile: File? = null
  private lateinit var user: UserResponse
  /**
   * Set once the user removes the picture and sent to the presenter as the delete flag; nothing in
   * this class resets it to false.
   */
  private var imageRemoved: Boolean = false
  /**
   * True while a remote picture is shown and not removed; together with profileImageFile it tells
   * the options popup whether a picture exists.
   */
  private var hasRemotePicture: Boolean = false
  /**
   * Set after any successful pick, and keeps the save button enabled on later username edits.
   */
  private var pictureChanged: Boolean = false

  /**
   * Below Android M this returns true without checking. Otherwise, if camera, read or write
   * storage is missing, it requests them under code 2 and returns false, so the caller does
   * nothing until onRequestPermissionsResult retries.
   */
  private fun checkCameraPermissions(): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val cameraPermission =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
      val readExternalStoragePermission =
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
      val writeExternalStoragePermission =
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

      if (cameraPermission != PackageManager.PERMISSION_GRANTED ||
        readExternalStoragePermission != PackageManager.PERMISSION_GRANTED ||
        writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED
      ) {
        ActivityCompat.requestPermissions(
          this,
          Permissions.cameraAndStoragePermissions,
          2
        )
        return false
      }
    }
    return true
  }


  /**
   * Same pattern as the camera check, but for the two storage permissions and under code 1, so a
   * grant retries the gallery pick.
   */
  private fun checkStoragePermissions(): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val readExternalStoragePermission =
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
      val writeExternalStoragePermission =
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

      if (readExternalStoragePermission != PackageManager.PERMISSION_GRANTED ||
        writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED
      ) {
        ActivityCompat.requestPermissions(
          this,
          Permissions.storagePermissions,
          1
        )
        return false
      }
    }
    return true
  }

  /**
   * Back press and the toolbar arrow first close an open popup instead of leaving the screen; the
   * save button is disabled in both branches.
   */
  private fun handleClose() {
    if (isPopupShowing) {
      dismissPopup()
    } else {
      finish()
      overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }
    buttonSaveChangesProfile.isEnabled = false
  }

  override fun onBackPressed() {
    handleClose()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The layout must be set before setupViews, which reaches views through the synthetic
    // accessors.
    setContentView(R.layout.activity_edit_profile)
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    inflater = LayoutInflater.from(applicationContext)
    setupViews()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    // Request code 2 is the camera request, 1 the gallery request.
    when (requestCode) {
      // Every result must be granted before onCameraSelected is retried.
      2 ->

        // If request is cancelled, the result arrays are empty.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {

          onCameraSelected()

        } else {
          AlertHelper.showInfoToast(this, getString(R.string.error_use_camera))
        }
      1 ->

        // If request is cancelled, the result arrays are empty.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {

          onGallerySelected()

        } else {
          AlertHelper.showInfoToast(this, getString(R.string.error_external_storage))
        }
    }
  }

  private fun showImageCaptureError() {
    AlertHelper.showErrorToast(this, getString(R.string.error_image_capture_failure))
  }

  /**
   * Shows the placeholder only when no file is picked and there is no remote picture or it was
   * removed; for example, a remote picture that was not removed, with no file picked, shows the
   * real image.
   */
  private fun updateProfilePictureVisibility() {
    if (profileImageFile == null && (user.profileImage == null || imageRemoved)) {
      imageViewEditProfilePicture.visibility = View.GONE
      imageViewEditProfilePicturePlaceHolder.visibility = View.VISIBLE
    } else {
      imageViewEditProfilePicture.visibility = View.VISIBLE
      imageViewEditProfilePicturePlaceHolder.visibility = View.GONE
    }
  }

  /**
   * Clears both local and remote picture state and shows the letter placeholder instead.
   */
  override fun onRemoveSelected() {
    profileImageFile = null
    hasRemotePicture = false
    imageRemoved = true
    updateProfilePictureVisibility()
    imageViewEditProfilePicture.setImageDrawable(null)
    showInitialPlaceholder(user.username)
    // Because imageRemoved was just set, this enables saving only when the user started with a
    // remote picture; removing a freshly picked file from a user without one leaves saving
    // disabled.
    buttonSaveChangesProfile.isEnabled = user.profileImage != null && imageRemoved
  }


  @SuppressLint("CheckResult")
  override fun onCameraSelected() {

    // When permissions are missing this returns without taking a photo; the grant result calls
    // this method again.
    if (checkCameraPermissions()) {
      // Success stores and shows the file, and any error only shows a toast; the subscription is
      // not kept.
      captureImageViewUtil.takePhoto().subscribe(
        { file ->
          setProfileImage(file)
        },
        {
          showImageCaptureError()
        }
      )
    }
  }

  override fun showEmptyUsernameError() {
    AlertHelper.showErrorToast(this, getString(R.string.alert_enter_username))
  }

  override fun closeAfterSave() {
    finish()
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)

  }

  @SuppressLint("CheckResult")
  override fun onGallerySelected() {
    if (checkStoragePermissions()) {
      captureImageViewUtil.pickFromGallery()
        .subscribe(
          { file ->
            setProfileImage(file)
          },
          {
            showImageCaptureError()
          }
        )
    }
  }

  fun setupViews() {
    // Injection must happen before attachView and setActivity, which use the injected fields.
    val application: SeltavanGamesApplication = SeltavanGamesApplication.getInstance()!!
    application.appComponent.inject(this)
    editProfilePresenter.attachView(this)
    captureImageViewUtil.setActivity(this)


    // The intent must carry a UserResponse under key_profile; the cast assumes it is there.
    user = intent.getSerializableExtra("key_profile") as UserResponse

    textViewToolbarBack.text = getString(R.string.edit_profile)

    editTextProfileUsername.setText(user.username)
    // Places the cursor after the existing name.
    editTextProfileUsername.setSelection(user.username.length)

    // A remote picture is loaded into the image view; without one, the placeholder with the first
    // letter is shown.
    hasRemotePicture = if (user.profileImage != null) {
      ImageLoader.loadImage(
        this,
        imageViewEditProfilePicture,
        user.profileImage.toString()
      )
      true
    } else {
      updateProfilePictureVisibility()
      showInitialPlaceholder(user.username)
      false
    }
    imageViewToolbarBack.setOnClickListener {
      handleClose()
    }

    imageViewOpenOptionsProfile.onClick {
      ViewUtils.hideKeyboard(this)
      showPhotoOptions(imageViewOpenOptionsProfile)
    }

    // Cancel leaves without saving and, unlike handleClose, ignores any open popup.
    textViewProfileCancel.setOnClickListener {
      finish()
      overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }


    editTextProfileUsername.addTextChangedListener(object : TextWatcher {

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The placeholder letter follows the typed text, so typing "mia" shows "M".
        showInitialPlaceholder(s.toString())
        val check = StringUtils.equals(user.username, s)
        // && binds tighter than ||, so saving is enabled when the text is non-empty and differs
        // from the stored name, or when a picture was removed or changed. The comparison is
        // case-sensitive, so changing "anna" to "Anna" enables it.
        buttonSaveChangesProfile.isEnabled =
          s != null && s.isNotEmpty() && !check || imageRemoved || pictureChanged
        updateProfilePictureVisibility()
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun afterTextChanged(s: Editable?) {

      }
    })

    buttonSaveChangesProfile.onClick {
      // Without a network only an info toast appears; with one, the presenter validates the
      // trimmed name and saves.
      if (ViewUtils.isNetworkConnected())
        editProfilePresenter.saveProfile(
          editTextProfileUsername.text.toString().trim(),
          imageRemoved, profileImageFile
        )
      else
        AlertHelper.showInfoToast(
          this,
          this.resources.getString(R.string.alert_no_network_connectivity)
        )
    }
  }

  /**
   * Uses the upper-cased first character; null or empty input gives a placeholder with no letter.
   */
  private fun showInitialPlaceholder(initial: String?) {
    var uname: String = ""
    if (initial != null && initial.isNotEmpty()) {
      uname = initial[0].toString()
      uname = uname.toUpperCase()
    }

    val drawable = TextDrawable.builder()
      .buildRoundRect(
        uname, ContextCompat.getColor(
          this!!, R.color.colorGreen
        ), 500
      )
    imageViewEditProfilePicturePlaceHolder.setImageDrawable(drawable)
  }

  override fun showLoading(isLoading: Boolean) {
    progressBarLoaderEditProfile.visibility = if (isLoading) View.VISIBLE else View.GONE
  }

  override fun showError(code: String, message: String) {
    AlertHelper.showErrorToast(this, message)
  }

  @SuppressLint("InflateParams")
  private fun showPhotoOptions(anchor: View) {
    val view: PhotoOptionsView = inflater.inflate(R.layout.view_photo_options, null) as PhotoOptionsView
    val popup = PopupWindow(
      view,
      -1,
      -1
    )

    popup.update()
    popup.showAtLocation(anchor, 80, 0, 10)
    // Stored so that handleClose and back press can dismiss the popup.
    popupWindow = popup

    // The last argument is true when a picked file or a remote picture exists.
    view.bind(this, this, profileImageFile != null || hasRemotePicture)

  }

  /**
   * imageRemoved is left as is, so a removal followed by a new pick sends both the delete flag and
   * the file.
   */
  private fun setProfileImage(file: File) {
    profileImageFile = file
    updateProfilePictureVisibility()

    ImageLoader.loadImage(this, imageViewEditProfilePicture, file.absolutePath)
    // Marks the change and enables saving even if the username is unchanged.
    pictureChanged = true
    buttonSaveChangesProfile.isEnabled = true
  }
}
