package com.xiaopo.flying.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerViewTest {

    /** A 400 x 400 view holding a 100 x 100 red cut-out, placed at its centre (150..250). */
    private val view = StickerView(RuntimeEnvironment.getApplication()).apply {
        val size = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY)
        measure(size, size)
        layout(0, 0, 400, 400)
        addSticker(BitmapSticker(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }))
    }

    private fun tap(x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun editIconOnTheLeftBottomCornerCallsTheEditListenerOnlyWhenTapped() {
        var edits = 0
        view.icons = listOf(BitmapStickerIcon(ColorDrawable(Color.BLACK), 2).apply {
            iconEvent = EditIconEvent { edits++ }
        })
        tap(200f, 200f)
        assertEquals(0, edits)
        tap(150f, 250f)
        assertEquals(1, edits)
    }

    @Test
    fun bitmapStickerIsDrawnWhereItsMatrixPlacesIt() {
        view.unSelectAnySticker()
        val out = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(out))
        assertEquals(Color.RED, out.getPixel(200, 200))
        assertEquals(Color.RED, out.getPixel(152, 248))
        assertEquals(0, out.getPixel(140, 200))
    }
}
