/*
 * Builds the activity's action bar out of a ZToolBar custom view in several layouts: a single
 * title or a title with a subtitle, with no action, an icon or text action, or two or three icon
 * actions. Each public setUp method gets the support action bar, does nothing if it is null, turns
 * off the platform up arrow and has a private builder create and configure the ZToolBar. It then
 * installs that toolbar as the custom view. Methods whose names end in FromXml first make the
 * given layout Toolbar the support action bar. The "New" methods apply setUpNewActionBarProperties
 * before installing, and those among them without an XML Toolbar also set the elevation to zero.
 * fixToolBarPadding reads the installed view's parent, so it only works after
 * setCustomViewAndDisplay.
 */
package com.zomato.ui.android.baseClasses;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.toolbar.TripleActionToolbar;
import com.zomato.ui.android.toolbar.ZToolBar;

/**
 * The class keeps no fields of its own: the toolbar in use is looked up again through the action
 * bar's custom view by getCurrentToolBar, and each setUp call replaces the previous custom view
 * instead of adding another.
 */
public class ZToolBarActivity extends BaseAppCompactActivity {

    /**
     * setSupportActionBar must run before getSupportActionBar, or the lookup would return the bar
     * the activity had before this Toolbar. The result is an indented single title with left icon
     * type 0, shown, that calls onBackPressed. No padding fix is applied in this XML path.
     */
    public void setUpActionBarFromXml(Toolbar titleToolBar, String title) {
        setSupportActionBar(titleToolBar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(false);
            // Disabling the up arrow leaves the ZToolBar's own left icon as the only back control
            // in the bar.
            ZToolBar toolBar = getSingleTitleNoActionToolBar(title, true, 0, getOnBackPressedListener(), true);
            setCustomViewAndDisplay(ab, toolBar);
        }
    }

    /**
     * Same as the two-argument form, except that the caller chooses the title indent and the left
     * icon type; the left icon still calls onBackPressed.
     */
    public void setUpActionBarFromXml(Toolbar titleToolBar, String title, boolean titleLeftIndent, int leftIconType) {
        setSupportActionBar(titleToolBar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleNoActionToolBar(title, titleLeftIndent, leftIconType, getOnBackPressedListener(), true);
            setCustomViewAndDisplay(ab, toolBar);
        }
    }

    /**
     * XML variant that also recolours the toolbar through setUpNewActionBarProperties before it is
     * attached; the elevation is left as the layout Toolbar's own.
     */
    public void setUpNewActionBarFromXml(Toolbar titleToolBar, String title, boolean titleLeftIndent, int leftIconType) {
        setSupportActionBar(titleToolBar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleNoActionToolBar(title, titleLeftIndent, leftIconType, getOnBackPressedListener(), true);

            //set up properties for new action bar
            setUpNewActionBarProperties(toolBar);

            setCustomViewAndDisplay(ab, toolBar);
        }
    }

    /**
     * One icon action on the right: the right string goes to the icon-action builder as the second
     * action slot's icon font source, and rightListener handles its taps. The left icon is type 0
     * and calls onBackPressed.
     */
    public void setUpNewActionBarFromXml(Toolbar toolBarView,
                                         String title,
                                         String right,
                                         View.OnClickListener rightListener) {
        setSupportActionBar(toolBarView);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleIconActionToolBar(title, right, rightListener, true, 0, true, getOnBackPressedListener());

            //set up properties for new action bar
            setUpNewActionBarProperties(toolBar);

            setCustomViewAndDisplay(ab, toolBar);
        }
    }

    /**
     * No right action here: an empty string and a null listener go to the icon-action builder. The
     * caller's listener, passed as given and not replaced by onBackPressed, handles taps on the
     * left icon of the chosen type.
     */
    public void setUpNewActionBarFromXml(Toolbar titleToolBar, String title, int leftIconType, View.OnClickListener onLeftIconListener) {
        setSupportActionBar(titleToolBar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleIconActionToolBar(title, "", null, true, leftIconType, true, onLeftIconListener);

            //set up properties for new action bar
            setUpNewActionBarProperties(toolBar);

            setCustomViewAndDisplay(ab, toolBar);
        }
    }

      /**
       * Two right-hand icons: leftActionIcon fills the first action slot and rightActionIcon the
       * second. When either listener is null the builder sets no listener for that icon. The left
       * icon is type 0 and calls onBackPressed.
       */
      public void setUpNewActionBarWithDualIconsFromXml(Toolbar titleToolBar, String title,
                                                        String leftActionIcon, @Nullable View.OnClickListener leftActionClickListener,
                                                        String rightActionIcon, @Nullable View.OnClickListener rightActionClickListener) {

        setSupportActionBar(titleToolBar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleDualIconMenuToolBar(title, leftActionIcon, leftActionClickListener, rightActionIcon, rightActionClickListener, 0, true, getOnBackPressedListener());

            //set up properties for new action bar
            setUpNewActionBarProperties(toolBar);

            setCustomViewAndDisplay(ab, toolBar);
        }
    }

    /**
     * Delegates with left icon type 0 and an onBackPressed listener, so callers that need neither
     * a custom back icon nor custom back handling can use this shorter form.
     */
    public void setUpNewActionBarWithTripleIconsFromXml(Toolbar titleToolBar, String title,
                                                        String leftActionIcon, @Nullable View.OnClickListener leftActionClickListener,
                                                        String middleActionIcon, @Nullable View.OnClickListener middleActionClickListener,
                                                        String rightActionIcon, @Nullable View.OnClickListener rightActionClickListener) {
        setUpNewActionBarWithTripleIconsAndLeftIconFromXml(titleToolBar, title, leftActionIcon, leftActionClickListener,
                middleActionIcon, middleActionClickListener, rightActionIcon, rightActionClickListener,
                0, getOnBackPressedListener());
    }

    /**
     * The builder returns a TripleActionToolbar, a ZToolBar subtype, so it can go through the same
     * colouring and setCustomView path as the other bars. leftClickListener is passed as given,
     * with no fallback to onBackPressed.
     */
    public void setUpNewActionBarWithTripleIconsAndLeftIconFromXml(Toolbar titleToolBar, String title,
                                                                   String leftActionIcon, @Nullable View.OnClickListener leftActionClickListener,
                                                                   String middleActionIcon, @Nullable View.OnClickListener middleActionClickListener,
                                                                   String rightActionIcon, @Nullable View.OnClickListener rightActionClickListener,
                                                                   int leftIconType, @NonNull View.OnClickListener leftClickListener) {

        setSupportActionBar(titleToolBar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleTripleIconMenuToolBar(title, leftActionIcon, leftActionClickListener, middleActionIcon, middleActionClickListener, rightActionIcon, rightActionClickListener, leftIconType, true, leftClickListener);

            //set up properties for new action bar
            setUpNewActionBarProperties(toolBar);

            setCustomViewAndDisplay(ab, toolBar);
        }
    }

    /**
     * Text action on the right: actionString is shown as text through the text-action builder, and
     * actionClickListener handles taps on it. The left icon is type 0 and calls onBackPressed.
     */
    public void setUpNewActionBarWithSingleActionFromXml(Toolbar toolBarView,
                                         String title,
                                         String actionString,
                                         View.OnClickListener actionClickListener) {
        setSupportActionBar(toolBarView);
        ActionBar ab = getSupportActionBar();
        if(ab!=null) {
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleTextActionToolBar(title, actionString, actionClickListener, true, 0, true, getOnBackPressedListener());

            //set up properties for new action bar
            setUpNewActionBarProperties(toolBar);

            setCustomViewAndDisplay(ab, toolBar);
        }
    }

    /**
     * Unlike setUpNewActionBarWithSingleActionFromXml, this overload goes through the icon-action
     * builder, so actionString is used as the second action's icon font source and is not shown as
     * text. No new-style colours are applied.
     */
    public void setUpActionBarFromXml(Toolbar toolBarView,
                                         String title,
                                         String actionString,
                                         View.OnClickListener actionClickListener) {
        setSupportActionBar(toolBarView);
        ActionBar ab = getSupportActionBar();
        if(ab!=null) {
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleIconActionToolBar(title, actionString, actionClickListener, true, 0, true, getOnBackPressedListener());
            setCustomViewAndDisplay(ab, toolBar);
        }
    }

    /**
     * Goes through the text-action builder: leftActionIcon becomes the text action, with
     * leftActionClickListener as its handler. rightActionType is passed as the left icon type, and
     * rightActionClickListener handles taps on the left icon.
     */
    public void setUpActionBarFromXml(Toolbar titleToolBar, String title, String leftActionIcon, View.OnClickListener leftActionClickListener, int rightActionType, View.OnClickListener rightActionClickListener) {
        setSupportActionBar(titleToolBar);
        ActionBar ab = getSupportActionBar();
        if(ab!=null) {
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleTextActionToolBar(title, leftActionIcon, leftActionClickListener, true, rightActionType, true, rightActionClickListener);
            setCustomViewAndDisplay(ab, toolBar);
        }
    }

    /**
     * Defaults: indented title, left icon type 0, left icon shown, and an onBackPressed listener
     * passed explicitly.
     */
    public void setUpActionBarFromXmlWithStringAction(Toolbar titleToolBar, String title, String actionString, View.OnClickListener actionClickListener){
        setUpActionBarFromXmlWithStringAction(titleToolBar, title, actionString, actionClickListener, true, 0, true, getOnBackPressedListener());
    }

    /**
     * This is the only FromXml method in the class that calls fixToolBarPadding, which clears the
     * Toolbar's content insets. A null leftClickListener is replaced with one calling
     * onBackPressed, and that happens only when an action bar exists.
     */
    public void setUpActionBarFromXmlWithStringAction(Toolbar titleToolBar, String title, String actionString, View.OnClickListener actionClickListener, boolean titleLeftIndent, int leftIconType, boolean isLeftIconVisibile, @Nullable View.OnClickListener leftClickListener){
        setSupportActionBar(titleToolBar);
        ActionBar ab = getSupportActionBar();
        if(ab!=null) {
            if(leftClickListener ==null) leftClickListener = getOnBackPressedListener();
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleTextActionToolBar(title, actionString, actionClickListener, titleLeftIndent, leftIconType, isLeftIconVisibile, leftClickListener);
            setCustomViewAndDisplay(ab, toolBar);
            fixToolBarPadding(toolBar);
        }
    }

    /**
     * The non-XML methods work on whatever support action bar the activity already has, from its
     * theme or an earlier setSupportActionBar call. With no action bar they do nothing.
     */
    public void setUpActionBar(String title) {
        setUpActionBar(title, true, 0);
    }

    /**
     * Like getSingleTitleNoActionToolBar but with the NEW_WHITE_TOOLBAR type, and it makes the
     * left icon visible whatever isLeftIconVisibile holds.
     */
    private ZToolBar getSingleTitleNoActionToolBarNew(String title, boolean titleLeftIndent, int leftIconType, View.OnClickListener leftIconClickListener, boolean isLeftIconVisibile) {
        ZToolBar zToolBar = getSingleTitleToolBar(ZToolBar.ToolBarType.NEW_WHITE_TOOLBAR, title);
        zToolBar.setTitleLeftIndent(titleLeftIndent);
        zToolBar.setLeftIconVisible(true);
        zToolBar.setLeftIconType(leftIconType);
        zToolBar.setOnLeftIconClickListener(leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener);
        return zToolBar;
    }

    /**
     * Passes a null listener on; the four-argument form then replaces it with onBackPressed.
     */
    public void setUpActionBar(String title, boolean titleLeftIndent, int leftIconType) {
        setUpActionBar(title, titleLeftIndent, leftIconType, null);
    }

    /**
     * An empty title fails isStringValid, so the toolbar's title is left unset and is not set to
     * an empty string.
     */
    public void setUpNewActionBar() {
        setUpNewActionBar("", true, 0);
    }

    /**
     * Uses the same defaults as setUpActionBar(String): indented title and left icon type 0.
     */
    public void setUpNewActionBar(String title) {
        setUpNewActionBar(title, true, 0);
    }

    /**
     * Passes a null listener on; the four-argument form replaces it with one calling
     * onBackPressed.
     */
    public void setUpNewActionBar(String title, boolean titleLeftIndent, int leftIconType) {
        setUpNewActionBar(title, titleLeftIndent, leftIconType, null);
    }

    /**
     * Core of the plain single-title setup. After the view is attached, fixToolBarPadding zeroes
     * the parent Toolbar's content insets so the custom view can span the full width.
     */
    public void setUpActionBar(String title, boolean titleLeftIndent, int leftIconType, @Nullable View.OnClickListener leftIconClickListener) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The listener is resolved here, although getSingleTitleNoActionToolBar would also
            // substitute onBackPressed for null.
            leftIconClickListener = leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener;
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleNoActionToolBar(title, titleLeftIndent, leftIconType, leftIconClickListener, true);
            setCustomViewAndDisplay(ab, toolBar);
            fixToolBarPadding(toolBar);
        }
    }

    /**
     * Same as the four-argument setUpActionBar, plus the new-style colours and zero elevation. For
     * example, setUpNewActionBar("Menu") gives an indented "Menu" title and a left icon of type 0
     * that calls onBackPressed. It also gets the colours from setUpNewActionBarProperties and no
     * elevation.
     */
    public void setUpNewActionBar(String title, boolean titleLeftIndent, int leftIconType, @Nullable View.OnClickListener leftIconClickListener) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            leftIconClickListener = leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener;
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleNoActionToolBar(title, titleLeftIndent, leftIconType, leftIconClickListener, true);
            setUpNewActionBarProperties(toolBar);

            setCustomViewAndDisplay(ab, toolBar);

            //Gingerly remove the toolbar elevation
            ab.setElevation(0);

            fixToolBarPadding(toolBar);
        }
    }

    /**
     * Text-action counterpart of setUpNewActionBar. The left icon is always made visible here,
     * because true is passed for isLeftIconVisibile.
     */
    public void setUpNewActionBarWithStringAction(String title, String actionString, View.OnClickListener actionClickListener, boolean titleLeftIndent, int leftIconType, @Nullable View.OnClickListener leftIconClickListener) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            leftIconClickListener = leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener;
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleTextActionToolBar(title, actionString, actionClickListener, titleLeftIndent, leftIconType, true, leftIconClickListener);

            //setUp Properties for new action bar
            setUpNewActionBarProperties(toolBar);

            setCustomViewAndDisplay(ab, toolBar);

            //Gingerly remove the toolbar elevation
            ab.setElevation(0);

            fixToolBarPadding(toolBar);
        }
    }

    /**
     * Defaults: indented title, left icon type 0 and a visible left icon. The null left listener
     * is replaced with onBackPressed by the seven-argument form.
     */
    public void setUpActionBarWithStringAction(String title, String actionString, View.OnClickListener actionClickListener) {
        setUpActionBarWithStringAction(title, actionString, actionClickListener, true, 0, true, null);
    }

    /**
     * The right action is an icon: rightActionName becomes the second action's icon font source.
     */
    public void setUpActionBar(String title, String rightActionName, View.OnClickListener actionClickListener) {
        setUpActionBar(title, rightActionName, actionClickListener, true, 0, true, null);
    }

    /**
     * A null left listener is resolved to onBackPressed before building, since
     * getSingleTitleIconActionToolBar sets whatever listener it receives and has no fallback of
     * its own.
     */
    public void setUpActionBar(String title, String rightActionName, View.OnClickListener actionClickListener, boolean titleLeftIndent, int leftIconType, boolean isLeftIconVisible, @Nullable View.OnClickListener leftIconClickListener) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            leftIconClickListener = leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener;
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleIconActionToolBar(title, rightActionName, actionClickListener, titleLeftIndent, leftIconType, isLeftIconVisible, leftIconClickListener);
            setCustomViewAndDisplay(ab, toolBar);
            fixToolBarPadding(toolBar);
        }
    }

    /**
     * Same defaults as the three-argument setUpActionBar: indented title, left icon type 0,
     * visible left icon and an onBackPressed fallback.
     */
    public void setUpNewActionBar(String title, String rightActionName, View.OnClickListener actionClickListener) {
        setUpNewActionBar(title, rightActionName, actionClickListener, true, 0, true, null);
    }

    /**
     * New-style counterpart of the seven-argument setUpActionBar. The steps run in this order:
     * build, colour, attach, remove elevation, then fix padding.
     */
    public void setUpNewActionBar(String title, String rightActionName, View.OnClickListener actionClickListener, boolean titleLeftIndent, int leftIconType, boolean isLeftIconVisible, @Nullable View.OnClickListener leftIconClickListener) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            leftIconClickListener = leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener;
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleIconActionToolBar(title, rightActionName, actionClickListener, titleLeftIndent, leftIconType, isLeftIconVisible, leftIconClickListener);

            //set up Properties of new action bar
            setUpNewActionBarProperties(toolBar);

            setCustomViewAndDisplay(ab, toolBar);

            //Gingerly remove the toolbar elevation
            ab.setElevation(0);

            fixToolBarPadding(toolBar);
        }
    }

    /**
     * Dual-title bar with an icon action. Arguments map onto getDualTitleWithIconMenuItem by
     * position: rightActionDrawable fills its subtitle slot and rightActionName its icon font
     * source. titleClickListener is attached to the title container only when it is non-null.
     */
    public void setUpNewActionBar(String title,
                                  String rightActionDrawable,
                                  String rightActionName,
                                  @Nullable View.OnClickListener actionClickListener,
                                  int leftIconType,
                                  View.OnClickListener leftIconClickListener,
                                  View.OnClickListener titleClickListener) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            leftIconClickListener = leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener;
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getDualTitleWithIconMenuItem(title, rightActionDrawable, rightActionName, actionClickListener, leftIconType, leftIconClickListener, titleClickListener);

            //set Up Properties of new action bar
            setUpNewActionBarProperties(toolBar);

            setCustomViewAndDisplay(ab, toolBar);

            //Gingerly remove the toolbar elevation
            ab.setElevation(0);

            fixToolBarPadding(toolBar);
        }
    }

    /**
     * Text-action counterpart of the seven-argument icon setUpActionBar; the same
     * null-to-onBackPressed fallback applies to the left listener.
     */
    public void setUpActionBarWithStringAction(String title, String actionString, View.OnClickListener actionClickListener, boolean titleLeftIndent, int leftIconType, boolean isLeftIconVisible, @Nullable View.OnClickListener leftIconClickListener) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            leftIconClickListener = leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener;
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleTextActionToolBar(title, actionString, actionClickListener, titleLeftIndent, leftIconType, isLeftIconVisible, leftIconClickListener);
            setCustomViewAndDisplay(ab, toolBar);
            fixToolBarPadding(toolBar);
        }
    }

    /**
     * Two right-hand icons under an indented single title. The builder skips null action
     * listeners, so no listener is set for that icon.
     */
    public void setUpActionBarWithDualIconMenuItem(String title, String leftActionIcon, @Nullable View.OnClickListener leftActionClickListener, String rightActionIcon, @Nullable View.OnClickListener rightActionClickListener, int leftIconType, boolean isLeftIconVisible, @Nullable View.OnClickListener leftIconClickListener) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            leftIconClickListener = leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener;
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleDualIconMenuToolBar(title, leftActionIcon, leftActionClickListener, rightActionIcon, rightActionClickListener, leftIconType, isLeftIconVisible, leftIconClickListener);
            setCustomViewAndDisplay(ab, toolBar);
            fixToolBarPadding(toolBar);
        }
    }

    /**
     * New-style version of setUpActionBarWithDualIconMenuItem. Both the padding fix and the
     * elevation reset follow setCustomViewAndDisplay, as fixToolBarPadding requires.
     */
    public void setUpNewActionBarWithDualIconMenuItem(String title, String leftActionIcon, @Nullable View.OnClickListener leftActionClickListener, String rightActionIcon, @Nullable View.OnClickListener rightActionClickListener, int leftIconType, boolean isLeftIconVisible, @Nullable View.OnClickListener leftIconClickListener){
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            leftIconClickListener = leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener;
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getSingleTitleDualIconMenuToolBar(title, leftActionIcon, leftActionClickListener, rightActionIcon, rightActionClickListener, leftIconType, isLeftIconVisible, leftIconClickListener);

            //set up properties for new toolbar
            setUpNewActionBarProperties(toolBar);

            setCustomViewAndDisplay(ab, toolBar);
            fixToolBarPadding(toolBar);

            //Gingerly removing the toolbar elevation
            ab.setElevation(0);
        }
    }

    /**
     * The default left icon type here is 2, not the 0 used by the single-title defaults, and the
     * left icon calls onBackPressed. actionItemIcon fills the builder's subtitle slot and
     * actionItemString the text action.
     */
    public void setUpActionBarWithStringMenu(String title, String actionItemIcon, String actionItemString, @Nullable View.OnClickListener onActionItemClickListener, View.OnClickListener titleClickListener) {
        setUpActionBarWithStringMenu(title, actionItemIcon, actionItemString, onActionItemClickListener, 2, getOnBackPressedListener(), titleClickListener);
    }

    /**
     * Dual-title bar with a text action. It is the only method without "New" in its name that also
     * sets the action bar's elevation to zero.
     */
    public void setUpActionBarWithStringMenu(String title, String actionItemIcon, String actionItemString, @Nullable View.OnClickListener onActionItemClickListener, int leftIconType, View.OnClickListener leftIconClickListener, View.OnClickListener titleClickListener) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            leftIconClickListener = leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener;
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getDualTitleWithTextMenuItem(title, actionItemIcon, actionItemString, onActionItemClickListener, leftIconType, leftIconClickListener, titleClickListener);
            setCustomViewAndDisplay(ab, toolBar);
            fixToolBarPadding(toolBar);

            //Gingerly remove the toolbar elevation
            ab.setElevation(0);

        }
    }

    /**
     * XML dual-title bar with a text action. leftIconClickListener is used as given, with no
     * onBackPressed fallback. rightActionSmall is applied last, after the colours and after the
     * toolbar is attached.
     */
    public void setUpNewActionBarWithStringMenuFromXml(Toolbar titleToolBar,
                                                       String title,
                                                       String actionItemIcon,
                                                       String actionItemString,
                                                       @Nullable View.OnClickListener onActionItemClickListener,
                                                       int leftIconType,
                                                       View.OnClickListener leftIconClickListener,
                                                       View.OnClickListener titleClickListener,
                                                       boolean rightActionSmall){

        setSupportActionBar(titleToolBar);
        ActionBar ab = getSupportActionBar();
        if(ab!=null){
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getDualTitleWithTextMenuItem(title,actionItemIcon,actionItemString,onActionItemClickListener,leftIconType,leftIconClickListener,titleClickListener);

            //set up property for toolbar
            setUpNewActionBarProperties(toolBar);

            //set up custom view and display
            setCustomViewAndDisplay(ab,toolBar);

            toolBar.setRightActionSmall(rightActionSmall);
        }
    }

    /**
     * Dual title with no right action. titleLeftIndent is false here, while the other dual-title
     * builders pass true. The left icon is type 0 and calls onBackPressed.
     */
    public void setUpNewActionBarWithDualTitle(String title, String subTitle, View.OnClickListener onSubTitleClickListener) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getDualTitleToolBar(ZToolBar.ToolBarType.DUAL_TITLE_NO_ACTION, title, subTitle, false);
            toolBar.setLeftIconType(0);
            toolBar.setOnLeftIconClickListener(getOnBackPressedListener());

            // The title container is made clickable only when a listener is given; with null it
            // stays non-clickable and a null listener is set.
            toolBar.setDualTitleContainerClickable(onSubTitleClickListener !=null);
            toolBar.setOnDualTitleContainerClickListener(onSubTitleClickListener);


            //set up properties
            setUpNewActionBarProperties(toolBar);

            setCustomViewAndDisplay(ab, toolBar);
            fixToolBarPadding(toolBar);

            //Gingerly remove the toolbar elevation
            ab.setElevation(0);


        }
    }

    /**
     * Dual-title text-action bar in the new style. rightActionSmall is applied once the toolbar is
     * attached, with padding fixed and elevation removed.
     */
    public void setUpNewActionBarWithStringMenu(String title, String actionItemIcon, String actionItemString, @Nullable View.OnClickListener onActionItemClickListener, int leftIconType, View.OnClickListener leftIconClickListener, View.OnClickListener titleClickListener, boolean rightActionSmall) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            leftIconClickListener = leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener;
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getDualTitleWithTextMenuItem(title, actionItemIcon, actionItemString, onActionItemClickListener, leftIconType, leftIconClickListener, titleClickListener);
            setUpNewActionBarProperties(toolBar);

            //custom view and display
            setCustomViewAndDisplay(ab,toolBar);

            fixToolBarPadding(toolBar);

            //Gingerly remove the toolbar elevation
            ab.setElevation(0);

            // The custom view was just set to toolBar and ab is non-null, so getCurrentToolBar
            // returns that same instance here and not null.
            ZToolBar currentToolBar = getCurrentToolBar();
            currentToolBar.setRightActionSmall(rightActionSmall);
        }
    }

    /**
     * Dual title with an icon action, left icon type 2, and a left icon that calls onBackPressed.
     * actionItemIcon becomes the subtitle and actionItemString the icon font source.
     */
    public void setUpActionBar(String title, String actionItemIcon, String actionItemString, @Nullable View.OnClickListener onActionItemClickListener, View.OnClickListener titleClickListener) {
        setUpActionBar(title, actionItemIcon, actionItemString, onActionItemClickListener, 2, getOnBackPressedListener(), titleClickListener);
    }

    /**
     * A null left listener falls back to onBackPressed. The builder skips a null action listener
     * or title listener.
     */
    public void setUpActionBar(String title, String actionItemIcon, String actionItemString, @Nullable View.OnClickListener onActionItemClickListener, int leftIconType, View.OnClickListener leftIconClickListener, View.OnClickListener titleClickListener) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            leftIconClickListener = leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener;
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getDualTitleWithIconMenuItem(title, actionItemIcon, actionItemString, onActionItemClickListener, leftIconType, leftIconClickListener, titleClickListener);
            setCustomViewAndDisplay(ab, toolBar);
            fixToolBarPadding(toolBar);
        }
    }

    /**
     * Defaults to left icon type 2 and onBackPressed. rightIcon1 goes to the first action slot and
     * rightIcon2 to the second.
     */
    public void setUpActionBar(String title, String subtitle, String rightIcon1, String rightIcon2, @Nullable View.OnClickListener onAction1ClickListener, @Nullable View.OnClickListener onAction2ClickListener, View.OnClickListener titleClickListener) {
        setUpActionBar(title, subtitle, rightIcon1, rightIcon2, onAction1ClickListener, onAction2ClickListener, 2, getOnBackPressedListener(), titleClickListener);
    }

    /**
     * getDualTitleWithDuaIconMenuItem skips null action and title listeners, so only the listeners
     * given are attached.
     */
    public void setUpActionBar(String title, String subtitle, String rightIcon1, String rightIcon2, @Nullable View.OnClickListener onAction1ClickListener, @Nullable View.OnClickListener onAction2ClickListener, int leftIconType, View.OnClickListener leftIconClickListener, View.OnClickListener titleClickListener) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            leftIconClickListener = leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener;
            ab.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = getDualTitleWithDuaIconMenuItem(title, subtitle, rightIcon1, onAction1ClickListener, rightIcon2, onAction2ClickListener, leftIconType, leftIconClickListener, titleClickListener);
            setCustomViewAndDisplay(ab, toolBar);
            fixToolBarPadding(toolBar);
        }
    }

    /**
     * Shared builder for the no-action single title. It substitutes onBackPressed for a null left
     * listener itself, so every caller gets a working back icon.
     */
    @NonNull
    private ZToolBar getSingleTitleNoActionToolBar(String title, boolean titleLeftIndent, int leftIconType, View.OnClickListener leftIconClickListener, boolean isLeftIconVisibile) {
        ZToolBar zToolBar = getSingleTitleToolBar(ZToolBar.ToolBarType.SINGLE_TITLE_NO_ACTION, title);
        zToolBar.setTitleLeftIndent(titleLeftIndent);
        zToolBar.setLeftIconVisible(isLeftIconVisibile);
        zToolBar.setLeftIconType(leftIconType);
        zToolBar.setOnLeftIconClickListener(leftIconClickListener == null ? getOnBackPressedListener() : leftIconClickListener);
        return zToolBar;
    }

    /**
     * Puts the right icon in the second action slot and sets every listener exactly as given,
     * including null. It has no fallback of its own for the left-icon listener.
     */
    @NonNull
    private ZToolBar getSingleTitleIconActionToolBar(String title, String rightActionName, @Nullable View.OnClickListener actionClickListener, boolean titleLeftIndent, int leftIconType, boolean isLeftIconVisibile, View.OnClickListener leftIconClickListener) {
        ZToolBar zToolBar = getSingleTitleToolBar(ZToolBar.ToolBarType.SINGLE_TITLE_ICON_ACTION, title);
        zToolBar.setTitleLeftIndent(titleLeftIndent);
        zToolBar.setLeftIconType(leftIconType);
        zToolBar.setLeftIconVisible(isLeftIconVisibile);
        zToolBar.setOnLeftIconClickListener(leftIconClickListener);
        zToolBar.setSecondActionIconFontSource(rightActionName);
        zToolBar.setOnSecondActionClickListener(actionClickListener);
        return zToolBar;
    }

    /**
     * Same shape as the icon builder, but the right side shows actionString as text, with
     * actionClickListener set as given.
     */
    @NonNull
    private ZToolBar getSingleTitleTextActionToolBar(String title, String actionString, @Nullable View.OnClickListener actionClickListener, boolean titleLeftIndent, int leftIconType, boolean isLeftIconVisibile, View.OnClickListener leftIconClickListener) {
        ZToolBar zToolBar = getSingleTitleToolBar(ZToolBar.ToolBarType.SINGLE_TITLE_TEXT_ACTION, title);
        zToolBar.setTitleLeftIndent(titleLeftIndent);
        zToolBar.setLeftIconType(leftIconType);
        zToolBar.setLeftIconVisible(isLeftIconVisibile);
        zToolBar.setOnLeftIconClickListener(leftIconClickListener);
        zToolBar.setActionString(actionString);
        zToolBar.setActionStringClickListener(actionClickListener);
        return zToolBar;
    }


    /**
     * Both icon font sources are always set, but each action listener is set only when it is
     * non-null. The title is indented whatever the caller passes, since true is fixed here.
     */
    @NonNull
    private ZToolBar getSingleTitleDualIconMenuToolBar(String title, String leftActionIconFontSource, @Nullable View.OnClickListener onFirstActionClickListener, String rightActionIconFontSource, @Nullable View.OnClickListener onSecondActionClickListener, int leftIconType, boolean isLeftIconVisibile, @Nullable View.OnClickListener leftIconClickListener) {
        ZToolBar zToolBar = getSingleTitleToolBar(ZToolBar.ToolBarType.SINGLE_TITLE_DUAL_ICON_ACTION, title);
        if (zToolBar != null) {
            zToolBar.setLeftIconType(leftIconType);
            zToolBar.setOnLeftIconClickListener(leftIconClickListener);
            zToolBar.setLeftIconVisible(isLeftIconVisibile);
            zToolBar.setTitleLeftIndent(true);
            zToolBar.setFirstActionIconFontSource(leftActionIconFontSource);
            zToolBar.setSecondActionIconFontSource(rightActionIconFontSource);
            if (onFirstActionClickListener != null) {
                zToolBar.setOnFirstActionClickListener(onFirstActionClickListener);
            }
            if (onSecondActionClickListener != null) {
                zToolBar.setOnSecondActionClickListener(onSecondActionClickListener);
            }
        }
        return zToolBar;
    }

    /**
     * Left, middle and right icons map to the first, second and third action slots, in that order,
     * and each listener is set only when it is non-null. The TripleActionToolbar is returned
     * through the ZToolBar type.
     */
    @NonNull
    private ZToolBar getSingleTitleTripleIconMenuToolBar(String title,
                                                         String leftActionIconFontSource,
                                                         @Nullable View.OnClickListener onFirstActionClickListener,
                                                         String middleActionIconFontSource,
                                                         @Nullable View.OnClickListener onSecondActionClickListener,
                                                         String rightActionIconFontSource,
                                                         @Nullable View.OnClickListener onThirdActionClickListener,
                                                         int leftIconType, boolean isLeftIconVisibile,
                                                         @Nullable View.OnClickListener leftIconClickListener) {
        TripleActionToolbar tripleActionToolbar = getSingleTitleTripleActionToolbar(title);
        if (tripleActionToolbar != null) {
            tripleActionToolbar.setLeftIconType(leftIconType);
            tripleActionToolbar.setOnLeftIconClickListener(leftIconClickListener);
            tripleActionToolbar.setLeftIconVisible(isLeftIconVisibile);
            tripleActionToolbar.setTitleLeftIndent(true);
            tripleActionToolbar.setFirstActionIconFontSource(leftActionIconFontSource);
            tripleActionToolbar.setSecondActionIconFontSource(middleActionIconFontSource);
            tripleActionToolbar.setThirdActionIconFontSource(rightActionIconFontSource);

            if (onFirstActionClickListener != null) {
                tripleActionToolbar.setOnFirstActionClickListener(onFirstActionClickListener);
            }
            if (onSecondActionClickListener != null) {
                tripleActionToolbar.setOnSecondActionClickListener(onSecondActionClickListener);
            }
            if (onThirdActionClickListener != null) {
                tripleActionToolbar.setOnThirdActionClickListener(onThirdActionClickListener);
            }
        }
        return tripleActionToolbar;
    }


    /**
     * Creates a new ZToolBar of the given type on this activity.
     */
    private ZToolBar getSingleTitleToolBar(ZToolBar.ToolBarType toolbarType, String title) {
        ZToolBar zToolBar = new ZToolBar(this, toolbarType);
        // The title is set only when it is non-empty; a null or empty title leaves the toolbar's
        // own title untouched.
        if (zToolBar != null && isStringValid(title)) {
            zToolBar.setTitleString(title);
        }
        return zToolBar;
    }

    /**
     * Triple-action counterpart of getSingleTitleToolBar. Its constructor takes no ToolBarType,
     * and the title is set only when it is non-empty.
     */
    private TripleActionToolbar getSingleTitleTripleActionToolbar(String title) {
        TripleActionToolbar tripleActionToolbar = new TripleActionToolbar(this);
        if (isStringValid(title)) {
            tripleActionToolbar.setTitleString(title);
        }
        return tripleActionToolbar;
    }

    /**
     * Dual-title builder with one icon in the second action slot and an indented title. The action
     * listener and the title container listener are attached only when they are non-null.
     */
    @NonNull
    private ZToolBar getDualTitleWithIconMenuItem(String title, String  subtitle, String rightIcon1, @Nullable View.OnClickListener onAction1ClickListener, int leftIconType, View.OnClickListener leftIconClickListener, @Nullable View.OnClickListener titleClickListener) {
        ZToolBar zToolBar = getDualTitleToolBar(ZToolBar.ToolBarType.DUAL_TITLE_ICON_ACTION, title, subtitle, true);
        zToolBar.setLeftIconType(leftIconType);
        zToolBar.setOnLeftIconClickListener(leftIconClickListener);
        zToolBar.setSecondActionIconFontSource(rightIcon1);
        if (onAction1ClickListener != null) {
            zToolBar.setOnSecondActionClickListener(onAction1ClickListener);
        }
        if(titleClickListener!=null){
            zToolBar.setOnDualTitleContainerClickListener(titleClickListener);
        }
        return zToolBar;
    }

    /**
     * The text is set only when it is non-empty, so an empty rightText leaves the action text
     * unset. The title and action listeners are attached only when they are non-null.
     */
    @NonNull
    private ZToolBar getDualTitleWithTextMenuItem(String title, String  subtitle, String rightText, @Nullable View.OnClickListener onAction1ClickListener, int leftIconType, View.OnClickListener leftIconClickListener, View.OnClickListener titleClickListener) {
        ZToolBar zToolBar = getDualTitleToolBar(ZToolBar.ToolBarType.DUAL_TITLE_TEXT_ACTION, title, subtitle, true);
        if (zToolBar != null) {
            zToolBar.setLeftIconType(leftIconType);
            zToolBar.setOnLeftIconClickListener(leftIconClickListener);
            if (isStringValid(rightText)) {
                zToolBar.setActionString(rightText);
            }
            if(titleClickListener != null){
                zToolBar.setOnDualTitleContainerClickListener(titleClickListener);
            }
            if (onAction1ClickListener != null) {
                zToolBar.setActionStringClickListener(onAction1ClickListener);
            }
        }
        return zToolBar;
    }


    /**
     * rightIcon1 goes into the first slot and rightIcon2 into the second, and both are always set.
     * Their listeners and the title listener are attached only when non-null.
     */
    @NonNull
    private ZToolBar getDualTitleWithDuaIconMenuItem(String title, String  subtitle, String rightIcon1, @Nullable View.OnClickListener onAction1ClickListener, String rightIcon2, @Nullable View.OnClickListener onAction2ClickListener, int leftIconType, View.OnClickListener leftIconClickListener, View.OnClickListener titleClickListener) {
        ZToolBar zToolBar = getDualTitleToolBar(ZToolBar.ToolBarType.DUAL_TITLE_DUAL_ICON_ACTION, title, subtitle, true);
        if (zToolBar != null) {
            zToolBar.setLeftIconType(leftIconType);
            zToolBar.setOnLeftIconClickListener(leftIconClickListener);
            zToolBar.setFirstActionIconFontSource(rightIcon1);
            zToolBar.setSecondActionIconFontSource(rightIcon2);
            if(titleClickListener!=null){
                zToolBar.setOnDualTitleContainerClickListener(titleClickListener);
            }
            if (onAction1ClickListener != null) {
                zToolBar.setOnFirstActionClickListener(onAction1ClickListener);
            }
            if (onAction2ClickListener != null) {
                zToolBar.setOnSecondActionClickListener(onAction2ClickListener);
            }
        }
        return zToolBar;
    }

    /**
     * Title and subtitle are set independently, each only when non-empty. For example, title "A"
     * with subtitle "" sets only the title, and the indent flag is applied in every case.
     */
    private ZToolBar getDualTitleToolBar(ZToolBar.ToolBarType toolbarType, String title, String subtitle, boolean titleLeftIndent) {
        ZToolBar zToolBar = new ZToolBar(this, toolbarType);
        if (zToolBar != null) {
            if (isStringValid(title)) {
                zToolBar.setTitleString(title);
            }
            if (isStringValid(subtitle)) {
                zToolBar.setSubtitleString(subtitle);
            }
            zToolBar.setTitleLeftIndent(titleLeftIndent);
        }
        return zToolBar;
    }


    /**
     * setCustomView alone does not show the view: setDisplayShowCustomEnabled(true) is needed for
     * the action bar to display it.
     */
    private void setCustomViewAndDisplay(ActionBar ab, ZToolBar titleToolBar) {
        ab.setCustomView(titleToolBar);
        ab.setDisplayShowCustomEnabled(true);
        // the ZToolBar is the whole bar: the window's title (the app's name) is not shown beside it
        ab.setDisplayShowTitleEnabled(false);
    }

    /**
     * The custom view's parent is the Toolbar backing the action bar only once
     * setCustomViewAndDisplay has attached it. Before that the parent is null and the call would
     * throw. Zero insets remove the Toolbar's start and end gaps, so the custom view reaches both
     * edges.
     */
    private void fixToolBarPadding(ZToolBar titleToolBar) {
        Toolbar parent = (Toolbar) titleToolBar.getParent();
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Returns the custom view when it is a ZToolBar. It returns null when there is no action bar,
     * no custom view yet, or a custom view of another type.
     */
    @Nullable
    public ZToolBar getCurrentToolBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            View customView = ab.getCustomView();
            // instanceof is already false for null, so the null test only repeats that case.
            if (customView != null && customView instanceof ZToolBar) {
                return (ZToolBar) customView;
            }
        }
        return null;
    }

    /**
     * A true flag sets the elevation to the elevation_regular dimension and false sets it to 0.
     * Any exception from the lookup or the call is logged through CrashlyticsLogger and not
     * thrown.
     */
    public void setToolbarElevation(boolean isElevated) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            try {
                // The action bar's elevation is changed only on Lollipop (API 21) and newer; on
                // older versions this method changes nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ab.setElevation(isElevated ? ResourceUtils.getDimensionOffset(R.dimen.elevation_regular) : 0);
                }
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }
    }

    /**
     * TextUtils.isEmpty is true for null and for length zero, so both count as invalid. A string
     * of only spaces counts as valid.
     */
    private boolean isStringValid(String s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * Each call returns a new listener that calls this activity's onBackPressed on click. Back
     * taps therefore follow whatever onBackPressed does, including overrides in subclasses.
     */
    @NonNull
    private View.OnClickListener getOnBackPressedListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
    }

    // Applies the white toolbar colours and action feedback of the new toolbar style
    public static void setUpNewActionBarProperties(ZToolBar toolBar) {
        // Being static, it only changes the toolbar passed in and never touches the action bar.
        // Every caller in this class runs it before the toolbar is attached with
        // setCustomViewAndDisplay.
        toolBar.setCustomToolbarColor(ResourceUtils.getColor(R.color.color_white));
        toolBar.setToolbarTextColor(ResourceUtils.getColor(R.color.z_text_color));
        toolBar.setToolbarIconsColor(ResourceUtils.getColor(R.color.color_iconfont_red));
        toolBar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback);
        toolBar.setSubtitleStringColor(ResourceUtils.getColor(R.color.z_color_grey));
    }
}
