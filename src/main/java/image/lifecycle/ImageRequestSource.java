/*
 * Exposes two values for an image load: the image source and the request, typed as DeepLinkRouter.
 */
package image.lifecycle;

import runtime.ImageSource;

public interface ImageRequestSource {
    ImageSource getImage();

    DeepLinkRouter getRequest();
}
