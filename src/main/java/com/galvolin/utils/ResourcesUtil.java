/*
 * Assigns resource values to the public static fields of TR's nested classes and of GalvolinString
 * by reflection. initResourceFields walks each nested class of TR, treats the suffix of its class
 * name as the resource type, and resolves every field by name through Resources, falling back to
 * the app's own R class via findResourceClasses. It then fills GalvolinString fields with strings
 * whose ids were just written into TR's string class, so that pass must come after the first.
 */
package com.galvolin.utils;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 
 * 资源查找工具类.
 * 
 * 为TR中各内部类的字段以及GalvolinString中的字段赋值对应的资源.
 * 
 */
public final class ResourcesUtil {

    /**
     * Returns 0 when no resource of that name and type exists in the package, and callers take
     * that as the signal to try the R class fallback.
     */
    public static int getResourceId(final Resources res, final String packageName, final String resourceType, final String resourceName) {
        return res.getIdentifier(resourceName, resourceType, packageName);
    }

    /**
     * 给TR及GalvolinString中的字段赋值
     * 
     * @param c 用于查找资源的上下文
     * @throws RuntimeException 传入的Context的R资源类找不到时抛出此异常
     */
    public static void initResourceFields(final Context c) {
        final String TAG = "ResourcesUtil";
        final Resources res = c.getResources();
        final String packageName = c.getPackageName();

        // Built lazily on the first failed lookup and reused for later fields, so the R class is
        // reflected at most once per call when it is found.
        HashMap<String, Class<?>> resourceClasses = null;
        // Remembers TR's string class so the GalvolinString pass can read the ids stored into it
        // during this loop; it stays null if TR has no nested class named string.
        Class<?> stringRsClass = null;
        try {
            // 找出TR里面的所有内部类
            final Class<?>[] classes = TR.class.getClasses();
            for (final Class<?> classesItem : classes) {
                final String subClassName = classesItem.getName();
                // Nested class names look like "com.galvolin.utils.TR$string", so the part after
                // '$' ("string") is used as the resource type for the lookup.
                final String resourceType = subClassName.split("\\$")[1];
                // 需要单独提取出"string"类的调用
                if (resourceType.equals("string")) {
                    stringRsClass = classesItem;
                }
                final Field[] fields = classesItem.getFields();
                for (final Field field : fields) {
                    if (field.isSynthetic() || field.getName().equals("serialVersionUID")) {// 对于"serialVersionUID"和合成类 过滤掉
                        continue;
                    }
                    int resId = 0;
                    // 先按名称在当前包中查找资源id，找不到时再从应用的R类中读取
                    try {
                        resId = getResourceId(res, packageName, resourceType, field.getName());
                        // A zero id means getIdentifier found nothing, so the value is taken from
                        // the static int of the same name in R.<type> of the app's package.
                        if (resId == 0) {
                            if (resourceClasses == null) {
                                // If the app has no R class this yields null, so the map lookup
                                // below throws, the exception lands in the per-field catch, and
                                // the load is tried again for the next field.
                                resourceClasses = findResourceClasses(c);
                            }
                            final Class<?> rclass = resourceClasses.get(resourceType);
                            Debug.d(TAG, "init field " + field.getName() + " = " + resId + " , from " + resourceType);
                            final Field intField = rclass.getField(field.getName());
                            resId = intField.getInt(null);
                            Debug.d(TAG, "init field " + field.getName() + " = " + resId + " , from " + resourceType + " finish");
                        } else {
                            Debug.d(TAG, "init field " + field.getName() + " = " + resId + " , from " + resId);
                        }
                        // The fields are static, so the receiver is null; each field must be a
                        // non-final int for this assignment to succeed.
                        field.set(null, resId);

                    } catch (final Exception e) {
                        Debug.w(TAG, "res tivic_" + field.getName() + " not found");
                        Debug.w(e);
                    }
                }
            }
            // 为GalvolinString中的字段赋值对应的tivic_字符串资源
            final Field[] fields = GalvolinString.class.getFields();
            for (final Field field : fields) {
                if (field.isSynthetic() || field.getName().equals("serialVersionUID")) {
                    continue;
                }
                final Field stringField;
                try {
                    // Each GalvolinString field maps to a TR string field with a tivic_ prefix.
                    // For example, a field named title reads TR.string.tivic_title, whose id was
                    // assigned in the first pass, and stores the resolved text.
                    stringField = stringRsClass.getField("tivic_" + field.getName());
                    final int resId = stringField.getInt(null);
                    Debug.d(TAG, " init field " + field.getName() + " = " + res.getString(resId) + " , from " + res.getString(resId));
                    field.set(null, res.getString(resId));
                } catch (final Exception e) {
                    Debug.w(TAG, "string tivic_" + field.getName() + " not found");
                    Debug.w(e);
                }
            }
        } catch (final Exception e) {

            Debug.e(TAG, " init res error\uff1a");
            Debug.e(e);
            throw new RuntimeException("GalvolinPlatform Init Failed : Cannot find R class of Context : "
                    + c.getPackageName());
        }

    }

    /**
     * Maps each resource type to the matching nested class of <package>.R. For example,
     * com.example.R$drawable is stored under drawable. Returns null when that R class cannot be
     * loaded.
     */
    private static HashMap<String, Class<?>> findResourceClasses(final Context c) {
        final HashMap<String, Class<?>> resourceClasses;
        Class<?> rclass;
        try {
            rclass = Class.forName(c.getPackageName() + ".R");
        } catch (final ClassNotFoundException e) {
            return null;
        }

        final Class<?>[] classes = rclass.getClasses();
        resourceClasses = new HashMap<String, Class<?>>();
        for (int i = 0; i < classes.length; i++) {
            resourceClasses.put(classes[i].getName().split("\\$")[1], classes[i]);
        }
        return resourceClasses;
    }
}
