/*
 * Gathers static pass-through helpers that build a notification channel group or file-system
 * exceptions, and that read or change window-related properties of a DialogXBaseRelativeLayout.
 * Nothing is kept between calls, so the methods can be used in any order.
 */
package kotlin.io.path

import android.app.NotificationChannelGroup
import android.view.WindowInsets
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout
import java.nio.file.FileSystemException
import java.nio.file.FileSystemLoopException

/** Wrappers around platform APIs that are only available on newer API levels. */
object PathTreeWalkApiModelOutline0 {
    /**
     * Both ensureLoaded methods are empty, so calling one only causes this object's class to be
     * initialized.
     */
    @JvmStatic
    fun ensureLoaded() {}
    @JvmStatic
    fun ensureLoadedAgain() {}
    @JvmStatic
    fun createNotificationChannelGroup(str: String?, charSequence: CharSequence?): NotificationChannelGroup {
        return NotificationChannelGroup(str, charSequence)
    }

    @JvmStatic
    fun createFileSystemException(str: String?): FileSystemException {
        return FileSystemException(str)
    }

    @JvmStatic
    fun createFileSystemLoopException(str: String?): FileSystemLoopException {
        return FileSystemLoopException(str)
    }

    @JvmStatic
    fun rootWindowInsetsOf(dialogXBaseRelativeLayout: DialogXBaseRelativeLayout): WindowInsets? {
        return dialogXBaseRelativeLayout.rootWindowInsets
    }

    @JvmStatic
    fun setForceDarkAllowed(dialogXBaseRelativeLayout: DialogXBaseRelativeLayout, z: Boolean) {
        dialogXBaseRelativeLayout.isForceDarkAllowed = z
    }
}
