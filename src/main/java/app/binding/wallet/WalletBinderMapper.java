/*
 * Maps the wallet module's layout resource ids to their generated binding classes, and maps tag
 * strings and binding variable ids back to names. getDataBinder first turns a resource id into a
 * local number 1 to 16 through layoutIds. It then switches on that number, checks that the view's
 * tag is the exact expected string and builds the matching binding. getLayoutId runs the reverse
 * path from tag string to resource id, and convertBrIdToString turns a variable id into its name.
 * collectDependencies lists the other mappers this one relies on.
 */
package app.binding.wallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.DataBinderMapperImpl;
import com.zenmelin.walletmodule.R;

import app.analytics.BaseDataBinderMapper;
import app.qr.databinding.ReceiptDetailBinding;
import app.qr.databinding.ItemBinding;
import app.qr.databinding.ImageItemBinding;
import app.qr.databinding.TutorialBinding;
import app.qr.databinding.TutorialTransactionBinding;
import app.qr.databinding.WalletItemBinding;
import app.qr.databinding.DynamicQrCodeBindingImpl;
import app.qr.databinding.DynamicQrFormBindingImpl;
import app.qr.databinding.PaymentStatusBinding2;
import app.qr.databinding.QrCodeBinding;
import app.qr.databinding.ReceiptBinding;
import app.qr.databinding.WalletFragmentBinding;
import app.qr.databinding.QuavaLiaItemBindingImpl;
import app.qr.databinding.MiniStatementItemBindingImpl;
import app.qr.databinding.BadgeItemBindingImpl;
import app.qr.databinding.WalletActivityHostBinding;
import databinding.list.ListDataBinderMapper;
import app.binding.base.BaseBinderMapper;
import databinding.app.AppDataBinderMapper;
import app.profile.binding.ProfileDataBinderMapper;
import app.support.databinding.SupportDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WalletBinderMapper extends DataBinderMapper {
	/**
	 * Values start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
	 * "not a wallet layout".
	 */
	public static final SparseIntArray layoutIds = new SparseIntArray(16);

	static {
		// Each local number here must match a case in getDataBinder; for example
		// R.layout.fragment_qrcode maps to 8, and case 8 builds a QrCodeBinding.
		layoutIds.put(R.layout.activity_qr_main_host, 1);
		layoutIds.put(R.layout.activity_tutorial_transaction, 2);
		layoutIds.put(R.layout.activity_wallet_tutorial, 3);
		layoutIds.put(R.layout.boost_receiving_wallet, 4);
		layoutIds.put(R.layout.fragment_dynamicqr, 5);
		layoutIds.put(R.layout.fragment_dynamicqrform, 6);
		layoutIds.put(R.layout.fragment_paymentstatus, 7);
		layoutIds.put(R.layout.fragment_qrcode, 8);
		layoutIds.put(R.layout.fragment_receipt, 9);
		layoutIds.put(R.layout.fragment_wallet, 10);
		layoutIds.put(R.layout.item_announcement, 11);
		layoutIds.put(R.layout.item_transaction, 12);
		layoutIds.put(R.layout.item_tutorial, 13);
		layoutIds.put(R.layout.share_receipt, 14);
		layoutIds.put(R.layout.view_transaction_tutorial, 15);
		layoutIds.put(R.layout.view_tutorial, 16);
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		// The capacity of 8 equals the number of mappers added below.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new BaseDataBinderMapper());
		result.add(new DataBinderMapperImpl());
		result.add(new ListDataBinderMapper());
		result.add(new AppDataBinderMapper());
		result.add(new ProfileDataBinderMapper());
		result.add(new SupportDataBinderMapper());
		// The base mapper is listed too; on its own it only resolves binding id 0 to "_all".
		result.add(new BaseBinderMapper());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// A layout from another module is not in the table, so this gives 0, skips the switch and
		// reaches the final return null.
		int localizedLayoutId = layoutIds.get(layoutId);
		if (localizedLayoutId > 0) {
			// The tag must already be on the view; a missing tag fails fast with RuntimeException
			// instead of building a binding with nothing to check against.
			final Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Every case either returns or throws, so no case falls through. A tag that differs
			// from the expected "layout/<name>_0" string throws IllegalArgumentException naming
			// the layout and the tag it got. For example, a view inflated from fragment_receipt
			// with tag "layout/fragment_receipt_0" yields a ReceiptBinding.
			switch(localizedLayoutId) {
				// The binding class names do not follow the layout names, so the pairs in this
				// switch are the only record of which class belongs to which layout.
				case 1 /* layout/activity_qr_main_host_0 */ : {
					if ("layout/activity_qr_main_host_0".equals(tag)) {
						return new WalletActivityHostBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_qr_main_host is invalid. Received: " + tag);
				}
				case 2 /* layout/activity_tutorial_transaction_0 */ : {
					if ("layout/activity_tutorial_transaction_0".equals(tag)) {
						return new TutorialTransactionBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_tutorial_transaction is invalid. Received: " + tag);
				}
				case 3 /* layout/activity_wallet_tutorial_0 */ : {
					if ("layout/activity_wallet_tutorial_0".equals(tag)) {
						return new TutorialBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_wallet_tutorial is invalid. Received: " + tag);
				}
				case 4 /* layout/boost_receiving_wallet_0 */ : {
					if ("layout/boost_receiving_wallet_0".equals(tag)) {
						return new WalletItemBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for boost_receiving_wallet is invalid. Received: " + tag);
				}
				case 5 /* layout/fragment_dynamicqr_0 */ : {
					if ("layout/fragment_dynamicqr_0".equals(tag)) {
						return new DynamicQrCodeBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_dynamicqr is invalid. Received: " + tag);
				}
				case 6 /* layout/fragment_dynamicqrform_0 */ : {
					if ("layout/fragment_dynamicqrform_0".equals(tag)) {
						return new DynamicQrFormBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_dynamicqrform is invalid. Received: " + tag);
				}
				case 7 /* layout/fragment_paymentstatus_0 */ : {
					if ("layout/fragment_paymentstatus_0".equals(tag)) {
						return new PaymentStatusBinding2(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_paymentstatus is invalid. Received: " + tag);
				}
				case 8 /* layout/fragment_qrcode_0 */ : {
					if ("layout/fragment_qrcode_0".equals(tag)) {
						return new QrCodeBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_qrcode is invalid. Received: " + tag);
				}
				case 9 /* layout/fragment_receipt_0 */ : {
					if ("layout/fragment_receipt_0".equals(tag)) {
						return new ReceiptBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_receipt is invalid. Received: " + tag);
				}
				case 10 /* layout/fragment_wallet_0 */ : {
					if ("layout/fragment_wallet_0".equals(tag)) {
						return new WalletFragmentBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
				}
				case 11 /* layout/item_announcement_0 */ : {
					if ("layout/item_announcement_0".equals(tag)) {
						return new QuavaLiaItemBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_announcement is invalid. Received: " + tag);
				}
				case 12 /* layout/item_transaction_0 */ : {
					if ("layout/item_transaction_0".equals(tag)) {
						return new MiniStatementItemBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
				}
				case 13 /* layout/item_tutorial_0 */ : {
					if ("layout/item_tutorial_0".equals(tag)) {
						return new BadgeItemBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_tutorial is invalid. Received: " + tag);
				}
				case 14 /* layout/share_receipt_0 */ : {
					if ("layout/share_receipt_0".equals(tag)) {
						return new ReceiptDetailBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for share_receipt is invalid. Received: " + tag);
				}
				case 15 /* layout/view_transaction_tutorial_0 */ : {
					if ("layout/view_transaction_tutorial_0".equals(tag)) {
						return new ItemBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for view_transaction_tutorial is invalid. Received: " + tag);
				}
				case 16 /* layout/view_tutorial_0 */ : {
					if ("layout/view_tutorial_0".equals(tag)) {
						return new ImageItemBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for view_tutorial is invalid. Received: " + tag);
				}
			}
		}
		// Reached only when the layout id is not in layoutIds.
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		// Multi-root variant: none of the wallet layouts is built from several root views, so even
		// a registered layout returns null after the tag check.
		if (views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIds.get(layoutId);
		if (localizedLayoutId > 0) {
			// Only the first view's tag is checked; the other views in the array are not read.
			final Object tag = views[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		if (tag == null) {
			return 0;
		}
		// Example: "layout/fragment_wallet_0" returns R.layout.fragment_wallet, while an unknown
		// tag finds no entry and returns 0, the same result as a null tag.
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public String convertBrIdToString(int localId) {
		// Ids 0 to 27 return a name; any other id returns null.
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}

	public static class InnerBrLookup {
		/**
		 * Ids are assigned in alphabetical order of the names, with 0 reserved for "_all". The
		 * capacity of 28 equals the 28 entries below.
		 */
		public static final SparseArray<String> sKeys = new SparseArray<String>(28);

		static {
			sKeys.put(0, "_all");
			sKeys.put(1, "amount");
			sKeys.put(2, "clientName");
			sKeys.put(3, "comments");
			sKeys.put(4, "data");
			sKeys.put(5, "fileName");
			sKeys.put(6, "item");
			sKeys.put(7, "lifecycle");
			sKeys.put(8, "messageText");
			sKeys.put(9, "messageTitle");
			sKeys.put(10, "model");
			sKeys.put(11, "onFAQClick");
			sKeys.put(12, "outlet");
			sKeys.put(13, "parentItem");
			sKeys.put(14, "paymentModel");
			sKeys.put(15, "paymentStatus");
			sKeys.put(16, "position");
			sKeys.put(17, "requestDate");
			sKeys.put(18, "requestName");
			sKeys.put(19, "status");
			sKeys.put(20, "totalOutletList");
			sKeys.put(21, "transactiondetail");
			sKeys.put(22, "updateApp");
			sKeys.put(23, "userName");
			sKeys.put(24, "userRoles");
			sKeys.put(25, "viewAllOutlet");
			sKeys.put(26, "viewModel");
			sKeys.put(27, "vm");
		}
	}

	public static class InnerLayoutIdLookup {
		public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

		static {
			// These keys must be identical to the tag strings compared in getDataBinder, and each
			// value must be a key of layoutIds. Adding a layout therefore means updating
			// layoutIds, the switch and this table together.
			sKeys.put("layout/activity_qr_main_host_0", R.layout.activity_qr_main_host);
			sKeys.put("layout/activity_tutorial_transaction_0", R.layout.activity_tutorial_transaction);
			sKeys.put("layout/activity_wallet_tutorial_0", R.layout.activity_wallet_tutorial);
			sKeys.put("layout/boost_receiving_wallet_0", R.layout.boost_receiving_wallet);
			sKeys.put("layout/fragment_dynamicqr_0", R.layout.fragment_dynamicqr);
			sKeys.put("layout/fragment_dynamicqrform_0", R.layout.fragment_dynamicqrform);
			sKeys.put("layout/fragment_paymentstatus_0", R.layout.fragment_paymentstatus);
			sKeys.put("layout/fragment_qrcode_0", R.layout.fragment_qrcode);
			sKeys.put("layout/fragment_receipt_0", R.layout.fragment_receipt);
			sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
			sKeys.put("layout/item_announcement_0", R.layout.item_announcement);
			sKeys.put("layout/item_transaction_0", R.layout.item_transaction);
			sKeys.put("layout/item_tutorial_0", R.layout.item_tutorial);
			sKeys.put("layout/share_receipt_0", R.layout.share_receipt);
			sKeys.put("layout/view_transaction_tutorial_0", R.layout.view_transaction_tutorial);
			sKeys.put("layout/view_tutorial_0", R.layout.view_tutorial);
		}
	}
}
