/*
 * Lets a user pick a gender once and sends it to the server. Taps on the two icons call
 * changeMale, which records the choice in gender and restyles the labels and icons. The confirm
 * button refuses while gender is still 0; otherwise it shows a RoomCustomDialog whose yes action
 * calls requestConfirm. On a non-null response the choice is saved locally, user info is refreshed
 * and the screen finishes. Back press and swipe-back are both disabled, so within this class the
 * screen closes only through that successful request.
 */
package com.landefen.vika.chat.modules.login

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.landefen.middleware.StatusData
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.getDp
import com.landefen.utils.ext.toast
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.ActivityGenderBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class GenderActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityGenderBinding
    /**
     * 0 means nothing has been chosen yet; changeMale sets it to 1 for the male icon and 2 for the
     * female icon.
     */
    private var gender = 0
    private val viewModel by viewModel<RepositoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSwipeBackEnable(false)
        binding = ActivityGenderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pushes the title down by the status bar height plus 22 dp so it sits below the status
        // bar.
        val mLayoutParams = binding.title.layoutParams as ConstraintLayout.LayoutParams
        mLayoutParams.topMargin =
            (OtherUtils.getStatusBarHeight(this) + getDp(22F)).toInt()
        binding.title.layoutParams = mLayoutParams
        binding.maleIcon.setOnClickListener(this)
        binding.femaleIcon.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
    }

    private fun requestConfirm() {
        // With gender 2 this gives "&key=gender&value=2", which is passed to
        // ApiUtils.getApiUserSet to build the request.
        val requestParam = "&key=gender&value=$gender"
        val requestBean = ApiUtils.getApiUserSet(requestParam)
        viewModel.requestRepository(requestBean, StatusData::class.java) {
            // A null result leaves the screen open and saves nothing, so the user can confirm
            // again.
            if (it != null) {
                MMKVUtils.saveGender(gender)
                UserHelper.getUserInfo()
                finish()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.male_icon -> {
                changeMale(1)
            }

            R.id.female_icon -> {
                changeMale(2)
            }

            R.id.confirm -> {
                // Confirm is blocked until an icon has been tapped, because gender starts at 0.
                if (gender == 0) {
                    toast(
                        resources.getString(R.string.toast_select_gender)
                    )
                } else {
                    val roomCustomDialog = RoomCustomDialog()
                    val bundle = Bundle()
                    bundle.putString("title", resources.getString(R.string.tips))
                    bundle.putString("content", resources.getString(R.string.select_male_not_change))
                    roomCustomDialog.arguments = bundle
                    roomCustomDialog.show(supportFragmentManager, "RoomCustomDialog")
                    // The request is sent only when the user accepts the dialog; closing it any
                    // other way keeps the current selection and stays on this screen.
                    roomCustomDialog.setOnYesClickListener(object :
                        OnYesClickListener {
                        override fun onYesClick() {
                            requestConfirm()
                        }
                    })
                }
            }

            else -> {}
        }
    }

    private fun changeMale(sex: Int) {
        // Tapping the icon that is already selected does nothing, and any value other than 1 is
        // styled as female.
        if (gender != sex) {
            gender = sex
            if (sex == 1) { // 男性
                binding.male.setTextColor(
                    ContextCompat.getColor(
                        this@GenderActivity,
                        R.color.color509BFF
                    )
                )
                binding.female.setTextColor(
                    ContextCompat.getColor(
                        this@GenderActivity,
                        R.color.black50
                    )
                )
                // The selected label grows to 18 dp and the other shrinks to 14 dp, the reverse of
                // the female branch.
                binding.male.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
                binding.female.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                binding.maleIcon.setImageResource(R.drawable.xingbie_nan_hover)
                binding.femaleIcon.setImageResource(R.drawable.xingbie_nv)
            } else { // 女性
                binding.male.setTextColor(
                    ContextCompat.getColor(
                        this@GenderActivity,
                        R.color.black50
                    )
                )
                binding.female.setTextColor(
                    ContextCompat.getColor(
                        this@GenderActivity,
                        R.color.colorFF5559
                    )
                )
                binding.male.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                binding.female.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
                binding.maleIcon.setImageResource(R.drawable.xingbie_nan)
                binding.femaleIcon.setImageResource(R.drawable.xingbie_nv_hover)
            }
        }
    }

    /**
     * Left empty so the back key cannot leave the screen before a gender is confirmed.
     */
    override fun onBackPressed() {}
}
