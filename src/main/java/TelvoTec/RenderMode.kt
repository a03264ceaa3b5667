package TelvoTec

/** Where the saved-work sheet is in loading and drawing its picture. */
enum class RenderMode {
    Idle,
    Render,
    Rendering,
    LoadSuccess,
    RenderSuccess,
    RenderError,
    ReleaseRenderView
}
