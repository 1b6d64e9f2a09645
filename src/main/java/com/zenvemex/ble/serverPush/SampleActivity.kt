/*
 * Shows six fixed JSON samples in collapsible sections and lets the user copy any of them to the
 * clipboard. Each sample is an array holding one scanned-device record, and each uses a different
 * deviceType. onCreate inflates the binding, fills the text views, and then attaches three kinds
 * of listener. The back image finishes the activity. The copy buttons put a sample on the
 * clipboard and show a toast. Each section has an image and a text header that toggle its layout
 * between VISIBLE and GONE and swap the arrow drawable. The only state is the binding; whether a
 * section is open is read from its layout's visibility on every click.
 */
package com.zenvemex.ble.serverPush

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import com.zenvemex.ble.blescanner.BaseActivity
import com.zenvemex.ble.blescanner.R
import com.zenvemex.ble.blescanner.databinding.ActivitySampleBinding

class SampleActivity : BaseActivity(){
    /**
     * Set in onCreate before any listener is attached, and every click handler reads its views
     * through it; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySampleBinding
    companion object{
        /**
         * Public and in the companion object, so it can be read as SampleActivity.sampleData
         * without an instance; the five typed samples below are private to each activity instance.
         * It holds the base record fields that every sample repeats, with deviceType customBLE.
         */
        val sampleData = "[\n" +
                "   {\n" +
                "    \"deviceName\": \"Ble Device\",\n" +
                "    \"deviceLogicalName\": \"N/A\",\n" +
                "    \"deviceMacAddress\": \"3E:95:06:C0:A1:17\",\n" +
                "    \"deviceRssi\":-52,\n" +
                "    \"deviceType\": \"customBLE\",\n" +
                "    \"avgDistance\": 0.0,\n" +
                "    \"advertiseInterval\": 0,\n" +
                "    \"isConnectable\": false,\n" +
                "    \"txPower\": -58,\n" +
                "    \"scanRecord\": \"1EFF06000109200208F9015C08B4884E465453D2B32A67431B1B1E6E03593B\",\n" +
                "    \"timeStamp\": 1720612659171\n" +
                "   }\n" +
                "]\n"
    }

    /**
     * Same base fields as sampleData with deviceType iBeacon, plus uuid, major and minor; major
     * and minor are JSON numbers, while uuid is a string.
     */
    private val sampleIBeaconData = "[\n" +
            "   {\n" +
            "    \"deviceName\": \"Ble Device\",\n" +
            "    \"deviceLogicalName\": \"N/A\",\n" +
            "    \"deviceMacAddress\": \"3E:95:06:C0:A1:17\",\n" +
            "    \"deviceRssi\":-52,\n" +
            "    \"deviceType\": \"iBeacon\",\n" +
            "    \"avgDistance\": 0.0,\n" +
            "    \"advertiseInterval\": 0,\n" +
            "    \"isConnectable\": false,\n" +
            "    \"txPower\": -58,\n" +
            "    \"uuid\": \"2f234454-cf6d-4a0f-adf2-f4911ba9ffa6\", \n" +
            "    \"major\": 0, \n" +
            "    \"minor\": 100, \n" +
            "    \"scanRecord\": \"1EFF06000109200208F9015C08B4884E465453D2B32A67431B1B1E6E03593B\",\n" +
            "    \"timeStamp\": 1720612659171\n" +
            "   }\n" +
            "]\n"

    /**
     * EddystoneUID record: the base fields plus nameSpace and instanceId, both given as hex
     * strings.
     */
    private val sampleEddyUIDData = "[\n" +
            "   {\n" +
            "    \"deviceName\": \"Ble Device\",\n" +
            "    \"deviceLogicalName\": \"N/A\",\n" +
            "    \"deviceMacAddress\": \"3E:95:06:C0:A1:17\",\n" +
            "    \"deviceRssi\":-52,\n" +
            "    \"deviceType\": \"EddystoneUID\",\n" +
            "    \"avgDistance\": 0.0,\n" +
            "    \"advertiseInterval\": 0,\n" +
            "    \"isConnectable\": false,\n" +
            "    \"txPower\": -58,\n" +
            "    \"nameSpace\": \"adf491110ba987ffa6cc\", \n" +
            "    \"instanceId\": \"3ABE7844E03C\", \n" +
            "    \"scanRecord\": \"1EFF06000109200208F9015C08B4884E465453D2B32A67431B1B1E6E03593B\",\n" +
            "    \"timeStamp\": 1720612659171\n" +
            "   }\n" +
            "]\n"


    /**
     * Base fields plus a uri string; the deviceType value is displayed and copied exactly as
     * written here.
     */
    private val sampleEddyURLData = "[\n" +
            "   {\n" +
            "    \"deviceName\": \"Ble Device\",\n" +
            "    \"deviceLogicalName\": \"N/A\",\n" +
            "    \"deviceMacAddress\": \"3E:95:06:C0:A1:17\",\n" +
            "    \"deviceRssi\":-52,\n" +
            "    \"deviceType\": \"EddystoneURl\",\n" +
            "    \"avgDistance\": 0.0,\n" +
            "    \"advertiseInterval\": 0,\n" +
            "    \"isConnectable\": false,\n" +
            "    \"txPower\": -58,\n" +
            "    \"uri\": \"google.com\", \n" +
            "    \"scanRecord\": \"1EFF06000109200208F9015C08B4884E465453D2B32A67431B1B1E6E03593B\",\n" +
            "    \"timeStamp\": 1720612659171\n" +
            "   }\n" +
            "]\n"

    /**
     * EddystoneTLM record: voltage, temperature and packets are JSON strings, not numbers, with
     * their units and leading spaces inside the value, so the copied text carries them unchanged.
     */
    private val sampleEddyTLMData = "[\n" +
            "   {\n" +
            "    \"deviceName\": \"Ble Device\",\n" +
            "    \"deviceLogicalName\": \"N/A\",\n" +
            "    \"deviceMacAddress\": \"3E:95:06:C0:A1:17\",\n" +
            "    \"deviceRssi\":-52,\n" +
            "    \"deviceType\": \"EddystoneTLM\",\n" +
            "    \"avgDistance\": 0.0,\n" +
            "    \"advertiseInterval\": 0,\n" +
            "    \"isConnectable\": false,\n" +
            "    \"txPower\": -58,\n" +
            "    \"voltage\": \"3075.0 mV\", \n" +
            "    \"temperature\": \" 27.00 U+2103\", \n" +
            "    \"packets\": \" 878090348\", \n" +
            "    \"scanRecord\": \"1EFF06000109200208F9015C08B4884E465453D2B32A67431B1B1E6E03593B\",\n" +
            "    \"timeStamp\": 1720612659171\n" +
            "   }\n" +
            "]\n"

    /**
     * EddystoneEID record: the base fields plus encryptedEid, a string whose value keeps its
     * leading space.
     */
    private val sampleEddyEIDData = "[\n" +
            "   {\n" +
            "    \"deviceName\": \"Ble Device\",\n" +
            "    \"deviceLogicalName\": \"N/A\",\n" +
            "    \"deviceMacAddress\": \"3E:95:06:C0:A1:17\",\n" +
            "    \"deviceRssi\":-52,\n" +
            "    \"deviceType\": \"EddystoneEID\",\n" +
            "    \"avgDistance\": 0.0,\n" +
            "    \"advertiseInterval\": 0,\n" +
            "    \"isConnectable\": false,\n" +
            "    \"txPower\": -58,\n" +
            "    \"encryptedEid\": \" BE12D04E6C734980\", \n" +
            "    \"scanRecord\": \"1EFF06000109200208F9015C08B4884E465453D2B32A67431B1B1E6E03593B\",\n" +
            "    \"timeStamp\": 1720612659171\n" +
            "   }\n" +
            "]\n"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySampleBinding.inflate(layoutInflater)
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set; at this point the binding has only been inflated, not attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Each text view shows its sample with line breaks and indentation intact, and it is the
        // same string that its copy button puts on the clipboard.
        binding.tvNormalData.text = sampleData
        binding.tvEddyEIDData.text = sampleEddyEIDData
        binding.tvEddyTLMData.text = sampleEddyTLMData
        binding.tvEddyUIDData.text = sampleEddyUIDData
        binding.tvEddyURLData.text = sampleEddyURLData
        binding.tvIBeaconData.text = sampleIBeaconData
        // A named handle on the activity, used as the Toast context in the copy lambdas.
        val activity = this
        // The back image closes the screen without setting a result.
        binding.radarImgBack.setOnClickListener { finish() }
        // All six copy buttons follow this pattern: wrap the string as plain text with an empty
        // label and make it the primary clip. The as? cast yields null instead of throwing if the
        // service is missing or of another type; then nothing is copied, but the toast still
        // appears.
        binding.tvRawCopy.setOnClickListener {
            val clipData = ClipData.newPlainText("", sampleData)
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
            clipboardManager?.setPrimaryClip(clipData)
            Toast.makeText(activity, resources.getString(R.string.strCopied_clipboard), Toast.LENGTH_SHORT).show()
        }

        // Copies the EID sample with the same steps as the raw copy above.
        binding.tvEddyEIDCopy.setOnClickListener {
            val clipData = ClipData.newPlainText("", sampleEddyEIDData)
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
            clipboardManager?.setPrimaryClip(clipData)
            Toast.makeText(activity, resources.getString(R.string.strCopied_clipboard), Toast.LENGTH_SHORT).show()
        }

        // Copies the TLM sample.
        binding.tvEddyTLMCopy.setOnClickListener {
            val clipData = ClipData.newPlainText("", sampleEddyTLMData)
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
            clipboardManager?.setPrimaryClip(clipData)
            Toast.makeText(activity, resources.getString(R.string.strCopied_clipboard), Toast.LENGTH_SHORT).show()
        }

        // Copies the URL sample.
        binding.tvEddyURLCopy.setOnClickListener {
            val clipData = ClipData.newPlainText("", sampleEddyURLData)
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
            clipboardManager?.setPrimaryClip(clipData)
            Toast.makeText(activity, resources.getString(R.string.strCopied_clipboard), Toast.LENGTH_SHORT).show()
        }

        // Copies the UID sample.
        binding.tvEddyUIdCopy.setOnClickListener {
            val clipData = ClipData.newPlainText("", sampleEddyUIDData)
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
            clipboardManager?.setPrimaryClip(clipData)
            Toast.makeText(activity, resources.getString(R.string.strCopied_clipboard), Toast.LENGTH_SHORT).show()
        }

        // Copies the iBeacon sample.
        binding.tvIBeaconCopy.setOnClickListener {
            val clipData = ClipData.newPlainText("", sampleIBeaconData)
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
            clipboardManager?.setPrimaryClip(clipData)
            Toast.makeText(activity, resources.getString(R.string.strCopied_clipboard), Toast.LENGTH_SHORT).show()
        }


        // Section toggle: the layout's own visibility is the only open or closed state. VISIBLE
        // becomes GONE with a down arrow, and any other value, GONE or INVISIBLE, becomes VISIBLE
        // with an up arrow. So a section that starts visible collapses on the first tap, and one
        // that starts hidden expands.
        binding.imgNormalData.setOnClickListener {

            if (  binding.layoutNormalData.visibility == View.VISIBLE ) {
                binding.imgNormalData.setImageResource(R.drawable.down_arrow)
                binding.layoutNormalData.visibility = View.GONE
            }
            else{
                binding.imgNormalData.setImageResource(R.drawable.up_arrow)
                binding.layoutNormalData.visibility = View.VISIBLE
            }
        }

        // Header image for the EID section. Its handler and the one on textEddyEidData below run
        // the same code, so both change the same layout and arrow and never get out of step.
        binding.imgEddyEIDData.setOnClickListener {

            if (  binding.layoutEddyEidData.visibility == View.VISIBLE ) {
                binding.imgEddyEIDData.setImageResource(R.drawable.down_arrow)
                binding.layoutEddyEidData.visibility = View.GONE
            }
            else{
                binding.imgEddyEIDData.setImageResource(R.drawable.up_arrow)
                binding.layoutEddyEidData.visibility = View.VISIBLE
            }
        }

        // The text header performs the same toggle as imgEddyEIDData and changes that image's
        // arrow, not its own view.
        binding.textEddyEidData.setOnClickListener {

            if (  binding.layoutEddyEidData.visibility == View.VISIBLE ) {
                binding.imgEddyEIDData.setImageResource(R.drawable.down_arrow)
                binding.layoutEddyEidData.visibility = View.GONE
            }
            else{
                binding.imgEddyEIDData.setImageResource(R.drawable.up_arrow)
                binding.layoutEddyEidData.visibility = View.VISIBLE
            }
        }



        // The text twin of imgNormalData's handler: whichever one is tapped, the arrow on
        // imgNormalData and layoutNormalData flip together.
        binding.textNormalData.setOnClickListener {
            if (  binding.layoutNormalData.visibility == View.VISIBLE ) {
                binding.imgNormalData.setImageResource(R.drawable.down_arrow)
                binding.layoutNormalData.visibility = View.GONE
            }
            else{
                binding.imgNormalData.setImageResource(R.drawable.up_arrow)
                binding.layoutNormalData.visibility = View.VISIBLE
            }
        }


        // TLM section toggle, driven by layoutEddyTlmData's current visibility.
        binding.imgEddyTLMData.setOnClickListener {

            if (  binding.layoutEddyTlmData.visibility == View.VISIBLE ) {
                binding.imgEddyTLMData.setImageResource(R.drawable.down_arrow)
                binding.layoutEddyTlmData.visibility = View.GONE
            }
            else{
                binding.imgEddyTLMData.setImageResource(R.drawable.up_arrow)
                binding.layoutEddyTlmData.visibility = View.VISIBLE
            }
        }

        // Same toggle for the TLM text header, which updates imgEddyTLMData's arrow.
        binding.textEddyTlmData.setOnClickListener {

            if (  binding.layoutEddyTlmData.visibility == View.VISIBLE ) {
                binding.imgEddyTLMData.setImageResource(R.drawable.down_arrow)
                binding.layoutEddyTlmData.visibility = View.GONE
            }
            else{
                binding.imgEddyTLMData.setImageResource(R.drawable.up_arrow)
                binding.layoutEddyTlmData.visibility = View.VISIBLE
            }
        }



        // UID section toggle, driven by layoutEddyUidData's current visibility.
        binding.imgEddyUIDData.setOnClickListener {

            if (  binding.layoutEddyUidData.visibility == View.VISIBLE ) {
                binding.imgEddyUIDData.setImageResource(R.drawable.down_arrow)
                binding.layoutEddyUidData.visibility = View.GONE
            }
            else{
                binding.imgEddyUIDData.setImageResource(R.drawable.up_arrow)
                binding.layoutEddyUidData.visibility = View.VISIBLE
            }
        }

        // Same toggle for the UID text header, which updates imgEddyUIDData's arrow.
        binding.textEddyUidData.setOnClickListener {

            if (  binding.layoutEddyUidData.visibility == View.VISIBLE ) {
                binding.imgEddyUIDData.setImageResource(R.drawable.down_arrow)
                binding.layoutEddyUidData.visibility = View.GONE
            }
            else{
                binding.imgEddyUIDData.setImageResource(R.drawable.up_arrow)
                binding.layoutEddyUidData.visibility = View.VISIBLE
            }
        }


        // URL section toggle, driven by layoutEddyUrlData's current visibility.
        binding.imgEddyURLData.setOnClickListener {

            if (  binding.layoutEddyUrlData.visibility == View.VISIBLE ) {
                binding.imgEddyURLData.setImageResource(R.drawable.down_arrow)
                binding.layoutEddyUrlData.visibility = View.GONE
            }
            else{
                binding.imgEddyURLData.setImageResource(R.drawable.up_arrow)
                binding.layoutEddyUrlData.visibility = View.VISIBLE
            }
        }

        // Same toggle for the URL text header, which updates imgEddyURLData's arrow.
        binding.textEddyUrlData.setOnClickListener {

            if (  binding.layoutEddyUrlData.visibility == View.VISIBLE ) {
                binding.imgEddyURLData.setImageResource(R.drawable.down_arrow)
                binding.layoutEddyUrlData.visibility = View.GONE
            }
            else{
                binding.imgEddyURLData.setImageResource(R.drawable.up_arrow)
                binding.layoutEddyUrlData.visibility = View.VISIBLE
            }
        }


        // iBeacon section toggle, driven by layoutIBeaconData's current visibility.
        binding.imgIBeaconData.setOnClickListener {

            if (  binding.layoutIBeaconData.visibility == View.VISIBLE ) {
                binding.imgIBeaconData.setImageResource(R.drawable.down_arrow)
                binding.layoutIBeaconData.visibility = View.GONE
            }
            else{
                binding.imgIBeaconData.setImageResource(R.drawable.up_arrow)
                binding.layoutIBeaconData.visibility = View.VISIBLE
            }
        }

        // Same toggle for the iBeacon text header; tapping either header flips the same layout and
        // arrow.
        binding.textIbeaconData.setOnClickListener {

            if (  binding.layoutIBeaconData.visibility == View.VISIBLE ) {
                binding.imgIBeaconData.setImageResource(R.drawable.down_arrow)
                binding.layoutIBeaconData.visibility = View.GONE
            }
            else{
                binding.imgIBeaconData.setImageResource(R.drawable.up_arrow)
                binding.layoutIBeaconData.visibility = View.VISIBLE
            }
        }
    }

}
