package downloadstate

import com.facebook.appevents.iLIIL1IiL1i_2

/** Completed screen: colour the picture again from the start. */
object RetryClick : iLIIL1IiL1i_2()

/** Completed screen: delete the coloured picture. */
object ResultDelete : iLIIL1IiL1i_2()

/** Completed screen: the watermark icon was tapped. */
object WatermarkClick : iLIIL1IiL1i_2()
