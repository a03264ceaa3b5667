package com.facebook.appevents

/**
 * Base of the intents a screen's view model handles (settings switches, restore, shadow type).
 */
abstract class iLIIL1IiL1i_2
