/*
 * Shows a modal that asks the user to allow or refuse a TV sign-in for a named device, then
 * reports the outcome. onCreate reads the arguments and registers the LiveData observers before
 * any view exists. onViewCreated then binds the device name and both buttons. Either button sends
 * the stored user code and a grant flag through the view model. A reply on verifyResult shows its
 * message, closes the modal and opens either the success screen or home. A failure on error only
 * shows a toast.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.abtesting.UiUtilsKt.showLongToast
import app.ui.settings.nav.HiltTvAuthorizationModalFragmentBase
import app.ui.settings.nav.TvAuthorizationModalFragmentDirections
import app.ui.theme.ThemeSearchResultBinder
import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.ConnectTvVerify
import app.ui.binding.TvAuthorizationModalBinding
import com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel
import com.veltevia.waztv.R

class TvAuthorizationModalFragment : HiltTvAuthorizationModalFragmentBase<TvAuthorizationModalBinding>(BindingInflater) {
    private var userCode: String? = null

    private var deviceName: String? = null

    private val viewModel: AppSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userCode = it.getString("user_code", null)
            // If device_name is absent or null, the error_no_device_found text is used instead.
            // Both the label and the success navigation then get that text rather than null.
            deviceName = it.getString("device_name", getString(R.string.error_no_device_found))
        }
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createPresenter().apply()
        bindViews()
    }

    fun createPresenter() = ThemeSearchResultBinder(binding)

    private fun observeViewModel() {
        // These observers are tied to the fragment, not to its view, so they are registered once
        // per fragment creation and survive view recreation.
        viewModel.verifyResult.observe(this, this::onVerifyResult)
        viewModel.error.observe(this, this::showErrorToast)
    }
    private fun onVerifyResult(verify: ConnectTvVerify) {
        showLongToast(requireContext(), verify.message.toString())
        dismiss()
        if (verify.isGranted) {
            findNavController().navigate(
                TvAuthorizationModalFragmentDirections.ActionTvAuthorizationModalFragmentToConnectTvSuccessFragment(
                    deviceName
                )
            )
        } else openHome()
    }

    private fun showErrorToast(res: BaseErrorRes) {
        showLongToast(requireContext(), res.message.toString())
    }

    private fun bindViews() {
        binding.apply {
            searchResultText.text = deviceName
            confirmAuthButton.setOnClickListener { verifyUserCode(true) }
            notNowButton.setOnClickListener { verifyUserCode(false) }
        }
    }

    /**
     * callForUserCodeVerify starts its own coroutine in the view model. This block therefore waits
     * only until the fragment is started, and its job then ends almost at once.
     */
    private fun verifyUserCode(isGranted: Boolean) = lifecycleScope.launchWhenStarted {
        viewModel.callForUserCodeVerify(userCode, isGranted)
    }

}
