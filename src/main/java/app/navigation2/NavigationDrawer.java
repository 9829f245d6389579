/*
 * Builds and drives the side navigation drawer. setupNavigation wires the activity's DrawerLayout
 * with its close button, header theming, a RecyclerView backed by a NavAdapter, and an
 * ActionBarDrawerToggle that reports opening and closing to analytics. NavAdapter keeps menu
 * entries with the account section as the last row, creates a holder per menu item type (account,
 * text, logo, header), and tracks the highlighted row in a static selectedPosition. Clicks on
 * rows, account entries and footer links close the drawer and then call the NavListener set
 * through setListener; the account row's sign-in state comes from setSubtitle.
 */
package app.navigation2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.waztv.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.base.BooleanValues;
import app.abtesting.AbTestConfig;
import app.abtesting.CommonUtils;
import app.abtesting.FeatureFlags;
import app.analytics.content.AnalyticsTracker;
import app.config.model.DrawerMenuItem;
import app.session.AppState;
import app.session.ProgressListener;
import app.session.prefs.PreferencesStore;
import app.ui.navtheme.NavThemer;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawer {

    /**
     * Static PreferencesStore taken from AppState when the class is first loaded.
     */
    public static PreferencesStore logger = AppState.getPreferences();

    /**
     * Single account-section row whose visible entries depend on sign-in state; NavAdapter calls
     * showSignedIn or showSignedOut from onBindViewHolder instead of bind, which does nothing
     * here.
     */
    public static class AccountViewHolder extends BaseViewHolder {
        public TextView myAccountText;
        public View myAccountDivider;
        public TextView favouriteText;
        public TextView watchlistText;
        public TextView downloadText;
        public TextView settingsText;
        public View appSettingsDivider;
        public TextView signText;
        public View loginRegisterView;
        public TextView loginRegisterTip;
        public TextView subscribeText;
        public TextView helpText;
        public TextView rateText;
        /**
         * Records the last showSignedIn or showSignedOut call and decides whether the sign and
         * login/register entries sign out or sign in.
         */
        public boolean signedIn;
        /**
         * Top margin from the inflated layout, kept so showSignedIn can restore it after
         * showSignedOut sets it to 0 on phones.
         */
        private int appSettingsDividerTopMargin;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            myAccountText = itemView.findViewById(R.id.tvMyAccount);
            myAccountDivider = itemView.findViewById(R.id.dividerMyAccount);
            favouriteText = itemView.findViewById(R.id.tvMyFavourite);
            watchlistText = itemView.findViewById(R.id.tvMyWatchlist);
            downloadText = itemView.findViewById(R.id.tvMyDownload);
            settingsText = itemView.findViewById(R.id.tvSettings);
            appSettingsDivider = itemView.findViewById(R.id.dividerAppSettings);
            // Only margin-capable layout params carry a top margin; otherwise the saved value
            // stays 0.
            if (appSettingsDivider.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                appSettingsDividerTopMargin = ((ViewGroup.MarginLayoutParams) appSettingsDivider.getLayoutParams()).topMargin;
            }
            signText = itemView.findViewById(R.id.tvSign);
            loginRegisterView = itemView.findViewById(R.id.viewLoginRegister);
            loginRegisterTip = itemView.findViewById(R.id.tvLoginRegisterTip);
            subscribeText = itemView.findViewById(R.id.tvSubscribe);
            helpText = itemView.findViewById(R.id.tvHelp);
            rateText = itemView.findViewById(R.id.tvRate);

            // With the subscription flow on, the entry's label follows the purchase-button text
            // from AbTestConfig.
            if (FeatureFlags.subscriptionFlow) {
                subscribeText.setVisibility(View.VISIBLE);

                LiveData<String> purchaseBtn = AbTestConfig.INSTANCE
                    .getPurchaseButton(subscribeText.getContext());
                // The view's context is cast to LifecycleOwner, so this row must be inflated with
                // a lifecycle-owning context; LiveData stops delivering once that lifecycle is
                // destroyed.
                purchaseBtn.observe((LifecycleOwner) subscribeText.getContext(), s -> subscribeText.setText(s));

                subscribeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_subscribe, 0, 0, 0);
                NavThemer.applyTextView(subscribeText);
            } else {
                subscribeText.setVisibility(View.GONE);
            }

            myAccountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_my_account, 0, 0, 0);
            NavThemer.applyTextView(myAccountText);

            favouriteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_watchlist, 0, 0, 0);
            NavThemer.applyTextView(favouriteText);

            watchlistText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_watchlist, 0, 0, 0);
            NavThemer.applyTextView(watchlistText);

            settingsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_settings, 0, 0, 0);
            NavThemer.applyTextView(settingsText);

            signText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_sign_out, 0, 0, 0);
            NavThemer.applyTextView(signText);

            helpText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_help, 0, 0, 0);
            NavThemer.applyTextView(helpText);

            rateText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_rating, 0, 0, 0);
            NavThemer.applyTextView(rateText);
        }

        @Override
        public void bind(NavItem item) {

        }

        /**
         * Listeners are attached only if a NavListener exists at this call, which happens when the
         * row's holder is created, so setListener must run before the account row is first
         * created. Each entry first runs navCallback, which NavAdapter uses to close the drawer,
         * and then the matching listener method.
         */
        public void bindListeners(NavAdapter.NavListener listener, NavCallback navCallback) {
            if (listener != null) {
                myAccountText.setOnClickListener(view -> {
                    if (navCallback != null) {
                        navCallback.onNavClick();
                    }
                    listener.onProfileClick();
                });
                watchlistText.setOnClickListener(view -> {
                    if (navCallback != null) {
                        navCallback.onNavClick();
                    }
                    listener.onWatchlistClick();
                });
                favouriteText.setOnClickListener(view -> {
                    if (navCallback != null) {
                        navCallback.onNavClick();
                    }
                    listener.onFavoriteClick();
                });
                downloadText.setOnClickListener(view -> {
                    if (navCallback != null) {
                        navCallback.onNavClick();
                    }
                    listener.onDownloadClick();
                });
                settingsText.setOnClickListener(view -> {
                    if (navCallback != null) {
                        navCallback.onNavClick();
                    }
                    listener.onSettingsClick();
                });
                // The sign entry and the login/register view share one signed-in test, routed
                // through the helpers below.
                signText.setOnClickListener(v -> onSignClick(navCallback, listener, v));
                loginRegisterView.setOnClickListener(v -> onLoginRegisterClick(navCallback, listener, v));
                subscribeText.setOnClickListener(view -> {
                    if (navCallback != null) {
                        navCallback.onNavClick();
                    }
                    if (listener != null) {
                        listener.onSubscribeClick();
                    }
                });
                helpText.setOnClickListener(view -> {
                    if (navCallback != null) {
                        navCallback.onNavClick();
                    }
                    if (listener != null) {
                        listener.onHelpClick();
                    }
                });
                rateText.setOnClickListener(view -> {
                    if (navCallback != null) {
                        navCallback.onNavClick();
                    }
                    if (listener != null) {
                        listener.onRateClick();
                    }
                });
            }
        }

        /**
         * Reads signedIn at click time: signed in calls onSignOut, otherwise onSignIn, so the
         * choice follows the latest rebind after setSubtitle.
         */
        private void onSignClick(NavCallback navCallback, NavAdapter.NavListener listener, View view) {
            if (navCallback != null) {
                navCallback.onNavClick();
            }

            if (signedIn) {
                listener.onSignOut();
            } else {
                listener.onSignIn();
            }
        }

        /**
         * Same decision as onSignClick, for the login/register view that the signed-out layout
         * shows.
         */
        private void onLoginRegisterClick(NavCallback navCallback, NavAdapter.NavListener listener, View view) {
            if (navCallback != null) {
                navCallback.onNavClick();
            }

            if (signedIn) {
                listener.onSignOut();
            } else {
                listener.onSignIn();
            }
        }

        /**
         * Shows the full set of account entries, hides login/register and its tip, and restores
         * the divider's original top margin.
         */
        public void showSignedIn() {
            signedIn = true;

            signText.setText(R.string.sign_out);

            myAccountText.setVisibility(View.VISIBLE);
            myAccountDivider.setVisibility(View.VISIBLE);

            favouriteText.setVisibility(View.VISIBLE);

            // Subscribe is hidden for ad-free users or when the flow is off, so an ad-free user
            // with the flow on still sees no Subscribe entry.
            boolean hideSubscribe = CommonUtils.isAdFree() || !FeatureFlags.subscriptionFlow;
            subscribeText.setVisibility(hideSubscribe ? View.GONE : View.VISIBLE);
            loginRegisterView.setVisibility(View.GONE);
            loginRegisterTip.setVisibility(View.GONE);

            signText.setVisibility(View.VISIBLE);
            setTopMargin(appSettingsDivider, appSettingsDividerTopMargin);
        }

        /**
         * First hides the account entries, then shows them again with login/register on phone,
         * tablet or TV devices; the sign entry always ends hidden.
         */
        public void showSignedOut() {
            signedIn = false;

            signText.setText(R.string.sign_in);

            myAccountText.setVisibility(View.GONE);
            myAccountDivider.setVisibility(View.GONE);

            favouriteText.setVisibility(View.GONE);

            String message = "" + FeatureFlags.subscriptionFlow;
            if (!FeatureFlags.subscriptionFlow) {
                subscribeText.setVisibility(View.GONE);
            }

            // Only phones get the settings divider's top margin set to 0; tablets and TVs keep
            // their current margin.
            if (CommonUtils.isPhoneDevice() || CommonUtils.isTabletDevice() || CommonUtils.isTvDevice()) {
                if (CommonUtils.isPhoneDevice()) {
                    setTopMargin(appSettingsDivider, 0);
                }
            }
            // Trace for a phone: myAccountText goes GONE above and then VISIBLE here, the divider
            // margin is 0, login/register and its tip show, and signText ends GONE.
            if (CommonUtils.isTabletDevice() || CommonUtils.isTvDevice() || CommonUtils.isPhoneDevice()) {
                myAccountText.setVisibility(View.VISIBLE);
                myAccountDivider.setVisibility(View.VISIBLE);

                favouriteText.setVisibility(View.VISIBLE);

                // Here Subscribe follows the flag alone, whereas showSignedIn also hides it for
                // ad-free users.
                subscribeText.setVisibility(FeatureFlags.subscriptionFlow ? View.VISIBLE : View.GONE);
                loginRegisterView.setVisibility(View.VISIBLE);
                loginRegisterTip.setVisibility(View.VISIBLE);
            }

            signText.setVisibility(View.GONE);
        }

        /**
         * Replaces only the top margin and requests a layout so the change takes effect; views
         * without margin params are left unchanged.
         */
        public final void setTopMargin(View view, int topMargin) {
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
                view.requestLayout();
            }
        }
    }

    /**
     * Row for a logo image; the holder keeps no reference to the image view and binds nothing, and
     * NavAdapter wires its clicks through setItemClickListener.
     */
    public static class LogoViewHolder extends BaseViewHolder {

        public LogoViewHolder(@NonNull View itemView) {
            super(itemView);
            ImageView ivLogo = itemView.findViewById(R.id.ivLogo);
        }

        @Override
        public void bind(NavItem item) {

        }
    }

    public static class TextViewHolder extends BaseViewHolder {

        public TextView titleText;
        /**
         * This holder's current Glide target, kept so a rebind can cancel the previous load before
         * starting another.
         */
        private CustomTarget<Bitmap> iconTarget;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTitle);
        }

        /**
         * Called from NavAdapter.onBindViewHolder for both plain and header rows.
         */
        @Override
        public void bind(NavItem item) {
            titleText.setText(item.getTitle());

            // Requests the item's icon string as a bitmap, delivered into the new target built
            // below.
            RequestBuilder<Bitmap> iconRequest = Glide.with(itemView)
                .asBitmap();
            iconRequest.load(item.getResIcon());
            // Clearing the old target stops a load started for an earlier item from drawing its
            // bitmap on this recycled row.
            if (iconTarget != null) {
                Glide.with(itemView).clear(iconTarget);
            }
            iconTarget = new CustomTarget<Bitmap>() {
                // When the load is cleared, falls back to the resource icon that CommonUtils maps
                // from the same string.
                @Override public void onLoadCleared(@Nullable Drawable placeholder) {
                    titleText.setCompoundDrawablesWithIntrinsicBounds(CommonUtils.getNavIconRes(item.getResIcon()), 0, 0, 0);
                }

                @Override public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // A loaded bitmap replaces the left compound drawable.
                    titleText.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(resource), null, null, null);
                }
            };
            iconRequest.into(iconTarget);

            // Title and resource icon are also set right away, so the row shows an icon before or
            // without a loaded bitmap; a bitmap delivered later replaces it.
            titleText.setText(item.getTitle());
            int iconRes = CommonUtils.getNavIconRes(item.getResIcon());
            titleText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            NavThemer.applyTextView(titleText);
        }
    }


    /**
     * Common base that lets NavAdapter bind every row type through one holder type.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(NavItem item);

        /**
         * Sends a row click to ProgressListener.onProgressChanged with the current adapter
         * position and the given view type; with a null listener the row gets no click handler.
         */
        public void setItemClickListener(ProgressListener listener, int type) {
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onProgressChanged(getAdapterPosition(), type);
                    }
                });
            }
        }

    }

    /**
     * Adapter for the drawer list: menu entries followed by one account placeholder, whose view
     * type 2 selects AccountViewHolder.
     */
    public static class NavAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        /**
         * addItems inserts menu entries at index 0, so the placeholder added in the constructor
         * stays last; indexOfCategory and setSubtitle rely on that.
         */
        public List<NavItem> items = new ArrayList<>();

        public NavListener listener;

        public interface NavListener {
            void onItemSelected(NavItem adapter);

            void onProfileClick();

            void onWatchlistClick();

            void onFavoriteClick();

            void onDownloadClick();

            void onPrivacyClick();

            void onSettingsClick();

            void onSignOut();

            void onSignIn();

            void onSubscribeClick();

            void onHelpClick();

            void onRateClick();

            void onLicenseClick();

            void onFaqClick();
        }

        /**
         * Sign-in state applied to the account row at its next bind; set through setSubtitle.
         */
        public boolean signedIn;

        /**
         * Static, so it is shared by every NavAdapter instance and outlives any one adapter. It
         * starts at 0, so the first row is highlighted until selectPosition runs; -1 means no
         * highlight.
         */
        public static int selectedPosition;

        public final DrawerLayout drawerLayout;

        public NavAdapter(@NonNull DrawerLayout drawerLayout) {
            this.drawerLayout = drawerLayout;

            addPlaceholderItem();

            // Footer links are bound at construction but read the listener field at click time, so
            // a later setListener still reaches them.
            bindFooterLinks(drawerLayout);
        }

        public final void addPlaceholderItem() {
            // Anonymous item with a null title, icon and category id; only its menu type is used.
            items.add(new NavItem() {
                @Override
                public String getTitle() {
                    return null;
                }

                @Override
                public String getResIcon() {
                    return null;
                }

                @Override
                public String getCategoryId() {
                    return null;
                }

                @Override
                public int getMenuItemType() {
                    // shown as the account section
                    return 2;
                }
            });
        }

        public DrawerLayout getDrawerLayout() {
            return drawerLayout;
        }

        /**
         * Out-of-range positions print the stack trace and return null instead of throwing.
         */
        public NavItem getItem(int position) {
            try {
                return items.get(position);
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
                return null;
            }
        }

        /**
         * Scans all rows but the last, which is the account placeholder with a null category id,
         * and returns the first case-insensitive match or -1. With entries [home, movies,
         * placeholder], "MOVIES" gives 1 and "sports" gives -1.
         */
        public int indexOfCategory(String defaultCategory) {
            for (int index = 0; index < items.size() - 1; index++) {
                NavItem navItem = items.get(index);
                if (navItem.getCategoryId().equalsIgnoreCase(defaultCategory)) {
                    return index;
                }
            }

            return -1;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * The row type is the item's own getMenuItemType value, which onCreateViewHolder maps back
         * to a holder.
         */
        @Override
        public int getItemViewType(int position) {
            NavItem navItem = getItem(position);
            return navItem.getMenuItemType();
        }

        /**
         * Returns false after closing an open start drawer and true when that drawer was not open,
         * so true means the back press was not consumed here.
         */
        public boolean handleBackPressed() {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
                return false;
            }

            return true;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

            // Account rows take their look from signedIn, text and header rows bind the item and
            // set the selected state, and logo rows are left as created.
            if (holder instanceof AccountViewHolder) {
                if (signedIn) {
                    ((AccountViewHolder) holder).showSignedIn();
                } else {
                    ((AccountViewHolder) holder).showSignedOut();
                }
            } else if (holder instanceof TextViewHolder) {
                holder.bind(getItem(position));

                // Only the row at selectedPosition is marked selected; every other bound text row
                // is cleared, which also resets recycled views.
                if (selectedPosition != -1 && selectedPosition == position) {
                    holder.itemView.setSelected(true);
                } else {
                    holder.itemView.setSelected(false);
                }
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseViewHolder holder = null;
            // Type 2 maps to the account section, 1 and 5 to plain entries, 4 to the logo and 3 to
            // headers; header rows get no click listener.
            if (viewType == 2) {
                // account section
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_nav_ac_item, parent, false);
                AccountViewHolder viewHolder = new AccountViewHolder(view);
                // The callback closes this adapter's drawer before each account action.
                viewHolder.bindListeners(listener, new NavCallback() {
                    @Override
                    public void onNavClick() {
                        closeNavDrawer(drawerLayout);
                    }
                });

                NavThemer.applyAccountMenu(view);
                holder = viewHolder;
            } else if (viewType == 1 || viewType == 5) {
                // plain menu entry
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_nav_item, parent, false);
                TextViewHolder viewHolder = new TextViewHolder(view);

                // A click selects the row, which closes the drawer, notifies the listener and
                // moves the highlight.
                viewHolder.setItemClickListener(new ProgressListener() {
                    @Override
                    public void onProgressChanged(int position, int viewType) {
                        String message = "onHolderClick() called with: position = [" + position + "], type = [" + viewType + "]";

                        selectPosition(position);
                    }
                }, viewType);

                NavThemer.applyHeaderView(view);
                holder = viewHolder;
            } else if (viewType == 4) {
                // logo image entry
                View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_nav_item_image, parent, false);
                LogoViewHolder viewHolder = new LogoViewHolder(view);

                viewHolder.setItemClickListener(new ProgressListener() {
                    @Override
                    public void onProgressChanged(int position, int viewType) {

                        String message = "onHolderClick() called with: position = [" + position + "], type = [" + viewType + "]";

                        selectPosition(position);
                    }
                }, viewType);

                NavThemer.applyBackground(view);
                holder = viewHolder;
            } else if (viewType == 3) {
                // section header
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_nav_item_header, parent, false);
                NavThemer.applyItemView(view);
                holder = new TextViewHolder(view);
            }

            return holder;
        }

        /**
         * Empty lists are ignored; otherwise the entries go in front of the existing ones, keeping
         * the account placeholder last, and the whole list is redrawn.
         */
        public void addItems(List<DrawerMenuItem> menuItems) {
            if (!menuItems.isEmpty()) {
                items.addAll(0, menuItems);
                notifyDataSetChanged();
            }
        }

        /**
         * The FAQ, privacy and license views are looked up in the drawer itself, outside the list,
         * and must exist there.
         */
        public final void bindFooterLinks(DrawerLayout drawerLayout) {
            View faq = drawerLayout.findViewById(R.id.tvFaq);
            View privacy = drawerLayout.findViewById(R.id.tvPrivacy);
            View license = drawerLayout.findViewById(R.id.tvLicense);

            NavThemer.applyDrawerFooter(drawerLayout);

            // One listener serves all three links: it closes the drawer and then picks the
            // callback by the clicked view's identity.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeNavDrawer(drawerLayout);

                    if (listener != null) {
                        if (view == faq) {
                            listener.onFaqClick();
                        } else if (view == privacy) {
                            listener.onPrivacyClick();
                        } else if (view == license) {
                            listener.onLicenseClick();
                        }
                    }
                }
            };

            faq.setOnClickListener(clickListener);
            privacy.setOnClickListener(clickListener);
            license.setOnClickListener(clickListener);
        }

        public void setListener(NavListener listener) {
            this.listener = listener;
        }

        /**
         * Order matters: the drawer closes and the listener is told the item (null for a bad
         * position) before the highlight changes.
         */
        public void selectPosition(int position) {
            String message = "setSelected() called with: position = [" + position + "]";

            closeNavDrawer(drawerLayout);

            NavItem menuItem = getItem(position);
            if (listener != null) {
                listener.onItemSelected(menuItem);
            }

            // On non-phone devices a "discover" item is reported but never highlighted, so the
            // previous selection stays.
            if (!CommonUtils.isPhoneDevice() && menuItem != null) {
                if ("discover".equalsIgnoreCase(menuItem.getCategoryId())) {
                    return;
                }
            }

            // Redraws the old row so it loses its highlight, then the new one; moving from 2 to 5
            // refreshes rows 2 and 5 only.
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition);
            }

            selectedPosition = position;
            notifyItemChanged(selectedPosition);
        }

        /**
         * A null subtitle or "not_set" in any case hides the header subtitle and clears its text;
         * any other value is shown.
         */
        public void setSubtitle(boolean signedIn, String subtitle) {
            TextView subtitleView = drawerLayout.findViewById(R.id.tvNavHeaderSubTitle);
            int visibility = View.GONE;
            if (subtitle != null && !"not_set".equalsIgnoreCase(subtitle)) {
                subtitleView.setText(subtitle);
                visibility = View.VISIBLE;
            } else {
                subtitleView.setText("");
            }

            subtitleView.setVisibility(visibility);

            this.signedIn = signedIn;
            // Refreshes only the last row, the account placeholder, so it rebinds with the new
            // sign-in state.
            notifyItemChanged(items.size() - 1);
        }

    }

    /**
     * Hook run before account actions; NavAdapter uses it to close the drawer.
     */
    public interface NavCallback {
        void onNavClick();
    }

    /**
     * getMenuItemType picks the holder in onCreateViewHolder, getCategoryId is matched by
     * indexOfCategory and selectPosition, and getResIcon feeds both the bitmap load and the
     * resource icon lookup.
     */
    public interface NavItem {
        String getTitle();

        String getResIcon();

        String getCategoryId();

        int getMenuItemType();
    }

    /**
     * Used by the close button, footer links, row selection and the account callback.
     */
    public static void closeNavDrawer(DrawerLayout drawerLayout) {
        closeDrawer(drawerLayout);
    }

    public static void closeDrawer(DrawerLayout drawerLayout) {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Expects the activity layout to contain drawer_layout with ivNavClose, rvNav and the footer
     * links; the caller still has to attach a NavListener to the returned adapter.
     */
    public static NavAdapter setupNavigation(Activity activity, Toolbar toolbar) {
        String message = "getDrawerAdapter() called with: activity = [" + activity + "], toolbar = [" + toolbar + "]";

        final DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawerLayout.findViewById(R.id.ivNavClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeNavDrawer(drawerLayout);
            }
        });

        NavThemer.applyDrawerHeader(drawerLayout);

        final NavAdapter adapter = new NavAdapter(drawerLayout);

        RecyclerView rvNav = drawerLayout.findViewById(R.id.rvNav);
        // A vertical LinearLayoutManager gives one drawer row per item.
        rvNav.setLayoutManager(new LinearLayoutManager(activity));
        rvNav.setAdapter(adapter);

        // Toggle subclass that, on top of its normal indicator handling, reports each open and
        // close with the user info to AnalyticsTracker.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(activity,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

                AnalyticsTracker.INSTANCE.trackNavDrawerOpenClose(
                    CommonUtils.getUserInfo(drawerLayout.getContext()),
                    false
                );
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                AnalyticsTracker.INSTANCE.trackNavDrawerOpenClose(
                    CommonUtils.getUserInfo(drawerLayout.getContext()),
                    true
                );
            }
        };

        // BooleanValues.showDrawerIndicator controls the toolbar indicator, and syncState then
        // matches it to the drawer's current state.
        Boolean showDrawerIndicator = BooleanValues.showDrawerIndicator;
        drawerToggle.setDrawerIndicatorEnabled(showDrawerIndicator);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // Without the indicator, the drawer is locked closed so the user cannot open it.
        if (!showDrawerIndicator) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        return adapter;
    }
}
