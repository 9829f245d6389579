/*
 * Serves as a base for bottom sheets that use view binding, where each subclass passes in the
 * inflate function of its binding. The binding exists only between onCreateView and onDestroyView.
 * The sheet opens fully expanded once its dialog is shown. When the sheet starts, the dim behind
 * it is removed and the status bar is made transparent. The protected lateinit dependencies are
 * never set here, so they must be assigned before any subclass reads them.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.data.prefs.AppDataStore
import app.session.prefs.PreferencesStore
import app.video.details.GsonHolder
import app.video.details.ToastHelper
import com.veltevia.waztv.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import offline.database.OfflineDatabaseManager

/**
 * The inflate parameter matches the three-argument inflate signature of generated bindings.
 */
abstract class BaseBottomSheetFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {
    protected lateinit var sessionManager: PreferencesStore
    protected lateinit var appDataStore: AppDataStore
    protected lateinit var fragmentHelper: GsonHolder
    protected lateinit var navigator: ToastHelper
    protected lateinit var gson: Gson
    protected lateinit var networkConfig: OfflineDatabaseManager
    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    protected val binding get() = _binding!!

    private fun setExpandedOnShow(di: DialogInterface) {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog. If the sheet
        // view cannot be found, the method returns and the sheet keeps its default state.
        val sheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    protected fun restoreSheetHeight(savedInstanceState: Bundle?, llSheet: View) {
        savedInstanceState?.let {
            val layoutParams = llSheet.layoutParams
            // A bundle without a "height" entry returns 0, which collapses the view.
            layoutParams.height = it.getInt("height")
            llSheet.layoutParams = layoutParams
        }
    }

    open override fun getTheme() = R.style.CustomBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // By this point the dialog has already been created, so the listener is attached before
        // the dialog is shown.
        dialog?.setOnShowListener { di -> setExpandedOnShow(di) }
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to avoid holding a
        // destroyed view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its flags and status bar colour can be changed
        // here.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.transparent))
    }
}
