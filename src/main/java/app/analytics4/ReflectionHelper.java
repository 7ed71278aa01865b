/*
 * Calls public static methods on classes looked up by name at run time. invokeStatic takes the
 * parameter types from the caller. invokeStaticAuto works them out from the arguments, using
 * isPrimitiveHolder and toPrimitiveClass so that a boxed argument such as an Integer matches an
 * int parameter. No state is kept between calls.
 */
package app.analytics4;

import app.codec.StringCodec;

// 反射工具。
public class ReflectionHelper {

    /**
     * A null objArr means a no-argument call, and clsArr is then ignored. Calling with no trailing
     * arguments passes an empty array rather than null, so clsArr is still used and must then
     * describe zero parameters.
     */
    public static Object invokeStatic(String str, String str2, Class[] clsArr, Object... objArr) throws Exception {
        Class<?> cls = Class.forName(str);
        return objArr == null ? cls.getMethod(str2, new Class[0]).invoke(null, new Object[0]) : cls.getMethod(str2, clsArr).invoke(null, objArr);
    }

    public static Class toPrimitiveClass(Object obj) {
        // Maps each boxed wrapper to its primitive class, so 5 (an Integer) gives int.class and
        // true gives boolean.class. Any other object gives its runtime class, and a null obj
        // throws NullPointerException at getClass.
        return obj instanceof Integer ? Integer.TYPE : obj instanceof Float ? Float.TYPE : obj instanceof Double ? Double.TYPE : obj instanceof Long ? Long.TYPE : obj instanceof Short ? Short.TYPE : obj instanceof Boolean ? Boolean.TYPE : obj instanceof Byte ? Byte.TYPE : obj instanceof Character ? Character.TYPE : obj.getClass();
    }

    public static Object invokeStaticAuto(String str, String str2, Object... objArr) throws Exception {
        Class<?> cls = Class.forName(str);
        if (objArr == null) {
            return cls.getMethod(str2, new Class[0]).invoke(null, new Object[0]);
        }
        Class[] clsArr = new Class[objArr.length];
        // Every argument must be non-null, because its runtime class is read to build the lookup
        // signature.
        for (int i = 0; i < objArr.length; i++) {
            // 能还原基础类型时按基础类型匹配方法重载。
            clsArr[i] = isPrimitiveHolder(objArr[i]) ? toPrimitiveClass(objArr[i]) : objArr[i].getClass();
        }
        return cls.getMethod(str2, clsArr).invoke(null, objArr);
    }

    public static boolean isPrimitiveHolder(Object obj) {
        try {
            // Reads a public static field, named by a decoded string, from the argument's class
            // and reports whether that field holds a primitive Class. A missing field, a null obj
            // or a value that is not a Class lands in the catch and gives false.
            return ((Class) obj.getClass().getField(StringCodec.transform(new byte[] {}, new byte[] {})).get(null)).isPrimitive();
        } catch (Exception e) {
            return false;
        }
    }
}
