/*
 * Pairs int arrays of attribute IDs with index constants that point into them, for reading view
 * attributes from XML. Code passes an array such as pagerIndicatorAttrs to
 * Context.obtainStyledAttributes and reads the returned TypedArray with the matching index
 * constant, so PagerIndicator_shape, which is 1, reads the attribute whose ID is
 * pagerIndicatorAttrs[1], 2130772008. Each prefix's indices cover 0 up to its array length minus
 * one with no gaps, so reordering an array without its constants would read the wrong attribute.
 */
package com.norrotix.android.show;

/**
 * Holds only static members and needs no instance.
 */
public final class R$styleable {
    /**
     * Indices 0 to 2 into cropImageViewAttrs; showThirds is 1 and showHandles is 2, so the index
     * order differs from the field order here.
     */
    public static final int CropImageView_highlightColor = 0;
    public static final int CropImageView_showHandles = 2;
    public static final int CropImageView_showThirds = 1;
    public static final int ImageViewCustom_ivRatio = 0;
    /**
     * ImageViewTag_isEditing reads imageViewTagAttrs[0], 2130772035, and imageShowModel reads [1],
     * 2130772036.
     */
    public static final int ImageViewTag_imageShowModel = 1;
    public static final int ImageViewTag_isEditing = 0;
    /**
     * The 22 PagerIndicator_ indices address pagerIndicatorAttrs, 0 for visibility through 21 for
     * unselected_padding_bottom; for example selected_padding_left is 14, reaching 2130772007 + 14
     * = 2130772021.
     */
    public static final int PagerIndicator_padding_bottom = 13;
    public static final int PagerIndicator_padding_left = 10;
    public static final int PagerIndicator_padding_right = 11;
    public static final int PagerIndicator_padding_top = 12;
    public static final int PagerIndicator_selected_color = 2;
    public static final int PagerIndicator_selected_drawable = 4;
    public static final int PagerIndicator_selected_height = 7;
    public static final int PagerIndicator_selected_padding_bottom = 17;
    public static final int PagerIndicator_selected_padding_left = 14;
    public static final int PagerIndicator_selected_padding_right = 15;
    public static final int PagerIndicator_selected_padding_top = 16;
    public static final int PagerIndicator_selected_width = 6;
    public static final int PagerIndicator_shape = 1;
    public static final int PagerIndicator_unselected_color = 3;
    public static final int PagerIndicator_unselected_drawable = 5;
    public static final int PagerIndicator_unselected_height = 9;
    public static final int PagerIndicator_unselected_padding_bottom = 21;
    public static final int PagerIndicator_unselected_padding_left = 18;
    public static final int PagerIndicator_unselected_padding_right = 19;
    public static final int PagerIndicator_unselected_padding_top = 20;
    public static final int PagerIndicator_unselected_width = 8;
    public static final int PagerIndicator_visibility = 0;
    /**
     * The 19 indices 0 to 18 address pullToRefreshAttrs; ptrMode is 4, so it reads
     * pullToRefreshAttrs[4], 2130771972.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * Single-entry arrays take only index 0: rlRatio reads relativeLayoutCustomAttrs[0], and
     * ImageViewCustom_ivRatio reads imageViewCustomAttrs[0].
     */
    public static final int RelativeLayoutCustom_rlRatio = 0;
    /**
     * Index 0 reads roundedImageViewAttrs[0], 16843037, the one entry in that array outside the
     * 2130771995 to 2130772002 run that the other eight indices use.
     */
    public static final int RoundedImageView_android_scaleType = 0;
    public static final int RoundedImageView_riv_border_color = 3;
    public static final int RoundedImageView_riv_border_width = 2;
    public static final int RoundedImageView_riv_corner_radius = 1;
    public static final int RoundedImageView_riv_mutate_background = 4;
    public static final int RoundedImageView_riv_oval = 5;
    public static final int RoundedImageView_riv_tile_mode = 6;
    public static final int RoundedImageView_riv_tile_mode_x = 7;
    public static final int RoundedImageView_riv_tile_mode_y = 8;
    /**
     * sliderLayoutAttrs has four entries, matched by indices from 0 for indicator_visibility to 3
     * for pager_animation_span.
     */
    public static final int SliderLayout_auto_cycle = 1;
    public static final int SliderLayout_indicator_visibility = 0;
    public static final int SliderLayout_pager_animation = 2;
    public static final int SliderLayout_pager_animation_span = 3;
    /**
     * Indices 0 to 7 read staggeredGridViewAttrs; column_count_landscape is 2, reading 2130771989.
     */
    public static final int StaggeredGridView_column_count = 0;
    public static final int StaggeredGridView_column_count_landscape = 2;
    public static final int StaggeredGridView_column_count_portrait = 1;
    public static final int StaggeredGridView_grid_paddingBottom = 7;
    public static final int StaggeredGridView_grid_paddingLeft = 4;
    public static final int StaggeredGridView_grid_paddingRight = 5;
    public static final int StaggeredGridView_grid_paddingTop = 6;
    public static final int StaggeredGridView_item_margin = 3;
    /**
     * Themes_SliderStyle reads themesAttrs[0], 2130772029, and PagerIndicatorStyle reads [1],
     * 2130772030.
     */
    public static final int Themes_PagerIndicatorStyle = 1;
    public static final int Themes_SliderStyle = 0;
    /**
     * Each array lists one attribute ID per index constant of its prefix; the lengths are 3, 1, 2,
     * 22, 19, 1, 9, 4, 8 and 2 in the order declared below.
     */
    public static final int[] cropImageViewAttrs = {2130772032, 2130772033, 2130772034};
    public static final int[] imageViewCustomAttrs = {2130772038};
    public static final int[] imageViewTagAttrs = {2130772035, 2130772036};
    public static final int[] pagerIndicatorAttrs = {2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028};
    public static final int[] pullToRefreshAttrs = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986};
    public static final int[] relativeLayoutCustomAttrs = {2130772037};
    public static final int[] roundedImageViewAttrs = {16843037, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002};
    public static final int[] sliderLayoutAttrs = {2130772003, 2130772004, 2130772005, 2130772006};
    public static final int[] staggeredGridViewAttrs = {2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994};
    public static final int[] themesAttrs = {2130772029, 2130772030};
}
