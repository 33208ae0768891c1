/*
 * Marker for error bodies within the ApiBaseResponse hierarchy; ErrorResponse implements it.
 */
package com.seltavan.games.model

interface ApiBaseErrorResponse : ApiBaseResponse
