/*
 * Gives each bindable property name its own int id, numbered one after another from 0 in
 * alphabetical order of the name (with `_all` first), so property names can be referred to by
 * number.
 */
package com.zenmelin.apisdk;

public class BR {
    /**
     * Id 0 is the only id that DataBinderMapperImpl.BrNameLookup maps back to a name. The other
     * ids have no entry there, so convertBrIdToString returns null for them.
     */
    public static final int _all = 0;

    public static final int amount = 1;

    public static final int clientName = 2;

    public static final int comments = 3;

    public static final int data = 4;

    public static final int fileName = 5;

    public static final int isStatementScreen = 6;

    public static final int item = 7;

    public static final int lifecycle = 8;

    public static final int messageText = 9;

    public static final int messageTitle = 10;

    public static final int model = 11;

    public static final int onFAQClick = 12;

    public static final int outlet = 13;

    public static final int outletName = 14;

    public static final int parentItem = 15;

    public static final int paymentModel = 16;

    public static final int paymentStatus = 17;

    public static final int position = 18;

    public static final int requestDate = 19;

    public static final int requestName = 20;

    public static final int status = 21;

    public static final int todayDate = 22;

    public static final int totalOutletList = 23;

    public static final int transactiondetail = 24;

    public static final int updateApp = 25;

    public static final int userName = 26;

    public static final int userRoles = 27;

    public static final int viewAllOutlet = 28;

    public static final int viewModel = 29;

    public static final int vm = 30;
}
