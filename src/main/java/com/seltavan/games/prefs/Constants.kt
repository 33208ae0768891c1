/*
 * Declares an empty class with no members of any kind.
 */
package com.seltavan.games.prefs

class Constants
