package com.seltavan.games.data.contacts

import com.seltavan.games.network.api.ApiMarker

/**
 * The contacts source of the contacts invite model. FeatureModule binds it to the ApiMarker
 * binding (SessionRepository), so it is that type under the name the model takes.
 */
typealias ContactsManager = ApiMarker
