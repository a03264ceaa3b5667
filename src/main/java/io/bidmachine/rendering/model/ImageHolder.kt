/*
 * Wraps one image object so it can be passed wherever an ImageSource is expected.
 */
package io.bidmachine.rendering.model

internal class ImageHolder(val image: io.bidmachine.media3.ui.illliIIl_2) : ImageSource
