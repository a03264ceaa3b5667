package downloadstate

import com.melnelia.framework.ViewIntent

/** Completed screen: colour the picture again from the start. */
object RetryClick : ViewIntent()

/** Completed screen: delete the coloured picture. */
object ResultDelete : ViewIntent()

/** Completed screen: the watermark icon was tapped. */
object WatermarkClick : ViewIntent()
