// Stand-in for CC: Tweaked's @LuaFunction: marks a peripheral method that computers may call by name,
// run on the computer's thread or, with mainThread, on the server's.
package dan200.computercraft.api.lua;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LuaFunction {
    boolean mainThread() default false;
}
