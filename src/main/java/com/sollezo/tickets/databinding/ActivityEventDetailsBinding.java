/*
 * Wraps the view tree built from R.layout.activity_event_details and exposes its views as public
 * final fields, so callers need no findViewById calls. Both inflate methods build the tree and
 * pass it to bind. bind looks up each required id under the root in a fixed order and checks each
 * result for null. Only when every lookup succeeds does it call the private constructor, so a
 * caller gets either a binding with all 92 view fields set or a NullPointerException that names
 * the first id it could not find. getRoot hands back the top CoordinatorLayout, which also sits in
 * the field main.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.sollezo.tickets.ui.components.SkeletonView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, whose contract is a getRoot method. No method here changes a field after
 * construction, so a binding stays tied to the one view tree it was built from; inflating again
 * gives a new binding over new views. The fields are final references, but the views they point to
 * stay mutable and are changed through them.
 */
public final class ActivityEventDetailsBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, which getRoot returns. bind takes it from the view it is
     * given and casts it to CoordinatorLayout, so it is never null in a built binding. It is the
     * same object as the public field main.
     */
    private final CoordinatorLayout rootView;
    /**
     * First view bind looks up; if R.id.accessTextInputEdit is missing, the error names that id
     * before any other check runs. Typed as the Material TextInputEditText, so the view with that
     * id must be that class or a subclass, or the cast in bind fails.
     */
    public final TextInputEditText accessTextInputEdit;
    /**
     * Second lookup in bind, cast to MaterialButton. It holds a distinct view from
     * eventActionButton, which is the only other MaterialButton field here.
     */
    public final MaterialButton accessValidateButton;
    public final AppBarLayout appBarLayout;
    /**
     * The field name is spelled exactly as the resource id
     * R.id.autoCompleteTextViewBurnDigitalSeassonSeats, which bind uses to find it; renaming the
     * field without the id, or the other way round, breaks that match.
     */
    public final AutoCompleteTextView autoCompleteTextViewBurnDigitalSeassonSeats;
    /**
     * One of three ProgressBar fields, with btnValidateAccessCodeProgress and
     * btnValidateCreditCodeProgress. Each is looked up under its own id and passed in its own
     * constructor slot, so swapping two arguments in the constructor call would compile and wire
     * the wrong bar.
     */
    public final ProgressBar btnAddTicketsToBurnProgress;
    /**
     * Typed as androidx CardView, not MaterialCardView. MaterialCardView extends CardView, so a
     * MaterialCardView in the layout would still pass this cast, but the field gives only the
     * CardView API.
     */
    public final CardView btnValidateAccessCode;
    public final ProgressBar btnValidateAccessCodeProgress;
    public final CardView btnValidateCreditCode;
    public final ProgressBar btnValidateCreditCodeProgress;
    public final CardView btnValidateTicketToBurn;
    public final TextView burnTicketsQty;
    /**
     * ConstraintLayout fields such as this one are looked up directly by id, like every other
     * field. bind does not check that they are parents of other bound views.
     */
    public final ConstraintLayout clAbout;
    public final ConstraintLayout clBothBurnOptions;
    public final ConstraintLayout clBurnDigitalSeasonTickets;
    public final ConstraintLayout clBurnNormalTickets;
    /**
     * Declared as MaterialCardView even though its neighbors starting with cl are
     * ConstraintLayouts; bind casts to MaterialCardView here, so the layout must hold a
     * MaterialCardView under R.id.clButtonWrapper.
     */
    public final MaterialCardView clButtonWrapper;
    public final ConstraintLayout clEventLogic;
    public final ConstraintLayout clEventMessages;
    public final ConstraintLayout clFlexInputWrapper;
    public final ConstraintLayout clLockedPresale;
    public final ConstraintLayout clPasswordRequired;
    public final ConstraintLayout clResale;
    public final ConstraintLayout clTicketsBurn;
    public final ConstraintLayout clTicketsFlex;
    /**
     * Its id begins with "close" but bind casts it to ConstraintLayout. It is a different view
     * from ivcloseBurnOrderNumberFix, which is an AppCompatImageView.
     */
    public final ConstraintLayout closeBurnOrderNumberFix;
    public final MaterialCardView cvBurnDigitalSeasonHeader;
    public final MaterialCardView cvBurnNormalHeader;
    public final MaterialCardView cvMessageInfo;
    /**
     * One of five TextInputEditText fields. The layout keeps separate TextInputLayout fields, so
     * the edit text and the layout around it are two references that a caller reads or sets on
     * their own.
     */
    public final TextInputEditText etAccessCodeInput;
    /**
     * The second MaterialButton and the thirtieth lookup in bind, after etAccessCodeInput and
     * before fixOrderNumber.
     */
    public final MaterialButton eventActionButton;
    public final CardView fixOrderNumber;
    public final AppCompatImageView iconInfo;
    public final AppCompatImageView ivAboutToggle;
    public final AppCompatImageView ivArrowRightDigitalSeason;
    public final AppCompatImageView ivArrowRightNormal;
    /**
     * Typed as MaterialCardView despite the iv prefix shared with the image fields; bind casts it
     * to MaterialCardView, and an ImageView under that id would throw ClassCastException there.
     */
    public final MaterialCardView ivBackTopBar;
    /**
     * Plain android.widget.ImageView, unlike the AppCompatImageView fields around it; bind casts
     * to ImageView, so any ImageView subclass in the layout passes.
     */
    public final ImageView ivEventBg;
    public final ImageView ivEventBgBlur;
    /**
     * Last lookup before bind casts the root view. If all 39 lookups up to this one succeed, the
     * root must be a CoordinatorLayout or the next step throws ClassCastException, not the
     * NullPointerException used for missing ids.
     */
    public final AppCompatImageView ivcloseBurnOrderNumberFix;
    /**
     * Holds the same CoordinatorLayout object as rootView: bind passes one local variable to both
     * constructor slots. It is never found by id; it is the view handed to bind itself.
     */
    public final CoordinatorLayout main;
    public final MaterialCardView mcvAbout;
    public final MaterialCardView mcvAboutToggle;
    public final AppCompatImageView plusIcon;
    public final AppCompatImageView plusIconValidateCreditCode;
    /**
     * One of four RecyclerView fields. bind only finds and casts them; no adapter or layout
     * manager is set here, so the caller has to set those before any items show.
     */
    public final RecyclerView rvBurnDigitalSeasonTickets;
    public final RecyclerView rvMessages;
    public final RecyclerView rvSocialMedial;
    public final RecyclerView rvTicketsBurned;
    /**
     * NestedScrollView from androidx.core, found by id like the other containers; bind does not
     * check which views sit inside it.
     */
    public final NestedScrollView scrollViewWrapper;
    /**
     * Uses the app's own SkeletonView class, so the layout must declare that exact class or a
     * subclass under R.id.skeletonLoadingBurnTickets for the cast in bind to work.
     */
    public final SkeletonView skeletonLoadingBurnTickets;
    /**
     * One of six TextInputLayout fields. Their ids do not follow one prefix: tInputLayout,
     * textInputLayout and til all appear, and bind matches each by its exact id.
     */
    public final TextInputLayout tInputLayoutAccess;
    public final TextInputLayout textInputLayoutBurnDigitalSeason;
    public final TextInputEditText tidBurnBarcode;
    public final TextInputEditText tidBurnOrderNumber;
    public final TextInputEditText tidFlexInput;
    public final TextInputLayout tilAccessCodeInput;
    public final TextInputLayout tilBurnBarcode;
    public final TextInputLayout tilBurnOrderNumber;
    public final TextInputLayout tilFlexInput;
    /**
     * One of two SwitchCompat fields from appcompat. A platform Switch under the same id is not a
     * SwitchCompat and would fail the cast.
     */
    public final SwitchCompat toggleBurnTickets;
    public final SwitchCompat toggleFlexTickets;
    /**
     * Imported as android.widget.Toolbar, the platform class, not the androidx.appcompat one. bind
     * casts to this platform type, so an appcompat Toolbar under R.id.toolbar would fail the cast,
     * since it does not extend android.widget.Toolbar.
     */
    public final Toolbar toolbar;
    /**
     * First of 30 TextView fields, found one after another in bind in the order they are declared
     * here. Subclasses such as AppCompatTextView or MaterialTextView pass the TextView cast.
     */
    public final TextView tvAboutTitle;
    public final TextView tvAccessBanks;
    public final TextView tvAccessDescription;
    public final TextView tvAccessTitle;
    public final TextView tvAddTicketBurnBtn;
    public final TextView tvBtnValidateAccessCode;
    public final TextView tvBurnDigitalSeasonDescription;
    public final TextView tvBurnNormalLabel1;
    public final TextView tvBurnNormalLabel2;
    public final TextView tvBurnOrderNumberFix;
    public final TextView tvDescriptionLine1Flex;
    public final TextView tvDescriptionLine2Flex;
    public final TextView tvEventDate;
    public final TextView tvEventName;
    public final TextView tvEventTitle;
    public final TextView tvFlexLabel;
    public final TextView tvLocation;
    public final TextView tvMessageInfo;
    public final TextView tvPasswordRequiredDescription;
    public final TextView tvPasswordRequiredLabel;
    public final TextView tvPasswordRequiredTitle;
    public final TextView tvResaleDescription;
    public final TextView tvResaleLabel;
    public final TextView tvTicketsBurnDescription;
    public final TextView tvTicketsBurnTitle;
    public final TextView tvTicketsFlexDescription;
    public final TextView tvTicketsFlexTitle;
    public final TextView tvTitleDescriptionFlex;
    public final TextView tvValidateCreditCode;
    /**
     * WebView found by the last lookup in bind; its presence is the final check before the
     * constructor runs. bind loads no content into it and sets no WebView settings.
     */
    public final WebView webViewAbout;

    /**
     * Private, so bind is the only way to make an instance, and bind only calls it after every
     * view has been found non-null. It takes 93 arguments in the same order as the fields, with
     * rootView first; the types of neighbouring parameters often match, so the compiler will not
     * catch a swapped pair.
     */
    private ActivityEventDetailsBinding(
            CoordinatorLayout rootView,
            TextInputEditText accessTextInputEdit,
            MaterialButton accessValidateButton,
            AppBarLayout appBarLayout,
            AutoCompleteTextView autoCompleteTextViewBurnDigitalSeassonSeats,
            ProgressBar btnAddTicketsToBurnProgress,
            CardView btnValidateAccessCode,
            ProgressBar btnValidateAccessCodeProgress,
            CardView btnValidateCreditCode,
            ProgressBar btnValidateCreditCodeProgress,
            CardView btnValidateTicketToBurn,
            TextView burnTicketsQty,
            ConstraintLayout clAbout,
            ConstraintLayout clBothBurnOptions,
            ConstraintLayout clBurnDigitalSeasonTickets,
            ConstraintLayout clBurnNormalTickets,
            MaterialCardView clButtonWrapper,
            ConstraintLayout clEventLogic,
            ConstraintLayout clEventMessages,
            ConstraintLayout clFlexInputWrapper,
            ConstraintLayout clLockedPresale,
            ConstraintLayout clPasswordRequired,
            ConstraintLayout clResale,
            ConstraintLayout clTicketsBurn,
            ConstraintLayout clTicketsFlex,
            ConstraintLayout closeBurnOrderNumberFix,
            MaterialCardView cvBurnDigitalSeasonHeader,
            MaterialCardView cvBurnNormalHeader,
            MaterialCardView cvMessageInfo,
            TextInputEditText etAccessCodeInput,
            MaterialButton eventActionButton,
            CardView fixOrderNumber,
            AppCompatImageView iconInfo,
            AppCompatImageView ivAboutToggle,
            AppCompatImageView ivArrowRightDigitalSeason,
            AppCompatImageView ivArrowRightNormal,
            MaterialCardView ivBackTopBar,
            ImageView ivEventBg,
            ImageView ivEventBgBlur,
            AppCompatImageView ivcloseBurnOrderNumberFix,
            CoordinatorLayout main,
            MaterialCardView mcvAbout,
            MaterialCardView mcvAboutToggle,
            AppCompatImageView plusIcon,
            AppCompatImageView plusIconValidateCreditCode,
            RecyclerView rvBurnDigitalSeasonTickets,
            RecyclerView rvMessages,
            RecyclerView rvSocialMedial,
            RecyclerView rvTicketsBurned,
            NestedScrollView scrollViewWrapper,
            SkeletonView skeletonLoadingBurnTickets,
            TextInputLayout tInputLayoutAccess,
            TextInputLayout textInputLayoutBurnDigitalSeason,
            TextInputEditText tidBurnBarcode,
            TextInputEditText tidBurnOrderNumber,
            TextInputEditText tidFlexInput,
            TextInputLayout tilAccessCodeInput,
            TextInputLayout tilBurnBarcode,
            TextInputLayout tilBurnOrderNumber,
            TextInputLayout tilFlexInput,
            SwitchCompat toggleBurnTickets,
            SwitchCompat toggleFlexTickets,
            Toolbar toolbar,
            TextView tvAboutTitle,
            TextView tvAccessBanks,
            TextView tvAccessDescription,
            TextView tvAccessTitle,
            TextView tvAddTicketBurnBtn,
            TextView tvBtnValidateAccessCode,
            TextView tvBurnDigitalSeasonDescription,
            TextView tvBurnNormalLabel1,
            TextView tvBurnNormalLabel2,
            TextView tvBurnOrderNumberFix,
            TextView tvDescriptionLine1Flex,
            TextView tvDescriptionLine2Flex,
            TextView tvEventDate,
            TextView tvEventName,
            TextView tvEventTitle,
            TextView tvFlexLabel,
            TextView tvLocation,
            TextView tvMessageInfo,
            TextView tvPasswordRequiredDescription,
            TextView tvPasswordRequiredLabel,
            TextView tvPasswordRequiredTitle,
            TextView tvResaleDescription,
            TextView tvResaleLabel,
            TextView tvTicketsBurnDescription,
            TextView tvTicketsBurnTitle,
            TextView tvTicketsFlexDescription,
            TextView tvTicketsFlexTitle,
            TextView tvTitleDescriptionFlex,
            TextView tvValidateCreditCode,
            WebView webViewAbout) {
        // Assignments do nothing but copy references; the views are not checked or changed here.
        // Every argument was already found non-null by bind.
        this.rootView = rootView;
        this.accessTextInputEdit = accessTextInputEdit;
        this.accessValidateButton = accessValidateButton;
        this.appBarLayout = appBarLayout;
        this.autoCompleteTextViewBurnDigitalSeassonSeats = autoCompleteTextViewBurnDigitalSeassonSeats;
        this.btnAddTicketsToBurnProgress = btnAddTicketsToBurnProgress;
        this.btnValidateAccessCode = btnValidateAccessCode;
        this.btnValidateAccessCodeProgress = btnValidateAccessCodeProgress;
        this.btnValidateCreditCode = btnValidateCreditCode;
        this.btnValidateCreditCodeProgress = btnValidateCreditCodeProgress;
        this.btnValidateTicketToBurn = btnValidateTicketToBurn;
        this.burnTicketsQty = burnTicketsQty;
        this.clAbout = clAbout;
        this.clBothBurnOptions = clBothBurnOptions;
        this.clBurnDigitalSeasonTickets = clBurnDigitalSeasonTickets;
        this.clBurnNormalTickets = clBurnNormalTickets;
        this.clButtonWrapper = clButtonWrapper;
        this.clEventLogic = clEventLogic;
        this.clEventMessages = clEventMessages;
        this.clFlexInputWrapper = clFlexInputWrapper;
        this.clLockedPresale = clLockedPresale;
        this.clPasswordRequired = clPasswordRequired;
        this.clResale = clResale;
        this.clTicketsBurn = clTicketsBurn;
        this.clTicketsFlex = clTicketsFlex;
        this.closeBurnOrderNumberFix = closeBurnOrderNumberFix;
        this.cvBurnDigitalSeasonHeader = cvBurnDigitalSeasonHeader;
        this.cvBurnNormalHeader = cvBurnNormalHeader;
        this.cvMessageInfo = cvMessageInfo;
        this.etAccessCodeInput = etAccessCodeInput;
        this.eventActionButton = eventActionButton;
        this.fixOrderNumber = fixOrderNumber;
        this.iconInfo = iconInfo;
        this.ivAboutToggle = ivAboutToggle;
        this.ivArrowRightDigitalSeason = ivArrowRightDigitalSeason;
        this.ivArrowRightNormal = ivArrowRightNormal;
        this.ivBackTopBar = ivBackTopBar;
        this.ivEventBg = ivEventBg;
        this.ivEventBgBlur = ivEventBgBlur;
        this.ivcloseBurnOrderNumberFix = ivcloseBurnOrderNumberFix;
        // Gets the same reference as rootView, the one already assigned at the top of the
        // constructor, because bind passes the root CoordinatorLayout to both parameters.
        this.main = main;
        this.mcvAbout = mcvAbout;
        this.mcvAboutToggle = mcvAboutToggle;
        this.plusIcon = plusIcon;
        this.plusIconValidateCreditCode = plusIconValidateCreditCode;
        this.rvBurnDigitalSeasonTickets = rvBurnDigitalSeasonTickets;
        this.rvMessages = rvMessages;
        this.rvSocialMedial = rvSocialMedial;
        this.rvTicketsBurned = rvTicketsBurned;
        this.scrollViewWrapper = scrollViewWrapper;
        this.skeletonLoadingBurnTickets = skeletonLoadingBurnTickets;
        this.tInputLayoutAccess = tInputLayoutAccess;
        this.textInputLayoutBurnDigitalSeason = textInputLayoutBurnDigitalSeason;
        this.tidBurnBarcode = tidBurnBarcode;
        this.tidBurnOrderNumber = tidBurnOrderNumber;
        this.tidFlexInput = tidFlexInput;
        this.tilAccessCodeInput = tilAccessCodeInput;
        this.tilBurnBarcode = tilBurnBarcode;
        this.tilBurnOrderNumber = tilBurnOrderNumber;
        this.tilFlexInput = tilFlexInput;
        this.toggleBurnTickets = toggleBurnTickets;
        this.toggleFlexTickets = toggleFlexTickets;
        this.toolbar = toolbar;
        this.tvAboutTitle = tvAboutTitle;
        this.tvAccessBanks = tvAccessBanks;
        this.tvAccessDescription = tvAccessDescription;
        this.tvAccessTitle = tvAccessTitle;
        this.tvAddTicketBurnBtn = tvAddTicketBurnBtn;
        this.tvBtnValidateAccessCode = tvBtnValidateAccessCode;
        this.tvBurnDigitalSeasonDescription = tvBurnDigitalSeasonDescription;
        this.tvBurnNormalLabel1 = tvBurnNormalLabel1;
        this.tvBurnNormalLabel2 = tvBurnNormalLabel2;
        this.tvBurnOrderNumberFix = tvBurnOrderNumberFix;
        this.tvDescriptionLine1Flex = tvDescriptionLine1Flex;
        this.tvDescriptionLine2Flex = tvDescriptionLine2Flex;
        this.tvEventDate = tvEventDate;
        this.tvEventName = tvEventName;
        this.tvEventTitle = tvEventTitle;
        this.tvFlexLabel = tvFlexLabel;
        this.tvLocation = tvLocation;
        this.tvMessageInfo = tvMessageInfo;
        this.tvPasswordRequiredDescription = tvPasswordRequiredDescription;
        this.tvPasswordRequiredLabel = tvPasswordRequiredLabel;
        this.tvPasswordRequiredTitle = tvPasswordRequiredTitle;
        this.tvResaleDescription = tvResaleDescription;
        this.tvResaleLabel = tvResaleLabel;
        this.tvTicketsBurnDescription = tvTicketsBurnDescription;
        this.tvTicketsBurnTitle = tvTicketsBurnTitle;
        this.tvTicketsFlexDescription = tvTicketsFlexDescription;
        this.tvTicketsFlexTitle = tvTicketsFlexTitle;
        this.tvTitleDescriptionFlex = tvTitleDescriptionFlex;
        this.tvValidateCreditCode = tvValidateCreditCode;
        this.webViewAbout = webViewAbout;
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the layout class
     * without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the stored root, not main, though both hold the same object; the call does no
        // lookup and never returns null for a binding built by bind.
        return this.rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attaching. With a null parent the
     * LayoutInflater cannot build layout params for the root, so layout_ attributes on the root
     * element are not applied until the tree is added to a parent.
     */
    public static ActivityEventDetailsBinding inflate(LayoutInflater layoutInflater) {
        // Passing false means the null parent is never touched, so this path cannot reach addView.
        return inflate(layoutInflater, null, false);
    }

    /**
     * z chooses whether the new tree is added to viewGroup. When z is true, viewGroup must not be
     * null, because addView is called on it directly. When z is false, viewGroup is only used by
     * the inflater to build layout params and may be null.
     */
    public static ActivityEventDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always passes false as attachToRoot, even when z is true, so that LayoutInflater returns
        // the inflated root itself and not the parent; bind needs the CoordinatorLayout root as
        // its argument.
        View view = layoutInflater.inflate(R.layout.activity_event_details, viewGroup, false);
        // Attaching by hand after inflating keeps the same end result as attachToRoot true, while
        // the variable view still points at the new root.
        if (z) {
            // Adds the view at the end of the parent's children, with layout params already built
            // by inflate because viewGroup was passed there.
            viewGroup.addView(view);
        }
        // bind runs after any attaching, so if a required view is missing the tree stays in
        // viewGroup even though no binding is returned.
        return bind(view);
    }

    /**
     * Accepts any root view, whether it comes from inflate or from a tree the caller built. For
     * each of 91 ids it calls ViewBindings.findChildViewById, which goes through the direct
     * children of view and calls findViewById on each. The root itself is therefore never matched,
     * and a view that is not a ViewGroup yields null for every id, so the first lookup fails.
     */
    public static ActivityEventDetailsBinding bind(View view) {
        // id is set before each lookup and left at that value when the lookup returns null.
        // Execution then falls out of all nested blocks to the throw, which reads id to name the
        // view that was missing. Each later step reassigns id before it searches.
        int id = R.id.accessTextInputEdit;
        // The cast runs before the null check: a null result passes any cast, while a non-null
        // view of the wrong class throws ClassCastException here and never reaches the
        // missing-view message.
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        // Each check nests the next lookup inside it, so the first missing id ends the search;
        // later ids are never looked up, and only one missing view is reported even if several are
        // absent.
        if (textInputEditText != null) {
            id = R.id.accessValidateButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (materialButton != null) {
                id = R.id.appBarLayout;
                // When two descendants share an id, findChildViewById returns the first one it
                // finds while going through the children of view in index order; bind does not
                // detect duplicate ids.
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
                if (appBarLayout != null) {
                    id = R.id.autoCompleteTextViewBurnDigitalSeassonSeats;
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                    if (autoCompleteTextView != null) {
                        id = R.id.btnAddTicketsToBurnProgress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.btnValidateAccessCode;
                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                            if (cardView != null) {
                                id = R.id.btnValidateAccessCodeProgress;
                                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                if (progressBar2 != null) {
                                    id = R.id.btnValidateCreditCode;
                                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, id);
                                    if (cardView2 != null) {
                                        id = R.id.btnValidateCreditCodeProgress;
                                        ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (progressBar3 != null) {
                                            id = R.id.btnValidateTicketToBurn;
                                            CardView cardView3 = (CardView) ViewBindings.findChildViewById(view, id);
                                            if (cardView3 != null) {
                                                id = R.id.burnTicketsQty;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView != null) {
                                                    id = R.id.clAbout;
                                                    // Example of the failure path: if every id before
                                                    // R.id.clResale is found but clResale is not, the
                                                    // lookup at the 22nd step returns null, id keeps
                                                    // R.id.clResale, and the message is built from that
                                                    // id.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                    if (constraintLayout != null) {
                                                        id = R.id.clBothBurnOptions;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (constraintLayout2 != null) {
                                                            id = R.id.clBurnDigitalSeasonTickets;
                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                            if (constraintLayout3 != null) {
                                                                id = R.id.clBurnNormalTickets;
                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                if (constraintLayout4 != null) {
                                                                    id = R.id.clButtonWrapper;
                                                                    // Cast to MaterialCardView though the local name and
                                                                    // the following lookups are ConstraintLayouts; the
                                                                    // order here follows the field order, which is
                                                                    // alphabetical by id with a few exceptions such as
                                                                    // mcvAbout.
                                                                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                                                    if (materialCardView != null) {
                                                                        id = R.id.clEventLogic;
                                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (constraintLayout5 != null) {
                                                                            id = R.id.clEventMessages;
                                                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (constraintLayout6 != null) {
                                                                                id = R.id.clFlexInputWrapper;
                                                                                ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (constraintLayout7 != null) {
                                                                                    id = R.id.clLockedPresale;
                                                                                    ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (constraintLayout8 != null) {
                                                                                        id = R.id.clPasswordRequired;
                                                                                        ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (constraintLayout9 != null) {
                                                                                            id = R.id.clResale;
                                                                                            ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (constraintLayout10 != null) {
                                                                                                id = R.id.clTicketsBurn;
                                                                                                // From here the nested blocks keep the same indent
                                                                                                // in the source; the nesting still goes on, one if
                                                                                                // block per lookup, as the matching run of closing
                                                                                                // braces at the end shows.
                                                                                                ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (constraintLayout11 != null) {
                                                                                                id = R.id.clTicketsFlex;
                                                                                                ConstraintLayout constraintLayout12 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (constraintLayout12 != null) {
                                                                                                id = R.id.closeBurnOrderNumberFix;
                                                                                                ConstraintLayout constraintLayout13 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (constraintLayout13 != null) {
                                                                                                id = R.id.cvBurnDigitalSeasonHeader;
                                                                                                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                                                                                if (materialCardView2 != null) {
                                                                                                id = R.id.cvBurnNormalHeader;
                                                                                                MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                                                                                if (materialCardView3 != null) {
                                                                                                id = R.id.cvMessageInfo;
                                                                                                MaterialCardView materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                                                                                if (materialCardView4 != null) {
                                                                                                id = R.id.etAccessCodeInput;
                                                                                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                                if (textInputEditText2 != null) {
                                                                                                id = R.id.eventActionButton;
                                                                                                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                                                if (materialButton2 != null) {
                                                                                                id = R.id.fixOrderNumber;
                                                                                                CardView cardView4 = (CardView) ViewBindings.findChildViewById(view, id);
                                                                                                if (cardView4 != null) {
                                                                                                id = R.id.iconInfo;
                                                                                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (appCompatImageView != null) {
                                                                                                id = R.id.ivAboutToggle;
                                                                                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (appCompatImageView2 != null) {
                                                                                                id = R.id.ivArrowRightDigitalSeason;
                                                                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (appCompatImageView3 != null) {
                                                                                                id = R.id.ivArrowRightNormal;
                                                                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (appCompatImageView4 != null) {
                                                                                                id = R.id.ivBackTopBar;
                                                                                                MaterialCardView materialCardView5 = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                                                                                if (materialCardView5 != null) {
                                                                                                id = R.id.ivEventBg;
                                                                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (imageView != null) {
                                                                                                id = R.id.ivEventBgBlur;
                                                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (imageView2 != null) {
                                                                                                id = R.id.ivcloseBurnOrderNumberFix;
                                                                                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                                // The 39th and last lookup before the root cast.
                                                                                                // Reaching the inside of this block means 39 views
                                                                                                // have been found and checked.
                                                                                                if (appCompatImageView5 != null) {
                                                                                                    // Casts the given view, not a child, so this is
                                                                                                    // where a root of the wrong class fails, with
                                                                                                    // ClassCastException. It sits between two lookups,
                                                                                                    // so its place in the check order follows the field
                                                                                                    // order, where main comes right before mcvAbout.
                                                                                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                                                                                    // Lookups resume after the cast. id is set again
                                                                                                    // before the search, so a missing mcvAbout is
                                                                                                    // reported under its own id and not under
                                                                                                    // ivcloseBurnOrderNumberFix.
                                                                                                    id = R.id.mcvAbout;
                                                                                                    MaterialCardView materialCardView6 = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (materialCardView6 != null) {
                                                                                                    id = R.id.mcvAboutToggle;
                                                                                                    MaterialCardView materialCardView7 = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (materialCardView7 != null) {
                                                                                                    id = R.id.plusIcon;
                                                                                                    AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (appCompatImageView6 != null) {
                                                                                                    id = R.id.plusIconValidateCreditCode;
                                                                                                    AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (appCompatImageView7 != null) {
                                                                                                    id = R.id.rvBurnDigitalSeasonTickets;
                                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (recyclerView != null) {
                                                                                                    id = R.id.rvMessages;
                                                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (recyclerView2 != null) {
                                                                                                    id = R.id.rvSocialMedial;
                                                                                                    RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (recyclerView3 != null) {
                                                                                                    id = R.id.rvTicketsBurned;
                                                                                                    RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (recyclerView4 != null) {
                                                                                                    id = R.id.scrollViewWrapper;
                                                                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (nestedScrollView != null) {
                                                                                                    id = R.id.skeletonLoadingBurnTickets;
                                                                                                    // findChildViewById returns a plain View; the cast
                                                                                                    // to SkeletonView is what ties this lookup to the
                                                                                                    // app's own class, and the NullPointerException only
                                                                                                    // covers absence, not a wrong type.
                                                                                                    SkeletonView skeletonView = (SkeletonView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (skeletonView != null) {
                                                                                                    id = R.id.tInputLayoutAccess;
                                                                                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textInputLayout != null) {
                                                                                                    id = R.id.textInputLayoutBurnDigitalSeason;
                                                                                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textInputLayout2 != null) {
                                                                                                    id = R.id.tidBurnBarcode;
                                                                                                    TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textInputEditText3 != null) {
                                                                                                    id = R.id.tidBurnOrderNumber;
                                                                                                    TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textInputEditText4 != null) {
                                                                                                    id = R.id.tidFlexInput;
                                                                                                    TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textInputEditText5 != null) {
                                                                                                    id = R.id.tilAccessCodeInput;
                                                                                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textInputLayout3 != null) {
                                                                                                    id = R.id.tilBurnBarcode;
                                                                                                    TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textInputLayout4 != null) {
                                                                                                    id = R.id.tilBurnOrderNumber;
                                                                                                    TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textInputLayout5 != null) {
                                                                                                    id = R.id.tilFlexInput;
                                                                                                    TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textInputLayout6 != null) {
                                                                                                    id = R.id.toggleBurnTickets;
                                                                                                    // Lookups in this part of the chain still return
                                                                                                    // null only when no child subtree holds the id; a
                                                                                                    // view that exists but is hidden or gone is still
                                                                                                    // found and bound.
                                                                                                    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                                                                                                    if (switchCompat != null) {
                                                                                                    id = R.id.toggleFlexTickets;
                                                                                                    SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                                                                                                    if (switchCompat2 != null) {
                                                                                                    id = R.id.toolbar;
                                                                                                    // The local variable shares its name with the field
                                                                                                    // it fills, but it is a local in a static method, so
                                                                                                    // the constructor call below passes it by position,
                                                                                                    // not by name.
                                                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                                                                    if (toolbar != null) {
                                                                                                    id = R.id.tvAboutTitle;
                                                                                                    // Start of the 30 TextView lookups, numbered
                                                                                                    // textView2 to textView30 here. textView was used
                                                                                                    // earlier for burnTicketsQty, so these numbers run
                                                                                                    // one ahead of their place among the tv fields.
                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView2 != null) {
                                                                                                    id = R.id.tvAccessBanks;
                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView3 != null) {
                                                                                                    id = R.id.tvAccessDescription;
                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView4 != null) {
                                                                                                    id = R.id.tvAccessTitle;
                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView5 != null) {
                                                                                                    id = R.id.tvAddTicketBurnBtn;
                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView6 != null) {
                                                                                                    id = R.id.tvBtnValidateAccessCode;
                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView7 != null) {
                                                                                                    id = R.id.tvBurnDigitalSeasonDescription;
                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView8 != null) {
                                                                                                    id = R.id.tvBurnNormalLabel1;
                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView9 != null) {
                                                                                                    id = R.id.tvBurnNormalLabel2;
                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView10 != null) {
                                                                                                    id = R.id.tvBurnOrderNumberFix;
                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView11 != null) {
                                                                                                    id = R.id.tvDescriptionLine1Flex;
                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView12 != null) {
                                                                                                    id = R.id.tvDescriptionLine2Flex;
                                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView13 != null) {
                                                                                                    id = R.id.tvEventDate;
                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView14 != null) {
                                                                                                    id = R.id.tvEventName;
                                                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView15 != null) {
                                                                                                    id = R.id.tvEventTitle;
                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView16 != null) {
                                                                                                    id = R.id.tvFlexLabel;
                                                                                                    TextView textView17 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView17 != null) {
                                                                                                    id = R.id.tvLocation;
                                                                                                    TextView textView18 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView18 != null) {
                                                                                                    id = R.id.tvMessageInfo;
                                                                                                    TextView textView19 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView19 != null) {
                                                                                                    id = R.id.tvPasswordRequiredDescription;
                                                                                                    TextView textView20 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView20 != null) {
                                                                                                    id = R.id.tvPasswordRequiredLabel;
                                                                                                    TextView textView21 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView21 != null) {
                                                                                                    id = R.id.tvPasswordRequiredTitle;
                                                                                                    TextView textView22 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView22 != null) {
                                                                                                    id = R.id.tvResaleDescription;
                                                                                                    TextView textView23 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView23 != null) {
                                                                                                    id = R.id.tvResaleLabel;
                                                                                                    TextView textView24 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView24 != null) {
                                                                                                    id = R.id.tvTicketsBurnDescription;
                                                                                                    TextView textView25 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView25 != null) {
                                                                                                    id = R.id.tvTicketsBurnTitle;
                                                                                                    TextView textView26 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView26 != null) {
                                                                                                    id = R.id.tvTicketsFlexDescription;
                                                                                                    TextView textView27 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView27 != null) {
                                                                                                    id = R.id.tvTicketsFlexTitle;
                                                                                                    TextView textView28 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView28 != null) {
                                                                                                    id = R.id.tvTitleDescriptionFlex;
                                                                                                    TextView textView29 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView29 != null) {
                                                                                                    id = R.id.tvValidateCreditCode;
                                                                                                    TextView textView30 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView30 != null) {
                                                                                                    id = R.id.webViewAbout;
                                                                                                    // Last lookup. If it succeeds, all 91 ids have been
                                                                                                    // found and the root has been cast, so the
                                                                                                    // constructor below gets no null argument.
                                                                                                    WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (webView != null) {
                                                                                                        // Passes coordinatorLayout twice, first as rootView
                                                                                                        // and again in the slot for main. The other
                                                                                                        // arguments follow the declaration order of the
                                                                                                        // fields, so adding a view means changing the field
                                                                                                        // list, the constructor and this call in the same
                                                                                                        // order.
                                                                                                        return new ActivityEventDetailsBinding(coordinatorLayout, textInputEditText, materialButton, appBarLayout, autoCompleteTextView, progressBar, cardView, progressBar2, cardView2, progressBar3, cardView3, textView, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, materialCardView, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout10, constraintLayout11, constraintLayout12, constraintLayout13, materialCardView2, materialCardView3, materialCardView4, textInputEditText2, materialButton2, cardView4, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, materialCardView5, imageView, imageView2, appCompatImageView5, coordinatorLayout, materialCardView6, materialCardView7, appCompatImageView6, appCompatImageView7, recyclerView, recyclerView2, recyclerView3, recyclerView4, nestedScrollView, skeletonView, textInputLayout, textInputLayout2, textInputEditText3, textInputEditText4, textInputEditText5, textInputLayout3, textInputLayout4, textInputLayout5, textInputLayout6, switchCompat, switchCompat2, toolbar, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, textView27, textView28, textView29, textView30, webView);
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, because the return inside the innermost block
        // ends the method on success. getResourceName turns id into a name of the form
        // package:type/entry, so a missing clResale is reported with id/clResale in the message;
        // no binding is returned and the caller must handle the exception or supply a complete
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
