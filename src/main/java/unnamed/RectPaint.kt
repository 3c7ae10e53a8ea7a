package unnamed

import android.graphics.Paint
import android.graphics.RectF

/** A time range of the effects strip and the paint it is drawn with. */
class RectPaint(@JvmField val rect: RectF, @JvmField val paint: Paint?)
