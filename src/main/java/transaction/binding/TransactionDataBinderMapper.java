/*
 * Resolves the data binding class for each of thirteen transaction layouts. sLayoutIds turns a
 * layout resource id into a case number from 1 to 13. getDataBinder checks the root view's tag
 * against the tag string expected for that case and then builds the matching binding. LayoutIds
 * gives the reverse lookup from tag string to layout id, and BrIds turns variable ids into names
 * for convertBrIdToString. collectDependencies lists further mappers so that layouts outside these
 * thirteen can still be resolved through the same data binding setup.
 */
package transaction.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.transaction.R;

import app.analytics.BaseDataBinderMapper;
import app.binding.base.BaseBinderMapper;
import app.binding.wallet.WalletBinderMapper;
import app.support.databinding.SupportDataBinderMapper;
import app.transaction.databinding.AmountBinding;
import app.transaction.databinding.DayLabelBinding;
import app.transaction.databinding.ImageOnlyBinding;
import app.transaction.databinding.StatementBinding;
import app.transaction.databinding.StatementDetailBindingImpl;
import app.transaction.databinding.StatementHeaderBindingImpl;
import app.transaction.databinding.ToolbarDetailsBinding;
import app.transaction.databinding.TransactionBinding;
import app.transaction.databinding.TransactionButtonBinding;
import app.transaction.databinding.TransactionHistoryBinding;
import app.transaction.databinding.TransactionHistoryHeaderBindingImpl;
import app.transaction.databinding.TransactionItemBindingImpl;
import app.transaction.databinding.TransactionSummaryBinding;
import databinding.app.AppDataBinderMapper;
import databinding.list.ListDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransactionDataBinderMapper extends DataBinderMapper {
    /**
     * Maps a layout resource id to its case number. SparseIntArray.get returns 0 for an id not
     * listed, and getDataBinder treats that as a layout not handled here.
     */
    public static final SparseIntArray sLayoutIds = new SparseIntArray(13);

    static {
        // The case numbers 1 to 13 assigned here select the switch branch in getDataBinder.
        sLayoutIds.put(R.layout.item_statement, 1);
        sLayoutIds.put(R.layout.item_statement_header, 2);
        sLayoutIds.put(R.layout.item_transaction_history, 3);
        sLayoutIds.put(R.layout.item_transaction_history_header, 4);
        sLayoutIds.put(R.layout.statement_fragment, 5);
        sLayoutIds.put(R.layout.transaction_fragment, 6);
        sLayoutIds.put(R.layout.transaction_history_fragment, 7);
        sLayoutIds.put(R.layout.view_statement_total_record_history, 8);
        sLayoutIds.put(R.layout.view_toolbar_details, 9);
        sLayoutIds.put(R.layout.view_top_section_statement, 10);
        sLayoutIds.put(R.layout.view_top_section_transaction, 11);
        sLayoutIds.put(R.layout.view_transaction_history_empty, 12);
        sLayoutIds.put(R.layout.view_transaction_total_amount_details, 13);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Data binding also consults these eight mappers when this one does not know a layout or
        // variable, so bindings those mappers handle resolve through the same entry point. The
        // list order is the order in which they are added.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(8);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new BaseDataBinderMapper());
        dependencies.add(new com.zenmelin.apisdk.DataBinderMapperImpl());
        dependencies.add(new ListDataBinderMapper());
        dependencies.add(new AppDataBinderMapper());
        dependencies.add(new SupportDataBinderMapper());
        dependencies.add(new BaseBinderMapper());
        dependencies.add(new WalletBinderMapper());
        return dependencies;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id missing from BrIds gives null, because SparseArray.get has no other default.
        return BrIds.brIds.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int layoutIndex = sLayoutIds.get(layoutId);
        // A result of zero means the layout is not one of the thirteen, so a dependency mapper has
        // to handle it.
        if (layoutIndex <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root has no tag is an error here, not a miss.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case pairs a layout with its binding class by case number alone. A change must keep
        // the sLayoutIds number, the tag string and the class in step.
        switch (layoutIndex) {
            case 1:
                // Example: a view inflated from item_statement maps to case 1 and must carry
                // exactly the tag layout/item_statement_0; any other tag throws below.
                if ("layout/item_statement_0".equals(tag)) {
                    return new StatementDetailBindingImpl(dataBindingComponent, view);
                }
                // The message names the layout and the tag received, so a view bound with the
                // wrong layout id is easy to spot.
                throw new IllegalArgumentException("The tag for item_statement is invalid. Received: " + tag);
            case 2:
                if ("layout/item_statement_header_0".equals(tag)) {
                    return new StatementHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_statement_header is invalid. Received: " + tag);
            case 3:
                if ("layout/item_transaction_history_0".equals(tag)) {
                    return new TransactionItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_transaction_history is invalid. Received: " + tag);
            case 4:
                if ("layout/item_transaction_history_header_0".equals(tag)) {
                    return new TransactionHistoryHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_transaction_history_header is invalid. Received: " + tag);
            case 5:
                if ("layout/statement_fragment_0".equals(tag)) {
                    return new StatementBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for statement_fragment is invalid. Received: " + tag);
            case 6:
                if ("layout/transaction_fragment_0".equals(tag)) {
                    return new TransactionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for transaction_fragment is invalid. Received: " + tag);
            case 7:
                if ("layout/transaction_history_fragment_0".equals(tag)) {
                    return new TransactionHistoryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for transaction_history_fragment is invalid. Received: " + tag);
            case 8:
                if ("layout/view_statement_total_record_history_0".equals(tag)) {
                    return new TransactionSummaryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_statement_total_record_history is invalid. Received: " + tag);
            case 9:
                if ("layout/view_toolbar_details_0".equals(tag)) {
                    return new ToolbarDetailsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_toolbar_details is invalid. Received: " + tag);
            case 10:
                if ("layout/view_top_section_statement_0".equals(tag)) {
                    return new TransactionButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_top_section_statement is invalid. Received: " + tag);
            case 11:
                if ("layout/view_top_section_transaction_0".equals(tag)) {
                    return new DayLabelBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_top_section_transaction is invalid. Received: " + tag);
            case 12:
                if ("layout/view_transaction_history_empty_0".equals(tag)) {
                    return new ImageOnlyBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_transaction_history_empty is invalid. Received: " + tag);
            case 13:
                if ("layout/view_transaction_total_amount_details_0".equals(tag)) {
                    return new AmountBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_transaction_total_amount_details is invalid. Received: " + tag);
            // Not reached by the listed entries, since sLayoutIds holds only 1 to 13 and zero
            // returned earlier.
            default:
                return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // A null or unknown tag gives 0, meaning no layout here. The keys are the same tag strings
        // getDataBinder compares against.
        if (tag == null || (layoutId = LayoutIds.layoutIds.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The array form is used for layouts inflated into several root views. A null or empty
        // array, or a layout that is not among the thirteen, gives null. For a known layout, the
        // result then depends on the first view's tag.
        if (views == null || views.length == 0 || sLayoutIds.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked: a tagged view returns null and an untagged one
        // throws.
        Object tag = views[0].getTag();
        if (tag != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public static class LayoutIds {
        /**
         * Maps a tag string to a layout resource id. Each key is the tag getDataBinder expects for
         * the same layout, so the two tables must change together.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(13);

        static {
            layoutIds.put("layout/item_statement_0", Integer.valueOf(R.layout.item_statement));
            layoutIds.put("layout/item_statement_header_0", Integer.valueOf(R.layout.item_statement_header));
            layoutIds.put("layout/item_transaction_history_0", Integer.valueOf(R.layout.item_transaction_history));
            layoutIds.put("layout/item_transaction_history_header_0", Integer.valueOf(R.layout.item_transaction_history_header));
            layoutIds.put("layout/statement_fragment_0", Integer.valueOf(R.layout.statement_fragment));
            layoutIds.put("layout/transaction_fragment_0", Integer.valueOf(R.layout.transaction_fragment));
            layoutIds.put("layout/transaction_history_fragment_0", Integer.valueOf(R.layout.transaction_history_fragment));
            layoutIds.put("layout/view_statement_total_record_history_0", Integer.valueOf(R.layout.view_statement_total_record_history));
            layoutIds.put("layout/view_toolbar_details_0", Integer.valueOf(R.layout.view_toolbar_details));
            layoutIds.put("layout/view_top_section_statement_0", Integer.valueOf(R.layout.view_top_section_statement));
            layoutIds.put("layout/view_top_section_transaction_0", Integer.valueOf(R.layout.view_top_section_transaction));
            layoutIds.put("layout/view_transaction_history_empty_0", Integer.valueOf(R.layout.view_transaction_history_empty));
            layoutIds.put("layout/view_transaction_total_amount_details_0", Integer.valueOf(R.layout.view_transaction_total_amount_details));
        }
    }

    public static class BrIds {
        /**
         * The index is the variable id and the value its name; the capacity of 31 matches the 31
         * entries from 0 to 30.
         */
        public static final SparseArray<String> brIds = new SparseArray<>(31);

        static {
            // Id 0 is data binding's all-properties id, the fieldId that change handlers treat as
            // a change of the whole object.
            brIds.put(0, "_all");
            brIds.put(1, "amount");
            brIds.put(2, "clientName");
            brIds.put(3, "comments");
            brIds.put(4, "data");
            brIds.put(5, "fileName");
            brIds.put(6, "isStatementScreen");
            brIds.put(7, "item");
            brIds.put(8, "lifecycle");
            brIds.put(9, "messageText");
            brIds.put(10, "messageTitle");
            brIds.put(11, "model");
            brIds.put(12, "onFAQClick");
            brIds.put(13, "outlet");
            brIds.put(14, "outletName");
            brIds.put(15, "parentItem");
            brIds.put(16, "paymentModel");
            brIds.put(17, "paymentStatus");
            brIds.put(18, "position");
            brIds.put(19, "requestDate");
            brIds.put(20, "requestName");
            brIds.put(21, "status");
            brIds.put(22, "todayDate");
            brIds.put(23, "totalOutletList");
            brIds.put(24, "transactiondetail");
            brIds.put(25, "updateApp");
            brIds.put(26, "userName");
            brIds.put(27, "userRoles");
            brIds.put(28, "viewAllOutlet");
            brIds.put(29, "viewModel");
            brIds.put(30, "vm");
        }
    }
}
