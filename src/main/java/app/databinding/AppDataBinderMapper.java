/*
 * Maps this module's layout resource ids to their binding classes and lists the other modules'
 * mappers. getDataBinder translates a layout id through layoutIndex to a local constant from 1 to
 * 8. It then checks that the root view's tag equals the expected layout tag string and constructs
 * the matching binding; layouts not listed yield null. getLayoutId does the reverse lookup from
 * tag to layout id through LayoutIds. convertBrIdToString turns variable ids into names through
 * BindingNames. collectDependencies returns the further mappers the data binding library merges
 * with this one.
 */
package app.databinding;

import androidx.databinding.DataBinderMapper;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.DataBinderMapperImpl;
import com.myboost.merchantapp.R;

import app.analytics.BaseDataBinderMapper;
import app.auth.databinding.ActivityHomeBinding;
import app.auth.databinding.ActivityLoginMainBinding;
import app.auth.databinding.ActivityOnboardingBinding;
import app.auth.databinding.ActivitySplashBinding;
import app.auth.databinding.ForgotPasswordBindingImpl;
import app.auth.databinding.ImageTextBindingImpl;
import app.auth.databinding.LoginBinding;
import app.auth.databinding.NewPasswordBindingImpl;
import app.binding.base.BaseBinderMapper;
import app.binding.wallet.WalletBinderMapper;
import app.profile.binding.ProfileDataBinderMapper;
import app.support.databinding.SupportDataBinderMapper;
import transaction.binding.TransactionDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout it does not know.
     */
    private static final int LAYOUT_ACTIVITYHOME = 1;

    private static final int LAYOUT_ACTIVITYLOGINMAIN = 2;

    private static final int LAYOUT_ACTIVITYONBOARDING = 3;

    private static final int LAYOUT_ACTIVITYSPLASH = 4;

    private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 5;

    private static final int LAYOUT_FRAGMENTLOGIN = 6;

    private static final int LAYOUT_FRAGMENTNEWPASSWORD = 7;

    private static final int LAYOUT_VIEWONBOARDING = 8;

    /**
     * Capacity 8 holds one entry per layout constant.
     */
    public static final SparseIntArray layoutIndex = new SparseIntArray(8);

    static {
        layoutIndex.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        layoutIndex.put(R.layout.activity_login_main, LAYOUT_ACTIVITYLOGINMAIN);
        layoutIndex.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        layoutIndex.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIndex.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
        layoutIndex.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        layoutIndex.put(R.layout.fragment_new_password, LAYOUT_FRAGMENTNEWPASSWORD);
        layoutIndex.put(R.layout.view_onboarding, LAYOUT_VIEWONBOARDING);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 10 matches the ten mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new BaseDataBinderMapper());
        result.add(new DataBinderMapperImpl());
        result.add(new databinding.list.ListDataBinderMapper());
        // Fully qualified because this databinding.app.AppDataBinderMapper shares this class's
        // simple name but is a different class.
        result.add(new databinding.app.AppDataBinderMapper());
        result.add(new ProfileDataBinderMapper());
        result.add(new SupportDataBinderMapper());
        result.add(new TransactionDataBinderMapper());
        result.add(new BaseBinderMapper());
        result.add(new WalletBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_home gives 1 and reaches the first case, while a layout
        // missing from layoutIndex gives 0, skips the block and returns null.
        int localizedLayoutId = layoutIndex.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view with no tag cannot be matched to any layout, so this throws instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYHOME: {
                    // The tag must equal this string exactly, including the _0 suffix; any other
                    // value for a known layout throws IllegalArgumentException naming the received
                    // tag.
                    if ("layout/activity_home_0".equals(tag)) {
                        return new ActivityHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for activity_home is invalid. Received: " + tag));
                }
                case LAYOUT_ACTIVITYLOGINMAIN: {
                    if ("layout/activity_login_main_0".equals(tag)) {
                        return new ActivityLoginMainBinding(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for activity_login_main is invalid. Received: " + tag));
                }
                case LAYOUT_ACTIVITYONBOARDING: {
                    if ("layout/activity_onboarding_0".equals(tag)) {
                        return new ActivityOnboardingBinding(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for activity_onboarding is invalid. Received: " + tag));
                }
                case LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBinding(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for activity_splash is invalid. Received: " + tag));
                }
                case LAYOUT_FRAGMENTFORGOTPASSWORD: {
                    if ("layout/fragment_forgot_password_0".equals(tag)) {
                        return new ForgotPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for fragment_forgot_password is invalid. Received: " + tag));
                }
                case LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        // fragment_login is built as LoginBinding, constructed directly like the
                        // activity bindings above.
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for fragment_login is invalid. Received: " + tag));
                }
                case LAYOUT_FRAGMENTNEWPASSWORD: {
                    if ("layout/fragment_new_password_0".equals(tag)) {
                        return new NewPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for fragment_new_password is invalid. Received: " + tag));
                }
                case LAYOUT_VIEWONBOARDING: {
                    if ("layout/view_onboarding_0".equals(tag)) {
                        return new ImageTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(("The tag for view_onboarding is invalid. Received: " + tag));
                }
            }
        }
        // Reached only when the layout id is absent from layoutIndex, because every case either
        // returns or throws; the null result tells the caller this mapper has no binding for it.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root variant: a null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndex.get(layoutId);
        // For a known layout only the first view's tag is checked. An untagged view throws, but a
        // tagged one still falls through to null, since no multi-root binding is built here.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value an unknown tag gets, so callers treat both alike.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        // HashMap.get returns null for a missing key; mapping that to 0 avoids a
        // NullPointerException on unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Ids outside 0 to 30 return null, since SparseArray.get yields null for a missing key.
        String tmpVal = BindingNames.names.get(id);
        return tmpVal;
    }

    public static class BindingNames {
        /**
         * Capacity 31 matches ids 0 to 30. Id 0, "_all", is the field id that onFieldChange in the
         * activity bindings reacts to.
         */
        public static final SparseArray<String> names = new SparseArray<String>(31);

        static {
            names.put(0, "_all");
            names.put(1, "amount");
            names.put(2, "clientName");
            names.put(3, "comments");
            names.put(4, "data");
            names.put(5, "fileName");
            names.put(6, "isStatementScreen");
            names.put(7, "item");
            names.put(8, "lifecycle");
            names.put(9, "messageText");
            names.put(10, "messageTitle");
            names.put(11, "model");
            names.put(12, "onFAQClick");
            names.put(13, "outlet");
            names.put(14, "outletName");
            names.put(15, "parentItem");
            names.put(16, "paymentModel");
            names.put(17, "paymentStatus");
            names.put(18, "position");
            names.put(19, "requestDate");
            names.put(20, "requestName");
            names.put(21, "status");
            names.put(22, "todayDate");
            names.put(23, "totalOutletList");
            names.put(24, "transactiondetail");
            names.put(25, "updateApp");
            names.put(26, "userName");
            names.put(27, "userRoles");
            names.put(28, "viewAllOutlet");
            names.put(29, "viewModel");
            // Id 30, "vm", is the only variable id the activity bindings accept in setVariable.
            names.put(30, "vm");
        }
    }

    public static class LayoutIds {
        /**
         * Keys are the exact root tags checked in getDataBinder, so each entry must stay in step
         * with its case there and with layoutIndex.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(8);

        static {
            layoutIds.put("layout/activity_home_0", R.layout.activity_home);
            layoutIds.put("layout/activity_login_main_0", R.layout.activity_login_main);
            layoutIds.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
            layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
            layoutIds.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
            layoutIds.put("layout/fragment_login_0", R.layout.fragment_login);
            layoutIds.put("layout/fragment_new_password_0", R.layout.fragment_new_password);
            layoutIds.put("layout/view_onboarding_0", R.layout.view_onboarding);
        }
    }
}
