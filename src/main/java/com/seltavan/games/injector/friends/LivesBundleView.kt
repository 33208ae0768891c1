/*
 * View contract for the lives bundle screen, adding nothing to MvpView.
 */
package com.seltavan.games.injector.friends

import com.seltavan.games.mvp.MvpView

interface LivesBundleView : MvpView
