/*
 * Checks where ImagePicker.takePicture puts the photo file and what it hands the camera app. Each
 * test builds a bare Activity, registers a camera activity for ACTION_IMAGE_CAPTURE on
 * Robolectric's package manager where it needs one, and calls takePicture with request code 102.
 * It then compares the EXTRA_OUTPUT URI of the started intent with the picker's currentPhotoPath.
 * The @Before step empties FileProvider's static cache through reflection, because the storage
 * folders differ from test to test.
 */
package com.landefen.utils.imagepicker

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/** U11: the camera gets a content URI of the app's FileProvider for the file that the chat then uploads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImagePickerTest {

    // FileProvider keeps each authority's folders for the life of the process, and each test here has folders of its own.
    @Before
    fun forgetProviderFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Test
    fun takePictureHandsCameraProviderUriOfPhotoFile() {
        // A device's shared storage, mounted, with its public folders inside it.
        val storage = Files.createTempDirectory("storage")
        // The shared storage root and the public folders point at one temp folder, and the next
        // line marks it mounted, so the picker can choose shared storage.
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Without this ResolveInfo the package manager resolves no activity for the capture
        // intent; with it, an activity in a package named "camera" takes it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        ImagePicker.getInstance().takePicture(activity, 102)
        val started = shadowOf(activity).nextStartedActivityForResult
        // The request code passed to takePicture comes back unchanged on the started activity.
        assertEquals(102, started.requestCode)
        val output = started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(activity.packageName + ".fileprovider", output.authority)
        // The URI's last path segment is the file name, so the saved path and the URI name the
        // same file; the URI text is the message shown on failure.
        assertTrue(output.toString(), ImagePicker.getInstance().currentPhotoPath.endsWith("/" + output.lastPathSegment))
    }

    @Test
    fun withoutSharedStorageThePhotoGoesToTheAppsCache() {
        // With shared storage unmounted, the picker has to fall back to a folder of the app's own.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        ImagePicker.getInstance().takePicture(activity, 102)
        val output = shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(activity.packageName + ".fileprovider", output.authority)
        // The photo file lies directly or deeper under cacheDir, and its URI still comes from the
        // app's FileProvider.
        assertTrue(ImagePicker.getInstance().currentPhotoPath.startsWith(activity.cacheDir.absolutePath + "/"))
    }

    @Test
    fun withoutACameraAppNothingStarts() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As on a device, an intent that no app takes cannot be started.
        shadowOf(activity.application).checkActivities(true)
        // No camera activity is registered here, so takePicture must return without starting an
        // activity and without letting an exception out.
        ImagePicker.getInstance().takePicture(activity, 102)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
