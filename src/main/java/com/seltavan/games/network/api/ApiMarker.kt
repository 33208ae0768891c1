package com.seltavan.games.network.api

/**
 * Marks a repository that takes injection only and declares no calls of its own.
 */
interface ApiMarker
