package com.melnelia.framework

/** Base type of the intents a screen's view model handles. */
abstract class ViewIntent
