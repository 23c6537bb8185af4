package galvetro

/**
 * PaymentStatus
 * drawerPaymentStatusModel
 * @property titleKey param key
 * @property titleValue param value
 * @property header headerTitle
 * @property description bodyDescription
 * @property primaryButtonTitle primaryButtonTitle
 * @property secondaryButtonTitle secondaryButtonTitle
 * @property transactionId transactionId
 * @property paidBy paidBy
 * @property phoneNum   phoneNum
 * @property invoiceNo invoiceNo
 * @property outletName outletName
 * @property date       date
 * @property notes notes
 * @constructor PaymentStatus
 */

data class PaymentStatus (
    var titleKey: String,
    var titleValue: String,
    var header: String,
    var description: String?= null,
    var primaryButtonTitle: String,
    var secondaryButtonTitle: String,
    var transactionId: String,
    var paidBy: String,
    var phoneNum: String,
    var invoiceNo: String,
    var outletName: String,
    var date: String? = null,
    var notes: String
)
