/*
 * Debug logging for the SDK that writes to Android's log only while BoostAPISdkBuilder reports
 * logging enabled. Plain messages go straight to Log.d, or are tagged with the calling class and
 * method read from the stack trace. json pretty-prints text that parses as a JSON object or array,
 * then hands it to format. format frames it between dashed rules and splits it into pieces of at
 * most maxLogSize characters.
 */
package com.zenmelin.apisdk.utils

import android.util.Log
import com.zenmelin.apisdk.BoostAPISdkBuilder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object BoostLog {
    var maxLogSize = 1000
        private set

    private fun format(title: String, content: Any) {
        if (BoostAPISdkBuilder.isLogEnabled()) {
            val header = " $title "
            log(" ", " ")
            log(" ", getSplitter(50) + header + getSplitter(50))
            var i = 0
            // For 2500 characters, nChunks is 2, giving pieces 0–1000, 1000–2000 and 2000–2500. An
            // exact multiple such as 2000 also logs a final empty piece.
            val nChunks: Int = content.toString().length / maxLogSize
            while (i <= nChunks) {
                var max = i * maxLogSize + maxLogSize
                if (max > content.toString().length) {
                    max = content.toString().length
                }

                log(
                    " ",
                    StringBuilder("").append(
                        content.toString().substring(i * maxLogSize, max)
                    ).toString()
                )
                i++
            }
            log(" ", getSplitter(header.length + 100))
            log(" ", " ")
        }
    }

    private val currentClassName: String
        get() {
            // A fixed frame index is used, so the reported name depends on how many calls lie
            // between this getter and the logging caller. Only the text after the last dot is
            // kept.
            val fullClassName = Thread.currentThread().stackTrace[4].className
            val classNameParts = fullClassName.split("[\\.]".toRegex()).toTypedArray()
            return classNameParts[classNameParts.size - 1]
        }

    private val currentMethodName: String
        get() = Thread.currentThread().stackTrace[4].methodName

    /**
     * Tries a JSON object first, then an array; null means neither parse succeeded.
     */
    private fun getJsonObjFromStr(content: Any): Any? {
        try {
            return JSONObject(content.toString())
        } catch (ex: JSONException) {
            try {
                return JSONArray(content.toString())
            } catch (ex1: JSONException) {
            }
        }
        return null
    }

    private fun getSplitter(length: Int): String {
        val stringBuilder = StringBuilder()
        for (i in 0 until length) {
            stringBuilder.append("-")
        }
        return stringBuilder.toString()
    }

    private fun log(tag: String, message: String) {
        if (BoostAPISdkBuilder.isLogEnabled()) {
            Log.d(tag, message)
        }
    }

    fun d(tag: String, arg: String) {
        if (BoostAPISdkBuilder.isLogEnabled()) {
            log(tag, arg)
        }
    }

    fun e(message: String, exception: Exception) {
        if (BoostAPISdkBuilder.isLogEnabled()) {
            Log.e(currentClassName, message, exception)
        }
    }

    fun json(tag: String, source: Any) {
        if (BoostAPISdkBuilder.isLogEnabled()) {
            val jsonObject = getJsonObjFromStr(source)
            if (jsonObject != null) {
                try {
                    if (jsonObject is JSONObject) {
                        // Nested JSON is indented by I_CHAPTER_LEVEL (two) spaces.
                        format(tag, jsonObject.toString(I_CHAPTER_LEVEL))
                    } else if (jsonObject is JSONArray) {
                        format(tag, jsonObject.toString(I_CHAPTER_LEVEL))
                    } else {
                        format(tag, source)
                    }
                } catch (ex: JSONException) {
                    format(tag, source)
                }
            } else {
                // Text that is not JSON is still logged through format as it is.
                format(tag, source)
            }
        }
    }

    fun d(logMsg: String) {
        if (BoostAPISdkBuilder.isLogEnabled()) {
            // Prefixes the message with the caller's method name, as in "load(): done".
            log(currentClassName, "$currentMethodName(): $logMsg")
        }
    }

    fun e(exception: Exception) {
        if (BoostAPISdkBuilder.isLogEnabled()) {
            e("", exception)
        }
    }

    private const val I_CHAPTER_LEVEL = 2
}
