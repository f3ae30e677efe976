/*
 * Replacement for MultipleImageSelect's Constants: the intent keys and the selection limit.
 */
package com.darsh.multipleimageselect.helpers;

public class Constants {
    /** Extra naming how many images may be picked (the app passes 1). */
    public static final String INTENT_EXTRA_LIMIT = "type";
    /** Result extra: ArrayList of models.Image. */
    public static final String INTENT_EXTRA_IMAGES = "images";

    public static int limit = 1;
}
