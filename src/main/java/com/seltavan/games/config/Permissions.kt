/*
 * Groups Android permission names into arrays to request either storage access alone or camera
 * access together with storage.
 */
package com.seltavan.games.config

import android.Manifest

object Permissions {
  /**
   * List of permissions required for accessing external storage
   */
  val storagePermissions = arrayOf(
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE)
  /**
   * Holds the same storage entries as storagePermissions, with CAMERA placed first.
   */
  val cameraAndStoragePermissions = arrayOf(
      Manifest.permission.CAMERA,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
