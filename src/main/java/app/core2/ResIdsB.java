/*
 * Collects view ids for SDK screens. Some are fixed integer literals and others come from the
 * app's generated R.id class. Literal entries keep their written value whatever ids the build
 * assigns, so they match only while the resource table keeps those numbers. R.id entries follow
 * each build.
 */
package app.core2;

import com.lxxjandroid.cameraaccts.R;

/**
 * View resource ids.
 */
public final class ResIdsB {

    /**
     * Literals here and below are compile-time constants that javac copies into callers, so
     * changing one needs its callers recompiled.
     */
    public static final int resIdCustomText = 2131231432;
    public static final int resIdSwitchThumb = 2131231465;
    public static final int resIdBeforeText = 2131231435;
    public static final int resIdLoadingProgressBar = R.id.loadingProgressBar;
    public static final int resIdCdLoadingProgressIndicator = 2131231476;
    public static final int resIdCdBannerWrapper = 2131231472;
    public static final int resIdMainContentWrapper = 2131231463;
    public static final int resIdCloseButton = R.id.closeButton;
    public static final int resIdAlphaText = 2131231429;
    public static final int resIdCloseButtonText = 2131231507;
    public static final int resIdBaseText = 2131231433;
    public static final int resIdSpanText = 2131231508;
public static final int resIdAddButton = R.id.addButton;

    public static final int resIdMainWebViewWrapperText = 2131231464;
    public static final int resIdDismissButton = R.id.dismissButton;

    public static final int resIdAgeGateActivity = R.id.ageGateActivity;
    public static final int resIdCdBannerContainer = R.id.cdBannerContainer;
    public static final int resIdMainContentWrapperText = 2131231477;
    public static final int resIdGammaText = 2131231460;
    public static final int resIdCdMainContentWrapper = R.id.cdMainContentWrapper;
    public static final int resIdMainWebView = R.id.mainWebView;
    public static final int resIdCdCloseButton = R.id.cdCloseButton;
    public static final int resIdAdOverlay = R.id.adOverlay;
}
