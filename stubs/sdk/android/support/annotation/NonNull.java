// Stand-in for the support library's annotation (no support library is added).
package android.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
public @interface NonNull {
}
