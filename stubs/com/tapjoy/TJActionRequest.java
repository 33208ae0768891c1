// Stand-in for Tapjoy's TJActionRequest (Tapjoy can't be had here); no purchase or reward request ever
// comes, since no content is available.
package com.tapjoy;

/**
 * Declares none of the SDK's methods, such as completed() and cancelled().
 */
public interface TJActionRequest {
}
