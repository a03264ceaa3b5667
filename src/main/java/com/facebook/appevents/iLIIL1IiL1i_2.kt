package com.facebook.appevents

/** Base type of the intents a screen's view model handles. */
abstract class iLIIL1IiL1i_2
