/*
 * Holds the generated integer resource ID of the anim_take_photo animation.
 */
package com.jallaza.common;

public final class R$anim {
    public static final int anim_take_photo = 2130771980;

    private R$anim() {}
}
