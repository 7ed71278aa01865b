package app.device2;

import java.lang.reflect.Method;

/**
 * Calls a method that the SDK hides, by class and method name, on a given object.
 */
public final class ReflectUtils {

    public static Object invokeMethod(Object target, String className, String methodName, Class<?>[] types, Object... args) throws Exception {
        Method method = Class.forName(className).getDeclaredMethod(methodName, types);
        method.setAccessible(true);
        return method.invoke(target, args);
    }
}
