/*
 * Download choices, each pairing a request key with its on-screen label.
 */
package app.transaction.filter

enum class DownloadFormat(val key: String, val value: String) {
    ALL("", "Download all format"),
    PDF("pdf", "PDF"),
    CSV("csv", "CSV");

    companion object
}
