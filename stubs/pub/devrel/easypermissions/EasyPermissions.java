// Stand-in for pub.devrel.easypermissions.EasyPermissions (EasyPermissions 1.x and 2.x are not
// served by a Maven registry; 3.x needs AndroidX). Written from the calls in life.dots: permission
// checks, requests from an Activity or a support Fragment, and dispatch of a request's result to
// the receivers' @AfterPermissionGranted methods. No rationale dialog is shown.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EasyPermissions {
  private EasyPermissions() {
  }

  /** Whether every one of perms is granted to context. */
  public static boolean hasPermissions(Context context, String... perms) {
    for (String perm : perms) {
      if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /** Asks for perms; the result comes to the activity's onRequestPermissionsResult. */
  public static void requestPermissions(Activity activity, String rationale, int requestCode,
      String... perms) {
    ActivityCompat.requestPermissions(activity, perms, requestCode);
  }

  /** Asks for perms; the result comes to the fragment's onRequestPermissionsResult. */
  public static void requestPermissions(Fragment fragment, String rationale, int requestCode,
      String... perms) {
    fragment.requestPermissions(perms, requestCode);
  }

  /**
   * When every asked permission was granted, runs each receiver's methods (of its class and
   * superclasses, private ones included) annotated with @AfterPermissionGranted(requestCode).
   */
  public static void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults, Object... receivers) {
    if (permissions.length == 0) {
      return;
    }
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        return;
      }
    }
    for (Object receiver : receivers) {
      for (Class<?> type = receiver.getClass(); type != null; type = type.getSuperclass()) {
        for (Method method : type.getDeclaredMethods()) {
          AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
          if (annotation == null || annotation.value() != requestCode) {
            continue;
          }
          if (method.getParameterTypes().length != 0) {
            throw new IllegalStateException(
                "@AfterPermissionGranted method must take no arguments: " + method);
          }
          try {
            method.setAccessible(true);
            method.invoke(receiver);
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
          }
        }
      }
    }
  }
}
