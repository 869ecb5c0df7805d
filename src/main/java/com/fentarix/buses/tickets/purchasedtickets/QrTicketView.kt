/*
 * Shows a ticket's QR code as an image and redraws it every 10 seconds until disposed. Callers
 * push codes through setQrCode into a subject. A subscription started when the view is constructed
 * drops repeated codes and restarts a 10-second timer for each new one. Each tick encodes the
 * code's string into a black-and-white bitmap on the computation scheduler and sets it on the main
 * thread.
 */
package com.fentarix.buses.tickets.purchasedtickets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.di.util.Optional
import app.di.util.RxErrorHandler
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.domain.wallet.detail.QrCode
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import java.util.concurrent.TimeUnit

class QrTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AppCompatImageView(context, attrs, defStyle) {

    /**
     * Holds the latest code. Because switchMap replaces the timer for each distinct code, the
     * interval restarts at a delay of 0 and the new bitmap appears at once; resending an equal
     * code keeps the running timer.
     */
    private val qrCodeSubject = io.reactivex.subjects.BehaviorSubject.create<QrCode>()

    // Regenerates the QR bitmap every 10 seconds for the latest distinct QR code
    private val disposable =
        qrCodeSubject
            .distinctUntilChanged()
            .switchMap { qrCode ->
                io.reactivex.Observable.interval(0L, 10L, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.schedulers.Schedulers.computation())
                    .map {
                        // A null bitmap is wrapped as Optional.Empty rather than thrown, so one
                        // failed generation still reaches the view and the stream carries on.
                        val bitmap = generateQrBitmap(qrCode)
                        if (bitmap == null) Optional.Empty else Optional.Present(bitmap)
                    }
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                io.reactivex.functions.Consumer<Optional<Bitmap>> {
                    val value = it.value
                    setImageBitmap(value)
                },
                RxErrorHandler::reportError
            )

    /**
     * Nothing is drawn until the first call, since the stream waits for a code before its timer
     * starts.
     */
    fun setQrCode(qrCode: QrCode) {
        qrCodeSubject.onNext(qrCode)
    }
    /**
     * Ends the subscription together with its timer. The view does not call this itself, so its
     * owner must, and later setQrCode calls then draw nothing.
     */
    fun dispose() = disposable.dispose()

    /**
     * Catches any exception from building the string or from encoding, logs its message and
     * returns null so the stream is not ended.
     */
    private fun generateQrBitmap(qrCode: QrCode): Bitmap? {
        return try {
            val bitmap = encodeToBitmap(qrCode.buildQrString())
            bitmap
        } catch (ex: Exception) {
            timber.log.Timber.e("QR code generation error " + ex.message)
            null
        }
    }

    @Throws(WriterException::class)
    private fun encodeToBitmap(str: String): Bitmap {
        val writer = com.google.zxing.qrcode.QRCodeWriter()
        // The requested side length is dpToPx of 170 for the device's resources, used for both
        // width and height.
        val size = dpToPx(context.resources, 170f).toInt()
        val bitMatrix = writer.encode(str, BarcodeFormat.QR_CODE, size, size)

        // The pixel buffer and the bitmap both take the matrix's own dimensions.
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)

        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // Pixels are laid out row-major at y * width + x, so in a 340-wide matrix the
                // pixel at (5, 2) lands at index 685.
                pixels[offset + x] =
                    if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }

        val bitmap =
            Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.RGB_565)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
