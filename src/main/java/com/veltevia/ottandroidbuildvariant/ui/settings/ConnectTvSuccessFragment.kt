/*
 * Reads the TV name from the arguments once in onCreate and shows it when the view is built; the
 * go-home button opens home and closes the hosting activity.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import android.os.Bundle
import android.view.View
import app.base.fragment.BaseViewFragment
import app.ui.binding.FragmentConnectTvSuccessBinding
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity

/**
 * Shown after the user allowed a TV on the authorisation modal (nav action
 * tvAuthorizationModalFragment -> connectTvSuccessFragment, argument "tv_device_name").
 */
class ConnectTvSuccessFragment : BaseViewFragment<FragmentConnectTvSuccessBinding>(FragmentConnectTvSuccessBinding::inflate) {

    private var tvDeviceName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves the name null, so the text view shows empty.
        tvDeviceName = arguments?.getString("tv_device_name", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvNameConnectSuccess.text = tvDeviceName
        binding.btnGoHome.setOnClickListener {
            HomeActivity.startHomeActivity(requireContext())
            // Finishing the host removes the settings screens, so back from home does not return
            // here.
            requireActivity().finish()
        }
    }
}
