/*
 * Implements one function object whose integer case picks the work done by invoke: install hooks
 * on a plugin builder, fill a validator config, or run a small UI, settings or parsing mapping.
 * Plugin cases read their settings from the builder's pluginConfig once, at install time, and pass
 * those values into the handlers they install. Each case casts its argument to the type it
 * expects, so calling it with the wrong argument type throws ClassCastException. Any case value
 * outside 0 to 28, negative ones included, falls through to the last branch. Every branch returns
 * directly from inside its with block.
 */
package app.ui.content

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewmodel.CreationExtras
import bodysaver.BodySaverBlock
import app.http.bodysaver.ResponseBodySaver
import charsets.CharsetNames
import flow.FlowStepLambda
import app.flow.ScriptFlowLambda
import io.bidmachine.analytics.internal.h.a
import java.nio.charset.Charset
import kotlin.collections.CollectionsKt
import kotlin.text.Charsets
import loading.LoadingState
import app.ui.loading.LoadingStateHolder
import mathutil.Rounding
import model.Element
import model.Item
import parsing.TextParser
import pipeline.ReceivePhases
import pluginapi.CommonHooks
import pluginapi.PluginBuilder
import prefs.FeatureToggleState
import reminders.ReminderPrefs
import app.remoteconfig.FeatureFlags
import settings.SettingsToggleState
import app.settings.SettingsViewModel
import time.AppClock
import validation.ExpectSuccessHandler

/**
 * Shared function object; [caseIndex] selects which plugin setup or mapping runs.
 */
class PluginConfigurator(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    /**
     * The ResponseBodySaver argument is not stored; an instance built this way always runs case 1.
     */
    constructor(specPreservingConfigurator: ResponseBodySaver) : this(1)

    override fun invoke(params: Any?): Any? {
        when(this.caseIndex) {
            0 -> {
                with(params as PluginBuilder) {
                    // Installs a request hook and a response hook, each with its own handler
                    // object.
                    install(PluginHooks.requestHook, RequestHookLambda(3, null, 0))
                    install(PluginHooks.responseHook, FlowStepLambda(2, null, 1))
                    return Unit
                }
            }

            1 -> {
                // Fills a ResponseValidatorConfig in place, the same config type that case 4 later
                // reads: non-success statuses are not treated as failures, and one validator is
                // appended to the list.
                with(params as ResponseValidatorConfig) {
                    expectSuccess = false
                    responseValidators.add(ResponseValidationBlock(2, null))
                    return Unit
                }
            }

            2 -> {
                with(params as PluginBuilder) {
                    // Adds a body-saving step to the client's receive pipeline in the before
                    // phase, so it runs ahead of the steps in the later receive phases.
                    client.receivePipeline.intercept(
                        ReceivePhases.before,
                        BodySaverBlock(3, null, 2)
                    )
                    return Unit
                }
            }

            3 -> {
                // The config is only cast and a deprecation warning is logged; nothing is
                // installed.
                with(params as PluginBuilder) {
                    (pluginConfig as SaveBodyConfig).let {
                        PluginLogging.logger().warn(
                            "The SaveBodyPlugin plugin is deprecated and can be safely removed. " +
                                    "Request bodies are now saved in memory by default for all non-streaming responses."
                        )
                    }
                    return Unit
                }
            }

            4 -> {
                with(params as PluginBuilder) {
                    // Both lists and the expectSuccess flag are read at install time and handed to
                    // the handlers, so the same builder state is split across four hooks.
                    val customHeaders =
                        CollectionsKt.ILl1iliLili1((pluginConfig as ResponseValidatorConfig).responseValidators)
                    val customParametersHandler =
                        CollectionsKt.ILl1iliLili1((pluginConfig as ResponseValidatorConfig).exceptionHandlers)
                    val invokeGetOnCSRFPlugin = (pluginConfig as ResponseValidatorConfig).expectSuccess
                    // The expectSuccess value is applied when each request is set up, before
                    // validators see the response on send.
                    install(CommonHooks.setupRequest, ExpectSuccessHandler(invokeGetOnCSRFPlugin, null))
                    install(
                        CommonHooks.send,
                        ScriptFlowLambda(customHeaders, null, 2)
                    )
                    // The same exception handler list serves both request errors (mode 0) and
                    // receive errors (mode 1).
                    install(
                        PluginHooks.requestErrorHook,
                        ExceptionHandlerBlock(
                            customParametersHandler, null, 0
                        )
                    )
                    install(
                        PluginHooks.receiveErrorHook,
                        ExceptionHandlerBlock(
                            customParametersHandler, null, 1
                        )
                    )
                    return Unit
                }
            }

            5 -> {
                with(params as PluginBuilder) {
                    (pluginConfig as CharsetConfig).let { config ->
                        val inputCharsetQualities = CollectionsKt.iLIiiLL1lLI(
                            CharsetOrder(1),
                            kotlin.collections.IiIiiiIlLIiLl_2.Iililli1lI(config.charsetQuality) as Iterable<*>
                        )
                        val defaultCharset = config.responseCharsetFallback
                        val charsetQualities = config.charsetQuality
                        val charsets = config.charsets
                        // Charsets that have no explicit quality are listed first, in the order
                        // set by CharsetOrder(0), without a q value.
                        val charsetHeaderValues = CollectionsKt.iLIiiLL1lLI(
                            CharsetOrder(0),
                            charsets.filter { !charsetQualities.containsKey(it) }
                        )

                        // No header is sent when only UTF-8 is configured
                        val defaultAcceptCharsetHeader = if (
                            charsets.all { it == Charsets.UTF_8 } &&
                            charsetQualities.keys.all { it == Charsets.UTF_8 }
                        ) {
                            null
                        } else {
                            buildString {
                                for (charset in charsetHeaderValues as List<Charset>) {
                                    // Commas go only between entries; the buffer is empty only
                                    // before the first one is written.
                                    if (isNotEmpty()) append(",")
                                    append(CharsetNames.nameOf(charset))
                                }

                                for (pair in inputCharsetQualities as List<Pair<*, *>>) {
                                    val charset = pair.first as Charset
                                    val quality = (pair.second as Number).toFloat()
                                    if (isNotEmpty()) append(",")
                                    // A quality below 0 or above 1 makes check throw
                                    // IllegalStateException and aborts the install.
                                    check(quality.toDouble() in 0.0..1.0)
                                    // Quality keeps two decimal places
                                    val roundedQuality = Rounding.round(100 * quality) / 100.0
                                    append(CharsetNames.nameOf(charset) + ";q=" + roundedQuality)
                                }
                            }
                        }

                        // The request charset is the first unqualified charset, else the first
                        // charset with a quality, else UTF-8.
                        val selectedCharset = (charsetHeaderValues as List<Charset>).firstOrNull()
                            ?: ((inputCharsetQualities as List<Pair<*, *>>).firstOrNull()?.first as Charset?)
                            ?: Charsets.UTF_8

                        install(
                            PluginHooks.renderRequestHook,
                            RenderRequestHandler(defaultAcceptCharsetHeader, selectedCharset, null, 0)
                        )

                        // Response bodies are decoded with responseCharsetFallback from the config
                        // when this hook applies it.
                        install(CommonHooks.transformResponseBody, ResponseCharsetHandler(defaultCharset, null))
                    }
                    return Unit
                }
            }

            6 -> {
                with(params as PluginBuilder) {
                    pluginConfig as SendInterceptorConfig
                    pluginConfig as SendInterceptorConfig
                    // The send hook gets the builder itself, so it can reach the builder's state
                    // when it runs.
                    install(CommonHooks.send, BodySaverBlock(this, null, 3))
                    return Unit
                }
            }

            7 -> {
                with(params as PluginBuilder) {
                    install(PluginHooks.sendHook, ScriptFlowLambda(this, null, 3))
                    return Unit
                }
            }

            8 -> {
                with(params as PluginBuilder) {
                    // All retry settings are read once here; changing the RetryConfig after
                    // install does not reach these handlers.
                    val shouldRetry = (pluginConfig as RetryConfig).shouldRetry
                    val shouldRetryOnException = (pluginConfig as RetryConfig).shouldRetryOnException
                    val delayMillis =
                        (pluginConfig as RetryConfig).delayMillis
                    val retryOnExceptionIf =
                        (pluginConfig as RetryConfig).delayBlock
                    val maxRetries = (pluginConfig as RetryConfig).maxRetries
                    val modifyRequest = (pluginConfig as RetryConfig).modifyRequest

                    // maxRetries is given to both hooks: the onRequest handler sees it per request
                    // and the send handler uses it to bound its attempts.
                    install(
                        CommonHooks.onRequest,
                        MaxRetriesHandler(maxRetries, null)
                    )
                    install(
                        CommonHooks.send,
                        RetrySendHandler(
                            shouldRetry,
                            shouldRetryOnException,
                            maxRetries,
                            delayMillis,
                            modifyRequest,
                            this,
                            retryOnExceptionIf,
                            null
                        )
                    )
                    return Unit
                }
            }

            9 -> {
                with(params as PluginBuilder) {
                    val requestTimeout = (pluginConfig as TimeoutConfig).requestTimeoutMillis
                    val connectTimeout = (pluginConfig as TimeoutConfig).connectTimeoutMillis
                    val socketTimeout = (pluginConfig as TimeoutConfig).socketTimeoutMillis

                    install(
                        CommonHooks.send,
                        TimeoutSendHandler(
                            requestTimeout,
                            connectTimeout,
                            socketTimeout,
                            null
                        )
                    )
                    return Unit
                }
            }

            10 -> {
                with(params as PluginBuilder) {
                    val allowedStatuses =
                        (pluginConfig as HeaderValueConfig).value
                    val expectOnlyStatuses =
                        HeaderValueHandler(allowedStatuses, null)
                    install(CommonHooks.onRequest, expectOnlyStatuses)

                    return Unit
                }
            }

            11 -> {
                with(params as Sequence<*>) {
                    // Returns a fresh iterator over the sequence; a sequence that can be iterated
                    // only once fails on a second call.
                    return iterator()
                }
            }

            12 -> {
                with(params) {
                    // Returns a Boolean from a runtime type check, with no cast of params.
                    return this is a
                }
            }

            13 -> {
                with(params) {
                    // Returns true only for a null argument.
                    return this == null
                }
            }

            14 -> {
                // The Boolean argument is ignored; only the remote flag matters.
                with(params as Boolean) {
                    val value = FeatureFlags.featureToggle
                    // A null remote value leaves the local toggle state untouched, so local
                    // defaults stay in force until the remote value arrives.
                    if (value != null) {
                        FeatureToggleState.remoteApplied = true
                        FeatureToggleState.enabled = value
                    }
                    return Unit
                }
            }

            15 -> {
                with(params as Boolean) {
                    // The Boolean argument is unused; the result depends only on the clock and the
                    // stored time.
                    val currentTimeMillis = AppClock.system.now().toEpochMillis()
                    val lastShowTimeMillis = ReminderPrefs.lastShownMillis
                    // At least three days since the last time
                    val shouldShow = currentTimeMillis - lastShowTimeMillis >= 259_200_000L
                    if (shouldShow) {
                        // The stored time is updated only when the reminder is due, so repeated
                        // calls within the window keep returning false.
                        ReminderPrefs.lastShownMillis = currentTimeMillis
                    }
                    return shouldShow
                }
            }

            16 -> {
                with(params as SemanticsPropertyReceiver) {
                    // Passes a fixed string together with the semantics receiver to a helper,
                    // marking this element in the semantics tree.
                    SemanticsPropertiesKt.iLlll1lIIL("privacy_policy_button", this)
                    return Unit
                }
            }

            17 -> {
                with(params as Boolean) {
                    // Same rule as case 14, applied to the settings toggle: only a non-null remote
                    // value overrides local state.
                    val isNbiPaymentFromExpandedHeader = FeatureFlags.settingsToggle
                    if (isNbiPaymentFromExpandedHeader != null) {
                        SettingsToggleState.remoteApplied = true
                        SettingsToggleState.enabled = isNbiPaymentFromExpandedHeader
                    }
                    return Unit
                }
            }

            18 -> {
                with(params as SemanticsPropertyReceiver) {
                    SemanticsPropertiesKt.iLlll1lIIL("versions", this)
                    return Unit
                }
            }

            19 -> {
                with(params as SemanticsPropertyReceiver) {
                    SemanticsPropertiesKt.iLlll1lIIL("store_button", this)
                    return Unit
                }
            }

            20 -> {
                with(params as CreationExtras) {
                    // CreationExtras are ignored; each call builds a new SettingsViewModel with no
                    // arguments.
                    return SettingsViewModel()
                }
            }

            21 -> {
                with(params as LoadingState) {
                    // Wraps the given loading state in a new holder object.
                    return LoadingStateHolder(this)
                }
            }

            22 -> {
                with(params as String) {
                    // Cases 22, 23 and 24 behave the same: each parses the whole string with
                    // TextParser.parse.
                    return TextParser.parse(this)
                }
            }

            23 -> {
                with(params as String) {
                    return TextParser.parse(this)
                }
            }

            24 -> {
                with(params as String) {
                    return TextParser.parse(this)
                }
            }

            25 -> {
                with(params as Map.Entry<*, *>) {
                    // Builds a two-element collection from the entry, key first and value second;
                    // both must be Element or the cast throws.
                    return kotlin.collections.Il1LL1lLLIl_2.iLIIL1IiL1i(
                        arrayOf(key as Element, value as Element)
                    )
                }
            }

            26 -> {
                with(params as String) {
                    // Cases 26 and 28 behave the same, calling parseWithOptions with null and 6.
                    return TextParser.parseWithOptions(this, null, 6)
                }
            }

            27 -> {
                with(params as Item) {
                    // Returns the item's value as a string.
                    return value.toString()
                }
            }

            28 -> {
                with(params as String) {
                    return TextParser.parseWithOptions(this, null, 6)
                }
            }

            else -> {
                // This is the default branch, so it runs for case 29 and for any other unlisted
                // case value.
                with(params as SemanticsPropertyReceiver) {
                    SemanticsPropertiesKt.iLlll1lIIL("mygallery_go_to_coloring_button", this)
                    return Unit
                }
            }
        }
    }
}
