package net

import app.api.ColorRepository

/** A picture's resource by name on the app's server storage; a full address stays as it is. */
fun resolveResourceUrl(resourceName: String): String =
    if (resourceName.startsWith("http://") || resourceName.startsWith("https://")) resourceName
    else "${ColorRepository.lazyStorage.value}/${resourceName.trimStart('/')}"
