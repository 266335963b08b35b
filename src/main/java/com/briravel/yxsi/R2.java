/*
 * Holds Android resource identifiers as plain int constants, sorted into eight nested classes by
 * resource kind: attr, bool, color, dimen, drawable, id, integer and string. No methods,
 * initializers or state exist here. Callers read a constant such as R2.id.title and pass the
 * number wherever the platform expects a resource of that kind. The support annotation on each
 * field lets Android lint report an int used as the wrong kind, for example a string identifier
 * passed where a drawable is expected. The value ranges of the eight classes do not overlap, so a
 * single number can belong to only one of them.
 */
package com.briravel.yxsi;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * R2 itself declares no fields or methods, so every constant is reached through a two-part path
 * such as R2.string.app_name, and being final it cannot be extended. The nested classes are listed
 * in name order, but their smallest values rise in a different order: attr starts at 2130771968,
 * drawable at 2130837504, string at 2131165184, id at 2131230720, bool at 2131296256, dimen at
 * 2131361792, integer at 2131492864 and color at 2131558400. Each class's largest value is below
 * the next class's smallest one, which is why a value identifies its class. Every field is a
 * static final int initialized with a literal, so the value counts as a compile-time constant.
 */
public final class R2 {
    /**
     * Attribute identifiers: 279 fields whose values run from 2130771968 (centered) to 2130772246
     * (autoLoadMore), a span that also holds exactly 279 integers. Fields are arranged by name,
     * not by value, so neighbouring lines rarely hold neighbouring numbers. For example,
     * actionBarDivider (2130772031) is listed before actionBarPopupTheme (2130772025) even though
     * its value is larger. Because these are compile-time constants, Java copies the numbers into
     * every class compiled against them. After a value changes here, those classes keep the old
     * number until they are recompiled.
     */
    public static final class attr {
        /**
         * The eleven actionBar fields fall between 2130772020 (actionBarTabStyle) and 2130772032
         * (actionBarItemBackground). The two actionOverflow fields, at 2130772023 and 2130772024,
         * sit inside that stretch, so a numeric range test cannot pick out a single name prefix.
         * Code that needs to tell these fields apart has to compare exact constants. It cannot
         * rely on position within a range.
         */
        @AttrRes
        public static final int actionBarDivider = 2130772031;
        @AttrRes
        public static final int actionBarItemBackground = 2130772032;
        @AttrRes
        public static final int actionBarPopupTheme = 2130772025;
        @AttrRes
        public static final int actionBarSize = 2130772030;
        @AttrRes
        public static final int actionBarSplitStyle = 2130772027;
        @AttrRes
        public static final int actionBarStyle = 2130772026;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130772021;
        @AttrRes
        public static final int actionBarTabStyle = 2130772020;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130772022;
        @AttrRes
        public static final int actionBarTheme = 2130772028;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130772029;
        @AttrRes
        public static final int actionButtonStyle = 2130772057;
        @AttrRes
        public static final int actionDropDownStyle = 2130772053;
        /**
         * actionLayout, actionViewClass and actionProviderClass hold three consecutive values,
         * 2130772145 to 2130772147, with showAsAction just below at 2130772144. The similarly
         * named actionButtonStyle sits 88 lower, at 2130772057. Sharing a name prefix therefore
         * says nothing about how close two values are.
         */
        @AttrRes
        public static final int actionLayout = 2130772145;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130772033;
        @AttrRes
        public static final int actionMenuTextColor = 2130772034;
        /**
         * The thirteen actionMode fields together take every value from 2130772035 to 2130772047.
         * actionModeStyle is the lowest and actionModePopupWindowStyle the highest. In name order,
         * actionModeBackground comes first, yet its value, 2130772037, is only third among the
         * group.
         */
        @AttrRes
        public static final int actionModeBackground = 2130772037;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130772036;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130772039;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130772041;
        @AttrRes
        public static final int actionModeCutDrawable = 2130772040;
        @AttrRes
        public static final int actionModeFindDrawable = 2130772045;
        @AttrRes
        public static final int actionModePasteDrawable = 2130772042;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130772047;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130772043;
        @AttrRes
        public static final int actionModeShareDrawable = 2130772044;
        @AttrRes
        public static final int actionModeSplitBackground = 2130772038;
        @AttrRes
        public static final int actionModeStyle = 2130772035;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130772046;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130772023;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130772024;
        @AttrRes
        public static final int actionProviderClass = 2130772147;
        @AttrRes
        public static final int actionViewClass = 2130772146;
        @AttrRes
        public static final int activityChooserViewStyle = 2130772065;
        /**
         * alertDialogStyle (2130772099), alertDialogButtonGroupStyle, alertDialogCenterButtons and
         * alertDialogTheme (2130772102) hold four consecutive values. textColorAlertDialogListItem
         * follows at 2130772103, and the three buttonBar Positive, Negative and Neutral style
         * fields follow at 2130772104 to 2130772106.
         */
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130772100;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130772101;
        @AttrRes
        public static final int alertDialogStyle = 2130772099;
        @AttrRes
        public static final int alertDialogTheme = 2130772102;
        /**
         * allowStacking is 2130772120. The next five values, 2130772121 to 2130772125, belong to
         * fillColor, pageColor, radius, snap and strokeColor, which appear far apart in the
         * listing because the listing is sorted by name.
         */
        @AttrRes
        public static final int allowStacking = 2130772120;
        /**
         * arrowHeadLength (2130772132) is part of an eight-value run from 2130772128 to
         * 2130772135. In value order the run is: color, spinBars, drawableSize, gapBetweenBars,
         * arrowHeadLength, arrowShaftLength, barLength and thickness.
         */
        @AttrRes
        public static final int arrowHeadLength = 2130772132;
        @AttrRes
        public static final int arrowShaftLength = 2130772133;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130772107;
        /**
         * autoLoadMore has the largest attr value, 2130772246, one above autoRefresh (2130772245).
         * isHeightMatchParent (2130772243) and isWidthMatchParent (2130772244) lie just below
         * those two.
         */
        @AttrRes
        public static final int autoLoadMore = 2130772246;
        @AttrRes
        public static final int autoRefresh = 2130772245;
        /**
         * background is 2130771984, with backgroundStacked at 2130771985 and backgroundSplit at
         * 2130771986. backgroundTint (2130772235) is 251 higher than background despite the shared
         * prefix, and backgroundTintMode follows it at 2130772236.
         */
        @AttrRes
        public static final int background = 2130771984;
        @AttrRes
        public static final int backgroundSplit = 2130771986;
        @AttrRes
        public static final int backgroundStacked = 2130771985;
        @AttrRes
        public static final int backgroundTint = 2130772235;
        @AttrRes
        public static final int backgroundTintMode = 2130772236;
        @AttrRes
        public static final int barLength = 2130772134;
        @AttrRes
        public static final int borderlessButtonStyle = 2130772062;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130772059;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130772105;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130772106;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130772104;
        @AttrRes
        public static final int buttonBarStyle = 2130772058;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130772003;
        /**
         * buttonSize, colorScheme and scopeUris take 2130772193 to 2130772195, between
         * submitBackground (2130772192) and track (2130772196). The button-prefixed fields listed
         * nearby, such as buttonStyle at 2130772108, are far from it in value.
         */
        @AttrRes
        public static final int buttonSize = 2130772193;
        @AttrRes
        public static final int buttonStyle = 2130772108;
        @AttrRes
        public static final int buttonStyleSmall = 2130772109;
        /**
         * buttonTint (2130772126) and buttonTintMode (2130772127) are adjacent in value. Directly
         * above them comes the attr field named color at 2130772128.
         */
        @AttrRes
        public static final int buttonTint = 2130772126;
        @AttrRes
        public static final int buttonTintMode = 2130772127;
        /**
         * centered holds the smallest attr value, 2130771968. The next six values belong to
         * drawerArrowStyle, height, isLightTheme, selectedColor, strokeWidth and title, up to
         * 2130771974. R2.bool.default_circle_indicator_centered (2131296264) is a separate
         * constant of another class.
         */
        @AttrRes
        public static final int centered = 2130771968;
        @AttrRes
        public static final int checkboxStyle = 2130772110;
        @AttrRes
        public static final int checkedTextViewStyle = 2130772111;
        /**
         * circleCrop (2130772143) comes directly after imageAspectRatio (2130772142), which
         * follows imageAspectRatioAdjust (2130772141). showAsAction sits right above, at
         * 2130772144.
         */
        @AttrRes
        public static final int circleCrop = 2130772143;
        /**
         * clipPadding opens an eleven-value run, 2130772203 to 2130772213. In value order it
         * continues with footerColor, footerLineHeight, footerIndicatorStyle,
         * footerIndicatorHeight, footerIndicatorUnderlinePadding, footerPadding, linePosition,
         * selectedBold, titlePadding and topPadding.
         */
        @AttrRes
        public static final int clipPadding = 2130772203;
        /**
         * closeIcon (2130772184) belongs to a thirteen-value run from layout (2130772180) to
         * submitBackground (2130772192). voiceIcon (2130772188) comes before commitIcon
         * (2130772189) there, even though commitIcon is listed earlier by name.
         */
        @AttrRes
        public static final int closeIcon = 2130772184;
        @AttrRes
        public static final int closeItemLayout = 2130772000;
        @AttrRes
        public static final int collapseContentDescription = 2130772223;
        @AttrRes
        public static final int collapseIcon = 2130772222;
        /**
         * The attr field color (2130772128) must be written as R2.attr.color. The bare path
         * R2.color names the nested class of color resources, not an int. An import of R2.attr.*
         * therefore lets color refer to this field only where the nested class is not also in
         * scope.
         */
        @AttrRes
        public static final int color = 2130772128;
        /**
         * R2.attr.colorAccent (2130772092) and R2.color.colorAccent (2131558418) share a simple
         * name but are unrelated constants of different classes. Swapping one for the other
         * compiles, since both are int, and lint can flag the swap only through the different
         * annotations. The colorPrimary-to-controlBackground attrs take 2130772090 to 2130772098.
         */
        @AttrRes
        public static final int colorAccent = 2130772092;
        @AttrRes
        public static final int colorButtonNormal = 2130772096;
        @AttrRes
        public static final int colorControlActivated = 2130772094;
        @AttrRes
        public static final int colorControlHighlight = 2130772095;
        @AttrRes
        public static final int colorControlNormal = 2130772093;
        /**
         * R2.attr.colorPrimary is 2130772090 and R2.attr.colorPrimaryDark is 2130772091. The color
         * class has fields of the same names at 2131558420 and 2131558421. Code that imports both
         * nested classes must qualify these names to say which one it means.
         */
        @AttrRes
        public static final int colorPrimary = 2130772090;
        @AttrRes
        public static final int colorPrimaryDark = 2130772091;
        @AttrRes
        public static final int colorScheme = 2130772194;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130772097;
        @AttrRes
        public static final int commitIcon = 2130772189;
        /**
         * The four contentInset fields take 2130771994 to 2130771997. contentInsetStart is lowest
         * although it is listed last of the four, and contentInsetEnd, Left and Right follow in
         * that value order. elevation (2130771998) and popupTheme (2130771999) come next.
         */
        @AttrRes
        public static final int contentInsetEnd = 2130771995;
        @AttrRes
        public static final int contentInsetLeft = 2130771996;
        @AttrRes
        public static final int contentInsetRight = 2130771997;
        @AttrRes
        public static final int contentInsetStart = 2130771994;
        @AttrRes
        public static final int controlBackground = 2130772098;
        @AttrRes
        public static final int customNavigationLayout = 2130771987;
        @AttrRes
        public static final int defaultQueryHint = 2130772183;
        @AttrRes
        public static final int dialogPreferredPadding = 2130772051;
        @AttrRes
        public static final int dialogTheme = 2130772050;
        /**
         * displayOptions (2130771977) sits one above navigationMode (2130771976). subtitle,
         * titleTextStyle and subtitleTextStyle continue the run up to 2130771980.
         */
        @AttrRes
        public static final int displayOptions = 2130771977;
        @AttrRes
        public static final int divider = 2130771983;
        @AttrRes
        public static final int dividerHorizontal = 2130772064;
        @AttrRes
        public static final int dividerPadding = 2130772140;
        @AttrRes
        public static final int dividerVertical = 2130772063;
        @AttrRes
        public static final int drawableSize = 2130772130;
        @AttrRes
        public static final int drawerArrowStyle = 2130771969;
        @AttrRes
        public static final int dropDownListViewStyle = 2130772082;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130772054;
        @AttrRes
        public static final int editTextBackground = 2130772071;
        @AttrRes
        public static final int editTextColor = 2130772070;
        @AttrRes
        public static final int editTextStyle = 2130772112;
        @AttrRes
        public static final int elevation = 2130771998;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130772002;
        /**
         * fadeDelay is 2130772230. fades (2130772229) and fadeLength (2130772231) sit on either
         * side of it, and paddingStart, paddingEnd and theme follow at 2130772232 to 2130772234.
         */
        @AttrRes
        public static final int fadeDelay = 2130772230;
        @AttrRes
        public static final int fadeLength = 2130772231;
        @AttrRes
        public static final int fades = 2130772229;
        @AttrRes
        public static final int fillColor = 2130772121;
        @AttrRes
        public static final int footerColor = 2130772204;
        @AttrRes
        public static final int footerIndicatorHeight = 2130772207;
        @AttrRes
        public static final int footerIndicatorStyle = 2130772206;
        @AttrRes
        public static final int footerIndicatorUnderlinePadding = 2130772208;
        @AttrRes
        public static final int footerLineHeight = 2130772205;
        @AttrRes
        public static final int footerPadding = 2130772209;
        @AttrRes
        public static final int gapBetweenBars = 2130772131;
        @AttrRes
        public static final int gapWidth = 2130772137;
        @AttrRes
        public static final int goIcon = 2130772185;
        /**
         * height (2130771970) is the third-smallest attr value, after centered and
         * drawerArrowStyle. No field of the same name exists in dimen, so a size lookup cannot
         * reuse this name there.
         */
        @AttrRes
        public static final int height = 2130771970;
        @AttrRes
        public static final int hideOnContentScroll = 2130771993;
        @AttrRes
        public static final int homeAsUpIndicator = 2130772056;
        @AttrRes
        public static final int homeLayout = 2130771988;
        /**
         * R2.attr.icon (2130771981) and R2.id.icon (2131230797) are different constants of
         * different kinds. With static imports of both classes the bare name icon is ambiguous and
         * must be qualified.
         */
        @AttrRes
        public static final int icon = 2130771981;
        @AttrRes
        public static final int iconifiedByDefault = 2130772181;
        @AttrRes
        public static final int imageAspectRatio = 2130772142;
        @AttrRes
        public static final int imageAspectRatioAdjust = 2130772141;
        @AttrRes
        public static final int imageButtonStyle = 2130772072;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130771990;
        @AttrRes
        public static final int initialActivityCount = 2130772001;
        @AttrRes
        public static final int isHeightMatchParent = 2130772243;
        @AttrRes
        public static final int isLightTheme = 2130771971;
        @AttrRes
        public static final int isWidthMatchParent = 2130772244;
        @AttrRes
        public static final int itemPadding = 2130771992;
        /**
         * R2.attr.layout is 2130772180, well above layoutManager (2130772155). layoutManager,
         * spanCount, reverseLayout and stackFromEnd hold four consecutive values, 2130772155 to
         * 2130772158.
         */
        @AttrRes
        public static final int layout = 2130772180;
        @AttrRes
        public static final int layoutManager = 2130772155;
        @AttrRes
        public static final int linePosition = 2130772210;
        @AttrRes
        public static final int lineWidth = 2130772136;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130772089;
        @AttrRes
        public static final int listDividerAlertDialog = 2130772052;
        @AttrRes
        public static final int listItemLayout = 2130772007;
        @AttrRes
        public static final int listLayout = 2130772004;
        @AttrRes
        public static final int listPopupWindowStyle = 2130772083;
        @AttrRes
        public static final int listPreferredItemHeight = 2130772077;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130772079;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130772078;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130772080;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130772081;
        /**
         * R2.attr.logo is 2130771982, while R2.id.logo is 2131230975 and attr logoDescription is
         * 2130772226. Only the qualified path tells the three apart.
         */
        @AttrRes
        public static final int logo = 2130771982;
        /**
         * logoDescription (2130772226) belongs to a run from maxButtonHeight (2130772221) to
         * subtitleTextColor (2130772228). In value order that run holds collapseIcon,
         * collapseContentDescription, navigationIcon, navigationContentDescription,
         * logoDescription and titleTextColor.
         */
        @AttrRes
        public static final int logoDescription = 2130772226;
        @AttrRes
        public static final int maxButtonHeight = 2130772221;
        @AttrRes
        public static final int measureWithLargestChild = 2130772138;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130772005;
        @AttrRes
        public static final int navigationContentDescription = 2130772225;
        @AttrRes
        public static final int navigationIcon = 2130772224;
        @AttrRes
        public static final int navigationMode = 2130771976;
        @AttrRes
        public static final int overlapAnchor = 2130772149;
        @AttrRes
        public static final int paddingEnd = 2130772233;
        @AttrRes
        public static final int paddingStart = 2130772232;
        @AttrRes
        public static final int pageColor = 2130772122;
        @AttrRes
        public static final int panelBackground = 2130772086;
        @AttrRes
        public static final int panelMenuListTheme = 2130772088;
        @AttrRes
        public static final int panelMenuListWidth = 2130772087;
        @AttrRes
        public static final int popupMenuStyle = 2130772068;
        @AttrRes
        public static final int popupTheme = 2130771999;
        @AttrRes
        public static final int popupWindowStyle = 2130772069;
        @AttrRes
        public static final int preserveIconSpacing = 2130772148;
        /**
         * progress (2130772154) follows overlapAnchor, state_above_anchor, showType, textColor and
         * textSize, which take 2130772149 to 2130772153.
         */
        @AttrRes
        public static final int progress = 2130772154;
        @AttrRes
        public static final int progressBarPadding = 2130771991;
        @AttrRes
        public static final int progressBarStyle = 2130771989;
        @AttrRes
        public static final int queryBackground = 2130772191;
        @AttrRes
        public static final int queryHint = 2130772182;
        @AttrRes
        public static final int radioButtonStyle = 2130772113;
        @AttrRes
        public static final int radius = 2130772123;
        @AttrRes
        public static final int ratingBarStyle = 2130772114;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130772115;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130772116;
        @AttrRes
        public static final int reverseLayout = 2130772157;
        /**
         * The twelve riv_ fields take every value from 2130772168 (riv_corner_radius) to
         * 2130772179 (riv_tile_mode_y). riv_border_color is listed first but holds the seventh of
         * those values, 2130772174. The four corner fields go top_left, top_right, bottom_left,
         * bottom_right at 2130772169 to 2130772172.
         */
        @AttrRes
        public static final int riv_border_color = 2130772174;
        @AttrRes
        public static final int riv_border_width = 2130772173;
        @AttrRes
        public static final int riv_corner_radius = 2130772168;
        @AttrRes
        public static final int riv_corner_radius_bottom_left = 2130772171;
        @AttrRes
        public static final int riv_corner_radius_bottom_right = 2130772172;
        @AttrRes
        public static final int riv_corner_radius_top_left = 2130772169;
        @AttrRes
        public static final int riv_corner_radius_top_right = 2130772170;
        @AttrRes
        public static final int riv_mutate_background = 2130772175;
        @AttrRes
        public static final int riv_oval = 2130772176;
        @AttrRes
        public static final int riv_tile_mode = 2130772177;
        @AttrRes
        public static final int riv_tile_mode_x = 2130772178;
        @AttrRes
        public static final int riv_tile_mode_y = 2130772179;
        /**
         * The nine rollviewpager_ fields take 2130772159 to 2130772167. Their value order differs
         * from their listing: rollviewpager_hint_mode is lowest, and
         * rollviewpager_hint_paddingRight (2130772161) comes before rollviewpager_hint_paddingLeft
         * (2130772162).
         */
        @AttrRes
        public static final int rollviewpager_hint_alpha = 2130772167;
        @AttrRes
        public static final int rollviewpager_hint_color = 2130772166;
        @AttrRes
        public static final int rollviewpager_hint_gravity = 2130772160;
        @AttrRes
        public static final int rollviewpager_hint_mode = 2130772159;
        @AttrRes
        public static final int rollviewpager_hint_paddingBottom = 2130772164;
        @AttrRes
        public static final int rollviewpager_hint_paddingLeft = 2130772162;
        @AttrRes
        public static final int rollviewpager_hint_paddingRight = 2130772161;
        @AttrRes
        public static final int rollviewpager_hint_paddingTop = 2130772163;
        @AttrRes
        public static final int rollviewpager_play_delay = 2130772165;
        @AttrRes
        public static final int scopeUris = 2130772195;
        @AttrRes
        public static final int searchHintIcon = 2130772187;
        @AttrRes
        public static final int searchIcon = 2130772186;
        @AttrRes
        public static final int searchViewStyle = 2130772076;
        @AttrRes
        public static final int seekBarStyle = 2130772117;
        @AttrRes
        public static final int selectableItemBackground = 2130772060;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130772061;
        @AttrRes
        public static final int selectedBold = 2130772211;
        @AttrRes
        public static final int selectedColor = 2130771972;
        @AttrRes
        public static final int showAsAction = 2130772144;
        @AttrRes
        public static final int showDividers = 2130772139;
        @AttrRes
        public static final int showText = 2130772202;
        @AttrRes
        public static final int showType = 2130772151;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130772006;
        @AttrRes
        public static final int snap = 2130772124;
        @AttrRes
        public static final int spanCount = 2130772156;
        @AttrRes
        public static final int spinBars = 2130772129;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130772055;
        @AttrRes
        public static final int spinnerStyle = 2130772118;
        @AttrRes
        public static final int splitTrack = 2130772201;
        @AttrRes
        public static final int srcCompat = 2130772008;
        @AttrRes
        public static final int stackFromEnd = 2130772158;
        /**
         * state_above_anchor (2130772150) is written in underscore form among camel-case
         * neighbours. Code must use the name exactly as declared, since Java names are case- and
         * underscore-sensitive.
         */
        @AttrRes
        public static final int state_above_anchor = 2130772150;
        @AttrRes
        public static final int strokeColor = 2130772125;
        @AttrRes
        public static final int strokeWidth = 2130771973;
        @AttrRes
        public static final int submitBackground = 2130772192;
        @AttrRes
        public static final int subtitle = 2130771978;
        @AttrRes
        public static final int subtitleTextAppearance = 2130772215;
        @AttrRes
        public static final int subtitleTextColor = 2130772228;
        @AttrRes
        public static final int subtitleTextStyle = 2130771980;
        @AttrRes
        public static final int suggestionRowLayout = 2130772190;
        @AttrRes
        public static final int switchMinWidth = 2130772199;
        @AttrRes
        public static final int switchPadding = 2130772200;
        @AttrRes
        public static final int switchStyle = 2130772119;
        @AttrRes
        public static final int switchTextAppearance = 2130772198;
        /**
         * textAllCaps (2130772009) sits between srcCompat (2130772008) and windowActionBar
         * (2130772010). Other text-related attrs such as textColor (2130772152) are far from it in
         * value.
         */
        @AttrRes
        public static final int textAllCaps = 2130772009;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130772048;
        @AttrRes
        public static final int textAppearanceListItem = 2130772084;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130772085;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130772074;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130772073;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130772049;
        /**
         * R2.attr.textColor is 2130772152 and textSize is 2130772153. Neither has a counterpart of
         * the same name in the color or dimen class.
         */
        @AttrRes
        public static final int textColor = 2130772152;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130772103;
        @AttrRes
        public static final int textColorSearchUrl = 2130772075;
        @AttrRes
        public static final int textSize = 2130772153;
        /**
         * theme (2130772234) is the last of a run that starts at fades (2130772229). It comes just
         * before backgroundTint at 2130772235.
         */
        @AttrRes
        public static final int theme = 2130772234;
        @AttrRes
        public static final int thickness = 2130772135;
        @AttrRes
        public static final int thumbTextPadding = 2130772197;
        /**
         * R2.attr.title (2130771974) and R2.id.title (2131230798) share a simple name but lie in
         * disjoint ranges, so a value read at run time shows which of the two it is.
         * R2.string.title_activity_main (2131165344) is a third, unrelated constant.
         */
        @AttrRes
        public static final int title = 2130771974;
        /**
         * The five titleMargin fields take 2130772216 to 2130772220 in the order titleMargins,
         * Start, End, Top, Bottom. titleTextAppearance (2130772214) and subtitleTextAppearance
         * (2130772215) sit just below that run.
         */
        @AttrRes
        public static final int titleMarginBottom = 2130772220;
        @AttrRes
        public static final int titleMarginEnd = 2130772218;
        @AttrRes
        public static final int titleMarginStart = 2130772217;
        @AttrRes
        public static final int titleMarginTop = 2130772219;
        @AttrRes
        public static final int titleMargins = 2130772216;
        @AttrRes
        public static final int titlePadding = 2130772212;
        @AttrRes
        public static final int titleTextAppearance = 2130772214;
        @AttrRes
        public static final int titleTextColor = 2130772227;
        @AttrRes
        public static final int titleTextStyle = 2130771979;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130772067;
        @AttrRes
        public static final int toolbarStyle = 2130772066;
        @AttrRes
        public static final int topPadding = 2130772213;
        @AttrRes
        public static final int track = 2130772196;
        @AttrRes
        public static final int unselectedColor = 2130771975;
        @AttrRes
        public static final int voiceIcon = 2130772188;
        /**
         * The six vpi style fields take 2130772237 to 2130772242. vpiTitlePageIndicatorStyle
         * (2130772240) lies below vpiTabPageIndicatorStyle (2130772241), the reverse of their
         * listing order.
         */
        @AttrRes
        public static final int vpiCirclePageIndicatorStyle = 2130772237;
        @AttrRes
        public static final int vpiIconPageIndicatorStyle = 2130772238;
        @AttrRes
        public static final int vpiLinePageIndicatorStyle = 2130772239;
        @AttrRes
        public static final int vpiTabPageIndicatorStyle = 2130772241;
        @AttrRes
        public static final int vpiTitlePageIndicatorStyle = 2130772240;
        @AttrRes
        public static final int vpiUnderlinePageIndicatorStyle = 2130772242;
        /**
         * The ten window fields take every value from 2130772010 to 2130772019. windowNoTitle,
         * listed last, is second in value at 2130772011. The four fixed-size fields go WidthMajor,
         * HeightMinor, WidthMinor, HeightMajor at 2130772014 to 2130772017.
         */
        @AttrRes
        public static final int windowActionBar = 2130772010;
        @AttrRes
        public static final int windowActionBarOverlay = 2130772012;
        @AttrRes
        public static final int windowActionModeOverlay = 2130772013;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130772017;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130772015;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130772014;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130772016;
        @AttrRes
        public static final int windowMinWidthMajor = 2130772018;
        @AttrRes
        public static final int windowMinWidthMinor = 2130772019;
        @AttrRes
        public static final int windowNoTitle = 2130772011;
    }

    /**
     * Boolean resource identifiers: 13 fields from 2131296256 to 2131296268. The eight abc_ fields
     * take 2131296256 to 2131296263, and the five default_ fields take the rest, 2131296264 to
     * 2131296268, in listing order.
     */
    public static final class bool {
        /**
         * abc_action_bar_embed_tabs is 2131296259, while abc_action_bar_embed_tabs_pre_jb is two
         * lower at 2131296257. abc_config_allowActionMenuItemTextWithIcon fills the gap between
         * them at 2131296258.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131296259;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131296257;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131296260;
        /**
         * abc_allow_stacked_button_bar holds the smallest bool value, 2131296256. It is a
         * different constant from R2.attr.allowStacking (2130772120), even though the names
         * overlap.
         */
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131296256;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131296261;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131296258;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131296262;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131296263;
        @BoolRes
        public static final int default_circle_indicator_centered = 2131296264;
        @BoolRes
        public static final int default_circle_indicator_snap = 2131296265;
        @BoolRes
        public static final int default_line_indicator_centered = 2131296266;
        @BoolRes
        public static final int default_title_indicator_selected_bold = 2131296267;
        @BoolRes
        public static final int default_underline_indicator_fades = 2131296268;
    }

    /**
     * Color resource identifiers: 132 fields from 2131558400 to 2131558531, a span of exactly 132
     * integers. Values from 2131558400 up to white at 2131558512 follow name order, with a few
     * exceptions such as abc_input_method_navigation_guard. The nineteen highest values,
     * 2131558513 to 2131558531, are held by fields spread through the listing, such as
     * abc_search_url_text and switch_thumb_material_dark.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131558513;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131558514;
        @ColorRes
        public static final int abc_color_highlight_material = 2131558515;
        /**
         * abc_input_method_navigation_guard holds the smallest color value, 2131558400. It is
         * listed fourth but numbered first, ahead of the abc_ fields that share its prefix.
         */
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131558400;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131558516;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131558517;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131558518;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131558519;
        /**
         * abc_search_url_text is 2131558520, in the upper run. Its companions
         * abc_search_url_text_normal, _pressed and _selected take 2131558401 to 2131558403, so the
         * base name and its suffixed forms are 117 to 119 apart.
         */
        @ColorRes
        public static final int abc_search_url_text = 2131558520;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131558401;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131558402;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131558403;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131558521;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131558522;
        @ColorRes
        public static final int accent_material_dark = 2131558404;
        @ColorRes
        public static final int accent_material_light = 2131558405;
        @ColorRes
        public static final int background_floating_material_dark = 2131558406;
        @ColorRes
        public static final int background_floating_material_light = 2131558407;
        @ColorRes
        public static final int background_material_dark = 2131558408;
        @ColorRes
        public static final int background_material_light = 2131558409;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131558410;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131558411;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131558412;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131558413;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131558414;
        @ColorRes
        public static final int bright_foreground_material_light = 2131558415;
        @ColorRes
        public static final int button_material_dark = 2131558416;
        @ColorRes
        public static final int button_material_light = 2131558417;
        /**
         * R2.color.colorAccent (2131558418) opens a run of six camel-case colors up to
         * colorTabbar1 (2131558423). colorLogin (2131558419) sits between colorAccent and
         * colorPrimary (2131558420).
         */
        @ColorRes
        public static final int colorAccent = 2131558418;
        @ColorRes
        public static final int colorLogin = 2131558419;
        @ColorRes
        public static final int colorPrimary = 2131558420;
        @ColorRes
        public static final int colorPrimaryDark = 2131558421;
        @ColorRes
        public static final int colorTabbar0 = 2131558422;
        @ColorRes
        public static final int colorTabbar1 = 2131558423;
        /**
         * color_33 through color_f6 take seven consecutive values, 2131558424 to 2131558430, in
         * listing order. The suffixes sort as characters, which is why color_99 (2131558426) comes
         * before color_d8 (2131558427).
         */
        @ColorRes
        public static final int color_33 = 2131558424;
        @ColorRes
        public static final int color_5c = 2131558425;
        @ColorRes
        public static final int color_99 = 2131558426;
        @ColorRes
        public static final int color_d8 = 2131558427;
        @ColorRes
        public static final int color_e9 = 2131558428;
        @ColorRes
        public static final int color_ee = 2131558429;
        @ColorRes
        public static final int color_f6 = 2131558430;
        @ColorRes
        public static final int common_action_bar_splitter = 2131558431;
        @ColorRes
        public static final int common_google_signin_btn_text_dark = 2131558523;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_default = 2131558432;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled = 2131558433;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused = 2131558434;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed = 2131558435;
        @ColorRes
        public static final int common_google_signin_btn_text_light = 2131558524;
        @ColorRes
        public static final int common_google_signin_btn_text_light_default = 2131558436;
        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled = 2131558437;
        @ColorRes
        public static final int common_google_signin_btn_text_light_focused = 2131558438;
        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed = 2131558439;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark = 2131558525;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_default = 2131558440;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_disabled = 2131558441;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_focused = 2131558442;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_pressed = 2131558443;
        @ColorRes
        public static final int common_plus_signin_btn_text_light = 2131558526;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_default = 2131558444;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_disabled = 2131558445;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_focused = 2131558446;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_pressed = 2131558447;
        /**
         * The nine default_ indicator colors take 2131558448 to 2131558456 in listing order. They
         * begin with default_circle_indicator_fill_color and end with
         * default_underline_indicator_selected_color.
         */
        @ColorRes
        public static final int default_circle_indicator_fill_color = 2131558448;
        @ColorRes
        public static final int default_circle_indicator_page_color = 2131558449;
        @ColorRes
        public static final int default_circle_indicator_stroke_color = 2131558450;
        @ColorRes
        public static final int default_line_indicator_selected_color = 2131558451;
        @ColorRes
        public static final int default_line_indicator_unselected_color = 2131558452;
        @ColorRes
        public static final int default_title_indicator_footer_color = 2131558453;
        @ColorRes
        public static final int default_title_indicator_selected_color = 2131558454;
        @ColorRes
        public static final int default_title_indicator_text_color = 2131558455;
        @ColorRes
        public static final int default_underline_indicator_selected_color = 2131558456;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131558457;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131558458;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131558459;
        @ColorRes
        public static final int dim_foreground_material_light = 2131558460;
        @ColorRes
        public static final int foreground_material_dark = 2131558461;
        @ColorRes
        public static final int foreground_material_light = 2131558462;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131558463;
        @ColorRes
        public static final int highlighted_text_material_light = 2131558464;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131558465;
        @ColorRes
        public static final int hint_foreground_material_light = 2131558466;
        @ColorRes
        public static final int lighter_gray = 2131558467;
        /**
         * The twelve material_ colors take 2131558468 to 2131558479. Because names sort as text,
         * material_grey_50 (2131558475) comes after material_grey_300 (2131558474) and before
         * material_grey_600 (2131558476), not first among the greys.
         */
        @ColorRes
        public static final int material_blue_grey_800 = 2131558468;
        @ColorRes
        public static final int material_blue_grey_900 = 2131558469;
        @ColorRes
        public static final int material_blue_grey_950 = 2131558470;
        @ColorRes
        public static final int material_deep_teal_200 = 2131558471;
        @ColorRes
        public static final int material_deep_teal_500 = 2131558472;
        @ColorRes
        public static final int material_grey_100 = 2131558473;
        @ColorRes
        public static final int material_grey_300 = 2131558474;
        @ColorRes
        public static final int material_grey_50 = 2131558475;
        @ColorRes
        public static final int material_grey_600 = 2131558476;
        @ColorRes
        public static final int material_grey_800 = 2131558477;
        @ColorRes
        public static final int material_grey_850 = 2131558478;
        @ColorRes
        public static final int material_grey_900 = 2131558479;
        /**
         * possible_result_points (2131558480) and result_view (2131558489) are nine apart.
         * viewfinder_frame, viewfinder_laser and viewfinder_mask take 2131558501 to 2131558503,
         * each following its neighbour by name.
         */
        @ColorRes
        public static final int possible_result_points = 2131558480;
        @ColorRes
        public static final int primary_dark_material_dark = 2131558481;
        @ColorRes
        public static final int primary_dark_material_light = 2131558482;
        @ColorRes
        public static final int primary_material_dark = 2131558483;
        @ColorRes
        public static final int primary_material_light = 2131558484;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131558485;
        @ColorRes
        public static final int primary_text_default_material_light = 2131558486;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131558487;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131558488;
        @ColorRes
        public static final int result_view = 2131558489;
        @ColorRes
        public static final int ripple_material_dark = 2131558490;
        @ColorRes
        public static final int ripple_material_light = 2131558491;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131558492;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131558493;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131558494;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131558495;
        /**
         * selector_vpi_text (2131558527) belongs to the upper run. The vpi__ colors listed near
         * the end split between the lower run (2131558504 to 2131558511) and the upper one
         * (vpi__dark_theme 2131558530, vpi__light_theme 2131558531).
         */
        @ColorRes
        public static final int selector_vpi_text = 2131558527;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131558496;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131558497;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131558528;
        @ColorRes
        public static final int switch_thumb_material_light = 2131558529;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131558498;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131558499;
        @ColorRes
        public static final int titlebar_gb = 2131558500;
        @ColorRes
        public static final int viewfinder_frame = 2131558501;
        @ColorRes
        public static final int viewfinder_laser = 2131558502;
        @ColorRes
        public static final int viewfinder_mask = 2131558503;
        /**
         * The eight vpi__ holo colors take 2131558504 to 2131558511 in listing order. The double
         * underscore is part of the name and must be kept when the field is referenced.
         */
        @ColorRes
        public static final int vpi__background_holo_dark = 2131558504;
        @ColorRes
        public static final int vpi__background_holo_light = 2131558505;
        @ColorRes
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131558506;
        @ColorRes
        public static final int vpi__bright_foreground_disabled_holo_light = 2131558507;
        @ColorRes
        public static final int vpi__bright_foreground_holo_dark = 2131558508;
        @ColorRes
        public static final int vpi__bright_foreground_holo_light = 2131558509;
        @ColorRes
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131558510;
        @ColorRes
        public static final int vpi__bright_foreground_inverse_holo_light = 2131558511;
        @ColorRes
        public static final int vpi__dark_theme = 2131558530;
        @ColorRes
        public static final int vpi__light_theme = 2131558531;
        /**
         * white (2131558512) is the last value of the lower run. The next number, 2131558513,
         * belongs to abc_background_cache_hint_selector_material_dark, which is listed first of
         * all the colors.
         */
        @ColorRes
        public static final int white = 2131558512;
    }

    /**
     * Dimension resource identifiers: 91 fields from 2131361792 to 2131361882. The eighteen lowest
     * values, up to activity_horizontal_margin at 2131361809, are scattered through the listing.
     * From abc_action_bar_icon_vertical_padding_material (2131361810) to notification_subtext_size
     * (2131361882), the remaining 73 values follow name order.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131361805;
        /**
         * abc_action_bar_default_height_material (2131361793) is the second-smallest dimen, right
         * after abc_alert_dialog_button_bar_height (2131361792). It is listed second but its
         * neighbours by name, such as abc_action_bar_content_inset_material at 2131361805, sit
         * twelve higher.
         */
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131361793;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131361806;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131361807;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131361810;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131361811;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131361812;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131361794;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131361813;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131361814;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361815;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131361816;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131361817;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131361818;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131361819;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131361792;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131361820;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131361821;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131361822;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131361823;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131361797;
        @DimenRes
        public static final int abc_control_corner_material = 2131361824;
        @DimenRes
        public static final int abc_control_inset_material = 2131361825;
        @DimenRes
        public static final int abc_control_padding_material = 2131361826;
        /**
         * The four abc_dialog_fixed_ fields take 2131361798 to 2131361801 in listing order.
         * abc_dialog_min_width_major and abc_dialog_min_width_minor follow at 2131361802 and
         * 2131361803.
         */
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131361798;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131361799;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131361800;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131361801;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131361827;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131361802;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131361803;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131361828;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131361829;
        /**
         * abc_disabled_alpha_material_dark (2131361830) differs from disabled_alpha_material_dark
         * (2131361874) by 44. The abc_ prefix marks a separate constant, not an alias.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131361830;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131361831;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131361832;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131361833;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131361834;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131361835;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131361836;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131361837;
        @DimenRes
        public static final int abc_floating_window_z = 2131361838;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131361839;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131361840;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131361841;
        @DimenRes
        public static final int abc_search_view_text_min_width = 2131361804;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131361842;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131361843;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131361844;
        @DimenRes
        public static final int abc_switch_padding = 2131361808;
        /**
         * The abc_text_size_ fields other than the two toolbar ones take 2131361845 to 2131361859
         * in listing order. abc_text_size_subtitle_material_toolbar and
         * abc_text_size_title_material_toolbar sit apart at 2131361795 and 2131361796.
         */
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131361845;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131361846;
        @DimenRes
        public static final int abc_text_size_button_material = 2131361847;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131361848;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131361849;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131361850;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131361851;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131361852;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131361853;
        @DimenRes
        public static final int abc_text_size_large_material = 2131361854;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131361855;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131361856;
        @DimenRes
        public static final int abc_text_size_small_material = 2131361857;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131361858;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131361795;
        @DimenRes
        public static final int abc_text_size_title_material = 2131361859;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131361796;
        /**
         * activity_horizontal_margin is 2131361809 and activity_vertical_margin is 2131361860, 51
         * apart. Despite the paired names, the two are not adjacent values.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 2131361809;
        @DimenRes
        public static final int activity_vertical_margin = 2131361860;
        /**
         * The thirteen default_ indicator dimensions take 2131361861 to 2131361873. They run from
         * default_circle_indicator_radius to default_title_indicator_top_padding, in listing
         * order.
         */
        @DimenRes
        public static final int default_circle_indicator_radius = 2131361861;
        @DimenRes
        public static final int default_circle_indicator_stroke_width = 2131361862;
        @DimenRes
        public static final int default_line_indicator_gap_width = 2131361863;
        @DimenRes
        public static final int default_line_indicator_line_width = 2131361864;
        @DimenRes
        public static final int default_line_indicator_stroke_width = 2131361865;
        @DimenRes
        public static final int default_title_indicator_clip_padding = 2131361866;
        @DimenRes
        public static final int default_title_indicator_footer_indicator_height = 2131361867;
        @DimenRes
        public static final int default_title_indicator_footer_indicator_underline_padding = 2131361868;
        @DimenRes
        public static final int default_title_indicator_footer_line_height = 2131361869;
        @DimenRes
        public static final int default_title_indicator_footer_padding = 2131361870;
        @DimenRes
        public static final int default_title_indicator_text_size = 2131361871;
        @DimenRes
        public static final int default_title_indicator_title_padding = 2131361872;
        @DimenRes
        public static final int default_title_indicator_top_padding = 2131361873;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131361874;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131361875;
        /**
         * The three highlight_alpha_material_ fields are colored 2131361876, dark 2131361877 and
         * light 2131361878. item_touch_helper_max_drag_scroll_per_frame follows at 2131361879.
         */
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131361876;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131361877;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131361878;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361879;
        /**
         * notification_large_icon_height (2131361880), notification_large_icon_width (2131361881)
         * and notification_subtext_size (2131361882) close the dimen range. The last of these is
         * the largest dimen value.
         */
        @DimenRes
        public static final int notification_large_icon_height = 2131361880;
        @DimenRes
        public static final int notification_large_icon_width = 2131361881;
        @DimenRes
        public static final int notification_subtext_size = 2131361882;
    }

    /**
     * Drawable identifiers: 220 fields from 2130837504 to 2130837723. In this class, value order
     * matches listing order except for three fields: notification_template_icon_bg (2130837721),
     * ssdk_oks_classic_platfrom_cell_back_nor (2130837722) and
     * ssdk_oks_classic_platfrom_cell_back_sel (2130837723). Those three take the top values even
     * though they are listed mid-class.
     */
    public static final class drawable {
        /**
         * abc_ab_share_pack_mtrl_alpha holds the smallest drawable value, 2130837504. The 75 abc_
         * drawables take 2130837504 to 2130837578, and bg_border follows at 2130837579.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2130837505;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2130837506;
        @DrawableRes
        public static final int abc_btn_check_material = 2130837507;
        /**
         * abc_btn_check_to_on_mtrl_000 (2130837508) and abc_btn_check_to_on_mtrl_015 (2130837509)
         * are consecutive. The zero-padded suffixes keep them in numeric order by name. The radio
         * pair _000 and _015 repeat the pattern at 2130837513 and 2130837514.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
        @DrawableRes
        public static final int abc_btn_colored_material = 2130837510;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2130837511;
        @DrawableRes
        public static final int abc_btn_radio_material = 2130837512;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2130837519;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2130837520;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
        @DrawableRes
        public static final int abc_control_background_material = 2130837522;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2130837523;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2130837524;
        @DrawableRes
        public static final int abc_edit_text_material = 2130837525;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837526;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2130837527;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837528;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837529;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837531;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837532;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837535;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2130837536;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2130837537;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2130837538;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2130837539;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2130837540;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837541;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2130837542;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2130837543;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2130837544;
        @DrawableRes
        public static final int abc_list_focused_holo = 2130837545;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2130837546;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2130837547;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2130837548;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2130837549;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2130837550;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2130837551;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2130837552;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2130837553;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2130837554;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2130837556;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 2130837557;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2130837558;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2130837559;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2130837560;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837561;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837562;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2130837563;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2130837564;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2130837565;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2130837566;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2130837567;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2130837568;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2130837569;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2130837570;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2130837571;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2130837572;
        @DrawableRes
        public static final int abc_text_cursor_material = 2130837573;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2130837574;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2130837575;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837576;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837577;
        @DrawableRes
        public static final int abc_textfield_search_material = 2130837578;
        /**
         * bg_border (2130837579) opens the bg_ group, which runs to bg_popwin_border (2130837588).
         * border_my_card follows at 2130837589.
         */
        @DrawableRes
        public static final int bg_border = 2130837579;
        @DrawableRes
        public static final int bg_border_bottom = 2130837580;
        @DrawableRes
        public static final int bg_border_feedback = 2130837581;
        @DrawableRes
        public static final int bg_border_qf_detail = 2130837582;
        @DrawableRes
        public static final int bg_border_sb_pay_btn = 2130837583;
        @DrawableRes
        public static final int bg_login_edittext = 2130837584;
        @DrawableRes
        public static final int bg_login_login_btn = 2130837585;
        @DrawableRes
        public static final int bg_login_register_btn = 2130837586;
        @DrawableRes
        public static final int bg_my_card_add = 2130837587;
        @DrawableRes
        public static final int bg_popwin_border = 2130837588;
        @DrawableRes
        public static final int border_my_card = 2130837589;
        @DrawableRes
        public static final int common_full_open_on_phone = 2130837590;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark = 2130837591;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837592;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_focused = 2130837593;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal = 2130837594;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837595;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light = 2130837596;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_disabled = 2130837597;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_focused = 2130837598;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_normal = 2130837599;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_pressed = 2130837600;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark = 2130837601;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_disabled = 2130837602;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_focused = 2130837603;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_normal = 2130837604;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_pressed = 2130837605;
        @DrawableRes
        public static final int common_google_signin_btn_text_light = 2130837606;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_disabled = 2130837607;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_focused = 2130837608;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_normal = 2130837609;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_pressed = 2130837610;
        @DrawableRes
        public static final int common_ic_googleplayservices = 2130837611;
        @DrawableRes
        public static final int common_plus_signin_btn_icon_dark = 2130837612;
        @DrawableRes
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837613;
        @DrawableRes
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837614;
        @DrawableRes
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837615;
        @DrawableRes
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837616;
        @DrawableRes
        public static final int common_plus_signin_btn_icon_light = 2130837617;
        @DrawableRes
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837618;
        @DrawableRes
        public static final int common_plus_signin_btn_icon_light_focused = 2130837619;
        @DrawableRes
        public static final int common_plus_signin_btn_icon_light_normal = 2130837620;
        @DrawableRes
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837621;
        @DrawableRes
        public static final int common_plus_signin_btn_text_dark = 2130837622;
        @DrawableRes
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837623;
        @DrawableRes
        public static final int common_plus_signin_btn_text_dark_focused = 2130837624;
        @DrawableRes
        public static final int common_plus_signin_btn_text_dark_normal = 2130837625;
        @DrawableRes
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837626;
        @DrawableRes
        public static final int common_plus_signin_btn_text_light = 2130837627;
        @DrawableRes
        public static final int common_plus_signin_btn_text_light_disabled = 2130837628;
        @DrawableRes
        public static final int common_plus_signin_btn_text_light_focused = 2130837629;
        @DrawableRes
        public static final int common_plus_signin_btn_text_light_normal = 2130837630;
        @DrawableRes
        public static final int common_plus_signin_btn_text_light_pressed = 2130837631;
        /**
         * corners_bg (2130837632) is followed by the icon_ drawables at 2130837633 to 2130837641,
         * ending with icon_sex_woman.
         */
        @DrawableRes
        public static final int corners_bg = 2130837632;
        @DrawableRes
        public static final int icon_acc_selected_flag = 2130837633;
        @DrawableRes
        public static final int icon_acc_un_selected_flag = 2130837634;
        @DrawableRes
        public static final int icon_back = 2130837635;
        @DrawableRes
        public static final int icon_dot_black = 2130837636;
        @DrawableRes
        public static final int icon_dot_grey = 2130837637;
        @DrawableRes
        public static final int icon_dot_white = 2130837638;
        @DrawableRes
        public static final int icon_sex_man = 2130837639;
        @DrawableRes
        public static final int icon_sex_none = 2130837640;
        @DrawableRes
        public static final int icon_sex_woman = 2130837641;
        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_back = 2130837642;
        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_divider = 2130837643;
        @DrawableRes
        public static final int jpush_richpush_btn_selector = 2130837644;
        @DrawableRes
        public static final int jpush_richpush_progressbar = 2130837645;
        /**
         * loading is 2130837646, and the field listed after it, notification_template_icon_bg, is
         * 2130837721. The next value after loading, 2130837647, belongs to richpush_btn_selector,
         * so the listing skips a value here.
         */
        @DrawableRes
        public static final int loading = 2130837646;
        @DrawableRes
        public static final int notification_template_icon_bg = 2130837721;
        @DrawableRes
        public static final int richpush_btn_selector = 2130837647;
        @DrawableRes
        public static final int richpush_progressbar = 2130837648;
        /**
         * sbcx_input_border (2130837649) leads the selector_ and shape_ drawables. Those run
         * through shape_zaixiianzixun_btn at 2130837662.
         */
        @DrawableRes
        public static final int sbcx_input_border = 2130837649;
        @DrawableRes
        public static final int selector_clickable = 2130837650;
        @DrawableRes
        public static final int selector_sex_man = 2130837651;
        @DrawableRes
        public static final int selector_sex_txt_color = 2130837652;
        @DrawableRes
        public static final int selector_sex_woman = 2130837653;
        @DrawableRes
        public static final int selector_tabbar_0 = 2130837654;
        @DrawableRes
        public static final int selector_tabbar_1 = 2130837655;
        @DrawableRes
        public static final int selector_tabbar_2 = 2130837656;
        @DrawableRes
        public static final int selector_tabbar_txt_color = 2130837657;
        @DrawableRes
        public static final int selector_vpi_bg = 2130837658;
        @DrawableRes
        public static final int shape_dot_green = 2130837659;
        @DrawableRes
        public static final int shape_dots_ll = 2130837660;
        @DrawableRes
        public static final int shape_man = 2130837661;
        @DrawableRes
        public static final int shape_zaixiianzixun_btn = 2130837662;
        @DrawableRes
        public static final int ssdk_auth_title_back = 2130837663;
        @DrawableRes
        public static final int ssdk_back_arr = 2130837664;
        @DrawableRes
        public static final int ssdk_logo = 2130837665;
        @DrawableRes
        public static final int ssdk_oks_classic_alipay = 2130837666;
        @DrawableRes
        public static final int ssdk_oks_classic_alipaymoments = 2130837667;
        @DrawableRes
        public static final int ssdk_oks_classic_bluetooth = 2130837668;
        @DrawableRes
        public static final int ssdk_oks_classic_check_checked = 2130837669;
        @DrawableRes
        public static final int ssdk_oks_classic_check_default = 2130837670;
        @DrawableRes
        public static final int ssdk_oks_classic_douban = 2130837671;
        @DrawableRes
        public static final int ssdk_oks_classic_dropbox = 2130837672;
        @DrawableRes
        public static final int ssdk_oks_classic_email = 2130837673;
        @DrawableRes
        public static final int ssdk_oks_classic_evernote = 2130837674;
        @DrawableRes
        public static final int ssdk_oks_classic_facebook = 2130837675;
        @DrawableRes
        public static final int ssdk_oks_classic_facebookmessenger = 2130837676;
        @DrawableRes
        public static final int ssdk_oks_classic_flickr = 2130837677;
        @DrawableRes
        public static final int ssdk_oks_classic_foursquare = 2130837678;
        @DrawableRes
        public static final int ssdk_oks_classic_googleplus = 2130837679;
        @DrawableRes
        public static final int ssdk_oks_classic_instagram = 2130837680;
        @DrawableRes
        public static final int ssdk_oks_classic_instapaper = 2130837681;
        @DrawableRes
        public static final int ssdk_oks_classic_kaixin = 2130837682;
        @DrawableRes
        public static final int ssdk_oks_classic_kakaostory = 2130837683;
        @DrawableRes
        public static final int ssdk_oks_classic_kakaotalk = 2130837684;
        @DrawableRes
        public static final int ssdk_oks_classic_laiwang = 2130837685;
        @DrawableRes
        public static final int ssdk_oks_classic_laiwangmoments = 2130837686;
        @DrawableRes
        public static final int ssdk_oks_classic_line = 2130837687;
        @DrawableRes
        public static final int ssdk_oks_classic_linkedin = 2130837688;
        @DrawableRes
        public static final int ssdk_oks_classic_mingdao = 2130837689;
        @DrawableRes
        public static final int ssdk_oks_classic_pinterest = 2130837690;
        /**
         * ssdk_oks_classic_platform_cell_back is 2130837691, while the _nor and _sel fields listed
         * next, spelled platfrom, are 2130837722 and 2130837723. Each name must be written exactly
         * as declared, since the two spellings are different fields.
         */
        @DrawableRes
        public static final int ssdk_oks_classic_platform_cell_back = 2130837691;
        @DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2130837722;
        @DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2130837723;
        @DrawableRes
        public static final int ssdk_oks_classic_pocket = 2130837692;
        @DrawableRes
        public static final int ssdk_oks_classic_progressbar = 2130837693;
        @DrawableRes
        public static final int ssdk_oks_classic_qq = 2130837694;
        @DrawableRes
        public static final int ssdk_oks_classic_qzone = 2130837695;
        @DrawableRes
        public static final int ssdk_oks_classic_renren = 2130837696;
        @DrawableRes
        public static final int ssdk_oks_classic_shortmessage = 2130837697;
        @DrawableRes
        public static final int ssdk_oks_classic_sinaweibo = 2130837698;
        @DrawableRes
        public static final int ssdk_oks_classic_tencentweibo = 2130837699;
        @DrawableRes
        public static final int ssdk_oks_classic_tumblr = 2130837700;
        @DrawableRes
        public static final int ssdk_oks_classic_twitter = 2130837701;
        @DrawableRes
        public static final int ssdk_oks_classic_vkontakte = 2130837702;
        @DrawableRes
        public static final int ssdk_oks_classic_wechat = 2130837703;
        @DrawableRes
        public static final int ssdk_oks_classic_wechatfavorite = 2130837704;
        @DrawableRes
        public static final int ssdk_oks_classic_wechatmoments = 2130837705;
        @DrawableRes
        public static final int ssdk_oks_classic_whatsapp = 2130837706;
        @DrawableRes
        public static final int ssdk_oks_classic_yixin = 2130837707;
        @DrawableRes
        public static final int ssdk_oks_classic_yixinmoments = 2130837708;
        @DrawableRes
        public static final int ssdk_oks_classic_youdao = 2130837709;
        @DrawableRes
        public static final int ssdk_oks_ptr_ptr = 2130837710;
        @DrawableRes
        public static final int ssdk_title_div = 2130837711;
        /**
         * The seven vpi__ tab drawables take 2130837712 to 2130837718 in listing order, starting
         * with vpi__tab_indicator.
         */
        @DrawableRes
        public static final int vpi__tab_indicator = 2130837712;
        @DrawableRes
        public static final int vpi__tab_selected_focused_holo = 2130837713;
        @DrawableRes
        public static final int vpi__tab_selected_holo = 2130837714;
        @DrawableRes
        public static final int vpi__tab_selected_pressed_holo = 2130837715;
        @DrawableRes
        public static final int vpi__tab_unselected_focused_holo = 2130837716;
        @DrawableRes
        public static final int vpi__tab_unselected_holo = 2130837717;
        @DrawableRes
        public static final int vpi__tab_unselected_pressed_holo = 2130837718;
        /**
         * xrefresh_ok (2130837719) and xrefreshview_arrow (2130837720) are the last two in-order
         * drawables. After them come only the three out-of-order fields at 2130837721 to
         * 2130837723.
         */
        @DrawableRes
        public static final int xrefresh_ok = 2130837719;
        @DrawableRes
        public static final int xrefreshview_arrow = 2130837720;
    }

    /**
     * View and item identifiers: 368 fields from 2131230720 to 2131231087, a span of exactly 368
     * integers. Values here do not follow listing order. Because each field is a constant
     * variable, it can serve directly as a case label when code switches on a view's identifier.
     */
    public static final class id {
        /**
         * acc_fl (2131230920) and acc_no (2131230921) are adjacent. accno_edittext, listed next,
         * is 2131230866.
         */
        @IdRes
        public static final int acc_fl = 2131230920;
        @IdRes
        public static final int acc_no = 2131230921;
        @IdRes
        public static final int accno_edittext = 2131230866;
        /**
         * action0 (2131231029) opens an eleven-value run to end_padder (2131231039). In value
         * order the run holds cancel_action, status_bar_latest_event_content, media_actions,
         * action_divider, line1, chronometer, text2, line3 and info.
         */
        @IdRes
        public static final int action0 = 2131231029;
        /**
         * action_bar is 2131230821, but action_bar_root (2131230816) is the lowest of its run.
         * That run continues with action_mode_bar_stub, action_mode_bar, decor_content_parent,
         * action_bar_container, action_bar and action_context_bar up to 2131230822.
         */
        @IdRes
        public static final int action_bar = 2131230821;
        @IdRes
        public static final int action_bar_activity_content = 2131230732;
        @IdRes
        public static final int action_bar_container = 2131230820;
        @IdRes
        public static final int action_bar_root = 2131230816;
        @IdRes
        public static final int action_bar_spinner = 2131230733;
        @IdRes
        public static final int action_bar_subtitle = 2131230790;
        @IdRes
        public static final int action_bar_title = 2131230789;
        @IdRes
        public static final int action_context_bar = 2131230822;
        @IdRes
        public static final int action_divider = 2131231033;
        @IdRes
        public static final int action_menu_divider = 2131230734;
        @IdRes
        public static final int action_menu_presenter = 2131230735;
        @IdRes
        public static final int action_mode_bar = 2131230818;
        @IdRes
        public static final int action_mode_bar_stub = 2131230817;
        @IdRes
        public static final int action_mode_close_button = 2131230791;
        @IdRes
        public static final int actionbarLayoutId = 2131231008;
        /**
         * The activity_ identifiers are spread from 2131230836 (activity_feedback) to 2131230941
         * (activity_welcome). activity_basic_info, listed first, is 2131230838, so name order and
         * value order disagree within this group.
         */
        @IdRes
        public static final int activity_basic_info = 2131230838;
        @IdRes
        public static final int activity_bind_sbic = 2131230841;
        @IdRes
        public static final int activity_camera = 2131230843;
        @IdRes
        public static final int activity_certificate = 2131230845;
        @IdRes
        public static final int activity_chooser_view_content = 2131230792;
        @IdRes
        public static final int activity_detail_info = 2131230848;
        @IdRes
        public static final int activity_feedback = 2131230836;
        @IdRes
        public static final int activity_history_injury = 2131230837;
        @IdRes
        public static final int activity_login = 2131230852;
        @IdRes
        public static final int activity_main = 2131230858;
        @IdRes
        public static final int activity_my_order_detail = 2131230873;
        @IdRes
        public static final int activity_order_detail = 2131230884;
        @IdRes
        public static final int activity_pay_code = 2131230885;
        @IdRes
        public static final int activity_push_order_detail = 2131230891;
        @IdRes
        public static final int activity_root = 2131230903;
        @IdRes
        public static final int activity_sb_pay_login = 2131230900;
        @IdRes
        public static final int activity_sbcx_history = 2131230896;
        @IdRes
        public static final int activity_sbjf_list_endowmnt = 2131230902;
        @IdRes
        public static final int activity_sbjf_pay = 2131230883;
        @IdRes
        public static final int activity_sbjf_pay_fake = 2131230912;
        @IdRes
        public static final int activity_sbpay_login = 2131230913;
        @IdRes
        public static final int activity_sbpay_result = 2131230915;
        @IdRes
        public static final int activity_sbpay_verify = 2131230918;
        @IdRes
        public static final int activity_settings = 2131230927;
        @IdRes
        public static final int activity_social_search = 2131230930;
        @IdRes
        public static final int activity_test_report = 2131230932;
        @IdRes
        public static final int activity_update_info = 2131230933;
        @IdRes
        public static final int activity_update_password = 2131230935;
        @IdRes
        public static final int activity_webview = 2131230939;
        @IdRes
        public static final int activity_welcome = 2131230941;
        @IdRes
        public static final int add_button = 2131230871;
        @IdRes
        public static final int add_card = 2131230872;
        /**
         * adjust_height (2131230762) and adjust_width (2131230763) sit directly below always,
         * collapseActionView, ifRoom, never and withText. Those five take 2131230764 to
         * 2131230768.
         */
        @IdRes
        public static final int adjust_height = 2131230762;
        @IdRes
        public static final int adjust_width = 2131230763;
        @IdRes
        public static final int alertTitle = 2131230804;
        @IdRes
        public static final int always = 2131230764;
        @IdRes
        public static final int amount = 2131230919;
        /**
         * analog, digital, number and point take four consecutive values, 2131230769 to
         * 2131230772. center, left and right follow at 2131230773 to 2131230775.
         */
        @IdRes
        public static final int analog = 2131230769;
        @IdRes
        public static final int auto = 2131230782;
        /**
         * auto_focus holds the smallest id, 2131230720. It opens a twelve-value run to
         * search_book_contents_succeeded (2131230731) that includes decode, decode_failed, quit
         * and return_scan_result. action_bar_activity_content follows at 2131230732.
         */
        @IdRes
        public static final int auto_focus = 2131230720;
        @IdRes
        public static final int backmer_button = 2131230917;
        @IdRes
        public static final int banner_viewpager = 2131230951;
        @IdRes
        public static final int bar_code = 2131230886;
        /**
         * beginning (2131230759), end (2131230760) and middle (2131230761) are consecutive. So are
         * multiply, screen, src_atop, src_in and src_over just below them, at 2131230754 to
         * 2131230758.
         */
        @IdRes
        public static final int beginning = 2131230759;
        /**
         * bottom is 2131230787 and top is 2131230788. Below them, in value order, come icon_only,
         * standard, wide, auto, dark, light, triangle and underline, from 2131230779 to
         * 2131230786.
         */
        @IdRes
        public static final int bottom = 2131230787;
        @IdRes
        public static final int bottom_btn = 2131230909;
        @IdRes
        public static final int bottom_divider_line = 2131230860;
        @IdRes
        public static final int bottom_wrap = 2131230908;
        @IdRes
        public static final int bt_alias = 2131231063;
        @IdRes
        public static final int bt_tag = 2131231061;
        @IdRes
        public static final int btn_cancel_scan = 2131230946;
        @IdRes
        public static final int bu_setTime = 2131231066;
        @IdRes
        public static final int buttonPanel = 2131230799;
        @IdRes
        public static final int button_logout = 2131230929;
        @IdRes
        public static final int can_button = 2131231049;
        @IdRes
        public static final int cancel = 2131231040;
        @IdRes
        public static final int cancel_action = 2131231030;
        @IdRes
        public static final int capture_notic = 2131230945;
        @IdRes
        public static final int capture_title = 2131230944;
        /**
         * The seven cb_ day fields run from cb_monday (2131231067) to cb_sunday (2131231073) in
         * weekday order. They are therefore listed out of value order, with cb_friday first.
         * start_time and end_time follow at 2131231074 and 2131231075.
         */
        @IdRes
        public static final int cb_friday = 2131231071;
        @IdRes
        public static final int cb_monday = 2131231067;
        @IdRes
        public static final int cb_saturday = 2131231072;
        @IdRes
        public static final int cb_sunday = 2131231073;
        @IdRes
        public static final int cb_thursday = 2131231070;
        @IdRes
        public static final int cb_tuesday = 2131231068;
        @IdRes
        public static final int cb_wednesday = 2131231069;
        @IdRes
        public static final int cbh_edittext = 2131230901;
        /**
         * center (2131230773) comes before clamp, mirror and repeat, which take 2131230776 to
         * 2131230778.
         */
        @IdRes
        public static final int center = 2131230773;
        @IdRes
        public static final int change_acc = 2131230890;
        @IdRes
        public static final int checkbox = 2131230813;
        @IdRes
        public static final int chronometer = 2131231035;
        @IdRes
        public static final int clamp = 2131230776;
        @IdRes
        public static final int collapseActionView = 2131230765;
        @IdRes
        public static final int content = 2131230859;
        @IdRes
        public static final int contentPanel = 2131230805;
        @IdRes
        public static final int create_time = 2131230875;
        @IdRes
        public static final int custom = 2131230811;
        @IdRes
        public static final int customPanel = 2131230810;
        @IdRes
        public static final int custom_view = 2131230911;
        @IdRes
        public static final int dark = 2131230783;
        @IdRes
        public static final int datepicker = 2131231042;
        @IdRes
        public static final int decode = 2131230721;
        @IdRes
        public static final int decode_failed = 2131230722;
        @IdRes
        public static final int decode_succeeded = 2131230723;
        @IdRes
        public static final int decor_content_parent = 2131230819;
        @IdRes
        public static final int default_activity_button = 2131230795;
        @IdRes
        public static final int detail_ll = 2131230874;
        @IdRes
        public static final int digital = 2131230770;
        /**
         * disableHome opens a run of eight values, 2131230746 to 2131230753. The run continues
         * with homeAsUp, none, showCustom, showHome, showTitle, useLogo and wrap_content.
         * listMode, normal and tabMode lie just below it, at 2131230743 to 2131230745.
         */
        @IdRes
        public static final int disableHome = 2131230746;
        @IdRes
        public static final int djbh = 2131230999;
        @IdRes
        public static final int doctor_listview = 2131230952;
        @IdRes
        public static final int edit_query = 2131230823;
        @IdRes
        public static final int edit_text = 2131230850;
        @IdRes
        public static final int edittext = 2131230846;
        @IdRes
        public static final int encode_failed = 2131230724;
        @IdRes
        public static final int encode_succeeded = 2131230725;
        @IdRes
        public static final int end = 2131230760;
        @IdRes
        public static final int end_padder = 2131231039;
        @IdRes
        public static final int end_time = 2131231075;
        @IdRes
        public static final int entr_button = 2131231048;
        @IdRes
        public static final int et_alias = 2131231062;
        @IdRes
        public static final int et_tag = 2131231060;
        @IdRes
        public static final int expand_activities_button = 2131230793;
        @IdRes
        public static final int expand_flag = 2131230989;
        @IdRes
        public static final int expanded_menu = 2131230812;
        @IdRes
        public static final int forget_button = 2131230857;
        @IdRes
        public static final int fullWebView = 2131231014;
        @IdRes
        public static final int getRegistrationId = 2131231024;
        @IdRes
        public static final int get_verify_code = 2131230924;
        @IdRes
        public static final int gridview = 2131230931;
        @IdRes
        public static final int head = 2131230956;
        @IdRes
        public static final int head_content = 2131230955;
        @IdRes
        public static final int history_types_ll = 2131230897;
        @IdRes
        public static final int home = 2131230736;
        @IdRes
        public static final int homeAsUp = 2131230747;
        @IdRes
        public static final int hzxm = 2131230985;
        @IdRes
        public static final int icon = 2131230797;
        @IdRes
        public static final int icon_only = 2131230779;
        /**
         * The field named id is written R2.id.id and holds 2131230969. It lies between key
         * (2131230966), value (2131230967) and selected_flag (2131230968) below, and tv
         * (2131230970) and name (2131230971) above.
         */
        @IdRes
        public static final int id = 2131230969;
        @IdRes
        public static final int id_edittext = 2131230863;
        @IdRes
        public static final int id_et = 2131231046;
        @IdRes
        public static final int ifRoom = 2131230766;
        @IdRes
        public static final int image = 2131230794;
        @IdRes
        public static final int imgRichpushBtnBack = 2131231010;
        @IdRes
        public static final int imgView = 2131231011;
        @IdRes
        public static final int include = 2131230953;
        @IdRes
        public static final int include2 = 2131230962;
        @IdRes
        public static final int indicator = 2131230839;
        @IdRes
        public static final int info = 2131231038;
        @IdRes
        public static final int init = 2131231021;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131230737;
        /**
         * jfbh (2131230983) opens a run that goes up to thumbnail (2131231002) and includes sfzh,
         * hzxm, ll and expand_flag. The two- to four-letter fields in that stretch are listed far
         * apart by name but hold close values.
         */
        @IdRes
        public static final int jfbh = 2131230983;
        @IdRes
        public static final int jfje = 2131230995;
        @IdRes
        public static final int jfrs = 2131230990;
        @IdRes
        public static final int jfzje = 2131230987;
        @IdRes
        public static final int jtbh = 2131230991;
        @IdRes
        public static final int jtmc = 2131230992;
        @IdRes
        public static final int key = 2131230966;
        @IdRes
        public static final int ksnd = 2131230996;
        @IdRes
        public static final int launch_product_query = 2131230726;
        @IdRes
        public static final int layout_root = 2131231059;
        @IdRes
        public static final int left = 2131230774;
        @IdRes
        public static final int left_images = 2131231081;
        @IdRes
        public static final int level = 2131230972;
        @IdRes
        public static final int light = 2131230784;
        @IdRes
        public static final int line1 = 2131231034;
        @IdRes
        public static final int line3 = 2131231037;
        @IdRes
        public static final int list = 2131230849;
        @IdRes
        public static final int listMode = 2131230743;
        @IdRes
        public static final int list_item = 2131230796;
        @IdRes
        public static final int listview = 2131230851;
        @IdRes
        public static final int ll = 2131230986;
        @IdRes
        public static final int ll_pay = 2131230882;
        @IdRes
        public static final int login_button = 2131230855;
        @IdRes
        public static final int login_textview = 2131230959;
        @IdRes
        public static final int logo = 2131230975;
        @IdRes
        public static final int lv = 2131230842;
        @IdRes
        public static final int lvCard = 2131230974;
        @IdRes
        public static final int m_icon = 2131230948;
        @IdRes
        public static final int m_text = 2131230950;
        @IdRes
        public static final int m_title = 2131230949;
        @IdRes
        public static final int man_radiobutton = 2131231005;
        @IdRes
        public static final int media_actions = 2131231032;
        @IdRes
        public static final int mer_name = 2131230877;
        @IdRes
        public static final int middle = 2131230761;
        @IdRes
        public static final int mirror = 2131230777;
        @IdRes
        public static final int mobile_edittext = 2131230864;
        @IdRes
        public static final int modify_pw = 2131230928;
        @IdRes
        public static final int msg_rec = 2131231025;
        /**
         * multiply (2131230754) is the first of five consecutive identifiers that end with
         * src_over at 2131230758.
         */
        @IdRes
        public static final int multiply = 2131230754;
        @IdRes
        public static final int my_orders = 2131230964;
        @IdRes
        public static final int name = 2131230971;
        @IdRes
        public static final int name_edittext = 2131230870;
        @IdRes
        public static final int never = 2131230767;
        @IdRes
        public static final int new_edittext = 2131230937;
        @IdRes
        public static final int new_value = 2131230934;
        @IdRes
        public static final int news_listview = 2131230965;
        @IdRes
        public static final int next_button = 2131230914;
        @IdRes
        public static final int nickname = 2131230958;
        @IdRes
        public static final int no = 2131230978;
        @IdRes
        public static final int none = 2131230748;
        @IdRes
        public static final int normal = 2131230744;
        @IdRes
        public static final int notice = 2131230910;
        @IdRes
        public static final int number = 2131230771;
        @IdRes
        public static final int ok = 2131231041;
        @IdRes
        public static final int ok_button = 2131230847;
        @IdRes
        public static final int old_edittext = 2131230936;
        @IdRes
        public static final int order_amt = 2131230881;
        @IdRes
        public static final int order_mark = 2131230878;
        @IdRes
        public static final int order_no = 2131230876;
        @IdRes
        public static final int order_state = 2131230879;
        @IdRes
        public static final int order_type = 2131230880;
        @IdRes
        public static final int parentPanel = 2131230801;
        @IdRes
        public static final int pasv = 2131230923;
        @IdRes
        public static final int pasv_ll = 2131230922;
        @IdRes
        public static final int pay = 2131230906;
        @IdRes
        public static final int pay2 = 2131231028;
        @IdRes
        public static final int pay_acc = 2131230889;
        @IdRes
        public static final int pay_at = 2131230982;
        @IdRes
        public static final int pay_button = 2131230926;
        @IdRes
        public static final int pay_endowmnt = 2131230898;
        @IdRes
        public static final int pay_list_ll = 2131230892;
        @IdRes
        public static final int pay_medical = 2131230899;
        @IdRes
        public static final int pay_sb = 2131231045;
        @IdRes
        public static final int pay_state = 2131230979;
        @IdRes
        public static final int pay_unionpay = 2131231044;
        @IdRes
        public static final int paycode = 2131230961;
        @IdRes
        public static final int point = 2131230772;
        /**
         * popLayoutId (2131231006) opens a nine-value run to fullWebView (2131231014). In value
         * order it holds wvPopwin, actionbarLayoutId, rlRichpushTitleBar, imgRichpushBtnBack,
         * imgView, tvRichpushTitle and pushPrograssBar. That last name must be used exactly as
         * spelled.
         */
        @IdRes
        public static final int popLayoutId = 2131231006;
        @IdRes
        public static final int preview_view = 2131230942;
        @IdRes
        public static final int progress_circular = 2131230738;
        @IdRes
        public static final int progress_horizontal = 2131230739;
        @IdRes
        public static final int progress_image = 2131230957;
        @IdRes
        public static final int public_back = 2131231054;
        @IdRes
        public static final int public_button = 2131231050;
        @IdRes
        public static final int public_right_image = 2131231057;
        @IdRes
        public static final int public_right_text = 2131231056;
        @IdRes
        public static final int public_title = 2131231055;
        @IdRes
        public static final int pushPrograssBar = 2131231013;
        @IdRes
        public static final int pw_edittext = 2131230854;
        @IdRes
        public static final int pw_et = 2131231047;
        @IdRes
        public static final int qfzjl = 2131230988;
        @IdRes
        public static final int qr_code = 2131230887;
        @IdRes
        public static final int qsny = 2131230993;
        @IdRes
        public static final int query = 2131230904;
        @IdRes
        public static final int query2 = 2131231027;
        @IdRes
        public static final int quit = 2131230727;
        @IdRes
        public static final int radio = 2131230815;
        @IdRes
        public static final int rcvIns = 2131230976;
        @IdRes
        public static final int register_button = 2131230856;
        @IdRes
        public static final int repeat = 2131230778;
        @IdRes
        public static final int restart_preview = 2131230728;
        @IdRes
        public static final int result = 2131230916;
        @IdRes
        public static final int resumePush = 2131231023;
        @IdRes
        public static final int return_scan_result = 2131230729;
        @IdRes
        public static final int right = 2131230775;
        @IdRes
        public static final int right_text = 2131231085;
        @IdRes
        public static final int rlRichpushTitleBar = 2131231009;
        @IdRes
        public static final int roll_vp = 2131230963;
        @IdRes
        public static final int sbid = 2131230980;
        @IdRes
        public static final int sbnm = 2131230973;
        @IdRes
        public static final int scan = 2131230960;
        @IdRes
        public static final int screen = 2131230755;
        @IdRes
        public static final int scrollIndicatorDown = 2131230809;
        @IdRes
        public static final int scrollIndicatorUp = 2131230806;
        @IdRes
        public static final int scrollView = 2131230807;
        @IdRes
        public static final int search_badge = 2131230825;
        @IdRes
        public static final int search_bar = 2131230824;
        @IdRes
        public static final int search_book_contents_failed = 2131230730;
        @IdRes
        public static final int search_book_contents_succeeded = 2131230731;
        @IdRes
        public static final int search_button = 2131230826;
        @IdRes
        public static final int search_close_btn = 2131230831;
        @IdRes
        public static final int search_edit_frame = 2131230827;
        @IdRes
        public static final int search_go_btn = 2131230833;
        @IdRes
        public static final int search_mag_icon = 2131230828;
        @IdRes
        public static final int search_plate = 2131230829;
        @IdRes
        public static final int search_src_text = 2131230830;
        @IdRes
        public static final int search_voice_btn = 2131230834;
        @IdRes
        public static final int seconds = 2131230925;
        @IdRes
        public static final int select_dialog_listview = 2131230835;
        @IdRes
        public static final int selected_acc = 2131230888;
        @IdRes
        public static final int selected_flag = 2131230968;
        @IdRes
        public static final int setStyle1 = 2131231064;
        @IdRes
        public static final int setStyle2 = 2131231065;
        @IdRes
        public static final int setting = 2131231026;
        @IdRes
        public static final int sex_radiogroup = 2131231003;
        @IdRes
        public static final int sfzh = 2131230984;
        @IdRes
        public static final int shortcut = 2131230814;
        @IdRes
        public static final int showCustom = 2131230749;
        @IdRes
        public static final int showHome = 2131230750;
        @IdRes
        public static final int showTitle = 2131230751;
        @IdRes
        public static final int spacer = 2131230800;
        @IdRes
        public static final int split_action_bar = 2131230740;
        @IdRes
        public static final int src_atop = 2131230756;
        @IdRes
        public static final int src_in = 2131230757;
        @IdRes
        public static final int src_over = 2131230758;
        @IdRes
        public static final int standard = 2131230780;
        @IdRes
        public static final int start_time = 2131231074;
        @IdRes
        public static final int status_bar_latest_event_content = 2131231031;
        @IdRes
        public static final int stopPush = 2131231022;
        @IdRes
        public static final int submit_area = 2131230832;
        @IdRes
        public static final int surfaceview = 2131230844;
        /**
         * tab0, tab1 and tab2 take 2131231051 to 2131231053. public_back, public_title,
         * public_right_text and public_right_image follow at 2131231054 to 2131231057, then
         * union_logo and layout_root.
         */
        @IdRes
        public static final int tab0 = 2131231051;
        @IdRes
        public static final int tab1 = 2131231052;
        @IdRes
        public static final int tab2 = 2131231053;
        @IdRes
        public static final int tabMode = 2131230745;
        @IdRes
        public static final int tabbar = 2131230862;
        @IdRes
        public static final int text = 2131230947;
        @IdRes
        public static final int text2 = 2131231036;
        @IdRes
        public static final int textSpacerNoButtons = 2131230808;
        @IdRes
        public static final int textView = 2131230865;
        @IdRes
        public static final int textView2 = 2131230869;
        @IdRes
        public static final int textView3 = 2131230868;
        @IdRes
        public static final int textView4 = 2131230867;
        @IdRes
        public static final int thumbnail = 2131231002;
        @IdRes
        public static final int time = 2131230981;
        @IdRes
        public static final int title = 2131230798;
        @IdRes
        public static final int title_template = 2131230803;
        @IdRes
        public static final int titlebar = 2131230861;
        @IdRes
        public static final int top = 2131230788;
        @IdRes
        public static final int topPanel = 2131230802;
        @IdRes
        public static final int triangle = 2131230785;
        @IdRes
        public static final int tv = 2131230970;
        @IdRes
        public static final int tv1 = 2131230905;
        @IdRes
        public static final int tv2 = 2131230907;
        @IdRes
        public static final int tvRichpushTitle = 2131231012;
        /**
         * tv_appkey is 2131231016, one above tv_regId (2131231015). The run continues through
         * tv_package, tv_imei, tv_device_id, tv_version, init, stopPush, resumePush,
         * getRegistrationId, msg_rec, setting, query2 and pay2, up to 2131231028.
         */
        @IdRes
        public static final int tv_appkey = 2131231016;
        @IdRes
        public static final int tv_device_id = 2131231019;
        @IdRes
        public static final int tv_imei = 2131231018;
        @IdRes
        public static final int tv_package = 2131231017;
        @IdRes
        public static final int tv_regId = 2131231015;
        @IdRes
        public static final int tv_version = 2131231020;
        @IdRes
        public static final int type = 2131230977;
        @IdRes
        public static final int un_edittext = 2131230853;
        @IdRes
        public static final int unbind = 2131231043;
        @IdRes
        public static final int underline = 2131230786;
        @IdRes
        public static final int union_logo = 2131231058;
        @IdRes
        public static final int up = 2131230741;
        @IdRes
        public static final int update_button = 2131230938;
        @IdRes
        public static final int useLogo = 2131230752;
        @IdRes
        public static final int userinfo_content = 2131230954;
        @IdRes
        public static final int value = 2131230967;
        @IdRes
        public static final int verf_button = 2131230895;
        @IdRes
        public static final int verf_edittext = 2131230894;
        @IdRes
        public static final int verf_ll = 2131230893;
        @IdRes
        public static final int viewfinder_view = 2131230943;
        @IdRes
        public static final int viewpager_inner = 2131230742;
        @IdRes
        public static final int vp = 2131230840;
        @IdRes
        public static final int webview = 2131230940;
        @IdRes
        public static final int wide = 2131230781;
        @IdRes
        public static final int withText = 2131230768;
        @IdRes
        public static final int woman_radiobutton = 2131231004;
        @IdRes
        public static final int wrap_content = 2131230753;
        @IdRes
        public static final int wtxh = 2131231000;
        @IdRes
        public static final int wvPopwin = 2131231007;
        /**
         * The twelve xrefreshview_ identifiers, together with left_images and right_text, fill
         * 2131231076 to 2131231087. The footer fields come first, then header_text, left_images,
         * header_arrow, header_progressbar, header_ok, right_text, header_hint_textview and
         * header_time, the largest id.
         */
        @IdRes
        public static final int xrefreshview_footer_click_textview = 2131231079;
        @IdRes
        public static final int xrefreshview_footer_content = 2131231076;
        @IdRes
        public static final int xrefreshview_footer_hint_textview = 2131231078;
        @IdRes
        public static final int xrefreshview_footer_progressbar = 2131231077;
        @IdRes
        public static final int xrefreshview_header_arrow = 2131231082;
        @IdRes
        public static final int xrefreshview_header_hint_textview = 2131231086;
        @IdRes
        public static final int xrefreshview_header_ok = 2131231084;
        @IdRes
        public static final int xrefreshview_header_progressbar = 2131231083;
        @IdRes
        public static final int xrefreshview_header_text = 2131231080;
        @IdRes
        public static final int xrefreshview_header_time = 2131231087;
        @IdRes
        public static final int yjje = 2131230998;
        @IdRes
        public static final int znj = 2131231001;
        @IdRes
        public static final int zznd = 2131230997;
        /**
         * zzny (2131230994) sits between qsny (2131230993) and jfje (2131230995). zznd is
         * 2131230997, three above it, even though the two are listed next to each other.
         */
        @IdRes
        public static final int zzny = 2131230994;
    }

    /**
     * Integer resource identifiers: 11 fields from 2131492864 to 2131492874, the smallest class
     * after bool. A value such as abc_max_action_buttons is an identifier for the resource, not
     * the integer the resource holds.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131492865;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131492866;
        /**
         * abc_max_action_buttons holds the smallest integer value, 2131492864. It is listed third,
         * after abc_config_activityDefaultDur (2131492865) and abc_config_activityShortDur
         * (2131492866).
         */
        @IntegerRes
        public static final int abc_max_action_buttons = 2131492864;
        /**
         * cancel_button_image_alpha (2131492867) is followed by the five default_ indicator
         * integers, 2131492868 to 2131492872. The last of those is
         * default_underline_indicator_fade_length.
         */
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131492867;
        @IntegerRes
        public static final int default_circle_indicator_orientation = 2131492868;
        @IntegerRes
        public static final int default_title_indicator_footer_indicator_style = 2131492869;
        @IntegerRes
        public static final int default_title_indicator_line_position = 2131492870;
        @IntegerRes
        public static final int default_underline_indicator_fade_delay = 2131492871;
        @IntegerRes
        public static final int default_underline_indicator_fade_length = 2131492872;
        @IntegerRes
        public static final int google_play_services_version = 2131492873;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131492874;
    }

    /**
     * String resource identifiers: 179 fields from 2131165184 to 2131165362, a span of exactly 179
     * integers. Values run in three blocks: abc_ and other library strings from 2131165184, the
     * ssdk_ strings from 2131165233, and a name-ordered tail from alias_hint at 2131165318.
     */
    public static final class string {
        /**
         * The nineteen abc_ strings take every value from 2131165184 to 2131165202 in listing
         * order. abc_action_bar_home_description is the smallest string identifier.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 2131165184;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2131165185;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
        @StringRes
        public static final int abc_action_bar_up_description = 2131165187;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2131165188;
        @StringRes
        public static final int abc_action_mode_done = 2131165189;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2131165190;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2131165191;
        @StringRes
        public static final int abc_capital_off = 2131165192;
        @StringRes
        public static final int abc_capital_on = 2131165193;
        @StringRes
        public static final int abc_search_hint = 2131165194;
        @StringRes
        public static final int abc_searchview_description_clear = 2131165195;
        @StringRes
        public static final int abc_searchview_description_query = 2131165196;
        @StringRes
        public static final int abc_searchview_description_search = 2131165197;
        @StringRes
        public static final int abc_searchview_description_submit = 2131165198;
        @StringRes
        public static final int abc_searchview_description_voice = 2131165199;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2131165200;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2131165201;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2131165202;
        /**
         * alias_hint (2131165318) begins the 45-value tail, which runs in name order to
         * xrefreshview_refresh_minutes_ago (2131165362). Strings listed before it, such as abc_
         * ones, are lower, even when a name sorts later, like
         * status_bar_notification_info_overflow.
         */
        @StringRes
        public static final int alias_hint = 2131165318;
        /**
         * app_name is 2131165319, directly after alias_hint. It belongs to the name-ordered tail
         * rather than to the lower library block.
         */
        @StringRes
        public static final int app_name = 2131165319;
        @StringRes
        public static final int auth_google_play_services_client_facebook_display_name = 2131165320;
        @StringRes
        public static final int auth_google_play_services_client_google_display_name = 2131165321;
        @StringRes
        public static final int common_google_play_services_api_unavailable_text = 2131165203;
        @StringRes
        public static final int common_google_play_services_enable_button = 2131165204;
        @StringRes
        public static final int common_google_play_services_enable_text = 2131165205;
        @StringRes
        public static final int common_google_play_services_enable_title = 2131165206;
        @StringRes
        public static final int common_google_play_services_install_button = 2131165207;
        @StringRes
        public static final int common_google_play_services_install_text_phone = 2131165208;
        @StringRes
        public static final int common_google_play_services_install_text_tablet = 2131165209;
        @StringRes
        public static final int common_google_play_services_install_title = 2131165210;
        @StringRes
        public static final int common_google_play_services_invalid_account_text = 2131165211;
        @StringRes
        public static final int common_google_play_services_invalid_account_title = 2131165212;
        @StringRes
        public static final int common_google_play_services_network_error_text = 2131165213;
        @StringRes
        public static final int common_google_play_services_network_error_title = 2131165214;
        @StringRes
        public static final int common_google_play_services_notification_ticker = 2131165215;
        @StringRes
        public static final int common_google_play_services_restricted_profile_text = 2131165216;
        @StringRes
        public static final int common_google_play_services_restricted_profile_title = 2131165217;
        @StringRes
        public static final int common_google_play_services_sign_in_failed_text = 2131165218;
        @StringRes
        public static final int common_google_play_services_sign_in_failed_title = 2131165219;
        @StringRes
        public static final int common_google_play_services_unknown_issue = 2131165220;
        @StringRes
        public static final int common_google_play_services_unsupported_text = 2131165221;
        @StringRes
        public static final int common_google_play_services_unsupported_title = 2131165222;
        @StringRes
        public static final int common_google_play_services_update_button = 2131165223;
        @StringRes
        public static final int common_google_play_services_update_text = 2131165224;
        @StringRes
        public static final int common_google_play_services_update_title = 2131165225;
        @StringRes
        public static final int common_google_play_services_updating_text = 2131165226;
        @StringRes
        public static final int common_google_play_services_updating_title = 2131165227;
        @StringRes
        public static final int common_google_play_services_wear_update_text = 2131165228;
        @StringRes
        public static final int common_open_on_phone = 2131165229;
        @StringRes
        public static final int common_signin_button_text = 2131165230;
        @StringRes
        public static final int common_signin_button_text_long = 2131165231;
        @StringRes
        public static final int define_roundedimageview = 2131165322;
        /**
         * The five error_ strings take 2131165323 to 2131165327 in listing order. They end with
         * error_tag_gs_empty, just before hello at 2131165328.
         */
        @StringRes
        public static final int error_alias_empty = 2131165323;
        @StringRes
        public static final int error_network = 2131165324;
        @StringRes
        public static final int error_style_empty = 2131165325;
        @StringRes
        public static final int error_tag_empty = 2131165326;
        @StringRes
        public static final int error_tag_gs_empty = 2131165327;
        @StringRes
        public static final int hello = 2131165328;
        @StringRes
        public static final int hello_blank_fragment = 2131165329;
        /**
         * The nine library_roundedimageview_ strings take 2131165330 to 2131165338, between
         * hello_blank_fragment and logining. define_roundedimageview sits apart at 2131165322.
         */
        @StringRes
        public static final int library_roundedimageview_author = 2131165330;
        @StringRes
        public static final int library_roundedimageview_authorWebsite = 2131165331;
        @StringRes
        public static final int library_roundedimageview_isOpenSource = 2131165332;
        @StringRes
        public static final int library_roundedimageview_libraryDescription = 2131165333;
        @StringRes
        public static final int library_roundedimageview_libraryName = 2131165334;
        @StringRes
        public static final int library_roundedimageview_libraryVersion = 2131165335;
        @StringRes
        public static final int library_roundedimageview_libraryWebsite = 2131165336;
        @StringRes
        public static final int library_roundedimageview_licenseId = 2131165337;
        @StringRes
        public static final int library_roundedimageview_repositoryLink = 2131165338;
        @StringRes
        public static final int logining = 2131165339;
        @StringRes
        public static final int setting_su = 2131165340;
        /**
         * There are 86 ssdk_ strings. 85 of them fill 2131165233 to 2131165317, starting with
         * ssdk_alipay. The one exception is ssdk_instapager_login_html, which sits in the upper
         * tail.
         */
        @StringRes
        public static final int ssdk_alipay = 2131165233;
        @StringRes
        public static final int ssdk_alipay_client_inavailable = 2131165234;
        @StringRes
        public static final int ssdk_alipaymoments = 2131165235;
        @StringRes
        public static final int ssdk_bluetooth = 2131165236;
        @StringRes
        public static final int ssdk_douban = 2131165237;
        @StringRes
        public static final int ssdk_dropbox = 2131165238;
        @StringRes
        public static final int ssdk_email = 2131165239;
        @StringRes
        public static final int ssdk_evernote = 2131165240;
        @StringRes
        public static final int ssdk_facebook = 2131165241;
        @StringRes
        public static final int ssdk_facebookmessenger = 2131165242;
        @StringRes
        public static final int ssdk_facebookmessenger_client_inavailable = 2131165243;
        @StringRes
        public static final int ssdk_flickr = 2131165244;
        @StringRes
        public static final int ssdk_foursquare = 2131165245;
        @StringRes
        public static final int ssdk_google_plus_client_inavailable = 2131165246;
        @StringRes
        public static final int ssdk_googleplus = 2131165247;
        @StringRes
        public static final int ssdk_instagram = 2131165248;
        @StringRes
        public static final int ssdk_instagram_client_inavailable = 2131165249;
        @StringRes
        public static final int ssdk_instapager_email_or_password_incorrect = 2131165250;
        /**
         * ssdk_instapager_login_html is 2131165341, between setting_su and style_hint. Its
         * neighbours by name, ssdk_instapager_email_or_password_incorrect (2131165250) and
         * ssdk_instapaper (2131165251), are about 90 lower.
         */
        @StringRes
        public static final int ssdk_instapager_login_html = 2131165341;
        @StringRes
        public static final int ssdk_instapaper = 2131165251;
        @StringRes
        public static final int ssdk_instapaper_email = 2131165252;
        @StringRes
        public static final int ssdk_instapaper_login = 2131165253;
        @StringRes
        public static final int ssdk_instapaper_logining = 2131165254;
        @StringRes
        public static final int ssdk_instapaper_pwd = 2131165255;
        @StringRes
        public static final int ssdk_kaixin = 2131165256;
        @StringRes
        public static final int ssdk_kakaostory = 2131165257;
        @StringRes
        public static final int ssdk_kakaostory_client_inavailable = 2131165258;
        @StringRes
        public static final int ssdk_kakaotalk = 2131165259;
        @StringRes
        public static final int ssdk_kakaotalk_client_inavailable = 2131165260;
        @StringRes
        public static final int ssdk_laiwang = 2131165261;
        @StringRes
        public static final int ssdk_laiwang_client_inavailable = 2131165262;
        @StringRes
        public static final int ssdk_laiwangmoments = 2131165263;
        @StringRes
        public static final int ssdk_line = 2131165264;
        @StringRes
        public static final int ssdk_line_client_inavailable = 2131165265;
        @StringRes
        public static final int ssdk_linkedin = 2131165266;
        @StringRes
        public static final int ssdk_mingdao = 2131165267;
        @StringRes
        public static final int ssdk_mingdao_share_content = 2131165268;
        @StringRes
        public static final int ssdk_neteasemicroblog = 2131165269;
        @StringRes
        public static final int ssdk_oks_cancel = 2131165270;
        @StringRes
        public static final int ssdk_oks_confirm = 2131165271;
        @StringRes
        public static final int ssdk_oks_contacts = 2131165272;
        @StringRes
        public static final int ssdk_oks_multi_share = 2131165273;
        @StringRes
        public static final int ssdk_oks_pull_to_refresh = 2131165274;
        @StringRes
        public static final int ssdk_oks_refreshing = 2131165275;
        @StringRes
        public static final int ssdk_oks_release_to_refresh = 2131165276;
        @StringRes
        public static final int ssdk_oks_share = 2131165277;
        @StringRes
        public static final int ssdk_oks_share_canceled = 2131165278;
        @StringRes
        public static final int ssdk_oks_share_completed = 2131165279;
        @StringRes
        public static final int ssdk_oks_share_failed = 2131165280;
        @StringRes
        public static final int ssdk_oks_sharing = 2131165281;
        @StringRes
        public static final int ssdk_pinterest = 2131165282;
        @StringRes
        public static final int ssdk_pinterest_client_inavailable = 2131165283;
        @StringRes
        public static final int ssdk_plurk = 2131165284;
        @StringRes
        public static final int ssdk_pocket = 2131165285;
        @StringRes
        public static final int ssdk_qq = 2131165286;
        @StringRes
        public static final int ssdk_qq_client_inavailable = 2131165287;
        @StringRes
        public static final int ssdk_qzone = 2131165288;
        @StringRes
        public static final int ssdk_renren = 2131165289;
        @StringRes
        public static final int ssdk_share_to_facebook = 2131165290;
        @StringRes
        public static final int ssdk_share_to_googleplus = 2131165291;
        @StringRes
        public static final int ssdk_share_to_mingdao = 2131165292;
        @StringRes
        public static final int ssdk_share_to_qq = 2131165293;
        @StringRes
        public static final int ssdk_share_to_qzone = 2131165294;
        @StringRes
        public static final int ssdk_share_to_qzone_default = 2131165295;
        @StringRes
        public static final int ssdk_shortmessage = 2131165296;
        @StringRes
        public static final int ssdk_sinaweibo = 2131165297;
        @StringRes
        public static final int ssdk_sohumicroblog = 2131165298;
        @StringRes
        public static final int ssdk_sohusuishenkan = 2131165299;
        @StringRes
        public static final int ssdk_tencentweibo = 2131165300;
        @StringRes
        public static final int ssdk_tumblr = 2131165301;
        @StringRes
        public static final int ssdk_twitter = 2131165302;
        @StringRes
        public static final int ssdk_use_login_button = 2131165303;
        @StringRes
        public static final int ssdk_vkontakte = 2131165304;
        @StringRes
        public static final int ssdk_website = 2131165305;
        @StringRes
        public static final int ssdk_wechat = 2131165306;
        @StringRes
        public static final int ssdk_wechat_client_inavailable = 2131165307;
        @StringRes
        public static final int ssdk_wechatfavorite = 2131165308;
        @StringRes
        public static final int ssdk_wechatmoments = 2131165309;
        @StringRes
        public static final int ssdk_weibo_oauth_regiseter = 2131165310;
        @StringRes
        public static final int ssdk_weibo_upload_content = 2131165311;
        @StringRes
        public static final int ssdk_whatsapp = 2131165312;
        @StringRes
        public static final int ssdk_whatsapp_client_inavailable = 2131165313;
        @StringRes
        public static final int ssdk_yixin = 2131165314;
        @StringRes
        public static final int ssdk_yixin_client_inavailable = 2131165315;
        @StringRes
        public static final int ssdk_yixinmoments = 2131165316;
        @StringRes
        public static final int ssdk_youdao = 2131165317;
        /**
         * status_bar_notification_info_overflow (2131165232) is listed after the ssdk_ strings but
         * holds a value just below them. It is a different constant from
         * R2.integer.status_bar_notification_info_maxnum (2131492874).
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2131165232;
        @StringRes
        public static final int style_hint = 2131165342;
        @StringRes
        public static final int tag_hint = 2131165343;
        /**
         * title_activity_main (2131165344) comes just after tag_hint (2131165343). It has no
         * numeric tie to R2.attr.title or R2.id.title.
         */
        @StringRes
        public static final int title_activity_main = 2131165344;
        /**
         * The eighteen xrefreshview_ strings take 2131165345 to 2131165362 in listing order. The
         * six footer hints come first, then the six header hints and
         * xrefreshview_header_last_time, xrefreshview_never_refresh and the four refresh_ fields.
         */
        @StringRes
        public static final int xrefreshview_footer_hint_click = 2131165345;
        @StringRes
        public static final int xrefreshview_footer_hint_complete = 2131165346;
        @StringRes
        public static final int xrefreshview_footer_hint_fail = 2131165347;
        @StringRes
        public static final int xrefreshview_footer_hint_normal = 2131165348;
        @StringRes
        public static final int xrefreshview_footer_hint_ready = 2131165349;
        @StringRes
        public static final int xrefreshview_footer_hint_release = 2131165350;
        @StringRes
        public static final int xrefreshview_header_hint_loaded = 2131165351;
        @StringRes
        public static final int xrefreshview_header_hint_loaded_fail = 2131165352;
        @StringRes
        public static final int xrefreshview_header_hint_loading = 2131165353;
        @StringRes
        public static final int xrefreshview_header_hint_normal = 2131165354;
        @StringRes
        public static final int xrefreshview_header_hint_ready = 2131165355;
        @StringRes
        public static final int xrefreshview_header_hint_refreshing = 2131165356;
        @StringRes
        public static final int xrefreshview_header_last_time = 2131165357;
        @StringRes
        public static final int xrefreshview_never_refresh = 2131165358;
        /**
         * The four relative-time strings follow name order: xrefreshview_refresh_days_ago
         * (2131165359), hours_ago (2131165360), justnow (2131165361) and minutes_ago (2131165362).
         * Their value order therefore says nothing about the spans of time they name.
         */
        @StringRes
        public static final int xrefreshview_refresh_days_ago = 2131165359;
        @StringRes
        public static final int xrefreshview_refresh_hours_ago = 2131165360;
        @StringRes
        public static final int xrefreshview_refresh_justnow = 2131165361;
        @StringRes
        public static final int xrefreshview_refresh_minutes_ago = 2131165362;
    }
}
