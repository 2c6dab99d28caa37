/*
 * Gives each style name an int ID for Android theme and style lookups. The 23 values fill
 * 2131230720 to 2131230742 with no gaps or repeats, but their order does not follow the field
 * names, which are listed alphabetically.
 */
package com.norrotix.android.show;

public final class R$style {
    /**
     * The three AndroidImageSlider_ IDs run 2131230722, 2131230723, 2131230724 in the order
     * Corner, Attractive, Magnifier, not their listed order.
     */
    public static final int AndroidImageSlider_Attractive_Rect_Blue = 2131230723;
    public static final int AndroidImageSlider_Corner_Oval_Orange = 2131230722;
    public static final int AndroidImageSlider_Magnifier_Oval_Black = 2131230724;
    /**
     * AppBaseTheme holds the lowest ID, 2131230720.
     */
    public static final int AppBaseTheme = 2131230720;
    public static final int AppHomeTheme = 2131230731;
    public static final int AppInnerActivity = 2131230741;
    public static final int AppInnerHome = 2131230742;
    public static final int AppRightTheme = 2131230734;
    public static final int AppTheme = 2131230721;
    public static final int AppTranTheme = 2131230732;
    public static final int Crop = 2131230725;
    public static final int Crop_ActionButton = 2131230727;
    public static final int Crop_ActionButtonText = 2131230728;
    public static final int Crop_ActionButtonText_Cancel = 2131230730;
    public static final int Crop_ActionButtonText_Done = 2131230729;
    public static final int Crop_DoneCancelBar = 2131230726;
    public static final int ProgressDialog = 2131230739;
    public static final int activity_home = 2131230733;
    public static final int activity_right = 2131230735;
    public static final int dialog = 2131230736;
    public static final int dialog_can_cannel = 2131230738;
    public static final int dialog_more = 2131230737;
    public static final int dialog_share = 2131230740;
}
