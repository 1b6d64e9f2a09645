/*
 * Runs once per process before any activity. It stores itself in a static field for global access,
 * installs multidex, obtains the analytics instance, creates and opens the database helper, and
 * configures the shared image loader. A failure while getting analytics or preparing the database
 * is only printed, so startup continues.
 */
package com.zenvemex.ble.blescanner;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenvemex.ble.dbhelper.DBHelper;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

/*Class BleScannerApplication sets up Firebase analytics, the database helper and the image loader for the whole app.
 */
public class BleScannerApplication extends MultiDexApplication {

	private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Assigned at the start of onCreate; getINSTANCE returns null before that.
	 */
	private static BleScannerApplication INSTANCE;

	public DBHelper getDbhelper() {
		return dbhelper;
	}

	public void setDbhelper(DBHelper dbhelper) {
		this.dbhelper = dbhelper;
	}

	private DBHelper dbhelper;

	/**
	 * Gives code without a Context access to the application object, for example to reach the
	 * database helper.
	 */
	public static BleScannerApplication getINSTANCE(){
		return INSTANCE;
	}

	@Override
	public void onCreate() 
	{
		super.onCreate();
		INSTANCE = this;
		MultiDex.install(BleScannerApplication.this);

		try {
			// If this throws, mFirebaseAnalytics stays null and getDefaultTracker returns null.
			mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		} catch (Exception e) {
			e.printStackTrace();
		}


		dbhelper = new DBHelper(BleScannerApplication.this);
		try {
			// If createDataBase throws, openDataBase is skipped, so dbhelper is assigned but not
			// opened.
			dbhelper.createDataBase();
			dbhelper.openDataBase();
		} catch (Exception e) {
			e.printStackTrace();
		}

		initImageLoader(getApplicationContext());
	}
	

	/**
	 * Returns the shared {@link FirebaseAnalytics} instance,
	 * called from activities and fragments.
	 */
	synchronized public FirebaseAnalytics getDefaultTracker() {
		return mFirebaseAnalytics;
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		if(dbhelper!=null)dbhelper.close();
	}

	public static void initImageLoader(Context context) {
		// Configures the loader with 5 threads at priority 3, last-in-first-out task order, a
		// weak-reference memory cache and MD5-hashed disk cache file names.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple()).threadPoolSize(5)
				.threadPriority(3).memoryCache(new WeakMemoryCache())
				.discCacheFileNameGenerator(new Md5FileNameGenerator()).build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Takes no arguments, so it is an overload alongside Context.getDir(String, int). It returns
	 * the app's internal files directory.
	 */
	public File getDir()
	{
		return getFilesDir();
	}
}
