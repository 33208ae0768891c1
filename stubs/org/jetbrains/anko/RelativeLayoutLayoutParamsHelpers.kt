// Stand-in for Anko's RelativeLayout.LayoutParams helpers (org.jetbrains.anko:anko-sdk, which no registry
// serves): startOf adds the START_OF rule for a view that has an id.
package org.jetbrains.anko

import android.view.View
import android.widget.RelativeLayout

fun RelativeLayout.LayoutParams.startOf(view: View) {
    val id = view.id
    if (id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.START_OF, id)
}
