/*
 * Common marker supertype of the success and error response interfaces.
 */
package com.seltavan.games.model

interface ApiBaseResponse
