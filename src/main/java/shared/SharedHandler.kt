package shared

/** The handler that Application installs in ConversionUtils once the main process is set up. */
interface SharedHandler
