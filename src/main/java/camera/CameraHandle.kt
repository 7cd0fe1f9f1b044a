package camera

import androidx.camera.view.LifecycleCameraController

/**
 * The camera that CameraSetup opened: a CameraX controller already bound to the screen's
 * lifecycle. Scanners show its preview and attach their frame analysis to it.
 */
class CameraHandle(val controller: LifecycleCameraController)
