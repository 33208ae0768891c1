/*
 * Receives the user's choice from the photo options popup: camera, gallery or remove.
 */
package com.seltavan.games.view

interface MediaOptionsListener {
  fun onCameraSelected()
  fun onGallerySelected()
  fun onRemoveSelected()
}
