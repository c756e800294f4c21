/*
 * Runs a phone-code verification screen for the number and country code passed in the intent
 * extras, and starts a 60-second resend cooldown as soon as data is initialised. When the code
 * field reaches six characters, a login request goes through the view model. Two LiveData streams
 * then drive the UI: a successful resend restarts the cooldown, and a login error turns the code
 * field, underline and status label red. countDownTimerStart must run before any start() call
 * because it creates the one timer that initData, the resend observer and onDestroy all share.
 */
package com.video.pets.login.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.zallevik.tigerobo.tigerobobaselib.view.ShapeView
import com.video.pets.BR
import com.video.pets.R
import com.video.pets.comm.base.BaseActivity
import com.video.pets.databinding.ActivityVerificationBinding
import com.video.pets.login.viewmodel.LoginViewModel

class VerificationActivity : BaseActivity<ActivityVerificationBinding, LoginViewModel>() {
    override fun initViewModel(): LoginViewModel {
        return LoginViewModel(this)
    }

    companion object {
        /***
         * @param phoneNumber 手机号
         * */
        fun navTo(context: Context, phoneNumber: String, countryCode: String) {
            // These extra keys must match the getStringExtra keys in initData, or phone and
            // countryCode arrive there as null.
            val intent = Intent(context, VerificationActivity::class.java)
            intent.putExtra("phone_number", phoneNumber)
            intent.putExtra("country_code", countryCode)
            context.startActivity(intent)
        }
    }

    /**
     * Created by countDownTimerStart, started from initData and the resend observer, and cancelled
     * and cleared in onDestroy; it is null before initData and after destruction.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initData() {
        super.initData()
        val phone = intent.getStringExtra("phone_number")
        val countryCode = intent.getStringExtra("country_code")

        // The timer has to be built before the start() below, because the !! throws on null;
        // starting it here gives the first cooldown for the code just sent.
        countDownTimerStart()
        countDownTimer!!.start()

        binding.layoutHeader.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        binding.layoutHeader.findViewById<TextView>(R.id.tv_desc).setText(getString(R.string.mobile_login_no_register))
        findViewById<ShapeView>(R.id.sv_phone_num).setText("已发送至$phone")


        binding.etVerification.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // A request fires only at exactly six characters; any other length, including editing
            // after an error, restores the neutral colours, the 12f size and the "sent to" text
            // that the error observer replaced.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //当输入6位验证码时发生登录请求
                if (s!!.length == 6) {
                    viewModel.requestPhoneLoginNetWork(s.toString(), phone, countryCode, 1)
                } else {
                    findViewById<EditText>(R.id.et_verification).setTextColor(resources.getColor(R.color.color_252327))
                    findViewById<ShapeView>(R.id.sv_phone_num).setTextColor(resources.getColor(R.color.color_BABABA))
                    findViewById<ShapeView>(R.id.sv_phone_num).setSv_fillColor(resources.getColor(R.color.color_F8F8FA))
                    findViewById<ShapeView>(R.id.sv_phone_num).setTextSize(12f)
                    findViewById<View>(R.id.line).setBackgroundColor(resources.getColor(R.color.line))
                    findViewById<ShapeView>(R.id.sv_phone_num).setText("已发送至$phone")
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // onTick disables this button while the cooldown runs, so a resend can only be requested
        // after onFinish enables it again.
        binding.tvVerification.setOnClickListener {
            viewModel.requestPhoneSendMsgNetWork(phone,countryCode)
        }

        // Only a true value restarts the cooldown; false leaves the button as onFinish left it.
        viewModel.sendMsgLiveDataLiveData.observe(this, Observer {
            if (it) {
                countDownTimer!!.start()
            }
        })

        // The red error state set here lasts until the user edits the code to a length other than
        // six.
        viewModel.loginError.observe(this, Observer {
            if (it) {
                findViewById<EditText>(R.id.et_verification).setTextColor(resources.getColor(R.color.color_D0021B))
                findViewById<ShapeView>(R.id.sv_phone_num).setTextColor(resources.getColor(R.color.color_D0021B))
                findViewById<ShapeView>(R.id.sv_phone_num).setSv_fillColor(resources.getColor(R.color.white))
                findViewById<ShapeView>(R.id.sv_phone_num).setTextSize(13f)
                findViewById<View>(R.id.line).setBackgroundColor(resources.getColor(R.color.color_D0021B))
                findViewById<ShapeView>(R.id.sv_phone_num).setText("验证码输入错误")
            }
        })
    }

    private fun countDownTimerStart() {
        // 60000 ms in 1000 ms ticks makes the label count down in whole seconds; for example,
        // millisUntilFinished of 42300 shows 42 after integer division.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvVerification.isEnabled = false
                binding.tvVerification.text = String.format(getString(R.string.count_down_time), millisUntilFinished / 1000)
                binding.tvVerification.setTextColor(resources.getColor(R.color.color_BABABA))
            }

            override fun onFinish() {
                binding.tvVerification.isEnabled = true
                binding.tvVerification.text = getString(R.string.register_get_verification_code_replay)
                binding.tvVerification.setTextColor(resources.getColor(R.color.theme_color))
            }

        }
    }

    /**
     * Cancelling stops later onTick or onFinish calls from touching the binding of a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_verification
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
