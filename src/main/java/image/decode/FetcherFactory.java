/*
 * Builds a Fetcher for a given data object and image options.
 */
package image.decode;

import request.ImageOptions;

public interface FetcherFactory {
    Fetcher create(Object data, ImageOptions options);
}
