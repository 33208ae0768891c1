// Stands in for the Kotlin Android Extensions synthetic accessors of layout activity_edit_profile: one property per
// view id that the importing code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_edit_profile

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.seltavan.games.R
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.SyntheticViews

/**
 * Only Activity receivers are declared; the plugin also gave these properties on Fragment, cached
 * per instance.
 */
val Activity.buttonSaveChangesProfile get() = SyntheticViews.find<Button>(this, R.id.buttonSaveChangesProfile)
val Activity.editTextProfileUsername get() = SyntheticViews.find<EditText>(this, R.id.editTextProfileUsername)
val Activity.imageViewEditProfilePicture get() = SyntheticViews.find<CircleImageView>(this, R.id.imageViewEditProfilePicture)
val Activity.imageViewEditProfilePicturePlaceHolder get() = SyntheticViews.find<ImageView>(this, R.id.imageViewEditProfilePicturePlaceHolder)
val Activity.imageViewOpenOptionsProfile get() = SyntheticViews.find<ImageView>(this, R.id.imageViewOpenOptionsProfile)
val Activity.imageViewToolbarBack get() = SyntheticViews.find<ImageView>(this, R.id.imageViewToolbarBack)
val Activity.progressBarLoaderEditProfile get() = SyntheticViews.find<ProgressBar>(this, R.id.progressBarLoaderEditProfile)
val Activity.textViewProfileCancel get() = SyntheticViews.find<TextView>(this, R.id.textViewProfileCancel)
val Activity.textViewToolbarBack get() = SyntheticViews.find<TextView>(this, R.id.textViewToolbarBack)
