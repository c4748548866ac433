package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garrino.education.community.R

/**
 * The dashboard's Scaffold content, as its compiled form (DashboardLambda.kt) lays it out: the
 * body scrolls on the dashboard background, over the header illustration pinned to the top end.
 */
@Composable
fun DashboardScroll(paddingValues: PaddingValues, body: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .background(colorResource(R.color.dashboard_background))
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The picture is drawn first, so the body paints over it; it is decorative.
        Box {
            Image(
                painter = painterResource(R.drawable.illu_dashboard_header),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 28.dp)
                    .align(Alignment.TopEnd)
            )
            body()
        }
    }
}
