package app.qr.result

// The third argument is accepted but not kept
class QrResultInfo(var value: String?, var index: Int?, notice: String?)
