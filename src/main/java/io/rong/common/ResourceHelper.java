/*
 * Looks up resource identifiers by name at runtime for the package stored by init. init must run
 * first: until then resources is null and every getter except getStyleableId fails with a
 * NullPointerException. Each getter passes the name, one of the type constants and the package to
 * Resources.getIdentifier, which returns 0 when no such resource exists. getStyleableId instead
 * reads a static int from the package's generated R.styleable class by reflection.
 */
package io.rong.common;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceHelper {

    /**
     * Resource type names as getIdentifier expects them; getLayoutId("main") asks for type layout
     * and so yields the id R.layout.main holds.
     */
    public static final String animType = "anim";
    public static final String animatorType = "animator";
    public static final String interpolatorType ="interpolator";
    public static final String menuType = "menu";
    public static final String mipmapType = "mipmap";
    public static final String arrayType = "array";
    public static final String boolType = "bool";
    /**
     * String arrays share the array type with other arrays, so getStringArrayId and getArrayId
     * return the same id for a given name.
     */
    public static final String stringArrayType = "array";
    public static final String attrType = "attr";
    public static final String colorType = "color";
    public static final String dimenType = "dimen";
    public static final String drawableType = "drawable";
    public static final String idType = "id";
    public static final String layoutType = "layout";
    public static final String rawType = "raw";
    public static final String stringType = "string";
    public static final String styleType = "style";
    public static final String xmlType = "xml";
    public static final String styleableType = "styleable";

    /**
     * Set only by init; being public and static, every lookup uses whatever context init saw last.
     */
    public static String packageName;
    public static Resources resources;

    /**
     * Private so the class is used only through its static members.
     */
    private ResourceHelper() {}

    public static void init(Context context) {
        packageName = context.getPackageName();
        resources = context.getResources();
    }

    public static int getAnimatorId(String resource) {
        return resources.getIdentifier(resource, animatorType, packageName);
    }

    public static int getArrayId(String resource) {
        return resources.getIdentifier(resource, arrayType, packageName);
    }

    public static int getAttrId(String resource) {
        return resources.getIdentifier(resource, attrType, packageName);
    }

    public static int getBoolId(String resource) {
        return resources.getIdentifier(resource, boolType, packageName);
    }

    public static int getColorId(String resource) {
        return resources.getIdentifier(resource, colorType, packageName);
    }

    public static int getDimenId(String resource) {
        return resources.getIdentifier(resource, dimenType, packageName);
    }

    public static int getDrawableId(String resource) {
        return resources.getIdentifier(resource, drawableType, packageName);
    }

    /**
     * Looks up an id resource, such as one declared with @+id in a layout.
     */
    public static int getIdId(String resource) {
        return resources.getIdentifier(resource, idType, packageName);
    }

    public static int getInterpolatorId(String resource) {
        return resources.getIdentifier(resource, interpolatorType, packageName);
    }

    public static int getLayoutId(String resource) {
        return resources.getIdentifier(resource, layoutType, packageName);
    }

    public static int getMenuId(String resource) {
        return resources.getIdentifier(resource, menuType, packageName);
    }

    public static int getMipmapId(String resource) {
        return resources.getIdentifier(resource, mipmapType, packageName);
    }

    public static int getRawId(String resource) {
        return resources.getIdentifier(resource, rawType, packageName);
    }

    public static int getStringArrayId(String resource) {
        return resources.getIdentifier(resource, stringArrayType, packageName);
    }

    public static int getStringId(String resource) {
        return resources.getIdentifier(resource, stringType, packageName);
    }

    public static int getStyleId(String resource) {
        return resources.getIdentifier(resource, styleType, packageName);
    }

    /** Styleables are no runtime resource type: the index is read from the package's R.styleable. */
    public static int getStyleableId(String resource) {
        try {
            // For packageName pkg and name Foo_bar this loads pkg.R$styleable and returns its int
            // field Foo_bar; a styleable array field such as Foo is an int[], so getInt throws
            // IllegalArgumentException for it.
            return Class.forName(packageName + ".R$" + styleableType).getField(resource).getInt(null);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            // A missing class or field, a field that is not an int, or a call before init (which
            // looks for null.R$styleable) all end here as 0, the same value getIdentifier uses for
            // not found.
            return 0;
        }
    }

    public static int getXmlId(String resource) {
        return resources.getIdentifier(resource, xmlType, packageName);
    }

    public static int getAnimId(String resource) {
        return resources.getIdentifier(resource, animType, packageName);
    }
}
