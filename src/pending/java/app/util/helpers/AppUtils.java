/*
 * Static helpers that each do one short step on objects the caller passes in: building Calendars
 * and dates, joining strings and StringBuilders, and writing to logs, maps, parcels, toasts,
 * broadcasts and callbacks, plus simple arithmetic. The class keeps no state. The only call
 * between methods is reformatCalendarDate's use of sneakyThrow. Methods that take a StringBuilder
 * append to it in place, so the caller's builder keeps the added text after the call.
 */
package app.util.helpers;

import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelin.boostuisdk.component.imageview.ImageView;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.locationSdk.u0;
import com.huawei.hms.support.log.HMSLog;
import com.zendesk.service.ErrorResponseAdapter;
import com.zendesk.service.ZendeskCallback;

import app.glide.CentralizedEventBroker;
import app.glide.AppRequestManager;
import app.model.Scope;
import f.d.a.a.n1;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import o.a.a.a.b0_2;
import o.a.a.a.u0.e.q_2;
import o.a.a.a.u0.e.z.b;
import o.a.a.a.u0.m.c1;
import o.a.a.a.u0.m.k1.h;
import o.a0.c.i;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

import u.b0.v_2;

public class AppUtils {
    /**
     * Calendar.getInstance starts at the current time in the default zone, but setTime replaces
     * that time, so only the zone and calendar system carry over. The two fields are set in order,
     * so if field1 equals field2, value2 wins. A lenient Calendar rolls out-of-range values over
     * when the time is next computed: DAY_OF_MONTH 32 in January becomes 1 February.
     */
    public static Calendar createCalendar(String expression, Date date, int field1, int value1, int field2, int value2) {
        Calendar cal = Calendar.getInstance();
        i.b(cal, expression);
        cal.setTime(date);
        cal.set(field1, value1);
        cal.set(field2, value2);
        return cal;
    }

    /**
     * This changes the caller's Calendar before reading it. Formatting and then parsing through
     * sdf drops any precision the pattern lacks: with "yyyy-MM-dd", 14:30 on a day comes back as
     * midnight of that day in sdf's zone.
     */
    public static Date reformatCalendarDate(Calendar cal, int field, int value, SimpleDateFormat sdf, String expression) {
        try {
            cal.set(field, value);
            Date date = sdf.parse(sdf.format(cal.getTime()));
            i.b(date, expression);
            return date;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static q_2 mergeMessages(q_2 base, q_2 other) {
        q_2.c foldMergedMessageFields = q_2.x(base);
        foldMergedMessageFields.j(other);
        return foldMergedMessageFields.q();
    }

    /**
     * length only sets the builder's initial capacity. A value that is too small just lets the
     * buffer grow, and a negative one throws NegativeArraySizeException. fragmentName and message
     * are joined with no separator.
     */
    public static void logWarning(int length, String fragmentName, String message, String tag) {
        Log.w(tag, new StringBuilder(length).append(fragmentName).append(message).toString());
    }

    public static void logWarningWithTag(int length, String fragment, String first, String second, String tag) {
        Log.w(tag, new StringBuilder(length).append(fragment).append(first).append(second).toString());
    }

    /**
     * int2 is auto-unboxed, so a null throws NullPointerException after int1 has already been
     * written. Readers must read the two ints back in this order.
     */
    public static void writeIntPair(Parcel dest, int int1, Integer int2) {
        dest.writeInt(int1);
        dest.writeInt(int2);
    }

    public static void showTextToast(TextView tv, String expression, String message, Toast toast, int duration) {
        i.b(tv, expression);
        tv.setText(message);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * The Intent carries only the action string, with no extras, component or data.
     */
    public static void sendLocalBroadcast(u.r.a.a localBroadcastManager, String expression, String action) {
        i.b(localBroadcastManager, expression);
        localBroadcastManager.c(new Intent(action));
    }

    public static AppRequestManager getRequestManager(ImageView imageView, String expression) {
        i.b(imageView, expression);
        v_2.t(imageView.getContext());
        return v_2.t(imageView.getContext());
    }

    public static void logApiException(ApiException e, StringBuilder stringBuilder, String string, String string2 ) {
        stringBuilder.append(e.getMessage());
        u0.b(string, string2, stringBuilder.toString());
    }

    public static void logExceptionTo(Exception e, StringBuilder stringBuilder, n1 sdk, String string) {
        stringBuilder.append(e.getLocalizedMessage());
        sdk.o(string, stringBuilder.toString());
    }

    public static void logHmsError(Exception e, StringBuilder stringBuilder, String hmslog) {
        stringBuilder.append(e.getMessage());
        HMSLog.e(hmslog, stringBuilder.toString());
    }

    /**
     * count is turned into decimal text and joined with no separator, so "retries=" and 3 give
     * "retries=3".
     */
    public static void logInfoWithCount(String message, int count, String tag) {
        HMSLog.i(tag, message + count);
    }

    public static void deliverError(String message, ZendeskCallback callback) {
        callback.onError(new ErrorResponseAdapter(message));
    }

    public static void logFragmentDebug(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    public static void appendSeparated(StringBuilder stringBuilder, String str, char c, String str2) {
        stringBuilder.append(str);
        stringBuilder.append(c);
        stringBuilder.append(str2);
    }

    /**
     * The builder's text, including str, goes to n1.k before execute runs, so that call has
     * already happened even when execute then throws an SQLException.
     */
    public static void executeStatement(StringBuilder stringBuilder, String str, SQLiteStatement sQLiteStatement) {
        stringBuilder.append(str);
        n1.k(stringBuilder.toString());
        sQLiteStatement.execute();
    }

    public static void appendFour(StringBuilder stringBuilder, String str, String str2, String str3, String str4) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        stringBuilder.append(str4);
    }

    /**
     * The date comes from the clock at the moment of the call. The formatted date is stored under
     * str and string4 under str2. If the two keys are equal, the second put overwrites the date.
     */
    public static void putFormattedDate(SimpleDateFormat simpleDateFormat, String string, HashMap hashMap, String str, String str2, String string4) {
        Date date = new Date();
        String string2 = simpleDateFormat.format(date);
        i.b(string2, string);
        hashMap.put(str, string2);
        hashMap.put(str2, string4);
    }

    public static String concatWithInt(int i, String str, int i2) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    /**
     * Same steps as putFormattedDate, with string3 as the second value.
     */
    public static void putFormattedDateWithLabel(SimpleDateFormat simpleDateFormat, String string, HashMap hashMap, String str, String str2, String string3) {
        Date date = new Date();
        String string2 = simpleDateFormat.format(date);
        i.b(string2, string);
        hashMap.put(str, string2);
        hashMap.put(str2, string3);
    }

    public static void logJsonError(JSONException jSONException, StringBuilder stringBuilder) {
        stringBuilder.append(jSONException.getLocalizedMessage());
        n1.k(stringBuilder.toString());
    }

    public static boolean isSupportedType(b0_2.a entry) {
        return c1.g(entry.k().e().getType());
    }

    /**
     * The Boolean from flags.d is auto-unboxed on return, so a null still ends in
     * NullPointerException here if i.b returns normally.
     */
    public static boolean getNonNullBoolean(b.b_2 flags, int index, String str) {
        Boolean bool = flags.d(index);
        i.b(bool, str);
        return bool;
    }

    public static String concatTwo(int i, String str, String str2) {
        return new StringBuilder(i).append(str).append(str2).toString();
    }

    public static String concatThree(int i, String str, String str2, String str3) {
        return new StringBuilder(i).append(str).append(str2).append(str3).toString();
    }

    /**
     * Subtracts f2, scales by f3, then adds f4: (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleAndOffset(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    public static String describeRecyclerView(RecyclerView recyclerView, StringBuilder stringBuilder) {
        stringBuilder.append(recyclerView.exceptionLabel());
        return stringBuilder.toString();
    }

    /**
     * The multiplication comes before the integer division, which keeps precision but can overflow
     * int in i * i2. Division truncates toward zero, so (7 * 3) / 2 + 1 = 10 + 1 = 11. An i3 of 0
     * throws ArithmeticException.
     */
    public static int scaleAndOffsetInt(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) + i4;
    }

    /**
     * The simple name is written twice, around str, and str2 follows. An anonymous class has an
     * empty simple name, so only str and str2 remain.
     */
    public static String buildClassNamePair(Class cls, StringBuilder sb, String str, String str2) {
        sb.append(cls.getSimpleName());
        sb.append(str);
        sb.append(cls.getSimpleName());
        sb.append(str2);
        return sb.toString();
    }

    /**
     * String concatenation turns null into "null" and ints into decimal text, so
     * concatStringInt("id", 7) gives "id7".
     */
    public static String concatStringInt(String str, int i) {
        return str + i;
    }

    public static String concatStringIntString(String str, int i, String str2) {
        return str + i + str2;
    }

    public static String concatStringIntStringInt(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    public static String concatFiveParts(String str, int i, String str2, int i2, String str3) {
        return str + i + str2 + i2 + str3;
    }

    public static String concatLong(String str, long j) {
        return str + j;
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String concatObject(String str, Object obj) {
        return str + obj;
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    public static String concatStringsThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * String.valueOf turns a null str into "null", which counts as 4 characters, so
     * lengthPlus(null, 2) returns 6.
     */
    public static int lengthPlus(String str, int i) {
        return String.valueOf(str).length() + i;
    }

    /**
     * A new SimpleDateFormat is built on each call, using the default locale and zone. An invalid
     * pattern in str throws IllegalArgumentException.
     */
    public static String formatDate(String str, Date date, String str2) {
        String str3 = new SimpleDateFormat(str).format(date);
        i.b(str3, str2);
        return str3;
    }

    public static String appendIntAndString(StringBuilder stringBuilder, int i, String str) {
        stringBuilder.append(i);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static String appendObjectAndString(StringBuilder stringBuilder, Scope scope, String str) {
        stringBuilder.append(scope);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static String appendTwo(StringBuilder stringBuilder, String str, String str2) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * c is appended as a character, not as its numeric code, so 'A' yields "A" rather than "65".
     */
    public static StringBuilder newBuilderWithChar(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder newBuilderWithString(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithStringInt(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }

    public static StringBuilder newBuilderWithFiveParts(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder().append(str).append(i).append(str2).append(i2).append(str3);
    }

    public static StringBuilder newBuilderWithTwoStrings(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * str and str2 are joined with no separator before loadUrl, so any slash or query delimiter
     * must already be in one of them.
     */
    public static CentralizedEventBroker openQuery(String str, String str2, AppRequestManager appRequestManager) {
        return appRequestManager.loadUrl(str + str2);
    }

    public static StringBuilder newBuilderWithThreeStrings(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    public static StringBuilder newBuilderWithObject(String str, h hVar, String str2) {
        return new StringBuilder().append(str).append(hVar).append(str2);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so it never fails. At the call site T is inferred as
        // RuntimeException, which is why checked throwables pass without a throws clause.
        throw (T) thrown;
    }
}
