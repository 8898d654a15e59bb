/*
 * Collects static one-line factories and setters for platform types: job trigger URIs, audio focus
 * request builders, playback error and tracing config builders, an in-memory dex class loader, and
 * color fields of BitmapFactory.Options. Each method passes its arguments unchanged to one
 * constructor or property assignment. No state is shared and no call order is required.
 */
package androidx.work.impl.utils

import android.app.job.JobInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.media.AudioFocusRequest
import android.media.metrics.PlaybackErrorEvent
import android.net.Uri
import android.webkit.TracingConfig
import dalvik.system.InMemoryDexClassLoader
import java.nio.ByteBuffer

/** Wrappers around platform APIs that are only available on newer API levels. */
object NetworkApi23ApiModelOutline0 {
    /**
     * The three ensureLoaded methods have empty bodies, so calling one only causes this object's
     * class to be initialized.
     */
    @JvmStatic
    fun ensureLoaded() {}
    @JvmStatic
    fun ensureLoadedAgain() {}
    @JvmStatic
    fun ensureLoadedOnce() {}
    @JvmStatic
    fun createTriggerContentUri(uri: Uri?, i: Int): JobInfo.TriggerContentUri {
        return JobInfo.TriggerContentUri(uri, i)
    }

    @JvmStatic
    fun createAudioFocusRequestBuilder(i: Int): AudioFocusRequest.Builder {
        return AudioFocusRequest.Builder(i)
    }

    @JvmStatic
    fun createAudioFocusRequestBuilder(audioFocusRequest: AudioFocusRequest?): AudioFocusRequest.Builder {
        return AudioFocusRequest.Builder(audioFocusRequest)
    }

    @JvmStatic
    fun createPlaybackErrorEventBuilder(): PlaybackErrorEvent.Builder {
        return PlaybackErrorEvent.Builder()
    }

    @JvmStatic
    fun createTracingConfigBuilder(): TracingConfig.Builder {
        return TracingConfig.Builder()
    }

    @JvmStatic
    fun createInMemoryDexClassLoader(byteBuffer: ByteBuffer?, classLoader: ClassLoader?): InMemoryDexClassLoader {
        return InMemoryDexClassLoader(byteBuffer, classLoader)
    }

    @JvmStatic
    fun setOutConfig(options: BitmapFactory.Options, config: Bitmap.Config?) {
        options.outConfig = config
    }

    @JvmStatic
    fun setInPreferredColorSpace(options: BitmapFactory.Options, colorSpace: ColorSpace?) {
        options.inPreferredColorSpace = colorSpace
    }

    @JvmStatic
    fun setOutColorSpace(options: BitmapFactory.Options, colorSpace: ColorSpace?) {
        options.outColorSpace = colorSpace
    }
}
