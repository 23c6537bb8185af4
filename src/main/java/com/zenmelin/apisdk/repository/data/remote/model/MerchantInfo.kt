/*
 * Models a signed-in merchant session: Gson fills it from JSON, data binding can observe it, and
 * Android can pass it between components as a Parcelable. The annotated fields hold the server's
 * top-level values and nested objects. The second block of flat fields is filled by copying from
 * the nested profile and roles through the two copy methods. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Each nullable non-string
 * value is preceded by a 1/0 presence flag, and nested objects go through their own writeToParcel
 * and CREATOR.
 */
package com.zenmelin.apisdk.repository.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.databinding.BaseObservable

/**
 * The annotated properties default to empty strings, zero, empty lists or fresh nested objects.
 * The unannotated block defaults to null or false until one of the copy methods runs.
 */
data class MerchantInfo(

    @field:SerializedName("sessionToken")
    var sessionToken: String? = "",
    @field:SerializedName("email")
    var email: String? = "",
    @field:SerializedName("userId")
    var userId: Int? = 0,
    @field:SerializedName("firstName")
    var firstName: String? = "",
    @field:SerializedName("lastName")
    var lastName: String? = "",
    @field:SerializedName("phoneNo")
    var phoneNo: String? = "",
    @field:SerializedName("merchantCategory")
    var merchantCategory: Int? = 0,
    @field:SerializedName("merchant")
    var merchantProfile: MerchantProfile? = MerchantProfile(),
    @field:SerializedName("outlet")
    var outlet: List<Outlet>? = ArrayList(),
    @field:SerializedName("userRoles")
    var userRoles: UserRoles? = UserRoles(),
    @field:SerializedName("mailBox")
    var mailBox: MailBox? = MailBox(),
    @field:SerializedName("recentTransactions")
    var recentTransactions: List<MiniStatementInfo>? = ArrayList(),

    var merchantProfileId: Int? = null,
    var objectId: String? = null,
    var merchantIdentifier: String? = null,
    var merchantCategoryName: String? = null,
    var merchantProfileName: String? = null,
    var currencyType: String? = null,
    var walletValue: Double? = null,
    var walletLimit: Double? = null,
    var totalTransactions: Int? = null,
    var lastUpdated: String? = null,
    var viewAllOutlet: Boolean? = false,
    var receivedPayment: Boolean? = false,
    var voidPayment: Boolean? = false

) : BaseObservable(), android.os.Parcelable {

    // Overwrites all ten profile-derived fields with the given profile's values, so a null in the
    // profile replaces any earlier value. The merchantProfile property itself is left unchanged.
    fun setMerchantProfileField(merchantProfile: MerchantProfile) {
        this.objectId = merchantProfile.objectId
        this.merchantProfileId = merchantProfile.id
        this.merchantIdentifier = merchantProfile.merchantIdentifier
        this.merchantCategoryName = merchantProfile.merchantCategoryName
        this.merchantProfileName = merchantProfile.name
        this.currencyType = merchantProfile.currencyType
        this.walletValue = merchantProfile.walletValue
        this.walletLimit = merchantProfile.walletLimit
        this.totalTransactions = merchantProfile.totalTransactions
        this.lastUpdated = merchantProfile.lastUpdated
    }

    // Copies only the three permission flags; userRoles itself is not replaced.
    fun setUserRolesField(userRoles: UserRoles) {
        this.viewAllOutlet = userRoles.viewAllOutlet
        this.receivedPayment = userRoles.receivedPayment
        this.voidPayment = userRoles.voidPayment
    }

    // Reading in createFromParcel depends on this exact sequence. Strings are written directly
    // because writeString accepts null. Every other nullable value is written as a flag followed
    // by the value when present, so userId = 42 writes 1 then 42, while a null userId writes just
    // 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionToken)
        dest.writeString(email)
        userId.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(it)
            } else {
                dest.writeInt(0)
            }
        }
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phoneNo)
        merchantCategory.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(it)
            } else {
                dest.writeInt(0)
            }
        }
        merchantProfile.let {
            if (it != null) {
                dest.writeInt(1)
                // The nested object follows its own flag immediately, so its CREATOR must consume
                // exactly what its writeToParcel produced, or every later field is misread.
                it.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }
        // A list is written as flag, size and then each element in order. An empty list writes 1
        // and 0 and reads back as an empty list, while a null list writes only 0 and reads back as
        // null.
        outlet.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { outlet -> outlet.writeToParcel(dest, 0) }
            } else {
                dest.writeInt(0)
            }
        }
        userRoles.let {
            if (it != null) {
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }
        mailBox.let {
            if (it != null) {
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }
        recentTransactions.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { recentTransaction -> recentTransaction.writeToParcel(dest, 0) }
            } else {
                dest.writeInt(0)
            }
        }
        // The flat profile fields start here, after all JSON-mapped fields, and match the
        // constructor parameter order.
        merchantProfileId.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(it)
            } else {
                dest.writeInt(0)
            }
        }
        dest.writeString(objectId)
        dest.writeString(merchantIdentifier)
        dest.writeString(merchantCategoryName)
        dest.writeString(merchantProfileName)
        dest.writeString(currencyType)
        walletValue.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeDouble(it)
            } else {
                dest.writeInt(0)
            }
        }
        walletLimit.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeDouble(it)
            } else {
                dest.writeInt(0)
            }
        }
        totalTransactions.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(it)
            } else {
                dest.writeInt(0)
            }
        }
        dest.writeString(lastUpdated)
        // A Boolean takes two ints when present: true writes 1 then 1, false writes 1 then 0, and
        // null writes a single 0.
        viewAllOutlet.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } else {
                dest.writeInt(0)
            }
        }
        receivedPayment.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } else {
                dest.writeInt(0)
            }
        }
        voidPayment.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } else {
                dest.writeInt(0)
            }
        }
    }

    // Returns 0, meaning the flattened form carries no file descriptors.
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantInfo> = object :
            Parcelable.Creator<MerchantInfo> {

            // Kotlin evaluates constructor arguments left to right, so each flag is read before
            // its value and the reads follow writeToParcel's order exactly.
            override fun createFromParcel(source: Parcel): MerchantInfo {
                // Arguments are positional and must stay aligned with the constructor parameters.
                // Swapping two reads of the same type would compile but assign values to the wrong
                // fields.
                return MerchantInfo(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) MerchantProfile.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) {
                        // The size is read after the flag, and repeat then reads that many
                        // elements; a size of 0 reads nothing and yields an empty list.
                        val list = ArrayList<Outlet>()
                        repeat(source.readInt()) { list.add(Outlet.CREATOR.createFromParcel(source)) }
                        list
                    } else null,
                    if (source.readInt() != 0) UserRoles.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) MailBox.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) {
                        // Same flag, size and element pattern as the outlet list, using
                        // MiniStatementInfo's own CREATOR.
                        val list = ArrayList<MiniStatementInfo>()
                        repeat(source.readInt()) { list.add(MiniStatementInfo.CREATOR.createFromParcel(source)) }
                        list
                    } else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readDouble() else null,
                    if (source.readInt() != 0) source.readDouble() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    if (source.readInt() != 0) (source.readInt() != 0) else null,
                    if (source.readInt() != 0) (source.readInt() != 0) else null,
                    if (source.readInt() != 0) (source.readInt() != 0) else null
                )
            }

            // Returns an array of the requested length with every slot null, as the
            // Parcelable.Creator contract requires.
            override fun newArray(size: Int): Array<MerchantInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
