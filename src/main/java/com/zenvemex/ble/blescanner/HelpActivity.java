/*
 * Builds a three-page ViewPager of help images, with a circle indicator and one text button that
 * reads Skip or Done. A page-change listener, plus one direct call for the first page, keeps the
 * button text tied to the current page. On Android 6 and later, the scanning permissions not yet
 * granted are requested. Their result only decides whether a toast is shown; closing the screen
 * does not wait on it.
 */
package com.zenvemex.ble.blescanner;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brinovex.main.ApiCompatHelper;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

/**
 * Pages through the help images. Skip closes the screen at any time; on the last page it reads
 * "Done". The scanning permissions that are not granted yet are asked for on opening.
 */
public class HelpActivity extends BaseFragmentActivity implements View.OnClickListener {

	/**
	 * onRequestPermissionsResult ignores results that arrive under any other code.
	 */
	private static final int PERMISSION_REQUEST_CODE = 1003;
	private static final int[] HELP_IMAGES = {R.drawable.help_1, R.drawable.help_2, R.drawable.help_3};

	private ViewPager pager;
	private CirclePageIndicator indicator;
	private TextView txtSkip;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help);

		initialization();
		// Runtime permissions and checkSelfPermission exist from API 23 (M); below that,
		// permissions are granted at install and nothing is asked.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkPermissions();
		}
	}

	private void initialization() {

		pager = (ViewPager) findViewById(R.id.pager);
		indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		txtSkip = (TextView) findViewById(R.id.Skip);

		// The indicator takes its pages from the pager's adapter, so the adapter is set before
		// setViewPager.
		pager.setAdapter(new HelpPagerAdapter());
		indicator.setViewPager(pager);
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateSkipText(position);
			}
		});
		// onPageSelected fires only when the page changes, so the first page's text is set here by
		// hand.
		updateSkipText(pager.getCurrentItem());
		txtSkip.setOnClickListener(this);
	}

	private void updateSkipText(int position) {

		// With three images, the last index is 2, so only the third page shows Done.
		txtSkip.setText(position == HELP_IMAGES.length - 1 ? R.string.strHelpDone : R.string.strHelpSkip);
	}

	@Override
	public void onClick(View v) {

		if (v == txtSkip) {
			finish();
		}
	}

	/**
	 * Scanning needs location on every level; Android 12 (API 31) adds the runtime Bluetooth
	 * permissions for scanning, connecting and advertising.
	 */
	private void checkPermissions() {

		ArrayList<String> permissions = new ArrayList<String>();
		permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			permissions.add(Manifest.permission.BLUETOOTH_SCAN);
			permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
			permissions.add(Manifest.permission.BLUETOOTH_ADVERTISE);
		}

		ArrayList<String> notGranted = new ArrayList<String>();
		for (String permission : permissions) {
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				notGranted.add(permission);
			}
		}
		if (!notGranted.isEmpty()) {
			// Only the missing permissions are requested, so when all are already granted no
			// system dialog appears.
			ApiCompatHelper.requestPermissions(this, notGranted.toArray(new String[0]), PERMISSION_REQUEST_CODE);
		}
	}

	/**
	 * A denial the user may still reverse gets a short explanation; the help pages stay usable.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == PERMISSION_REQUEST_CODE) {
			// Both array lengths bound the loop; an interrupted request can return empty arrays,
			// in which case nothing is shown.
			for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED
						&& ApiCompatHelper.shouldShowRequestPermissionRationale(this, permissions[i])) {
					// shouldShowRequestPermissionRationale is false after "don't ask again", so a
					// permanent denial shows nothing; break keeps it to one toast for several
					// denials.
					Toast.makeText(this, getString(R.string.strPermissionNeeded), Toast.LENGTH_LONG).show();
					break;
				}
			}
		}
	}

	/**
	 * One fragment_help view per image.
	 */
	private class HelpPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return HELP_IMAGES.length;
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			// instantiateItem returns the page view itself as the key, so an identity comparison
			// is enough.
			return view == object;
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			View page = LayoutInflater.from(HelpActivity.this).inflate(R.layout.fragment_help, container, false);
			ImageView imgHelp = (ImageView) page.findViewById(R.id.fragment_help_img);
			imgHelp.setImageResource(HELP_IMAGES[position]);
			// The adapter must add the page to the container itself, and destroyItem removes that
			// same view object.
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			container.removeView((View) object);
		}
	}
}
