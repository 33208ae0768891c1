/*
 * Writes two dependencies into an EditProfileActivity through static Dagger helpers. The presenter
 * goes into editProfilePresenter, and a PhotoPicker goes into the field captureImageViewUtil,
 * whose name differs from its method's.
 */
package com.seltavan.games.module.editprofile;

import com.seltavan.games.view.PhotoPicker;

public abstract class EditProfileActivityMembersInjector implements dagger.MembersInjector<EditProfileActivity> {

    public static void injectPresenterField(EditProfileActivity instance, EditProfilePresenter presenter) {
        instance.editProfilePresenter = presenter;
    }

    public static void injectImagePickerView(EditProfileActivity instance, PhotoPicker imagePicker) {
        instance.captureImageViewUtil = imagePicker;
    }

}
