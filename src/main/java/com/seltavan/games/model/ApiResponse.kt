/*
 * Separate marker outside the ApiBaseResponse hierarchy, implemented by EmptyApiResponse.
 */
package com.seltavan.games.model

interface ApiResponse
