/*
 * Gathers three unrelated kinds of code in one class: public tables of Android attribute ids,
 * static null-check helpers, and instance methods that carry out several small callback
 * interfaces. The class has no instance fields, so every instance, including the three shared
 * constants, behaves the same and can be called from any thread without shared state. The check
 * helpers build an exception, strip the frames of this class from its stack trace with
 * trimStackTrace, and throw it, so the trace begins at the code that passed the bad value. The
 * interface methods are independent: each reads its argument or a global default and returns a
 * fresh result.
 */
package ui.theme;

import android.os.Bundle;
import android.util.Log;

import com.bumptech.glide.util.ByteBufferUtil;

import config.ConfigDefaults;
import config.ConfigFlags;

import data.DataEntry;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import encoding.FileEncoder;

import kotlin.UninitializedPropertyAccessException;

import factory.InstanceFactory;

import flags.FlagHolder;
import flags.FlagRegistry;
import flags.FlagSource;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import json.JsonFormatException;
import com.airbnb.lottie.parser.moshi.JsonReader;

import parser.JsonReading;
import parser.JsonValueParser;

import provider.ValueProvider;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import sdk.SdkConstants;

import supplier.ObjectSupplier;

import tasks.PendingResult;
import tasks.Results;
import tasks.TaskContinuation;

/**
 * Implements seven callback interfaces at once, each through one or two short methods that touch
 * no instance state. The attribute tables below are plain static data; nothing in the class reads
 * them.
 */
public final class MaterialStyleables implements FileEncoder, InstanceFactory, ValueProvider, ObjectSupplier, JsonValueParser, FlagSource, TaskContinuation {
    /**
     * Each table lists attribute ids for one widget or style, platform android.R.attr ids first
     * and library ids after. An int[] like this can be passed to obtainStyledAttributes, and the
     * resulting TypedArray is read by position, so inserting, removing or reordering an entry
     * moves every later index. Here background is index 0 and statusBarForeground index 7, out of
     * eight entries. The final modifier fixes only the array reference: elements can still be
     * assigned, and any write would be seen by every reader, so treat every table as read-only.
     */
    public static final int[] APP_BAR_LAYOUT = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster, com.karumi.dexter.R.attr.elevation,
            com.karumi.dexter.R.attr.expanded, com.karumi.dexter.R.attr.liftOnScroll,
            com.jalmeza.status991.R.attr.liftOnScrollTargetViewId, com.jalmeza.status991.R.attr.statusBarForeground};
    /**
     * Three entries: layout_scrollEffect at 0, layout_scrollFlags at 1, layout_scrollInterpolator
     * at 2.
     */
    public static final int[] APP_BAR_LAYOUT_PARAMS = {com.jalmeza.status991.R.attr.layout_scrollEffect,
            com.karumi.dexter.R.attr.layout_scrollFlags, com.karumi.dexter.R.attr.layout_scrollInterpolator};
    /**
     * Twelve entries that all come from the same library R class, from backgroundColor at 0 to
     * verticalOffsetWithText at 11.
     */
    public static final int[] BADGE_DRAWABLE = {com.jalmeza.status991.R.attr.backgroundColor,
            com.jalmeza.status991.R.attr.badgeGravity, com.jalmeza.status991.R.attr.badgeRadius,
            com.jalmeza.status991.R.attr.badgeTextColor, com.jalmeza.status991.R.attr.badgeWidePadding,
            com.jalmeza.status991.R.attr.badgeWithTextRadius, com.jalmeza.status991.R.attr.horizontalOffset,
            com.jalmeza.status991.R.attr.horizontalOffsetWithText, com.jalmeza.status991.R.attr.maxCharacterCount,
            com.jalmeza.status991.R.attr.number, com.jalmeza.status991.R.attr.verticalOffset,
            com.jalmeza.status991.R.attr.verticalOffsetWithText};
    /**
     * Twenty-two entries; the three platform attributes maxWidth, maxHeight and elevation hold
     * indices 0 to 2, backgroundTint is 3, and shapeAppearance and shapeAppearanceOverlay close
     * the list at 20 and 21.
     */
    public static final int[] BOTTOM_SHEET_BEHAVIOR = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            com.karumi.dexter.R.attr.backgroundTint, com.jalmeza.status991.R.attr.behavior_draggable,
            com.jalmeza.status991.R.attr.behavior_expandedOffset, com.karumi.dexter.R.attr.behavior_fitToContents,
            com.jalmeza.status991.R.attr.behavior_halfExpandedRatio, com.karumi.dexter.R.attr.behavior_hideable,
            com.karumi.dexter.R.attr.behavior_peekHeight, com.jalmeza.status991.R.attr.behavior_saveFlags,
            com.karumi.dexter.R.attr.behavior_skipCollapsed, com.jalmeza.status991.R.attr.gestureInsetBottomIgnored,
            com.jalmeza.status991.R.attr.marginLeftSystemWindowInsets,
            com.jalmeza.status991.R.attr.marginRightSystemWindowInsets,
            com.jalmeza.status991.R.attr.marginTopSystemWindowInsets,
            com.jalmeza.status991.R.attr.paddingBottomSystemWindowInsets,
            com.jalmeza.status991.R.attr.paddingLeftSystemWindowInsets,
            com.jalmeza.status991.R.attr.paddingRightSystemWindowInsets,
            com.jalmeza.status991.R.attr.paddingTopSystemWindowInsets, com.jalmeza.status991.R.attr.shapeAppearance,
            com.jalmeza.status991.R.attr.shapeAppearanceOverlay};
    /**
     * Forty-two entries; the seven platform attributes, textAppearance through checkable, take
     * indices 0 to 6, so the first library attribute, checkedIcon, is index 7 and textStartPadding
     * is the last at 41.
     */
    public static final int[] CHIP = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
            com.karumi.dexter.R.attr.checkedIcon, com.karumi.dexter.R.attr.checkedIconEnabled,
            com.jalmeza.status991.R.attr.checkedIconTint, com.karumi.dexter.R.attr.checkedIconVisible,
            com.karumi.dexter.R.attr.chipBackgroundColor, com.karumi.dexter.R.attr.chipCornerRadius,
            com.karumi.dexter.R.attr.chipEndPadding, com.karumi.dexter.R.attr.chipIcon,
            com.karumi.dexter.R.attr.chipIconEnabled, com.karumi.dexter.R.attr.chipIconSize,
            com.karumi.dexter.R.attr.chipIconTint, com.karumi.dexter.R.attr.chipIconVisible,
            com.karumi.dexter.R.attr.chipMinHeight, com.jalmeza.status991.R.attr.chipMinTouchTargetSize,
            com.karumi.dexter.R.attr.chipStartPadding, com.karumi.dexter.R.attr.chipStrokeColor,
            com.karumi.dexter.R.attr.chipStrokeWidth, com.jalmeza.status991.R.attr.chipSurfaceColor,
            com.karumi.dexter.R.attr.closeIcon, com.karumi.dexter.R.attr.closeIconEnabled,
            com.karumi.dexter.R.attr.closeIconEndPadding, com.karumi.dexter.R.attr.closeIconSize,
            com.karumi.dexter.R.attr.closeIconStartPadding, com.karumi.dexter.R.attr.closeIconTint,
            com.karumi.dexter.R.attr.closeIconVisible, com.jalmeza.status991.R.attr.ensureMinTouchTargetSize,
            com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.iconEndPadding,
            com.karumi.dexter.R.attr.iconStartPadding, com.karumi.dexter.R.attr.rippleColor,
            com.jalmeza.status991.R.attr.shapeAppearance, com.jalmeza.status991.R.attr.shapeAppearanceOverlay,
            com.karumi.dexter.R.attr.showMotionSpec, com.karumi.dexter.R.attr.textEndPadding,
            com.karumi.dexter.R.attr.textStartPadding};
    /**
     * Seven entries, checkedChip at 0 through singleSelection at 6.
     */
    public static final int[] CHIP_GROUP = {com.karumi.dexter.R.attr.checkedChip, com.karumi.dexter.R.attr.chipSpacing,
            com.karumi.dexter.R.attr.chipSpacingHorizontal, com.karumi.dexter.R.attr.chipSpacingVertical,
            com.jalmeza.status991.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleLine,
            com.karumi.dexter.R.attr.singleSelection};
    /**
     * Two entries: clockFaceBackgroundColor at 0, clockNumberTextColor at 1.
     */
    public static final int[] CLOCK_FACE = {com.jalmeza.status991.R.attr.clockFaceBackgroundColor,
            com.jalmeza.status991.R.attr.clockNumberTextColor};
    /**
     * materialCircleRadius sits at index 1 here but at index 0 in RADIAL_VIEW_GROUP, which shows
     * that an index is only meaningful for the table it was read through.
     */
    public static final int[] CLOCK_HAND = {com.jalmeza.status991.R.attr.clockHandColor,
            com.jalmeza.status991.R.attr.materialCircleRadius, com.jalmeza.status991.R.attr.selectorSize};
    /**
     * Twenty-three entries, all library attributes, from collapsedTitleGravity at 0 to toolbarId
     * at 22.
     */
    public static final int[] COLLAPSING_TOOLBAR_LAYOUT = {com.karumi.dexter.R.attr.collapsedTitleGravity,
            com.karumi.dexter.R.attr.collapsedTitleTextAppearance,
            com.jalmeza.status991.R.attr.collapsedTitleTextColor, com.karumi.dexter.R.attr.contentScrim,
            com.karumi.dexter.R.attr.expandedTitleGravity, com.karumi.dexter.R.attr.expandedTitleMargin,
            com.karumi.dexter.R.attr.expandedTitleMarginBottom, com.karumi.dexter.R.attr.expandedTitleMarginEnd,
            com.karumi.dexter.R.attr.expandedTitleMarginStart, com.karumi.dexter.R.attr.expandedTitleMarginTop,
            com.karumi.dexter.R.attr.expandedTitleTextAppearance, com.jalmeza.status991.R.attr.expandedTitleTextColor,
            com.jalmeza.status991.R.attr.extraMultilineHeightEnabled,
            com.jalmeza.status991.R.attr.forceApplySystemWindowInsetTop, com.jalmeza.status991.R.attr.maxLines,
            com.karumi.dexter.R.attr.scrimAnimationDuration, com.karumi.dexter.R.attr.scrimVisibleHeightTrigger,
            com.karumi.dexter.R.attr.statusBarScrim, com.karumi.dexter.R.attr.title,
            com.jalmeza.status991.R.attr.titleCollapseMode, com.karumi.dexter.R.attr.titleEnabled,
            com.jalmeza.status991.R.attr.titlePositionInterpolator, com.karumi.dexter.R.attr.toolbarId};
    /**
     * Two entries: layout_collapseMode at 0, layout_collapseParallaxMultiplier at 1.
     */
    public static final int[] COLLAPSING_TOOLBAR = {com.karumi.dexter.R.attr.layout_collapseMode,
            com.karumi.dexter.R.attr.layout_collapseParallaxMultiplier};
    /**
     * behavior_autoHide is index 0 here and in FLOATING_ACTION_BUTTON_BEHAVIOR, so index 0 reads
     * the same attribute from either table; behavior_autoShrink at 1 exists only here.
     */
    public static final int[] EXTENDED_FLOATING_ACTION_BUTTON_BEHAVIOR = {com.karumi.dexter.R.attr.behavior_autoHide,
            com.jalmeza.status991.R.attr.behavior_autoShrink};
    public static final int[] FLOATING_ACTION_BUTTON_BEHAVIOR = {com.karumi.dexter.R.attr.behavior_autoHide};
    /**
     * Two entries: itemSpacing at 0, lineSpacing at 1.
     */
    public static final int[] FLOW_LAYOUT = {com.karumi.dexter.R.attr.itemSpacing, com.karumi.dexter.R.attr.lineSpacing};
    /**
     * The two platform attributes come first, foreground at 0 and foregroundGravity at 1; the
     * library's foregroundInsidePadding is 2.
     */
    public static final int[] FOREGROUND_LAYOUT = {android.R.attr.foreground, android.R.attr.foregroundGravity,
            com.karumi.dexter.R.attr.foregroundInsidePadding};
    /**
     * Three entries: the platform inputType at 0, then simpleItemLayout at 1 and simpleItems at 2.
     */
    public static final int[] SIMPLE_ITEMS = {android.R.attr.inputType, com.jalmeza.status991.R.attr.simpleItemLayout,
            com.jalmeza.status991.R.attr.simpleItems};
    /**
     * Twenty-one entries; background and the four insets hold 0 to 4 and checkable 5, then the
     * library attributes from backgroundTint at 6 to strokeWidth at 20. shapeAppearance and its
     * overlay sit at 17 and 18 here, but at 0 and 1 in SHAPEABLE_IMAGE_VIEW.
     */
    public static final int[] MATERIAL_BUTTON = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable,
            com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode,
            com.karumi.dexter.R.attr.cornerRadius, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.icon,
            com.karumi.dexter.R.attr.iconGravity, com.karumi.dexter.R.attr.iconPadding,
            com.karumi.dexter.R.attr.iconSize, com.karumi.dexter.R.attr.iconTint, com.karumi.dexter.R.attr.iconTintMode,
            com.karumi.dexter.R.attr.rippleColor, com.jalmeza.status991.R.attr.shapeAppearance,
            com.jalmeza.status991.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.strokeColor,
            com.karumi.dexter.R.attr.strokeWidth};
    /**
     * Three entries: checkedButton at 0, selectionRequired at 1, singleSelection at 2.
     */
    public static final int[] MATERIAL_BUTTON_TOGGLE_GROUP = {com.jalmeza.status991.R.attr.checkedButton,
            com.jalmeza.status991.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleSelection};
    /**
     * Ten entries; the platform windowFullscreen is 0, then dayInvalidStyle at 1 through
     * yearTodayStyle at 9.
     */
    public static final int[] MATERIAL_CALENDAR = {android.R.attr.windowFullscreen, com.jalmeza.status991.R.attr.dayInvalidStyle,
            com.jalmeza.status991.R.attr.daySelectedStyle, com.jalmeza.status991.R.attr.dayStyle,
            com.jalmeza.status991.R.attr.dayTodayStyle, com.jalmeza.status991.R.attr.nestedScrollable,
            com.jalmeza.status991.R.attr.rangeFillColor, com.jalmeza.status991.R.attr.yearSelectedStyle,
            com.jalmeza.status991.R.attr.yearStyle, com.jalmeza.status991.R.attr.yearTodayStyle};
    /**
     * Ten entries; the four platform insets come first in the order left, right, top, bottom at 0
     * to 3, then the item attributes from itemFillColor at 4 to itemTextColor at 9.
     */
    public static final int[] MATERIAL_CALENDAR_ITEM = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
            android.R.attr.insetBottom, com.jalmeza.status991.R.attr.itemFillColor,
            com.jalmeza.status991.R.attr.itemShapeAppearance,
            com.jalmeza.status991.R.attr.itemShapeAppearanceOverlay, com.jalmeza.status991.R.attr.itemStrokeColor,
            com.jalmeza.status991.R.attr.itemStrokeWidth, com.karumi.dexter.R.attr.itemTextColor};
    /**
     * buttonTint is index 0 in both the check box and radio button tables, but
     * useMaterialThemeColors is 2 here and 1 in MATERIAL_RADIO_BUTTON, because
     * centerIfNoTextEnabled sits between them only here.
     */
    public static final int[] MATERIAL_CHECK_BOX = {com.karumi.dexter.R.attr.buttonTint,
            com.jalmeza.status991.R.attr.centerIfNoTextEnabled, com.jalmeza.status991.R.attr.useMaterialThemeColors};
    public static final int[] MATERIAL_RADIO_BUTTON = {com.karumi.dexter.R.attr.buttonTint,
            com.jalmeza.status991.R.attr.useMaterialThemeColors};
    /**
     * Two entries: shapeAppearance at 0 and shapeAppearanceOverlay at 1.
     */
    public static final int[] SHAPEABLE_IMAGE_VIEW = {com.jalmeza.status991.R.attr.shapeAppearance,
            com.jalmeza.status991.R.attr.shapeAppearanceOverlay};
    /**
     * Holds two lineHeight ids, the platform one at 1 and the library one at 2, so a reader has to
     * pick the index of the one it wants; letterSpacing is 0.
     */
    public static final int[] MATERIAL_TEXT_APPEARANCE = {android.R.attr.letterSpacing, android.R.attr.lineHeight,
            com.karumi.dexter.R.attr.lineHeight};
    /**
     * Same layout as MATERIAL_TEXT_APPEARANCE apart from index 0, which is textAppearance here
     * instead of letterSpacing; the two lineHeight ids again sit at 1 and 2.
     */
    public static final int[] MATERIAL_TEXT_VIEW = {android.R.attr.textAppearance, android.R.attr.lineHeight,
            com.karumi.dexter.R.attr.lineHeight};
    /**
     * Five entries, logoAdjustViewBounds at 0 through titleCentered at 4.
     */
    public static final int[] MATERIAL_TOOLBAR = {com.jalmeza.status991.R.attr.logoAdjustViewBounds,
            com.jalmeza.status991.R.attr.logoScaleType, com.jalmeza.status991.R.attr.navigationIconTint,
            com.jalmeza.status991.R.attr.subtitleCentered, com.jalmeza.status991.R.attr.titleCentered};
    /**
     * Thirty-five entries; layout_gravity, background, fitsSystemWindows and maxWidth take 0 to 3,
     * and topInsetScrimEnabled is the last at 34.
     */
    public static final int[] NAVIGATION_VIEW = {android.R.attr.layout_gravity, android.R.attr.background,
            android.R.attr.fitsSystemWindows, android.R.attr.maxWidth,
            com.jalmeza.status991.R.attr.bottomInsetScrimEnabled, com.jalmeza.status991.R.attr.dividerInsetEnd,
            com.jalmeza.status991.R.attr.dividerInsetStart, com.jalmeza.status991.R.attr.drawerLayoutCornerSize,
            com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.headerLayout,
            com.karumi.dexter.R.attr.itemBackground, com.karumi.dexter.R.attr.itemHorizontalPadding,
            com.karumi.dexter.R.attr.itemIconPadding, com.karumi.dexter.R.attr.itemIconSize,
            com.karumi.dexter.R.attr.itemIconTint, com.jalmeza.status991.R.attr.itemMaxLines,
            com.jalmeza.status991.R.attr.itemRippleColor, com.jalmeza.status991.R.attr.itemShapeAppearance,
            com.jalmeza.status991.R.attr.itemShapeAppearanceOverlay,
            com.jalmeza.status991.R.attr.itemShapeFillColor, com.jalmeza.status991.R.attr.itemShapeInsetBottom,
            com.jalmeza.status991.R.attr.itemShapeInsetEnd, com.jalmeza.status991.R.attr.itemShapeInsetStart,
            com.jalmeza.status991.R.attr.itemShapeInsetTop, com.karumi.dexter.R.attr.itemTextAppearance,
            com.karumi.dexter.R.attr.itemTextColor, com.jalmeza.status991.R.attr.itemVerticalPadding,
            com.karumi.dexter.R.attr.menu, com.jalmeza.status991.R.attr.shapeAppearance,
            com.jalmeza.status991.R.attr.shapeAppearanceOverlay, com.jalmeza.status991.R.attr.subheaderColor,
            com.jalmeza.status991.R.attr.subheaderInsetEnd, com.jalmeza.status991.R.attr.subheaderInsetStart,
            com.jalmeza.status991.R.attr.subheaderTextAppearance, com.jalmeza.status991.R.attr.topInsetScrimEnabled};
    /**
     * One entry, so materialCircleRadius is index 0 here.
     */
    public static final int[] RADIAL_VIEW_GROUP = {com.jalmeza.status991.R.attr.materialCircleRadius};
    /**
     * One entry, insetForeground at index 0.
     */
    public static final int[] SCRIM_INSETS = {com.karumi.dexter.R.attr.insetForeground};
    /**
     * One entry, behavior_overlapTop at index 0.
     */
    public static final int[] SCROLLING_VIEW_BEHAVIOR = {com.karumi.dexter.R.attr.behavior_overlapTop};
    /**
     * Ten entries in two groups of five: cornerFamily at 0 followed by its four per-corner forms
     * at 1 to 4, then cornerSize at 5 followed by its four per-corner forms at 6 to 9, each group
     * in the order bottom-left, bottom-right, top-left, top-right.
     */
    public static final int[] SHAPE_APPEARANCE = {com.jalmeza.status991.R.attr.cornerFamily,
            com.jalmeza.status991.R.attr.cornerFamilyBottomLeft,
            com.jalmeza.status991.R.attr.cornerFamilyBottomRight, com.jalmeza.status991.R.attr.cornerFamilyTopLeft,
            com.jalmeza.status991.R.attr.cornerFamilyTopRight, com.jalmeza.status991.R.attr.cornerSize,
            com.jalmeza.status991.R.attr.cornerSizeBottomLeft, com.jalmeza.status991.R.attr.cornerSizeBottomRight,
            com.jalmeza.status991.R.attr.cornerSizeTopLeft, com.jalmeza.status991.R.attr.cornerSizeTopRight};
    /**
     * Eight entries; the platform maxWidth is 0, then actionTextColorAlpha at 1 through
     * maxActionInlineWidth at 7.
     */
    public static final int[] SNACKBAR = {android.R.attr.maxWidth, com.jalmeza.status991.R.attr.actionTextColorAlpha,
            com.jalmeza.status991.R.attr.animationMode, com.jalmeza.status991.R.attr.backgroundOverlayColorAlpha,
            com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode,
            com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.maxActionInlineWidth};
    /**
     * Twenty-six entries that all come from the same library R class, from tabBackground at 0 to
     * tabUnboundedRipple at 25.
     */
    public static final int[] TAB_LAYOUT = {com.karumi.dexter.R.attr.tabBackground, com.karumi.dexter.R.attr.tabContentStart,
            com.karumi.dexter.R.attr.tabGravity, com.karumi.dexter.R.attr.tabIconTint,
            com.karumi.dexter.R.attr.tabIconTintMode, com.karumi.dexter.R.attr.tabIndicator,
            com.karumi.dexter.R.attr.tabIndicatorAnimationDuration,
            com.jalmeza.status991.R.attr.tabIndicatorAnimationMode, com.karumi.dexter.R.attr.tabIndicatorColor,
            com.karumi.dexter.R.attr.tabIndicatorFullWidth, com.karumi.dexter.R.attr.tabIndicatorGravity,
            com.karumi.dexter.R.attr.tabIndicatorHeight, com.karumi.dexter.R.attr.tabInlineLabel,
            com.karumi.dexter.R.attr.tabMaxWidth, com.karumi.dexter.R.attr.tabMinWidth,
            com.karumi.dexter.R.attr.tabMode, com.karumi.dexter.R.attr.tabPadding,
            com.karumi.dexter.R.attr.tabPaddingBottom, com.karumi.dexter.R.attr.tabPaddingEnd,
            com.karumi.dexter.R.attr.tabPaddingStart, com.karumi.dexter.R.attr.tabPaddingTop,
            com.karumi.dexter.R.attr.tabRippleColor, com.karumi.dexter.R.attr.tabSelectedTextColor,
            com.karumi.dexter.R.attr.tabTextAppearance, com.karumi.dexter.R.attr.tabTextColor,
            com.karumi.dexter.R.attr.tabUnboundedRipple};
    /**
     * Sixteen entries; the twelve platform text attributes fill 0 to 11 and the library's
     * fontFamily, fontVariationSettings, textAllCaps and textLocale fill 12 to 15. fontFamily
     * appears twice, at 10 for the platform id and at 12 for the library id.
     */
    public static final int[] TEXT_APPEARANCE = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, com.karumi.dexter.R.attr.fontFamily,
            com.karumi.dexter.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.textAllCaps,
            com.jalmeza.status991.R.attr.textLocale};
    /**
     * One entry, textInputLayoutFocusedRectEnabled at index 0.
     */
    public static final int[] TEXT_INPUT_FOCUS = {com.jalmeza.status991.R.attr.textInputLayoutFocusedRectEnabled};
    /**
     * The seven platform attributes come first, enabled at 0, textColorHint 1, maxWidth 2,
     * minWidth 3, hint 4, maxEms 5 and minEms 6, so boxBackgroundColor, the first library entry,
     * is index 7.
     */
    public static final int[] TEXT_INPUT_LAYOUT = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth,
            android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms,
            com.karumi.dexter.R.attr.boxBackgroundColor, com.karumi.dexter.R.attr.boxBackgroundMode,
            com.karumi.dexter.R.attr.boxCollapsedPaddingTop, com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd,
            com.karumi.dexter.R.attr.boxCornerRadiusBottomStart, com.karumi.dexter.R.attr.boxCornerRadiusTopEnd,
            com.karumi.dexter.R.attr.boxCornerRadiusTopStart, com.karumi.dexter.R.attr.boxStrokeColor,
            com.jalmeza.status991.R.attr.boxStrokeErrorColor, com.karumi.dexter.R.attr.boxStrokeWidth,
            com.jalmeza.status991.R.attr.boxStrokeWidthFocused, com.karumi.dexter.R.attr.counterEnabled,
            com.karumi.dexter.R.attr.counterMaxLength, com.karumi.dexter.R.attr.counterOverflowTextAppearance,
            com.jalmeza.status991.R.attr.counterOverflowTextColor, com.karumi.dexter.R.attr.counterTextAppearance,
            com.jalmeza.status991.R.attr.counterTextColor, com.jalmeza.status991.R.attr.endIconCheckable,
            com.jalmeza.status991.R.attr.endIconContentDescription, com.jalmeza.status991.R.attr.endIconDrawable,
            com.jalmeza.status991.R.attr.endIconMode, com.jalmeza.status991.R.attr.endIconTint,
            com.jalmeza.status991.R.attr.endIconTintMode, com.jalmeza.status991.R.attr.errorContentDescription,
            com.karumi.dexter.R.attr.errorEnabled, com.jalmeza.status991.R.attr.errorIconDrawable,
            com.jalmeza.status991.R.attr.errorIconTint, com.jalmeza.status991.R.attr.errorIconTintMode,
            com.karumi.dexter.R.attr.errorTextAppearance, com.jalmeza.status991.R.attr.errorTextColor,
            com.jalmeza.status991.R.attr.expandedHintEnabled, com.karumi.dexter.R.attr.helperText,
            com.karumi.dexter.R.attr.helperTextEnabled, com.karumi.dexter.R.attr.helperTextTextAppearance,
            com.jalmeza.status991.R.attr.helperTextTextColor, com.karumi.dexter.R.attr.hintAnimationEnabled,
            com.karumi.dexter.R.attr.hintEnabled, com.karumi.dexter.R.attr.hintTextAppearance,
            com.jalmeza.status991.R.attr.hintTextColor, com.karumi.dexter.R.attr.passwordToggleContentDescription,
            com.karumi.dexter.R.attr.passwordToggleDrawable, com.karumi.dexter.R.attr.passwordToggleEnabled,
            com.karumi.dexter.R.attr.passwordToggleTint, com.karumi.dexter.R.attr.passwordToggleTintMode,
            com.jalmeza.status991.R.attr.placeholderText, com.jalmeza.status991.R.attr.placeholderTextAppearance,
            com.jalmeza.status991.R.attr.placeholderTextColor, com.jalmeza.status991.R.attr.prefixText,
            com.jalmeza.status991.R.attr.prefixTextAppearance, com.jalmeza.status991.R.attr.prefixTextColor,
            com.jalmeza.status991.R.attr.shapeAppearance, com.jalmeza.status991.R.attr.shapeAppearanceOverlay,
            com.jalmeza.status991.R.attr.startIconCheckable,
            com.jalmeza.status991.R.attr.startIconContentDescription,
            com.jalmeza.status991.R.attr.startIconDrawable, com.jalmeza.status991.R.attr.startIconTint,
            com.jalmeza.status991.R.attr.startIconTintMode, com.jalmeza.status991.R.attr.suffixText,
            com.jalmeza.status991.R.attr.suffixTextAppearance, com.jalmeza.status991.R.attr.suffixTextColor};
    /**
     * Three entries: the platform textAppearance at 0, then enforceMaterialTheme at 1 and
     * enforceTextAppearance at 2.
     */
    public static final int[] THEME_ENFORCEMENT = {android.R.attr.textAppearance, com.karumi.dexter.R.attr.enforceMaterialTheme,
            com.karumi.dexter.R.attr.enforceTextAppearance};
    /**
     * Sixteen entries, all with the piv_ prefix, from piv_animationDuration at 0 to piv_viewPager
     * at 15.
     */
    public static final int[] VIEW_PAGER_INDICATOR = {com.jalmeza.status991.R.attr.piv_animationDuration,
            com.jalmeza.status991.R.attr.piv_animationType, com.jalmeza.status991.R.attr.piv_autoVisibility,
            com.jalmeza.status991.R.attr.piv_count, com.jalmeza.status991.R.attr.piv_dynamicCount,
            com.jalmeza.status991.R.attr.piv_interactiveAnimation, com.jalmeza.status991.R.attr.piv_orientation,
            com.jalmeza.status991.R.attr.piv_padding, com.jalmeza.status991.R.attr.piv_radius,
            com.jalmeza.status991.R.attr.piv_rtl_mode, com.jalmeza.status991.R.attr.piv_scaleFactor,
            com.jalmeza.status991.R.attr.piv_select, com.jalmeza.status991.R.attr.piv_selectedColor,
            com.jalmeza.status991.R.attr.piv_strokeWidth, com.jalmeza.status991.R.attr.piv_unselectedColor,
            com.jalmeza.status991.R.attr.piv_viewPager};
    /**
     * Nineteen entries, from sliderAnimationDuration at 0 to sliderStartAutoCycle at 18.
     */
    public static final int[] SLIDER_INDICATOR = {com.jalmeza.status991.R.attr.sliderAnimationDuration,
            com.jalmeza.status991.R.attr.sliderAutoCycleDirection,
            com.jalmeza.status991.R.attr.sliderAutoCycleEnabled,
            com.jalmeza.status991.R.attr.sliderIndicatorAnimationDuration,
            com.jalmeza.status991.R.attr.sliderIndicatorEnabled,
            com.jalmeza.status991.R.attr.sliderIndicatorGravity, com.jalmeza.status991.R.attr.sliderIndicatorMargin,
            com.jalmeza.status991.R.attr.sliderIndicatorMarginBottom,
            com.jalmeza.status991.R.attr.sliderIndicatorMarginLeft,
            com.jalmeza.status991.R.attr.sliderIndicatorMarginRight,
            com.jalmeza.status991.R.attr.sliderIndicatorMarginTop,
            com.jalmeza.status991.R.attr.sliderIndicatorOrientation,
            com.jalmeza.status991.R.attr.sliderIndicatorPadding, com.jalmeza.status991.R.attr.sliderIndicatorRadius,
            com.jalmeza.status991.R.attr.sliderIndicatorRtlMode,
            com.jalmeza.status991.R.attr.sliderIndicatorSelectedColor,
            com.jalmeza.status991.R.attr.sliderIndicatorUnselectedColor,
            com.jalmeza.status991.R.attr.sliderScrollTimeInSec, com.jalmeza.status991.R.attr.sliderStartAutoCycle};
    /**
     * All entries come from one library R class, starting with background, backgroundSplit and
     * backgroundStacked at 0 to 2 and ending with titleTextStyle.
     */
    public static final int[] ACTION_BAR = {com.karumi.dexter.R.attr.background, com.karumi.dexter.R.attr.backgroundSplit,
            com.karumi.dexter.R.attr.backgroundStacked, com.karumi.dexter.R.attr.contentInsetEnd,
            com.karumi.dexter.R.attr.contentInsetEndWithActions, com.karumi.dexter.R.attr.contentInsetLeft,
            com.karumi.dexter.R.attr.contentInsetRight, com.karumi.dexter.R.attr.contentInsetStart,
            com.karumi.dexter.R.attr.contentInsetStartWithNavigation, com.karumi.dexter.R.attr.customNavigationLayout,
            com.karumi.dexter.R.attr.displayOptions, com.karumi.dexter.R.attr.divider,
            com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.height,
            com.karumi.dexter.R.attr.hideOnContentScroll, com.karumi.dexter.R.attr.homeAsUpIndicator,
            com.karumi.dexter.R.attr.homeLayout, com.karumi.dexter.R.attr.icon,
            com.karumi.dexter.R.attr.indeterminateProgressStyle, com.karumi.dexter.R.attr.itemPadding,
            com.karumi.dexter.R.attr.logo, com.karumi.dexter.R.attr.navigationMode, com.karumi.dexter.R.attr.popupTheme,
            com.karumi.dexter.R.attr.progressBarPadding, com.karumi.dexter.R.attr.progressBarStyle,
            com.karumi.dexter.R.attr.subtitle, com.karumi.dexter.R.attr.subtitleTextStyle,
            com.karumi.dexter.R.attr.title, com.karumi.dexter.R.attr.titleTextStyle};
    /**
     * One entry, the platform layout_gravity at index 0.
     */
    public static final int[] ACTION_BAR_LAYOUT = {android.R.attr.layout_gravity};
    /**
     * One entry, the platform minWidth at index 0.
     */
    public static final int[] MIN_WIDTH = {android.R.attr.minWidth};
    /**
     * Six entries: background 0, backgroundSplit 1, closeItemLayout 2, height 3, subtitleTextStyle
     * 4, titleTextStyle 5.
     */
    public static final int[] ACTION_MODE = {com.karumi.dexter.R.attr.background, com.karumi.dexter.R.attr.backgroundSplit,
            com.karumi.dexter.R.attr.closeItemLayout, com.karumi.dexter.R.attr.height,
            com.karumi.dexter.R.attr.subtitleTextStyle, com.karumi.dexter.R.attr.titleTextStyle};
    /**
     * The platform layout attribute is index 0; the seven library layout attributes follow from
     * buttonIconDimen at 1 to singleChoiceItemLayout at 7.
     */
    public static final int[] ALERT_DIALOG_LAYOUT = {android.R.attr.layout, com.karumi.dexter.R.attr.buttonIconDimen,
            com.karumi.dexter.R.attr.buttonPanelSideLayout, com.karumi.dexter.R.attr.listItemLayout,
            com.karumi.dexter.R.attr.listLayout, com.karumi.dexter.R.attr.multiChoiceItemLayout,
            com.karumi.dexter.R.attr.showTitle, com.karumi.dexter.R.attr.singleChoiceItemLayout};
    /**
     * Four entries: the platform src at 0, then srcCompat 1, tint 2 and tintMode 3.
     */
    public static final int[] IMAGE_VIEW = {android.R.attr.src, com.karumi.dexter.R.attr.srcCompat,
            com.karumi.dexter.R.attr.tint, com.karumi.dexter.R.attr.tintMode};
    /**
     * Four entries: the platform thumb at 0, then tickMark 1, tickMarkTint 2 and tickMarkTintMode
     * 3.
     */
    public static final int[] SEEK_BAR = {android.R.attr.thumb, com.karumi.dexter.R.attr.tickMark,
            com.karumi.dexter.R.attr.tickMarkTint, com.karumi.dexter.R.attr.tickMarkTintMode};
    /**
     * The drawable attributes run top, bottom, left, right, start, end at indices 1 to 6 after
     * textAppearance at 0, so the usual left-top-right-bottom order does not match these
     * positions.
     */
    public static final int[] TEXT_VIEW_COMPOUND_DRAWABLES = {android.R.attr.textAppearance, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight,
            android.R.attr.drawableStart, android.R.attr.drawableEnd};
    /**
     * Twenty-two entries; textAppearance is 0 and the library attributes run from
     * autoSizeMaxTextSize at 1 to textLocale at 21.
     */
    public static final int[] APPCOMPAT_TEXT_VIEW = {android.R.attr.textAppearance, com.karumi.dexter.R.attr.autoSizeMaxTextSize,
            com.karumi.dexter.R.attr.autoSizeMinTextSize, com.karumi.dexter.R.attr.autoSizePresetSizes,
            com.karumi.dexter.R.attr.autoSizeStepGranularity, com.karumi.dexter.R.attr.autoSizeTextType,
            com.jalmeza.status991.R.attr.drawableBottomCompat, com.jalmeza.status991.R.attr.drawableEndCompat,
            com.jalmeza.status991.R.attr.drawableLeftCompat, com.jalmeza.status991.R.attr.drawableRightCompat,
            com.jalmeza.status991.R.attr.drawableStartCompat, com.jalmeza.status991.R.attr.drawableTint,
            com.jalmeza.status991.R.attr.drawableTintMode, com.jalmeza.status991.R.attr.drawableTopCompat,
            com.jalmeza.status991.R.attr.emojiCompatEnabled, com.karumi.dexter.R.attr.firstBaselineToTopHeight,
            com.karumi.dexter.R.attr.fontFamily, com.karumi.dexter.R.attr.fontVariationSettings,
            com.karumi.dexter.R.attr.lastBaselineToBottomHeight, com.karumi.dexter.R.attr.lineHeight,
            com.karumi.dexter.R.attr.textAllCaps, com.jalmeza.status991.R.attr.textLocale};
    /**
     * The largest table: windowIsFloating and windowAnimationStyle are indices 0 and 1, and every
     * later entry is a library theme attribute, ending with windowNoTitle.
     */
    public static final int[] APP_THEME = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle,
            com.karumi.dexter.R.attr.actionBarDivider, com.karumi.dexter.R.attr.actionBarItemBackground,
            com.karumi.dexter.R.attr.actionBarPopupTheme, com.karumi.dexter.R.attr.actionBarSize,
            com.karumi.dexter.R.attr.actionBarSplitStyle, com.karumi.dexter.R.attr.actionBarStyle,
            com.karumi.dexter.R.attr.actionBarTabBarStyle, com.karumi.dexter.R.attr.actionBarTabStyle,
            com.karumi.dexter.R.attr.actionBarTabTextStyle, com.karumi.dexter.R.attr.actionBarTheme,
            com.karumi.dexter.R.attr.actionBarWidgetTheme, com.karumi.dexter.R.attr.actionButtonStyle,
            com.karumi.dexter.R.attr.actionDropDownStyle, com.karumi.dexter.R.attr.actionMenuTextAppearance,
            com.karumi.dexter.R.attr.actionMenuTextColor, com.karumi.dexter.R.attr.actionModeBackground,
            com.karumi.dexter.R.attr.actionModeCloseButtonStyle,
            com.jalmeza.status991.R.attr.actionModeCloseContentDescription,
            com.karumi.dexter.R.attr.actionModeCloseDrawable, com.karumi.dexter.R.attr.actionModeCopyDrawable,
            com.karumi.dexter.R.attr.actionModeCutDrawable, com.karumi.dexter.R.attr.actionModeFindDrawable,
            com.karumi.dexter.R.attr.actionModePasteDrawable, com.karumi.dexter.R.attr.actionModePopupWindowStyle,
            com.karumi.dexter.R.attr.actionModeSelectAllDrawable, com.karumi.dexter.R.attr.actionModeShareDrawable,
            com.karumi.dexter.R.attr.actionModeSplitBackground, com.karumi.dexter.R.attr.actionModeStyle,
            com.jalmeza.status991.R.attr.actionModeTheme, com.karumi.dexter.R.attr.actionModeWebSearchDrawable,
            com.karumi.dexter.R.attr.actionOverflowButtonStyle, com.karumi.dexter.R.attr.actionOverflowMenuStyle,
            com.karumi.dexter.R.attr.activityChooserViewStyle, com.karumi.dexter.R.attr.alertDialogButtonGroupStyle,
            com.karumi.dexter.R.attr.alertDialogCenterButtons, com.karumi.dexter.R.attr.alertDialogStyle,
            com.karumi.dexter.R.attr.alertDialogTheme, com.karumi.dexter.R.attr.autoCompleteTextViewStyle,
            com.karumi.dexter.R.attr.borderlessButtonStyle, com.karumi.dexter.R.attr.buttonBarButtonStyle,
            com.karumi.dexter.R.attr.buttonBarNegativeButtonStyle, com.karumi.dexter.R.attr.buttonBarNeutralButtonStyle,
            com.karumi.dexter.R.attr.buttonBarPositiveButtonStyle, com.karumi.dexter.R.attr.buttonBarStyle,
            com.karumi.dexter.R.attr.buttonStyle, com.karumi.dexter.R.attr.buttonStyleSmall,
            com.karumi.dexter.R.attr.checkboxStyle, com.karumi.dexter.R.attr.checkedTextViewStyle,
            com.karumi.dexter.R.attr.colorAccent, com.karumi.dexter.R.attr.colorBackgroundFloating,
            com.karumi.dexter.R.attr.colorButtonNormal, com.karumi.dexter.R.attr.colorControlActivated,
            com.karumi.dexter.R.attr.colorControlHighlight, com.karumi.dexter.R.attr.colorControlNormal,
            com.karumi.dexter.R.attr.colorError, com.karumi.dexter.R.attr.colorPrimary,
            com.karumi.dexter.R.attr.colorPrimaryDark, com.karumi.dexter.R.attr.colorSwitchThumbNormal,
            com.karumi.dexter.R.attr.controlBackground, com.karumi.dexter.R.attr.dialogCornerRadius,
            com.karumi.dexter.R.attr.dialogPreferredPadding, com.karumi.dexter.R.attr.dialogTheme,
            com.karumi.dexter.R.attr.dividerHorizontal, com.karumi.dexter.R.attr.dividerVertical,
            com.karumi.dexter.R.attr.dropDownListViewStyle, com.karumi.dexter.R.attr.dropdownListPreferredItemHeight,
            com.karumi.dexter.R.attr.editTextBackground, com.karumi.dexter.R.attr.editTextColor,
            com.karumi.dexter.R.attr.editTextStyle, com.karumi.dexter.R.attr.homeAsUpIndicator,
            com.karumi.dexter.R.attr.imageButtonStyle, com.karumi.dexter.R.attr.listChoiceBackgroundIndicator,
            com.jalmeza.status991.R.attr.listChoiceIndicatorMultipleAnimated,
            com.jalmeza.status991.R.attr.listChoiceIndicatorSingleAnimated,
            com.karumi.dexter.R.attr.listDividerAlertDialog, com.karumi.dexter.R.attr.listMenuViewStyle,
            com.karumi.dexter.R.attr.listPopupWindowStyle, com.karumi.dexter.R.attr.listPreferredItemHeight,
            com.karumi.dexter.R.attr.listPreferredItemHeightLarge,
            com.karumi.dexter.R.attr.listPreferredItemHeightSmall,
            com.jalmeza.status991.R.attr.listPreferredItemPaddingEnd,
            com.karumi.dexter.R.attr.listPreferredItemPaddingLeft,
            com.karumi.dexter.R.attr.listPreferredItemPaddingRight,
            com.jalmeza.status991.R.attr.listPreferredItemPaddingStart, com.karumi.dexter.R.attr.panelBackground,
            com.karumi.dexter.R.attr.panelMenuListTheme, com.karumi.dexter.R.attr.panelMenuListWidth,
            com.karumi.dexter.R.attr.popupMenuStyle, com.karumi.dexter.R.attr.popupWindowStyle,
            com.karumi.dexter.R.attr.radioButtonStyle, com.karumi.dexter.R.attr.ratingBarStyle,
            com.karumi.dexter.R.attr.ratingBarStyleIndicator, com.karumi.dexter.R.attr.ratingBarStyleSmall,
            com.karumi.dexter.R.attr.searchViewStyle, com.karumi.dexter.R.attr.seekBarStyle,
            com.karumi.dexter.R.attr.selectableItemBackground,
            com.karumi.dexter.R.attr.selectableItemBackgroundBorderless,
            com.karumi.dexter.R.attr.spinnerDropDownItemStyle, com.karumi.dexter.R.attr.spinnerStyle,
            com.karumi.dexter.R.attr.switchStyle, com.karumi.dexter.R.attr.textAppearanceLargePopupMenu,
            com.karumi.dexter.R.attr.textAppearanceListItem, com.karumi.dexter.R.attr.textAppearanceListItemSecondary,
            com.karumi.dexter.R.attr.textAppearanceListItemSmall,
            com.karumi.dexter.R.attr.textAppearancePopupMenuHeader,
            com.karumi.dexter.R.attr.textAppearanceSearchResultSubtitle,
            com.karumi.dexter.R.attr.textAppearanceSearchResultTitle,
            com.karumi.dexter.R.attr.textAppearanceSmallPopupMenu,
            com.karumi.dexter.R.attr.textColorAlertDialogListItem, com.karumi.dexter.R.attr.textColorSearchUrl,
            com.karumi.dexter.R.attr.toolbarNavigationButtonStyle, com.karumi.dexter.R.attr.toolbarStyle,
            com.karumi.dexter.R.attr.tooltipForegroundColor, com.karumi.dexter.R.attr.tooltipFrameBackground,
            com.karumi.dexter.R.attr.viewInflaterClass, com.karumi.dexter.R.attr.windowActionBar,
            com.karumi.dexter.R.attr.windowActionBarOverlay, com.karumi.dexter.R.attr.windowActionModeOverlay,
            com.karumi.dexter.R.attr.windowFixedHeightMajor, com.karumi.dexter.R.attr.windowFixedHeightMinor,
            com.karumi.dexter.R.attr.windowFixedWidthMajor, com.karumi.dexter.R.attr.windowFixedWidthMinor,
            com.karumi.dexter.R.attr.windowMinWidthMajor, com.karumi.dexter.R.attr.windowMinWidthMinor,
            com.karumi.dexter.R.attr.windowNoTitle};
    /**
     * One entry, allowStacking at index 0.
     */
    public static final int[] BUTTON_BAR_LAYOUT = {com.karumi.dexter.R.attr.allowStacking};
    /**
     * Four entries: the platform checkMark at 0, then checkMarkCompat, checkMarkTint and
     * checkMarkTintMode at 1 to 3.
     */
    public static final int[] CHECKED_TEXT_VIEW = {android.R.attr.checkMark, com.jalmeza.status991.R.attr.checkMarkCompat,
            com.jalmeza.status991.R.attr.checkMarkTint, com.jalmeza.status991.R.attr.checkMarkTintMode};
    /**
     * Four entries: the platform button at 0, then buttonCompat, buttonTint and buttonTintMode at
     * 1 to 3.
     */
    public static final int[] COMPOUND_BUTTON = {android.R.attr.button, com.jalmeza.status991.R.attr.buttonCompat,
            com.karumi.dexter.R.attr.buttonTint, com.karumi.dexter.R.attr.buttonTintMode};
    /**
     * Five platform attributes, gravity through weightSum, take 0 to 4; divider, dividerPadding,
     * measureWithLargestChild and showDividers take 5 to 8.
     */
    public static final int[] LINEAR_LAYOUT = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned,
            android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, com.karumi.dexter.R.attr.divider,
            com.karumi.dexter.R.attr.dividerPadding, com.karumi.dexter.R.attr.measureWithLargestChild,
            com.karumi.dexter.R.attr.showDividers};
    /**
     * Two entries: dropDownHorizontalOffset at 0 and dropDownVerticalOffset at 1.
     */
    public static final int[] LIST_POPUP_WINDOW = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    /**
     * Six platform entries: enabled 0, id 1, visible 2, menuCategory 3, orderInCategory 4,
     * checkableBehavior 5.
     */
    public static final int[] MENU_GROUP = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
            android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    /**
     * Twenty-three entries; the thirteen platform attributes from icon to onClick fill 0 to 12,
     * and the library attributes from actionLayout to tooltipText fill 13 to 22. enabled, id and
     * visible sit at 1, 2 and 4 here, not at the positions they hold in MENU_GROUP.
     */
    public static final int[] MENU_ITEM = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id,
            android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory,
            android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut,
            android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick,
            com.karumi.dexter.R.attr.actionLayout, com.karumi.dexter.R.attr.actionProviderClass,
            com.karumi.dexter.R.attr.actionViewClass, com.karumi.dexter.R.attr.alphabeticModifiers,
            com.karumi.dexter.R.attr.contentDescription, com.karumi.dexter.R.attr.iconTint,
            com.karumi.dexter.R.attr.iconTintMode, com.karumi.dexter.R.attr.numericModifiers,
            com.karumi.dexter.R.attr.showAsAction, com.karumi.dexter.R.attr.tooltipText};
    /**
     * Nine entries; the seven platform attributes fill 0 to 6 and preserveIconSpacing and
     * subMenuArrow fill 7 and 8.
     */
    public static final int[] MENU_VIEW = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance,
            android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground,
            android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha,
            com.karumi.dexter.R.attr.preserveIconSpacing, com.karumi.dexter.R.attr.subMenuArrow};
    /**
     * Three entries: popupBackground 0, popupAnimationStyle 1, overlapAnchor 2.
     */
    public static final int[] POPUP_WINDOW = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle,
            com.karumi.dexter.R.attr.overlapAnchor};
    /**
     * Two entries: paddingBottomNoButtons at 0 and paddingTopNoTitle at 1.
     */
    public static final int[] ALERT_DIALOG_PADDING = {com.karumi.dexter.R.attr.paddingBottomNoButtons,
            com.karumi.dexter.R.attr.paddingTopNoTitle};
    /**
     * focusable, maxWidth, inputType and imeOptions are the platform entries at 0 to 3; closeIcon
     * at 4 begins the library attributes, which end with voiceIcon at 16.
     */
    public static final int[] SEARCH_VIEW = {android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType,
            android.R.attr.imeOptions, com.karumi.dexter.R.attr.closeIcon, com.karumi.dexter.R.attr.commitIcon,
            com.karumi.dexter.R.attr.defaultQueryHint, com.karumi.dexter.R.attr.goIcon,
            com.karumi.dexter.R.attr.iconifiedByDefault, com.karumi.dexter.R.attr.layout,
            com.karumi.dexter.R.attr.queryBackground, com.karumi.dexter.R.attr.queryHint,
            com.karumi.dexter.R.attr.searchHintIcon, com.karumi.dexter.R.attr.searchIcon,
            com.karumi.dexter.R.attr.submitBackground, com.karumi.dexter.R.attr.suggestionRowLayout,
            com.karumi.dexter.R.attr.voiceIcon};
    /**
     * Five entries: entries 0, popupBackground 1, prompt 2, dropDownWidth 3, and the library
     * popupTheme 4.
     */
    public static final int[] SPINNER = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt,
            android.R.attr.dropDownWidth, com.karumi.dexter.R.attr.popupTheme};
    /**
     * Holds the same sixteen ids in the same order as TEXT_APPEARANCE, so an index read through
     * one table names the same attribute in the other.
     */
    public static final int[] TEXT_APPEARANCE_SECONDARY = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, com.karumi.dexter.R.attr.fontFamily,
            com.karumi.dexter.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.textAllCaps,
            com.jalmeza.status991.R.attr.textLocale};
    /**
     * The platform gravity and minHeight are indices 0 and 1; the library attributes follow from
     * buttonGravity at 2 to titleTextColor at the end.
     */
    public static final int[] TOOLBAR = {android.R.attr.gravity, android.R.attr.minHeight,
            com.karumi.dexter.R.attr.buttonGravity, com.karumi.dexter.R.attr.collapseContentDescription,
            com.karumi.dexter.R.attr.collapseIcon, com.karumi.dexter.R.attr.contentInsetEnd,
            com.karumi.dexter.R.attr.contentInsetEndWithActions, com.karumi.dexter.R.attr.contentInsetLeft,
            com.karumi.dexter.R.attr.contentInsetRight, com.karumi.dexter.R.attr.contentInsetStart,
            com.karumi.dexter.R.attr.contentInsetStartWithNavigation, com.karumi.dexter.R.attr.logo,
            com.karumi.dexter.R.attr.logoDescription, com.karumi.dexter.R.attr.maxButtonHeight,
            com.karumi.dexter.R.attr.menu, com.karumi.dexter.R.attr.navigationContentDescription,
            com.karumi.dexter.R.attr.navigationIcon, com.karumi.dexter.R.attr.popupTheme,
            com.karumi.dexter.R.attr.subtitle, com.karumi.dexter.R.attr.subtitleTextAppearance,
            com.karumi.dexter.R.attr.subtitleTextColor, com.karumi.dexter.R.attr.title,
            com.karumi.dexter.R.attr.titleMargin, com.karumi.dexter.R.attr.titleMarginBottom,
            com.karumi.dexter.R.attr.titleMarginEnd, com.karumi.dexter.R.attr.titleMarginStart,
            com.karumi.dexter.R.attr.titleMarginTop, com.karumi.dexter.R.attr.titleMargins,
            com.karumi.dexter.R.attr.titleTextAppearance, com.karumi.dexter.R.attr.titleTextColor};
    /**
     * Holds two theme ids, the platform one at 0 and the library one at 4, with focusable,
     * paddingEnd and paddingStart between them.
     */
    public static final int[] THEMED_VIEW = {android.R.attr.theme, android.R.attr.focusable, com.karumi.dexter.R.attr.paddingEnd,
            com.karumi.dexter.R.attr.paddingStart, com.karumi.dexter.R.attr.theme};
    /**
     * Three entries: the platform background at 0, then backgroundTint at 1 and backgroundTintMode
     * at 2.
     */
    public static final int[] VIEW_BACKGROUND_HELPER = {android.R.attr.background, com.karumi.dexter.R.attr.backgroundTint,
            com.karumi.dexter.R.attr.backgroundTintMode};
    /**
     * Three platform entries: id 0, layout 1, inflatedId 2.
     */
    public static final int[] VIEW_STUB = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    /**
     * Six platform entries: dither 0, visible 1, variablePadding 2, constantSize 3,
     * enterFadeDuration 4, exitFadeDuration 5.
     */
    public static final int[] DRAWABLE_CONTAINER = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
            android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    /**
     * Two entries: id at 0 and drawable at 1.
     */
    public static final int[] LAYER_ITEM = {android.R.attr.id, android.R.attr.drawable};
    /**
     * Four entries: drawable 0, toId 1, fromId 2, reversible 3; toId comes before fromId.
     */
    public static final int[] TRANSITION = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
            android.R.attr.reversible};
    /**
     * Three shared instances; with no instance fields, any of them gives the same results as the
     * others or as a new instance.
     */
    public static final MaterialStyleables INSTANCE_ONE = new MaterialStyleables();
    public static final MaterialStyleables INSTANCE_TWO = new MaterialStyleables();
    public static final MaterialStyleables INSTANCE_THREE = new MaterialStyleables();

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise the
     * answer is obj.equals(obj2), so it follows the first argument's equals even when that is not
     * symmetric.
     */
    public static boolean objectsEqual(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    /**
     * Throws IllegalStateException with the message "<str> must not be null"; trimStackTrace
     * removes this class's frames so the trace starts at the caller. The cast is safe because
     * trimStackTrace returns the same object it was given.
     */
    public static void checkStateNotNull(Object obj, String str) {
        if (obj == null) {
            throw (IllegalStateException) trimStackTrace(new IllegalStateException(concat(str, " must not be null")), MaterialStyleables.class.getName());
        }
    }

    /**
     * Throws a NullPointerException with no message; like the other checks it trims frames of this
     * class so the first frame is the calling code.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw ((NullPointerException) trimStackTrace(new NullPointerException(), MaterialStyleables.class.getName()));
        }
    }

    /**
     * Same check as checkNotNull but with the message "<str> must not be null", built through
     * concat; a null str gives "null must not be null".
     */
    public static void checkNotNullMessage(Object obj, String str) {
        if (obj == null) {
            throw (NullPointerException) trimStackTrace(new NullPointerException(concat(str, " must not be null")), MaterialStyleables.class.getName());
        }
    }

    /**
     * Creates an instance with no state; all behaviour lives in the methods.
     */
    public MaterialStyleables() {
    }

    /**
     * Throws NullPointerException whose message names the calling method and the parameter str.
     * buildNullParamMessage finds the method by a fixed stack depth, so this must be called
     * directly from the method whose parameter is checked; adding a helper between them would make
     * the message name the wrong method.
     */
    public static void checkNotNullParam(Object obj, String str) {
        if (obj == null) {
            throw (NullPointerException) trimStackTrace(new NullPointerException(buildNullParamMessage(str)), MaterialStyleables.class.getName());
        }
    }

    /**
     * Same message and stack-depth rule as checkNotNullParam, but throws IllegalArgumentException.
     */
    public static void checkArgumentNotNull(Object obj, String str) {
        if (obj == null) {
            throw (IllegalArgumentException) trimStackTrace(new IllegalArgumentException(buildNullParamMessage(str)), MaterialStyleables.class.getName());
        }
    }

    /**
     * Reads the current value by calling get() on the static ConfigFlags.supplier and then
     * readValue() on what it returns; nothing is cached here, so each call sees whatever that
     * supplier holds at the time.
     */
    @Override
    public Object getValue() {
        FlagHolder holder = FlagRegistry.holder;
        return ConfigFlags.supplier.get().readValue();
    }

    /**
     * Casts the argument to Bundle, so any other type throws ClassCastException before a result is
     * built.
     */
    @Override
    public PendingResult parseBundle(Object obj) {
        Bundle bundle = (Bundle) obj;
        int code = SdkConstants.CODE;
        // A bundle holding the key "google.messenger" is turned into a null result; every other
        // bundle, and a null bundle, is passed to Results.forResult unchanged.
        return Results.forResult(bundle != null && bundle.containsKey("google.messenger") ? null : bundle);
    }

    /**
     * Builds a language tag from the JVM default locale at each call, so a change to the default
     * is seen by the next call.
     */
    @Override
    public String getLanguageTag() {
        // Locale.getLanguage may report the legacy codes in, iw and ji; the switch maps them to
        // id, he and yi and returns the rest as they are, for example "en" stays "en".
        String language = Locale.getDefault().getLanguage();
        String country;
        switch (language) {
            case "in":
                return "id";
            case "iw":
                return "he";
            case "zh":
                // Only Chinese gets a country part: with language "zh" and country "TW" the result
                // is "zh-TW". If the default locale has no country, getCountry returns an empty
                // string and the result is "zh-".
                country = new StringBuilder(language).append("-").append(Locale.getDefault().getCountry()).toString();
                break;
            case "ji":
                return "yi";
            default:
                return language;
        }
        return country;
    }

    /**
     * Always reports SOURCE, which tells Glide to write the resource's original data; encode below
     * matches this by writing the GIF's raw buffer rather than decoded frames.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    /**
     * Expects obj to be a Glide Resource whose get() returns a GifDrawable; other types throw
     * ClassCastException, which is not caught here.
     */
    @Override
    public boolean encode(Object obj, File file, Options options) {
        try {
            // Writes the drawable's backing byte buffer to the file through Glide's
            // ByteBufferUtil.toFile and reports success with true.
            ByteBufferUtil.toFile(((GifDrawable) ((Resource) obj).get()).getBuffer(), file);
            return true;
        } catch (IOException e) {
            // An IOException is turned into a false return; the warning is written only when the
            // "GifEncoder" tag is loggable at WARN, and the exception goes no further.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    /**
     * Each call returns a new empty LinkedHashSet, so callers never share a set; it keeps
     * insertion order and drops duplicates.
     */
    @Override
    public Object construct() {
        return new LinkedHashSet();
    }

    /**
     * Reads one float from the reader, multiplies it by f and rounds with Math.round(float),
     * returning a boxed int; for example 1.4 times 2 is 2.8 and gives 3, and 2.5 rounds up to 3
     * while -2.5 rounds to -2.
     */
    @Override
    public Object scaleSize(JsonReader reader, float f) throws JsonFormatException {
        return Math.round(JsonReading.readFloat(reader) * f);
    }

    public MaterialStyleables(Object obj) {
    }

    // Drops every stack frame up to and including the last one that belongs to the given class.
    public static Throwable trimStackTrace(Throwable th, String str) {
        StackTraceElement[] stackTrace = th.getStackTrace();
        int length = stackTrace.length;
        // Starts at -1 and keeps the index of the last matching frame, not the first. With frames
        // [getStackTrace caller A, this class, this class, Caller, X] and str set to this class, i
        // ends at 2 and the kept frames are [Caller, X].
        int i = -1;
        for (int i2 = 0; i2 < length; i2 = i2 + 1) {
            if (str.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        // When no frame matches, i stays -1 and the copy runs from 0, so the trace is left whole;
        // when the last frame matches, the copy is empty and the exception ends up with no frames.
        th.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(stackTrace, i + 1, length));
        return th;
    }

    /**
     * Builds the message for a null parameter from the fifth element of the current thread's stack
     * trace, expected to be the method that called checkNotNullParam or checkArgumentNotNull. A
     * call chain of a different depth names a different method, and a stack shorter than five
     * frames throws ArrayIndexOutOfBoundsException.
     */
    public static String buildNullParamMessage(String str) {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + str;
    }

    /**
     * Builds a fixed-size pool of i threads with an unbounded LinkedBlockingQueue; because the
     * queue never fills, the pool never grows past i and extra tasks wait in the queue. An i of
     * zero or less makes the ThreadPoolExecutor constructor throw IllegalArgumentException.
     */
    public ExecutorService createExecutor(int i, ThreadFactory threadFactory) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even core threads exit after 60 idle seconds, so an unused pool ends up holding no
        // threads and starts new ones as tasks arrive; this needs a keep-alive above zero, which
        // the 60 seconds satisfy.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // Wraps the pool so callers cannot cast it back to ThreadPoolExecutor to change its size
        // or timeouts; shutdown and submit still reach the pool.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    public MaterialStyleables(DataEntry entry, byte[] payload) {
        Object obj = ConfigDefaults.DEFAULT;
    }

    /**
     * Returns -1, 0 or 1 by comparing directly rather than subtracting, so extreme values keep the
     * right sign: Integer.MIN_VALUE against 1 gives -1, where MIN_VALUE minus 1 would overflow to
     * a large positive value.
     */
    public static int compareInts(int i, int i2) {
        return i < i2 ? -1 : i == i2 ? 0 : 1;
    }

    /**
     * Plain string concatenation, so a null on either side becomes the text "null", for example
     * concat(null, 5) gives "null5".
     */
    public static String concat(String str, Object obj) {
        return str + obj;
    }

    /**
     * Always throws; the message reads "lateinit property <str> has not been initialized" and, as
     * with the other checks, the frames of this class are removed so the trace starts at the
     * property access that failed.
     */
    public static void throwUninitialized(String str) {
        throw (UninitializedPropertyAccessException) trimStackTrace(new UninitializedPropertyAccessException("lateinit property " + str + " has not been initialized"), MaterialStyleables.class.getName());
    }
}
