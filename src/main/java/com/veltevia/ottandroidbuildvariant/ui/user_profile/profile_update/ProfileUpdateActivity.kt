/*
 * Runs the profile edit screen. launch packs a ProfileInfo into a parcelable extra, and initView
 * reads it back to fill the form. Submitting goes through a network check, then onValidation, then
 * onGetValidatedData, then presenter.updateProfile, and the presenter reports back through
 * onUpdateProfileSuccess or onUpdateProfileFailure. Picking a photo goes through a network check,
 * a storage permission check, the gallery picker and onActivityResult. That last step resolves a
 * file path, copies the image into the cache and hands the path and MIME type to
 * presenter.prepare. The selectedImagePath and selectedMediaType fields carry this state between
 * those steps, and year/month/day seed the birth date picker.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.icu.util.Calendar
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity
import com.veltevia.ottandroidbuildvariant.profile.update_profile.model.ProfileInfoParcelable
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity
import com.veltevia.waztv.R

import app.account.model.ProfileInfo
import app.ui.binding.ProfileUpdateBinding
import app.deeplink.NavigationIntents
import app.watchlist2.FavoriteRepository
import app.ui.theme3.ProfileEditThemer
import app.shared.core.ui.profile.ProfileUpdatePresenter
import app.shared.core.ui.profile.ProfileUpdateView
import app.shared.core.ui.profile.impl.ProfileUpdatePresenterImpl

import com.bumptech.glide.Glide

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.File
import java.io.IOException

class ProfileUpdateActivity: BaseActivity(), ProfileUpdateView {
    private lateinit var binding: ProfileUpdateBinding
    private lateinit var presenter: ProfileUpdatePresenter
    /**
     * First set from the picked image's MediaStore DATA column, then replaced by the cache copy's
     * path in copyToTempFile; presenter.prepare runs only when this and selectedMediaType are both
     * non-null.
     */
    private var selectedImagePath: String? = null
    /**
     * Parsed from the content resolver's MIME type for the picked URI; stays null when the
     * resolver reports no type or the string does not parse.
     */
    private var selectedMediaType: MediaType? = null

    /**
     * Initial date for the picker dialog; month is zero-based like Calendar.MONTH. These are
     * filled only on API 24 and above, and stay 0 otherwise.
     */
    private var year:Int = 0
    private var month:Int = 0
    private var day:Int = 0
    private var calendar: Calendar? = null

    companion object{
        /**
         * Request codes let onActivityResult and onRequestPermissionsResult tell the gallery
         * result apart from the permission flow.
         */
        private const val PICK_PROFILE_FROM_GALLERY = 1010
        private const val STORAGE_PERMISSION_REQUEST_CODE = 201

        /**
         * Does nothing when profileInfo is null. Only avatar, the birth date string, the names and
         * gender are copied into the parcelable; the keys used here are the ones initView reads
         * back.
         */
        fun launch(context: Context,parent: String?, profileInfo: ProfileInfo?){
            if (profileInfo==null){
                return
            }
            val parcelable = ProfileInfoParcelable()
            parcelable.avatar = profileInfo.avatar
            parcelable.birthDate = profileInfo.birthDate?.date

            parcelable.firstName = profileInfo.firstName
            parcelable.lastName = profileInfo.lastName
            parcelable.fullName = profileInfo.fullName
            parcelable.gender = profileInfo.gender

            val bundle = Bundle()
            bundle.putString(NavigationIntents.parentKey, parent)
            bundle.putParcelable(NavigationIntents.profileInfoKey, parcelable)

            val intent = Intent(context,ProfileUpdateActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        // The binding must exist before the themer and initView touch its views.
        binding = ProfileUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ProfileEditThemer(binding).apply()
        initPresenter()
        initView()
    }

    private fun initPresenter() {
        // The activity itself is passed as the view; onDestroy detaches it so late presenter
        // callbacks do not reach a dead screen.
        presenter = ProfileUpdatePresenterImpl(this, FavoriteRepository(), appPrefs)
    }

    private fun initView() {
        setupToolbar()
        val parent = intent.getStringExtra(NavigationIntents.parentKey)
        val profileInfo = intent.getParcelableExtra<ProfileInfoParcelable>(NavigationIntents.profileInfoKey)
        showProfileInfo(profileInfo)
        // android.icu.util.Calendar only exists from API 24, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            calendar = Calendar.getInstance()
            calendar?.let {
                year = it.get(Calendar.YEAR)
                month = it.get(Calendar.MONTH)
                day = it.get(Calendar.DAY_OF_MONTH)
            }
        }

        binding.profilePic.setOnClickListener {
            choosePhoto()
        }

        binding.update.setOnClickListener {
            submitProfile()
        }
        binding.birthDate.setOnClickListener {
            showDatePicker()
        }
    }


    override fun choosePhoto() {
        // Checking the network first means an offline user is never shown the permission prompt or
        // picker.
        if (!isNetworkAvailable()) {
            showNetworkError()
            return
        }

        checkPermissionsAndPickImage()
    }

    override fun submitProfile() {
        if (!isNetworkAvailable()) {
            showNetworkError()
            return
        }

        val firstName = binding.firstName.text.toString().trim()
        val lastName = binding.lastName.text.toString().trim()
        val birthDate = binding.birthDate.text.toString().trim()
        // Gender stays empty when neither male nor female is checked, for example with "other";
        // onValidation does not reject an empty gender.
        var gender = ""
        when(binding.sex.checkedRadioButtonId){
            R.id.rbMale -> gender = "male"
            R.id.rbFemale -> gender = "female"
        }

        onValidation(firstName, lastName, gender, birthDate)
    }

    override fun showProfileImage(url: String?) {
        if (url == null) return
        // Avoids starting a Glide load against a destroyed activity, which Glide rejects.
        if (isDestroyed) return
        Glide.with(binding.profilePic.context)
            .load(url)
            .placeholder(R.drawable.ic_primary_account_grey_24dp)
            .into(binding.profilePic)
    }

    /**
     * Fields are only overwritten when the stored value is non-empty. An empty gender checks
     * "other", while an unrecognised non-empty gender leaves all three radio buttons as they were.
     */
    override fun showProfileInfo(profileInfo: ProfileInfoParcelable?) {
        if (profileInfo == null) return

        if (!profileInfo.firstName.isNullOrEmpty())
            binding.firstName.setText(profileInfo.firstName)

        if (!profileInfo.lastName.isNullOrEmpty())
            binding.lastName.setText(profileInfo.lastName)

        if (!profileInfo.gender.isNullOrEmpty()){
            if (profileInfo.gender.equals ("male", ignoreCase = true))
            {
                binding.male.isChecked = true
                binding.female.isChecked = false
                binding.other.isChecked = false
            }
            else if (profileInfo.gender.equals ("female", ignoreCase = true))
            {
                binding.male.isChecked = false
                binding.female.isChecked = true
                binding.other.isChecked = false
            }
        }else{
            binding.male.isChecked = false
            binding.female.isChecked = false
            binding.other.isChecked = true
        }

        if (!profileInfo.birthDate.isNullOrEmpty()){
            try{
                // Keeps the text before the first space, so "1990-05-12 00:00:00" shows as
                // "1990-05-12".
                binding.birthDate.setText(profileInfo.birthDate!!.split(" ")[0])
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        showProfileImage(profileInfo.avatar)
    }

    override fun onGetValidatedData(
        firstName: String,
        lastName: String,
        gender: String,
        birthDate: String
    ) {
        presenter.updateProfile(firstName, lastName, gender, birthDate)
    }

    override fun showNetworkError() {
        showMessage(getString(R.string.network_error_msg))
    }

    override fun onValidation(firstName: String?, lastName: String?, gender: String?, birthDate: String?) {
        // Counts the three required checks still failing: first name, last name and birth date;
        // gender is not counted. Only a count of 0 proceeds. Example: "Al", "B" and a chosen date
        // leave the count at 1, so the last name shows its error and nothing is sent.
        var emptyFieldCounter = 3
        // Applied to the already-trimmed text from submitProfile, so "  A " fails with length 1.
        val minLength = 2

        if (firstName.isNullOrEmpty() || firstName.length < minLength){
            binding.firstName.error = "at least 2 characters"
        }else{
            binding.firstName.error = null
            emptyFieldCounter--
        }

        if (lastName.isNullOrEmpty() || lastName.length < minLength){
            binding.lastName.error = "at least 2 characters"
        }else{
            binding.lastName.error = null
            emptyFieldCounter--
        }

        if (birthDate.isNullOrEmpty()){
            Toast.makeText(applicationContext,"Select a Date",Toast.LENGTH_SHORT).show()
        }else{
            emptyFieldCounter--
        }

        if (emptyFieldCounter != 0) {
            return
        }

        // Turns the nullable parameters into non-null arguments; a null gender would silently stop
        // the update here.
        if (firstName != null && lastName != null && gender != null && birthDate != null) {
            onGetValidatedData(firstName, lastName, gender, birthDate)
        }
    }
    override fun onUpdateProfileSuccess(profileInfo: ProfileInfo?) {
        showSnackbar(R.string.profile_info_update_success_msg)
        // Flags the profile screen to reload its data; this screen stays open.
        ProfileActivity.launcher.setNeedsReload(true)
    }

    override fun onUpdateProfileFailure(msg: String?) {
        showSnackbar(R.string.profile_info_update_failure_msg)
    }

    private fun setupToolbar(){
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar is optional; without R.id.toolbar in the layout no action bar is installed.
        toolbar?.let{
            setSupportActionBar(toolbar)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        }
        binding.actionBar.toolbarIcon.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            // The up arrow acts like back, and super still runs for every item.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateDialog(id: Int): Dialog? {
        return when(id){
            // 999 matches showDatePicker. Managed dialogs are created once per id and then reused,
            // so the initial year/month/day apply only to the first opening.
            999 -> return DatePickerDialog(this,
                R.style.DatePickerStyle,
                dateSetListener,
                year,
                month,
                day)
            else -> null
        }
    }


    /**
     * The picker gives a zero-based month, hence the +1. Picking 5 March 2001 arrives as (2001, 2,
     * 5) and displays "2001-3-5", without zero padding.
     */
    private val dateSetListener: DatePickerDialog.OnDateSetListener = DatePickerDialog.OnDateSetListener {view,year,month,dayOfMonth->
        setBirthDateText(year, month + 1,dayOfMonth)
    }

    private fun setBirthDateText(year: Int, month: Int, dayOfMonth: Int) {
        binding.birthDate.setText("$year-$month-$dayOfMonth")
    }

    override fun showDatePicker(){
        showDialog(999)
    }

    private fun openImagePicker() {
        // Lets the user choose an image from the shared image collection, wrapped in a chooser;
        // the result returns under PICK_PROFILE_FROM_GALLERY.
        val photoPickerIntent = Intent(Intent.ACTION_PICK, EXTERNAL_CONTENT_URI)
        photoPickerIntent.type = "image/*"
        startActivityForResult(Intent.createChooser(photoPickerIntent, resources.getString(R.string.select_profile_img)), PICK_PROFILE_FROM_GALLERY)
    }

    private fun hasReadStoragePermission(): Boolean {
        // Below API 23 permissions are granted at install time, so the check is skipped.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasWriteStoragePermission(): Boolean {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkPermissionsAndPickImage() {
        // Both permissions are needed; otherwise both are requested together, and the picker only
        // opens later if both end up granted.
        if (hasReadStoragePermission() && hasWriteStoragePermission()) openImagePicker()
        else ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial leaves the screen unchanged, and the user must tap the photo again.
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE && hasReadStoragePermission() && hasWriteStoragePermission()) openImagePicker()
    }

    override fun onResume() {
        super.onResume()
        trackPageView("page_profile_edit", null)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the given path. If one exists, it
     * returns the collection URI with that id appended, so id 42 gives EXTERNAL_CONTENT_URI/42.
     * Otherwise it inserts a row with that path and returns the new URI, or null if the insert
     * gives none.
     */
    private fun findOrInsertImageUri(mContext: Context, info: String?): Uri? {
        var imageUri: Uri? = null
        val cursor: Cursor? = mContext.getContentResolver().query(EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DATA + "=? ", arrayOf(info), null)
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            cursor.close()
            imageUri = Uri.withAppendedPath(EXTERNAL_CONTENT_URI, "" + id)
        } else {
            cursor?.close()
            val values: ContentValues = ContentValues()
            values.put(MediaStore.Images.Media.DATA, info)
            imageUri = mContext.getContentResolver().insert(EXTERNAL_CONTENT_URI, values)
        }
        return imageUri
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result under the permission code reruns the whole permission check instead of opening
        // the picker directly.
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            checkPermissionsAndPickImage()
            return
        }
        // Cancelled picks and unrelated request codes are ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != PICK_PROFILE_FROM_GALLERY) return
        if (data == null) {
            showSnackbar(R.string.unable_pick_img_msg)
            return
        }
        // Get the Image from data
        if (data.data != null) {
            var imgUri: Uri? = null
            try {
                // Decoding also previews the image. imgUri is set only if decoding succeeds, so a
                // failed decode leaves it null and ends in the snackbar below.
                val selectedImage = MediaStore.Images.Media.getBitmap(contentResolver, data.data)
                binding.profilePic.setImageBitmap(selectedImage)
                imgUri = data.data
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The DATA column holds a file path only where the provider exposes one; a missing
            // column or empty cursor leaves selectedImagePath as it was.
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            // Get the cursor
            val cursor = if (imgUri != null) contentResolver.query(imgUri, filePathColumn, null, null, null) else null
            if (cursor != null) {
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                if (cursor.moveToFirst() && columnIndex >= 0) selectedImagePath = cursor.getString(columnIndex)
                cursor.close()
            } else {
                if (imgUri == null) {
                    showSnackbar(R.string.unable_pick_img_msg)
                    return
                }

                // When the URI cannot be queried, its path is matched or registered in MediaStore
                // to get a URI the resolver can open.
                val uri = findOrInsertImageUri(applicationContext, imgUri.path)
                if (uri == null) {
                    showSnackbar(R.string.unable_pick_img_msg)
                    return
                }

                imgUri = uri
            }

            // The MIME type drives the upload's media type; the non-null assertion holds because
            // every branch above either returned or set imgUri.
            selectedMediaType = contentResolver.getType(imgUri!!)?.toMediaTypeOrNull()
            copyToTempFile(imgUri)
        }

        // Values from an earlier pick survive here, so a failed second pick can re-send the
        // previous image.
        if (selectedMediaType != null && selectedImagePath != null) {
            presenter.prepare(selectedImagePath!!, selectedMediaType!!)
        }
    }

    /**
     * Reads the whole image into memory and writes it to a fixed name in the cache directory, so
     * each pick overwrites the previous copy.
     */
    private fun copyToTempFile(imgUri: Uri) {
        try {
            val parcelFileDescriptor = contentResolver.openFileDescriptor(imgUri, "r")
            parcelFileDescriptor!!.use { pfd ->
                val fileDescriptor = pfd.fileDescriptor
                val inputStream = FileInputStream(fileDescriptor)
                val bytes = inputStream.readBytes()
                val cacheDir = cacheDir
                val tempCopiedFile = File(cacheDir, "TempCopiedFile")
                FileOutputStream(tempCopiedFile).use { outputStream -> outputStream.write(bytes) }
                selectedImagePath = tempCopiedFile.path
            }
        } catch (e: IOException) {
            // On a read or write error the DATA-column path, if one was found, is kept; the error
            // is shown only when no path exists at all.
            if (selectedImagePath == null) showSnackbar(R.string.unable_pick_img_msg)
        }

    }

}
