package app.splash2

import app.paint.callback.PaintCallbackBase

/** Where the splash hands over to. */
enum class Route {
    Permission,
    Home,
}

/** UI event of the splash: leave the splash for the given route. */
data class Navigate(val route: Route) : PaintCallbackBase()
