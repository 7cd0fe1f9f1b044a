/*
 * Composable that owns a CameraX controller for its composition lifetime and gives it to the
 * caller wrapped in a CameraHandle.
 */
package qrcode

import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import camera.CameraHandle

/**
 * Opens the back camera for as long as this is composed: a CameraX controller bound to the
 * current lifecycle, handed to onCameraHandle once it is bound. Leaving composition unbinds it.
 */
@Composable
fun CameraSetup(onCameraHandle: (CameraHandle) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: a new owner disposes the old controller, unbinding it, and
    // runs this block again, so onCameraHandle gets a fresh handle.
    DisposableEffect(lifecycleOwner) {
        val controller = LifecycleCameraController(context)
        controller.bindToLifecycle(lifecycleOwner)
        controller.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        onCameraHandle(CameraHandle(controller))
        onDispose {
            controller.unbind()
        }
    }
}
