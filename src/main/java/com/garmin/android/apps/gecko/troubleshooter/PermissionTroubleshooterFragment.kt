package com.garmin.android.apps.gecko.troubleshooter

import android.content.Context
import android.os.Bundle
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.lib.base.CompatUtils
import com.garmin.android.lib.base.system.AppLogger
import app.external.FragmentPermissionRequester
import app.external.PermissionRequester

/**
 * Troubleshooter which requests a runtime permission from the user. The [PermissionType] to
 * request is passed in the fragment arguments.
 */
class PermissionTroubleshooterFragment : BaseTroubleshooterFragment() {

    /**
     * Assigned in onAttach, so it must not be used before the fragment is attached.
     */
    private lateinit var permissionsRequester: PermissionRequester

    override fun onInputClicked(aIndex: Int) {
        // Missing or wrong-typed arguments yield null and only log an error; no request is made.
        // The input index is ignored.
        (CompatUtils.getSerializableCompat(requireArguments(), PARAM_PERMISSION_TYPE, PermissionType::class.java) as PermissionType?)?.also { type ->
            permissionsRequester.requestPermission(type)
        } ?: run {
            AppLogger.error(TAG, "Permission type not found!")
        }
    }

    override fun onAttach(aContext: Context) {
        super.onAttach(aContext)
        val app = requireActivity().application as GeckoApplication
        // Built here because the activity's application is only reachable once the fragment is
        // attached.
        permissionsRequester = FragmentPermissionRequester(this, app.androidPermissionsChecker, null, null)
    }

    companion object {
        // Falls back to the outer class name when the companion's own name says nothing
        private val TAG: String = this::class.simpleName.let { name ->
            if (name == "Companion" || name == null) Companion::class.java.enclosingClass.simpleName else name
        }

        private const val PARAM_PERMISSION_TYPE = "PERMISSION_TYPE"

        /**
         * @param aPermissionType The permission type to request
         * @return A new instance of [PermissionTroubleshooterFragment]
         */
        fun newInstance(aPermissionType: PermissionType) =
                PermissionTroubleshooterFragment().apply {
                    // Stored in the arguments bundle rather than a field so the type is restored
                    // when the fragment is recreated.
                    arguments = Bundle().apply {
                        putSerializable(PARAM_PERMISSION_TYPE, aPermissionType)
                    }
                }
    }
}
