/*
 * Lets the user switch uploading of scanned data on or off and choose where it goes: an HTTP
 * endpoint with an optional token, or an MQTT broker with a topic and optional username and
 * password. onCreate loads the "isUpload", "isDuplicate" and "dataFrequency" preferences and the
 * stored ServerConfig through initUI. It then wires listeners that show or hide sections and write
 * the switch states straight to preferences. The test buttons send a fixed sample record over HTTP
 * through RetrofitClient, or publish SampleActivity.sampleData over MQTT through an MqttHelper
 * that is kept in mqttHelper until a connection fails or the activity is destroyed. Save checks
 * the fields of the visible protocol, stores a ServerConfig with SaveServerConfig and closes the
 * screen.
 */
package com.zenvemex.ble.serverPush

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import com.zenvemex.ble.blescanner.BaseActivity
import com.zenvemex.ble.blescanner.databinding.ActivityServerBinding
import com.zenvemex.ble.common.AdvUtils

import info.hannes.logcat.R

import org.eclipse.paho.client.mqttv3.MqttClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServerActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initUI or any listener reads it.
     */
    lateinit var binding: ActivityServerBinding

    /**
     * Preference file named after the app_name string from the imported info.hannes.logcat R
     * class. It holds the upload switch, duplicate switch and frequency; server settings are saved
     * separately through SaveServerConfig.
     */
    private var preferences: SharedPreferences? = null

    /**
     * Mirrors the current input type of edtPassword. False means the next togglePasswordVisibility
     * call switches the field to visible text.
     */
    private var isPasswordVisible: Boolean = false
    /**
     * Null until the first MQTT test creates a client. It is set back to null when the connection
     * fails, so the next test builds a fresh client. Otherwise later tests reuse it and publish
     * directly.
     */
    private var mqttHelper: MqttHelper? = null


    /**
     * Fixed record used only by the HTTP test. Its timestamp is taken once when the activity is
     * constructed, so every test from the same screen sends the same time value.
     */
    val pushData = PushData(
        "Test Ble Device",
        "N/A",
        "3E:95:06:C0:A1:17",
        52,
        "customBLE",
        0.0,
        0,
        false,
        -58,
        "",
        0,
        0,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "1EFF06000109200208F9015C08B4884E465453D2B32A67431B1B1E6E03593B",
        System.currentTimeMillis()
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServerBinding.inflate(layoutInflater)
        // Window features must be requested before setContentView adds content; Android throws if
        // this call comes afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Must be set before initUI, which reads the upload, duplicate and frequency keys from it.
        preferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)
        // Runs before any listener below is attached. Setting the switches' isChecked here
        // therefore writes no preferences and causes no duplicate visibility changes.
        initUI()

        binding.radarImgBack.setOnClickListener {
            finish()
        }

        // The upload flag is persisted as soon as it changes, unlike the server fields, which are
        // stored only through Save.
        binding.switchUpload.setOnCheckedChangeListener { _, isChecked ->
            preferences?.edit()?.putBoolean("isUpload", isChecked)?.apply()
            if (isChecked) {
                binding.scrollview.visibility = View.VISIBLE
                binding.layoutServerSetting.visibility = View.VISIBLE
            } else {
                binding.scrollview.visibility = View.GONE
                binding.layoutServerSetting.visibility = View.GONE
            }
        }

        binding.switchAuth.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.txtAuthToken.visibility = View.VISIBLE
                binding.edtToken.visibility = View.VISIBLE
            } else {
                binding.txtAuthToken.visibility = View.GONE
                binding.edtToken.visibility = View.GONE
            }
        }
        binding.switchAuthMqtt.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.txtUserName.visibility = View.VISIBLE
                binding.edtUserName.visibility = View.VISIBLE
                binding.txtPassword.visibility = View.VISIBLE
                binding.edtPassword.visibility = View.VISIBLE
            } else {
                binding.txtUserName.visibility = View.GONE
                binding.edtUserName.visibility = View.GONE
                binding.txtPassword.visibility = View.GONE
                binding.edtPassword.visibility = View.GONE
            }
        }
        // A checkedId of -1 means the selection was cleared, so nothing changes. Otherwise the
        // chosen button's label is compared, ignoring case, with str_https; any other label shows
        // the MQTT section.
        binding.rgProtocol.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener
            val radioSelected = findViewById<RadioButton>(checkedId)
            if (radioSelected.text.toString()
                    .equals(getString(com.zenvemex.ble.blescanner.R.string.str_https), true)
            ) {
                binding.layoutHttp.visibility = View.VISIBLE
                binding.layoutMqtt.visibility = View.GONE
            } else {
                binding.layoutMqtt.visibility = View.VISIBLE
                binding.layoutHttp.visibility = View.GONE
            }
        }

        // Both save buttons call the same method. It decides between HTTP and MQTT from which
        // layout is visible, not from which button was pressed.
        binding.btnSave.setOnClickListener {
            saveDataToPref()
        }

        binding.btnSaveMqtt.setOnClickListener {
            saveDataToPref()
        }

        binding.imgInfoFreq.setOnClickListener {
            showInfoDialog(getString(com.zenvemex.ble.blescanner.R.string.str_change_frequncy_desc))
        }

        binding.imgInfoDuplicate.setOnClickListener {
            showInfoDialog(getString(com.zenvemex.ble.blescanner.R.string.str_duplicate_data_desc))
        }

        // Tapping the right-hand drawable toggles password visibility
        binding.edtPassword.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-hand drawable. A release counts only
                // inside its width at the right edge: for a 600 px field and a 48 px icon, x must
                // be at least 552. Returning true consumes the event; false leaves normal text
                // editing untouched.
                val drawableWidth = binding.edtPassword.compoundDrawables[2].bounds.width()
                if (event.x >= (binding.edtPassword.width - drawableWidth)) {
                    togglePasswordVisibility()
                    return@setOnTouchListener true
                }
            }
            false
        }

        binding.txtSampleData.setOnClickListener {
            showSampleDataDialog()
        }

        binding.imgSampleData.setOnClickListener {
            showSampleDataDialog()
        }

        // Persisted immediately under "isDuplicate"; initUI treats a missing key as true.
        binding.switchDuplicate.setOnCheckedChangeListener { _, isChecked ->
            preferences?.edit()?.putBoolean("isDuplicate", isChecked)?.apply()
        }

        binding.txtFrequencyNumber.setOnClickListener {
            showInputDialog()
        }

        // Applies the same checks as the HTTP branch of saveDataToPref but stores nothing, so a
        // test can be run before saving.
        binding.btnTest.setOnClickListener {
            if (binding.edtUrl.text.toString().isEmpty()) {
                Toast.makeText(
                    this,
                    "Please enter url",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (binding.switchAuth.isChecked && binding.edtToken.text.toString().isEmpty()) {
                Toast.makeText(
                    this,
                    "Please enter token",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            if (AdvUtils.isNetworkAvailable(this)) {
                // The single sample record is wrapped in a list because postDynamicJson takes an
                // ArrayList<PushData>.
                val pushDataList = arrayListOf(pushData)
                if (binding.switchAuth.isChecked) {
                    sendPostRequest(
                        binding.edtToken.text.toString(),
                        binding.edtUrl.text.toString(),
                        pushDataList
                    )
                } else {
                    sendPostRequest("", binding.edtUrl.text.toString(), pushDataList)
                }

            } else {
                Toast.makeText(
                    this,
                    getString(com.zenvemex.ble.blescanner.R.string.pleaseCheckyourInternet),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.btnTestMqtt.setOnClickListener {
            sendMqttTestData()
        }

    }

    /**
     * Checks the same fields in the same order as the MQTT branch of saveDataToPref and stops at
     * the first empty one. On the first successful call it only creates the client; publishing
     * happens later in onConnectionSuccess. After that, each tap publishes directly on the
     * existing client.
     */
    private fun sendMqttTestData() {
        if (binding.edtUrlMqtt.text.toString().isEmpty()) {
            Toast.makeText(
                this,
                "Please enter MQTT broker url",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (binding.edtTopicMqtt.text.toString().isEmpty()) {
            Toast.makeText(
                this,
                "Please enter topic",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (binding.switchAuthMqtt.isChecked && binding.edtUserName.text.toString().isEmpty()) {
            Toast.makeText(
                this,
                "Please enter username",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (binding.switchAuthMqtt.isChecked && binding.edtPassword.text.toString().isEmpty()) {
            Toast.makeText(
                this,
                "Please enter password",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (AdvUtils.isNetworkAvailable(this)) {
            try {
                // The broker URL, username and password are read only when the client is created.
                // Editing them later has no effect on tests until a failure clears mqttHelper.
                if (mqttHelper == null) {
                    val brokerUrl = binding.edtUrlMqtt.text.toString()
                    val userName = binding.edtUserName.text.toString()
                    val password = binding.edtPassword.text.toString()

                    Log.e("xxx","broker url $brokerUrl")
                    Log.e("xxx","username $userName")

                    val callbackHandler = object : MqttCallbackHandler {

                        override fun connectionLost() {
                        }

                        // Success is reported only after a message is delivered, not when the
                        // connection opens.
                        override fun deliveryComplete() {
                            Toast.makeText(
                                this@ServerActivity,
                                "Server is connected!",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        // The first publish waits for this callback, so it is never attempted
                        // before the client is connected.
                        override fun onConnectionSuccess() {
                            val topic = binding.edtTopicMqtt.text.toString()
                            // Same topic, payload and arguments 1 and false as the direct publish
                            // on the reuse path below.
                            mqttHelper?.publishMessage(
                                topic,
                                SampleActivity.sampleData,
                                1,
                                false
                            )
                        }

                        // Clearing the helper makes the next test tap build a new client with
                        // whatever fields are entered then. runOnUiThread posts the toast to the
                        // main thread, whichever thread delivers the callback.
                        override fun onConnectionFailure(exception: Throwable?) {
                            // Handle connection failure
                            mqttHelper = null
                            runOnUiThread {
                                Toast.makeText(
                                    this@ServerActivity,
                                    "Something went wrong. Please check your server configuration.",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    // A broker keeps one live session per client ID, so each client gets its own.
                    mqttHelper = MqttHelper(
                        this, brokerUrl, MqttClient.generateClientId(), userName, password, callbackHandler
                    )
                } else {
                    val topic = binding.edtTopicMqtt.text.toString()
                    mqttHelper?.publishMessage(topic, SampleActivity.sampleData, 1, false)
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this,
                    "Something went wrong. Please check your server configuration.",
                    Toast.LENGTH_LONG
                ).show()
                e.printStackTrace()
            }
        } else {
            Toast.makeText(
                this,
                getString(com.zenvemex.ble.blescanner.R.string.pleaseCheckyourInternet),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Sends the list as the request body to the given URL with the given token. enqueue returns at
     * once; on Android, Retrofit delivers the callbacks on the main thread, so the toasts inside
     * need no thread switch.
     */
    private fun sendPostRequest(
        authToken: String,
        url: String,
        jsonBody: ArrayList<PushData>
    ) {
        val call = RetrofitClient.apiService.postDynamicJson(authToken, url, jsonBody)

        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                try {
                    // isSuccessful is true only for HTTP status codes 200 to 299. Any other
                    // status, such as 401 for a wrong token, shows the configuration error
                    // instead.
                    if (response.isSuccessful) {
                        Toast.makeText(
                            this@ServerActivity,
                            "Server is connected!",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            this@ServerActivity,
                            "Something went wrong. Please check your server configuration.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Reached when no response arrives at all, for example when the host cannot be
            // reached, the request times out or the response cannot be converted.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                Toast.makeText(
                    this@ServerActivity,
                    "Something went wrong. Please check your server configuration.",
                    Toast.LENGTH_LONG
                ).show()
                t.printStackTrace()
            }
        })
    }

    /**
     * Shows a custom dialog for the upload interval in seconds. It cannot be closed with back or
     * by tapping outside, only with its two buttons. The field starts with the stored value, or
     * "5" when none is stored.
     */
    private fun showInputDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(com.zenvemex.ble.blescanner.R.layout.dialog_upload_frequency, null, false)
        dialog.setContentView(view)
        dialog.setCancelable(false)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val ok_button = dialog.findViewById<TextView>(com.zenvemex.ble.blescanner.R.id.dialog_devicename_txt_ok)
        val cancel_button = dialog.findViewById<TextView>(com.zenvemex.ble.blescanner.R.id.dialog_devicename_txt_cancel)
        val edtFrequency = dialog.findViewById<EditText>(com.zenvemex.ble.blescanner.R.id.edt_frequency)
        edtFrequency.setText(preferences?.getString("dataFrequency", "5").toString())

        ok_button.setOnClickListener {
            // The trim drops spaces and control characters. toIntOrNull turns non-numeric or
            // too-large input into 0, which fails the check below. For example, " 12 " saves "12"
            // and shows "12 sec", while "3" or "abc" is rejected. The dialog closes either way.
            val input = edtFrequency.text.toString().trim { it <= ' ' }
            val seconds = input.toIntOrNull() ?: 0

            if (seconds >= 5) {
                binding.txtFrequencyNumber.text = "$input sec"
                // The trimmed text is stored, not the parsed number, so "007" passes as 7 but is
                // saved and shown as "007".
                preferences?.edit()?.putString("dataFrequency", input)?.apply()
                Toast.makeText(this, "Frequency saved: $seconds seconds", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Please enter a valid number", Toast.LENGTH_SHORT).show()
            }
            // Closes after both accepted and rejected input, so a rejected value means reopening
            // the dialog.
            dialog.dismiss()
        }
        cancel_button.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showInfoDialog(msg: String) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.app_name))
            .setMessage(msg)
            .setNeutralButton(getString(android.R.string.ok)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setCancelable(true)
            .create()
            .show()
    }

    private fun showSampleDataDialog() {
        startActivity(Intent(this, SampleActivity::class.java))
    }

    /**
     * Flips between the password and visible-password input types and swaps the end icon to match.
     * Changing the input type can move the cursor, so it is placed back at the end of the text.
     */
    private fun togglePasswordVisibility() {
        if (isPasswordVisible) {
            // Hide Password
            binding.edtPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            binding.edtPassword.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                com.zenvemex.ble.blescanner.R.drawable.ic_invisible,
                0
            )
        } else {
            // Show Password
            binding.edtPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            binding.edtPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.zenvemex.ble.blescanner.R.drawable.ic_visible, 0)
        }

        // Move cursor to the end
        binding.edtPassword.setSelection(binding.edtPassword.text.length)

        // Toggle state
        isPasswordVisible = !isPasswordVisible
    }

    /**
     * Checks only the fields of the visible protocol, stopping at the first empty one with a
     * toast. A ServerConfig for that protocol is built and saved, and the activity closes only
     * after saving succeeds.
     */
    private fun saveDataToPref() {
        if (binding.layoutHttp.visibility == View.VISIBLE) {
            if (binding.edtUrl.text.toString().isEmpty()) {
                Toast.makeText(
                    this,
                    "Please enter url",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (binding.switchAuth.isChecked && binding.edtToken.text.toString().isEmpty()) {
                Toast.makeText(
                    this,
                    "Please enter token",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        } else {
            if (binding.edtUrlMqtt.text.toString().isEmpty()) {
                Toast.makeText(
                    this,
                    "Please enter MQTT broker url",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (binding.edtTopicMqtt.text.toString().isEmpty()) {
                Toast.makeText(
                    this,
                    "Please enter topic",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (binding.switchAuthMqtt.isChecked && binding.edtUserName.text.toString().isEmpty()) {
                Toast.makeText(
                    this,
                    "Please enter username",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (binding.switchAuthMqtt.isChecked && binding.edtPassword.text.toString().isEmpty()) {
                Toast.makeText(
                    this,
                    "Please enter password",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        // The fields of the protocol that is not in use are stored as empty strings, so a saved
        // config holds one protocol's settings at a time.
        val serverConfig = if (binding.layoutHttp.visibility == View.VISIBLE) {
            ServerConfig(
                isHttp = true,
                isMqtt = false,
                url = binding.edtUrl.text.toString(),
                isAuthentication = binding.switchAuth.isChecked,
                authToken = binding.edtToken.text.toString(),
                topic = "",
                userName = "",
                password = "",
            )

        } else {
            ServerConfig(
                isHttp = false,
                isMqtt = true,
                url = binding.edtUrlMqtt.text.toString(),
                isAuthentication = binding.switchAuthMqtt.isChecked,
                authToken = "",
                topic = binding.edtTopicMqtt.text.toString(),
                userName = binding.edtUserName.text.toString(),
                password = binding.edtPassword.text.toString(),
            )
        }



        // Saving replaces any earlier ServerConfig. Switching protocol and saving discards the
        // other protocol's fields.
        SaveServerConfig.saveData(this, serverConfig)
        Toast.makeText(
            this,
            "Data Saved Successfully!",
            Toast.LENGTH_SHORT
        ).show()

        finish()
    }

    /**
     * Sets switches, sections and fields from stored state. Because it runs before the listeners
     * are attached, it sets each visibility itself rather than relying on the listeners.
     */
    private fun initUI() {
        if (preferences?.getBoolean("isUpload", false) == true) {
            binding.switchUpload.isChecked = true
            binding.scrollview.visibility = View.VISIBLE
            binding.layoutServerSetting.visibility = View.VISIBLE
        } else {
            binding.switchUpload.isChecked = false
            binding.scrollview.visibility = View.GONE
            binding.layoutServerSetting.visibility = View.GONE
        }

        // When no config is stored, this is null. That selects the HTTP branch below with an empty
        // URL and authentication off.
        val serverConfig = SaveServerConfig.getData(this)
        if (serverConfig?.isMqtt == true) {
            binding.layoutHttp.visibility = View.GONE
            binding.layoutMqtt.visibility = View.VISIBLE
            binding.rbMqtt.isChecked = true
            binding.edtUrlMqtt.setText(serverConfig.url)
            binding.edtTopicMqtt.setText(serverConfig.topic)
            if (serverConfig.isAuthentication) {
                binding.switchAuthMqtt.isChecked = true
                binding.edtUserName.setText(serverConfig.userName)
                binding.edtPassword.setText(serverConfig.password)
                binding.txtUserName.visibility = View.VISIBLE
                binding.edtUserName.visibility = View.VISIBLE
                binding.txtPassword.visibility = View.VISIBLE
                binding.edtPassword.visibility = View.VISIBLE
            } else {
                binding.switchAuthMqtt.isChecked = false
                binding.txtUserName.visibility = View.GONE
                binding.edtUserName.visibility = View.GONE
                binding.txtPassword.visibility = View.GONE
                binding.edtPassword.visibility = View.GONE
            }
        } else {
            binding.layoutHttp.visibility = View.VISIBLE
            binding.layoutMqtt.visibility = View.GONE
            binding.rbHttps.isChecked = true
            // A null url from a missing config leaves the field empty, because setText treats null
            // as empty text.
            binding.edtUrl.setText(serverConfig?.url)
            if (serverConfig?.isAuthentication == true) {
                binding.switchAuth.isChecked = true
                binding.edtToken.setText(serverConfig.authToken)
                binding.txtAuthToken.visibility = View.VISIBLE
                binding.edtToken.visibility = View.VISIBLE
            } else {
                binding.switchAuth.isChecked = false
                binding.txtAuthToken.visibility = View.GONE
                binding.edtToken.visibility = View.GONE
            }
        }
        // A missing "isDuplicate" key reads as true, so the switch starts on until the user turns
        // it off.
        if (preferences?.getBoolean("isDuplicate", true) == false) {
            binding.switchDuplicate.isChecked = false
        } else {
            binding.switchDuplicate.isChecked = true
        }

        // Shows the stored interval, or "5" when none is stored, followed by " sec", matching the
        // label format set in showInputDialog.
        binding.txtFrequencyNumber.text = "${
            preferences?.getString("dataFrequency", "5").toString()
        } sec"

    }

    /**
     * mqttHelper is non-null only if an MQTT test created a client that has not since failed. The
     * disconnect is wrapped in try/catch so an error while closing does not escape during
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mqttHelper?.disconnectClient()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
