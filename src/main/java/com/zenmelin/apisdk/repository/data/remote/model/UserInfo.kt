package com.zenmelin.apisdk.repository.data.remote.model

/**
 * Listed among MerchantRoomDatabase's entities, but the database's schema has no table of its own
 * for it: the signed-in user's fields (userId, sessionToken, email, names, phone) are columns of
 * merchant_info_table, the MerchantInfo entity.
 */
typealias UserInfo = MerchantInfo
