// Stand-in for pub.devrel.easypermissions.AfterPermissionGranted (EasyPermissions 1.x, which no
// Maven registry serves). Marks the method that EasyPermissions.onRequestPermissionsResult runs on
// its receivers once every permission asked with the request code value() is granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
  int value();
}
