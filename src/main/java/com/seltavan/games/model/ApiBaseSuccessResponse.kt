/*
 * Marker for successful bodies; AuthResponse and SuccessResponse implement it.
 */
package com.seltavan.games.model

interface ApiBaseSuccessResponse : ApiBaseResponse
