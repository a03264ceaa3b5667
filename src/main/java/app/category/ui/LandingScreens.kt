/*
 * Two independent composables draw parts of a landing screen: one shows a subscribe button, the
 * other a logo above the app name. Neither takes state beyond the click callback, so callers
 * choose how to place or layer them.
 */
package app.category.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.resources.strings.AppResources
import app.resources.strings.AppStringResources
import app.resources.strings.SplashViewModel
import compose.ui.DefaultLabelButton
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Draws only the subscribe button and forwards its click to the caller's onClick lambda unchanged.
 */
@Composable
fun ActionButton(onClick:()->Unit){

    // The box fills the available space and scrolls vertically, so the content stays reachable on
    // short screens.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The top padding comes before the size, so the button occupies 120 by 265dp: 220dp of
        // padding above a 45dp button.
        DefaultLabelButton(
            label = AppResources.SubscriptionStrings.subscribe(),
            onClickButton = onClick,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = 220.dp)
                .size(
                    width = 120.dp,  // Set desired width
                    height = 45.dp // Set desired height
                ),
        )
    }
}

/**
 * Draws a static logo and app-name header with no parameters and no callbacks.
 */
@Composable
fun LandingContent(){
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The 80dp top padding offsets the column from the top of the scrolling box, and the
        // column spans the full width so its children can centre horizontally.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = 80.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            // A null contentDescription leaves the logo with no accessibility description, so the
            // app name below is the only readable text.
            Image(
                painter = painterResource(SplashViewModel.logoResource),
                contentDescription = null,
                modifier = Modifier
                    .size(160.dp)
                    .align(Alignment.CenterHorizontally),
            )
            // The app name is bold 16sp grey text, centred and set 20dp below the 160dp logo.
            Text(
                text = stringResource( AppStringResources.appName),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 20.dp),
                style = TextStyle(
                    color = Color(0xFF999999),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
}
