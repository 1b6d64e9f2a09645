/*
 * Opens HomeActivity's drawer screens the way a user would and checks what each shows and which
 * intents it starts. tap holds the shared sequence. It empties the activity's queue of started
 * intents, opens the drawer and clicks the row at the given position. It then advances the main
 * looper so the drawer's delayed start runs and returns the intent started. open builds the target
 * activity from that intent, and mailIn unwraps the mail intent from the chooser a screen starts.
 * The positions passed in follow the drawer's row order.
 */
package com.zenvemex.ble.blescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.common.AdvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** J33, J34, J36, J38, J39: the drawer's screens, each reached from HomeActivity's drawer. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

	@Test
	public void deviceInformationShowsThisPhoneAndSharesByMail() {
		// BLE support is declared and multiple advertisement reported as unsupported before the
		// screen starts, so it is expected to show Yes for BLE and No for peripheral mode.
		shadowOf(BleTest.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setIsMultipleAdvertisementSupported(false);
		Activity info = open(BleTest.startHome().get(), 2, DeviceInformationActivity.class);

		assertEquals(Build.MANUFACTURER + " " + Build.MODEL, text(info, R.id.deviceinfo_txt_devicename));
		assertEquals(Build.VERSION.RELEASE, text(info, R.id.deviceinfo_txt_androidversion));
		assertEquals(Build.MANUFACTURER, text(info, R.id.deviceinfo_txt_manufacturer));
		assertEquals(Build.MODEL, text(info, R.id.deviceinfo_txt_model));
		assertEquals(Build.BRAND, text(info, R.id.deviceinfo_txt_Brand));
		assertEquals(Build.BOARD, text(info, R.id.deviceinfo_txt_Board));
		assertEquals(Build.PRODUCT, text(info, R.id.deviceinfo_txt_Product));
		assertEquals("Yes", text(info, R.id.deviceinfo_txt_bleSupported));
		assertEquals("No", text(info, R.id.deviceinfo_txt_peripheral));
		DisplayMetrics real = new DisplayMetrics();
		info.getWindowManager().getDefaultDisplay().getRealMetrics(real);
		// The pixel size comes from the display's real metrics, width first.
		assertEquals(real.widthPixels + " x " + real.heightPixels, text(info, R.id.deviceinfo_txt_dimension_px));
		// Height in dp is pixels divided by density, rounded to nearest by adding 0.5: 1001 px at
		// density 1.5 gives 667.3 + 0.5, cast to 667; the width side uses the configuration's
		// screenWidthDp.
		int heightDp = (int) (real.heightPixels / info.getResources().getDisplayMetrics().density + 0.5);
		assertEquals(info.getResources().getConfiguration().screenWidthDp + " x " + heightDp,
				text(info, R.id.deviceinfo_txt_dimension_dip));
		// These texts match Robolectric's default configuration, which is mdpi with a normal
		// screen size.
		assertEquals("mdpi", text(info, R.id.deviceinfo_txt_resolution));
		assertEquals("Normal", text(info, R.id.deviceinfo_txt_size));

		info.findViewById(R.id.deviceinfo_img_share).performClick();
		Intent mail = mailIn(info);
		// The share mail has no recipient, so the mailto part is empty.
		assertEquals("", mail.getData().getSchemeSpecificPart());
		assertEquals("Device Information", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains(Build.MANUFACTURER + " " + Build.MODEL));
	}

	@Test
	public void feedbackFormOpensMailToSupport() {
		Activity feedback = open(BleTest.startHome().get(), 3, FeedbackActivity.class);
		type(feedback, R.id.feedback_edt_byName_Address, "Ann");
		type(feedback, R.id.feedback_edt_email, "ann.b@eu.mail.org");
		type(feedback, R.id.feedback_edt_feedback, "Works well");
		feedback.findViewById(R.id.feedback_rel_next).performClick();

		Intent mail = mailIn(feedback);
		// Feedback goes to the support address; the body is the feedback, a blank line, then the
		// name and the email.
		assertEquals("support@vendor.example", mail.getData().getSchemeSpecificPart());
		assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Works well\n\nAnn\nann.b@eu.mail.org", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void feedbackRefusesEachMissingOrBadField() {
		// Built directly rather than through the drawer, since only the form's checks are tested.
		Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		View submit = feedback.findViewById(R.id.feedback_rel_next);
		// Fields are checked in the order name, email, email format, feedback, and each click
		// reports only the first failure, so every step fills in one more field.
		submit.performClick();
		assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.feedback_edt_byName_Address, "Ann");
		submit.performClick();
		assertEquals("Please enter your email.", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.feedback_edt_email, "ann@mail");
		submit.performClick();
		// An address without a dot after the @, such as ann@mail, is refused as invalid.
		assertEquals("Please enter a valid email.", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.feedback_edt_email, "ann@mail.org");
		// Whitespace-only feedback counts as missing.
		type(feedback, R.id.feedback_edt_feedback, "   ");
		submit.performClick();
		assertEquals("Please enter your feedback.", ShadowToast.getTextOfLatestToast());
		// None of the refused submits started a mail chooser.
		assertNull(shadowOf(feedback).getNextStartedActivity());
	}

	@Test
	public void videoTutorialOpensTheVideoAndItsNewBadgeGoes() {
		HomeActivity home = BleTest.startHome().get();
		openDrawer(home);
		// The tutorial row carries a New badge until the video has been opened once.
		View badge = row(home, 5).findViewById(R.id.imgNew);
		assertEquals(View.VISIBLE, badge.getVisibility());

		Intent video = tap(home, 5);
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("https://youtu.be/0D5UR352f0w", video.getDataString());
		// Opening the video hides the badge at once and stores isTutorialNew as "true"; the
		// "false" passed as the default here would come back only if nothing had been stored.
		assertEquals(View.GONE, badge.getVisibility());
		assertEquals("true", AdvUtils.getStringFromPref(home, "isTutorialNew", "false"));
		ListView drawer = home.findViewById(R.id.home_list_drawer);
		// Binding the row again from scratch through the adapter shows that the badge state comes
		// from the stored flag, not just from the old view.
		View rebound = drawer.getAdapter().getView(5, null, drawer);
		assertEquals(View.GONE, rebound.findViewById(R.id.imgNew).getVisibility());
	}

	@Test
	public void aboutUsLicencesAndPrivacyOpenTheirLinks() {
		HomeActivity home = BleTest.startHome().get();
		Activity about = open(home, 7, AboutUsActivity.class);
		// The bottom bar opens a support mail; the website link opens the site over plain http.
		about.findViewById(R.id.about_us_rel_bottom).performClick();
		Intent mail = mailIn(about);
		assertEquals("support@vendor.example", mail.getData().getSchemeSpecificPart());
		assertEquals("Need support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		about.findViewById(R.id.about_us_websitelink).performClick();
		assertEquals("http://vendor.example", shadowOf(about).getNextStartedActivity().getDataString());

		Activity licences = open(home, 9, LicensesActivity.class);
		// Each link view is paired by index with the URL it must open, so the two arrays must keep
		// the same length and order.
		int[] links = {R.id.license_tv_altbeacon, R.id.license_tv_eddaystone, R.id.license_tv_ibeacon,
				R.id.license_tv_ZXing, R.id.license_tv_altbeacon_licenceLink, R.id.license_tv_altbeacon_licenceLink1,
				R.id.license_tv_zxing_desc1};
		String[] urls = {"https://altbeacon.github.io/android-beacon-library/", "https://github.com/google/eddystone",
				"https://altbeacon.github.io/android-beacon-library/beacon-transmitter.html",
				"https://github.com/journeyapps/zxing-android-embedded", "https://creativecommons.org/licenses/by-sa/4.0/",
				"https://opensource.org/licenses/Apache-2.0", "https://opensource.org/licenses/Apache-2.0"};
		for (int i = 0; i < links.length; i++) {
			licences.findViewById(links[i]).performClick();
			Intent view = shadowOf(licences).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(urls[i], view.getDataString());
		}

		// The privacy-policy row opens its document with ACTION_VIEW instead of one of the app's
		// screens.
		Intent policy = tap(home, 10);
		assertEquals(Intent.ACTION_VIEW, policy.getAction());
		assertEquals("https://www.vendor.example/appVersion/Privacy_Policy_BLEScanner.pdf", policy.getDataString());
	}

	@Test
	public void buySdkPageLoadsItsAssetAndSubmitOpensMail() throws Exception {
		Activity sdk = open(BleTest.startHome().get(), 8, BuyBLESdkActivity.class);
		WebView page = sdk.findViewById(R.id.wv_customizeBLESdkAndApp);
		// The WebView shadow records the last URL passed to loadUrl; stripping the asset prefix
		// gives the path to open through AssetManager.
		String url = shadowOf(page).getLastLoadedUrl();
		assertEquals("file:///android_asset/customizeBLE.html", url);
		try (InputStream in = sdk.getAssets().open(url.substring("file:///android_asset/".length()))) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
		}

		sdk.findViewById(R.id.buyBLESdk_rel_submit).performClick();
		Intent mail = mailIn(sdk);
		assertEquals("support@vendor.example", mail.getData().getSchemeSpecificPart());
		assertEquals("Looking for BLE SDK or Application Development", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	private static void openDrawer(HomeActivity home) {
		home.findViewById(R.id.home_img_menu).performClick();
		BleTest.idle();
	}

	private static View row(HomeActivity home, int position) {
		// setSelection scrolls the drawer so the row is laid out; children are counted from the
		// first visible one, so the position is offset by getFirstVisiblePosition.
		ListView drawer = home.findViewById(R.id.home_list_drawer);
		drawer.setSelection(position);
		ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
		return drawer.getChildAt(position - drawer.getFirstVisiblePosition());
	}

	/** Opens the drawer, taps the row as a user does and returns what the app started after the drawer's delay. */
	private static Intent tap(HomeActivity home, int position) {
		// Empties the queue of started intents so the intent returned below is the one this tap
		// caused.
		while (shadowOf(home).getNextStartedActivity() != null) {
			// drops what the start itself asked for
		}
		openDrawer(home);
		row(home, position).performClick();
		// 300 ms of main-looper time is run so the drawer's delayed start has happened before the
		// intent is read.
		ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
		return shadowOf(home).getNextStartedActivity();
	}

	private static Activity open(HomeActivity home, int position, Class<? extends Activity> screen) {
		// Fails unless the tap started the expected activity, then creates that activity from the
		// same intent so its extras reach it.
		Intent started = tap(home, position);
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	/** The mail intent inside the chooser the screen started. */
	private static Intent mailIn(Activity screen) {
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		// A screen that sends mail wraps it in a chooser; an ACTION_SENDTO intent with a mailto
		// data URI must be inside before it is returned.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		return mail;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void type(Activity screen, int id, String value) {
		((EditText) screen.findViewById(id)).setText(value);
	}
}
