// Stands in for the merchant backend (the /merchant-aggregation/mobile HTTP API that MerchantAPI
// calls), which cannot be reached here. It answers every endpoint the app calls from the app's own
// request and response classes, keeps its data in memory and starts from stubs/merchantapi/seed.json
// (paths relative to the project root). HTTPS on 127.0.0.1:8443 with the key of the certificate in
// src/main/res/raw.
package merchantapi

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import com.zenmelin.apisdk.repository.data.model.config.AppConfig
import com.zenmelin.apisdk.repository.data.remote.model.BalanceInfo
import com.zenmelin.apisdk.repository.data.remote.model.BusinessMails
import com.zenmelin.apisdk.repository.data.remote.model.BusinessMailsFilterTemplate
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlement
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHeader
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory
import com.zenmelin.apisdk.repository.data.remote.model.DataWalletLimit
import com.zenmelin.apisdk.repository.data.remote.model.DeeplinkMessage
import com.zenmelin.apisdk.repository.data.remote.model.ErrorArrayResponse
import com.zenmelin.apisdk.repository.data.remote.model.FilterSearchList
import com.zenmelin.apisdk.repository.data.remote.model.LatestEmail
import com.zenmelin.apisdk.repository.data.remote.model.MailBox
import com.zenmelin.apisdk.repository.data.remote.model.MailBoxes
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.model.MerchantProfile
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementRecords
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.apisdk.repository.data.remote.model.QrCode
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaBoxes
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaDetails
import com.zenmelin.apisdk.repository.data.remote.model.SearchMetadata
import com.zenmelin.apisdk.repository.data.remote.model.ShareReceipt
import com.zenmelin.apisdk.repository.data.remote.model.UserRoles
import com.zenmelin.apisdk.repository.data.remote.model.VoidTransactionRecord
import com.zenmelin.apisdk.repository.data.remote.model.WalletLimit
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyStore
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.math.ceil
import kotlin.math.roundToLong

object MerchantApiServer {
    private const val HOST = "127.0.0.1"
    private const val PORT = 8443
    private const val BASE = "/merchant-aggregation/mobile"
    private const val SEED = "stubs/merchantapi/seed.json"
    private const val KEY_STORE = "stubs/merchantapi/local-server.p12"
    private const val KEY_STORE_PASSWORD = "changeit"
    private const val SESSION_HEADER = "X-MERCHANT-APP-SESSION-ID"
    /** Robolectric loads this class once per sandbox: the instance that holds the port leaves its reset here. */
    private const val RESET_HOOK = "merchantapi.reset"
    private const val SUCCESS = "TX_SUCCESS"
    private const val REVERSED = "TX_REVERSED"
    private val ISO: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpsServer? = null
    @Volatile private var store: Store? = null

    /** Starts the server once; later calls (also from another Robolectric sandbox) find it running. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        store = Store.load()
        val https = try {
            HttpsServer.create(InetSocketAddress(HOST, PORT), 0)
        } catch (e: BindException) {
            return
        }
        https.httpsConfigurator = HttpsConfigurator(sslContext())
        https.createContext(BASE) { exchange -> handle(exchange) }
        https.executor = Executors.newCachedThreadPool { r -> Thread(r, "merchantapi").apply { isDaemon = true } }
        https.start()
        server = https
        System.getProperties()[RESET_HOOK] = Runnable { store = Store.load() }
    }

    /** Puts the data back to the seed (passwords, records, mails, sessions). */
    @JvmStatic
    fun reset() {
        (System.getProperties()[RESET_HOOK] as? Runnable)?.run()
    }

    /** The backend publishes a newer app build: app config's buildInfo.android becomes [build]. */
    @JvmStatic
    fun publishAndroidBuild(build: Int) {
        store?.let { it.appConfig = it.appConfig.copy(buildInfo = it.appConfig.buildInfo.copy(minSupportBuildNumber = build)) }
    }

    /** The backend's app config service fails: /app/config answers 503 until the next reset. */
    @JvmStatic
    fun failAppConfig() {
        store?.let { it.appConfigDown = true }
    }

    /** The backend closes outlet [id]: it is no longer found (its QR codes and links can no longer be made). */
    @JvmStatic
    fun closeOutlet(id: Long) {
        store?.let { s -> s.outlets = s.outlets.filter { it.id?.toLong() != id } }
    }

    /** A customer pays [amount] to outlet [id] now: a new successful payment, the newest record, in the outlet's wallet until settled. Returns its reference. */
    @JvmStatic
    fun pay(id: Long, amount: Double, payer: String): String = store!!.let { s -> synchronized(s) {
        val o = s.outlets.first { it.id?.toLong() == id }
        val ref = "TX" + (1000000001L + s.records.size)
        s.records.add(0, MiniStatementInfo(o.currencyType, amount, SUCCESS, "SUCCESS", o.id.toString(), null, "Payment received", now(),
            ref, "RECEIVED_PAYMENT", o.name, recipientName = payer))
        ref
    } }

    /** The backend starts building the settlement report of [day]: until it is done, report/get for that day answers 501. */
    @JvmStatic
    fun buildReport(day: LocalDate) {
        store?.let { synchronized(it) { it.reportsInProgress += day } }
    }

    /** The requests answered since the last reset ("POST /merchant/login", ...). */
    @JvmStatic
    fun requests(): List<String> = store?.let { synchronized(it) { it.requests.toList() } }.orEmpty()

    @JvmStatic
    fun main(args: Array<String>) {
        start()
        if (server == null) error("127.0.0.1:$PORT is already in use")
        println("Merchant API stand-in serving https://$HOST:$PORT$BASE (seed $SEED)")
    }

    private fun sslContext(): SSLContext {
        val password = KEY_STORE_PASSWORD.toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        File(KEY_STORE).inputStream().use { keyStore.load(it, password) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagers.init(keyStore, password)
        return SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }
    }

    // ---- data ----

    private class Mail(val id: String, var markAsRead: Boolean, val quavaLia: BusinessMailsFilterTemplate)

    private class Store(
        var appConfig: AppConfig,
        var password: String,
        val user: MerchantInfo,
        val merchant: MerchantProfile,
        val mdrRate: Double,
        var outlets: List<Outlet>,
        val records: MutableList<MiniStatementInfo>,
        val filters: List<FilterSearchList>,
        val mails: List<Mail>,
    ) {
        val sessions = mutableSetOf<String>()
        var appConfigDown = false
        /** Days whose settlement report the backend is still building. */
        val reportsInProgress = mutableSetOf<LocalDate>()
        /** "METHOD path" of every request since the last reset, in arrival order. */
        val requests = mutableListOf<String>()

        companion object {
            fun load(): Store {
                val seed = JsonParser.parseString(File(SEED).readText()).asJsonObject
                val outlets = seed["outlets"].asJsonArray.map { gson.fromJson(it, Outlet::class.java) }
                val now = LocalDateTime.now()
                val records = seed["transactions"].asJsonArray.map { element ->
                    val o = element.asJsonObject
                    gson.fromJson(o, MiniStatementInfo::class.java).apply {
                        val outlet = outlets.first { it.id.toString() == outletId }
                        currencyType = outlet.currencyType
                        outletName = outlet.name
                        val daysAgo = o["daysAgo"].asLong
                        var time = LocalTime.parse(o["time"].asString)
                        // Today's payments keep their order but fall between midnight and now.
                        if (daysAgo == 0L) time = LocalTime.ofSecondOfDay(time.toSecondOfDay().toLong() * now.toLocalTime().toSecondOfDay() / 86400)
                        transactionDate = ISO.format(now.toLocalDate().minusDays(daysAgo).atTime(time))
                    }
                }
                val mails = seed["mails"].asJsonArray.map {
                    val o = it.asJsonObject
                    Mail(o["id"].asString, o["markAsRead"].asBoolean, gson.fromJson(o["quavaLia"], BusinessMailsFilterTemplate::class.java))
                }
                return Store(
                    gson.fromJson(seed["appConfig"], AppConfig::class.java),
                    seed["password"].asString,
                    gson.fromJson(seed["user"], MerchantInfo::class.java),
                    gson.fromJson(seed["merchant"], MerchantProfile::class.java),
                    seed["mdrRate"].asDouble,
                    outlets,
                    records.sortedByDescending { it.transactionDate }.toMutableList(),
                    seed["filters"].asJsonArray.map { gson.fromJson(it, FilterSearchList::class.java) },
                    mails.sortedByDescending { it.quavaLia.publishedDate },
                )
            }
        }
    }

    /** Settled = paid out by a daily settlement, i.e. any day before today. */
    private fun MiniStatementInfo.day(): LocalDate = LocalDate.parse(transactionDate!!.substring(0, 10))
    private fun MiniStatementInfo.settled() = day().isBefore(LocalDate.now())

    private fun Store.outlet(id: String?) = outlets.firstOrNull { id != null && (it.id.toString() == id || it.objectId == id) }

    /** Wallet of an outlet: its successful payments not settled yet. */
    private fun Store.outletNow(o: Outlet): Outlet {
        val open = records.filter { it.outletId == o.id.toString() && it.transactionStatus == SUCCESS && !it.settled() }
        return o.copy(walletValue = money(open.sumOf { it.amount ?: 0.0 }), totalTransactions = open.size, lastUpdated = now())
    }

    private fun Store.merchantNow(): MerchantProfile {
        val outlets = outlets.map { outletNow(it) }
        return merchant.copy(walletValue = money(outlets.sumOf { it.walletValue ?: 0.0 }),
            totalTransactions = outlets.sumOf { it.totalTransactions ?: 0 }, lastUpdated = now())
    }

    private fun Store.merchantInfo(token: String): MerchantInfo {
        val profile = merchantNow()
        val roles = user.userRoles ?: UserRoles()
        return user.copy(
            sessionToken = token, merchantProfile = profile, outlet = outlets.map { outletNow(it) },
            mailBox = MailBox(mails.count { !it.markAsRead }, mails.take(3).map { LatestEmail(it.id, merchant.objectId, it.markAsRead, businessMails(it)) }),
            recentTransactions = records.take(5),
            merchantProfileId = profile.id, objectId = profile.objectId, merchantIdentifier = profile.merchantIdentifier,
            merchantCategoryName = profile.merchantCategoryName, merchantProfileName = profile.name, currencyType = profile.currencyType,
            walletValue = profile.walletValue, walletLimit = profile.walletLimit, totalTransactions = profile.totalTransactions,
            lastUpdated = profile.lastUpdated, viewAllOutlet = roles.viewAllOutlet, receivedPayment = roles.receivedPayment, voidPayment = roles.voidPayment,
        )
    }

    private fun businessMails(m: Mail) = BusinessMails(m.quavaLia.id, m.quavaLia.quavaLiaFilter, m.quavaLia.thumbnailFile, m.quavaLia.subject)

    // ---- HTTP ----

    private class Reply(val code: Int, val contentType: String, val body: ByteArray)

    private fun json(code: Int, value: Any?) = Reply(code, "application/json; charset=UTF-8", gson.toJson(value).toByteArray())
    private fun ok(response: Any?, message: String = "Success") = json(200, ApiResponse(200, message, response))
    private fun fail(code: Int, message: String, key: String? = null, statusCode: Int = code) =
        json(code, APIErrorResponse(statusCode, message, key?.let { arrayListOf(ErrorArrayResponse(message, it)) }))

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val method = exchange.requestMethod
            val path = exchange.requestURI.path.removePrefix(BASE)
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = runCatching { JsonParser.parseString(text).asJsonObject }.getOrDefault(JsonObject())
            val s = store!!
            synchronized(s) { route(s, method, path, query, body, exchange.requestHeaders.getFirst(SESSION_HEADER)) }
        } catch (e: BadRequest) {
            fail(400, e.message!!)
        } catch (e: Exception) {
            e.printStackTrace()
            fail(500, e.toString())
        }
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private class BadRequest(message: String) : Exception(message)

    private fun JsonObject.text(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString?.takeUnless { it.isBlank() || it == "null" }
    private fun number(value: String?, name: String, default: Int): Int =
        if (value.isNullOrBlank()) default else value.toIntOrNull()?.takeIf { it > 0 } ?: throw BadRequest("$name must be a positive number")
    private fun amount(value: String?): Double? =
        value?.let { it.toBigDecimalOrNull()?.takeIf { a -> a.signum() > 0 }?.toDouble() ?: throw BadRequest("Invalid amount: $it") }
    private fun date(value: String?, name: String): LocalDate? =
        value?.takeIf { it.isNotBlank() }?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrElse { throw BadRequest("$name must be yyyy-MM-dd") } }
    private fun pages(total: Int, size: Int) = ceil(total / size.toDouble()).toInt()
    private fun fmt(v: Double?) = String.format(Locale.ROOT, "%.2f", v ?: 0.0)
    private fun money(v: Double) = (v * 100).roundToLong() / 100.0
    private fun now(): String = ISO.format(LocalDateTime.now())

    private fun route(s: Store, method: String, path: String, q: Map<String, String>, body: JsonObject, token: String?): Reply {
        s.requests += "$method $path"
        val open = path == "/merchant/login" || path == "/merchant/forgot" || path == "/app/config"
        if (!open && (token == null || token !in s.sessions)) return fail(401, "Session is invalid or has expired, please log in again")
        val seg = path.trim('/').split('/')
        return when {
            method == "GET" && path == "/app/config" ->
                if (s.appConfigDown) fail(503, "The app config service is unavailable") else json(200, s.appConfig)
            method == "POST" && path == "/merchant/login" -> {
                if (!body.text("email").equals(s.user.email, ignoreCase = true) || body.text("password") != s.password)
                    return fail(400, "Invalid email or password", "INVALID_CREDENTIALS")
                val newToken = UUID.randomUUID().toString()
                s.sessions += newToken
                ok(s.merchantInfo(newToken), "Login successful")
            }
            method == "POST" && path == "/merchant/forgot" -> {
                val email = body.text("email")
                if (!email.equals(s.user.email, ignoreCase = true)) return fail(404, "No account with this email")
                s.password = "Tmp-" + UUID.randomUUID().toString().take(8)
                // Stands for the mail the backend sends.
                println("merchantapi: temporary password for $email: ${s.password}")
                ok(null, "A temporary password has been sent to $email")
            }
            method == "GET" && path == "/merchant/home" -> ok(s.merchantInfo(token!!))
            // 3113: the backend's code for a wrong current password (ForgetPasswordStatusObserver reads it).
            method == "POST" && path == "/merchant/changePassword" -> {
                if (body.text("currentPassword") != s.password) return fail(400, "Current password is incorrect", "INVALID_PASSWORD", 3113)
                s.password = body.text("newPassword") ?: throw BadRequest("New password is required")
                ok(null, "Password changed")
            }
            method == "POST" && path == "/merchant/verifyPassword" ->
                if (body.text("currentPassword") == s.password) ok(null, "Password verified")
                else fail(400, "Current password is incorrect", "INVALID_PASSWORD", 3113)
            method == "POST" && path == "/merchant/updateProfile" -> {
                val phone = body.text("phoneNo")?.takeIf { it.matches(Regex("\\+?[0-9]{9,15}")) } ?: throw BadRequest("Invalid phone number")
                s.user.phoneNo = phone
                ok(null, "Profile updated")
            }
            method == "POST" && path == "/merchant/signout" -> {
                s.sessions -= token!!
                ok(null, "Signed out")
            }
            method == "GET" && path == "/merchant/balance" -> ok(BalanceInfo(s.merchantNow(), s.outlets.map { s.outletNow(it) }.toMutableList()))
            method == "GET" && path == "/merchant/wallet-limit" -> {
                val profile = s.merchantNow()
                val limit = profile.walletLimit ?: 0.0
                val balance = profile.walletValue ?: 0.0
                ok(DataWalletLimit(WalletLimit(balance, if (limit > 0) money(balance * 100 / limit) else 0.0, limit)))
            }
            method == "POST" && path == "/merchant/ministatement" -> {
                // datefrom: the statement runs back from that day; settleStatus "0" not yet settled only, "1" (what the
                // history screen sends, whose list shows today's and, with a date filter, earlier days) settled ones too.
                val from = date(body.text("datefrom"), "datefrom")
                val settle = body.text("settleStatus")
                val pageNo = number(body.text("pageNo"), "pageNo", 1)
                val size = number(body.text("noOfTxn"), "noOfTxn", 20)
                val list = s.records.filter { r ->
                    (from == null || !r.day().isAfter(from)) && (settle != "0" || !r.settled())
                }
                ok(MiniStatementRecords(ArrayList(list.drop((pageNo - 1) * size).take(size)), list.size, pages(list.size, size)))
            }
            method == "POST" && path == "/merchant/void" -> {
                val ref = body.text("boostPaymentRefNum")
                val r = s.records.firstOrNull { it.boostRefNo == ref } ?: return fail(404, "Transaction $ref not found")
                if (r.transactionStatus != SUCCESS) return fail(400, "Transaction $ref is already voided")
                if (r.settled()) return fail(400, "Transaction $ref is settled and can no longer be voided")
                r.transactionStatus = REVERSED
                r.transactionStatusLabel = "VOIDED"
                r.remark = body.text("remark") ?: r.remark
                json(200, VoidTransactionRecord(r.amount, "$ref-V", r.recipientAlias?.takeLast(4), ref, r.transactionDate,
                    s.merchant.objectId, r.outletId, r.posId, r.invoiceNumber, REVERSED, now(), "VOID"))
            }
            method == "GET" && path == "/merchant/transaction/receipt" -> {
                val ref = q["receiptNumber"]
                val r = s.records.firstOrNull { it.boostRefNo == ref } ?: return fail(404, "Transaction $ref not found")
                val pdf = pdf("Payment receipt", listOf(
                    "Merchant: ${s.merchant.name}", "Outlet: ${r.outletName}", "Reference: ${r.boostRefNo}",
                    "Date: ${r.transactionDate}", "Amount: ${r.currencyType} ${fmt(r.amount)}", "Status: ${r.transactionStatusLabel}",
                    "Invoice: ${r.invoiceNumber}", "Remark: ${r.remark}", "Paid by: ${r.recipientName} (${r.recipientAlias})"))
                ok(ShareReceipt("receipt_${r.boostRefNo}.pdf", "application/pdf", Base64.getEncoder().encodeToString(pdf)))
            }
            method == "GET" && path == "/merchant/settlement/daily-detail" -> {
                val from = date(q["fromDate"], "fromDate") ?: throw BadRequest("fromDate is required")
                val to = date(q["toDate"], "toDate") ?: from
                val outletId = q["outletId"]?.takeIf { it.isNotBlank() && it != "null" }
                val outlet = outletId?.let { s.outlet(it) ?: return fail(404, "Outlet $it not found") }
                val size = number(q["pageSize"], "pageSize", 20)
                val pageNumber = number(q["pageNumber"], "pageNumber", 1)
                val list = s.records.filter { r ->
                    r.settled() && !r.day().isBefore(from) && !r.day().isAfter(to) && (outlet == null || r.outletId == outlet.id.toString())
                }
                val received = list.filter { it.transactionStatus == SUCCESS }
                val gross = money(received.sumOf { it.amount ?: 0.0 })
                val mdr = money(gross * s.mdrRate)
                val header = DailySettlementHeader(to.toString(), from.toString(), to.toString(), outletId.orEmpty(), s.merchant.currencyType,
                    "SETTLEMENT", money(gross - mdr), gross, mdr, received.size, list.size - received.size, received.size)
                val rows = list.drop((pageNumber - 1) * size).take(size).map { r ->
                    gson.fromJson(gson.toJsonTree(r), DailySettlementHistory::class.java).apply {
                        transactionStatus = if (r.transactionStatus == SUCCESS) "completed" else "completed-void"
                    }
                }
                ok(DailySettlement(header, rows, list.size, pages(list.size, size), received.size, list.size - received.size))
            }
            method == "GET" && path == "/merchant/settlement/report/get" -> {
                val from = date(q["startDate"], "startDate") ?: throw BadRequest("startDate is required")
                val to = date(q["endDate"], "endDate") ?: from
                val list = s.records.filter { it.settled() && !it.day().isBefore(from) && !it.day().isAfter(to) }.reversed()
                s.reportsInProgress.firstOrNull { !it.isBefore(from) && !it.isAfter(to) }
                    ?.let { return fail(501, "The settlement report for $it is still being generated") }
                if (list.isEmpty()) return fail(404, "No settled transactions between $from and $to")
                val rows = list.map { listOf(it.transactionDate, it.boostRefNo, it.outletName, it.invoiceNumber, it.transactionStatusLabel, it.currencyType, fmt(it.amount)) }
                if (q["isCsv"] == "true") {
                    val csv = (listOf(listOf("Date", "Reference", "Outlet", "Invoice", "Status", "Currency", "Amount")) + rows)
                        .joinToString("\r\n", postfix = "\r\n") { row -> row.joinToString(",") { "\"" + it.orEmpty().replace("\"", "\"\"") + "\"" } }
                    Reply(200, "text/csv; charset=UTF-8", csv.toByteArray())
                } else {
                    Reply(200, "application/pdf", pdf("Settlement report ${s.merchant.name} $from to $to", rows.map { it.joinToString("  ") }))
                }
            }
            method == "POST" && path == "/merchant/generateDeepLinkUrl" -> {
                val outlet = s.outlet(body.text("outletId")) ?: return fail(404, "Outlet ${body.text("outletId")} not found")
                val amount = amount(body.text("amount"))
                val remark = body.text("remark")
                val link = "https://pay.example.com/o/${outlet.outletIdentifier}" + (amount?.let { "?amount=${fmt(it)}" } ?: "") +
                    (remark?.let { (if (amount == null) "?" else "&") + "remark=" + URLEncoder.encode(it, "UTF-8") } ?: "")
                val text = "Pay <Merchant Outlet>" + (amount?.let { " ${outlet.currencyType}${fmt(it)}" } ?: "") +
                    (remark?.let { " for \"$it\"" } ?: "") + ": $link"
                ok(DeeplinkMessage(text))
            }
            method == "POST" && path == "/merchant/encryption" -> {
                val outlet = s.outlet(body.text("outletId")) ?: return fail(404, "Outlet ${body.text("outletId")} not found")
                val amount = amount(body.text("amount")) ?: throw BadRequest("Amount is required")
                ok(QrCode(qrPayload(s, outlet, amount, body.text("invoice"), body.text("posId"), body.text("remark"))))
            }
            method == "GET" && seg.size == 3 && path.startsWith("/merchant/encryption/") -> {
                val outlet = s.outlet(seg[2]) ?: return fail(404, "Outlet ${seg[2]} not found")
                ok(QrCode(qrPayload(s, outlet, null, null, null, null)))
            }
            method == "GET" && seg.size == 4 && path.startsWith("/merchant/encryption/pdf/") -> {
                val outlet = s.outlet(seg[3]) ?: return fail(404, "Outlet ${seg[3]} not found")
                val pdf = pdf("Static QR ${outlet.name}", listOf("Merchant: ${s.merchant.name}", "Outlet: ${outlet.name} (${outlet.outletIdentifier})",
                    "QR payload: ${qrPayload(s, outlet, null, null, null, null)}"))
                ok(QrCode(Base64.getEncoder().encodeToString(pdf)))
            }
            method == "GET" && path == "/mailboxes/search" -> {
                val pageNumber = number(q["pageNumber"], "pageNumber", 1)
                val size = number(q["pageSize"], "pageSize", 20)
                val keyword = q["keyword"]?.trim().orEmpty()
                val filterName = q["filterId"]?.takeIf { it.isNotBlank() }?.let { id -> s.filters.firstOrNull { it.id == id }?.name ?: return fail(404, "Filter $id not found") }
                val list = s.mails.filter { m ->
                    (keyword.isEmpty() || m.quavaLia.subject.orEmpty().contains(keyword, true) || m.quavaLia.snippet.orEmpty().contains(keyword, true)) &&
                        (filterName == null || m.quavaLia.quavaLiaFilter?.name == filterName)
                }
                ok(QuavaLiaBoxes(ArrayList(list.drop((pageNumber - 1) * size).take(size).map { MailBoxes(it.id, s.merchant.objectId, it.markAsRead, businessMails(it)) }),
                    SearchMetadata(pageNumber, size, pages(list.size, size), list.size.toString())))
            }
            method == "GET" && path == "/mailboxes/unread-count" -> ok(s.mails.count { !it.markAsRead })
            method == "GET" && path == "/mail-filters/search" -> ok(s.filters.filter { it.isActive != false }.sortedBy { it.sortOrder })
            method == "GET" && seg.size == 2 && seg[0] == "mailbox" -> {
                val mail = s.mails.firstOrNull { it.id == seg[1] } ?: return fail(404, "Mail ${seg[1]} not found")
                ok(QuavaLiaDetails(mail.quavaLia))
            }
            method == "PUT" && seg.size == 3 && seg[0] == "mailbox" -> {
                val mail = s.mails.firstOrNull { it.id == seg[1] } ?: return fail(404, "Mail ${seg[1]} not found")
                mail.markAsRead = seg[2].toBooleanStrictOrNull() ?: throw BadRequest("Read flag must be true or false")
                ok(null, "Mail updated")
            }
            else -> fail(404, "No endpoint $method $BASE$path")
        }
    }

    /** The text a QR code carries: merchant, outlet and, for a dynamic QR, amount, invoice, terminal and remark. */
    private fun qrPayload(s: Store, outlet: Outlet, amount: Double?, invoice: String?, posId: String?, remark: String?) =
        listOfNotNull("MQR1", "M=${s.merchant.merchantIdentifier}", "O=${outlet.outletIdentifier}", "C=${outlet.currencyType}",
            amount?.let { "A=${fmt(it)}" }, invoice?.let { "I=$it" }, posId?.let { "P=$it" }, remark?.let { "R=$it" }).joinToString("|")

    /** A one-page PDF with a title and lines of text (Helvetica, WinAnsi). */
    private fun pdf(title: String, lines: List<String>): ByteArray {
        fun esc(t: String) = t.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").replace(Regex("[^\\x20-\\x7e]"), "?")
        val text = StringBuilder("BT /F1 16 Tf 50 790 Td (${esc(title)}) Tj /F1 10 Tf 0 -28 Td 14 TL")
        lines.forEach { text.append(" (${esc(it)}) Tj T*") }
        text.append(" ET")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format(Locale.ROOT, "%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
