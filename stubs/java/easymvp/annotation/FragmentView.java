/** Stand-in for EasyMVP's @FragmentView: names the presenter class of a fragment. */
package easymvp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface FragmentView {
    Class<?>[] presenter();
}
