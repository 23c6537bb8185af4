/*
 * Maps this module's inflated layouts to their generated binding classes and lists the other
 * mappers the data binding runtime should also consult. A layout resource id is first turned into
 * a local number from 1 to 27 through layoutIds. The view's tag is then checked against the
 * expected "layout/<name>_0" string before the matching binding is built. LayoutIdLookup gives the
 * reverse path from tag string to resource id, and BrKeys turns binding variable ids into their
 * names. The two tables and the switch in getDataBinder must agree, because a layout missing from
 * any of them is silently reported as unknown.
 */
package app.profile.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.DataBinderMapperImpl;
import com.zenmelin.profile.R;

import app.analytics.BaseDataBinderMapper;
import app.profile.binding2.ProfileHostBinding;
import app.profile.binding2.QuavaLiaBindingImpl;
import app.profile.binding2.ProfileAboutBindingImpl;
import app.profile.binding2.ProfileSignOutBindingImpl;
import app.profile.binding2.BusinessInfoBindingImpl;
import app.profile.binding2.BusinessAddressBindingImpl;
import app.profile.binding2.AboutBoostBindingImpl;
import app.profile.binding2.BusinessInfoBinding2;
import app.profile.binding2.BusinessInfoHeaderBinding;
import app.profile.binding2.QuavaLiaBinding2;
import app.profile.binding2.ProfileInfoBinding;
import app.profile.binding2.EditProfileBinding;
import app.profile.binding2.ProfileSummaryBinding;
import app.profile.binding2.QuavaLiaBinding3;
import app.profile.binding2.ResetPasswordBinding;
import app.profile.binding2.PaymentUrlBinding;
import app.profile.binding2.BusinessContactBinding;
import app.profile.binding2.ProfileBinding2;
import app.profile.binding2.BusinessAddressBinding2;
import app.profile.binding2.EditProfileBindingImpl;
import app.profile.binding2.ResetPasswordBindingImpl;
import app.profile.binding2.ResetPasswordBinding2;
import app.profile.binding2.MailBoxItemBinding;
import app.profile.binding2.ShareLinkBindingImpl;
import app.profile.binding2.LoadMoreBindingImpl;
import app.profile.binding2.ProfileBindingImpl;
import app.profile.binding2.ImageTextItemBindingImpl;
import databinding.list.ListDataBinderMapper;
import databinding.app.AppDataBinderMapper;
import app.support.databinding.SupportDataBinderMapper;
import app.binding.base.BaseBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup answers only for the layouts listed here and reports anything else as null or 0,
 * which is how a DataBinderMapper signals a layout it does not own. The class holds no instance
 * state: all tables are static and are filled once when the class loads.
 */
public class ProfileDataBinderMapper extends DataBinderMapper {

    /**
     * Keys are R.layout resource ids and values are the case numbers used by the switch in
     * getDataBinder. SparseIntArray.get returns 0 for an absent key, so 0 is never used as a case
     * number and callers test for a value greater than 0. The capacity of 27 matches the number of
     * entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(27);

    static {
        // Each number must appear once and match the case that builds that layout's binding; for
        // example R.layout.fragment_profile maps to 9, and case 9 constructs ProfileBinding2.
        layoutIds.put(R.layout.activity_profile_host, 1);
        layoutIds.put(R.layout.content_detail, 2);
        layoutIds.put(R.layout.fragment_about_boost, 3);
        layoutIds.put(R.layout.fragment_business_info, 4);
        layoutIds.put(R.layout.fragment_business_mail, 5);
        layoutIds.put(R.layout.fragment_edit_profile, 6);
        layoutIds.put(R.layout.fragment_mail_details, 7);
        layoutIds.put(R.layout.fragment_paymentform, 8);
        layoutIds.put(R.layout.fragment_profile, 9);
        layoutIds.put(R.layout.fragment_reset_password, 10);
        layoutIds.put(R.layout.item_business_mail, 11);
        layoutIds.put(R.layout.item_progress, 12);
        layoutIds.put(R.layout.item_search_business_mail, 13);
        layoutIds.put(R.layout.view_about_layout, 14);
        layoutIds.put(R.layout.view_business_info, 15);
        layoutIds.put(R.layout.view_business_info_detail, 16);
        layoutIds.put(R.layout.view_business_info_header, 17);
        layoutIds.put(R.layout.view_business_info_layout, 18);
        layoutIds.put(R.layout.view_business_mail_layout, 19);
        layoutIds.put(R.layout.view_current_password, 20);
        layoutIds.put(R.layout.view_edit_business, 21);
        layoutIds.put(R.layout.view_edit_business_details, 22);
        layoutIds.put(R.layout.view_edit_fields, 23);
        layoutIds.put(R.layout.view_new_password, 24);
        layoutIds.put(R.layout.view_payment_link_layout, 25);
        layoutIds.put(R.layout.view_profile_header, 26);
        layoutIds.put(R.layout.view_signout_layout, 27);
    }

    /**
     * Builds a new list holding seven new mapper instances on every call, so two calls never share
     * mapper objects.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(7);
        // Written with its full package because the imported DataBinderMapperImpl, added two lines
        // below, is a different class with the same simple name.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new BaseDataBinderMapper());
        result.add(new DataBinderMapperImpl());
        result.add(new ListDataBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new SupportDataBinderMapper());
        result.add(new BaseBinderMapper());
        return result;
    }

    /**
     * Looks the id up in BrKeys. SparseArray.get returns null for an id with no entry, so 18 gives
     * "viewModel" while 20 or -1 gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return BrKeys.keys.get(id);
    }

    /**
     * Resolves a binding in two steps, first the layout id and then the view tag. A layout that is
     * not in layoutIds returns null without reading the view at all, so views from other modules
     * need no particular tag here. For a known layout, a missing tag throws RuntimeException. A
     * tag that does not match throws IllegalArgumentException naming the layout and the tag
     * received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.item_progress gives 12, while a layout id from another module
        // gives the default 0 and skips the whole block.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so only this module's
            // layouts are held to the tag rule.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag of its own layout. For layout id item_progress,
            // the tag "layout/item_progress_0" yields LoadMoreBindingImpl, but
            // "layout/item_progress_1" or another layout's tag throws. Because each test calls
            // equals on the string literal, a tag that is not a String fails the match and throws
            // IllegalArgumentException rather than a ClassCastException.
            switch (localizedLayoutId) {
                // Case numbers here must mirror the values stored in layoutIds. A mismatch builds
                // the wrong binding class for a layout, or rejects its valid tag.
                case 1:
                    if ("layout/activity_profile_host_0".equals(tag)) {
                        return new ProfileHostBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile_host is invalid. Received: " + tag);
                // The binding class is chosen by this switch, not by name: content_detail yields
                // QuavaLiaBindingImpl. Check the pairing here before renaming a class or
                // layout.
                case 2:
                    if ("layout/content_detail_0".equals(tag)) {
                        return new QuavaLiaBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_detail is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_about_boost_0".equals(tag)) {
                        return new AboutBoostBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about_boost is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_business_info_0".equals(tag)) {
                        return new BusinessInfoBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_business_info is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_business_mail_0".equals(tag)) {
                        return new QuavaLiaBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_business_mail is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_edit_profile_0".equals(tag)) {
                        return new EditProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_mail_details_0".equals(tag)) {
                        return new QuavaLiaBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mail_details is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_paymentform_0".equals(tag)) {
                        return new PaymentUrlBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_paymentform is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new ProfileBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_reset_password_0".equals(tag)) {
                        return new ResetPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
                case 11:
                    if ("layout/item_business_mail_0".equals(tag)) {
                        return new MailBoxItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_business_mail is invalid. Received: " + tag);
                case 12:
                    if ("layout/item_progress_0".equals(tag)) {
                        return new LoadMoreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
                case 13:
                    if ("layout/item_search_business_mail_0".equals(tag)) {
                        return new ImageTextItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_business_mail is invalid. Received: " + tag);
                case 14:
                    if ("layout/view_about_layout_0".equals(tag)) {
                        return new ProfileAboutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_about_layout is invalid. Received: " + tag);
                case 15:
                    if ("layout/view_business_info_0".equals(tag)) {
                        return new BusinessInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_business_info is invalid. Received: " + tag);
                case 16:
                    if ("layout/view_business_info_detail_0".equals(tag)) {
                        return new BusinessAddressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_business_info_detail is invalid. Received: " + tag);
                case 17:
                    if ("layout/view_business_info_header_0".equals(tag)) {
                        return new BusinessInfoHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_business_info_header is invalid. Received: " + tag);
                case 18:
                    if ("layout/view_business_info_layout_0".equals(tag)) {
                        return new ProfileInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_business_info_layout is invalid. Received: " + tag);
                case 19:
                    if ("layout/view_business_mail_layout_0".equals(tag)) {
                        return new ProfileSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_business_mail_layout is invalid. Received: " + tag);
                case 20:
                    if ("layout/view_current_password_0".equals(tag)) {
                        return new ResetPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_current_password is invalid. Received: " + tag);
                case 21:
                    if ("layout/view_edit_business_0".equals(tag)) {
                        return new BusinessContactBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_edit_business is invalid. Received: " + tag);
                case 22:
                    if ("layout/view_edit_business_details_0".equals(tag)) {
                        return new BusinessAddressBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_edit_business_details is invalid. Received: " + tag);
                case 23:
                    if ("layout/view_edit_fields_0".equals(tag)) {
                        return new EditProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_edit_fields is invalid. Received: " + tag);
                case 24:
                    if ("layout/view_new_password_0".equals(tag)) {
                        return new ResetPasswordBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_new_password is invalid. Received: " + tag);
                case 25:
                    if ("layout/view_payment_link_layout_0".equals(tag)) {
                        return new ShareLinkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_payment_link_layout is invalid. Received: " + tag);
                case 26:
                    if ("layout/view_profile_header_0".equals(tag)) {
                        return new ProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_profile_header is invalid. Received: " + tag);
                case 27:
                    if ("layout/view_signout_layout_0".equals(tag)) {
                        return new ProfileSignOutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_signout_layout is invalid. Received: " + tag);

                // Numbers 1 to 27 never reach this branch, since each of their cases either
                // returns or throws. Only a value added to layoutIds without a matching case would
                // land here and fall through to the null result.
                default:
                    break;
            }
        }
        // A null result tells the caller that this mapper has no binding for the layout.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: it maps a tag string such as
     * "layout/fragment_profile_0" to R.layout.fragment_profile. A null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning early means a null tag never reaches the map lookup and is reported the same
        // way as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The map stores boxed values, so a missing key yields null, which must be turned into 0
        // before unboxing to avoid a NullPointerException.
        Integer tmpVal = ProfileDataBinderMapper.LayoutIdLookup.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Variant for a layout inflated into several root views. No case in this class builds a
     * binding from a views array, so it either returns null or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Conditions are checked left to right, so views[0] is only read once the array is known
        // to be non-null and non-empty. Traced cases: null or an empty array gives null; an
        // unknown layout gives null; a first view that has a tag gives null. Only a known layout
        // whose first view has no tag reaches the throw. Views after the first are never
        // inspected.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Same message as the single-view method uses for a missing tag, so both paths report an
        // untagged view of a known layout alike.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Holds the tag-to-layout table used by getLayoutId, kept as a nested class so it is filled
     * when it is first used, separately from the outer class's own tables.
     */
    public static class LayoutIdLookup {

        /**
         * One entry for each key in layoutIds, 27 in all, matching the initial capacity.
         */
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(27);

        static {
            // Keys must be exactly the strings compared in getDataBinder's switch; a key spelled
            // differently makes getLayoutId return 0 for a tag that getDataBinder accepts.
            layoutIdMap.put("layout/activity_profile_host_0", R.layout.activity_profile_host);
            layoutIdMap.put("layout/content_detail_0", R.layout.content_detail);
            layoutIdMap.put("layout/fragment_about_boost_0", R.layout.fragment_about_boost);
            layoutIdMap.put("layout/fragment_business_info_0", R.layout.fragment_business_info);
            layoutIdMap.put("layout/fragment_business_mail_0", R.layout.fragment_business_mail);
            layoutIdMap.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
            layoutIdMap.put("layout/fragment_mail_details_0", R.layout.fragment_mail_details);
            layoutIdMap.put("layout/fragment_paymentform_0", R.layout.fragment_paymentform);
            layoutIdMap.put("layout/fragment_profile_0", R.layout.fragment_profile);
            layoutIdMap.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
            layoutIdMap.put("layout/item_business_mail_0", R.layout.item_business_mail);
            layoutIdMap.put("layout/item_progress_0", R.layout.item_progress);
            layoutIdMap.put("layout/item_search_business_mail_0", R.layout.item_search_business_mail);
            layoutIdMap.put("layout/view_about_layout_0", R.layout.view_about_layout);
            layoutIdMap.put("layout/view_business_info_0", R.layout.view_business_info);
            layoutIdMap.put("layout/view_business_info_detail_0", R.layout.view_business_info_detail);
            layoutIdMap.put("layout/view_business_info_header_0", R.layout.view_business_info_header);
            layoutIdMap.put("layout/view_business_info_layout_0", R.layout.view_business_info_layout);
            layoutIdMap.put("layout/view_business_mail_layout_0", R.layout.view_business_mail_layout);
            layoutIdMap.put("layout/view_current_password_0", R.layout.view_current_password);
            layoutIdMap.put("layout/view_edit_business_0", R.layout.view_edit_business);
            layoutIdMap.put("layout/view_edit_business_details_0", R.layout.view_edit_business_details);
            layoutIdMap.put("layout/view_edit_fields_0", R.layout.view_edit_fields);
            layoutIdMap.put("layout/view_new_password_0", R.layout.view_new_password);
            layoutIdMap.put("layout/view_payment_link_layout_0", R.layout.view_payment_link_layout);
            layoutIdMap.put("layout/view_profile_header_0", R.layout.view_profile_header);
            layoutIdMap.put("layout/view_signout_layout_0", R.layout.view_signout_layout);
        }
    }

    /**
     * Maps binding variable ids 0 to 19 to their names for convertBrIdToString; ids are dense, so
     * the capacity of 20 equals the entry count.
     */
    public static class BrKeys {
        /**
         * Read-only after the static block runs; convertBrIdToString only calls get on it.
         */
        public static final SparseArray<String> keys = new SparseArray<>(20);

        static  {
            // Id 0 holds the special name "_all" rather than a variable name; the named variables
            // occupy ids 1 to 19.
            keys.put(0, "_all");
            keys.put(1, "comments");
            keys.put(2, "data");
            keys.put(3, "fileName");
            keys.put(4, "item");
            keys.put(5, "lifecycle");
            keys.put(6, "messageText");
            keys.put(7, "messageTitle");
            keys.put(8, "onFAQClick");
            keys.put(9, "outlet");
            keys.put(10, "parentItem");
            keys.put(11, "position");
            keys.put(12, "requestDate");
            keys.put(13, "requestName");
            keys.put(14, "status");
            keys.put(15, "updateApp");
            keys.put(16, "userRoles");
            keys.put(17, "viewAllOutlet");
            keys.put(18, "viewModel");
            keys.put(19, "vm");
        }
    }
}
