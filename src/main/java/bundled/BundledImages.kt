package bundled

import app.cache.InitImageLoader

/** The thumbnails shipped in files/init_data/images, named by UrlHasher.hash(thumbUrl). */
object BundledImages {
    val fileNames: Set<String> by lazy { InitImageLoader.loadImageNames() }
}
