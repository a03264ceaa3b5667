package listener

import shared.SharedHandler

/** Installed as ConversionUtils.sharedHandler by Application in the main process only. */
class AdViewHolder : SharedHandler
