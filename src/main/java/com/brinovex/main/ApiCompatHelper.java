/*
 * Static forwarders that call registerReceiver with flags, requestPermissions and
 * shouldShowRequestPermissionRationale on a specific activity type and return the framework result
 * unchanged. Each overload takes the activity as its first argument, so the caller chooses which
 * activity receives the call. The class holds no state and cannot be instantiated.
 */
package com.brinovex.main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenvemex.ble.blescanner.AdvAddCharacteristicActivity;
import com.zenvemex.ble.blescanner.HelpActivity;
import com.zenvemex.ble.blescanner.HomeActivity;
import com.zenvemex.ble.blescanner.ListOfServicesActivity;
import com.zenvemex.ble.eddystone.EddystoneEIDTxActivity;

/** Delegates calls to newer framework APIs of the given activities. */
public final class ApiCompatHelper {
  /**
   * Returns whatever the activity's registerReceiver returns: the first sticky broadcast matching
   * the filter, or null when none exists. The flags are passed through untouched.
   */
  public static Intent registerReceiver(
      AdvAddCharacteristicActivity activity,
      BroadcastReceiver receiver,
      IntentFilter filter,
      int flags) {
    return activity.registerReceiver(receiver, filter, flags);
  }

  public static Intent registerReceiver(
      EddystoneEIDTxActivity activity,
      BroadcastReceiver receiver,
      IntentFilter filter,
      int flags) {
    return activity.registerReceiver(receiver, filter, flags);
  }

  public static Intent registerReceiver(
      HomeActivity activity, BroadcastReceiver receiver, IntentFilter filter, int flags) {
    return activity.registerReceiver(receiver, filter, flags);
  }

  public static Intent registerReceiver(
      ListOfServicesActivity activity,
      BroadcastReceiver receiver,
      IntentFilter filter,
      int flags) {
    return activity.registerReceiver(receiver, filter, flags);
  }

  /**
   * The request runs asynchronously. Its outcome reaches the activity's onRequestPermissionsResult
   * under the same requestCode, not this method.
   */
  public static void requestPermissions(
      HelpActivity activity, String[] permissions, int requestCode) {
    activity.requestPermissions(permissions, requestCode);
  }

  public static void requestPermissions(
      HomeActivity activity, String[] permissions, int requestCode) {
    activity.requestPermissions(permissions, requestCode);
  }

  /**
   * Returns the activity's own answer for this single permission. Nothing is cached here.
   */
  public static boolean shouldShowRequestPermissionRationale(HelpActivity activity, String permission) {
    return activity.shouldShowRequestPermissionRationale(permission);
  }

  public static boolean shouldShowRequestPermissionRationale(HomeActivity activity, String permission) {
    return activity.shouldShowRequestPermissionRationale(permission);
  }

  /**
   * The private constructor blocks instances, so the overloads are reached only statically.
   */
  private ApiCompatHelper() {}
}
