/*
 * Shows the purchasable packages and a coupon field on one screen. It takes data from a
 * PackagePresenter and passes results up to the host activity through SubscriptionScreenContract.
 * The host is captured in onAttach and the binding is inflated in onCreateView; onViewCreated must
 * create the presenter before setupRecyclerView, because setup calls the presenter straight away.
 * The presenter answers through showPackages, showMessage and the payment callbacks, which fill
 * the adapter and header or forward to the host. Taps that need a signed-in user open
 * LoginActivity for a result with one of two request codes, and onActivityResult resumes either
 * the package selection or the coupon redemption.
 */
package app.subscription.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.abtesting.AbTestConfig
import app.abtesting.CommonUtils
import app.abtesting.ViewExtensionsKt.hide
import h.d.b.n.view.BaseFragment
import app.subscription.ui2.PackageListPresenterContract
import app.subscription.ui2.PackageListView
import app.subscription.ui2.PaymentMethod
import app.subscription.ui2.SubscriptionHelper
import app.subscription.ui2.SubscriptionScreenContract
import app.ui.binding.PackageListBinding
import app.ui.theme3.ButtonStyler
import app.watchlist2.SubscriptionRepositoryImpl
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription

class PackageListFragment : BaseFragment(), PackageListView, PackageAdapter.Listener {

    private lateinit var presenter: PackageListPresenterContract
    private var adapter: PackageAdapter ? = null
    private var viewListener: SubscriptionScreenContract? = null
    private lateinit var binding: PackageListBinding
    private var couponCode = ""
    lateinit var selectedPackage: PackageInfo
    override fun showMessage(msg: String?) {
        showInfoMessage(msg)
    }

    /**
     * A null or empty list leaves the current rows and header unchanged; otherwise a TVOD package
     * in the list, if there is one, sets the header before the rows are replaced.
     */
    override fun showPackages(itemList: List<PackageInfo>?) {
        if (itemList == null) {
            return
        }
        if (itemList.isEmpty()) {
            return
        }
        val tvodPackage = SubscriptionHelper.findTvodPackage(itemList)
        onTvodPackageReceived(tvodPackage)
        adapter?.setItems(itemList)
    }

    private fun initPresenter() {
        presenter = PackagePresenter(this, SubscriptionRepositoryImpl(), prefsModel)
    }

    fun setupRecyclerView() {
        binding!!.recyclerView.setHasFixedSize(true)

        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding!!.recyclerView.setItemAnimator(DefaultItemAnimator())
        adapter = PackageAdapter()
        adapter!!.setListener(this)
        binding!!.recyclerView.setAdapter(adapter)

        // isUserSubscribed is true only in debug mode with a subscribed host, so only then is the
        // error state's content id passed; every other case passes null.
        if (isUserSubscribed) {
            val contentId = viewListener?.errorState?.contentId
            presenter.onPackageError(contentId);
        } else {
            presenter.onPackageError(null)
        }
        binding!!.viewRedeemCode.btRedeemCode.setOnClickListener { onRedeemClick(it) }
        // Enabling and disabling only restyle the button; the click listener stays attached, and
        // redeemCoupon checks for an empty code itself.
        disableRedeemButton()
        binding!!.viewRedeemCode.etCouponCode.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    disableRedeemButton()
                } else {
                    enableRedeemButton()
                }
            }
        })
        observeCoupon()
    }
    fun observeCoupon(){
        // Subscribed users keep the current header. The plan title is observed with the view
        // lifecycle as owner.
        if (viewListener?.isSubscribed() == true)
            return
        // With no attached context the plan title is not observed. Both this observer and
        // showPackageInfo write the header title, so whichever runs last decides the text.
        context?.let {
            AbTestConfig.INSTANCE.getPlanTitle(it)
                .observe(viewLifecycleOwner) { t: String? -> setHeaderTitle(t)}
        }
    }

    override fun onPackageLogin(item: PackageInfo) {
        // Kept for onActivityResult, which shows this package's details after a successful login;
        // it is assigned only here.
        selectedPackage = item
        openLogin(LOGIN_REQUEST_COUPON)

    }

    fun openLogin(requestCode: Int) {
        val intent = Intent(requireActivity(), LoginActivity::class.java)
        intent.putExtra("KEY_FROM_SUBSCRIPTION", true)
        // The request code also travels as an extra, and the same code comes back to
        // onActivityResult to choose the follow-up step.
        intent.putExtra("key_subscription_type", requestCode)
        startActivityForResult(intent, requestCode)
    }

    fun onRedeemClick(view: View?) {
        redeemCoupon()
    }

    private fun redeemCoupon() {
        // Stored in a field so that the same code can be submitted again after the login started
        // below returns.
        couponCode = binding.viewRedeemCode.etCouponCode.text.toString()
        if (couponCode.isEmpty()) {
            // Empty input sets an error on the field and stops before any login check or presenter
            // call.
            binding.viewRedeemCode.etCouponCode.error = "Enter valid coupon"
            return
        }

        if (!CommonUtils.isLoggedIn(context)) {
            openLogin(LOGIN_REQUEST_COUPON_LOGIN)
            return
        }

        presenter.onPackageLoaded(couponCode)
    }


    /**
     * Returns false whenever SubscriptionHelper is not in debug mode, whatever the host's state.
     */
    private val isUserSubscribed: Boolean
        get() {
            if (!SubscriptionHelper.isDebugMode()) {
                return false
            }
            return viewListener?.isSubscribed() == true
        }


    fun onTvodPackageReceived(packageInfo: PackageInfo?) {
        if (packageInfo == null) {
            return
        }
        showPackageInfo(packageInfo)
    }

    fun showPackageInfo(packageInfo: PackageInfo?) {
        if (packageInfo == null) {
            return
        }
        // The subtitle is hidden and the TVOD package's title replaces the header text.
        hide(binding.viewSubsHeader1.tvHeaderSubtitle)
        binding.viewSubsHeader1.tvHeaderTitle.text = packageInfo.title
    }
    fun setHeaderTitle(text: String?){
        binding.viewSubsHeader1.tvHeaderTitle.text = text
    }
    fun disableRedeemButton() {
        ButtonStyler.helper.stylePrimaryButton(binding.viewRedeemCode.btRedeemCode)
    }

    fun enableRedeemButton() {
        ButtonStyler.helper.styleSecondaryButton(binding.viewRedeemCode.btRedeemCode)
    }

    override fun onPackageSelected(item: PackageInfo) {
        viewListener?.showPackageDetails(item)
    }

    override fun onPaymentSuccess(
        paymentMethod: PaymentMethod,
        total: String?,
        subscription: Subscription?
    ) {
        viewListener?.onPaymentSuccess(paymentMethod, total, subscription)
    }

    override fun onPaymentError(paymentMethod: PaymentMethod, errorCode: String?, message: String?, errorMessage: String?) {
        viewListener?.onPaymentError(paymentMethod, errorCode, message, errorMessage)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the host does not implement the contract, viewListener stays null and every call
        // made through it is skipped.
        if (context is SubscriptionScreenContract) {
            viewListener = activity as SubscriptionScreenContract
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PackageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.showLoading()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        trackPageView("page_package_list", null)
        viewListener?.showSubscriptionId(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        setupRecyclerView()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After a package login, a signed-in subscribed user, or an ad-free one, is sent to a
        // fresh home screen and this activity is finished. A signed-in user who is not ad-free
        // sees the details of selectedPackage instead; otherwise nothing happens.
        if (resultCode == Activity.RESULT_OK && requestCode == LOGIN_REQUEST_COUPON) {
            if (CommonUtils.isLoggedIn(requireContext()) && viewListener?.isSubscribed() == true) {
                requireActivity().finish()
                HomeActivity.startHomeActivity(requireContext())
                return
            }
            if (CommonUtils.isAdFree()) {
                requireActivity().finish()
                HomeActivity.startHomeActivity(requireContext())
            } else if (CommonUtils.isLoggedIn(context) && !CommonUtils.isAdFree()) {
                viewListener?.showPackageDetails(selectedPackage)
            }
        }

        // After the login started by redeemCoupon, the stored coupon code is submitted to the
        // presenter.
        if (resultCode == Activity.RESULT_OK && requestCode == LOGIN_REQUEST_COUPON_LOGIN) {
            presenter.onPackageLoaded(couponCode)
        }
    }

    companion object {

        private const val LOGIN_REQUEST_COUPON = 121
        private const val LOGIN_REQUEST_COUPON_LOGIN = 122

        fun newInstance(): PackageListFragment {
            val fragment = PackageListFragment()
            val args = Bundle()
            // Attaches an empty arguments bundle.
            fragment.arguments = args
            return fragment
        }
    }
}
