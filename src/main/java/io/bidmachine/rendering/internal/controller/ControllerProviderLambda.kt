/*
 * Each provider returns a factory that builds a new object from the controller's fields. Those
 * fields are read each time the lambda is invoked, not when the provider is created.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.adform.AdformRepositoryHolder
import io.bidmachine.rendering.internal.repository.MediaFileRepository

internal fun AdController.adformRepositoryHolderProvider(): () -> AdformRepositoryHolder = {
    AdformRepositoryHolder(applicationContext, repository.value)
}

/**
 * Gives null when the content holder has no view.
 */
internal fun AdController.containerIdProvider(): () -> Int? = {
    contentHolder.view?.id
}

internal fun AdController.volumeEventCallbackProvider(): () -> VolumeEventCallback = {
    VolumeEventCallback(this, createEventCallback("system"))
}

internal fun AdController.mediaFileRepositoryProvider(): () -> MediaFileRepository = {
    MediaFileRepository(sdkConfigProvider, state.scope(), state.dispatchers)
}
