/*
 * Resolves the support module's data-binding layouts: getDataBinder turns a layout resource id
 * into a local key through sLayoutIds, checks the root view's tag against the expected layout tag
 * and constructs the matching binding class. getLayoutId runs the other way, from tag to resource
 * id through LayoutIdLookup, convertBrIdToString names binding variable ids through BrIdLookup,
 * and collectDependencies lists the other modules' mappers. The id tables are filled once in
 * static initialisers and only read afterwards.
 */
package app.support.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.DataBinderMapperImpl;
import com.zenmelin.support.R;

import app.analytics.BaseDataBinderMapper;
import app.binding.base.BaseBinderMapper;
import databinding.app.AppDataBinderMapper;
import databinding.list.ListDataBinderMapper;
import app.support.databinding2.FaqDetailsBinding;
import app.support.databinding2.FaqDetailHeaderBindingImpl;
import app.support.databinding2.FaqGroupBinding;
import app.support.databinding2.FaqItemBinding;
import app.support.databinding2.FaqListBinding;
import app.support.databinding2.FaqRequestDetailBindingImpl;
import app.support.databinding2.FaqTicketsBindingImpl;
import app.support.databinding2.FaqTopicFormBindingImpl;
import app.support.databinding2.ItemDeleteBindingImpl;
import app.support.databinding2.MessageItemBindingImpl;
import app.support.databinding2.SubmittedTicketsHostBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
public class SupportDataBinderMapper extends DataBinderMapper {

    /**
     * Local keys run from 1 to 11 and none is 0, because SparseIntArray.get yields 0 for an absent
     * key and getDataBinder treats 0 as a layout this mapper does not know.
     */
    private final static int LAYOUT_ACTIVITYFAQDETAILS = 1;

    private final static int LAYOUT_ACTIVITYFAQLIST = 2;

    private final static int LAYOUT_ACTIVITYSUBMITTEDTICKETSHOST = 3;

    private final static int LAYOUT_FRAGMENTCREATETICKET = 4;

    private final static int LAYOUT_FRAGMENTMYREQUEST = 5;

    private final static int LAYOUT_FRAGMENTVIEWREQUEST = 6;

    private final static int LAYOUT_ITEMATTACHMENT = 7;

    private final static int LAYOUT_ITEMCOMMENTS = 8;

    private final static int LAYOUT_ITEMMYREQUEST = 9;

    private final static int LAYOUT_VIEWHELPGROUPITEMS = 10;

    private final static int LAYOUT_VIEWHELPLISTITEM = 11;

    /**
     * Sized for the eleven entries put below; getDataBinder and the array variant read it to
     * decide whether a layout id belongs here.
     */
    public final static SparseIntArray sLayoutIds = new SparseIntArray(11);

    static {
        sLayoutIds.put(R.layout.activity_faq_details, LAYOUT_ACTIVITYFAQDETAILS);
        sLayoutIds.put(R.layout.activity_faq_list, LAYOUT_ACTIVITYFAQLIST);
        sLayoutIds.put(R.layout.activity_submitted_tickets_host, LAYOUT_ACTIVITYSUBMITTEDTICKETSHOST);
        sLayoutIds.put(R.layout.fragment_create_ticket, LAYOUT_FRAGMENTCREATETICKET);
        sLayoutIds.put(R.layout.fragment_my_request, LAYOUT_FRAGMENTMYREQUEST);
        sLayoutIds.put(R.layout.fragment_viewrequest, LAYOUT_FRAGMENTVIEWREQUEST);
        sLayoutIds.put(R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
        sLayoutIds.put(R.layout.item_comments, LAYOUT_ITEMCOMMENTS);
        sLayoutIds.put(R.layout.item_my_request, LAYOUT_ITEMMYREQUEST);
        sLayoutIds.put(R.layout.view_help_group_items, LAYOUT_VIEWHELPGROUPITEMS);
        sLayoutIds.put(R.layout.view_help_list_item, LAYOUT_VIEWHELPLISTITEM);
    }

    /**
     * Lists the six mappers of the modules this one depends on, so that layouts and variable ids
     * of those modules can also be resolved by the data binding library.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        // The first entry is the data binding library's own mapper for its base adapters; the rest
        // follow in the order shown.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new BaseDataBinderMapper());
        result.add(new DataBinderMapperImpl());
        result.add(new ListDataBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new BaseBinderMapper());
        return result;
    }

    /**
     * Returns a new binding for one of the eleven layouts, or null when layoutId is not one of
     * them. The root view must carry the tag the layout file gives it; an untagged view raises
     * RuntimeException and a view tagged for another layout raises IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.item_comments gives key 8, so a view tagged "layout/item_comments_0"
        // yields a MessageItemBindingImpl.
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is checked before the switch, so a missing tag fails with the same message
            // for every layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case pairs one layout with one binding class and its expected tag; the string
            // literal is on the left of equals, so a tag of another type simply fails the match
            // and reaches the throw.
            switch(localizedLayoutId) {
                case LAYOUT_ACTIVITYFAQDETAILS: {
                    if ("layout/activity_faq_details_0".equals(tag)) {
                        return new FaqDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(("The tag for activity_faq_details is invalid. Received: " + tag));
                }
                case LAYOUT_ACTIVITYFAQLIST: {
                    if ("layout/activity_faq_list_0".equals(tag)) {
                        return new FaqListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(("The tag for activity_faq_list is invalid. Received: " + tag));
                }
                case LAYOUT_ACTIVITYSUBMITTEDTICKETSHOST: {
                    if ("layout/activity_submitted_tickets_host_0".equals(tag)) {
                        return new SubmittedTicketsHostBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(("The tag for activity_submitted_tickets_host is invalid. Received: " + tag));
                }
                case LAYOUT_FRAGMENTCREATETICKET: {
                    if ("layout/fragment_create_ticket_0".equals(tag)) {
                        return new FaqTopicFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(("The tag for fragment_create_ticket is invalid. Received: " + tag));
                }
                case LAYOUT_FRAGMENTMYREQUEST: {
                    if ("layout/fragment_my_request_0".equals(tag)) {
                        return new FaqTicketsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(("The tag for fragment_my_request is invalid. Received: " + tag));
                }
                case LAYOUT_FRAGMENTVIEWREQUEST: {
                    if ("layout/fragment_viewrequest_0".equals(tag)) {
                        return new FaqRequestDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(("The tag for fragment_viewrequest is invalid. Received: " + tag));
                }
                case LAYOUT_ITEMATTACHMENT: {
                    if ("layout/item_attachment_0".equals(tag)) {
                        return new ItemDeleteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(("The tag for item_attachment is invalid. Received: " + tag));
                }
                case LAYOUT_ITEMCOMMENTS: {
                    if ("layout/item_comments_0".equals(tag)) {
                        return new MessageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(("The tag for item_comments is invalid. Received: " + tag));
                }
                case LAYOUT_ITEMMYREQUEST: {
                    if ("layout/item_my_request_0".equals(tag)) {
                        return new FaqDetailHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(("The tag for item_my_request is invalid. Received: " + tag));
                }
                case LAYOUT_VIEWHELPGROUPITEMS: {
                    if ("layout/view_help_group_items_0".equals(tag)) {
                        return new FaqGroupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(("The tag for view_help_group_items is invalid. Received: " + tag));
                }
                case LAYOUT_VIEWHELPLISTITEM: {
                    if ("layout/view_help_list_item_0".equals(tag)) {
                        return new FaqItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(("The tag for view_help_list_item is invalid. Received: " + tag));
                }
            }
        }
        // Reached when sLayoutIds has no entry for layoutId, since every key it holds has a case
        // that returns or throws.
        return null;
    }

    /**
     * Gives the layout resource id for a root tag, or 0 for a null or unknown tag; e.g.
     * "layout/fragment_viewrequest_0" maps to R.layout.fragment_viewrequest.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
        // The null check keeps an absent key from being unboxed, which would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names a binding variable id, e.g. 13 gives "viewModel"; ids outside 0 to 14 give null, as
     * SparseArray.get does for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrIdLookup.brIdNames.get(localId);
        return tmpVal;
    }

    /**
     * Multi-view variant: null or empty arrays give null, and for a known layout the first view
     * must be tagged or RuntimeException is thrown; no binding is constructed on any path, so
     * every other case also returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        if(sLayoutIds.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Holds the fifteen variable names keyed 0 to 14 in alphabetical order, with "_all" at 0;
     * convertBrIdToString reads it.
     */
    public static class BrIdLookup {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(15);
        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "comments"); 
            brIdNames.put(2, "fileName"); 
            brIdNames.put(3, "item"); 
            brIdNames.put(4, "lifecycle"); 
            brIdNames.put(5, "messageText"); 
            brIdNames.put(6, "messageTitle"); 
            brIdNames.put(7, "onFAQClick"); 
            brIdNames.put(8, "parentItem"); 
            brIdNames.put(9, "requestDate"); 
            brIdNames.put(10, "requestName"); 
            brIdNames.put(11, "status"); 
            brIdNames.put(12, "updateApp"); 
            brIdNames.put(13, "viewModel"); 
            brIdNames.put(14, "vm"); 
        }
    }

    /**
     * Inverse of the tag checks in getDataBinder: each key is the exact tag string that
     * getDataBinder compares against for the same layout, so the two tables must be changed
     * together.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(11);

        static {
            layoutIdMap.put("layout/activity_faq_details_0", R.layout.activity_faq_details);
            layoutIdMap.put("layout/activity_faq_list_0", R.layout.activity_faq_list);
            layoutIdMap.put("layout/activity_submitted_tickets_host_0", R.layout.activity_submitted_tickets_host);
            layoutIdMap.put("layout/fragment_create_ticket_0", R.layout.fragment_create_ticket);
            layoutIdMap.put("layout/fragment_my_request_0", R.layout.fragment_my_request);
            layoutIdMap.put("layout/fragment_viewrequest_0", R.layout.fragment_viewrequest);
            layoutIdMap.put("layout/item_attachment_0", R.layout.item_attachment);
            layoutIdMap.put("layout/item_comments_0", R.layout.item_comments);
            layoutIdMap.put("layout/item_my_request_0", R.layout.item_my_request);
            layoutIdMap.put("layout/view_help_group_items_0", R.layout.view_help_group_items);
            layoutIdMap.put("layout/view_help_list_item_0", R.layout.view_help_list_item);
        }
    }
}
